/*
 * Lets the user mark a doorbell's detection zone as cells on a grid over a live preview, and
 * returns the chosen cells to the calling activity. onViewCreated starts a PreviewPlayer on a
 * surface and stacks a loading bar and an ActivityZoneView over it. It then seeds the view from
 * the repository's zone list and wires view-model flags to the view's draw, move, erase and clear
 * modes. Each edit reaches onChange, which writes the drawn cells into the view model's
 * committedState and recomputes whether anything changed. Leaving goes through handleBack or a
 * save result, and each exit puts the repository's zone list under ACTIVITY_ZONE_BACK_DATA and
 * finishes the activity.
 */
package com.module.fenvatec.alertdetection.motiondetection.doorbellzone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.manager.SharedHelpers
import com.google.gson.Gson
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.bean.MotionRectResponse
import com.module.fenvatec.databinding.FragmentDoorbellZoneBinding
import com.module.videoplayer.RSSurfaceView
import com.tencent.mars.xlog.Log
import com.obrora.uikit.areasetting.ActivityZoneView
import com.obrora.uikit.areasetting.ZoneMode
import app.bean.Event
import dialog.AlertDialogBuilder
import app.json.StreamKeyBuilder
import app.playback4.PreviewPlayer
import doorbell.zone.listeners.EraseModeObserver
import motiondetection.activityzone.ActivityZoneData
import motiondetection.activityzone.MotionRectUtils
import player.EmptyPlayerCallback
import java.util.concurrent.TimeUnit

class DoorbellZoneFragment : BaseFragment(), ActivityZoneView.OnChangeListener {

    private val actViewModel by activityViewModels<DoorbellZoneActViewModel>()
    /**
     * Built from the activity-scoped model's zoneData, which must be non-null when the view model
     * is first read in onCreateView, or the !! throws.
     */
    val viewModel by viewModels<DoorbellZoneViewModel> { ViewModelFactory(actViewModel.zoneData!!, this) }
    lateinit var mBinding: FragmentDoorbellZoneBinding
    lateinit var mPreviewPlayer: PreviewPlayer
    private var surfaceView: RSSurfaceView? = null
    /**
     * Set once the player reports its first frame; from then on, playing-state changes no longer
     * drive alarmEnabledFlag.
     */
    private var previewReady: Boolean = false

    /**
     * Spinner added over the video in onViewCreated; the alarmEnabledFlag and zoneEnabled
     * observers show and hide it.
     */
    var loadingBar: ProgressBar? = null

    /**
     * The zone view calls this after each edit, because the zoneRect observer registers the
     * fragment as its changeListener. Nothing happens without a zone view, or while committedState
     * is still null.
     */
    override fun onChange() {
        zoneView?.let { view ->
            // Debounced: write the drawn points back into the zone data and refresh the changed state
            SharedHelpers.runOnMainAfter(200L, TimeUnit.MILLISECONDS) { _ ->
                val model = viewModel
                val points = view.getActivityZoneData()
                val state = model.committedState
                if (state != null) {
                    val repository = model.repository
                    // Turns the drawn points into per-cell flags for the repository's grid, then
                    // into integers that replace committedState's list in place.
                    val zoneArray = MotionRectUtils.pointsToFlags(repository.columns, repository.rows, points)
                    val zones = state.list as MutableList<Int>
                    zones.clear()
                    zones.addAll(MotionRectUtils.toIntegerList(zoneArray))
                    // mutableLoading carries whether the edits differ, and the loading observer
                    // uses it to enable the top bar's end text.
                    model.mutableLoading.value = model.hasChanges()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_doorbell_zone, container, false)
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the timer SharedHelpers last recorded, if it is still live, and drops the
        // reference so that timer does not outlive the fragment.
        val timer = SharedHelpers.lastTimer
        if (timer != null && !timer.isDisposed) {
            timer.dispose()
            Log.i("RxTimerUtils", "====timer cancel======")
        }
        SharedHelpers.lastTimer = null
    }

    /**
     * Overlay on which cells are drawn; it is null until onViewCreated, so each use goes through a
     * safe call.
     */
    var zoneView: ActivityZoneView? = null

    private val previewCallback = object : EmptyPlayerCallback() {
        override fun onPlayingChanged(isPlaying: Boolean) {
            // Before the first frame, each playing-state change is copied into alarmEnabledFlag,
            // which toggles the loading bar.
            if (!previewReady) {
                viewModel.alarmEnabledFlag.value = isPlaying
            }
        }

        // The first frame enables the two tool buttons that onViewCreated disabled.
        override fun onFrameReady(previewing: Long) {
            previewReady = true
            mBinding.imageViewThree.isEnabled = true
            mBinding.imageViewOne.isEnabled = true
        }
    }

    /**
     * With unsaved changes it asks first: exit returns the repository's zone list at once, while
     * save calls saveZone and the zoneSaveResult observer finishes later. Without changes it
     * returns the list directly.
     */
    fun handleBack() {
        if (viewModel.hasChanges()) {
            AlertDialogBuilder(requireContext()).apply {
                create()
                setMessage(R.string.remote_setting_data_changed)
                setNegativeButton(R.string.remote_setting_exit, listener = {
                    val intent = Intent()
                    intent.putIntegerArrayListExtra(
                        "ACTIVITY_ZONE_BACK_DATA",
                        viewModel.repository.zoneList() as ArrayList<Int>?
                    )
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                })
                setPositiveButton(R.string.remote_setting_save, listener = {
                    viewModel.saveZone()
                })
                create()
                show()
            }
        } else {
            val intent = Intent()
            intent.putIntegerArrayListExtra(
                "ACTIVITY_ZONE_BACK_DATA",
                viewModel.repository.zoneList() as ArrayList<Int>?
            )
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val previewData = actViewModel.previewData
        val streamType = previewData.streamType
        // Only uid, did, KI, previewStream and the built key reach the player; the stream type is
        // only logged.
        Log.d("DoorbellZoneFragment", "Preview Stream Type is = $streamType")

        val host = previewData.uid
        val user = previewData.did
        val password = previewData.KI
        val streamKey = StreamKeyBuilder.buildStreamKey(
            1, actViewModel.deviceId, 0
        )
        val channel = previewData.channel

        mPreviewPlayer =
            PreviewPlayer(host, user, password, streamKey, 0, previewData.previewStream)
        mPreviewPlayer.addCallback(previewCallback)

        surfaceView = RSSurfaceView(requireContext(), null)
        val surfaceHolder = surfaceView!!.holder
        // The player is registered as the surface holder's callback, so it follows the surface
        // being created and destroyed.
        surfaceHolder.addCallback(mPreviewPlayer)

        // FrameLayout draws children in the order they are added: the video first, then the
        // loading bar, then the full-size zone view on top.
        mBinding.frameLayout.addView(surfaceView!!)

        loadingBar = ProgressBar(requireContext()).apply {
            indeterminateDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.shape_video_loading_progress)
        }
        mBinding.frameLayout.addView(loadingBar, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        })


        zoneView = ActivityZoneView(requireContext())
        mBinding.frameLayout.addView(
            zoneView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )


        with(viewModel) {
            repository.zoneList()?.let {
                val current = ActivityZoneData(it)
                // The Gson round trip gives committedState a list of its own, so onChange can
                // clear and refill it without touching the list the repository returned.
                committedState = Gson().fromJson(Gson().toJson(current), ActivityZoneData::class.java)
                val rctIntArray = MotionRectUtils.toIntArray(it)
                // toPointSet gets the column count and the total cell count; with 8 columns and 6
                // rows, that is 8 and 48.
                val rctPoint =
                    MotionRectUtils.toPointSet(
                        repository.columns,
                        repository.columns * repository.rows,
                        rctIntArray
                    )
                // Posting this seeds the zone view through the zoneRect observer below, which sets
                // the grid size, the cells and the change listener.
                mutableZoneRect.value =
                    Event(
                        MotionRectResponse(
                            repository.columns,
                            repository.rows,
                            rctPoint
                        )
                    )
            }
        }
        // The tools stay disabled until the first preview frame arrives.
        mBinding.imageViewThree.isEnabled = false
        mBinding.imageViewOne.isEnabled = false


        // Only true switches to drawing; false leaves the mode as it is.
        viewModel.lightEnabledFlag.observe(viewLifecycleOwner){
            zoneView?.apply {
                if (it) {
                    changeMode(ZoneMode.DRAW)
                }
            }
        }
        // The playing state until the first frame shows the loading bar (as the privacy zone's
        // player does); the zone stays shown to be drawn on.
        viewModel.alarmEnabledFlag.observe(viewLifecycleOwner) {
            loadingBar?.apply {
                visibility = if (it) {
                    View.VISIBLE
                } else {
                    (View.GONE)
                }
            }
        }
        viewModel.zoneRect.observe(viewLifecycleOwner, EventObserver {
            zoneView?.apply {
                columnCount = it.mbCol
                rowCount = it.mRow
                setActivityZoneData(it.selectPoint)
                // The fragment hears the view's changes (as MotionRectApplier sets it).
                changeListener = this@DoorbellZoneFragment
            }
        })
        // Any value, true or false, switches to move mode; the draw and clear observers below also
        // act on any value.
        viewModel.soundEnabledFlag.observe(viewLifecycleOwner) {
            zoneView?.changeMode(ZoneMode.MOVE)
        }

        viewModel.motionEnabledFlag.observe(viewLifecycleOwner) {
            zoneView?.changeMode(ZoneMode.DRAW)
        }

        viewModel.nightModeFlag.observe(viewLifecycleOwner) {
            // The middle tool toggles it: erase while on, draw again when off.
            zoneView?.changeMode(if (it) ZoneMode.ERASE else ZoneMode.DRAW)
        }
        // A second observer on the same flag, so both get each value.
        viewModel.nightModeFlag.observe(viewLifecycleOwner, EraseModeObserver(this)::invoke)

        viewModel.cameraEnabledFlag.observe(viewLifecycleOwner) {
            zoneView?.clear()
        }

        // When loading is true, the end text is enabled and white; otherwise it is disabled and
        // dark.
        viewModel.loading.observe(viewLifecycleOwner) {
            mBinding.topBar.apply {
                endText.isEnabled = it
                if (it) {
                    endText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                } else {
                    endText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_1A123C
                        )
                    )
                }
            }
        }

        // Shows the loading bar on true and hides it on false; the checks skip setting a
        // visibility the bar already has.
        viewModel.zoneEnabled.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                if (loadingBar?.isVisible == false) {
                    loadingBar?.isVisible = true
                }
            } else {
                if (loadingBar?.isVisible == true) {
                    loadingBar?.isVisible = false
                }
            }
        })
        // Reached after saveZone reports back; it returns the repository's zone list the same way
        // handleBack does.
        viewModel.zoneSaveResult.observe(viewLifecycleOwner, EventObserver {
            val intent = Intent()
            intent.putIntegerArrayListExtra(
                "ACTIVITY_ZONE_BACK_DATA",
                viewModel.repository.zoneList() as ArrayList<Int>?
            )
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        })
        // Back presses go through handleBack, so unsaved edits prompt before leaving.
        registerOnBackPressed { handleBack() }
    }

}
