// Stand-in for the fitness console device: one workout record as the console keeps it for a user,
// sent field by field (type code, then value) in answer to the get-workout-data command.
package standin.console;

import java.time.LocalDateTime;

public final class Workout {

    final int mRecordId;
    final LocalDateTime mAt;
    final int mSeconds;
    final int mCalories;
    int mAvgHeartRate;
    int mMaxHeartRate;
    int mAvgRpm;
    int mMaxRpm;
    int mAvgPower;
    int mMaxPower;
    int mProgram;
    int mAvgBurnRate;
    int mMaxBurnRate;
    int mIntervals;
    boolean mCompleted = true;

    /**
     * @param recordId the console's record id
     * @param at       the date and time of day the console stores with the record
     * @param seconds  elapsed time in seconds
     * @param calories calories burnt
     */
    public Workout(int recordId, LocalDateTime at, int seconds, int calories) {
        mRecordId = recordId;
        mAt = at;
        mSeconds = seconds;
        mCalories = calories;
    }

    public Workout heartRate(int average, int max) {
        mAvgHeartRate = average;
        mMaxHeartRate = max;
        return this;
    }

    public Workout rpm(int average, int max) {
        mAvgRpm = average;
        mMaxRpm = max;
        return this;
    }

    public Workout power(int average, int max) {
        mAvgPower = average;
        mMaxPower = max;
        return this;
    }

    public Workout program(int program) {
        mProgram = program;
        return this;
    }

    /** Calorie burn rate, average and highest. */
    public Workout burnRate(int average, int max) {
        mAvgBurnRate = average;
        mMaxBurnRate = max;
        return this;
    }

    public Workout intervals(int done) {
        mIntervals = done;
        return this;
    }

    public Workout completed(boolean completed) {
        mCompleted = completed;
        return this;
    }
}
