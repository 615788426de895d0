/*
 * Realm-stored record of an award given to a user. It links the award type, the workout, the user
 * and the initial day, and keeps the date it was given. The date is kept as epoch milliseconds and
 * exposed as a Joda DateTime. Fields lists the names and dotted paths that queries use.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.joda.time.DateTime;

public class RealmAward extends RealmObject {
  @PrimaryKey private long uniqueIdentifier;
  private RealmAwardType type;
  private RealmWorkout workout;
  private RealmUser user;
  /**
   * Epoch milliseconds, converted by getAwardDate and setAwardDate.
   */
  private long awardDate;
  private RealmInitialDay initialDay;

  public long getUniqueIdentifier() {
    return uniqueIdentifier;
  }

  public void setUniqueIdentifier(long uniqueIdentifier) {
    this.uniqueIdentifier = uniqueIdentifier;
  }

  public RealmAwardType getType() {
    return type;
  }

  public void setType(RealmAwardType type) {
    this.type = type;
  }

  public RealmWorkout getWorkout() {
    return workout;
  }

  public void setWorkout(RealmWorkout workout) {
    this.workout = workout;
  }

  public RealmUser getUser() {
    return user;
  }

  public void setUser(RealmUser user) {
    this.user = user;
  }

  public DateTime getAwardDate() {
    return new DateTime(awardDate);
  }

  public void setAwardDate(DateTime awardDate) {
    // Only the instant is kept, the zone of the given DateTime is lost, and a null argument
    // throws.
    this.awardDate = awardDate.getMillis();
  }

  public RealmInitialDay getInitialDay() {
    return initialDay;
  }

  public void setInitialDay(RealmInitialDay initialDay) {
    this.initialDay = initialDay;
  }

  public class Fields {
    /**
     * Class name, for use where the schema table is named by a string.
     */
    public static final String TABLE = "RealmAward";
    public static final String UNIQUE_ID = "uniqueIdentifier";
    public static final String DATE = "awardDate";
    public static final String TYPE = "type.type";
    public static final String INITIAL_DAY = "initialDay.type";
    /**
     * Path through the linked workout to its recordID field.
     */
    public static final String RECORD_ID = "workout.recordID";
  }
}
