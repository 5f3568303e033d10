package com.module.push;

import app.function.l;
import app.notification.AbstractToggle;
import app.notification.NotificationCallbacks;
import kotlin.Unit;

public final class PushHandler extends AbstractToggle {
    public final String title;
    public final l<NotificationCallbacks, Unit> callback;

    /**
     * The unchecked cast only narrows the wildcard type. The same callback object is stored.
     */
    public PushHandler(final String title, final l<? super NotificationCallbacks, Unit> callback) {
        this.title = title;
        this.callback = (l<NotificationCallbacks, Unit>)callback;
    }
}
