/*
 * Assigns the integer keys under which decoded console values are kept. The keys are grouped by
 * range: the 200s hold product values, 220–230 user values, the 300s workout results and the 400s
 * system clock and limits. The keys are plain numbers, unrelated to the byte tags, so two names
 * with the same number refer to one key. WorkoutAddedRoundCount and WorkoutAddedRoundTime both use
 * 320, so a value stored under one is read back under the other.
 */
package com.quamelia.coreapp.bleservices.ble.NLS;

public class NLSConsoleDictionaryKeys {
    /**
     * ConsoleClockReset (321) sits inside the workout range, while ClockResetCount (408) sits with
     * the system keys.
     */
    public static final int ConsoleClockReset = 321;
    public static final int ClockResetCount = 408;

    /**
     * The system keys run 400–408 with no gaps, covering the user and program limits and the date
     * and time fields.
     */
    public static final int MaxUsers = 400;
    public static final int NumPrograms = 401;
    public static final int CurrentDay = 402;
    public static final int CurrentMonth = 403;
    public static final int CurrentYear = 404;
    public static final int CurrentSeconds = 405;
    public static final int CurrentMinutes = 406;
    public static final int CurrentHour = 407;

    public static final int ProductConsumerVariant = 200;
    public static final int ProductHWVarient = 201;
    public static final int ProductMfgName = 202;
    public static final int ProductModelName = 203;
    public static final int ProductFWVersion = 204;
    public static final int ProductModelNum = 205;
    public static final int ProductSWVer = 206;

    /**
     * ProgramID uses 301, between WorkoutRecordID (300) and WorkoutDay (302), rather than beside
     * the product or user keys.
     */
    public static final int ProgramID = 301;

    public static final int UserIndex = 220;
    public static final int UserAge = 221;
    public static final int UserGender = 222;
    public static final int UserUnits = 223;
    public static final int UserWeight = 224;
    /**
     * UserHeight takes 230, out of order after UserWeight (224); 225–229 go to the record count
     * and the warm-up and cool-down values below.
     */
    public static final int UserHeight = 230;
    public static final int UserNumWorkoutRecords = 225;

    public static final int UserCoolDownCnt = 227;
    public static final int UserAvgCoolDownTime = 226;

    public static final int UserWarmUpCount = 229;
    public static final int UserAvgWarmUpTime = 228;


    public static final int WorkoutRecordID = 300;
    public static final int WorkoutDay = 302;
    public static final int WorkoutMonth = 303;
    public static final int WorkoutYear = 304;
    public static final int WorkoutFinishTimeHour = 305;
    public static final int WorkoutFinishTimeMin = 306;
    public static final int WorkoutFinishTimeSec = 307;
    public static final int WorkoutElapsedTime = 308;
    public static final int WorkoutCalories = 309;
    public static final int WorkoutDeltaTime = 310;
    public static final int WorkoutAvgHR = 311;
    public static final int WorkoutAvgHRMeasureTime = 312;
    public static final int WorkoutOrganicPower = 313;
    /**
     * No key uses 314, so the workout keys jump from 313 to 315.
     */
    public static final int WorkoutExtPageCount = 315;
    public static final int WorkoutMaxHR = 316;
    public static final int WorkoutMaxBurnRate = 317;
    public static final int WorkoutMaxRPM = 318;
    public static final int WorkoutDateValid = 319;

    /**
     * Both added-round keys equal 320, so they cannot be told apart by key; the next number, 321,
     * belongs to ConsoleClockReset.
     */
    public static final int WorkoutAddedRoundCount = 320;
    public static final int WorkoutAddedRoundTime = 320;
    public static final int WorkoutComplete = 322;
    public static final int WorkoutDataValid = 323;

    public static final int WorkoutAvgResistanceKey = 324;
    public static final int WorkoutAvgLateralWidthKey = 325;

    public static final int WorkoutTimeUpperBodyKey = 326;
    public static final int WorkoutTimeLowerBodyKey = 327;
    public static final int WorkoutTimeTotalBodyKey = 328;
    public static final int WorkoutTimeFowardDirectionKey = 329;

    public static final int WorkoutTimeReverseDirectionKey = 330;
    /**
     * WorkoutTotalIntervalsKey (331) and WorkoutCompletedIntervalsKey (343) are separate keys with
     * separate numbers.
     */
    public static final int WorkoutTotalIntervalsKey = 331;
    public static final int WorkoutAvgRPMKey = 332;
    public static final int WorkoutAvgPowerKey = 333;

    public static final int WorkoutAvgBurnRate = 334;
    public static final int WorkoutMaxPower = 335;
    public static final int WorkoutAvgIntensity = 336;
    public static final int WorkoutAfterBurnAchieved = 337;

    public static final int WorkoutAfterBurnTime = 338;
    public static final int WorkoutIntervalAvgBurnRate = 339;
    public static final int WorkoutIntervalsDone = 340;
    public static final int WorkoutCompleted = 341;

    public static final int WorkoutFitnessTestErrorCode = 342;
    public static final int WorkoutCompletedIntervalsKey = 343;
}
