package com.quamelia.coreapp.maxtrainermodel;

/**
 * Two constants, MALE and FEMALE, with no extra data.
 */
public enum Gender {

    MALE,
    FEMALE
}
