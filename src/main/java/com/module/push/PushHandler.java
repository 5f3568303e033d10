/*
 * An AbstractToggle holding a title and a callback that takes NotificationCallbacks.
 */
package com.module.push;

import kotlin.jvm.functions.Function1;
import app.notification.AbstractToggle;
import app.notification.NotificationCallbacks;
import kotlin.Unit;

public final class PushHandler extends AbstractToggle {
    public final String title;
    public final Function1<NotificationCallbacks, Unit> callback;

    public PushHandler(final String title, final Function1<? super NotificationCallbacks, Unit> callback) {
        this.title = title;
        // This is an unchecked cast, and it holds because any function accepting a supertype of
        // NotificationCallbacks also accepts NotificationCallbacks itself.
        this.callback = (Function1<NotificationCallbacks, Unit>)callback;
    }
}
