/*
 * Plain holder for a machine's identifier, name, signal strength, busy flag and integer type, with
 * no logic. Accessors spell inner words in lowercase, for example getSignalstrength, isIsbusy and
 * setUniqueidentifier, so callers must use those exact names.
 */
package com.quamelia.coreapp.domain.dto;

public class Machine {

    private String uniqueIdentifier;
    private String name;
    private int signalStrength;
    private boolean isBusy;
    private int type;
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSignalstrength() {
        return signalStrength;
    }

    public void setSignalstrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public boolean isIsbusy() {
        return isBusy;
    }

    public void setIsbusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    public String getUniqueidentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueidentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public int getType() {
        return type;
    }

    /**
     * The parameter is named modelType but fills the type field, stored without any check.
     */
    public void setType(int modelType) {
        this.type = modelType;
    }
}
