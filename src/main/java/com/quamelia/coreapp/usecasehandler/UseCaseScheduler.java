/*
 * Declares the contract for running use-case work and for handing each use case's result, or its
 * error, back through that use case's callback.
 */
package com.quamelia.coreapp.usecasehandler;

/**
 * Scheduler abstraction.
 */

public interface UseCaseScheduler {

    void execute(Runnable runnable);

    <V extends UseCase.ResponseValue> void notifyResponse(final V response,
                                                          final UseCase.UseCaseCallback<V> useCaseCallback);

    <V extends UseCase.ResponseValue> void onError(
            final UseCase.UseCaseCallback<V> useCaseCallback);
}
