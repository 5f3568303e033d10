package com.module.device.shared.ui

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.module.base.BaseViewBindingFragment
import com.module.data.error.RequestFailedException
import com.module.device.R
import com.module.device.databinding.FragmentSelectPermissionsBinding
import com.module.device.shared.ShareDevicesViewModel
import com.module.device.shared.adapter.SelectPermissionsAdapter
import com.tencent.mars.xlog.Log
import app.device.util.DeviceTypeUtils
import io.reactivex.rxjava3.disposables.Disposable
import app.video.BitUtils
import listener.PermissionSelectListener
import io.reactivex.rxjava3.core.Observer
import app.share.items.SelectPermissionsItem
import app.device.DeviceRepository
import util.ResourceUtils

class SelectPermissionsFragment : BaseViewBindingFragment(), PermissionSelectListener {

    private var selectedCount = 0
    private lateinit var adapter: SelectPermissionsAdapter

    private val viewModel by activityViewModels<ShareDevicesViewModel>()

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentSelectPermissionsBinding.inflate(inflater)
    }

    override fun initView() {
        val titleBar = (binding!! as FragmentSelectPermissionsBinding).titleBar
        titleBar.startIcon.setOnClickListener {
            back()
        }
        titleBar.titleText.setText(R.string.share_devices_select_permissions_title)

        val selectPermissionsArray = resources.getStringArray(R.array.selectPermissionsArray)
        val listData = mutableListOf<SelectPermissionsItem>()

        // Entries are matched against localized strings, so each array item must equal one of
        // these resources exactly; anything unmatched falls to the else branch as an unchecked
        // item.
        selectPermissionsArray.forEach loop@{
            when (it) {
                ResourceUtils.getString(R.string.share_devices_select_permissions_live_view) -> {
                    listData += SelectPermissionsItem(it, true, false)
                }
                ResourceUtils.getString(R.string.share_devices_select_permissions_talk) -> {
                    // 判断是不是门铃
                    for (device in viewModel.selectedDevices) {
                        for (did in device.keys) {
                            val findDevice = DeviceRepository.getDeviceByDid(did)
                            if (findDevice != null) {
                                // Throws if devType is null.
                                if (DeviceTypeUtils.isDoorBell(findDevice.devType!!)) {
                                    // 是门铃则默认勾选
                                    listData += SelectPermissionsItem(it, true, false)
                                    // return@loop skips to the next array entry, so only one talk
                                    // item is added; a doorbell forces it on with the third
                                    // argument false, as for live view.
                                    return@loop
                                }
                            }
                        }
                    }

                    // pageIndex is read as a bit mask: 2 playback, 4 talk, 8 message, 16 PTZ. For
                    // example, pageIndex 6 (2 | 4) checks playback and talk only.
                    val flag = BitUtils.hasFlag(viewModel.pageIndex, 4)
                    listData += SelectPermissionsItem(it, flag, true)
                }
                // If no selected device qualifies, the loops end without adding anything and the
                // PTZ entry is left out of the list entirely.
                ResourceUtils.getString(R.string.share_devices_select_permissions_ptz_control) -> {
                    // 判断是不是支持云台
                    for (device in viewModel.selectedDevices) {
                        for (did in device.keys) {
                            val findDevice = DeviceRepository.getDeviceByDid(did)
                            if (findDevice != null) {
                                // 如果有保存过的权限，则取保存过的，如果没有则判断是否是云台设备
                                if (viewModel.selectedPermissions.isNotEmpty()) {
                                    val savedChannelPermission = viewModel.selectedPermissions.find { it.cloudId == findDevice.deviceId }
                                    // The == true check makes a null channel list count as nothing
                                    // selected.
                                    if (savedChannelPermission != null && savedChannelPermission.channels?.any { ch -> ch.selected } == true) {
                                        // 只要是有一个勾选的，就是是选中的
                                        val flag = BitUtils.hasFlag(viewModel.pageIndex, 16)
                                        listData += SelectPermissionsItem(it, flag, true)
                                        return@loop
                                    }
                                } else {
                                    // 型号以 RPW1 或 RPW4 开头的是云台设备
                                    val devType = findDevice.devType!!
                                    // Only the model prefix decides PTZ support on this path.
                                    val isPTZ = devType.startsWith("RPW1") || devType.startsWith("RPW4")
                                    Log.i("DeviceTypeUtils", "isPTZ: $isPTZ -- devType: $devType")
                                    if (isPTZ) {
                                        // Even for a PTZ device, the item's checked state still
                                        // comes from bit 16 of pageIndex.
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
                    listData += SelectPermissionsItem(it, false, true)
                }
            }
        }
        adapter = SelectPermissionsAdapter(R.layout.item_select_permissions, listData, this@SelectPermissionsFragment)
        (binding!! as FragmentSelectPermissionsBinding).recyclerPermissions.adapter = adapter

        // A non-empty userId means an existing share is being edited, so the button leaves the
        // page instead of sending an invite.
        if (viewModel.userId.isNotEmpty()) {
            (binding!! as FragmentSelectPermissionsBinding).btnNext.setText(R.string.remote_setting_save)
        }
        (binding!! as FragmentSelectPermissionsBinding).btnNext.setOnClickListener {
            if (viewModel.userId.isNotEmpty()) {
                back()
            } else {
                viewModel.invite().subscribe(InviteObserver(this@SelectPermissionsFragment))
            }
        }
    }

    override fun onPermissionChanged() {}


    class InviteObserver(private val fragment: SelectPermissionsFragment) : Observer<String> {

        override fun onSubscribe(d: Disposable) {
            fragment.showLoading(false)
        }

        override fun onComplete() {
            fragment.apply {
                dismissLoading()
                viewModel.isAllSelected = true
                ToastUtils.showShort(R.string.share_devices_invite_success)
                // Pops back past select_devices_fragment as well, because inclusive is true,
                // ending the whole share flow.
                findNavController().popBackStack(R.id.select_devices_fragment, true)
            }
        }

        override fun onNext(t: String) {
        }

        override fun onError(e: Throwable) {
            fragment.apply {
                dismissLoading()

                // Assumes every error from invite() is a RequestFailedException.
                val exception = e as RequestFailedException

                // Codes not listed here show the generic request failed message.
                when (exception.code) {
                    "e_service_unreachable" -> ToastUtils.showShort(R.string.toast_error_service_unreachable)
                    "e_parm_did" -> ToastUtils.showShort(R.string.share_devices_toast_error_parameter_did)
                    "e_parm_email" -> ToastUtils.showShort(R.string.toast_error_parameter_email)
                    "e_unable_share" -> ToastUtils.showShort(R.string.share_devices_toast_unable_share)
                    "e_dev_not_belong_to_you" -> ToastUtils.showShort(R.string.share_devices_toast_error_dev_not_belong_to_you)
                    "e_email_no_exist" -> ToastUtils.showShort(R.string.share_devices_toast_email_no_exist)
                    "e_did_no_exist" -> ToastUtils.showShort(R.string.share_devices_toast_error_did_not_exist)
                    "e_unauth" -> ToastUtils.showShort(R.string.share_devices_toast_error_unauth)
                    else -> ToastUtils.showShort(R.string.toast_request_failed)
                }
            }
        }

    }

    companion object {
        const val DEFAULT_FLAGS = 0b000000
    }

}
