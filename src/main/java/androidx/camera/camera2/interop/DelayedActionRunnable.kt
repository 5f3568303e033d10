/*
 * Runs one of several deferred actions chosen by an integer code, casting the stored target and
 * argument to the types that code needs. It can remove observers from an event channel, or compare
 * a staggered grid's last fully visible positions with the adapter's item count to enable further
 * loading. It can also show the mode chooser on a doorbell or NVR live screen, or run push setup
 * for the application.
 */
package androidx.camera.camera2.interop

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.client.doorbell.live.DoorbellLiveFragment
import com.module.nvr.live.NvrLiveFragment
import com.module.push.PushInitHelper
import app.ui.clicks.LoadMoreHelper
import sellevia.EventBus
import app.playback2.PreviewMode

/**
 * Runnable that picks its work by action, casting target and argument for each branch. A
 * mismatched pair throws at run time, and any action outside 4 to 7 falls to push initialisation.
 */
class DelayedActionRunnable(@JvmField val action: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {

    override fun run() {
        when (this.action) {
            4 -> {
                val lifecycleObserverHolder = this.target as EventBus.Channel<*>
                val lifecycleOwner = this.argument as LifecycleOwner
                lifecycleObserverHolder.removeObservers(lifecycleOwner)
            }
            5 -> {
                val layoutManager = this.target as RecyclerView.LayoutManager
                val loadMoreHelper = this.argument as LoadMoreHelper
                val staggeredGridLayoutManager = layoutManager as StaggeredGridLayoutManager
                val spanCount = staggeredGridLayoutManager.getSpanCount()
                // findLastCompletelyVisibleItemPositions writes one position per span, so the
                // array must be exactly spanCount long.
                val intArray = IntArray(spanCount)
                staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(intArray)
                // Highest completely visible position over all spans
                var max = -1
                // With zero spans max stays -1, so the check below compares 0 with the item count.
                if (spanCount != 0) {
                    var i = 0
                    while (i < spanCount) {
                        val i2 = intArray[i]
                        i++
                        if (i2 > max) {
                            max = i2
                        }
                    }
                }
                // Example: spans report 7 and 9 with 12 items, so 9 + 1 = 10 differs from 12 and
                // loading is enabled. When item 11 is fully visible, 12 equals 12 and the flag
                // keeps its value.
                if (max + 1 != loadMoreHelper.adapter.getItemCount()) {
                    loadMoreHelper.nextLoadEnabled = true
                }
            }
            6 -> {
                val doorbellLiveFragment = this.target as DoorbellLiveFragment
                val previewMode = this.argument as PreviewMode
                doorbellLiveFragment.showModeSelector(previewMode)
            }
            7 -> {
                val nvrLiveFragment = this.target as NvrLiveFragment
                val previewMode2 = this.argument as PreviewMode
                nvrLiveFragment.showModeMenu(previewMode2)
            }
            else -> {
                val application = this.target as Application
                val pushInitHelper = this.argument as PushInitHelper
                PushInitHelper.initOnCreate(application, pushInitHelper)
            }
        }
    }
}
