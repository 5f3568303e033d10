/*
 * Shows a working-mode settings list with up to two rows, clip length and interval between alarms,
 * built from the activity-scoped view model's powerState. Each row shows the current value plus a
 * formatted unit. Each NextItem row's enabledLiveData is observed through ModeItemChangeHandler
 * for the life of the view. showPickerMenu fills a choice dialog for one row type and marks the
 * current value as selected. The dialog is created on first use and reused after that. A back
 * press posts true to an event bus channel.
 */
package com.module.remotesetting.functionsettings.powermanagement

import sellevia.EventBus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import channel.ChannelUtils
import app.common.StringUtils
import app.device.wifi.DialogNoopListener
import app.fenvatec.powermanage.ClearDialogReference
import app.fenvatec.powermanage.ModeItemChangeHandler
import app.fenvatec.powermanage.PowerMenuItemClickListener
import util.ResourceUtils
import app.ui.bridge.LambdaObserver
import com.module.base.BaseFragment
import com.module.remotesetting.R
import com.module.fenvatec.base.GroupDivider
import com.module.fenvatec.base.QuickItemAdapter
import app.list.items.ItemBase
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.list.items.NextItem
import com.module.fenvatec.databinding.FragmentPowerWorkModeBinding
import com.obrora.uikit.dialog.menu.MenuDialog
import com.module.fenvatec.functionsettings.powermanagement.PowerManageActViewModel

class PowerModeFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: QuickItemAdapter
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: FragmentPowerWorkModeBinding? = null
    /**
     * Scoped to the host activity, so this fragment and other fragments of that activity share the
     * same powerState.
     */
    val viewModel by activityViewModels<PowerManageActViewModel>()
    /**
     * Cleared and refilled on every onViewCreated, so recreating the view does not duplicate rows.
     */
    val workModeItems = ArrayList<MultiItemEntity>()
    /**
     * Stays -1 until the matching row is built, then holds the value shown in that row.
     */
    var selectedRecordingDelay = -1
    var selectedAlarmIntervalTime = -1
    /**
     * Built on the first showPickerMenu call and kept for later calls.
     */
    var menuDialog: MenuDialog? = null
    /**
     * One shared list, refilled by each showPickerMenu call and handed to the dialog.
     */
    val menuItems = ArrayList<MenuDialog.MenuItemData>()

    companion object {
        const val DEFAULT_INDEX = 0

        // type 1: clip length, type 2: interval between alarms
        @Suppress("DEPRECATION")
        fun showPickerMenu(fragment: PowerModeFragment, type: Int) {
            // Clearing first keeps the options of an earlier call from piling up.
            val menuItems = fragment.menuItems
            menuItems.clear()
            val menuTitle: String
            when (type) {
                1 -> {
                    menuTitle = ResourceUtils.getString(R.string.remote_setting_powermanage_clip_length, null)
                    val recordingDelay = fragment.viewModel.powerState.recordingDelay
                    // A null descriptor or item list leaves the menu empty. For example, item 10
                    // with unit name U is labelled 10 followed by formatUnit(U), and it is checked
                    // only when it equals currentData.recordingDelay.
                    recordingDelay?.items?.forEach {
                        menuItems.add(
                            MenuDialog.MenuItemData(
                                "${it}${StringUtils.formatUnit(recordingDelay.unitName)}",
                                it == fragment.viewModel.powerState.currentData?.recordingDelay
                            )
                        )
                    }
                }

                2 -> {
                    menuTitle =
                        ResourceUtils.getString(R.string.remote_setting_powermanage_intervals_between, null)
                    val intervalTime = fragment.viewModel.powerState.alarmIntervalTime
                    intervalTime?.items?.forEach {
                        menuItems.add(
                            MenuDialog.MenuItemData(
                                "${it}${StringUtils.formatUnit(intervalTime.unitName)}",
                                it == fragment.viewModel.powerState.currentData?.alarmIntervalTime
                            )
                        )
                    }
                }

                else -> {
                    // Any other type gets the clip-length title and no options.
                    menuTitle = ResourceUtils.getString(R.string.remote_setting_powermanage_clip_length, null)
                }
            }
            // Title, cancel button and select listener are set only when the dialog is first
            // built, from that call's type and title; later calls change only the items.
            if (fragment.menuDialog == null) {
                val ctx = fragment.requireContext()
                fragment.menuDialog = MenuDialog(ctx, 17, false).apply {
                    createDialog()
                    setTitle(menuTitle)
                    setVertical()
                    setRightButton(R.string.dialog_cancel_text, DialogNoopListener(3))
                    selectListener = PowerMenuItemClickListener(fragment, type)
                    setOnDismissListener(ClearDialogReference(fragment))
                }
            }
            fragment.menuDialog?.apply {
                setMenuItems(menuItems)
                // Checking isShowing avoids calling showDialog again on a dialog already on
                // screen.
                if (!this.isShowing()) {
                    showDialog()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        val binding = FragmentPowerWorkModeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The !! holds because onViewCreated runs after onCreateView has set the binding.
        binding!!.run {
            //title
            workModeAppbar.apply {
                // Going through the dispatcher lets registered back callbacks run before the
                // default back action.
                startIcon.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
                titleText.setText(R.string.remote_setting_powermanage_working_mode)
            }
            //设置工作模式item
            workModeItems.clear()
            // A row is added only when both its descriptor and its current value are non-null;
            // return@let skips just that row.
            viewModel.powerState.let { powerState ->
                powerState.recordingDelay?.let { recordingDelay ->
                    val currentValue =
                        powerState.currentData?.recordingDelay ?: return@let
                    // A null unit name gives an empty suffix, so a current value of 30 with no
                    // unit shows as "30".
                    val valueSuffix =
                        "$currentValue${recordingDelay.unitName?.let { StringUtils.formatUnit(it) }.orEmpty()}"
                    // The id 1 is the same number showPickerMenu takes for the clip-length menu.
                    val itemClipLength = ChannelUtils.createListItem(
                        1,
                        ResourceUtils.getString(R.string.remote_setting_powermanage_clip_length, null),
                        valueSuffix
                    )
                    selectedRecordingDelay = currentValue
                    workModeItems.add(itemClipLength)
                }
                powerState.alarmIntervalTime?.let { recordingDelay ->
                    val currentValue =
                        powerState.currentData?.alarmIntervalTime ?: return@let
                    val valueSuffix =
                        "$currentValue${recordingDelay.unitName?.let { StringUtils.formatUnit(it) }.orEmpty()}"
                    // The id 2 matches showPickerMenu's interval-between-alarms type.
                    val itemClipLength = ChannelUtils.createListItem(
                        2,
                        ResourceUtils.getString(R.string.remote_setting_powermanage_intervals_between, null),
                        valueSuffix
                    )
                    selectedAlarmIntervalTime = currentValue
                    workModeItems.add(itemClipLength)
                }
            }
            //设置适配器
            mAdapter = QuickItemAdapter(workModeItems, null).apply {
                // Only NextItem entries are observed (a tapped row sets its enabledLiveData); the
                // observers are bound to the view lifecycle, so they end with the view.
                for (item in data) {
                    // Every entry must be an ItemBase; anything else throws ClassCastException
                    // here.
                    val entity = item as ItemBase<*>
                    if (entity is NextItem) {
                        entity.enabledLiveData.observe(
                            viewLifecycleOwner,
                            LambdaObserver(24, ModeItemChangeHandler(entity, this@PowerModeFragment))
                        )
                    }
                }
            }
            val layoutManager = LinearLayoutManager(requireContext())
            this.workModeRv.apply {
                this.layoutManager = layoutManager
                // isGroupViewType returns false for every view type.
                this.addItemDecoration(object : GroupDivider(requireContext()) {
                    override fun isGroupViewType(viewType: Int): Boolean {
                        return false
                    }
                })
                this.adapter = this@PowerModeFragment.mAdapter
            }
            registerOnBackPressed {
                // Posts true on the "SKIP_POWER_HOME_PAGE" channel when back is pressed.
                EventBus.get(Boolean::class.java, "SKIP_POWER_HOME_PAGE")
                    .post(true)
            }
        }
    }
}
