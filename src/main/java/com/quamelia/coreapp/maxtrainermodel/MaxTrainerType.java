/*
 * Trainer models, each holding an int type that equals its declaration position.
 */
package com.quamelia.coreapp.maxtrainermodel;

public enum MaxTrainerType {
    MAX_TRAINER_7(0),
    MAX_TRAINER_5(1),
    MAX_TRAINER_5B(2);
    int type;

    MaxTrainerType(int type){
        this.type = type;
    }

    public int getType(){
        return type;
    }

}
