/*
 * Drives the doorbell answer screen: LiveData fields hold the panel visibilities, tool icons and
 * voice-changer selections that the layout observes, and the click callbacks from the tool row,
 * voice list and answer button update them. Panels switch through setPanelMode, which
 * onRecordClick and onVoiceClick call after flipping voiceController or secondaryController. Voice
 * changes and talk recording go through callManager, so they do nothing until it is set. SDK calls
 * are made by handle, and a non-zero SDK result leaves the related state unchanged.
 */
package com.client.doorbell.answer

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.client.doorbell.R
import com.module.basicfunction.BasePreviewViewModel
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.SdkManager
import app.event.ValueHolder
import listener.PlayToolModel
import listener.RecordActionListener
import listener.ToolClickListener
import listener.VoiceItemModel
import logging.LogConfig
import repository.DoorbellRepository
import model.QuickReplyItem
import model.VoiceStatusViewModel
import app.request.AppUtils
import util.ResourceUtils
import app.talk.FullDuplexTalk


import tool.ToolToggleStates


/**
 * Implements four listener interfaces, so one instance serves the tool row, record actions,
 * playback and the voice list, where VoiceAdapter takes it as its presenter.
 */
class DoorbellAnswerViewModel(val repository: DoorbellRepository) :
    BasePreviewViewModel(),
    ToolClickListener, RecordActionListener, PlayToolModel, VoiceItemModel {

    /**
     * Read once from DoorbellRepository.loadVoices() when the view model is built.
     */
    val voiceList = MutableLiveData<ArrayList<QuickReplyItem>>(DoorbellRepository.loadVoices())

    /**
     * Three voice-changer entries, of which only the first starts selected, so onVoiceClick
     * ignores a tap on it until another voice is chosen.
     */
    val voiceItems = MutableLiveData<List<VoiceStatusViewModel>>(
        ArrayList<VoiceStatusViewModel>().apply {
            val normalStr = ResourceUtils.getString(R.string.voice_normal, null)
            val maleStr = ResourceUtils.getString(R.string.voice_male, null)
            val funnyStr = ResourceUtils.getString(R.string.voice_funny, null)

            add(VoiceStatusViewModel("normal", normalStr, R.drawable.ic_voice_normal, R.drawable.ic_voice_normal_overly, R.drawable.ic_voice_normal_on).apply {
                updateIcon(true, iconRes)
                selected = true
            })
            add(VoiceStatusViewModel("old_uncle", maleStr, R.drawable.ic_voice_male, R.drawable.ic_voice_male_overly, R.drawable.ic_voice_male_on))
            add(VoiceStatusViewModel("little_girl", funnyStr, R.drawable.ic_voice_funny, R.drawable.ic_voice_funny_overly, R.drawable.ic_voice_funny_on))
        }
    )

    /**
     * Null until it is set from outside; while it is null, no voice or recording change reaches
     * the call.
     */
    var callManager: FullDuplexTalk? = null

    val normalPanelVisibility = MutableLiveData<Int>(View.VISIBLE)
    val recordPanelVisibility = MutableLiveData<Int>(View.GONE)
    @JvmField
    val recordPanelVisibilityLive: MutableLiveData<Int> = recordPanelVisibility
    val voicePanelVisibility = MutableLiveData<Int>(View.GONE)
    @JvmField
    val voicePanelVisibilityLive: MutableLiveData<Int> = voicePanelVisibility
    val statusVisibility = MutableLiveData<Int>(View.VISIBLE)
    @JvmField
    val statusVisibilityLive: MutableLiveData<Int> = statusVisibility
    val dialogEvent = MutableLiveData<ValueHolder<Unit>>()
    val dialogEventLive: MutableLiveData<ValueHolder<Unit>> = dialogEvent
    val muteState = MutableLiveData<Boolean>(false)
    @JvmField
    val muteStateLive: MutableLiveData<Boolean> = muteState

    /**
     * Flips snapshotEnabled: true becomes false, and false or null becomes true.
     */
    override fun postNetworkState() {
        snapshotEnabled.value = snapshotEnabled.value != true
    }

    /**
     * playStateLive is set to true before any early return, so it changes even when there is no
     * player or the playHandle is 0.
     */
    fun onPlayClick() {
        playStateLive.value = true
        val player = player ?: return
        if (player.playHandle == 0L) return

        // A pending stop or privacy mode stops playback instead of adjusting it.
        if (stopRequested || privacyMode) {
            player.stop()
        } else {
            if (!online) {
                titleLive.value = ResourceUtils.getString(com.module.basicfunction.R.string.device_offline, null)
                enabledLive.value = true
            } else {
                enabledLive.value = false
            }

            // Throws IllegalStateException if CoreManager has no instance.
            checkNotNull(CoreManager.instance)
            // Quality becomes 100 only when the SDK returns 0 for a split of 100; any other result
            // leaves quality as it was.
            if (SdkManager.sdk.adjustWindowSplitPercent(player.playHandle, 100) == 0) {
                player.quality = 100
            }
        }
    }

    /**
     * Other selected items are cleared before callManager is asked. With a null callManager the
     * list therefore ends with nothing selected; otherwise the tapped item's selection follows the
     * result of changeVoice.
     */
    override fun onVoiceClick(item: VoiceStatusViewModel) {
        if (item.selected) return
        voiceItems.value?.forEach { if (it != item && it.selected) { it.updateIcon(false, it.iconRes); it.selected = false } }
        val newState = callManager?.changeVoice(item.voiceType) ?: return
        item.updateIcon(newState, item.iconRes)
        item.selected = newState
    }

    val voiceSelector = ToolToggleStates()

    init {
        val snapshotIcon = MutableLiveData<Int>(R.drawable.door_ic_record)
        MutableLiveData<Int>(R.attr.app_skin_text_color_primary)
        snapshotIcon.value = R.drawable.door_ic_snapshot
        val recordIcon = MutableLiveData<Int>(R.drawable.door_ic_record)
        MutableLiveData<Int>(R.attr.app_skin_text_color_primary)
        recordIcon.value = R.drawable.door_ic_record
    }

    // Mode 0 hides every panel, 1 shows the normal panel, 16 the record panel and 17 the voice panel
    fun setPanelMode(mode: Int) {
        val voice = voicePanelVisibility
        val record = recordPanelVisibility
        val normal = normalPanelVisibility
        val v = voiceController; val s = secondaryController
        // Any other mode changes nothing, and only mode 0 touches statusVisibility.
        when (mode) {
            0 -> {
                normal.value = View.GONE; record.value = View.GONE; voice.value = View.GONE
                statusVisibility.value = View.INVISIBLE
            }
            1 -> { normal.value = View.VISIBLE; record.value = View.GONE; voice.value = View.GONE; v.setActive(false); s.setActive(false) }
            // Mode 16 clears secondaryController and mode 17 clears voiceController, so going
            // through these modes leaves the two panel toggles active one at a time.
            16 -> { normal.value = View.GONE; record.value = View.VISIBLE; voice.value = View.GONE; s.setActive(false) }
            17 -> { normal.value = View.GONE; record.value = View.GONE; voice.value = View.VISIBLE; v.setActive(false) }
        }
    }

    /**
     * Example: with voiceController inactive, a click makes it active and calls setPanelMode(16),
     * which shows only the record panel; a second click makes it inactive and returns to mode 1.
     */
    override fun onRecordClick() {
        if (voiceController.isActive) { voiceController.setActive(false); setPanelMode(1) }
        else { voiceController.setActive(true); setPanelMode(16) }
    }

    override fun onVoiceClick() {
        if (secondaryController.isActive) { secondaryController.setActive(false); setPanelMode(1) }
        else { secondaryController.setActive(true); setPanelMode(17) }
    }

    /**
     * recordController flips only when callManager is set, its talkHandle is non-zero and the SDK
     * call returns 0; otherwise nothing changes. The !! on CoreManager.instance throws if there is
     * no instance.
     */
    override fun onRecordAction() {
        if (recordController.isActive) {
            if (callManager?.let { call ->
                    call.talkHandle != 0L && run {
                        val dataStore = CoreManager.instance!!.dataStore
                        val handle = call.talkHandle
                        val message = "openTalkRecord $handle"
                        val logLevel = LogConfig.level
                        // Logs the SDK call name and handle under the data store's tag before
                        // making the call.
                        Log.i(dataStore.tag, message)
                        SdkManager.sdk.openTalkRecord(handle) == 0
                    }
                } == true
            ) recordController.setActive(false)
        } else {
            if (callManager?.let { call ->
                    call.talkHandle != 0L && run {
                        val dataStore = CoreManager.instance!!.dataStore
                        val handle = call.talkHandle
                        val message = "closeTalkRecord $handle"
                        val logLevel = LogConfig.level
                        Log.i(dataStore.tag, message)
                        SdkManager.sdk.closeTalkRecord(handle) == 0
                    }
                } == true
            ) recordController.setActive(true)
        }
    }

    @JvmField
    val recordController = ToolToggleStates()
    @JvmField
    val voiceController = ToolToggleStates()
    val secondaryController = ToolToggleStates()

    /** The tool buttons as the tool row binding reads them: the middle one is the secondary tool. */
    @JvmField
    val middleController = secondaryController
    @JvmField
    val talkController = ToolToggleStates()

    /**
     * Property initialisers and init blocks run in declaration order, so this block must stay
     * below the controller fields it uses.
     */
    init {
        voiceController.selectedState.setValue(false)
        // The tool row's icons and label colour (a theme attribute), as its binding reads them.
        talkController.iconLive.value = R.drawable.ic_skin_ctrl_voice
        middleController.iconLive.value = R.drawable.ic_hang_up_call
        recordController.iconLive.value = R.drawable.door_ic_quick_reply_call
        voiceController.iconLive.value = R.drawable.door_ic_quick_reply_call_on
        for (tool in listOf(talkController, middleController, recordController, voiceController))
            tool.colorLive.value = R.attr.app_skin_text_color_primary
        speakerLive.setValue(false)
        pictureLive.setValue(false)
        showLive.setValue(true)
    }

    /**
     * These listener callbacks do nothing in this view model.
     */
    override fun onStop() {}

    override fun onCancel() {}

    override fun onQuickReplySelected(item: QuickReplyItem) {}

    /**
     * Answers only while online, passing the repository's callData and false; when offline, it
     * posts a new ValueHolder to dialogEvent instead.
     */
    override fun onAnswerClick(view: View) {
        if (online) {
            repository.answerCallLive.value.answerCall(repository.callData, false)
        } else {
            dialogEvent.value = ValueHolder(Unit)
        }
    }

    override fun onDismiss() {}

    /** The channel the answered call runs on, as the call results key it. */
    val channelId get() = channel

    /** The video of the answered call is paused. */
    val isPaused get() = pauseLive.value == true

    /** The call view floats over the video (display mode "overlay"). */
    val isOverlayMode = MutableLiveData(false)

    /** The voice changer items, as the overlay handlers name them. */
    val voiceStatusList get() = voiceItems

    /** Hang up: the answer page ends the call (see DoorbellAnswerFragment.finishCall). */
    val hangUpEvent = MutableLiveData<ValueHolder<Unit>>()

    /**
     * Only posts hangUpEvent; no call or SDK state is touched here.
     */
    override fun onMiddleButtonClick(v: View) {
        hangUpEvent.value = ValueHolder(Unit)
    }

    /** Shown only while the quick replies are open (mode 16): closes them. */
    override fun onBottomButtonClick(v: View) = onRecordClick()
}
