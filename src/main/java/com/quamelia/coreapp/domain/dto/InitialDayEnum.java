/*
 * Initial-day choices with codes 1 to 3; getType maps 1 and 2 to SUNDAY and MONDAY, and anything
 * else, including 0, to NOT_APPLICABLE.
 */
package com.quamelia.coreapp.domain.dto;

public enum  InitialDayEnum {
    SUNDAY(1), MONDAY(2), NOT_APPLICABLE(3);

    int type;

    InitialDayEnum(int type) {
        this.type = type;
    }

    public static InitialDayEnum getType(int type) {
        switch (type) {
            case 1:
                return SUNDAY;
            case 2:
                return MONDAY;
            default:
                return NOT_APPLICABLE;
        }

    }
}
