/*
 * Serves two unrelated listener roles, and the role decides what `owner` and `payload` must be. As
 * a load-more listener, owner is the AlertMessageAdapter and payload the AlertMessageFragment. As
 * an FCM token failure listener, owner is a log tag and payload the NotificationCallbacks to
 * finish. Paging queries the device registry on the io scheduler and hands results to the view
 * model's success and error handlers on the main thread.
 */
package app.message.callbacks

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.client.message.adapter.AlertMessageAdapter
import com.client.message.ui.AlertMessageFragment
import com.google.android.gms.tasks.OnFailureListener
import com.module.core.bean.message.IdTimeItem
import com.module.push.PushHelper
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.message.AlertMessageItem
import app.notification.NotificationCallbacks

class PendingAction(private val owner: Any, private val payload: Any) :
    OnLoadMoreListener,
    OnFailureListener {

    // Loads the week of alert messages that precedes the oldest one shown
    override fun onLoadMore() {
        val adapter = owner as AlertMessageAdapter
        val fragment = payload as AlertMessageFragment
        // With an empty list there is nothing to page back from, so no query is made and neither
        // handler runs.
        if (adapter.data.isNotEmpty()) {
            fragment.alertMessageViewModel.apply {
                this.firstAlertMsg = (adapter.data.last() as AlertMessageItem).alertData
                // 604800 is 7 × 24 × 3600, one week in seconds. For example, an oldest time of
                // 1000000 gives a range of 395200 to 1000000.
                val startTime = firstAlertMsg!!.time - 604800
                CoreManager.instance!!.deviceRegistry.queryAlertMessages(
                        startTime,
                        firstAlertMsg!!.time,
                        fragment.messageViewModel.filterMaps,
                        fragment.messageViewModel.cloudIds.takeIf { it.isNotEmpty() }?.toTypedArray(),
                        null,
                        IdTimeItem(
                            firstAlertMsg!!.id,
                            firstAlertMsg!!.time
                        )
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe (
                        fragment.alertMessageViewModel.alertMsgRefreshSuccess,
                        fragment.alertMessageViewModel.alertMsgRefreshError,
                    ).let {
                        // The subscription is kept in the view model's disposables so it can be
                        // disposed together with the others.
                        this.disposables.add(it)
                    }
            }
        }
    }

    override fun onFailure(exception: Exception) {
        val tag = owner as String
        val callback = payload as NotificationCallbacks
        Log.w("Push::PushHelper", "[$tag] Fetching FCM registration token failed", exception)
        // onFailure runs only when the callback is not cancelled. The callback leaves
        // registerListeners in either case.
        if (!callback.enabled) callback.onFailure?.invoke()
        PushHelper.registerListeners.remove(callback)
    }
}
