/*
 * Binds each list row's surface view to the play view model kept in that view's tag, so row
 * visibility drives playback. When a row attaches, the player gets its stream key and, if a play
 * is pending, is started; when the row detaches, playback stops and the surface callback is
 * removed. The shared zoom listener forwards pinch and pan gestures to the native player and uses
 * `listParent`, the list the rows sit in, to stop it stealing touches mid-zoom. A companion map
 * keyed weakly by view holds delayed starts, and a newer `bindPlayEntity` call on the same view
 * replaces the older one.
 */
package app.livepreview

import com.chad.library.adapter.base.BaseQuickAdapter
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.alert.state.BasePlayViewModel
import app.device.util.DeviceTypeUtils
import app.json.StreamKeyBuilder
import app.playback.PlayFunctionManager
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R
import com.module.videoplayer.RSSurfaceView
import com.tencent.mars.xlog.Log
import java.lang.ref.WeakReference
import java.util.WeakHashMap

@SuppressLint("ClickableViewAccessibility")
abstract class BasePlayProvider(
    protected val owner: LifecycleOwner,
    private val appUuid: String
) : BaseNodeProvider() {

    protected val logTag: String = "BasePlayProvider"

    /**
     * Set on every row attach and cleared only when the last row detaches, so all rows share one
     * reference to the list.
     */
    protected var listParent: ViewGroup? = null

    protected val surfaceListener = object : RSSurfaceView.OnZoomListener {
        override fun onZoom(
            x: Float,
            y: Float,
            scale: Float,
            state: Int,
            view: RSSurfaceView
        ) {
            // The cast throws unless the view was tagged with a `BasePlayViewModel` before any
            // zoom event arrives.
            val playEntity = view.getTag(R.id.preview_player_id) as BasePlayViewModel
            val handle = playEntity.player.playHandle
            // A handle of 0 means no open playback, so the gesture is dropped and touch
            // interception is left unchanged.
            if (handle != 0L) {
                // For a primary player, the view is the main window when its parent is
                // `video_card2`; a secondary player reverses this. For example, a secondary player
                // inside `video_card2` gives false.
                val isMainWindow =
                    if (playEntity.player.isSecondary) (view.parent as ViewGroup).id != R.id.video_card2
                    else (view.parent as ViewGroup).id == R.id.video_card2
                PlayFunctionManager.sendMouseEvent(
                    handle,
                    x,
                    y,
                    scale,
                    state,
                    isMainWindow
                )

                // While zooming, the list must not intercept touches, or a pinch would turn into a
                // list scroll; interception comes back once zooming ends.
                if (view.isZooming) listParent?.requestDisallowInterceptTouchEvent(true)
                else listParent?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        // Special item types hold no player
        if (holder.itemViewType == BaseQuickAdapter.FOOTER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.HEADER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.EMPTY_VIEW ||
            holder.itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW
        ) return

        // Rows can attach after the provider is detached from its adapter, and then nothing is set
        // up.
        if (adapter == null) return

        listParent = holder.itemView.parent as ViewGroup

        val view: RSSurfaceView = holder.getView(R.id.surface_view)
        val playEntity: BasePlayViewModel = view.getTag(R.id.preview_player_id) as BasePlayViewModel
        // The key is assigned before any start below, so a start triggered here runs with this
        // row's channel.
        val streamKey = StreamKeyBuilder.buildStreamKey(1, appUuid, playEntity.channelNo)
        playEntity.player.streamKey = streamKey

        // Wireless devices start only when the alarm is off and the online flag is true; other
        // devices start unconditionally. The wireless check reads the view model's own
        // `streamKey`, not the local key built above.
        if (playEntity.player.pendingPlay) {
            val streamKey = playEntity.streamKey
            val isWireless = DeviceTypeUtils.isWireless(streamKey)
            if (isWireless) {
                if (!playEntity.isAlarmOn()) {
                    if (playEntity.onlineFlag.value == true) {
                        playEntity.startPlay()
                    }
                }
            } else {
                playEntity.startPlay()
            }
        }

        val log = playEntity.player.run {
            "onViewAttachedToWindow did: ${did}  channelNo: ${playEntity.channelNo}"
        }
        Log.d(logTag, log)

        // The player is registered for surface lifecycle events; `onViewDetachedFromWindow`
        // removes the same callback.
        view.holder.addCallback(playEntity.player)
    }

    /** A holder was created; the providers that bind a pager set it up here. */
    open fun onViewHolderCreated(helper: BaseViewHolder) {}

    /**
     * The adapter's two-argument hook is routed to the one-argument hook that subclasses override.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        onViewHolderCreated(viewHolder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        if (holder.itemViewType == BaseQuickAdapter.FOOTER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.HEADER_VIEW ||
            holder.itemViewType == BaseQuickAdapter.EMPTY_VIEW ||
            holder.itemViewType == BaseQuickAdapter.LOAD_MORE_VIEW
        ) return

        // The list parent is shared by every row, so it is only cleared when this is the last row.
        if ((listParent?.childCount ?: 0) <= 1) listParent = null

        val view: RSSurfaceView = holder.getView(R.id.surface_view)
        val playEntity: BasePlayViewModel = view.getTag(R.id.preview_player_id) as BasePlayViewModel
        // A row still waiting for its delayed start is not stopped here.
        if (!playEntity.pendingStart) {
            playEntity.stopPlay()
        }
        val log = playEntity.player.run {
            "onViewDetachedFromWindow did: ${did}"
        }
        Log.d(logTag, log)
        view.holder.removeCallback(playEntity.player)
        // Loading state is cleared so a row that is reused later does not show a stale spinner.
        playEntity.resetLoading()
    }

    companion object {
        /**
         * Weak keys let a garbage-collected view drop out of the map. Each value is the start
         * queued by `bindPlayEntity` for that view.
         */
        private val pendingStarts = WeakHashMap<RSSurfaceView, Runnable>()

        @JvmStatic
        @SuppressLint("ClickableViewAccessibility")
        fun bindPlayEntity(view: RSSurfaceView, playEntity: BasePlayViewModel) {
            // Binding again cancels the earlier queued start, so a view has at most one start
            // pending.
            pendingStarts.remove(view)?.let { view.removeCallbacks(it) }
            // The map holds its runnables strongly, so they keep the view only weakly.
            val viewRef = WeakReference(view)
            val r = Runnable {
                val view = viewRef.get() ?: return@Runnable
                pendingStarts.remove(view)
                // Within the 5-second delay the view may have detached or been rebound to another
                // entity, so the start runs only when it is attached and its tag is the same
                // entity, compared by identity.
                if (view.isAttachedToWindow && view.getTag(R.id.preview_player_id) === playEntity) {
                    playEntity.startPlay()
                }
            }
            pendingStarts[view] = r
            view.apply {
                setOnTouchListener(PlayEntityTouchListener(playEntity))
                postDelayed(r, 5000L)
            }
        }

        @JvmStatic
        fun postPagerLayout(viewPager2: ViewPager2) {
            // The layout pass is requested 200 ms later instead of immediately.
            viewPager2.postDelayed({
                viewPager2.requestLayout()
            }, 200)
        }
    }
}
