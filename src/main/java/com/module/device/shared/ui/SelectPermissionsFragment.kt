/*
 * Builds the permission checklist for sharing the selected devices and writes the user's choices
 * back to the shared view model. Each row comes from a string array entry. The entry is matched
 * against individual string resources to pick its initial state, which mostly comes from a bit
 * test on viewModel.pageIndex. The talk row and the PTZ row also depend on the selected devices.
 * On confirm, the adapter's rows are turned back into pageIndex through buildRight. The screen
 * then either returns to the previous screen or moves on to the invite account screen.
 */
package com.module.device.shared.ui

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.doorbell.handlers.MultiViewClickListener
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.databinding.FragmentSelectPermissionsBinding
import com.module.device.shared.ShareDevicesViewModel
import com.module.device.shared.adapter.SelectPermissionsAdapter
import com.tencent.mars.xlog.Log
import app.device.util.DeviceTypeUtils
import app.video.BitUtils
import listener.PermissionSelectListener
import app.share.items.SelectPermissionsItem
import app.device.DeviceRepository
import util.ResourceUtils

class SelectPermissionsFragment : BaseViewBindingFragment<FragmentSelectPermissionsBinding>(), PermissionSelectListener {

    private var selectedCount = 0
    private lateinit var adapter: SelectPermissionsAdapter

    /**
     * Scoped to the activity, so pageIndex, selectedDevices, shareGroups and userId are the same
     * instance the other share screens in that activity read and write.
     */
    val viewModel by activityViewModels<ShareDevicesViewModel>()

    override fun createBinding(inflater: LayoutInflater): FragmentSelectPermissionsBinding {
        return FragmentSelectPermissionsBinding.inflate(inflater)
    }

    override fun initView() {
        val titleBar = binding.titleBar
        titleBar.startIcon.setOnClickListener(MultiViewClickListener(15, this))
        titleBar.titleText.setText(R.string.share_devices_select_permissions_title)

        // Rows are identified by comparing their displayed text with single string resources. An
        // array entry whose text matches none of them falls to the else branch and becomes an
        // unchecked row.
        val selectPermissionsArray = resources.getStringArray(R.array.selectPermissionsArray)
        val listData = mutableListOf<SelectPermissionsItem>()

        selectPermissionsArray.forEach loop@{
            when (it) {
                ResourceUtils.getString(R.string.share_devices_select_permissions_live_view) -> {
                    // The live view row always uses the same fixed arguments (true, false) and
                    // ignores pageIndex.
                    listData += SelectPermissionsItem(it, true, false)
                }
                ResourceUtils.getString(R.string.share_devices_select_permissions_talk) -> {
                    // 判断是不是门铃
                    for (device in viewModel.selectedDevices) {
                        for (did in device.keys) {
                            val findDevice = DeviceRepository.getDeviceByDid(did)
                            if (findDevice != null) {
                                // The !! throws if a found device has a null devType.
                                if (DeviceTypeUtils.isDoorBell(findDevice.devType!!)) {
                                    // 是门铃则默认勾选
                                    listData += SelectPermissionsItem(it, true, false)
                                    // Acts as a continue for the forEach. The talk row is added
                                    // once and the pageIndex fallback below is skipped.
                                    return@loop
                                }
                            }
                        }
                    }

                    // Reached only when no selected device is a doorbell. The row's state then
                    // comes from testing pageIndex with 4.
                    val flag = BitUtils.hasFlag(viewModel.pageIndex, 4)
                    listData += SelectPermissionsItem(it, flag, true)
                }
                // If no selected device qualifies, nothing is added and the PTZ row is absent from
                // the list.
                ResourceUtils.getString(R.string.share_devices_select_permissions_ptz_control) -> {
                    // 判断是不是支持云台
                    for (device in viewModel.selectedDevices) {
                        for (did in device.keys) {
                            val findDevice = DeviceRepository.getDeviceByDid(did)
                            if (findDevice != null) {
                                // 如果有保存过的权限，则取保存过的，如果没有则判断是否是云台设备
                                if (viewModel.shareGroups.isNotEmpty()) {
                                    // Inside find, it is the share group. At the add below, it is
                                    // the array entry again.
                                    val savedChannelPermission = viewModel.shareGroups.find { it.cloudId == findDevice.cloudId }
                                    if (savedChannelPermission != null && savedChannelPermission.channels.any { ch -> ch.selected }) {
                                        // 只要是有一个勾选的，就是是选中的
                                        val flag = BitUtils.hasFlag(viewModel.pageIndex, 16)
                                        listData += SelectPermissionsItem(it, flag, true)
                                        return@loop
                                    }
                                } else {
                                    // 型号以 RPW1 或 RPW4 开头的是云台设备
                                    val devType = findDevice.devType!!
                                    val isPTZ = devType.startsWith("RPW1") || devType.startsWith("RPW4")
                                    Log.i("DeviceTypeUtils", "isPTZ: $isPTZ -- devType: $devType")
                                    if (isPTZ) {
                                        val flag = BitUtils.hasFlag(viewModel.pageIndex, 16)
                                        listData += SelectPermissionsItem(it, flag, true)
                                        return@loop
                                    }
                                }
                            }
                        }
                    }
                }
                ResourceUtils.getString(R.string.share_devices_select_permissions_playback) -> {
                    val flag = BitUtils.hasFlag(viewModel.pageIndex, 2)
                    listData += SelectPermissionsItem(it, flag, true)
                }
                ResourceUtils.getString(R.string.share_devices_select_permissions_message) -> {
                    val flag = BitUtils.hasFlag(viewModel.pageIndex, 8)
                    listData += SelectPermissionsItem(it, flag, true)
                }
                else -> {
                    // Any other entry starts unchecked and uses true as its third argument.
                    listData += SelectPermissionsItem(it, false, true)
                }
            }
        }
        adapter = SelectPermissionsAdapter(R.layout.item_select_permissions, listData, this@SelectPermissionsFragment)
        binding.permissionList.adapter = adapter

        // A non-empty userId means an existing share is being edited. The button reads as save and
        // returns instead of going on to invite.
        if (viewModel.userId.isNotEmpty()) {
            binding.button.setText(R.string.remote_setting_save)
        }
        binding.button.setOnClickListener {
            // The checked rows become the rights (pageIndex) that the invitation sends.
            viewModel.pageIndex = viewModel.buildRight(adapter.data).userRight
            if (viewModel.userId.isNotEmpty()) {
                goBack()
            } else {
                findNavController().navigate(R.id.invite_account_fragment)
            }
        }
    }

    fun goBack() {
        // The previous screen sees the updated pageIndex because the view model is shared at
        // activity scope.
        findNavController().navigateUp()
    }

    override fun onPermissionSelect(item: SelectPermissionsItem) {}

    companion object {
        const val DEFAULT_FLAGS = 0b000000
    }

}
