/*
 * Pairs the app with a Console object built in each test and checks what the sync stores. Each
 * test sets the phone ready, installs the console with workouts per user, pairs through
 * ConnectConsoleTest, then runs the Services until a condition holds or 30000 passes. Later steps
 * add workouts to the same console object and call startManualSyncProcess on MainActivity, waiting
 * for the message text the screen shows. Stored workouts are read back through
 * WorkoutsOrderByDateSpecification, which puts the newest first, as the index use here shows. They
 * are compared field by field with what the console was given.
 */
package com.quamelia.coreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsOrderByDateSpecification;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.util.List;

import standin.console.Console;

/**
 * A manual sync from MainActivity against the console stand-in stores exactly the
 * workouts the app has not seen, with the values the console gives and shows the finished message; a second sync adds nothing; a
 * console that stops answering ends in the failed message. An M5B and an M5 pair and
 * sync in their own protocol.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncWorkoutsTest {

    @Test
    public void manualSyncStoresOnlyTheNewWorkouts() throws Exception {
        // Nanoseconds are dropped so the dates given to the console are whole seconds.
        LocalDateTime now = LocalDateTime.now().withNano(0);
        ConnectConsoleTest.phoneReady();
        // User 2's workout is on the console too. Pairing with user 1 must leave it out, so two
        // workouts are expected and not three.
        Console console = new Console("Trainer", "00:11:22:0A:1B:2C")
                .withWorkout(1, new standin.console.Workout(11, now.minusDays(3), 1800, 240).heartRate(128, 161)
                        .program(4).burnRate(12, 18).intervals(6).completed(false))
                .withWorkout(1, new standin.console.Workout(12, now.minusDays(2), 1200, 150).rpm(60, 80))
                .withWorkout(2, new standin.console.Workout(5, now.minusDays(1), 900, 100))
                .install();
        ConnectConsoleTest.Services services = new ConnectConsoleTest.Services();
        Repository<Workout> workouts = ConnectConsoleTest.app().getWorkoutRepository();

        // Pairing with user 1 brings in that user's two workouts with the first sync.
        Activity main = ConnectConsoleTest.pair(services);
        // Waits for the count and for the sync flag to clear, so the first sync has really ended.
        services.runUntil(() -> workouts.getCount() == 2 && !syncInProgress(), 30000);
        assertEquals(2, workouts.getCount());
        // Stored as the console gives them.
        Workout first = workouts.query(new WorkoutsOrderByDateSpecification()).get(1);
        assertEquals(11, first.getRecordId());
        assertEquals(4, first.getProgramID());
        // Zero delta: burnRate(12, 18) must arrive as exactly 12 average and 18 highest.
        assertEquals(12, first.getAvgCalorieBurnRatePerMinute(), 0);
        assertEquals(18, first.getHighestBurnRate());
        assertEquals(6, first.getIntervalDone());
        assertFalse(first.isCompleted());
        // MainActivity's own messages after the pairing (first sync done, awards won) come and go.
        services.run(3000);

        // A workout done on the console since: a manual sync stores that one only.
        console.withWorkout(1, new standin.console.Workout(13, now.minusHours(2), 2400, 310).power(120, 190));
        // The message is read from resources before the sync starts, so the wait compares it with
        // the screen text.
        String oneNew = main.getString(R.string.connection_workout_synchronized);
        ((BaseActivity) main).startManualSyncProcess();
        services.runUntil(() -> AppHost.texts(main).contains(oneNew), 30000);
        // Only record 13 is added; user 2's record 5 is still not stored.
        assertEquals(3, workouts.getCount());
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).contains(oneNew));

        // Nothing new on the console: the second sync adds nothing.
        String noneNew = main.getString(R.string.connection_no_new_workouts_found);
        ((BaseActivity) main).startManualSyncProcess();
        services.runUntil(() -> AppHost.texts(main).contains(noneNew), 30000);
        assertEquals(3, workouts.getCount());
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).contains(noneNew));

        // A console that stops answering when asked for workouts: the sync ends as failed.
        console.withWorkout(1, new standin.console.Workout(14, now.minusHours(1), 600, 80));
        // Record 14 is added first, so the console has something to send when it goes silent on
        // the workout data request; the count must stay 3.
        console.stopAnsweringAt(Console.GET_WORKOUT_DATA);
        String failed = main.getString(R.string.connection_sync_console_not_responsive);
        ((BaseActivity) main).startManualSyncProcess();
        services.runUntil(() -> AppHost.texts(main).contains(failed), 30000);
        assertEquals(3, workouts.getCount());
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).contains(failed));
    }

    @Test
    public void anM5BPairsAndSyncsItsOwnWorkouts() throws Exception {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        // A fixed 07:15:30 time two days ago, so the stored date can be checked to the second.
        LocalDateTime early = now.minusDays(2).withHour(7).withMinute(15).withSecond(30);
        ConnectConsoleTest.phoneReady();
        Console console = new Console("Trainer", "00:11:22:0A:1B:2C").withProduct("Fitness Co", "M5B", "2.1", "1.3", "C")
                .withWorkout(1, new standin.console.Workout(21, early, 1500, 210).heartRate(131, 158)
                        .power(140, 260).rpm(62, 85).program(3))
                .withWorkout(1, new standin.console.Workout(22, now.minusDays(1), 900, 120))
                .install();
        ConnectConsoleTest.Services services = new ConnectConsoleTest.Services();
        Repository<Workout> workouts = ConnectConsoleTest.app().getWorkoutRepository();

        Activity main = ConnectConsoleTest.pair(services, "1", "2");
        services.runUntil(() -> workouts.getCount() == 2 && !syncInProgress(), 30000);
        assertEquals(2, workouts.getCount());
        Workout first = workouts.query(new WorkoutsOrderByDateSpecification()).get(1);
        assertEquals(21, first.getRecordId());
        // The expected Joda DateTime is built from the same local fields, so the stored date must
        // match in the default zone.
        assertEquals(new DateTime(early.getYear(), early.getMonthValue(), early.getDayOfMonth(), 7, 15, 30), first.getDate());
        assertEquals(1500, first.getElapsedTime());
        assertEquals(210, first.getCalories());
        // The order follows the builder calls: heart rate average and max, power, rpm, then the
        // program.
        assertEquals(List.of(131, 158, 140, 260, 62, 85, 3), List.of(first.getAvgHeartRate(), first.getMaxHeartRate(),
                first.getAvgPower(), first.getMaxPower(), first.getAvgRPM(), first.getMaxRpm(), first.getProgramID()));
        services.run(3000);

        // One more on the console: a manual sync stores that one only.
        console.withWorkout(1, new standin.console.Workout(23, now.minusHours(1), 600, 70));
        String oneNew = main.getString(R.string.connection_workout_synchronized);
        ((BaseActivity) main).startManualSyncProcess();
        services.runUntil(() -> AppHost.texts(main).contains(oneNew), 30000);
        assertEquals(3, workouts.getCount());
        // Newest first, so index 0 must be the record just added.
        assertEquals(23, workouts.query(new WorkoutsOrderByDateSpecification()).get(0).getRecordId());
    }

    @Test
    public void anM5PairsAndSyncsItsWorkouts() throws Exception {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        ConnectConsoleTest.phoneReady();
        new Console("Trainer", "00:11:22:0A:1B:2C").withProduct("Fitness Co", "M5", "1.0", "1.0", "A")
                .withWorkout(1, new standin.console.Workout(7, now.minusDays(1), 1200, 160).heartRate(120, 150))
                .withWorkout(1, new standin.console.Workout(8, now.minusHours(3), 700, 90))
                .install();
        ConnectConsoleTest.Services services = new ConnectConsoleTest.Services();
        Repository<Workout> workouts = ConnectConsoleTest.app().getWorkoutRepository();

        ConnectConsoleTest.pair(services, "1", "2");
        services.runUntil(() -> workouts.getCount() == 2 && !syncInProgress(), 30000);
        List<Workout> stored = workouts.query(new WorkoutsOrderByDateSpecification());
        assertEquals(2, stored.size());
        // Newest first: record 8 from three hours ago comes before record 7 from a day ago.
        assertEquals(List.of(8, 7), List.of(stored.get(0).getRecordId(), stored.get(1).getRecordId()));
        assertEquals(List.of(1200, 160, 120), List.of(stored.get(1).getElapsedTime(), stored.get(1).getCalories(),
                stored.get(1).getAvgHeartRate()));
    }

    private static boolean syncInProgress() {
        return ConnectConsoleTest.app().getSharedPreferences().getBoolean("SYNC_IN_PROGRESS", false);
    }
}
