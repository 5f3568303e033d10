/*
 * Runs a device voice-talk screen that a router opens by path and that fills its arguments from
 * the route extras. In onViewCreated it reads those arguments, builds a TalkSession that reports
 * back through talkListener, and binds a HalfDuplexViewModel to the half-duplex panel. The
 * listener callbacks switch between the half-duplex panel, the full-duplex panel with its sound
 * wave, and the failure views, and post EventBus events that open or close live sound and talk.
 * For doorbell devices it also builds three voice-change items, and picking one goes through
 * selectVoice to the full-duplex talk. The binding must exist before any callback arrives, and
 * injection must run before the arguments are read.
 */
package com.module.basicfunction.talk

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talk.TalkPermissionCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.talk.MicSettingsClickAction
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.permissionx.guolindev.PermissionX
import com.module.base.BaseFragment
import com.module.basicfunction.R
import com.module.basicfunction.databinding.TalkFragmentBinding
import com.module.basicfunction.talk.adapter.VoiceAdapter
import com.module.basicfunction.utils.AudioUtil
import com.tencent.mars.xlog.Log
import com.obrora.uikit.wave.SoundWaveView
import app.talk.DelayedTalkRunnable
import app.talk.NotNowClickAction
import app.talk.ResetVoiceFlagAction
import app.talk.StickyVoiceRegistrar
import app.talk.TalkSession
import app.talk.TalkStateRegistrar
import app.talk.VoiceDialog
import app.device.util.DeviceTypeUtils
import app.request.AppUtils
import app.json.StreamKeyBuilder
import app.voice.VoiceItem
import sellevia.EventBus
import dialog.AlertDialogBuilder
import com.alibaba.android.arouter.launcher.ARouter
import app.talk.listener.TalkListener
import app.listener.VoiceItemListener
import com.blankj.utilcode.util.ScreenUtils
import util.ThemeResources

@Route(path = "/talk/talk")
class TalkFragment : BaseFragment() {

    /**
     * Chooses the layout that onTalkClosed restores: true shows the half-duplex panel, false shows
     * the full-duplex panel and starts its wave animation.
     */
    @JvmField
    @Autowired(name = "isHalfTalkType")
    var halfTalkType: Boolean = true

    @JvmField
    @Autowired(name = "did")
    var deviceId: String = ""

    @JvmField
    @Autowired(name = "cloudId")
    var cloudId: String = ""

    @JvmField
    @Autowired(name = "KI")
    var keyInfo: String = ""

    @JvmField
    @Autowired(name = "uid")
    var userId: String = ""

    @JvmField
    @Autowired(name = "channelNo")
    var channelNo: Int = 0

    @JvmField
    @Autowired(name = "channel")
    var channel: String = "CH1"

    @JvmField
    @Autowired(name = "devStreamEncrypt")
    var devStreamEncrypt: String = ""

    @JvmField
    @Autowired(name = "chnStreamEncrypt")
    var chnStreamEncrypt: String = ""

    @JvmField
    @Autowired(name = "appUuid")
    var appUuid: String = ""

    @JvmField
    @Autowired(name = "deviceType")
    var deviceType: String = ""

    /**
     * When false, selectVoice accepts a choice without asking the device to change voice, and
     * doorbell setup opens the voice list at once.
     */
    @JvmField
    @Autowired(name = "startTalk")
    var startTalk: Boolean = true

    /**
     * Marks which of "normal", "old_uncle" or "little_girl" starts out selected, and is replaced
     * by each accepted selection, which is then posted on "talk_doorbell_voice_mode".
     */
    @JvmField
    @Autowired(name = "voiceMode")
    var voiceMode: String = "normal"

    /**
     * Assigned in onCreateView; any listener callback or click that arrives before then throws.
     */
    lateinit var binding: TalkFragmentBinding

    /**
     * Assigned in onViewCreated; onResetVoice reads it, so that callback must not arrive earlier.
     */
    lateinit var halfDuplexViewModel: HalfDuplexViewModel

    var talkController: TalkSession? = null

    /**
     * Set true by onTalkStarted and onLiveStarted, and false by onTalkStopped and
     * onLiveTalkClosed.
     */
    var isTalking = false

    private var voiceDialog: VoiceDialog? = null
    private var voiceAdapter: VoiceAdapter? = null

    /**
     * Holds the item list that the adapter, selectVoice and the click listener all work on; filled
     * only for doorbells.
     */
    val voiceItems: MutableList<VoiceItem> by lazy {
        ArrayList<VoiceItem>()
    }

    /**
     * Stops onMicPermissionNeeded from stacking dialogs; onPause sets it back to false so the
     * prompt can appear again after resume.
     */
    var permissionDialogShown = false

    private var permissionDialog: AlertDialogBuilder? = null


    var isDoorbell = false

    /**
     * Set from the NVR check; when true, the session is made inactive and full-duplex deviceMode
     * is turned off.
     */
    private var isDoorbellOnly = false

    /**
     * Lazy because requireContext needs an attached fragment; first touched when it is added as a
     * lifecycle observer at the end of onViewCreated.
     */
    private val audioUtil by lazy {
        AudioUtil(requireContext())
    }

    val talkListener = object : TalkListener {

        override fun onResetVoice() {
            halfDuplexViewModel.resetState()
            // Resets the view model first, then queues the runnable 200 ms later on the root
            // view's handler.
            binding.root.postDelayed(DelayedTalkRunnable(), 200)
        }

        override fun onTalkStarted() {
            isTalking = true
        }

        override fun onTalkClosed() {
            binding.hideStatusViews()
            binding.hideLoadingViews()
            if (halfTalkType) {
                binding.halfDuplexView.visibility = View.VISIBLE
                binding.fullDuplexView.visibility = View.GONE
                binding.fullDuplexView.binding.soundWaveView.stopWaveAnimation()
                binding.includeVoiceList.contentLayout.visibility = View.GONE
            } else {
                binding.halfDuplexView.visibility = View.GONE
                binding.fullDuplexView.visibility = View.VISIBLE
                binding.fullDuplexView.binding.soundWaveView.startWaveAnimation()
                // Only the full-duplex branch asks for live sound to be closed.
                EventBus.get("closeLiveSound").post(Unit)
            }
        }

        override fun onTalkStopped() {
            isTalking = false
            binding.hideStatusViews()
            binding.hideLoadingViews()
            binding.includeVoiceList.contentLayout.visibility = View.GONE
            binding.fullDuplexView.binding.soundWaveView.stopWaveAnimation()
            // Live sound is reopened before live talk is closed; onLiveTalkClosed posts the same
            // pair in the same order.
            EventBus.get("openLiveSound").post(Unit)
            EventBus.get("closeLiveTalk").post(Unit)
        }

        override fun onLiveStarted() {
            isTalking = true
            // Replays the stored choice once live starts. For example, with "old_uncle" selected,
            // selectVoice runs once and calls changeVoice("old_uncle").
            if (startTalk && isDoorbell) {
                voiceItems.forEach {
                    if (it.isSelected) {
                        selectVoice(it)
                    }
                }
            }
        }

        override fun onLiveSoundClosed() {
            EventBus.get("closeLiveSound").post(Unit)
        }

        override fun onLiveTalkClosed() {
            isTalking = false
            binding.hideStatusViews()
            binding.hideLoadingViews()
            EventBus.get("openLiveSound").post(Unit)
            EventBus.get("closeLiveTalk").post(Unit)
        }

        override fun onMicPermissionNeeded() {
            if (!permissionDialogShown) {
                // The dialog is cancelled through NotNowClickAction(0), confirmed through
                // MicSettingsClickAction, and its dismiss action receives this fragment.
                permissionDialog = AlertDialogBuilder(requireContext()).apply {
                    hideTitle()
                    setMessage(R.string.talk_enable_mic_tip)
                    setNegativeButton(R.string.dialog_cancel_text, NotNowClickAction(0))
                    setOnDismissListener(ResetVoiceFlagAction(this@TalkFragment))
                    setPositiveButton(R.string.dialog_confirm_text, MicSettingsClickAction())
                }
                permissionDialog?.show()
                permissionDialogShown = true

            }
        }

        // Hides every talk panel and shows the failure icon and text; hideLoadingViews is not
        // called here because it would hide those two views again.
        override fun onTalkFailed() {
            binding.includeVoiceList.contentLayout.visibility = View.GONE
            binding.fullDuplexView.visibility = View.GONE
            binding.fullDuplexView.binding.soundWaveView.stopWaveAnimation()
            binding.halfDuplexView.visibility = View.GONE
            binding.ivFailed.visibility = View.VISIBLE
            binding.tvFailed.visibility = View.VISIBLE
            binding.hideStatusViews()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TalkFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops both half-duplex and full-duplex talk with false when the screen pauses, and dismisses
     * any open mic prompt.
     */
    override fun onPause() {
        super.onPause()
        talkController?.apply {
            halfDuplexTalk?.stopTalk(false)
            fullDuplexTalk?.stopTalk(false)
        }
        binding.fullDuplexView.binding.soundWaveView.stopWaveAnimation()
        permissionDialogShown = false
        permissionDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before anything below, because every @Autowired field is read after this call.
        ARouter.getInstance().inject(this)
        Log.d("TAG", "talkFragment onViewCreated")
        // An empty deviceType leaves both flags false, so none of the doorbell UI is set up.
        if (deviceType.isNotEmpty()) {
            isDoorbell = DeviceTypeUtils.isDoorBell(deviceType)
            isDoorbellOnly = DeviceTypeUtils.isNvr(deviceType)
            // Doorbells move the full-duplex view and the loading frame up with extra bottom
            // margins of 16 dp and 28 dp, and route the change-voice click to voiceChangeListener.
            if (isDoorbell) {
                (binding.fullDuplexView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    AppUtils.dipToPx(16)
                (binding.flLoading.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    AppUtils.dipToPx(28)
                binding.fullDuplexView.applyTheme()
                binding.fullDuplexView.setOnClickChangeVoiceListener(voiceChangeListener)
            }
        }
        // The fourth argument is a stream key built from appUuid; channelNo and both
        // stream-encrypt strings are passed as they are.
        talkController = TalkSession(
            deviceId,
            userId,
            keyInfo,
            StreamKeyBuilder.buildStreamKey(3, appUuid, 0),
            channelNo,
            devStreamEncrypt,
            chnStreamEncrypt,
            talkListener,
        )
        if (isDoorbellOnly) {
            talkController?.apply {
                active = false
                fullDuplexTalk?.deviceMode = false
            }
        }
        HalfDuplexViewModel(TalkFragmentCallback(this)).also {
            halfDuplexViewModel = it
            binding.halfDuplexView.binding.apply {
                setViewModel(it)
                lifecycleOwner = this@TalkFragment
                executePendingBindings()
            }
        }
        if (isDoorbell) {
            // Clearing first matters because the fragment instance can outlive its view, so
            // running onViewCreated again would otherwise add the three items a second time.
            voiceItems.clear()
            var voiceNormal = R.drawable.ic_voice_normal
            var voiceMale = R.drawable.ic_voice_male
            var voiceFunny = R.drawable.ic_voice_funny
            val voiceNormalOn = R.drawable.ic_voice_normal_overly
            val voiceMaleOn = R.drawable.ic_voice_male_overly
            val voiceFunnyOn = R.drawable.ic_voice_funny_overly
            var textColor = ThemeResources.resolveColor(requireContext(), R.attr.app_skin_live_menu_text_color)
            val textOnColor =
                ThemeResources.resolveColor(requireContext(), R.attr.app_skin_theme_color)
            val onBgColor = requireContext().getColor(R.color.white)
            // Landscape swaps only the three base icons and the text colour; the overlay and "on"
            // icons stay the same.
            if (ScreenUtils.isLandscape()) {
                voiceNormal = R.drawable.ic_voice_normal_land
                voiceMale = R.drawable.ic_voice_male_land
                voiceFunny = R.drawable.ic_voice_funny_land
                textColor = requireContext().getColor(R.color.voice_item_text_color)
            }
            val textNormal = requireContext().getString(R.string.voice_normal)
            val textMale = requireContext().getString(R.string.voice_male)
            val textFunny = requireContext().getString(R.string.voice_funny)
            val voiceModeName = voiceMode
            val voiceItem1 = VoiceItem(
                "normal",
                textNormal,
                voiceNormal,
                voiceNormalOn,
                R.drawable.ic_voice_normal_on,
                textColor,
                textOnColor,
                onBgColor,
            )
            // Only the item whose type equals voiceMode is selected; an unknown voiceMode leaves
            // all three unselected.
            voiceItem1.setSelected(voiceModeName == "normal")
            voiceItems.add(voiceItem1)
            val voiceItem2 = VoiceItem(
                "old_uncle",
                textMale,
                voiceMale,
                voiceMaleOn,
                R.drawable.ic_voice_male_on,
                textColor,
                textOnColor,
                onBgColor,
            )
            voiceItem2.setSelected(voiceModeName == "old_uncle")
            voiceItems.add(voiceItem2)
            val voiceItem3 = VoiceItem(
                "little_girl",
                textFunny,
                voiceFunny,
                voiceFunnyOn,
                R.drawable.ic_voice_funny_on,
                textColor,
                textOnColor,
                onBgColor,
            )
            voiceItem3.setSelected(voiceModeName == "little_girl")
            voiceItems.add(voiceItem3)
            if (!ScreenUtils.isLandscape()) {
                // Adds 80 dp side margins on screens no taller than 4:3. For example, 1600×1200
                // gives 1.333, which is at most 1.333, so the margins apply; 2340×1080 gives 2.17,
                // so they do not.
                if (ScreenUtils.getScreenHeight() * 1.0f / ScreenUtils.getScreenWidth() <= 4f / 3) {
                    (binding.includeVoiceList.voiceRv.layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginEnd = AppUtils.dipToPx(80)
                        marginStart = AppUtils.dipToPx(80)
                    }
                }
                // The inline three-column grid is set up only in portrait; landscape shows the
                // same adapter in VoiceDialog instead.
                binding.includeVoiceList.voiceRv.layoutManager =
                    GridLayoutManager(context, 3)
                binding.includeVoiceList.voiceRv.adapter = getVoiceAdapter()
            }
            if (!startTalk) {
                showVoiceList()
            }
        }
        // Asks for permissions on every view creation; the result goes to TalkPermissionCallback.
        requestPermissions()
        // Both bus observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed; the second uses observeSticky and the first uses plain observe.
        EventBus.get(Boolean::class.java, "talk_doorbell_overlay_mode").observe(
            viewLifecycleOwner,
            StickyVoiceRegistrar(this)
        )
        EventBus.get(Boolean::class.java, "talk_doorbell_voice_ui_mode").observeSticky(
            viewLifecycleOwner,
            TalkStateRegistrar(this)
        )
        viewLifecycleOwner.lifecycle.addObserver(audioUtil)
    }

    fun selectVoice(voiceItem: VoiceItem) {
        // Does nothing while there is no session.
        talkController?.apply {
            val success = if (startTalk) {
                val voiceType = voiceItem.type
                // If there is no full-duplex talk, the result is false and the item is shown as
                // not selected.
                fullDuplexTalk?.changeVoice(voiceType) ?: false
            } else true
            // A failed change deselects the clicked item; onItemClick has already cleared the
            // others, so after a failure no item is selected.
            voiceItem.setSelected(success)
            if (success) {
                voiceMode = voiceItem.type
                EventBus.get("talk_doorbell_voice_mode").post(voiceMode)
            }
        }
    }

    fun getVoiceAdapter(): VoiceAdapter {
        if (voiceAdapter == null) {
            // The cast passes the same list instance to the adapter, so changes to voiceItems show
            // up in it. The adapter is tied to the current viewLifecycleOwner.
            voiceAdapter = VoiceAdapter(
                R.layout.item_voice_layout,
                voiceItems as MutableList<Any>,
                voiceItemListener,
                viewLifecycleOwner
            )
        }
        // Built once per view; onDestroyView sets it to null so the next view gets an adapter with
        // its own lifecycle owner.
        return voiceAdapter!!
    }

    private val voiceChangeListener = View.OnClickListener {
        if (ScreenUtils.isLandscape()) {
            // Reuses one dialog and sets its adapter after show, presumably because the dialog's
            // binding is ready only after show.
            if (voiceDialog == null) {
                voiceDialog = VoiceDialog(requireContext())
            }
            voiceDialog?.show()
            voiceDialog?.binding?.voiceRv?.adapter = getVoiceAdapter()
        } else {
            // In portrait, each click toggles between the voice list and the full-duplex panel.
            if (binding.includeVoiceList.contentLayout.visibility == View.VISIBLE) {
                hideVoiceList()
            } else {
                showVoiceList()
            }
        }
    }

    private val voiceItemListener = object : VoiceItemListener {
        override fun onItemClick(item: VoiceItem) {
            // Clicking the item that is already selected does nothing; otherwise every other
            // selected item is cleared before the new one is sent through selectVoice.
            if (!item.isSelected) {
                voiceItems.forEach {
                    if (it != item && it.isSelected) {
                        it.setSelected(false)
                    }
                }
                selectVoice(item)
            }
        }
    }

    /**
     * Hides the failure icon and text.
     */
    private fun TalkFragmentBinding.hideLoadingViews() {
        ivFailed.isVisible = false
        tvFailed.isVisible = false
    }

    /**
     * Hides the loading frame and text in all three variants: portrait, landscape and doorbell.
     */
    private fun TalkFragmentBinding.hideStatusViews() {
        flLoading.isVisible = false
        tvLoading.isVisible = false
        flLoadingLand.isVisible = false
        tvLoadingLand.isVisible = false
        flLoadingDoorbell.isVisible = false
        tvLoadingDoorbell.isVisible = false
    }

    /**
     * Pauses the shared animator set and cancels both single animators; startWaveAnimation, called
     * elsewhere in this class, is what restarts the wave.
     */
    private fun SoundWaveView.stopWaveAnimation() {
        animatorSet?.pause()
        firstAnimator?.cancel()
        secondAnimator?.cancel()
    }

    fun requestPermissions() {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.RECORD_AUDIO)
        // 适配 Android 12+ 蓝牙连接权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        PermissionX.init(this)
            .permissions(permissions).request(TalkPermissionCallback(this))
    }

    /**
     * The voice list and the full-duplex panel take turns on screen, and the wave is stopped while
     * the list is shown.
     */
    fun showVoiceList() {
        binding.includeVoiceList.contentLayout.visibility = View.VISIBLE
        binding.fullDuplexView.binding.soundWaveView.stopWaveAnimation()
        binding.fullDuplexView.visibility = View.GONE
    }

    fun hideVoiceList() {
        binding.includeVoiceList.contentLayout.visibility = View.GONE
        // The wave is restarted when the full-duplex panel comes back.
        binding.fullDuplexView.binding.soundWaveView.startWaveAnimation()
        binding.fullDuplexView.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        voiceAdapter = null
    }

    companion object {
        const val NO_POSITION = 0
    }
}
