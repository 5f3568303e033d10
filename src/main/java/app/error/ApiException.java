/*
 * Checked exception base: the Exception constructor copies that exception's message and records it
 * as the cause.
 */
package app.error;

public class ApiException extends Exception {
    private static final long serialVersionUID = 0x1;

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Exception exc) {
        super(exc.getMessage());
        initCause(exc);
    }
}
