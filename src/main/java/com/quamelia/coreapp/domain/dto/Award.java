/*
 * Plain data holder for one award given to a user: its AwardType, the award date, a related
 * Workout, a count in timesValue and an InitialDay, plus two display flags. No method has logic,
 * so each field keeps whatever a setter put there, with 0, false or null as defaults.
 */
package com.quamelia.coreapp.domain.dto;

import org.joda.time.DateTime;

public class Award {

    private long uniqueIdentifier;
    private AwardType type;
    private User user;
    private DateTime awardDate;
    private InitialDay initialDay;
    private Workout workout;
    /**
     * Stored as given with no bounds; a new Award reads 0 here.
     */
    private int timesValue;
    /**
     * needShowLoadingData and forceShowPopUpAnimation both start false and are only read back by
     * their getters in this class.
     */
    private boolean needShowLoadingData;
    private boolean forceShowPopUpAnimation;


    public long getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public AwardType getType() {
        return type;
    }

    public void setType(AwardType type) {
        this.type = type;
    }

    public Workout getWorkout() {
        return workout;
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public DateTime getAwardDate() {
        return awardDate;
    }

    public void setAwardDate(DateTime awardDate) {
        this.awardDate = awardDate;
    }

    public InitialDay getInitialDay() {
        return initialDay;
    }

    public void setInitialDay(InitialDay initialDay) {
        this.initialDay = initialDay;
    }

    public int getTimesValue() {
        return timesValue;
    }

    public void setTimesValue(int timesValue) {
        this.timesValue = timesValue;
    }

    public boolean isNeedShowLoadingData() {
        return needShowLoadingData;
    }

    public void setNeedShowLoadingData(boolean needShowLoadingData) {
        this.needShowLoadingData = needShowLoadingData;
    }

    public boolean isForceShowPopUpAnimation() {
        return forceShowPopUpAnimation;
    }

    public void setForceShowPopUpAnimation(boolean forceShowPopUpAnimation) {
        this.forceShowPopUpAnimation = forceShowPopUpAnimation;
    }
}
