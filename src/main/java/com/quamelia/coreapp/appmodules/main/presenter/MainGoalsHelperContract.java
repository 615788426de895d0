/*
 * Declares a goal check that reports through a callback when default goals are saved.
 */
package com.quamelia.coreapp.appmodules.main.presenter;

public interface MainGoalsHelperContract {
	void checkCurrentGoals(OnDefaultGoalsSavedListener listener);

	interface OnDefaultGoalsSavedListener {
		void onDefaultGoalsSaved();
	}
}
