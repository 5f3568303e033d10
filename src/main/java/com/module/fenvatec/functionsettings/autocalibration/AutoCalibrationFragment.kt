/*
 * Shows a live device preview beside an auto-calibration button. Preview parameters come from the
 * activity-scoped view model. The fragment-scoped AutoCalibrationViewModel is built by a factory
 * around that same repository, so both see the did the activity set. Repository preview states
 * drive the loading and error views, while player frame callbacks enable the button once video
 * appears. The player is created in onViewCreated and registered as the surface holder's callback.
 */
package com.module.fenvatec.functionsettings.autocalibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.databinding.FragmentAutoCalibrationBinding
import com.module.videoplayer.RSSurfaceView
import com.tencent.mars.xlog.Log
import app.json.StreamKeyBuilder
import app.playback4.PreviewPlayer
import player.EmptyPlayerCallback

class AutoCalibrationFragment : BaseFragment() {
    lateinit var mBinding: FragmentAutoCalibrationBinding
    private lateinit var mPreviewPlayer: PreviewPlayer
    /**
     * Set when the first frame arrives; after that, error states and playing changes no longer
     * show the error or disable the button.
     */
    private var previewReady = false

    private val actViewModel: AutoCalibrationActViewModel by activityViewModels()

    /**
     * The factory receives the activity's repository, so this view model and the activity share
     * one repository instance.
     */
    val viewModel: AutoCalibrationViewModel by viewModels(factoryProducer = {
        AutoCalibrationViewModelFactory(
            actViewModel.repository, this
        )
    })

    private var surfaceView: RSSurfaceView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAutoCalibrationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.appBar.startIcon.setOnClickListener {
            requireActivity().onBackPressed()
        }
        mBinding.appBar.titleText.setText(R.string.remote_setting_auto_calibration)
        // This replaces the view model's default "CH1" with the channel from the shared preview
        // data.
        viewModel.channelName = actViewModel.previewData.channel
        mBinding.btnAutoCalibration.setOnClickListener {

            // Each click starts a new subscription; both the result and any error are only logged.
            viewModel.repository.deviceAutoCalibration().subscribe({
                Log.d(
                    "AutoCalibrationFragment","deviceAutoCalibration: ${viewModel.repository.did} onNext: $it"
                )
            }, {
                Log.d(
                    "AutoCalibrationFragment","deviceAutoCalibration: ${viewModel.repository.did} onError: $it"
                )
            })
        }

        // Posted so the container has its measured width. For example, a 1080 px wide container
        // gives a 607 px high frame, because 1080*9/16 uses integer division.
        mBinding.autoCalibrationVideoCl.post {
            // Gives the video frame a 16:9 height for the container's width
            val layoutParams = mBinding.autoCalibrationVideoFl.layoutParams
            layoutParams.height = mBinding.autoCalibrationVideoCl.width * 9 / 16
            mBinding.autoCalibrationVideoFl.layoutParams = layoutParams
        }
        // START shows the spinner. Error swaps the loading views for the error text, but only
        // before the first frame. Success hides the loading and error views and leaves the spinner
        // to the frame callback.
        viewModel.repository.previewLiveData.observe(viewLifecycleOwner, { stateData ->
            if (stateData.state == State.START) {
                mBinding.loadingProgress.visibility = View.VISIBLE
            } else if (stateData.state == State.Error) {
                if (!previewReady) {
                    mBinding.loadingProgress.visibility = View.GONE
                    mBinding.autoCalibrationLoading.visibility = View.GONE
                    mBinding.autoCalibrationError.visibility = View.VISIBLE
                    mBinding.autoCalibrationError.text = stateData.data
                }
            } else if (stateData.state == State.Success) {
                mBinding.autoCalibrationLoading.visibility = View.GONE
                mBinding.autoCalibrationError.visibility = View.GONE
            }
        })

        val previewStream = actViewModel.previewData.previewStream
        Log.d("AutoCalibrationFragment", "Preview Stream Type is = $previewStream")
        // The stream key uses the account cloud id held by the activity view model, not the
        // cloudId copied into previewData.
        val streamKey = StreamKeyBuilder.buildStreamKey(1, actViewModel.cloudId, 0)
        mPreviewPlayer = PreviewPlayer(
            actViewModel.previewData.uid,
            actViewModel.previewData.did,
            actViewModel.previewData.ki,
            streamKey,
            actViewModel.previewData.channelNo,
            previewStream
        )

        mPreviewPlayer.setPlayerCallback(previewCallback)
        // The null check keeps one surface per fragment instance. Index 0 makes it the first
        // child, so it sits beneath the frame's other children.
        if (surfaceView == null) {
            surfaceView = RSSurfaceView(requireContext(), null)
            surfaceView!!.holder.addCallback(mPreviewPlayer)
            mBinding.autoCalibrationVideoFl.addView(surfaceView, 0)
        }
    }

    private val previewCallback: EmptyPlayerCallback = object : EmptyPlayerCallback() {
        // The calibration button is enabled only after video has actually rendered a frame.
        override fun onFrameReady(timestamp: Long) {
            previewReady = true
            mBinding.loadingProgress.visibility = View.GONE
            mBinding.btnAutoCalibration.isEnabled = true
        }

        // Before the first frame, any playing change shows the spinner and keeps the button
        // disabled, whatever the show value is.
        override fun onPlayingChanged(show: Boolean) {
            if (!previewReady) {
                mBinding.loadingProgress.visibility = View.VISIBLE
                mBinding.btnAutoCalibration.isEnabled = false
            }
        }
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }

}
