package app.notification;

import app.function.Function0;
import app.function.Function1;
import kotlin.Unit;

/**
 * Container for a flag and callbacks.
 */
public final class NotificationCallbacks {
    /**
     * Every callback starts null and enabled starts false until assigned.
     */
    public Function1<? super String, Unit> onSuccess;

    public boolean enabled;

    public Function1<? super String, Unit> onFailure;

    public Function0<Unit> onCancel;
}
