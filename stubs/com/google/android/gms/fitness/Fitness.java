// Stand-in for play-services-fitness's Fitness: the Api objects to add to a GoogleApiClient (served
// by FitnessClient) and the Sessions and Config APIs, backed by the in-process FitnessStore.
package com.google.android.gms.fitness;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The five Api constants differ only in their names. Each gets its own builder and ClientKey, and
 * its builder makes a FitnessClient from the context, looper and connection callbacks alone,
 * leaving out the client settings, options and failure listener.
 */
public class Fitness {

    public static final Api<Api.ApiOptions.NoOptions> SENSORS_API = newApi("Fitness.SENSORS_API");
    public static final Api<Api.ApiOptions.NoOptions> RECORDING_API = newApi("Fitness.RECORDING_API");
    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = newApi("Fitness.HISTORY_API");
    public static final Api<Api.ApiOptions.NoOptions> SESSIONS_API = newApi("Fitness.SESSIONS_API");
    public static final Api<Api.ApiOptions.NoOptions> CONFIG_API = newApi("Fitness.CONFIG_API");

    public static final SessionsApi SessionsApi = new FitnessStore.Sessions();
    public static final ConfigApi ConfigApi = new FitnessStore.Config();

    private Fitness() {
    }

    private static Api<Api.ApiOptions.NoOptions> newApi(String name) {
        Api.AbstractClientBuilder<FitnessClient, Api.ApiOptions.NoOptions> builder =
                new Api.AbstractClientBuilder<FitnessClient, Api.ApiOptions.NoOptions>() {
                    @Override
                    public FitnessClient buildClient(Context context, Looper looper,
                            ClientSettings settings, Api.ApiOptions.NoOptions options,
                            GoogleApiClient.ConnectionCallbacks callbacks,
                            GoogleApiClient.OnConnectionFailedListener failedListener) {
                        return new FitnessClient(context, looper, callbacks);
                    }
                };
        return new Api<>(name, builder, new Api.ClientKey<FitnessClient>());
    }
}
