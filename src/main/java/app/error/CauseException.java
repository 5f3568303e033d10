/*
 * Final ApiException that wraps another exception, keeping its message and cause.
 */
package app.error;

public final class CauseException extends ApiException {

    public CauseException(Exception exc) {
        super(exc);
    }
}
