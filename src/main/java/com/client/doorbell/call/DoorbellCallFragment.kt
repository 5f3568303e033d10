/*
 * Shows an incoming doorbell call, with a live preview, quick replies and hang-up and exit
 * controls. onViewCreated reuses the device's registered PreviewPlayer or creates one. It hands
 * the player to both view models, attaches it to the remote and local surfaces, and routes
 * LiveData results to handler objects that hold this fragment. onPause detaches the surface
 * callbacks and ripple animation, and onResume puts them back. The static answerCall builds the
 * FullDuplexTalk and stores it as the shared repository, which is where exitCall later finds it to
 * stop.
 */
package com.client.doorbell.call

import android.app.Activity
import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.processing.DispatchRunnable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.client.doorbell.DoorbellViewModel
import com.client.doorbell.R
import com.client.doorbell.adapter.SimpleReplyAdapter
import com.client.doorbell.databinding.DoorbellCallFragBinding
import com.client.doorbell.factory.ViewModelFactory
import com.module.base.BaseFragment
import com.module.base.EventObserver
import com.module.videoplayer.RSSurfaceView
import com.tencent.mars.xlog.Log
import app.doorbell.handlers.FragmentEventObserver
import app.doorbell.handlers.SplitFragmentEventObserver
import app.doorbell.handlers.PageEventObserver
import app.doorbell.handlers.IndexedObserver
import handlers.ModelCallback
import app.clicks.DoorbellPreviewStateSetter
import app.clicks.QuickReplyQueryObserver
import app.clicks.QuickReplySetObserver
import app.clicks.AnswerCallObserver
import app.clicks.HangupObserver
import app.clicks.RecordPermissionRequester
import app.clicks.CallStateChecker
import app.clicks.CircleOutlineProvider
import app.clicks.PreviewSurfaceListener
import app.clicks.ViewClickDispatcher
import app.playback4.PreviewPlayer
import app.playback4.PlayerRegistry
import app.talk.FullDuplexTalk
import app.json.StreamKeyBuilder
import app.stream.StreamSwitcher
import sellevia.ChannelRepository
import dialog.AlertDialogBuilder

class DoorbellCallFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DoorbellCallFragBinding
    /**
     * Scoped to the host activity, so every fragment of that activity shares this model and its
     * deviceInfo.
     */
    val viewModel by activityViewModels<DoorbellViewModel>()
    val TAG = "DoorbellCallFragment"
    /**
     * Created on first access; the factory calls requireContext(), so this must not be read before
     * the fragment is attached.
     */
    val callViewModel by viewModels<DoorbellCallViewModel> {
        ViewModelFactory(
            requireContext(),
            viewModel.callState,
            this
        )
    }

    val sessionHolder by lazy { StreamSwitcher() }
    /**
     * onResume reposts the ripple button's frame callback only while this is true, but onPause
     * removes it in every case.
     */
    var frameCallbackEnabled: Boolean = false
    lateinit var replyAdapter: SimpleReplyAdapter

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun answerCall(fragment: DoorbellCallFragment) {
            val doorbellViewModel = fragment.viewModel
            val callbackRef = ModelCallback(doorbellViewModel as DoorbellViewModel)
            val device = doorbellViewModel.deviceInfo
            val talk = FullDuplexTalk(
                device.deviceAlias,
                device.userId,
                device.deviceKey,
                StreamKeyBuilder.buildStreamKey(3, device.userName, 0),
                device.maxChannels,
                device.streamEncryptionJson,
                doorbellViewModel.deviceConfig.talkConfig,
                callbackRef
            )
            // Stored before starting so that exitCall's stopTalk reaches this same instance.
            doorbellViewModel.repository = talk
            // startTalk runs only while the handle is still 0L; opType is set to "answer" whether
            // it ran or not.
            if (talk.talkHandle == 0L) {
                talk.startTalk()
            }
            fragment.viewModel.opType.value = "answer"
        }
    }

    var stream: PreviewPlayer? = null
    var mainSurface: RSSurfaceView? = null
    var previewSurface: RSSurfaceView? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.doorbell_call_frag,
            container,
            false
        )
        // Ties layout data bindings to the view's lifecycle, so they stop when the view is
        // destroyed, not the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        binding.rippleButton.apply {
            // Stops the ripple animation; onResume can repost the same callback.
            Choreographer.getInstance().removeFrameCallback(mFrameCallback)
        }
        stream?.scheduleStop()
        // Removes the same two callbacks onResume adds, so a paused page gets no surface events.
        mainSurface?.holder?.removeCallback(stream?.secondSurfaceCallback)
        previewSurface?.holder?.removeCallback(stream)
    }

    override fun onResume() {
        super.onResume()
        stream?.let {
            mainSurface?.holder?.addCallback(it.secondSurfaceCallback)
            previewSurface?.holder?.addCallback(it)
        }
        if (frameCallbackEnabled) {
            binding.rippleButton.apply {
                invalidate()
                Choreographer.getInstance().postFrameCallback(mFrameCallback)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val deviceAlias = viewModel.deviceInfo.deviceAlias
        val channel = viewModel.deviceInfo.maxChannels
        // Runs on every start, overwriting the shared ChannelRepository values with a fixed
        // sequence of 2 and this device's alias and channel count.
        ChannelRepository.sequence = 2
        ChannelRepository.lastMessage = deviceAlias
        ChannelRepository.count = channel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated")
        binding.setViewModel(callViewModel)
        //初始化播放器
        if (stream == null) {
            val deviceAlias = viewModel.deviceInfo.deviceAlias
            // The lookup is by channel count and alias; on a miss, a new player gets the key
            // buildStreamKey(1, userId, 0) plus the literal settings below.
            stream = PlayerRegistry.findPlayer(viewModel.deviceInfo.maxChannels, deviceAlias)
            if (stream == null) {
                stream = PreviewPlayer(
                    viewModel.deviceInfo.userId,
                    viewModel.deviceInfo.deviceAlias,
                    viewModel.deviceInfo.deviceKey,
                    StreamKeyBuilder.buildStreamKey(
                        1,
                        viewModel.deviceInfo.userId,
                        0
                    ),
                    viewModel.deviceInfo.maxChannels,
                    "sub stream",
                    true,
                    false,
                    320
                )
            }

            // Both models now hold the same player, so state read through either refers to one
            // stream.
            callViewModel.player = stream

            viewModel.expandedStateLive.player = stream
            // Copy the player's current sound and stopped state into callViewModel before
            // binding, so a reused player's state is shown on this page.
            stream?.apply {
                callViewModel.setSoundEnabled(statusHolder.soundOn)
                if (!statusHolder.active) {
                    callViewModel.onPlaybackStopped(playHandle)
                }
                // Unlike the constructor's key, this one uses userName and maxChannels.
                msgId = StreamKeyBuilder.buildStreamKey(
                    1,
                    viewModel.deviceInfo.userName,
                    viewModel.deviceInfo.maxChannels
                )
                addCallback(callViewModel)
                // Hands the player a checker holding this fragment; registering it as
                // PlayerRegistry.previewPlayer makes it global.
                setStopCondition(CallStateChecker(this@DoorbellCallFragment))
                PlayerRegistry.previewPlayer = this
            }
        }
        // Surfaces are fetched once; later views keep using these references.
        if (mainSurface == null) {
            mainSurface = binding.remoteSurface
            previewSurface = binding.localSurface

            // Clips the remote surface to the outline that CircleOutlineProvider supplies.
            mainSurface!!.clipToOutline = true
            mainSurface!!.outlineProvider = CircleOutlineProvider()
        }

        //设置监听
        mainSurface!!.holder.addCallback(stream!!.secondSurfaceCallback)
        // The remote surface takes the player's secondSurfaceCallback, and the local one takes the
        // player itself as its callback.
        previewSurface!!.holder.addCallback(
            stream!!
        )

        val surfaceListener = PreviewSurfaceListener(this@DoorbellCallFragment)
        // View.post delays the runnable until the surface's message queue runs it, after
        // attachment.
        mainSurface!!.post(DispatchRunnable(
            3, this@DoorbellCallFragment))

        // Zoom gestures on the remote surface go to the listener, which holds this fragment.
        mainSurface!!.zoomListener = surfaceListener

        //显示设备状态
        val statusText = requireContext().getString(R.string.doorbell_calling)

        // Example: a device named "Front" shows as "Front " followed by the calling string.
        binding.statusText.text = "${viewModel.deviceInfo.deviceName + " " + statusText}"

        // Item clicks in the reply list reach callViewModel through the adapter.
        replyAdapter = SimpleReplyAdapter(
            R.layout.item_simple_reply,
            callViewModel
        )
        binding.quickReplyList.setAdapter(replyAdapter)
        binding.quickReplyList.cancel.setOnClickListener(
            // Cancel closes the quick reply list again.
            { callViewModel.onQuickReplyClick(it) }
        )
        // The settings button is hidden, but it still gets a click dispatcher with index 0.
        binding.quickReplyList.settingBtn.visibility = View.GONE
        binding.quickReplyList.settingBtn.setOnClickListener(
            ViewClickDispatcher(
                this@DoorbellCallFragment,
                0
            )
        )

        // Each observer uses viewLifecycleOwner, so it is dropped when the view is destroyed. Each
        // wrapper pairs an index with a handler that holds this fragment.
        viewModel.previewState().observe(viewLifecycleOwner, FragmentEventObserver(
            2,
            DoorbellPreviewStateSetter(this@DoorbellCallFragment)
        ))

        callViewModel.repository.quickReplyRepo.value.queryResult.observe(
            viewLifecycleOwner,
            SplitFragmentEventObserver(
                2,
                QuickReplyQueryObserver(this@DoorbellCallFragment)
            )
        )

        callViewModel.repository.quickReplyRepo.value.setResult.observe(
            viewLifecycleOwner,
            PageEventObserver(
                3,
                QuickReplySetObserver(this@DoorbellCallFragment)
            )
        )

        // Answer results from the call repository go to AnswerCallObserver.
        callViewModel.repository.callRepo.value.answerResult.observe(
            viewLifecycleOwner,
            IndexedObserver(
                3,
                AnswerCallObserver(
                    this@DoorbellCallFragment
                )
            )
        )

        // navigateEventLive is handled by HangupObserver.
        callViewModel.navigateEventLive.observe(
            viewLifecycleOwner,
            EventObserver(
                HangupObserver(
                    this@DoorbellCallFragment
                )
            )
        )

        // hangUpEventLive is handled by RecordPermissionRequester.
        callViewModel.hangUpEventLive.observe(viewLifecycleOwner, EventObserver(RecordPermissionRequester(
            this@DoorbellCallFragment)))

        val context = requireContext()
        val id = R.drawable.ic_doorbell
        val imageView = binding.imageView
        //页面已销毁时不加载图片
        val target: Any = context
        var canLoad = true
        // The image is skipped when the context is an Activity that is already destroyed.
        if (target is Activity) {
            canLoad = !target.isDestroyed
        } else if (target is Fragment) {
            if (target.activity == null || target.requireActivity().isDestroyed) {
                canLoad = false
            }
        }
        if (canLoad) {
            // Loads the bell drawable center-cropped, then circle-cropped, into imageView.
            Glide.with(context).load(id).centerCrop().circleCrop().into(imageView)
        }

        // The same runnable type with index 3 is also queued on the remote surface here.
        binding.remoteSurface.post(
            DispatchRunnable(
                3,
                this@DoorbellCallFragment
            )
        )

        // The hang-up button tells the doorbell (answer_call off ends its ring); its reply closes
        // the call (AnswerCallObserver).
        binding.root.findViewById<View>(R.id.hang_up_tv).setOnClickListener {
            // The call is marked ended before the request goes out.
            callViewModel.callState.isEnded = true
            callViewModel.repository.answerCall.answerCall(callViewModel.repository.did, true)
        }

        // Back asks for confirmation instead of leaving right away. Cancel only dismisses, since
        // its listener is null, and confirm runs exitCall.
        handleOnBackPressed {
            val dialogContext = requireContext()
            val builder = AlertDialogBuilder(dialogContext)
            builder.create()
            builder.setMessage(R.string.doorbell_exit_call_tip)
            builder.setNegativeButton(R.string.dialog_cancel_text, null)
            builder.setPositiveButton(
                R.string.dialog_confirm_text,
                { exitCall() }
            )
            builder.show()
        }
    }
    fun exitCall() {
        // A null repository skips stopTalk, but the activity still finishes.
        viewModel.repository?.stopTalk(true)
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The call page's model, as the shared click dispatchers name it. */
    val doorbellViewModel: DoorbellCallViewModel
        get() = callViewModel

    /** The doorbell's shared model, as the shared click dispatchers name it. */
    val sharedViewModel: DoorbellViewModel
        get() = viewModel

    /** The doorbell stopped calling before the tap: the page closes. */
    fun sync18State() {
        // Sets the shared flag on the activity-scoped model rather than finishing the activity
        // directly.
        viewModel.shouldFinish.value = true
    }
}
