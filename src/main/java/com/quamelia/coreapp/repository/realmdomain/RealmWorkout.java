/*
 * Holds one workout as a Realm-persisted object: mostly integer statistics, a link to its user, a
 * list of awards and two instants stored as epoch milliseconds. Callers fill it through the
 * setters and query it through the column names in the nested Fields class. Only the two time
 * accessors do more than copy a value. They turn a Joda DateTime into a long on the way in and
 * wrap the long in a new DateTime on the way out.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import org.joda.time.DateTime;

/**
 * Realm persists each non-static field below as a column of the RealmWorkout table. The accessors
 * are the only way other code reaches those values.
 */
public class RealmWorkout extends RealmObject {

	/**
	 * Realm keeps one object per key value. Nothing in this class generates the key, so the caller
	 * must set a distinct value before the object is stored.
	 */
	@PrimaryKey
	private long uniqueIdentifier;

	/**
	 * Kept as milliseconds since the epoch and exposed only as DateTime. An unset value of 0 reads
	 * back as the epoch instant itself.
	 */
	private long date;

	/**
	 * Queries reach through this link with the path in Fields.USER rather than by comparing whole
	 * objects.
	 */
	private RealmUser user;

	/**
	 * The column is recordID, while the accessors say RecordId. Queries must use Fields.RECORD_ID,
	 * which matches the field, not the accessor name.
	 */
	@Index
	private int recordID;

	private int programID;

	/**
	 * The six indexed console parts are separate integers from date. Nothing here checks them
	 * against date or against each other.
	 */
	@Index
	private int dayFromConsole;

	@Index
	private int monthFromConsole;

	@Index
	private int yearFromConsole;

	@Index
	private int secondsFromConsole;

	@Index
	private int minutesFromConsole;

	@Index
	private int hoursFromConsole;

	/**
	 * Stored in the same epoch-millisecond form as date and read back by getFinishTime.
	 */
	private long finishTime;

	private int elapsedTime;

	private int calories;

	private int avgResistance;

	private int avgLateralWidth;

	private int avgPower;

	private int avgRPM;
	private int timeInUpperBodyPosition;

	private int timeInLowerBodyPosition;

	private int timeInTotalBodyPosition;

	private int timeInForwaredDirection;

	private int timeInReverseDirection;
	private int deltaTime;
	private int avgHeartRate;
	private int avgHeartRateMeasurementTime;


	private int totalIntervals;

	private int completedIntervals;

	private int highestBurnRate;

	private int fitnessTestError;

	private int intervalAvgBurnRate;

	private int intervalDone;

	private int maxPower;

	private int maxRpm;

	private int averageIntensity;

	private int afterBurnAchieved;

	private int afterBurnTime;

	private int consoleResetFlag;

	private int maxHeartRate;

	/**
	 * The only floating-point statistic. Fields.AVG_CALORIE_BURN_RATE_PER_MINUTE names it for
	 * queries.
	 */
	private double avgCalorieBurnPerMinute;

	private boolean completed;

	/**
	 * Stored exactly as the caller sets it. No method here derives it from date or from the
	 * console fields.
	 */
	private boolean dateValid;

	private boolean isEnabled;

	/**
	 * On an unmanaged object this stays null until setAwardsList is called. Fields.AWARDS_LIST
	 * names it for queries.
	 */
	private RealmList<RealmAward> awardsList;

	/**
	 * Each string must equal a field name exactly, because Realm resolves query columns by name at
	 * runtime. Renaming a field without updating its constant makes those queries fail when they
	 * run, not at compile time. TABLE equals the class's simple name. USER is a dotted link path,
	 * not a single column. Not every field has a constant.
	 */
	public class Fields {

		public static final String UNIQUE_ID = "uniqueIdentifier";
		public static final String DATE = "date";
		public static final String USER = "user.index";
		public static final String RECORD_ID = "recordID";
		public static final String DAY_FROM_CONSOLE = "dayFromConsole";
		public static final String MONTH_FROM_CONSOLE = "monthFromConsole";
		public static final String YEAR_FROM_CONSOLE = "yearFromConsole";
		public static final String SECONDS_FROM_CONSOLE = "secondsFromConsole";
		public static final String MINUTES_FROM_CONSOLE = "minutesFromConsole";
		public static final String HOURS_FROM_CONSOLE = "hoursFromConsole";
		public static final String ELAPSED_TIME = "elapsedTime";
		public static final String CALORIES = "calories";
		public static final String AVG_RESISTANCE = "avgResistance";
		public static final String AVG_POWER = "avgPower";
		public static final String AVG_RPM = "avgRPM";
		public static final String COMPLETED_INTERVALS = "completedIntervals";
		public static final String AVG_CALORIE_BURN_RATE_PER_MINUTE = "avgCalorieBurnPerMinute";
		public static final String TABLE = "RealmWorkout";
		public static final String AWARDS_LIST = "awardsList";

		public Fields() {

		}
	}

	/**
	 * Realm needs a public no-argument constructor to create instances when it reads rows back.
	 */
	public RealmWorkout() {

	}

	public long getUniqueIdentifier() {
		return uniqueIdentifier;
	}

	public void setUniqueIdentifier(long uniqueIdentifier) {
		this.uniqueIdentifier = uniqueIdentifier;
	}

	/**
	 * Returns a fresh DateTime on each call. Changing the returned object does not change the
	 * stored value, so callers must pass the new value to setDate.
	 */
	public DateTime getDate() {
		return new DateTime(date);
	}

	/**
	 * Keeps only getMillis(), so the zone and chronology of the argument are lost. For example, an
	 * argument 1000 ms after the epoch stores 1000, and getDate later returns that same instant in
	 * the default zone. A null argument throws NullPointerException before anything is stored.
	 */
	public void setDate(DateTime date) {
		this.date = date.getMillis();
	}

	public RealmUser getUser() {
		return user;
	}

	public void setUser(RealmUser user) {
		this.user = user;
	}

	/**
	 * Reads the recordID column under the RecordId spelling that the setter below also uses.
	 */
	public int getRecordId() {
		return recordID;
	}

	public void setRecordId(int recordId) {
		this.recordID = recordId;
	}

	public int getProgramID() {
		return programID;
	}

	public void setProgramID(int programID) {
		this.programID = programID;
	}

	public int getDayFromConsole() {
		return dayFromConsole;
	}

	public void setDayFromConsole(int dayFromConsole) {
		this.dayFromConsole = dayFromConsole;
	}

	public int getMonthFromConsole() {
		return monthFromConsole;
	}

	public void setMonthFromConsole(int monthFromConsole) {
		this.monthFromConsole = monthFromConsole;
	}

	public int getYearFromConsole() {
		return yearFromConsole;
	}

	public void setYearFromConsole(int yearFromConsole) {
		this.yearFromConsole = yearFromConsole;
	}

	public int getSecondsFromConsole() {
		return secondsFromConsole;
	}

	public void setSecondsFromConsole(int secondsFromConsole) {
		this.secondsFromConsole = secondsFromConsole;
	}

	public int getMinutesFromConsole() {
		return minutesFromConsole;
	}

	public void setMinutesFromConsole(int minutesFromConsole) {
		this.minutesFromConsole = minutesFromConsole;
	}

	public int getHoursFromConsole() {
		return hoursFromConsole;
	}

	public void setHoursFromConsole(int hoursFromConsole) {
		this.hoursFromConsole = hoursFromConsole;
	}

	/**
	 * Same wrapping as getDate, with the same default-zone result. A value that was never set
	 * returns the epoch.
	 */
	public DateTime getFinishTime() {
		return new DateTime(finishTime);
	}

	/**
	 * Like setDate, it drops the zone and throws on null.
	 */
	public void setFinishTime(DateTime finishTime) {
		this.finishTime = finishTime.getMillis();
	}

	public int getElapsedTime() {
		return elapsedTime;
	}

	public void setElapsedTime(int elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public int getCalories() {
		return calories;
	}

	public void setCalories(int calories) {
		this.calories = calories;
	}

	public int getAvgHeartRate() {
		return avgHeartRate;
	}

	public void setAvgHeartRate(int avgHeartRate) {
		this.avgHeartRate = avgHeartRate;
	}

	public int getAvgHeartRateMeasurementTime() {
		return avgHeartRateMeasurementTime;
	}

	public void setAvgHeartRateMeasurementTime(int avgHeartRateMeasurementTime) {
		this.avgHeartRateMeasurementTime = avgHeartRateMeasurementTime;
	}

	public int getAvgResistance() {
		return avgResistance;
	}

	public int getAvgLateralWidth() {
		return avgLateralWidth;
	}

	public int getAvgPower() {
		return avgPower;
	}

	public int getAvgRPM() {
		return avgRPM;
	}

	public int getDeltaTime() {
		return deltaTime;
	}

	public int getTimeInForwaredDirection() {
		return timeInForwaredDirection;
	}

	public int getTimeInLowerBodyPosition() {
		return timeInLowerBodyPosition;
	}

	public int getTimeInReverseDirection() {
		return timeInReverseDirection;
	}

	public int getTimeInTotalBodyPosition() {
		return timeInTotalBodyPosition;
	}

	public int getTimeInUpperBodyPosition() {
		return timeInUpperBodyPosition;
	}

	public int getTotalIntervals() {
		return totalIntervals;
	}

	public double getAvgCalorieBurnPerMinute() {
		return avgCalorieBurnPerMinute;
	}

	/**
	 * Despite the boolean-style prefix, this returns the interval count stored by
	 * setCompletedIntervals.
	 */
	public int isCompletedIntervals() {
		return completedIntervals;
	}

	public void setAvgCalorieBurnPerMinute(double avgCalorieBurnPerMinute) {
		this.avgCalorieBurnPerMinute = avgCalorieBurnPerMinute;
	}

	public void setAvgResistance(int avgResistance) {
		this.avgResistance = avgResistance;
	}

	public boolean isCompleted() {
		return completed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public boolean isDateValid() {
		return dateValid;
	}

	public void setDateValid(boolean dateValid) {
		this.dateValid = dateValid;
	}

	public RealmList<RealmAward> getAwardsList() {
		return awardsList;
	}

	/**
	 * Replaces the list reference as a whole. Contents are not merged with any earlier list.
	 */
	public void setAwardsList(RealmList<RealmAward> awardsList) {
		this.awardsList = awardsList;
	}

	public void setAvgLateralWidth(int avgLateralWidth) {
		this.avgLateralWidth = avgLateralWidth;
	}

	public void setAvgPower(int avgPower) {
		this.avgPower = avgPower;
	}

	public void setAvgRPM(int avgRPM) {
		this.avgRPM = avgRPM;
	}

	public void setDeltaTime(int deltaTime) {
		this.deltaTime = deltaTime;
	}

	public void setTimeInForwaredDirection(int timeInForwaredDirection) {
		this.timeInForwaredDirection = timeInForwaredDirection;
	}

	public void setTimeInLowerBodyPosition(int timeInLowerBodyPosition) {
		this.timeInLowerBodyPosition = timeInLowerBodyPosition;
	}

	public void setTimeInReverseDirection(int timeInReverseDirection) {
		this.timeInReverseDirection = timeInReverseDirection;
	}

	public void setTimeInTotalBodyPosition(int timeInTotalBodyPosition) {
		this.timeInTotalBodyPosition = timeInTotalBodyPosition;
	}

	public void setTimeInUpperBodyPosition(int timeInUpperBodyPosition) {
		this.timeInUpperBodyPosition = timeInUpperBodyPosition;
	}

	public void setTotalIntervals(int totalIntervals) {
		this.totalIntervals = totalIntervals;
	}

	/**
	 * This is the only setter for the value read by isCompletedIntervals and queried through
	 * Fields.COMPLETED_INTERVALS.
	 */
	public void setCompletedIntervals(int completedIntervals) {
		this.completedIntervals = completedIntervals;
	}

	public int getHighestBurnRate() {
		return highestBurnRate;
	}

	public int getFitnessTestError() {
		return fitnessTestError;
	}

	public int getIntervalAvgBurnRate() {
		return intervalAvgBurnRate;
	}

	public int getIntervalDone() {
		return intervalDone;
	}

	public int getMaxPower() {
		return maxPower;
	}

	public int getMaxRpm() {
		return maxRpm;
	}

	public int getAverageIntensity() {
		return averageIntensity;
	}

	public int getAfterBurnAchieved() {
		return afterBurnAchieved;
	}

	public int getAfterBurnTime() {
		return afterBurnTime;
	}

	public int getConsoleResetFlag() {
		return consoleResetFlag;
	}

	public int getMaxHeartRate() {
		return maxHeartRate;
	}

	public void setHighestBurnRate(int highestBurnRate) {
		this.highestBurnRate = highestBurnRate;
	}

	public void setFitnessTestError(int fitnessTestError) {
		this.fitnessTestError = fitnessTestError;
	}

	public void setIntervalAvgBurnRate(int intervalAvgBurnRate) {
		this.intervalAvgBurnRate = intervalAvgBurnRate;
	}

	public void setIntervalDone(int intervalDone) {
		this.intervalDone = intervalDone;
	}

	public void setMaxPower(int maxPower) {
		this.maxPower = maxPower;
	}

	public void setMaxRpm(int maxRpm) {
		this.maxRpm = maxRpm;
	}

	public void setAverageIntensity(int averageIntensity) {
		this.averageIntensity = averageIntensity;
	}

	public void setAfterBurnAchieved(int afterBurnAchieved) {
		this.afterBurnAchieved = afterBurnAchieved;
	}

	public void setAfterBurnTime(int afterBurnTime) {
		this.afterBurnTime = afterBurnTime;
	}

	public void setConsoleResetFlag(int consoleResetFlag) {
		this.consoleResetFlag = consoleResetFlag;
	}

	public void setMaxHeartRate(int maxHeartRate) {
		this.maxHeartRate = maxHeartRate;
	}

	/**
	 * The field is itself called isEnabled, so the accessor pair is isEnabled() and setEnabled().
	 */
	public boolean isEnabled() {
		return isEnabled;
	}

	public void setEnabled(boolean enabled) {
		isEnabled = enabled;
	}
}
