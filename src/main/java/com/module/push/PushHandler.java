package com.module.push;

import app.function.l;
import app.notification.AbstractToggle;
import app.notification.NotificationCallbacks;
import vh.n_2;

public final class PushHandler extends AbstractToggle {
    public final String title;
    public final l<NotificationCallbacks, n_2> callback;

    /**
     * The unchecked cast only narrows the wildcard type. The same callback object is stored.
     */
    public PushHandler(final String title, final l<? super NotificationCallbacks, n_2> callback) {
        this.title = title;
        this.callback = (l<NotificationCallbacks, n_2>)callback;
    }
}
