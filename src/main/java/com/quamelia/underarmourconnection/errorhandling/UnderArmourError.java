package com.quamelia.underarmourconnection.errorhandling;

/**
 * A friendly interface for constructing an error.
 */
public class UnderArmourError {
    /**
     * Both fields are set only in the constructor and never changed afterwards. Nulls are accepted
     * as given, so either getter may return null.
     */
    private String errorMessage;
    private String errorRecommendation;

    /**
     * Constructor.
     *
     * @param errorMessage        a string describing the current problem.
     * @param errorRecommendation a string describing how to fix the problem (or continue).
     */
    public UnderArmourError(String errorMessage, String errorRecommendation) {
        this.errorMessage = errorMessage;
        this.errorRecommendation = errorRecommendation;
    }

    /**
     * Returns a description of the problem.
     *
     * @return a string describing the current problem.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns a friendly description of how to fix the problem.
     *
     * @return a string describing how to fix the problem.
     */
    public String getErrorRecommendation() {
        return errorRecommendation;
    }
}
