/*
 * Shows one local video as a pager page: a cover thumbnail sized to the clip's aspect ratio, then,
 * once setupVideo runs, a surface view driven by a local playback player. onViewCreated reads the
 * clip's width and height, snaps the ratio, sizes the cover and, when the activity view model
 * holds a saved position, calls setupVideo and seeks to it. setupVideo creates or reuses the
 * player, rebuilds the surface and fills the view model with duration, progress maximum and time
 * labels before starting its timer. The player callback keeps the view model's play, loading and
 * pause states in step, switches sound and removes the surface on stop. onDestroy stores the last
 * position text in the activity view model, where a later onViewCreated reads it back to resume.
 */
package com.module.albums.fragment.viewpager

import android.content.res.Configuration
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import sellevia.EventBus
import app.album.VideoFileTime
import app.playback.PlayFunctionManager
import app.message.callbacks.ActionClickListener
import com.blankj.utilcode.util.ToastUtils
import com.module.albums.R
import com.module.albums.databinding.FragmentAblumsVideoPagerBinding
import com.module.albums.fragment.AlbumsBaseFragment
import com.module.albums.viewmodel.AlbumsActViewModel
import com.module.albums.viewmodel.VideoPagerViewModel
import com.module.videoplayer.RSSurfaceView
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.SdkManager
import app.ui.listener.ClickDispatcher
import java.lang.Math as MathUtils
import app.common.AppUtils
import app.playback4.LocalPlaybackPlayer
import player.EmptyPlayerCallback
import com.blankj.utilcode.util.ScreenUtils
import app.listeners.TouchActionListener
import app.listeners.VideoSurfaceListener
import util.RatioUtils
import app.album.model.WindowConfig
import com.google.gson.Gson

class VideoPagerFragment : AlbumsBaseFragment() {

    private lateinit var binding: FragmentAblumsVideoPagerBinding

    val viewModel: VideoPagerViewModel by viewModels()
    private val actViewModel: AlbumsActViewModel by activityViewModels()

    /**
     * Created only in setupVideo and reused on later calls there; set back to null in onDestroy.
     */
    private var player: LocalPlaybackPlayer? = null
    private var surfaceView: RSSurfaceView? = null
    /**
     * Starts at 16:9 and is replaced in onViewCreated by the nearest entry of RatioUtils.RATIOS;
     * both sizing methods read it.
     */
    private var aspectRatio = 16f / 9

    companion object {
        private const val INITIAL_STATE = 0
        private const val TAG = "VideoPagerFragment"
        private const val VIEW_MODEL_TAG = "AlbumsPreviewViewModel"
    }

    /**
     * Added to the player in setupVideo, so none of these run before that call.
     */
    private val playerListener = object : EmptyPlayerCallback() {
        override fun onPlayStarted() {
            player?.let {
                // Sound is opened only when the dispatcher is enabled and the player has a nonzero
                // handle; onStopped and the sound-check event close it under the same test.
                if (!it.dispatcher.isDisabled && it.playHandle != 0L) {
                    PlayFunctionManager.openSound(it.playHandle)
                }
            }
        }

        override fun onPlayingChanged(isPlaying: Boolean) {
            viewModel.playState.value = isPlaying
        }

        override fun onStopped() {
            // On API N and below the surface stays in the frame but is hidden; on later versions
            // it is detached from the frame.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                surfaceView?.visibility = View.GONE
            } else {
                binding.videoFrame.removeView(surfaceView)
            }

            viewModel.loadingState.value = false
            viewModel.pauseState.value = false
            viewModel.paused = false
            viewModel.timerJob?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }

            player?.let {
                if (!it.dispatcher.isDisabled && it.playHandle != 0L) {
                    PlayFunctionManager.closeSound(it.playHandle)
                }
            }

            // Posts true on "viewpager_touch_enable" once playback has stopped.
            EventBus.get(Boolean::class.java, "viewpager_touch_enable").post(true)
        }

        override fun onStatusChanged(status: String) {
            // Clearing the mark text here leaves onDestroy nothing to store, so a clip that played
            // to its end is not resumed.
            if (status == "file play end") {
                viewModel.markTextState.value = ""
                actViewModel.firstItemPath = ""
            }
        }
    }

    /**
     * Width and height from ScreenUtils change with orientation, so the cover and the surface are
     * sized again here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.seekingState.value = ScreenUtils.isLandscape()
        updateCoverSize()
        surfaceView?.let {
            val layoutParams = surfaceView!!.layoutParams
            val size = computeFitSize()
            layoutParams.width = size[0]
            layoutParams.height = size[1]
            surfaceView?.layoutParams = layoutParams
        }
        updateSeekbarStyle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ablums_video_pager, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * The permission check runs first, so after a permission request the next block finds empty
     * text and stores no position.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
        if (actViewModel.isPermissionRequested) {
            viewModel.markTextState.value = ""
            actViewModel.firstItemPath = ""
        }
        viewModel.markTextState.value?.let {
            if (it.isNotEmpty() && actViewModel.isFirstLoad) {
                Log.d(TAG, "Update time is  = $it")
                actViewModel.firstItemPath = it
            }
        }
        player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated")
        viewModel.seekingState.value = ScreenUtils.isLandscape()
        val videoPath = arguments?.getString("file_path")
        videoPath?.let {
            // If the height metadata is missing, h is 0 and w / 0f gives Infinity, or NaN when the
            // width is also 0, before it reaches findNearestRatio.
            val mmr = MediaMetadataRetriever().apply { setDataSource(it) }
            val w = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
            val h = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
            mmr.release()
            aspectRatio = RatioUtils.findNearestRatio(w / h.toFloat(), RatioUtils.RATIOS)
            Log.i(TAG, "video size: ${w}x$h, ratio: $aspectRatio")
            updateCoverSize()
            AppUtils.loadThumbnail(requireContext(), it, binding.coverImage)
            binding.pauseIcon.setOnClickListener(ActionClickListener(1))
            Log.d(TAG, "mActViewModel.lastPlayTime = ${actViewModel.firstItemPath}")
            // Playback is set up here only when a saved position exists; the seek is posted 100 ms
            // later on the new surface and passes firstItemPath as the time text.
            if (actViewModel.isLoading && actViewModel.firstItemPath.isNotEmpty()) {
                setupVideo(it)
                surfaceView?.postDelayed({ player?.doSeek(actViewModel.firstItemPath) }, 100)
            }
            binding.rootLayout.setOnClickListener(ClickDispatcher(1, this, it))
        }
        // Closes sound for this page's player whenever "check_local_video_sound" fires, under the
        // same handle and dispatcher test as the player callback.
        EventBus.get(Unit::class.java, "check_local_video_sound").observe(viewLifecycleOwner) {
            onChanged = {
                player?.let { currentPlayer ->
                    if (!currentPlayer.dispatcher.isDisabled && currentPlayer.playHandle != 0L) {
                        PlayFunctionManager.closeSound(currentPlayer.playHandle)
                    }
                }
            }
        }
        updateSeekbarStyle()
    }

    /**
     * Fits the aspect ratio inside the screen. Example: 1080x2340 portrait, ratio 1.778 > 0.46, so
     * the width is kept: 1080 x round(607.5) = 1080x608; on a 2340x1080 landscape screen 1.778 <
     * 2.17, so the height is kept: round(1080 x 1.778) = 1920x1080.
     */
    fun computeFitSize(): Array<Int> {
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        val isWidthLimited = aspectRatio > screenWidth.toFloat() / screenHeight
        val windowConfig = if (isWidthLimited) {
            WindowConfig(screenWidth, MathUtils.round(screenWidth / aspectRatio))
        } else {
            WindowConfig(MathUtils.round(screenHeight * aspectRatio), screenHeight)
        }
        return arrayOf(windowConfig.width, windowConfig.height)
    }

    /**
     * Applies the same fit as computeFitSize to the cover image and requests layout so the new
     * size takes effect.
     */
    fun updateCoverSize() {
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        val isWidthLimited = aspectRatio > screenWidth.toFloat() / screenHeight
        val windowConfig = if (isWidthLimited) {
            WindowConfig(screenWidth, MathUtils.round(screenWidth / aspectRatio))
        } else {
            WindowConfig(MathUtils.round(screenHeight * aspectRatio), screenHeight)
        }
        Log.i(TAG, "initImageSize, mAspectRatio: $aspectRatio, width: ${windowConfig.width}, height: ${windowConfig.height}")
        binding.coverImage.apply {
            layoutParams.width = windowConfig.width
            layoutParams.height = windowConfig.height
            requestLayout()
        }
    }

    fun updateSeekbarStyle() {
        binding.seekbarBinding.seekBar.run {
            // The old drawable's bounds are copied onto the new one, so the swapped drawable keeps
            // the rectangle the old one was drawn in.
            val bounds = progressDrawable.bounds
            progressDrawable = if (ScreenUtils.isLandscape()) {
                ContextCompat.getDrawable(requireContext(), R.drawable.albums_seekbar_land_drawable)
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.albums_seekbar_drawable)
            }
            progressDrawable.bounds = bounds
        }
    }

    /**
     * Returns before any state changes when the SDK gives no time info for the path, showing a
     * short toast instead.
     */
    fun setupVideo(videoPath: String) {
        val videoInfo = SdkManager.sdk.getFileTime(videoPath) ?: run {
            ToastUtils.showShort(R.string.albums_fragment_file_error)
            return
        }
        actViewModel.isFirstLoad = true
        // A player from an earlier call is kept, so the callback is added only once.
        player = player ?: LocalPlaybackPlayer(videoPath).apply {
            addCallback(playerListener)
            viewModel.session = this
        }

        // Any earlier surface is detached and a new one is always built, so a repeated call never
        // leaves two surfaces in the frame.
        surfaceView?.let {
            binding.videoFrame.removeView(it)
            surfaceView = null
        }
        surfaceView = surfaceView ?: RSSurfaceView(requireContext(), null)

        surfaceView?.apply {
            // The player gets this surface's holder callbacks; touch and zoom handling are
            // attached to the same view.
            holder.addCallback(player)
            setOnTouchListener(TouchActionListener(0))
            zoomListener = VideoSurfaceListener(this@VideoPagerFragment)
        }

        val size = computeFitSize()
        surfaceView?.let {
            val layoutParams = FrameLayout.LayoutParams(size[0], size[1])
            layoutParams.gravity = Gravity.CENTER
            binding.videoFrame.addView(surfaceView, layoutParams)
        }
        // The SDK returns JSON text, which Gson turns into begin and end times.
        val videoFileInfo = Gson().fromJson(videoInfo, VideoFileTime::class.java) as VideoFileTime
        val timeRange = "${videoFileInfo.beginTime},${videoFileInfo.endTime},${videoFileInfo.beginTimeMillisecond},${videoFileInfo.endTimeMillisecond}"
        Log.d(VIEW_MODEL_TAG, timeRange)
        viewModel.baseTime = videoFileInfo.beginTimeMillisecond
        // Example: begin 0, end 3,725,000 ms gives 3725 s and 62 min, so hours 1, minutes 2,
        // seconds 5; the progress maximum becomes 37250.
        val duration = videoFileInfo.endTimeMillisecond - videoFileInfo.beginTimeMillisecond
        val totalSeconds = duration / 1000
        val totalMinutes = totalSeconds / 60
        // hours, minutes within the hour and remaining seconds of the clip
        val endTime = VideoPagerViewModel.formatTime((totalMinutes / 60).toInt(), (totalMinutes % 60).toInt(), (totalSeconds % 60).toInt())
        viewModel.progressState.value = 0
        // Progress is counted in tenths of a second, ten steps per second of clip.
        viewModel.progressValueState.value = (totalSeconds * 10).toInt()
        // The start label reads "00:00" and the title shows the total length.
        viewModel.getMarkText().value = "00:00"
        viewModel.titleTextState.value = endTime
        Log.d(VIEW_MODEL_TAG, "videoTimeTotal = $duration")
        Log.d(VIEW_MODEL_TAG, "Max progress is ${viewModel.progressValueState.value}")
        Log.d(VIEW_MODEL_TAG, "mSeekBarStartText = ${viewModel.getMarkText().value}")
        Log.d(VIEW_MODEL_TAG, "seekBarEndTime = ${viewModel.titleTextState.value}")
        viewModel.startTimer()
        // Playback begins with the pause and loading states set; onStopped clears both.
        if (surfaceView != null) {
            viewModel.pauseState.value = true
            viewModel.loadingState.value = true
        }
    }
}

/** Seeks the local clip to [time], the saved position of the page; a player without a handle stays put. */
private fun LocalPlaybackPlayer.doSeek(time: String) {
    if (playHandle != 0L) {
        SdkManager.sdk.seekByTime(playHandle, time)
    }
}
