/*
 * Builds and posts a push notification from NotificationParams using Firebase's notification
 * builder helpers. An optional image download starts on the given executor first, so it runs while
 * the channel and builder are prepared, and is then awaited with a timeout. Before posting, the
 * active notifications are counted, and at a platform-dependent limit one of them is cancelled to
 * make room.
 */
package app.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import com.tencent.mars.xlog.Log
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import android.graphics.Bitmap
import com.google.firebase.messaging.CommonNotificationBuilder
import com.google.firebase.messaging.ImageDownload
import com.google.firebase.messaging.NotificationParams
import com.module.push.PushHelper

class NotificationDisplayer(
    private val context: Context,
    private val remoteMessage: NotificationParams,
    private val executor: ExecutorService
) {

    private val notificationComparator = NotificationTimeComparator()
    /**
     * Upper bound in seconds on waiting for the image; past it the notification is posted without
     * a picture.
     */
    private val imageDownloadTimeoutSeconds = 15

    fun showNotification(intent: PendingIntent) {
        // When the gcm.n.noui flag is set, nothing is shown.
        if (remoteMessage.getBoolean("gcm.n.noui")) {
            return
        }

        // A null result means no image is fetched, and the wait below is skipped.
        val imageDownload = ImageDownload.create(remoteMessage.getString("gcm.n.image"))
        imageDownload?.start(executor)

        val metadata = PushHelper.getMetaData(context.packageManager, context.packageName)
        val channelId = CommonNotificationBuilder.getOrCreateChannel(context, remoteMessage.notificationChannelId, metadata)
        val notifyParams = CommonNotificationBuilder.createNotificationInfo(context, context, remoteMessage, channelId, metadata)
        val builder = notifyParams.notificationBuilder
        builder.setContentIntent(intent)

        if (imageDownload != null) {
            try {
                val image = com.google.android.gms.tasks.Tasks.await(
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(imageDownload.task),
                    imageDownloadTimeoutSeconds.toLong(),
                    TimeUnit.SECONDS
                )
                builder.setLargeIcon(image)
                // The cast picks the Bitmap overload; a null large icon hides it while the big
                // picture is expanded.
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(image).bigLargeIcon(null as Bitmap?))
            } catch (e: ExecutionException) {
                // A failed download is only logged, and the notification still goes out without
                // the image.
                Log.w("FirebaseMessaging", "Failed to download image: ${e.cause}")
            } catch (e: InterruptedException) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it")
                imageDownload.close()
                // Restores the interrupt flag that catching the exception cleared, so callers can
                // still see it.
                Thread.currentThread().interrupt()
            } catch (e: TimeoutException) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it")
                imageDownload.close()
            }
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val currentNotifications = mutableListOf<StatusBarNotification>()
        // Copied into a mutable list so it can be sorted in place.
        currentNotifications.addAll(notificationManager.activeNotifications)
        Log.i("DisplayNotification", "currentNotifications.size: ${currentNotifications.size}")
        // 通知数量达到上限时，先取消排序后的第一条通知
        val limitNum = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            24
        } else {
            49
        }
        // At or above the limit (for example, 24 active notifications on Android above Q), the
        // first notification after sorting with notificationComparator is cancelled before the new
        // one is posted.
        if (currentNotifications.size >= limitNum) {
            Collections.sort(currentNotifications, notificationComparator)
            notificationManager.cancel(currentNotifications.first().tag, currentNotifications.first().id)
        }

        // The id is always 0, so a post with a tag that is already shown replaces that
        // notification instead of adding another.
        notificationManager.notify(notifyParams.tag, 0, builder.build())
    }

}
