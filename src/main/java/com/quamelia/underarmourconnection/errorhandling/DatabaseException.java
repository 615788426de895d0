package com.quamelia.underarmourconnection.errorhandling;

/**
 * This class is used to handle database specific errors.
 */

public class DatabaseException extends Exception {
    /**
     * Constructor
     *
     * @param message A friendly message describing the problem.
     */
    public DatabaseException(String message) {
        // Checked exception, so callers must catch or declare it; the message is what getMessage()
        // returns.
        super(message);
    }
}
