/*
 * Realm-stored record of a user reaching a goal. It links to the user, goal type and initial day
 * rows, and keeps the reached value, the target value and the moment reached. The date is held as
 * epoch milliseconds and converted to and from a Joda DateTime by its accessors. The nested Fields
 * constants give the field names and dotted paths that queries use, some reaching into linked
 * rows.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.joda.time.DateTime;

public class RealmAchievement extends RealmObject {
  /**
   * This is the primary key, so two stored achievements cannot share this value.
   */
  @PrimaryKey private long uniqueIdentifier;
  private RealmUser user;
  private RealmGoalType type;
  private int goalAchievementValue;
  /**
   * Milliseconds since the epoch. The value is 0 until set, which the getter turns into the epoch
   * instant itself.
   */
  private long goalAchievementDate;
  private RealmInitialDay initialDay;
  private int goalValue;

  public long getUniqueIdentifier() {
    return uniqueIdentifier;
  }

  public void setUniqueIdentifier(long uniqueIdentifier) {
    this.uniqueIdentifier = uniqueIdentifier;
  }

  public RealmUser getUser() {
    return user;
  }

  public void setUser(RealmUser user) {
    this.user = user;
  }

  public RealmGoalType getGoalType() {
    return type;
  }

  public void setGoalType(RealmGoalType goalType) {
    this.type = goalType;
  }

  public int getGoalAchievementValue() {
    return goalAchievementValue;
  }

  public void setGoalAchievementValue(int goalAchievementValue) {
    this.goalAchievementValue = goalAchievementValue;
  }

  public DateTime getGoalAchievementDate() {
    // A new DateTime is built on each call in the default time zone. For example, 86400000 gives
    // the instant one day after the epoch.
    return new DateTime(goalAchievementDate);
  }

  public void setGoalAchievementDate(DateTime goalAchievementDate) {
    // Only the instant is kept and the time zone of the given DateTime is dropped. A null argument
    // throws.
    this.goalAchievementDate = goalAchievementDate.getMillis();
  }

  public RealmInitialDay getInitialDay() {
    return initialDay;
  }

  public void setInitialDay(RealmInitialDay initialDay) {
    this.initialDay = initialDay;
  }

  public int getGoalValue() {
    return goalValue;
  }

  public void setGoalValue(int goalValue) {
    this.goalValue = goalValue;
  }

  public class Fields {
    public static final String UNIQUE_ID = "uniqueIdentifier";
    /**
     * A dotted path queries through the link, here matching on the linked user's index field.
     */
    public static final String USER = "user.index";
    public static final String GOAL_TYPE = "type.type";
    public static final String DATE = "goalAchievementDate";
    public static final String INITIAL_DAY = "initialDay.type";
  }
}
