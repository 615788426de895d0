/*
 * Runs the app's video catalogue sync against a local VideoServer and checks what the job stores
 * and what the screens show. Each test registers videos on the server, points the app at it with
 * useServer, starts SplashActivity so the job is scheduled, then runJob drives the scheduled job
 * service and any S3 TransferService starts it causes until the job stops itself. Results are read
 * from the video repository, from thumbnail files under the app's files directory and from
 * MainActivity's list or the player. tearDown clears the process statics and both endpoint
 * properties, which are JVM-wide and would otherwise reach the next test.
 */
package com.quamelia.coreapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.google.gson.JsonObject;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.home.videos.syncservice.VideoSyncDataJobService;
import com.quamelia.coreapp.appmodules.home.videos.videoplayer.view.VideoPlayerActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.appmodules.splash.view.SplashActivity;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.video.specifications.AllVideosByVideoOrderSpecification;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import standin.server.VideoServer;

/**
 * The video catalogue job, started as the Splash schedules it, stores the local service's
 * videos and their thumbnails; Home lists them and a tap plays the video's address; a failing
 * service leaves the stored list as it was; a thumbnail that failed is fetched by a later sync.
 */
@RunWith(RobolectricTestRunner.class)
public class VideosJobTest {

    private static final String POOL = "us-west-2:00000000-0000-0000-0000-000000000000";

    @After
    public void tearDown() throws Exception {
        ProcessState.reset();
        System.clearProperty("apigateway.endpoint");
        System.clearProperty("videos.s3.endpoint");
    }

    @Test
    public void syncListAndPlay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (VideoServer server = VideoServer.start()) {
            String language = app.getString(R.string.videos_language_key);
            // Each thumbnail's bytes are kept so the files the sync writes can be compared byte
            // for byte with what the server served.
            byte[][] thumbs = new byte[3][];
            for (int i = 0; i < 3; i++) {
                thumbs[i] = png(i);
            }
            // The first entry's JsonObject is kept so the test can change that video on the server
            // later and check that a new sync picks up the change.
            JsonObject first = server.addVideo(language, "Max Trainer", "v0", "Video 0", thumbs[0]);
            for (int i = 1; i < 3; i++) {
                server.addVideo(language, "Max Trainer", "v" + i, "Video " + i, thumbs[i]);
            }
            useServer(app, server);
            // This is the access key that useServer writes into the credential cache, so thumbnail
            // downloads succeed here. The other test requires a different key to make them fail.
            server.requireAccessKey("STANDINKEY");

            AppHost.start(SplashActivity.class, new Intent(app, SplashActivity.class));
            runJob(app);

            Repository<Video> repository = ((CoreApplication) app).getApplicationComponent().getVideoRepository();
            List<Video> videos = repository.query(new AllVideosByVideoOrderSpecification());
            assertEquals(3, videos.size());
            for (int i = 0; i < 3; i++) {
                assertEquals("Video " + i, videos.get(i).getTitle_En());
                // An empty thumbnail name goes with a downloaded thumbnail here. In the
                // failing-download test the name stays non-empty.
                assertEquals("", videos.get(i).getThumbName());
                assertEquals("v" + i + "_lo.mp4", videos.get(i).getLoResVideoFilename_En());
                assertArrayEquals(thumbs[i], Files.readAllBytes(
                        new File(app.getFilesDir(), videos.get(i).getHiResThumbFilename()).toPath()));
            }

            MainActivity main = AppHost.start(MainActivity.class, new Intent(app, MainActivity.class));
            RecyclerView list = main.findViewById(R.id.videos_recycler_view);
            assertEquals(3, list.getAdapter().getItemCount());
            assertTrue(AppHost.texts(main).containsAll(List.of("Video 0", "Video 1"))); // those on screen
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            // nextStarted consumes started-activity intents until it finds the player's, and
            // AppHost.start then builds the player from that intent.
            VideoPlayerActivity player = AppHost.start(VideoPlayerActivity.class, nextStarted(app, VideoPlayerActivity.class));
            VideoView view = player.findViewById(R.id.video_view);
            // The high-resolution file is played straight from the server's /videos path, not from
            // a local copy.
            assertEquals(server.url() + "/videos/v1_hi.mp4", shadowOf(view).getVideoURIString());

            // A title changed on the server shows after the next sync.
            first.addProperty("title", "Video 0 renamed");
            // The update time is moved past the current clock along with the title, marking the
            // entry as changed since the first sync. The assertion below expects the new title to
            // be stored.
            first.addProperty("video_updated_millis", System.currentTimeMillis() + 1000);
            AppHost.start(SplashActivity.class, new Intent(app, SplashActivity.class));
            runJob(app);
            assertEquals("Video 0 renamed", repository.query(new AllVideosByVideoOrderSpecification()).get(0).getTitle_En());

            server.setFailing(true);
            server.addVideo(language, "Max Trainer", "v3", "Video 3", png(3));
            // The request count is read after the server starts failing. Exactly one more list
            // request shows that the failing sync asks once and the stored three videos stay; v3
            // is never added.
            int requests = server.listRequests();
            AppHost.start(SplashActivity.class, new Intent(app, SplashActivity.class));
            runJob(app);
            assertEquals(requests + 1, server.listRequests());
            assertEquals(3, repository.query(new AllVideosByVideoOrderSpecification()).size());
        }
    }

    @Test
    public void everyVideoIsStoredWhenItsThumbnailFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (VideoServer server = VideoServer.start()) {
            for (int i = 0; i < 3; i++) {
                server.addVideo(app.getString(R.string.videos_language_key), "Max Trainer", "v" + i, "Video " + i, png(i));
            }
            useServer(app, server);
            // The store refuses the app's credentials, so each thumbnail download fails.
            server.requireAccessKey("ANOTHERKEY");

            AppHost.start(SplashActivity.class, new Intent(app, SplashActivity.class));
            runJob(app);

            List<Video> videos = ((CoreApplication) app).getApplicationComponent().getVideoRepository()
                    .query(new AllVideosByVideoOrderSpecification());
            assertEquals(3, videos.size());
            for (Video video : videos) {
                // With every download refused, no local base URL is set and the thumbnail name is
                // kept, so a later sync can still fetch it.
                assertEquals("", video.getThumbLocalBaseUrl());
                assertTrue(!video.getThumbName().isEmpty());
            }
            // Each failed download moves the sync on once: it ends once.
            long ends = ShadowLog.getLogsForTag(VideoSyncDataJobService.TAG).stream()
                    .filter(log -> log.msg.contains("SYNC FINISHED")).count();
            assertEquals(1, ends);
            MainActivity main = AppHost.start(MainActivity.class, new Intent(app, MainActivity.class));
            // Missing thumbnails do not hide videos: all three rows still reach the adapter.
            assertEquals(3, ((RecyclerView) main.findViewById(R.id.videos_recycler_view)).getAdapter().getItemCount());

            // The next sync, with the store taking the app's credentials, downloads them.
            server.requireAccessKey("STANDINKEY");
            AppHost.start(SplashActivity.class, new Intent(app, SplashActivity.class));
            runJob(app);
            videos = ((CoreApplication) app).getApplicationComponent().getVideoRepository()
                    .query(new AllVideosByVideoOrderSpecification());
            for (int i = 0; i < 3; i++) {
                // This sync fetches the thumbnails that the first one left pending. Comparing
                // against a fresh png(i) relies on png producing the same bytes for the same
                // shade.
                assertEquals("", videos.get(i).getThumbName());
                assertArrayEquals(png(i), Files.readAllBytes(
                        new File(app.getFilesDir(), videos.get(i).getHiResThumbFilename()).toPath()));
            }
        }
    }

    /** Points the app at the local server, with credentials in the Cognito provider's own cache. */
    private static void useServer(Application app, VideoServer server) {
        // The catalogue API and the S3 store are both served by the one local server.
        System.setProperty("apigateway.endpoint", server.url());
        System.setProperty("videos.s3.endpoint", server.url());
        // The Cognito sign-in is not reachable here: the provider's own cache holds credentials.
        app.getSharedPreferences("com.amazonaws.android.auth", Context.MODE_PRIVATE).edit()
                .putString(POOL + ".identityId", "us-west-2:standin")
                .putString(POOL + ".accessKey", "STANDINKEY").putString(POOL + ".secretKey", "secret")
                .putString(POOL + ".sessionToken", "token")
                .putLong(POOL + ".expirationDate", System.currentTimeMillis() + 3600000).commit();
    }

    /** Runs the job that the app scheduled, and the S3 transfers that it starts, until it stops. */
    private static void runJob(Application app) {
        // The scheduled job's intent is awaited for up to 50 rounds of 100 ms. nextService
        // discards any other service starts it meets along the way.
        Intent scheduled = null;
        for (int wait = 0; wait < 50 && scheduled == null; wait++) {
            AppHost.settle(100);
            scheduled = nextService(app, VideoSyncDataJobService.class);
        }
        // The job is created and started by hand with start id 1, as the scheduler would do.
        ServiceController<VideoSyncDataJobService> job = Robolectric.buildService(
                VideoSyncDataJobService.class, scheduled).create().startCommand(0, 1);
        ServiceController<TransferService> transfers = null;
        // Each round lets background work settle, then feeds any new TransferService starts in.
        // The loop runs until the job calls stopSelf, for at most 199 rounds. The round number
        // doubles as the transfer start id.
        for (int start = 1; start < 200 && !shadowOf(job.get()).isStoppedBySelf(); start++) {
            AppHost.settle(100);
            for (Intent transfer; (transfer = nextService(app, TransferService.class)) != null; ) {
                // One TransferService instance is built on the first start and reused, so every
                // later start reaches the same running service.
                transfers = transfers != null ? transfers : Robolectric.buildService(TransferService.class, transfer).create();
                transfers.withIntent(transfer).startCommand(0, start);
            }
        }
        // Reaching the round limit without the job stopping itself fails the test here.
        assertTrue(shadowOf(job.get()).isStoppedBySelf());
        job.destroy();
    }

    /**
     * Non-matching intents are consumed and lost. A later call never sees a service start that an
     * earlier call skipped.
     */
    private static Intent nextService(Application app, Class<?> service) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && service.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * This works like nextService but for activities, and it throws instead of returning null when
     * nothing matches.
     */
    private static Intent nextStarted(Application app, Class<?> activity) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && activity.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(activity.getSimpleName() + " was not started");
    }

    /**
     * Builds an 8×8 RGB PNG that is black except pixel (0,0), whose colour depends on the shade.
     * For example, shade 0 gives 0x404040 and shade 2 gives 0xC0C0C0, so each test video gets
     * different bytes.
     */
    private static byte[] png(int shade) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0x404040 * (shade + 1));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
