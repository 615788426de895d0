package com.quamelia.coreapp.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.awards.AwardsRealmRepository;
import com.quamelia.coreapp.repository.awards.specifications.AllAwardsSpecification;
import com.quamelia.coreapp.repository.awards.specifications.GetAwardsByAwardTypeAndInitialDaySpecification;
import com.quamelia.coreapp.repository.awardtypes.AwardTypeRealmRepository;
import com.quamelia.coreapp.repository.awardtypes.specifications.AwardTypeByTypeSpecification;
import com.quamelia.coreapp.repository.awardtypes.specifications.GetAllAwardTypesSpecification;
import com.quamelia.coreapp.repository.devicetype.DeviceTypeRealmRepository;
import com.quamelia.coreapp.repository.devicetype.specifications.DeviceTypeByTypeSpecification;
import com.quamelia.coreapp.repository.fitserviceworkouts.FitWorkoutRealmRepository;
import com.quamelia.coreapp.repository.initialday.InitialDayRealmRepository;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.repository.users.UserRealmRepository;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.week.WeekHelper;
import com.quamelia.coreapp.repository.week.WeekRealmRepository;
import com.quamelia.coreapp.repository.week.specifications.GetWeekTotalWorkoutByInitialDaySpecification;
import com.quamelia.coreapp.repository.week.specifications.WeekWithHigherValueSpecification;
import com.quamelia.coreapp.repository.workouts.WorkoutRealmRepository;
import com.quamelia.coreapp.repository.workouts.specifications.FindAllDescendingWorkoutsSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutByIdSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutMaxDateMillisValueSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutMaxValueSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutMinDateMillisValueSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsFromMonthSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsFromWeekSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsFromYearSpecification;

import io.realm.RealmConfiguration;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The repositories and specifications on the Realm file the app imports from its assets: bundled
 * records, week/month/year ranges, or-groups, sort, max, delete, and a reopen that reads the file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmRepositoriesTest {

    @Test
    public void repositoriesWorkOnTheImportedDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Field cached = RealmHelper.class.getDeclaredField("mRealmConfig");
        cached.setAccessible(true);
        cached.set(null, null);

        // Splash path: import the bundled database, which writes IMPORT_DB_SUCCESS
        new RealmHelper(context).initRealmDatabase();
        for (int i = 0; i < 500 && !context.getSharedPreferences("CORE_APP_PREFERENCES", 0)
                .getBoolean("IMPORT_DB_SUCCESS", false); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(5);
        }
        assertTrue(context.getSharedPreferences("CORE_APP_PREFERENCES", 0).getBoolean("IMPORT_DB_SUCCESS", false));
        RealmConfiguration config = new RealmHelper(context).getConfiguration();
        assertEquals(new File(context.getFilesDir(), "default.realm").getAbsolutePath(), config.getPath());

        WorkoutRealmRepository workouts = new WorkoutRealmRepository(config);
        WeekRealmRepository weeks = new WeekRealmRepository(config);
        AwardsRealmRepository awards = new AwardsRealmRepository(config);
        AwardTypeRealmRepository awardTypes = new AwardTypeRealmRepository(config);
        InitialDayRealmRepository initialDays = new InitialDayRealmRepository(config);
        UserRealmRepository users = new UserRealmRepository(config);

        // records only the bundled database brings
        assertEquals(13, awardTypes.query(new GetAllAwardTypesSpecification()).size());
        assertEquals("Monday", initialDays.queryForFirst(new InitialDayByTypeSpecification(2)).getName());
        assertEquals(4, new DeviceTypeRealmRepository(config).queryForFirst(new DeviceTypeByTypeSpecification(4)).getType());
        assertEquals(0, workouts.getCount());

        User user = new User();
        user.setIndex(1);
        user.setNumberOfRecords(4);
        user.setGender("F");
        user.setIsActive(true);
        users.add(user);
        assertEquals(1, users.queryForFirst(new CurrentUserSpecification()).getIndex().intValue());

        WeekHelper weekHelper = new WeekHelper(weeks, initialDays);
        DateTime[] dates = {new DateTime(2024, 3, 4, 10, 0), new DateTime(2024, 3, 6, 18, 30),
                new DateTime(2024, 3, 20, 7, 0), new DateTime(2023, 12, 30, 9, 0)};
        int[] calories = {300, 450, 200, 500};
        for (int i = 0; i < dates.length; i++) {
            Workout workout = new Workout();
            workout.setUniqueIdentifier(-1);
            workout.setDate(dates[i]);
            workout.setUser(user);
            workout.setRecordId(i + 1);
            workout.setCalories(calories[i]);
            workout.setElapsedTime(600 * (i + 1));
            workout.setFinishTime(dates[i].plusSeconds(600 * (i + 1)));
            workouts.add(workout);
            weekHelper.createOrUpdateRecord(workout);
        }
        assertEquals(4, workouts.getCount());
        assertEquals(2, workouts.query(new WorkoutsFromWeekSpecification(new DateTime(2024, 3, 5, 12, 0), 2)).size());
        assertEquals(3, workouts.query(new WorkoutsFromMonthSpecification(new DateTime(2024, 3, 15, 12, 0))).size());
        assertEquals(1, workouts.query(new WorkoutsFromYearSpecification(new DateTime(2023, 6, 1, 0, 0))).size());
        List<Workout> newestFirst = workouts.query(new FindAllDescendingWorkoutsSpecification());
        assertEquals(dates[2], newestFirst.get(0).getDate());
        assertEquals(dates[3], newestFirst.get(3).getDate());
        assertEquals(dates[2].getMillis(), workouts.queryMaxValue(new WorkoutMaxDateMillisValueSpecification()).longValue());
        assertEquals(dates[3].getMillis(), workouts.queryMaxValue(new WorkoutMinDateMillisValueSpecification()).longValue());
        assertEquals(500, workouts.queryMaxValue(new WorkoutMaxValueSpecification(Workout.TOTAL_CALORIES, -1L)).intValue());
        assertEquals("F", workouts.query(new FindAllDescendingWorkoutsSpecification()).get(1).getUser().getGender());

        // one week record per initial day type; two workouts in the first March week
        assertEquals(6, weeks.getCount());
        assertEquals(2, weeks.queryMaxValue(new GetWeekTotalWorkoutByInitialDaySpecification(dates[0], 2)).intValue());
        Week best = weeks.queryForFirst(new WeekWithHigherValueSpecification(Week.TOTAL_CALORIES, 1));
        assertEquals(750, best.getTotalCalories());
        assertEquals(2, best.getWorkouts().size());

        // awards: initial day 3 applies to every week start, or-groups pick them with 1 or 2
        Workout first = workouts.queryForFirst(new WorkoutByIdSpecification(0));
        int[][] awardSpecs = {{5, 3}, {0, 1}, {0, 2}};
        for (int[] spec : awardSpecs) {
            Award award = new Award();
            award.setUniqueIdentifier(-1);
            award.setType(awardTypes.queryForFirst(new AwardTypeByTypeSpecification(spec[0])));
            award.setInitialDay(initialDays.queryForFirst(new InitialDayByTypeSpecification(spec[1])));
            award.setWorkout(first);
            award.setUser(user);
            award.setAwardDate(first.getDate());
            awards.add(award);
        }
        assertEquals(2, awards.query(new AllAwardsSpecification(1)).size());
        assertEquals(1, awards.query(new GetAwardsByAwardTypeAndInitialDaySpecification(0, 2)).size());
        assertEquals(3, workouts.queryForFirst(new WorkoutByIdSpecification(0)).getAwardsList().size());
        assertEquals("award_type_name_first_workout",
                awards.query(new AllAwardsSpecification(2)).get(0).getType().getName());

        // delete one award: the workout's award list follows
        Award removed = awards.query(new GetAwardsByAwardTypeAndInitialDaySpecification(0, 1)).get(0);
        awards.remove(removed);
        assertEquals(2, awards.getCount());
        assertEquals(2, workouts.queryForFirst(new WorkoutByIdSpecification(0)).getAwardsList().size());

        // restart: the file changed on disk, so the next open reads it back
        File file = new File(config.getPath());
        assertTrue(file.setLastModified(file.lastModified() - 60000));
        assertEquals(4, workouts.getCount());
        assertEquals(2, awards.getCount());
        assertEquals(2, workouts.queryForFirst(new WorkoutByIdSpecification(0)).getAwardsList().size());
        assertEquals(750, weeks.queryForFirst(new WeekWithHigherValueSpecification(Week.TOTAL_CALORIES, 1)).getTotalCalories());
        assertEquals(13, awardTypes.query(new GetAllAwardTypesSpecification()).size());

        // clear workout data keeps users and the bundled types
        Repository<FitServiceWorkout> fitWorkouts = new FitWorkoutRealmRepository(config);
        new DataBaseHelper(config, fitWorkouts).clearWorkoutData();
        assertEquals(0, workouts.getCount());
        assertEquals(0, awards.getCount());
        assertEquals(0, weeks.getCount());
        assertEquals(1, users.getCount());
        assertEquals(13, awardTypes.query(new GetAllAwardTypesSpecification()).size());
    }
}
