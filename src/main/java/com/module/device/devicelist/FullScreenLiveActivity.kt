/*
 * Shows live video full screen, with a ViewPager2 paging through device nodes that
 * DeviceNodeAdapter renders through three providers. Selecting a page records did and channelNo,
 * makes that node the view model's selectedNode, starts its playback on a posted message and
 * registers it as PlayerRegistry.localPlayer. Taps outside four control views toggle the title and
 * content layouts, and viewModel.soundEnabled serves as the "controls shown" flag for a 5-second
 * auto-hide. Back or the title's end icon hands the selected player to
 * PlayerRegistry.previewPlayer and finishes 50 ms later. The surfaceModeSwitching flag set during
 * that handover stops onDestroy from clearing localPlayer.
 */
package com.module.device.devicelist

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import sellevia.EventBus

import com.module.base.BaseActivity
import com.module.base.EventObserver
import com.module.device.databinding.ActivityFullScreenLiveBinding
import com.module.device.devicelist.adapter.DeviceNodeAdapter
import app.alert.state.BasePlayViewModel
import app.alert.state.GroupItem
import app.alert.state.SurfaceItem
import com.tencent.mars.xlog.Log

import app.devicelist.AlwaysTrueSupplier
import app.devicelist.FalseSupplier
import app.devicelist.FullScreenListRefresher
import app.devicelist.FullScreenHideControlsAction
import app.devicelist.FullScreenStatusObserver
import app.devicelist.FullScreenTitleSetter
import app.devicelist.ItemChangedNotifier
import app.devicelist.PlayEntityListener
import app.devicelist.PlayEntityRefresher
import app.devicelist.PlayEntityStopper
import app.devicelist.PlayEntityValueObserverBinder
import app.devicelist.SurfaceTouchListener

import kotlin.math.pow

import app.livepreview.FullScreenDoorbellProvider
import app.livepreview.FullScreenLiveProvider
import app.livepreview.FullScreenNvrProvider

import app.playback4.PlayerRegistry

import ui.FragmentUtils

class FullScreenLiveActivity : BaseActivity() {
    companion object {
        const val DEFAULT_POSITION = 0
    }
    /**
     * Starts from the intent extras and is then overwritten on every page selection. updateDevList
     * uses it to find the selected child channel.
     */
    var channelNo: Int = 0
    lateinit var binding: ActivityFullScreenLiveBinding
    val viewModel: FullScreenLiveViewModel by viewModels()
    var currentPosition = DEFAULT_POSITION
    /**
     * Set to true by setPlayerSurfaceMode and cleared in onResume. While it is true, onDestroy
     * keeps PlayerRegistry.localPlayer.
     */
    private var surfaceModeSwitching: Boolean = false
    /**
     * Read only in updateDevList, which forwards it to the NVR provider.
     */
    private var oneChannel: Boolean = false
    lateinit var mDevNodeAdapter: DeviceNodeAdapter
    /**
     * Captured through also() while the adapter is built, so that updateDevList can later push
     * oneChannel and selectedIndex into the NVR provider.
     */
    private var surfaceController: FullScreenNvrProvider? = null
    /**
     * The device currently shown. updateDevList looks up its position by this value after the node
     * list changes.
     */
    var did: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        channelNo = intent.getIntExtra("channelNo", 0)
        did = intent.getStringExtra("did") ?: ""
        oneChannel = intent.getBooleanExtra("oneChannel", false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        viewModel.playEnabled = true
        FragmentUtils.setDarkMode(this, false)
        FragmentUtils.setFullScreen(window)
        val surfaceCallback = SurfaceTouchListener(this)
        val playEntityListener = PlayEntityListener(this)
        mDevNodeAdapter = DeviceNodeAdapter(
            this,
            viewModel.appUuid,
            null,
            FullScreenLiveProvider(this, viewModel.appUuid, surfaceCallback, viewModel),
            FullScreenDoorbellProvider(this, viewModel.appUuid, surfaceCallback, viewModel),
            FullScreenNvrProvider(this, viewModel.appUuid, playEntityListener, viewModel).also { surfaceController = it }
        )
        binding.pager.adapter = mDevNodeAdapter
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        // Child 0 of a ViewPager2 is its inner RecyclerView, and turning overscroll off there
        // removes the edge effect when swiping past the first or last page.
        binding.pager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

        binding.titleLayout.startIcon.setOnClickListener {
            onBackPressed()
        }
        binding.titleLayout.endIcon.setOnClickListener {
            setPlayerSurfaceMode()
        }

        // Each observer object receives this activity and acts on it when its LiveData changes.
        // The node list, for example, is routed through FullScreenListRefresher.
        viewModel.messageEventData.observe(this, EventObserver(FullScreenStatusObserver(this)))
        viewModel.loadingState.observe(this, Observer(ItemChangedNotifier(this)))
        viewModel.isSoundOn.observe(this, Observer(PlayEntityRefresher(this)))
        viewModel.isPlaying.observe(this, Observer(PlayEntityStopper(this)))
        viewModel.navigationEventData.observe(this, Observer(FullScreenHideControlsAction(this)))
        viewModel.nodeList.observe(this, Observer(FullScreenListRefresher(this)))
        viewModel.statusText.observe(this, Observer(FullScreenTitleSetter(this)))
        EventBus.get(String::class.java, "refresh_dev_cover_image").observe(this, PlayEntityValueObserverBinder(this))
        // The first auto-hide is armed only if soundEnabled is already true at this point.
        scheduleHideControls()
    }
    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed has already started finishing, and the handover below still runs and
        // posts its own finish().
        setPlayerSurfaceMode()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                // A press anywhere outside the controls stops the selected node's player after
                // giving it AlwaysTrueSupplier as its stop condition. setPlayerSurfaceMode later
                // replaces that condition with FalseSupplier.
                if (isTouchOutsideControls(ev)) {
                    viewModel.selectedNode?.let { entity ->
                        entity.player.setStopCondition(AlwaysTrueSupplier)
                        entity.player.stop()
                    }
                }
            }

            // Counts as a tap unless the horizontal move outweighs the vertical one
            MotionEvent.ACTION_UP ->
                if ((mDownX - ev.x).toDouble().pow(2).toFloat().toInt() <= (mDownY - ev.y).toDouble().pow(2)
                        .toFloat().toInt() + 10 && isTouchOutsideControls(ev)
                ) {
                    // Worked example: a press at (100,100) released at (103,101) gives 9 ≤ 1+10,
                    // so it is a tap. A release at (110,100) gives 100 > 10 and is ignored. Any
                    // pending auto-hide is cancelled so that it cannot undo this toggle.
                    binding.pager.removeCallbacks(hideControlsRunnable)
                    // When the controls are shown they are hidden. Otherwise the title reappears,
                    // and the content layout reappears only while the selected node is playing.
                    if (viewModel.soundEnabled) {
                        hideControls()
                    } else {
                        binding.titleLayout.rootLayout.visibility = View.VISIBLE
                        val isPlaying = viewModel.selectedNode?.playingFlag?.value ?: false
                        if (isPlaying) binding.contentLayout.visibility = View.VISIBLE
                    }
                    // The flag is flipped after the toggle, so scheduleHideControls arms the
                    // 5-second hide only when the controls have just been shown.
                    viewModel.soundEnabled = !viewModel.soundEnabled
                    scheduleHideControls()
                }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Position of the last ACTION_DOWN, compared on ACTION_UP to tell taps from swipes.
     */
    private var mDownX: Float = 0f
    private var mDownY: Float = 0f

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
            // Every adapter item is assumed to be a BasePlayViewModel, and anything else throws.
            val item = mDevNodeAdapter.data[position] as BasePlayViewModel
            Log.d(
                "FullScreenLiveActivity",
                "onPageSelected did: $did  item.did: ${item.did}  position: $position"
            )
            did = item.did
            channelNo = item.channelNo
            viewModel.apply {
                selectedNode = item
                statusText.value = item.hintLive.value
                updateSoundIcon(item)
                updatePlayIcon(item)
            }
            // Posting defers playback until the page-change dispatch has returned.
            binding.pager.post { viewModel.startPlay(item) }
            // Registers the newly shown node by its device and channel pair. onDestroy clears this
            // only when no surface switch is in progress.
            PlayerRegistry.localPlayer = PlayerRegistry.PlayerKey(did, channelNo)
        }
    }

    // Re-selects the current device in the pager after the play list has changed
    fun updateDevList() {
        // The match is by did alone. If the device has gone, for example when it drops out of the
        // list, the pager falls back to position 0.
        var position = viewModel.nodes.indexOfFirst { (it as BasePlayViewModel).did == did }
        if (position == -1) {
            Log.i(viewModel.TAG, "findPlayPos null return 0")
            position = 0
        }
        currentPosition = position
        val size = viewModel.nodes.size
        Log.d("FullScreenLiveActivity", "updateDevList online list size: $size")
        // An empty list leaves both the adapter and the pager untouched.
        if (size > 0) {
            mDevNodeAdapter.setList(viewModel.nodes)
            val entity = viewModel.nodes[currentPosition] as BasePlayViewModel
            // This is false when the fallback picked a different device. In that case the pager
            // moves, but no play state is resynced here.
            if (entity.did == did) {
                if (entity is GroupItem) {
                    val channel = channelNo
                    var selectedIndex = 0
                    // selectedIndex ends as the last child whose channelNo matches, or 0 if none
                    // does. Every child's playing flag and, if its status holder is active, last
                    // status are replayed from its player.
                    entity.children.forEachIndexed { index, child ->
                        if (child.channelNo == channel) {
                            selectedIndex = index
                        }
                        child.updatePlaying(child.player.playing)
                        if (child.player.statusHolder.active) {
                            child.onStatusChanged(child.player.statusHolder.lastStatus)
                        }
                    }
                    surfaceController?.oneChannel = oneChannel
                    surfaceController?.selectedIndex = selectedIndex
                } else {
                    entity.updatePlaying(entity.player.playing)
                    if (entity.player.statusHolder.active) {
                        entity.onStatusChanged(entity.player.statusHolder.lastStatus)
                    }
                }
            }
            // Jumps without smooth scrolling.
            binding.pager.setCurrentItem(currentPosition, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        // During a surface switch the registration is kept, so the player stays reachable through
        // PlayerRegistry.localPlayer.
        if (!surfaceModeSwitching) {
            PlayerRegistry.localPlayer = null
        }
        viewModel.selectedNode?.detachPlayer()
    }

    override fun onPause() {
        super.onPause()
        // For a group, every child is stopped with retryOnHint turned off. Any other node is just
        // stopped.
        viewModel.selectedNode?.let {
            if (it is GroupItem) {
                it.children.forEach { childItem ->
                    childItem.retryOnHint = false
                    childItem.stopPlay()
                }
            } else {
                it.stopPlay()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        surfaceModeSwitching = false
        // Resuming cancels a pending surface switch and restarts the selected node on a posted
        // message, as page selection does.
        binding.pager.post { viewModel.selectedNode?.let { viewModel.startPlay(it) } }
    }

    /**
     * Always true for this activity.
     */
    fun isFullScreen(): Boolean = true

    /**
     * Clears soundEnabled so that the next tap shows the controls again rather than hiding them.
     */
    private val hideControlsRunnable = Runnable {
        hideControls()
        viewModel.soundEnabled = false
    }
    /**
     * These rects are reused on every touch. In order, they receive the bounds of startLayout,
     * endLayout, leftImage and rightImage.
     */
    private val listRect = Rect()
    private val titleBarRect = Rect()
    private val toolbarRect = Rect()
    private val navRect = Rect()

    private fun isTouchOutsideControls(event: MotionEvent): Boolean {
        val x = event.x.toInt(); val y = event.y.toInt()
        binding.titleLayout.startLayout.getGlobalVisibleRect(listRect)
        binding.titleLayout.endLayout.getGlobalVisibleRect(titleBarRect)
        binding.leftImage.getGlobalVisibleRect(toolbarRect)
        binding.rightImage.getGlobalVisibleRect(navRect)
        // Returns true only when the point lies in none of the four rects. A view that is not
        // visible yields an empty rect and so never blocks.
        return !listRect.contains(x, y) && !titleBarRect.contains(x, y) && !toolbarRect.contains(x, y) && !navRect.contains(x, y)
    }

    /** Shows the title again and, while the selected node plays, the content controls. */
    fun restoreLayout() {
        binding.titleLayout.rootLayout.visibility = View.VISIBLE
        if (viewModel.selectedNode?.playingFlag?.value == true) binding.contentLayout.visibility = View.VISIBLE
    }

    fun hideControls() {
        binding.titleLayout.rootLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
    }

    private fun scheduleHideControls() {
        if (viewModel.soundEnabled) {
            // Uses the same runnable that the tap handler removes, so at most one posted hide is
            // cancelled per tap.
            binding.pager.postDelayed(hideControlsRunnable, 5000)
        }
    }

    private fun setPlayerSurfaceMode() {
        surfaceModeSwitching = true
        viewModel.resetNodes()
        viewModel.selectedNode?.let { item ->
            Log.d("FullScreenLiveActivity", "setPlayerSurfaceMode currentPlayEntity did: ${item.did}")
            item.player.apply {
                // Swaps the stop condition set on press for FalseSupplier and detaches the item's
                // callback before the player is handed to the preview registry.
                setStopCondition(FalseSupplier)
                removeCallback(item)
            }
            if (item is GroupItem) {
                val groupEntity = item
                // A group hands over its own player when playSelf is set. Otherwise it hands over
                // the player of the child at selectedIndex.
                val playEntity = if (groupEntity.playSelf) {
                    groupEntity
                } else {
                    groupEntity.children[groupEntity.selectedIndex]
                }
                PlayerRegistry.previewPlayer = playEntity.player
                // only reads each child's player
                groupEntity.children.forEach { child ->
                    child.player
                }
            } else {
                PlayerRegistry.previewPlayer = item.player
                if (item is SurfaceItem) {
                    item.started = true
                }
            }
        }
        // The 50 ms delay lets the handover above run before the activity closes. onDestroy then
        // sees surfaceModeSwitching as true.
        binding.pager.postDelayed({ finish() }, 50)
    }
}
