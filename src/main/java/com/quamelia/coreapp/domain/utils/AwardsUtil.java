package com.quamelia.coreapp.domain.utils;

import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.domain.dto.Award;

import java.util.ArrayList;

/** Util class for awards */
public class AwardsUtil {

  public static final int EMPTY_AWARDS_AMOUNT = 15;

  /**
   * Each call builds a new list holding EMPTY_AWARDS_AMOUNT (15) new default Award instances.
   */
  public static ArrayList<Award> createEmptyAwards() {
    ArrayList<Award> emptyAwardsList = new ArrayList<>();

    for (int i = 0; i < EMPTY_AWARDS_AMOUNT; i++) {
      emptyAwardsList.add(new Award());
    }

    return emptyAwardsList;
  }

  /**
   * Check if the award is of weekly type.
   *
   * @param award Award receive for workouts weekly frequency.
   * @return True if it's a weekly type, false otherwise.
   */
  public static boolean isWeeklyAward(Award award) {
    // Compares the int type codes of the two weekly kinds; a null award or type throws
    // NullPointerException.
    return award.getType().getType() == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType()
        || award.getType().getType() == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType();
  }
}
