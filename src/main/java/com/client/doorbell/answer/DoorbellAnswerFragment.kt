package com.client.doorbell.answer

import app.ui.bridge.QuickReplyLoadHandler
import app.ui.bridge.QuickReplySendHandler
import com.module.base.EventObserver
import com.client.doorbell.adapter.SimpleReplyAdapter
import com.client.doorbell.adapter.VoiceAdapter
import app.playback4.PlayerRegistry
import app.doorbell.video.VideoSizeUtil
import app.stream.StreamSwitcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.bridge.OverlayModeChangeHandler
import app.ui.bridge.PreviewFlagSetter
import app.ui.bridge.VideoLayoutVisibilityAction
import com.client.doorbell.DoorbellViewModel
import com.client.doorbell.R
import com.client.doorbell.call.DoorbellCallViewModel
import com.client.doorbell.databinding.DoorbellAnswerFragBinding
import com.client.doorbell.factory.ViewModelFactory
import com.module.base.BaseFragment
import repository.DoorbellRepository

/**
 * The answered doorbell call: live video, call timer, voice changer, quick replies and hang up.
 */
class DoorbellAnswerFragment : BaseFragment() {

    lateinit var binding: DoorbellAnswerFragBinding

    /** The call timer's base at the answer (SystemClock.elapsedRealtime), 0 before. */
    private var callStart = 0L

    val doorbellViewModel by activityViewModels<DoorbellViewModel>()

    private val answerViewModel by viewModels<DoorbellAnswerViewModel> {
        ViewModelFactory(requireContext(), doorbellViewModel.callState, this)
    }

    private val callViewModel by activityViewModels<DoorbellCallViewModel> {
        ViewModelFactory(requireContext(), doorbellViewModel.callState, requireActivity())
    }

    fun getPreviewViewModel(): DoorbellAnswerViewModel = answerViewModel

    fun previewViewModel(): DoorbellAnswerViewModel = answerViewModel

    @JvmName("callModel")
    fun getCallViewModel(): DoorbellCallViewModel = callViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.doorbell_answer_frag, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(answerViewModel)
        binding.setListener(answerViewModel)
        // The call timer runs while muteStateLive holds (the binding's TalkBindingAdapters.setTimerRunning): from the answer on
        answerViewModel.muteStateLive.value = true
        // The timer's adapter starts it from zero at each bind of that true (a view made again, back
        // from the quick reply settings): the call's first start is kept and given back.
        binding.addOnRebindCallback(object : androidx.databinding.OnRebindCallback<DoorbellAnswerFragBinding>() {
            override fun onBound(binding: DoorbellAnswerFragBinding) {
                if (callStart == 0L) callStart = binding.callTimer.base else binding.callTimer.base = callStart
            }
        })
        doorbellViewModel.displayMode.observe(viewLifecycleOwner) { OverlayModeChangeHandler(this).invoke(it) }
        doorbellViewModel.online.observe(viewLifecycleOwner) { PreviewFlagSetter(this).invoke(it) }
        // The action sets isFullScreen itself, so it is applied once here rather than observing it.
        VideoLayoutVisibilityAction(this).invoke(callViewModel.isFullScreen.value == true)
        doorbellViewModel.shouldFinish.observe(viewLifecycleOwner) { if (it) finishCall() }
        answerViewModel.hangUpEvent.observe(viewLifecycleOwner, EventObserver<Unit> { finishCall() })
        // The voice changer lists its voices; a picked one goes to the doorbell through the call's talk.
        binding.voiceList.setAdapter(VoiceAdapter(R.layout.item_voice, answerViewModel.voiceItems.value?.toMutableList(), answerViewModel, viewLifecycleOwner))
        answerViewModel.callManager = doorbellViewModel.repository
        // The ring's stream (the call page's player) plays on in the answered call's video, its
        // second window (card_video) collapsed as on the live page; this page now hears its start
        // (the sound opens) and stops it only once it is gone, as the call page did.
        answerViewModel.player = PlayerRegistry.previewPlayer?.also {
            it.addCallback(answerViewModel)
            it.setStopCondition { !isAdded || activity?.isFinishing != false }
            videoView.holder.addCallback(it.secondSurfaceCallback)
            binding.includeVideoLayout.surfaceSub.holder.addCallback(it)
        }
        VideoSizeUtil.resetCard(binding.includeVideoLayout.cardVideo)
        // The quick replies of the answered call: loaded once, listed by the quick reply panel,
        // and a tap on one sends it to the door.
        val replies = callViewModel.repository.quickReplyRepo.value
        // A view made again (back from the quick reply settings) lists them too.
        binding.quickReplyList.setAdapter(simpleReplyAdapter)
        replies.queryResult.observe(viewLifecycleOwner) { QuickReplyLoadHandler(this).invoke(it) }
        replies.setResult.observe(viewLifecycleOwner) { QuickReplySendHandler(this).invoke(it) }
        if (replies.queryResult.value == null) callViewModel.onQuickReplyClick(binding.quickReplyList)
        // The quick reply panel's settings button opens the quick reply settings over the call;
        // their back button returns to it.
        binding.quickReplyList.settingBtn.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(R.id.frame_content, com.client.doorbell.setting.QuickReplySettingFragment())
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Sizes the video for the current mode: full screen fills the screen, otherwise 16:9 at the
     * screen width.
     */
    fun adjustVideoLayout() {
        val video = binding.includeVideoLayout.videoContent
        val params = video.layoutParams
        params.height = if (getCallViewModel().isFullScreen.value == true) ViewGroup.LayoutParams.MATCH_PARENT
        else (resources.displayMetrics.widthPixels * 9 / 16)
        video.layoutParams = params
    }

    /** Shows the tool icons in the overlay or normal style. */
    fun refreshOverlayViews() {
        binding.invalidateAll()
    }

    /** Ends the call: the talk stops and the screen closes. */
    fun finishCall() {
        callViewModel.callState.isEnded = true
        doorbellViewModel.repository?.stopTalk(true)
        activity?.finish()
    }

    override fun onDestroyView() {
        binding.callTimer.stop()
        super.onDestroyView()
    }

    companion object {
        /** Reloads the quick reply list of the answered doorbell. */
        @JvmStatic
        fun refresh(fragment: DoorbellAnswerFragment) {
            fragment.answerViewModel.voiceList.value = DoorbellRepository.loadVoices()
        }
    }

    /** The doorbell's shared model, as the shared click dispatchers name it. */
    val sharedViewModel: DoorbellViewModel
        get() = doorbellViewModel

    /** The call ended before the tap: the page closes. */
    fun sync18State() = finishCall()

    /** The main video surface of the answered call. */
    val videoView get() = binding.includeVideoLayout.surfaceMain

    val previewPlayer get() = answerViewModel.player

    val streamSwitcherLazy = lazy { StreamSwitcher() }

    /** The doorbell's shared model, as the click dispatchers name it. */
    val viewModel: DoorbellViewModel
        get() = doorbellViewModel

    /** The doorbell's shared model, whose split player names the channel of the quick replies. */
    fun liveViewModel(): DoorbellViewModel = doorbellViewModel

    /** The quick replies of the answered call; a tap sends the reply through the call model. */
    val simpleReplyAdapter by lazy {
        SimpleReplyAdapter(R.layout.item_simple_reply, callViewModel).also { binding.quickReplyList.setAdapter(it) }
    }
}
