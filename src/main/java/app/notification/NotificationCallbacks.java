package app.notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The callbacks of one request for the FCM token: the token unchanged, a new token, or a failure;
 * enabled marks the request as cancelled by a newer one.
 */
public final class NotificationCallbacks {
    /**
     * Every callback starts null and enabled starts false until assigned.
     */
    public Function1<? super String, Unit> onSuccess;

    public boolean enabled;

    public Function1<? super String, Unit> onNewToken;

    public Function0<Unit> onFailure;
}
