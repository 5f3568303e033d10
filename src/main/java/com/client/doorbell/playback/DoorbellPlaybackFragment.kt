package com.client.doorbell.playback

import android.content.pm.ActivityInfo
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.doorbell.playback.BackPressHandler
import app.doorbell.playback.DateSelectedObserver
import app.doorbell.playback.DownloadTipBinder
import app.doorbell.playback.PlaybackInfoBinder
import app.doorbell.playback.PlaybackPauseObserver
import app.doorbell.playback.PlaybackSeekBarListener
import app.doorbell.playback.PlaybackStateObserver
import app.doorbell.playback.PlaybackTabSelectedListener
import app.doorbell.playback.PlaybackTimeSubscriber
import app.doorbell.playback.StickyObserverBinder
import app.doorbell.playback.VideoLinePlayStateObserver
import app.record.RecordEventData
import com.blankj.utilcode.util.TimeUtils
import com.client.doorbell.DoorbellViewModel
import com.client.doorbell.R
import com.client.doorbell.databinding.DoorbellPlaybackFragBinding
import com.google.android.material.tabs.TabLayout
import com.module.basicfunction.adapter.MoreCtrlAdapter
import com.module.basicfunction.fragment.BasePlaybackFragment
import com.module.basicfunction.utils.MyBottomSheetBehavior
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import dialog.AlertDialogBuilder
import livedata.LiveDataScope
import sellevia.EventBus

/**
 * Playback page of the doorbell screen: the "live" and "playback" tabs, the video with its
 * control bar, and the recordings of the day in the bottom sheet.
 */
class DoorbellPlaybackFragment : BasePlaybackFragment<DoorbellPlaybackFragBinding, DoorbellPlaybackViewModel>() {

    /** State of the doorbell screen, shared with the activity and the live page. */
    val doorbellViewModel: DoorbellViewModel by activityViewModels()

    /** Recordings of the selected day: the model of the video line in the bottom sheet, which loads them. */
    val videoLineViewModel: BaseVideoLineViewModel
        get() = ViewModelProvider(childFragmentManager.findFragmentById(R.id.fl_bottom_sheet)!!)[BaseVideoLineViewModel::class.java]

    val playbackViewModel: DoorbellPlaybackViewModel
        get() = viewModel

    /** Titles of the tabs; index 0 leads back to live. */
    val tabTitles = ArrayList<String>()

    /** Length of the playing recording, the span of the seek bar. 0 until an event is known. */
    var lastEventTime = 0L

    var bottomSheetBehavior: MyBottomSheetBehavior<*>? = null

    /** Keeps the doorbell screen told whether the bottom sheet is expanded (3) or not. */
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            doorbellViewModel.bottomSheetVisible().value = newState == BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /** The more-controls popup, built on first use and reused. */
    var popupWindow: PopupWindow? = null

    /** Adapter of the more-controls popup. */
    var mOnPreviousClick: MoreCtrlAdapter? = null

    override fun getLayoutId(): Int = R.layout.doorbell_playback_frag

    override fun createViewModel(): DoorbellPlaybackViewModel =
        ViewModelProvider(this).get(DoorbellPlaybackViewModel::class.java)

    override fun initView() {
        binding.setLifecycleOwner(viewLifecycleOwner)
        // The page's model (variable 14) reaches the video layout's bar: Play/Pause, Speed, Rec, Full.
        binding.setVariable(14, viewModel)
    }

    override fun initViews() {
        playbackViewModel.actViewModel = doorbellViewModel
        tabTitles.clear()
        tabTitles.add(getString(R.string.live))
        tabTitles.add(getString(R.string.playback))
        for (title in tabTitles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title), title == tabTitles[1])
        }
        // The day's records: the video line in the bottom sheet (as the NVR playback places its own).
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_bottom_sheet, DoorbellVideoLineFragment())
            .commitNow()
        videoLineViewModel.actViewModel = doorbellViewModel
        // The record list shows (as the NVR playback sets videoLineVisible), so connected does not follow playing.
        videoLineViewModel.displayFlag.value = true
        // The page's Download/Snapshot/Record bar acts on the line's records.
        binding.setVideoLineViewModel(videoLineViewModel)
        binding.ctrlBinding.firstText.setOnClickListener(app.doorbell.playback.PlaybackClickHandler(0, this))
        // The sheet opens on the day's records; its toggle (toggleEvent) collapses it to its handle.
        MyBottomSheetBehavior.from(binding.flBottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun setupObservers() {
        // The display mode sizes the video and the bottom sheet (OverlayLayoutApplier), and the
        // playback's toggle event opens or closes the sheet (PlaybackObserver).
        doorbellViewModel.displayMode.observe(viewLifecycleOwner) { app.doorbell.playback.OverlayLayoutApplier(this).invoke(it) }
        EventBus.get("PlaybackEvent", "toggleEvent", Unit::class.java).observe(viewLifecycleOwner, app.doorbell.playback.PlaybackObserver(this))
        val playerState = doorbellViewModel.playerState.value ?: return
        playerState.title.observe(viewLifecycleOwner) { DateSelectedObserver(this).invoke(it) }
        playerState.playing.observe(viewLifecycleOwner) { VideoLinePlayStateObserver(this).invoke(it) }
        playerState.position.observe(viewLifecycleOwner) { PlaybackTimeSubscriber(this).invoke(it) }
        // The playing record spans the seek bar (max 1000), whose slide seeks it, as on the camera's playback.
        playerState.event.observe(viewLifecycleOwner) { record ->
            val status = binding.includeVideoLayout.includePlaybackStatus
            val start = TimeUtils.string2Millis(record.startTime, "HH:mm:ss")
            lastEventTime = TimeUtils.string2Millis(record.endTime, "HH:mm:ss") - start
            status.seekBar.max = 1000
            status.seekBar.setOnSeekBarChangeListener(PlaybackSeekBarListener(status, this, start, record.endTime))
        }
        playbackViewModel.recordingState.observe(viewLifecycleOwner) { PlaybackPauseObserver(this).invoke(it) }
        playbackViewModel.soundSelected.observe(viewLifecycleOwner) { PlaybackStateObserver(this).invoke(it) }
        // The bar's Full sets enabled, which flips the page's full screen (playingState, as back reads it).
        playerState.enabled.observe(viewLifecycleOwner) { if (it == true) playbackViewModel.updateFullScreenState() }
        playbackViewModel.playingState.observe(viewLifecycleOwner) { app.doorbell.playback.PlaybackFullscreenLambda(this).invoke(it) }
        // The bar's icons follow the video and its pause, as on the camera's playback.
        playerState.visible.observe(viewLifecycleOwner) { playbackViewModel.updatePlaybackIcons(it) }
        playerState.seeking.observe(viewLifecycleOwner) { playbackViewModel.updatePlayPauseIcon(!it) }
        // The bar's Snapshot asks for a picture of the playing record, its Record records it.
        playerState.snapshotRequest.observe(viewLifecycleOwner) { app.doorbell.playback.PlaybackResumeObserver(this).invoke(it) }
        videoLineViewModel.recordClickEvent.observe(viewLifecycleOwner, com.module.base.EventObserver<Unit> { videoLineViewModel.processRecord() })
        // The video's bar's Rec records as the page's Record does.
        playbackViewModel.recordClickEvent.observe(viewLifecycleOwner, com.module.base.EventObserver<Unit> { videoLineViewModel.processRecord() })
        EventBus.get(java.lang.Boolean.TYPE, "DownloadFilePage").observe(viewLifecycleOwner) {
            DownloadTipBinder(this@DoorbellPlaybackFragment).invoke(this)
        }
        EventBus.get("PlaybackEvent", "recordEvent", RecordEventData::class.java).observeSticky(viewLifecycleOwner) {
            PlaybackInfoBinder(this@DoorbellPlaybackFragment).invoke(this)
        }
        EventBus.get("dev_channel_ability").observeSticky(viewLifecycleOwner) {
            StickyObserverBinder(this@DoorbellPlaybackFragment).invoke(this as LiveDataScope<Any?>)
        }
    }

    override fun setupListeners() {
        binding.tabLayout.addOnTabSelectedListener(PlaybackTabSelectedListener(this) as TabLayout.OnTabSelectedListener)
    }

    /** The base registers its back callback after the hooks: the page's handler takes its place (in both orientations). */
    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backPressCallback?.remove()
        backPressCallback = handleOnBackPressed(BackPressHandler(this))
    }

    override fun setupPlayer() {
        playbackViewModel.playbackConfig = doorbellViewModel.deviceInfo
        // Snapshots and recordings are listed in the album under the doorbell's name (as the camera's playback does).
        playbackViewModel.captureDirectory = doorbellViewModel.deviceInfo.deviceName
        // The page's player, on a surface under the video layout's views: it waits for a record
        // (a tapped one seeks it, which starts it on that record's day and time).
        val info = doorbellViewModel.deviceInfo
        val day = "${doorbellViewModel.year}-${doorbellViewModel.month}-${doorbellViewModel.day}"
        val player = app.playback4.CloudPlaybackPlayer(info.userId, info.deviceAlias, info.deviceKey,
            app.json.StreamKeyBuilder.buildStreamKey(2, info.userName, 0), doorbellViewModel.config.channel, "",
            emptyList(), "$day 00:00:00", "$day 23:59:59", emptyList(), 0).apply {
            addCallback(playbackViewModel)
            autoPlayCondition = app.doorbell.playback.ReturnFalseSupplier
            setStopCondition(app.doorbell.playback.ReturnFalseFactory)
        }
        playbackViewModel.playSession = player
        doorbellViewModel.playerHolder.player = player
        val surface = com.module.videoplayer.RSSurfaceView(requireContext(), null).apply { holder.addCallback(player) }
        binding.videoLayoutBinding.rootFrame.addView(surface, 0, android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT))
    }

    override fun setupData() {
        // Nothing is sought at opening: the player waits for a record (a tapped one's day and
        // time); a seek to the bare day started it, half a second later, from a time-less begin.
    }

    /** Leaving the page (the Live tab, back) stops its stream, as the camera's playback does: the surface's end does not (stop condition). */
    override fun onDestroyView() {
        super.onDestroyView()
        playbackViewModel.playSession?.run { if (playing) stop() }
    }

    override fun lockOrientation() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun finishPlayback() {
        showDismissDialog(
            { playbackViewModel.recordingState.value == true },
            { playbackViewModel.recordingState.value = false },
            { activity?.finish() }
        )
    }

    /** Hides the control bar 5 s after the last call. */
    fun scheduleHideControls() {
        binding.controlLayout.removeCallbacks(visibilityAction)
        binding.controlLayout.postDelayed(visibilityAction, 5000L)
    }

    /** Fills the more-controls popup with the items of the current playback state. */
    fun refreshControlItems() {
        mOnPreviousClick?.setList(playbackViewModel.sessionMap.values.toList())
    }

    /** Shows the more-controls popup above the control bar, at the offset measured on creation. */
    fun showControlPopup() {
        popupWindow?.showAsDropDown(binding.controlLayout, 0, playbackViewModel.popupOffsetY)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * While a recording runs, asks before leaving playback; action runs on confirm, or at once
         * when nothing is recorded.
         */
        @JvmStatic
        fun confirmIfRecording(fragment: DoorbellPlaybackFragment, action: () -> Unit) {
            if (fragment.playbackViewModel.recordingState.value != true) {
                action()
                return
            }
            AlertDialogBuilder(fragment.requireContext()).apply {
                hideTitle()
                setMessage(R.string.custom_record_dialog_detail)
                setNegativeButton(R.string.dialog_cancel_text, null)
                setPositiveButton(R.string.dialog_confirm_text) { action() }
                show()
            }
        }
    }
}
