/*
 * Decides, for the current user, whether this week's goals must be recreated from the latest
 * stored ones, and notifies a listener when that happens. setCurrentUser and setGoalsStatus must
 * be called before checkCurrentGoals: with no user nothing is queried, and goals count as disabled
 * until set. Saving is delegated to SaveGoalsInteractor, which gets the same user.
 */
package com.quamelia.coreapp.appmodules.main.presenter;

import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.goals.specifications.GoalsFromWeekSpecification;
import com.quamelia.coreapp.repository.goals.specifications.GoalsGreaterThanDateSpecification;
import com.quamelia.coreapp.repository.goals.specifications.GoalsSortedByDateSpecification;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class MainGoalsHelperInteractor implements MainGoalsHelperContract {

	private boolean mGoalsEnabled;
	private User mCurrentUser;
	private SaveGoalsInteractor mSaveGoalsInteractor;
	private Repository<Goal> mGoalsRepository;
	private DateTime mCurrentDate;
	private final InitialDay mInitialDay;


	public MainGoalsHelperInteractor(SaveGoalsInteractor saveGoalsInteractor,
									 Repository<Goal> goalsRepository, InitialDay initialDay) {
		this.mGoalsRepository = goalsRepository;
		this.mSaveGoalsInteractor = saveGoalsInteractor;
		this.mInitialDay = initialDay;
		// Refreshed on every checkCurrentGoals call, so week and future queries use the time of
		// the check, not of construction.
		this.mCurrentDate = new DateTime();
	}

	public void setCurrentUser(User currentUser) {
		this.mCurrentUser = currentUser;
		mSaveGoalsInteractor.setCurrentUser(mCurrentUser);
	}

	public void setGoalsStatus(boolean goalsStatus) {
		this.mGoalsEnabled = goalsStatus;
	}

	@Override
	public void checkCurrentGoals(OnDefaultGoalsSavedListener onDefaultGoalsSavedListener) {

		mCurrentDate = new DateTime();

		List<Goal> currentWeekGoals = new ArrayList<>();

		if (mCurrentUser != null) {
			currentWeekGoals = goalsGoalsForCurrentWeek();
		}

		// First case: enabled goals, nothing stored for this week or later, so the newest goals
		// are copied forward and the listener is always told.
		if (mCurrentUser != null
				&& !userHasGoalsForCurrentWeek(currentWeekGoals)
				&& mGoalsEnabled
				&& !userHasFutureGoals()) {

			setDefaultGoals();

			onDefaultGoalsSavedListener.onDefaultGoalsSaved();

		} else if (mCurrentUser != null
				&& userHasGoalsForCurrentWeek(currentWeekGoals)
				&& currentWeekGoals.size() == 2 && mGoalsEnabled) {
			//possible break in initial day
			setDefaultGoals();

			// Second case: exactly two goals this week. Defaults are saved again, but the listener
			// is told only when the configured initial day differs from the stored one.
			setUpWeeklyGoals(currentWeekGoals, onDefaultGoalsSavedListener);

		}
	}

	private void setUpWeeklyGoals(List<Goal> currentWeekGoals, OnDefaultGoalsSavedListener onDefaultGoalsSavedListener) {
		// Only types 1 and 2 are compared. For example, configured 2 and stored goal type 1
		// notifies, while any other configured type never notifies.
		if (mInitialDay.getType() == 1
				&& currentWeekGoals.get(0).getInitialDay().getType() != 1) {

			onDefaultGoalsSavedListener.onDefaultGoalsSaved();

		} else if (mInitialDay.getType() == 2
				&& currentWeekGoals.get(0).getInitialDay().getType() != 2) {

			onDefaultGoalsSavedListener.onDefaultGoalsSaved();
		}
	}

	private List<Goal> goalsGoalsForCurrentWeek() {
		// Scoped by user index and the week containing mCurrentDate.
		return mGoalsRepository.query(new GoalsFromWeekSpecification(mCurrentDate, mCurrentUser.getIndex()));
	}

	private boolean userHasGoalsForCurrentWeek(List<Goal> currentWeekGoals) {
		return currentWeekGoals != null && currentWeekGoals.size() > 0;
	}

	private boolean userHasFutureGoals() {
		List<Goal> futureGoals = mGoalsRepository.query(new GoalsGreaterThanDateSpecification(mCurrentDate, mCurrentUser.getIndex()));
		return futureGoals != null && futureGoals.size() > 0;
	}

	/**
	 * If no goals are stored, nothing is saved. The calories value is passed first and the
	 * workouts value second.
	 */
	private void setDefaultGoals() {
		List<Goal> goals = getLatestGoals();
		Goal calories;
		Goal workouts;
		if (goals != null && goals.size() > 0) {
			workouts = getGoal(goals, GoalTypeEnum.WORKOUTS_PER_WEEK.type());
			calories = getGoal(goals, GoalTypeEnum.CALORIES_PER_WORKOUT.type());
			mSaveGoalsInteractor.saveGoalsData(calories.getValue(), workouts.getValue());
		}
	}

	private ArrayList<Goal> getLatestGoals() {
		List<Goal> goals;
		ArrayList<Goal> latestGoals = new ArrayList<>();
		// Copies the first two entries as ordered by the date-sorted specification, giving the
		// pair used as defaults.
		goals = mGoalsRepository.query(new GoalsSortedByDateSpecification());
		if (goals.size() > 0) {
			for (int i = 0; i < 2; i++) {
				latestGoals.add(goals.get(i));
			}
		}
		return latestGoals;
	}

	/**
	 * If no goal matches the type, the first goal is returned. For example, a list holding two
	 * workouts goals yields a workouts goal for a calories lookup.
	 */
	private Goal getGoal(List<Goal> goals, int goalType) {
		for (Goal goal : goals) {
			if (goal.getType().getType() == goalType) {
				return goal;
			}
		}
		return goals.get(0);
	}
}
