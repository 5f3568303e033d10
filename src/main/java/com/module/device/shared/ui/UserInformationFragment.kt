/*
 * Shows one person that devices are shared with: their id, an editable nickname and a tree of the
 * devices shared with them, where NVRs carry their channels as children. On first entry, when
 * isAllSelected is true, the share list is fetched into the activity-scoped view model and
 * bindDevices then builds the tree from the entry whose email equals userId. Later entries reuse
 * the cached list. Saving a nickname and deleting permissions both go through the view model, and
 * SaveNicknameObserver or ClearSelectionObserver then update the fragment's state and the adapter
 * once the request completes.
 */
package com.module.device.shared.ui

import android.os.Bundle
import channel.ChannelUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.GetShareDevicesResponseBody
import com.module.data.error.RequestFailedException
import com.module.device.R
import com.module.device.databinding.FragmentUserInformationBinding
import com.module.device.shared.ShareDevicesViewModel
import com.module.device.shared.adapter.SelectDevicesAdapter
import app.share.node.BaseDeviceNode
import app.share.node.UserInfoChannelNode
import app.share.node.UserInfoNvrNode
import app.share.node.UserInfoSingleDeviceNode

import app.device.util.DeviceTypeUtils
import app.device.callbacks.UserInfoItemClickListener
import app.device.DeviceRepository
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class UserInformationFragment : BaseViewBindingFragment<FragmentUserInformationBinding>() {

    /**
     * Activity-scoped, so userId, userName, isAllSelected and shareDeviceResponses are kept across
     * fragments and view recreations in the same activity.
     */
    val viewModel by activityViewModels<ShareDevicesViewModel>()
    /**
     * Set by bindDevices. It must have run before the save button or SaveNicknameObserver reads
     * it, or the lateinit access throws.
     */
    lateinit var share: GetShareDevicesResponseBody
    /**
     * Built anew by each bindDevices call; ClearSelectionObserver edits its data in place.
     */
    lateinit var adapter: SelectDevicesAdapter
    /**
     * The nickname that was sent with the latest save request, read back by SaveNicknameObserver
     * when that request completes.
     */
    private var sentNickname = ""

    override fun onDestroy() {
        super.onDestroy()

        // The view model is activity-scoped and outlives this fragment. Clearing it here keeps the
        // next user's screen from showing this user's id.
        if (activity?.isChangingConfigurations != true) {
            // Skipped when the activity is recreated for a configuration change, because the
            // recreated fragment still needs the id.
            viewModel.userId = ""
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentUserInformationBinding =
        FragmentUserInformationBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback goes away with the view and is added again
        // on each onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Makes the next entry into this screen fetch the share list again instead of
                    // using the cached one.
                    viewModel.isAllSelected = true
                    findNavController().navigateUp()
                }
            },
        )
    }

    override fun initView() {
        with(binding.titleBar) {
            startIcon.setOnClickListener {
                findNavController().navigateUp()
            }
            titleText.setText(R.string.share_devices_user_information_title)
        }
        binding.infoText.text = viewModel.userId
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on every edit, including the programmatic setText below, so the save icon
            // always matches the field.
            override fun afterTextChanged(sBlank: Editable?) {
                updateSaveIcon(sBlank.toString())
            }
        })
        // Triggers the watcher. Because the text now equals userName, the save icon starts out
        // disabled.
        binding.nameEditText.setText(viewModel.userName)
        // Fetch only when the cache is marked stale. Otherwise shareDeviceResponses from an
        // earlier fetch is bound directly.
        if (viewModel.isAllSelected) {
            viewModel.getShareDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<GetShareDevicesResponseBody>> {
                    override fun onSubscribe(d: Disposable) {
                        showLoading(false)
                    }

                    // Only stores the result; binding waits for onComplete.
                    override fun onNext(result: List<GetShareDevicesResponseBody>) {
                        viewModel.shareDeviceResponses = result
                    }

                    // The device list is not bound and isAllSelected stays true, so the next
                    // initView tries the fetch again.
                    override fun onError(e: Throwable) {
                        dismissLoading()
                        when ((e as RequestFailedException).code) {
                            "e_service_unreachable" -> {
                                ToastUtils.showShort(R.string.toast_error_service_unreachable)
                            }

                            "e_unauth" -> {
                                ToastUtils.showShort(R.string.share_devices_toast_error_unauth)
                            }

                            else -> {
                                ToastUtils.showShort(R.string.toast_request_failed)
                            }
                        }
                    }

                    // Clears the flag before binding so that a recreated view binds from the
                    // cache.
                    override fun onComplete() {
                        viewModel.isAllSelected = false
                        bindDevices()
                        dismissLoading()
                    }

                })
        } else {
            bindDevices()

        }
        binding.arrowImage.setOnClickListener { _ ->
            val nickname = binding.nameEditText.text.toString()
            sentNickname = nickname
            viewModel.setUserNickname(
                viewModel.userId,
                nickname,
                SaveNicknameObserver(this),
            )
        }
        binding.editButton.setOnClickListener(app.doorbell.handlers.MultiViewClickListener(16, this))
        binding.saveButton.setOnClickListener {
            // Ticked devices and ticked channels stop being shared with this person.
            viewModel.deletePermissions(share.friendUid, adapter.data, ClearSelectionObserver(this))
        }
        binding.avatarImage.setOnClickListener(app.clicks.ViewClickDispatcher(this, 21))
    }

    /** Saving is only possible for a changed, non-blank nickname. */
    fun updateSaveIcon(text: String) {
        // With userName "Ann": "Ann" gives false, "Anna" gives true, and "   " gives false.
        val canSave = viewModel.userName != text && text.isNotBlank()
        binding.arrowImage.isEnabled = canSave
        binding.arrowImage.setImageResource(if (canSave) R.drawable.ic_save else R.drawable.ic_save_unenable)
    }

    fun bindDevices() {
        // Requires an entry whose email equals userId; first throws NoSuchElementException if none
        // matches. The match is also stored in share, which is the same object as the entry in the
        // cached list.
        val shareDevices = viewModel.shareDeviceResponses.first {
            viewModel.userId == it.email
        }.also {
            share = it
        }.devs
        adapter = SelectDevicesAdapter().apply {
            val treeNodes = ArrayList<BaseNode>()
            for ((_, devShared) in shareDevices.withIndex()) {
                // Devices unknown locally or without a type are skipped
                val device = DeviceRepository.getDeviceByDid(devShared.did) ?: continue
                val deviceType = device.devType ?: continue
                val deviceName = device.devName
                if (DeviceTypeUtils.isNvr(deviceType)) {
                    val channelsData = ArrayList<BaseNode>()
                    // Each key of each map is parsed as an Int channel number. The map values are
                    // not read. Accepted channels are built with true as the last argument, and
                    // unaccepted channels further down with false.
                    devShared.right.accepted.forEach { map ->
                        map.keys.forEach { key ->
                            DeviceRepository.getChannel(
                                device.cloudId,
                                ChannelUtils.toChannelKey(key.toInt())
                            ).blockingGet().run {
                                channelsData.add(
                                    UserInfoChannelNode(
                                        cloudId,
                                        chnId,
                                        chnName,
                                        ChannelUtils.parseChannel(chnId),
                                        true
                                    )
                                )
                            }
                        }
                    }
                    devShared.right.unaccepted.forEach { map ->
                        map.keys.forEach { key ->
                            DeviceRepository.getChannel(
                                device.cloudId,
                                ChannelUtils.toChannelKey(key.toInt())
                            ).blockingGet().run {
                                channelsData.add(
                                    UserInfoChannelNode(cloudId,
                                        chnId,
                                        chnName,
                                        ChannelUtils.parseChannel(chnId),
                                        false)
                                )
                            }
                        }
                    }
                    // Sorts by ascending channelNo, for example 3,1,2 to 1,2,3. A list with zero
                    // or one entry is left as it is.
                    if (channelsData.size > 1) {
                        channelsData.sortWith(ChannelOrderComparator())
                    }
                    // Each NVR starts collapsed, so its channels are hidden until it is expanded.
                    treeNodes.add(UserInfoNvrNode(deviceName, deviceType, devShared, channelsData).apply { isExpanded = false })
                } else {
                    treeNodes.add(UserInfoSingleDeviceNode(deviceName, deviceType, devShared))
                }
            }
            // Clicks on these child views go to the listener set below. Views not listed here do
            // not reach it.
            addChildClickViewIds(
                R.id.iv_select_device,
                R.id.iv_device_type,
                R.id.tv_device_name,
                R.id.iv_expand,
                R.id.iv_select_channel,
                R.id.tv_select_channel,
                R.id.iv_select_user_devices,
                R.id.iv_user_devices,
                R.id.ll_select_user_devices,
            )
            // Receives both the fragment and this adapter.
            setOnItemChildClickListener(UserInfoItemClickListener(this@UserInformationFragment, this))
            setNewData(treeNodes)
        }
        binding.recordList.adapter = adapter
    }

    companion object {
        /** The nickname save result handler, as the save button's handler names it. */
        @Suppress("FunctionName")
        fun NickNameObserver(fragment: UserInformationFragment) = SaveNicknameObserver(fragment)
    }

    /**
     * Updates the cached share entry, the view model and the save icon only after the nickname
     * request completes.
     */
    class SaveNicknameObserver(private val fragment: UserInformationFragment) :
        Observer<String> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(t: String) {

        }

        /**
         * Only shows a toast. share, userName and the field are left untouched, so the save icon
         * stays enabled.
         */
        override fun onError(e: Throwable) {
            when ((e as RequestFailedException).code) {
                "e_service_unreachable" -> {
                    ToastUtils.showShort(R.string.toast_error_service_unreachable)
                }

                "e_unauth" -> {
                    ToastUtils.showShort(R.string.share_devices_toast_error_unauth)
                }

                else -> {
                    ToastUtils.showShort(R.string.toast_request_failed)
                }
            }
        }

        override fun onComplete() {
            // The nickname is the one sent with the request, so edits made while the request
            // was running stay unsaved.
            val nickname = fragment.sentNickname
            // share is the entry held in shareDeviceResponses, so the cached list now also carries
            // the new nickname.
            fragment.share.nickName = nickname
            fragment.viewModel.userName = nickname
            // The save icon stays enabled only if the field still holds a changed, non-blank
            // nickname.
            fragment.updateSaveIcon(fragment.binding.nameEditText.text.toString())
            ToastUtils.showLong(R.string.remote_setting_save_success)
        }

    }


    /**
     * Once the delete request completes, removes checked devices and checked channels from the
     * adapter and unchecks what remains.
     */
    class ClearSelectionObserver(private val fragment: UserInformationFragment) :
        Observer<String> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(t: String) {

        }

        /**
         * Nothing is removed from the adapter, and the checked marks stay as they were.
         */
        override fun onError(e: Throwable) {
            when ((e as RequestFailedException).code) {
                "e_service_unreachable" -> {
                    ToastUtils.showShort(R.string.toast_error_service_unreachable)
                }

                "e_parm_did" -> {
                    ToastUtils.showShort(R.string.share_devices_toast_error_parameter_did)
                }

                "e_parm_friend_uid" -> {
                    ToastUtils.showShort(R.string.share_devices_toast_error_friend_uid)
                }

                "e_friend_uid_no_exist" -> {
                    ToastUtils.showShort(R.string.share_devices_toast_error_friend_uid_no_exist)
                }

                "e_dev_not_belong_to_you" -> {
                    ToastUtils.showShort(R.string.share_devices_toast_error_dev_not_belong_to_you)
                }

                "e_did_no_exist" -> {
                    ToastUtils.showShort(R.string.share_devices_toast_error_did_not_exist)
                }

                "e_unauth" -> {
                    ToastUtils.showShort(R.string.share_devices_toast_error_unauth)
                }

                else -> {
                    ToastUtils.showShort(R.string.toast_request_failed)
                }
            }
        }

        override fun onComplete() {
            // Drop checked devices with all their channels and checked channels of the rest
            val data = fragment.adapter.data
            // Collects every node to drop, so that data is not modified while it is being
            // iterated.
            val list = ArrayList<BaseNode>()
            fragment.adapter.data.forEach {
                if (it is BaseDeviceNode) {
                    // A checked device is dropped together with all of its channel children.
                    if (it.isChecked) {
                        list.add(it)
                        it.childNode?.let { children ->
                            list.addAll(children)
                        }
                    } else {
                        // Children are cast to UserInfoChannelNode, so any other child type would
                        // throw here.
                        val checkedChannels = it.childNode?.filter { child ->
                            (child as UserInfoChannelNode).isChecked
                        }
                        // The result is null only when the device has no child list. An empty
                        // result removes nothing.
                        if (checkedChannels != null) {
                            it.childNode?.removeAll(checkedChannels)
                            list.addAll(checkedChannels)
                        }
                    }
                }
            }
            // data is the adapter's own list. Because list also holds child nodes, any of them
            // that appear in the flat list are removed as well.
            data.removeAll(list)
            // For the devices that remain, NVR channels are unchecked and single devices are
            // unchecked; the NVR node's own flag is left unchanged.
            fragment.adapter.data.forEach {
                when (it) {
                    is UserInfoNvrNode -> {
                        it.childNode?.forEach { child ->
                            (child as UserInfoChannelNode).isChecked = false
                        }
                    }
                    is UserInfoSingleDeviceNode -> {
                        it.isChecked = false
                    }
                }
            }
            // A full refresh, because rows were both removed and changed.
            fragment.adapter.notifyDataSetChanged()
        }

    }

    /**
     * Casts both arguments, so it can only sort lists of UserInfoChannelNode. The order is
     * ascending by channelNo.
     */
    class ChannelOrderComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as UserInfoChannelNode).channelNo, (o2 as UserInfoChannelNode).channelNo)
        }
    }
}
