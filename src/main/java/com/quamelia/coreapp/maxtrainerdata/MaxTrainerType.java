/*
 * Gives each trainer model constant a fixed integer code, returned by getType.
 */
package com.quamelia.coreapp.maxtrainerdata;

public enum MaxTrainerType {

    MAX_TRAINER_7(0),
    MAX_TRAINER_5(1),
    MAX_TRAINER_5B(2);

    int type;

    MaxTrainerType(int num) {
        type = num;
    }

    public int getType() {
        return type;
    }
}
