/*
 * Builds the permission-selection screen for sharing devices and saves the chosen rights. initView
 * turns each string of the permissions array into a SelectPermissionsItem. An item starts checked
 * from the current rights only when exactly one user entry with exactly one channel is selected;
 * otherwise it starts unchecked. The action button turns the adapter's data into a Right through
 * the activity-scoped ShareDevicesViewModel and sends it with a SaveCallback, whose onComplete
 * copies that Right into the matching channels of the selected entries held in the same view
 * model.
 */
package com.module.device.shared.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import app.video.BitUtils
import com.blankj.utilcode.util.ToastUtils
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.Right
import com.module.device.R
import com.module.device.databinding.FragmentChangePermissionsBinding
import com.module.device.shared.ShareDevicesViewModel
import com.module.device.shared.adapter.ChangePermissionsAdapter
import app.device.util.DeviceTypeUtils
import app.share.items.SelectPermissionsItem
import app.device.DeviceRepository
import util.ResourceUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * @describe:选择共享权限
 */
class ChangePermissionsFragment : BaseViewBindingFragment<FragmentChangePermissionsBinding>() {
    /**
     * Assigned only in initView; the action button reads its data, so nothing may touch it before
     * initView runs.
     */
    lateinit var adapter: ChangePermissionsAdapter
    var pendingChanges = 0
    /**
     * Scoped to the host activity, so selectedUsers, selectedChannels and shareGroups are read
     * from the instance every fragment of that activity shares.
     */
    val viewModel: ShareDevicesViewModel by activityViewModels()

    companion object {
        // Used both as the first entry of selectedUsers and selectedChannels and as the first
        // channel number in a device's list; in the single-user case these are the only entries
        // read.
        const val defaultIndex = 0
    }

    override fun createBinding(inflater: LayoutInflater): FragmentChangePermissionsBinding =
        FragmentChangePermissionsBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting isAllSelected before navigateUp means the flag is already changed when the
        // previous destination is shown again.
        handleOnBackPressed {
            viewModel.apply {
                isAllSelected = true
            }
            findNavController().navigateUp()
        }
    }


    override fun initView() {
        binding.apply {
            titleBarBinding.apply {
                // Goes through the activity's back dispatcher rather than navigating directly, so
                // any registered back callback runs for the title bar icon too.
                startIcon.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
                titleText.setText(R.string.share_devices_select_permissions_title)
            }
        }
        // An entry's position decides which flag is tested below, and its text decides which
        // branch of the when it takes, so order and wording of this array both matter.
        val permissionsArray = resources.getStringArray(R.array.selectPermissionsArray)

        val items = ArrayList<SelectPermissionsItem>()
        permissionsArray.forEachIndexed { index, s ->
            var isTrue = false
            //当分享1台设备给1个用户时显示真实权限
            if (viewModel.selectedUsers.size == 1) {
                // Reached only when exactly one user entry is selected; the user and its channel
                // map are both taken at index 0.
                val dev = viewModel.selectedUsers[defaultIndex]
                val hashMap = viewModel.selectedChannels[defaultIndex]
                val list = hashMap[dev.did]
                // With no channels, or two or more, the per-channel lookup is skipped and every
                // item keeps isTrue false.
                if (!list.isNullOrEmpty() && list.size == 1) {
                    // Each map in accepted is keyed by a channel number as a string, parsed with
                    // toInt, so keys "3" and "03" both match channel 3.
                    val accepted = dev.right.accepted
                    for (hashMap in accepted) {
                        val keySet = hashMap.keys
                        val iterator = keySet.iterator()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            val channelNumber = list[defaultIndex].toInt()
                            if (channelNumber == key.toInt()) {
                                val right = hashMap[key]
                                if (right != null) {
                                    // Index n from 1 to 4 passes 2, 4, 8 or 16 to
                                    // BitUtils.hasFlag; index 0 and any index past 4 leave isTrue
                                    // false.
                                    when (index) {
                                        1 -> {
                                            isTrue = BitUtils.hasFlag(right.userRight, 2)
                                        }

                                        2 -> {
                                            isTrue = BitUtils.hasFlag(right.userRight, 4)
                                        }

                                        3 -> {
                                            isTrue = BitUtils.hasFlag(right.userRight, 8)
                                        }

                                        4 -> {
                                            isTrue = BitUtils.hasFlag(right.userRight, 16)
                                        }

                                        else -> {

                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Runs after the accepted pass, so if the channel also appears here its result
                    // overwrites isTrue.
                    for (hashMap in dev.right.unaccepted) {
                        val keySet = hashMap.keys
                        val iterator = keySet.iterator()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            val channelNumber = list[defaultIndex].toInt()
                            if (channelNumber == key.toInt()) {
                                val right = hashMap[key]
                                if (right != null) {
                                    when (index) {
                                        1 -> {
                                            isTrue = BitUtils.hasFlag(
                                                right.userRight,
                                                2
                                            )
                                        }

                                        2 -> {
                                            isTrue = BitUtils.hasFlag(
                                                right.userRight,
                                                4
                                            )
                                        }

                                        3 -> {
                                            isTrue = BitUtils.hasFlag(
                                                right.userRight,
                                                8
                                            )
                                        }

                                        4 -> {
                                            isTrue = BitUtils.hasFlag(
                                                right.userRight,
                                                16
                                            )
                                        }

                                        else -> {

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Matching is by exact text against the resource strings; an array entry that differs
            // falls through to the else branch.
            when (s) {
                ResourceUtils.getString(R.string.share_devices_select_permissions_live_view) -> {
                    // Live view is always added with true and false, whatever isTrue holds, unlike
                    // the entries that pass isTrue and true.
                    items.add(SelectPermissionsItem(s, true, false))
                }

                ResourceUtils.getString(R.string.share_devices_select_permissions_talk) -> {
                    var hasDoorbell = false
                    run breakLoop@{
                        // Scans every device id of every selected-channel map; return@breakLoop
                        // ends the whole scan at the first doorbell found.
                        viewModel.selectedChannels.forEach { hashMap ->
                            val keys = hashMap.keys
                            keys.forEach { did ->
                                val device = DeviceRepository.getDeviceByDid(did)
                                if (device != null && DeviceTypeUtils.isDoorBell(device.devType!!)) {
                                    hasDoorbell = true
                                    return@breakLoop
                                }
                            }
                        }
                    }
                    // One doorbell among the selected devices is enough to give talk the same
                    // fixed form as live view.
                    if (hasDoorbell) {
                        items.add(SelectPermissionsItem(s, true, false))
                    } else {
                        items.add(SelectPermissionsItem(s, isTrue, true))
                    }

                }

                ResourceUtils.getString(R.string.share_devices_select_permissions_ptz_control) -> {
                    // The PTZ entry is added once if any selected device has a selected channel
                    // in shareGroups. With none, the entry is left out.
                    run getChannel@{
                        viewModel.selectedChannels.forEach { hashMap ->
                            val keys = hashMap.keys
                            keys.forEach { did ->
                                val device = DeviceRepository.getDeviceByDid(did)
                                if (device != null) {
                                    // first throws NoSuchElementException when no share group has
                                    // the device's cloudId, so each selected device needs a
                                    // matching group.
                                    viewModel.shareGroups.first {
                                        it.cloudId == device.cloudId
                                    }.apply {
                                        channels.find {
                                            it.selected
                                        }?.apply {
                                            items.add(SelectPermissionsItem(s, isTrue, true))
                                            // This ends the scan of every map, so the entry
                                            // is added only once.
                                            return@getChannel
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                else -> {
                    // Every other entry keeps the state read from the current rights.
                    items.add(SelectPermissionsItem(s, isTrue, true))
                }
            }

        }
        // Created only after the loop, so the adapter starts with the full item list.
        adapter = ChangePermissionsAdapter(R.layout.item_select_permissions, items)
        binding.apply {
            recyclerView.adapter = adapter
            actionButton.setOnClickListener {
                // buildRight reads adapter.data, so the Right reflects whatever state the items
                // hold when the button is pressed.
                val right = viewModel.buildRight(adapter.data)
                // The callback keeps this fragment and the same Right, which onComplete later
                // stores locally.
                viewModel.changePermissions(right, SaveCallback(this@ChangePermissionsFragment, right))
            }
        }
    }

    /***保存成功后同步修改本地数据***/
    class SaveCallback(
        private val fragment: ChangePermissionsFragment, private val right: Right,
    ) : Observer<String> {
        /**
         * Only a toast is shown; the local rights stay as they were before the save.
         */
        override fun onError(e: Throwable) {
            ToastUtils.showLong(R.string.share_devices_save_fail)
        }

        /**
         * Local data is changed only here. For example, with channels ["3"] selected for device D,
         * every map of D's accepted and unaccepted lists whose key parses to 3 gets its value
         * replaced by the saved Right.
         */
        override fun onComplete() {
            fragment.viewModel.selectedChannels.forEach { hashMap ->
                val keys = hashMap.keys
                keys.forEach { did ->
                    val device = fragment.viewModel.selectedUsers.find {
                        it.did == did
                    }
                    device?.apply {
                        val list = hashMap[did]
                        list?.forEach { channelNumber ->
                            this.right.accepted.forEach { hashMap ->
                                hashMap.keys.forEach {
                                    if (it.toInt() == channelNumber.toInt()) {
                                        // Assigns the same Right object to each matching key
                                        // rather than a copy; keys are again compared as parsed
                                        // ints.
                                        hashMap[it] = this@SaveCallback.right
                                    }
                                }
                            }

                            // Unaccepted entries are updated as well, so a channel present in
                            // either list gets the saved Right.
                            this.right.unaccepted.forEach { hashMap ->
                                hashMap.keys.forEach {
                                    if (it.toInt() == channelNumber.toInt()) {
                                        hashMap[it] = this@SaveCallback.right
                                    }
                                }
                            }
                        }
                    }

                }
            }
            // Shown after all matching entries have been updated.
            ToastUtils.showLong(R.string.remote_setting_save_success)
        }

        /**
         * Emitted strings are ignored; only completion or error changes anything.
         */
        override fun onNext(t: String) {

        }

        override fun onSubscribe(d: Disposable) {

        }
    }
}
