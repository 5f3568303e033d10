/*
 * Bound service that hands out a RemoteBusStub binder and keeps a list of ChronometerTickListener
 * callbacks. dispatchEvent walks that list and forwards an event with its flag to each callback
 * whose processName differs from the event's. Callbacks in the event's own process are skipped and
 * only logged.
 */
package com.oblaria.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.RemoteCallbackList
import android.text.TextUtils
import sellevia.EventBus
import com.tencent.mars.xlog.Log
import event.DoorbellActionHandler
import ipc.ChronometerTickListener
import ipc.RemoteBusStub
import java.util.concurrent.ConcurrentHashMap

/**
 * EventBus跨进程通信的处理
 */
class RSBusService : Service() {

    /**
     * RemoteCallbackList drops callbacks whose process has died.
     */
    val callbacks = RemoteCallbackList<ChronometerTickListener>()
    val pendingEvents = ConcurrentHashMap<Any, Any>()
    val processName = EventBus.currentProcessName()

    val binder = object : RemoteBusStub() {

    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    companion object {

        // Forwards the event to every registered callback that lives in another process
        @JvmStatic
        fun dispatchEvent(rsBusService: RSBusService, event: DoorbellActionHandler, flag: Int) {
            val list = rsBusService.callbacks
            // The count is a snapshot for this pass. finishBroadcast in finally must always
            // follow, or the next beginBroadcast throws IllegalStateException.
            val count = list.beginBroadcast()
            try {
            for (i in 0 until count) {
                val callback = list.getBroadcastItem(i)
                callback?.run {
                    // TextUtils.equals also treats two null process names as equal, so such a
                    // callback is skipped.
                    if (TextUtils.equals(this.processName, event.processName)) {
                        Log.d(
                            "RSBusService",
                            "This is in same process, already posted, Event = $event"
                        )
                        // Only this callback is skipped; the loop goes on.
                        return@run
                    }
                    Log.d(
                        "RSBusService",
                        "Post new event to other process : ${this.processName}, Event = $event"
                    )
                    dispatch(event, flag)
                }
            }
            } finally {
                list.finishBroadcast()
            }
        }
    }
}
