/*
 * Final ApiException wrapping another exception, its message copied and cause set.
 */
package app.error;

public final class WrappedException extends ApiException {

    public WrappedException(Exception exc) {
        super(exc);
    }

}
