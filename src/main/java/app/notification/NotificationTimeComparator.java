/*
 * Orders status bar notifications by post time, earliest first.
 */
package app.notification;

import android.service.notification.StatusBarNotification;

import java.util.Comparator;

public final class NotificationTimeComparator implements Comparator<StatusBarNotification> {
    @Override
    public final int compare(StatusBarNotification a, StatusBarNotification b) {
        var timeA = a.getPostTime();
        var timeB = b.getPostTime();

        // Compares the long times directly, because subtracting them and casting to int could
        // overflow and flip the order.
        return timeA < timeB ? -1 : timeA == timeB ? 0 : 1;
    }
}
