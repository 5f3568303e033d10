/*
 * Shows a live camera preview with a grid overlay on top, where the user picks which grid cells
 * form the motion zone. onViewCreated builds the player, its surface, a loading spinner and the
 * ActivityZoneView inside one frame. It copies the repository's current cells into the view
 * model's pendingRect and ties the view-model flags to handlers. Edits in the overlay come back
 * through onChange, which rewrites pendingRect and updates changedFlag. handleBack either asks
 * whether to save or discard changes, or hands the stored cells back to the calling activity.
 */
package com.module.fenvatec.alertdetection.motiondetection.activityzone

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.manager.SharedHelpers
import com.google.gson.Gson
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.bean.MotionRectResponse
import com.module.fenvatec.databinding.FragmentActivityZoneBinding
import com.module.videoplayer.RSSurfaceView
import com.tencent.mars.xlog.Log
import com.obrora.uikit.areasetting.ActivityZoneView
import dialog.AlertDialogBuilder
import app.bean.Event
import player.EmptyPlayerCallback
import app.playback4.PreviewPlayer
import com.blankj.utilcode.util.ScreenUtils
import app.json.StreamKeyBuilder.buildStreamKey
import util.RatioUtils
import motiondetection.activityzone.ActivityZoneData
import motiondetection.activityzone.ClearAreaHandler
import motiondetection.activityzone.MotionRectUtils
import motiondetection.activityzone.SaveResultHandler
import java.util.concurrent.TimeUnit

/**
 * Acts as the overlay's OnChangeListener: onDrawRect registers this fragment as the view's
 * changeListener, so onChange runs after grid edits.
 */
class ActivityZoneFragment : BaseFragment(), ActivityZoneView.OnChangeListener {

    lateinit var mBinding: FragmentActivityZoneBinding
    val actViewModel by activityViewModels<ActivityZoneActViewModel>()
    /**
     * The factory passes in the activity-scoped zoneState, so this fragment's view model shares
     * that state with actViewModel.
     */
    val viewModel by viewModels<ActivityZoneViewModel> {
        ViewModelFactory(actViewModel.zoneState, this)
    }
    var activityZoneView : ActivityZoneView ?= null
    var previewStarted = false
    var previewSurface : RSSurfaceView?= null
    /**
     * Until the first frame arrives, each playing-state change is written to resetFlag, whose
     * observer calls updatePreviewView. Once previewStarted is true, later changes are ignored.
     * onFrameReady turns on the two buttons that onViewCreated disables.
     */
    private val previewListener = object : EmptyPlayerCallback(){
        override fun onPlayingChanged(on: Boolean) {
            if (!previewStarted)
                viewModel.resetFlag.value.value = on
        }

        override fun onFrameReady(delay: Long) {
            previewStarted = true
            mBinding.middleImage.isEnabled  = true
            mBinding.startImage.isEnabled = true
        }
    }
    /**
     * Assigned in onViewCreated; updatePreviewView and the surface holder callback both rely on
     * it.
     */
    private lateinit var mPreviewPlayer: PreviewPlayer
    var loadingBar: ProgressBar?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_zone,container,false)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val streamType = actViewModel.previewInfo.streamType
        Log.d("ActivityZoneFragment","Preview Stream Type is = $streamType")
        val host = actViewModel.previewInfo.uid
        val channel = actViewModel.previewInfo.channel
        val user = actViewModel.previewInfo.did
        val pwd = actViewModel.previewInfo.KI
        // The player is created and registered as the surface holder's callback before the surface
        // is added, so it receives that surface's lifecycle events.
        mPreviewPlayer = PreviewPlayer(
            host,user,pwd,buildStreamKey(1, actViewModel.deviceId, 0),
            0,
            actViewModel.previewInfo.previewStream
        )
        mPreviewPlayer.addCallback(previewListener)
        previewSurface = RSSurfaceView(requireContext(), null)
        previewSurface?.holder?.addCallback(mPreviewPlayer)
        // Children are added as surface, spinner, then zone view. FrameLayout draws later children
        // on top, so the overlay sits above the video. Surface and overlay use the same
        // previewSize, which keeps the grid cells aligned with the picture.
        var lp = FrameLayout.LayoutParams(previewSize[0],previewSize[1])
        lp.gravity = Gravity.CENTER
        previewSurface?.let { sv-> mBinding.videoFrame.addView(sv,lp) }
        loadingBar = ProgressBar(requireContext()).apply {
            this.indeterminateDrawable = ContextCompat
                .getDrawable(requireContext(),R.drawable.shape_video_loading_progress)
        }
        lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER
        mBinding.videoFrame.addView(loadingBar,lp)
        activityZoneView = ActivityZoneView(requireContext())
        lp = FrameLayout.LayoutParams(previewSize[0],previewSize[1])
        lp.gravity = Gravity.CENTER
        mBinding.videoFrame.addView(activityZoneView,lp)

        // If currentMotionRect returns null, pendingRect stays unset and nothing is posted. The
        // overlay then stays empty, and onChange skips its update.
        viewModel.repository.currentMotionRect()?.let {rects->
            // Deep copy through JSON so the pending edits don't share the list
            viewModel.pendingRect = Gson().fromJson(
                Gson().toJson(ActivityZoneData(rects)),
                ActivityZoneData::class.java) as ActivityZoneData
            val array = MotionRectUtils.toIntArray(rects)
            // The second argument is the total cell count, for example 4 rows × 6 columns = 24
            // cells.
            val points = MotionRectUtils.toPointSet(
                viewModel.repository.gridColumns,
                viewModel.repository.gridRows * viewModel.repository.gridColumns,
                array
            )
            // The response is wrapped in an Event so EventObserver hands it to onDrawRect only
            // once.
            viewModel.rectResult.value = Event(
                MotionRectResponse(
                viewModel.repository.gridColumns,
                viewModel.repository.gridRows,
                points)
            )
        }

        // Both buttons stay disabled until the preview listener's onFrameReady reports the first
        // frame.
        mBinding.middleImage.isEnabled = false
        mBinding.startImage.isEnabled = false
        viewModel.resetFlag.value.observe(viewLifecycleOwner){ updatePreviewView(it)}
        viewModel.rectResultLive.observe(viewLifecycleOwner, EventObserver { rectResponse: MotionRectResponse ->
            rectResponse.let { response-> onDrawRect(response) }
        })
        viewModel.pendingFlag.value.observe(viewLifecycleOwner){ handleBack() }
        viewModel.rectFlag.value.observe(viewLifecycleOwner){ onChange() }
        viewModel.editFlag.value.observe(viewLifecycleOwner){ deleting ->
            motiondetection.activityzone.EraseModeHandler(this)(deleting)
        }
        // ClearAreaHandler is always invoked with true, whatever value the flag emits.
        viewModel.overwriteFlag.value.observe(viewLifecycleOwner){
            ClearAreaHandler(this)(true)
        }

        // changedFlag is set in onChange; flushing the bindings here updates bound views
        // immediately.
        viewModel.changedFlagLive.observe(viewLifecycleOwner){
            mBinding.executePendingBindings()
        }
        // true requests landscape and false requests portrait.
        viewModel.selectFlag.value.observe(viewLifecycleOwner) { orientation ->
            requireActivity().requestedOrientation = if (orientation)
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        viewModel.loadEventLive.observe(viewLifecycleOwner, EventObserver { loading: Boolean ->
            loadingBar?.visibility = if (loading) View.VISIBLE else View.GONE
        })

        viewModel.saveEventLive.observe(viewLifecycleOwner, EventObserver(SaveResultHandler(this)))

        // The system back press and pendingFlag both lead to handleBack.
        registerOnBackPressed { handleBack() }
    }

    override fun onChange() {
        activityZoneView?.let { view ->
            // Wait 200 ms, then copy the drawn zone into the pending data
            SharedHelpers.runOnMainAfter(200L, TimeUnit.MILLISECONDS) {
                val model = viewModel
                val points = view.getActivityZoneData()
                model.pendingRect?.let { pending ->
                    val repository = model.repository
                    // The pending list is cleared and refilled in place rather than replaced, so
                    // anything holding pending.list sees the new cells.
                    val array = MotionRectUtils.pointsToFlags(repository.gridColumns, repository.gridRows, points)
                    (pending.list as MutableList<Int>).clear()
                    (pending.list as MutableList<Int>).addAll(MotionRectUtils.toIntegerList(array))
                    // hasRectChanged compares against the stored cells; the result feeds
                    // changedFlagLive and the choice made in handleBack.
                    model.changedFlag.value = model.hasRectChanged()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Whatever SharedHelpers.lastTimer still holds is disposed at most once, then the field is cleared.
        SharedHelpers.lastTimer?.apply {
            if (!isDisposed){
                dispose()
                Log.i("RxTimerUtils","====timer cancel======")
            }
        }
        SharedHelpers.lastTimer = null
    }

    /**
     * Applies the same sizing rule as previewSize to both the surface and the overlay, so they
     * stay the same size after rotation. Landscape fills the parent. Portrait keeps full width and
     * takes its height from safeDivide(1.7778f, screen width).
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        previewSurface?.let { sv->
            val layoutParams = sv.layoutParams
            if (ScreenUtils.isLandscape()){
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }else{
                layoutParams.height = RatioUtils.safeDivide(1.7778f, ScreenUtils.getScreenWidth())
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        activityZoneView?.let { sv->
            val layoutParams = sv.layoutParams
            if (ScreenUtils.isLandscape()){
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            }else{
                layoutParams.height = RatioUtils.safeDivide(1.7778f, ScreenUtils.getScreenWidth())
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

    }

    /**
     * The updates are posted so they run on the overlay's message queue. Column and row counts are
     * set before the points, so the points map onto the new grid.
     */
    private fun onDrawRect(repo: MotionRectResponse){
        repo.run {
            Log.i("ActivityZoneFragment","[onDrawRect] columns : $mbCol , rows : $mRow")
            Log.i("ActivityZoneFragment","[onDrawRect] rects Size : ${selectPoint.size}")
            activityZoneView?.post {
                activityZoneView?.run {
                    columnCount = mbCol
                    rowCount = mRow
                    setActivityZoneData(selectPoint)
                    // The fragment hears the view's changes (as MotionResponseHandler sets it).
                    changeListener = this@ActivityZoneFragment
                }
            }
        }
    }

    /**
     * The spinner is shown before both play and stop; in this file only loadEventLive hides it
     * again.
     */
    private fun updatePreviewView(play: Boolean){
        loadingBar?.visibility = View.VISIBLE
        mBinding.videoFrame.post {
          if (play) mPreviewPlayer.play() else mPreviewPlayer.stop()
        }
    }

    /**
     * With unsaved changes, a dialog offers two buttons: exit closes the activity without saving,
     * and save calls saveMotionRect, whose result reaches SaveResultHandler through saveEventLive.
     * Otherwise the stored cells are returned with RESULT_OK under "ACTIVITY_ZONE_BACK_DATA". The
     * cast requires currentMotionRect to return an ArrayList or null.
     */
    fun handleBack(){
        if (viewModel.hasRectChanged()){
            AlertDialogBuilder(requireContext())
                .apply {
                    hideTitle()
                    setMessage(R.string.remote_setting_data_changed)
                    setNegativeButton(R.string.remote_setting_exit){
                        requireActivity().finish()
                    }
                    setPositiveButton(R.string.remote_setting_save){
                        viewModel.saveMotionRect()
                    }
                    create()
                    show()
                }
        }else{
            requireActivity().setResult(
                Activity.RESULT_OK,Intent().putIntegerArrayListExtra(
                    "ACTIVITY_ZONE_BACK_DATA",
                    viewModel.repository.currentMotionRect() as ArrayList<Int>?
                )
            )
            requireActivity().finish()
        }
    }

    /**
     * Recomputed on every read, so it follows the current orientation. Index 0 is the width and
     * index 1 is the height.
     */
    val previewSize get() = arrayOf(
        ViewGroup.LayoutParams.MATCH_PARENT,if (ScreenUtils.isLandscape()) ViewGroup.LayoutParams.MATCH_PARENT else RatioUtils.safeDivide(1.7778f, ScreenUtils.getScreenWidth())
    )

    companion object{
        const val DEFAULT_FLAG = 0
    }

}
