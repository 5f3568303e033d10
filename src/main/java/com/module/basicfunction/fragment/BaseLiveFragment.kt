package com.module.basicfunction.fragment

import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import android.widget.Chronometer
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ConfigStore
import app.devicesettings.ui.ItemConfig
import app.playback.callbacks.BabyModeCheckHandler
import app.playback.callbacks.BabyModeTipsClickListener
import app.playback.callbacks.MoreCtrlClickListener
import app.playback.callbacks.PreviewItemClickListener
import app.playback.callbacks.ShowLoadFailureAction
import app.playback.callbacks.ShowSirenAlarmDialogAction
import app.result2.Resource
import com.module.base.EventObserver
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.BaseFunctionFragment
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.R
import com.module.basicfunction.adapter.BottomMenuAdapter
import com.module.basicfunction.adapter.MoreCtrlAdapter
import com.module.basicfunction.databinding.RvListBinding
import dialog.AlertDialogBuilder
import kotlin.jvm.internal.Ref

/**
 * Base of the live preview screens of IPC, doorbell and NVR: the bottom menu, the more-controls
 * popup, the siren and baby mode dialogs and the back key in landscape.
 */
abstract class BaseLiveFragment<DB : ViewDataBinding, VM : BasePreviewViewModel> : BaseFunctionFragment<DB, VM>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** Items of the bottom menu, in the order the user arranged them. */
    var menuItems: ArrayList<ItemConfig>? = null

    /** Adapter position of the menu item picked for dragging. */
    @JvmField
    var statusValue = 0

    /** True while the siren alarm confirm dialog is shown. */
    var pending = false

    var popupWindow: PopupWindow? = null
    var moreCtrlAdapter: MoreCtrlAdapter? = null
    var backPressedCallback: OnBackPressedCallback? = null

    val bottomMenuAdapter by lazy {
        BottomMenuAdapter(R.layout.item_draggable_view, menuItems ?: ArrayList<ItemConfig>().also { menuItems = it })
    }

    /**
     * Taps on the bottom menu go to [PreviewItemClickListener]; canOperateAction gates them and
     * processRecordAction handles the record item.
     */
    fun bindMenuAdapter(
        actViewModel: BaseActViewModel,
        canOperateAction: () -> Boolean,
        processRecordAction: (ItemConfig) -> Unit
    ) {
        bottomMenuAdapter.setOnItemClickListener(
            PreviewItemClickListener(actViewModel, this, canOperateAction, processRecordAction)
        )
    }

    /**
     * Sets the checked state of the menu item with itemId, in the view model's list and in the
     * adapter; nothing changes when the item is not in the menu.
     */
    fun updateMenuItemState(itemId: String, checked: Boolean, actViewModel: BaseActViewModel) {
        val item = actViewModel.menuItemMap[itemId] ?: return
        item.checked = checked
        val position = menuItems?.indexOf(item) ?: -1
        if (position >= 0) {
            bottomMenuAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Shows the more-controls popup above anchor. The popup is built once; refreshItems fills
     * [moreCtrlAdapter] each time it opens, resetPreviewModeAction ends other modes before the
     * lullaby or mirror item starts its own.
     */
    fun showMoreMenu(
        did: String,
        actViewModel: BaseActViewModel,
        anchor: View,
        resetPreviewModeAction: () -> Unit,
        refreshItems: () -> Unit
    ) {
        if (popupWindow == null) {
            val popupBinding = RvListBinding.inflate(layoutInflater)
            val popupView = popupBinding.rootLayout
            moreCtrlAdapter = MoreCtrlAdapter(R.layout.more_ctrl_item, true).apply {
                setOnItemClickListener(
                    MoreCtrlClickListener(
                        actViewModel,
                        resetPreviewModeAction,
                        this@BaseLiveFragment,
                        did
                    )
                )
            }
            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            itemDecoration.setDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.item_divider)!!)
            popupBinding.recyclerView.addItemDecoration(itemDecoration)
            popupBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            popupBinding.recyclerView.adapter = moreCtrlAdapter
            // -2 is WRAP_CONTENT; a focusable popup takes touches and the back key.
            popupWindow = PopupWindow(popupView, -2, -2, true).apply { isOutsideTouchable = true }
        }
        refreshItems()
        val popup = popupWindow!!
        // Measuring with 0, 0 (UNSPECIFIED) gives the popup's natural height before it is shown.
        popup.contentView.measure(0, 0)
        popup.showAsDropDown(anchor, 0, -anchor.height - popup.contentView.measuredHeight)
    }

    /**
     * Loads the siren alarm data of did and, when it arrives, asks before sounding the siren of
     * the current channel.
     */
    fun showSirenAlarmDialog(did: String, actViewModel: BaseActViewModel) {
        val siren = actViewModel.sirenFunction
        showLoading()
        // One observer at a time, and no earlier result shown again while the new query runs.
        siren.alarmLiveData.removeObservers(viewLifecycleOwner)
        siren.alarmLiveData.value = Resource.Loading
        siren.alarmLiveData.observe(viewLifecycleOwner) {
            ShowSirenAlarmDialogAction(
                this, did, siren
            ).invoke(it)
        }
        // Load only (a null enable): the dialog's OK sounds the siren.
        siren.queryAlarm(did, null)
    }

    /**
     * Before baby mode starts, a dialog explains it unless the user chose never to see it again;
     * confirming requests baby mode.
     */
    fun showBabyModeTipsDialog() {
        val config: ConfigStore = ConfigStore.ConfigHolder.getUserConfig()!!
        if (config.getBoolean("baby_mode_tips_never_display_again", false)) {
            viewModel.toggleBabyMode()
            return
        }
        val checked = Ref.BooleanRef()
        val self = this
        val checkBox = CheckBox(requireContext()).apply {
            setText(R.string.not_remind_again)
            setOnCheckedChangeListener { _, isChecked -> BabyModeCheckHandler(checked, self).invoke(isChecked) }
        }
        AlertDialogBuilder(requireContext()).run {
            create()
            setTitle(R.string.baby_mode)
            setMessage(R.string.baby_mode_tips)
            dialog.setView(checkBox)
            setNegativeButton(R.string.dialog_cancel_text, null)
            setPositiveButton(R.string.dialog_confirm_text, BabyModeTipsClickListener(config, checked, self))
            show()
        }
    }
    /**
     * Follows the baby mode state of the device: each change is handed to the speak, record and
     * spotlight icon setters; a failed load toasts.
     */
    fun babyModeFunction(
        act: BaseActViewModel,
        onSpeakIcon: (Boolean) -> Unit,
        onRecordIcon: (Boolean) -> Unit,
        onSpotlightIcon: (Boolean) -> Unit
    ) {
        act.babyModeFunction.babyModeLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Error) {
                ShowLoadFailureAction(this).invoke(result.exception)
            } else if (result is Resource.Success) {
                dismissLoading()
                val on = act.babyModeFunction.babyModeEnabled
                viewModel.babyMode = on
                act.babyMode.value = on
                onSpeakIcon(on)
                onRecordIcon(on)
                onSpotlightIcon(on)
            }
        }
    }

    /**
     * Follows the spotlight state: onEnabled gets the new state, onDisabled false when loading
     * fails, onType the menu item and its state.
     */
    fun lightbulbFunction(
        act: BaseActViewModel,
        onEnabled: (Boolean) -> Unit,
        onDisabled: (Boolean) -> Unit,
        onType: (String, Boolean) -> Unit
    ) {
        act.spotlight.observe(viewLifecycleOwner) { on ->
            onEnabled(on)
            onType("Spotlight", on)
        }
        act.spotlightFunction.spotlightLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Error) onDisabled(false)
        }
    }

    /**
     * A siren request from the menu asks first (see [showSirenAlarmDialog]); onAlarm follows the
     * siren state of the channel channelId names.
     */
    fun sirenAlarmFunction(act: BaseActViewModel, channelId: () -> String, onAlarm: (Boolean) -> Unit) {
        act.alarmEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            act.sirenFunction.channel = channelId()
            showSirenAlarmDialog(viewModel.deviceId, act)
        })
        act.siren.observe(viewLifecycleOwner) { onAlarm(it) }
    }

    /**
     * While the preview records, the timer view counts from the recording's start time (now when
     * elapsedTime gives none).
     */
    fun recordFunction(act: BaseActViewModel, timerView: () -> Any?, elapsedTime: () -> Any?) {
        viewModel.recordingStateLive.observe(viewLifecycleOwner) { recording ->
            act.expandedStateLive.recording = recording
            val timer = timerView() as? Chronometer ?: return@observe
            if (recording) {
                timer.base = elapsedTime() as? Long ?: SystemClock.elapsedRealtime()
                timer.start()
            } else {
                timer.stop()
            }
        }
    }

    /**
     * Follows privacy mode; when it ends, the record timer starts again from elapsedTime (or
     * liveDate) through startTimer.
     */
    fun privacyModeFunction(
        act: BaseActViewModel,
        elapsedTime: () -> Any?,
        liveDate: () -> Any?,
        startTimer: () -> Unit
    ) {
        act.privacy.observe(viewLifecycleOwner) { on ->
            viewModel.privacyMode = on
            if (!on && (elapsedTime() ?: liveDate()) != null) {
                startTimer()
            }
        }
    }

    /** Shows the SD card alarm while the device reports a storage fault. */
    fun observeStorage(act: BaseActViewModel) {
        act.diskAbnormal.observe(viewLifecycleOwner) { viewModel.alarmLive.value = it }
    }

    /** Keeps the HD/SD icon on the stream in use and calls onChanged after each change. */
    fun setQualityState(act: BaseActViewModel, onChanged: () -> Unit) {
        viewModel.mainStreamLive.observe(viewLifecycleOwner) {
            viewModel.setStreamIcon(it)
            onChanged()
        }
    }

    /** The more button, a retry and a new recording each reach their callback once per event. */
    fun registerCallbacks(onInit: (Unit) -> Unit, onRefresh: (Unit) -> Unit, onFlag: (Unit) -> Unit) {
        viewModel.moreEvent.observe(viewLifecycleOwner, EventObserver(onInit))
        viewModel.retryLive.observe(viewLifecycleOwner, EventObserver(onRefresh))
        viewModel.recordSingle.observe(viewLifecycleOwner, EventObserver(onFlag))
    }

    /** Lets the user pick one of streamTypes; the pick is switched to at once. */
    fun showStreamMenu(deviceInfo: Any?, streamTypes: List<String>) {
        AlertDialog.Builder(requireContext())
            .setItems(streamTypes.toTypedArray()) { _, which -> viewModel.switchStream(streamTypes[which]) }
            .show()
    }
}
