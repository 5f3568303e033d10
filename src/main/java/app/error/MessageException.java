/*
 * Final ApiException built only from a message string, with no cause.
 */
package app.error;

public final class MessageException extends ApiException {

    public MessageException(String str) {
        super(str);
    }
}
