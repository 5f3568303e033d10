/*
 * Shows the devices shared to the user that are not yet accepted, lets the user check single
 * devices or NVR channels, and accepts or rejects them through the activity-scoped view model. In
 * initView the title bar, select-all box and accept and reject buttons are wired, then loadDevices
 * builds the node list into a new adapter, and last a sticky EventBus observer is registered with
 * the fragment. The adapter's data and the checked flags on its nodes are the shared state that
 * updateButtonState, updateSelectAllState and removeSelectedDevices read and change. The adapter
 * must exist before any of these run.
 */
package com.module.device.shared.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings
import sellevia.EventBus
import app.device.callbacks.UnacceptedDeviceChildClickListener
import app.device.callbacks.UnacceptedDeviceStickyObserverInit
import app.share.node.ShareChannelNode
import app.share.node.ShareNode
import app.share.node.ShareNvrNode
import app.share.node.ShareSingleDeviceNode
import com.google.android.material.button.MaterialButton
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.databinding.FragmentUnacceptedDeviceBinding
import com.module.device.databinding.LayoutTitleBarBinding
import com.module.device.shared.ShareDevicesViewModel
import com.module.device.shared.adapter.SelectDevicesAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class UnacceptedDeviceFragment : BaseViewBindingFragment<FragmentUnacceptedDeviceBinding>() {

    /**
     * Scoped to the activity, so the instance and its unacceptedDevices list are shared with other
     * fragments of the same activity.
     */
    val viewModel: ShareDevicesViewModel by activityViewModels()

    /**
     * The select-all listener changes checks only while this is false.
     */
    var firstLoad: Boolean = true

    /**
     * Assigned in loadDevices; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: SelectDevicesAdapter

    override fun createBinding(inflater: LayoutInflater): FragmentUnacceptedDeviceBinding {
        // Inflated with no parent, so layout parameters that depend on a parent are not applied to
        // the root.
        val view = inflater.inflate(R.layout.fragment_unaccepted_device, null, false)
        // Binds every required child view; the id of the first missing one is reported
        var id = R.id.btn_accept
        val btnAccept = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (btnAccept != null) {
            id = R.id.btn_reject
            val btnReject = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (btnReject != null) {
                id = R.id.cb_select_all
                val cbSelectAll = ViewBindings.findChildViewById<AppCompatCheckBox>(view, id)
                if (cbSelectAll != null) {
                    id = R.id.recycler_devices
                    val recyclerDevices = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (recyclerDevices != null) {
                        id = R.id.title_bar
                        val titleBarView = ViewBindings.findChildViewById<View>(view, id)
                        if (titleBarView != null) {
                            // The title bar is an included layout, so it gets its own nested
                            // binding.
                            val titleBar = LayoutTitleBarBinding.bind(titleBarView)
                            // The root is cast to RelativeLayout; any other root type throws
                            // ClassCastException here.
                            return FragmentUnacceptedDeviceBinding(
                                view as RelativeLayout,
                                btnReject,
                                btnAccept,
                                cbSelectAll,
                                recyclerDevices,
                                titleBar
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        binding.run {
            titleBar.startIcon.setOnClickListener { findNavController().popBackStack() }
            titleBar.titleText.setText(R.string.share_devices_unaccepted_device)
            // For a single device the device's own flag is set. For an NVR only its channels are
            // set, not the NVR node itself, matching what updateButtonState and
            // updateSelectAllState read.
            selectCheckBox.setOnCheckedChangeListener { cb, isCheck ->
                if (!firstLoad) {
                    adapter.data.forEach {
                        if (it is ShareSingleDeviceNode) {
                            it.isChecked = isCheck
                        } else if (it is ShareNvrNode) {
                            it.childNode?.forEach {
                                // The cast is unchecked; a child that is not a ShareChannelNode
                                // throws ClassCastException.
                                val channelNode = it as ShareChannelNode
                                channelNode.isChecked = isCheck
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                    updateButtonState()
                    firstLoad = false
                }
            }

            acceptButton.setOnClickListener {
                // The whole adapter list is passed, not only the checked items. On success the
                // checked items are removed locally and the screen closes once nothing is left. On
                // failure it closes at once.
                viewModel.shareAccept(adapter.data) { success ->
                    if (success) {
                        removeSelectedDevices()
                        if (adapter.data.isEmpty()) {
                            navigateBack()
                        }
                    } else {
                        navigateBack()
                    }
                }
            }

            // Same flow as accept: on success remove what was checked and close when the list is
            // empty, otherwise close immediately.
            rejectButton.setOnClickListener {
                viewModel.shareReject(adapter.data) { success ->
                    if (success) {
                        removeSelectedDevices()
                        if (adapter.data.isEmpty()) {
                            navigateBack()
                        }
                    } else {
                        navigateBack()
                    }
                }
            }
            // The adapter is created here, before the sticky observer is registered and before any
            // button click can reach it.
            loadDevices()

            val stickyObserverInit = UnacceptedDeviceStickyObserverInit(this@UnacceptedDeviceFragment)
            // A sticky subscription tied to the fragment's lifecycle, so a value posted before
            // this call is also delivered.
            EventBus.get(String::class.java, "/usr/sub_usr_info").observeSticky(
                this@UnacceptedDeviceFragment,
                stickyObserverInit
            )
        }
    }

    /**
     * Pops this screen, then navigates to the share management destination through the animated
     * navigation helper.
     */
    fun navigateBack() {
        findNavController().popBackStack()
        navigateWithAnim(this, R.id.share_management_fragment)
    }

    // Removes checked devices and checked channels, then clears the remaining selections
    fun removeSelectedDevices() = adapter.run {
        val dels = ArrayList<BaseNode>()
        data.forEach {
            if (it is ShareNode) {
                if (it.isChecked) {
                    dels.add(it)
                    it.childNode?.let { dels.addAll(it) }
                } else {
                    // Each child is cast to ShareChannelNode. When no channel is checked the
                    // filtered list is empty and nothing is removed.
                    val newList = it.childNode?.filter { (it as ShareChannelNode).isChecked }
                    newList?.let { it1 ->
                        it.childNode?.removeAll(it1)
                        dels.addAll(it1)
                    }
                }
            }
        }
        // Removal matches by equals, so nodes in dels that are not in the top-level data list
        // leave it unchanged.
        data.removeAll(dels)
        // Clears every remaining check so that no selection carries over after an accept or
        // reject.
        data.forEach {
            if (it is ShareNvrNode) {
                it.childNode?.forEach { (it as ShareChannelNode).isChecked = false }
            } else if (it is ShareSingleDeviceNode) {
                it.isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Every call replaces the adapter with a new one built from the view model's current
     * unacceptedDevices.
     */
    fun loadDevices() {
        val nodes = arrayListOf<BaseNode>()
        adapter = SelectDevicesAdapter()
        //对未接受的设备进行操作
        viewModel.unacceptedDevices.forEach { dev ->
            if (dev.isNch == true) {
                val list = arrayListOf<BaseNode>()
                dev.chnInfo?.forEach { info ->
                    list.add(
                        ShareChannelNode(
                            dev.cloudId,
                            "CH${info.chn + 1}",
                            false,
                            info.chn,
                            info.name
                        )
                    )
                }
                val node = ShareNvrNode(
                    dev.cloudId,
                    dev.did,
                    dev.name,
                    dev.devInfo.deviceInfo.productCode,
                    list,
                    dev.fromEmail
                )
                // The NVR node and all its channels start unchecked.
                node.isChecked = false
                // 添加备注
                dev.nickname?.let {
                    node.remark = it
                }
                nodes.add(node)
            } else {
                val node = ShareSingleDeviceNode(
                    dev.cloudId,
                    dev.did,
                    dev.name,
                    dev.devInfo.deviceInfo.productCode,
                    dev.fromEmail
                )
                // 添加备注
                dev.nickname?.let {
                    node.remark = it
                }
                nodes.add(node)
            }
        }
        // Clicks on these child view ids are routed to the child-click listener set below.
        adapter.addChildClickViewIds(
            R.id.iv_select_single_device,
            R.id.iv_device_type,
            R.id.tv_select_single_device,
            R.id.iv_select_device,
            R.id.tv_device_name,
            R.id.iv_expand,
            R.id.iv_select_channel,
            R.id.tv_select_channel,
            R.id.ll_select_single_device,
            R.id.tv_from_name
        )
        adapter.setOnItemChildClickListener(UnacceptedDeviceChildClickListener(this@UnacceptedDeviceFragment, adapter))
        adapter.setList(nodes)
        binding.deviceList.adapter = adapter
    }

    /**
     * Enables both buttons as soon as one checked single device or one checked NVR channel is
     * found, and returns at that first match. An NVR's own flag is not read. An empty list or no
     * checks disables both.
     */
    fun updateButtonState() {
        adapter.data.forEach {
            if (it is ShareSingleDeviceNode) {
                if (it.isChecked) {
                    binding.rejectButton.isEnabled = true
                    binding.acceptButton.isEnabled = true
                    return
                }
            } else if (it is ShareNvrNode) {
                it.childNode?.forEach {
                    if (it is ShareChannelNode && it.isChecked) {
                        binding.rejectButton.isEnabled = true
                        binding.acceptButton.isEnabled = true
                        return
                    }
                }
            }
        }
        binding.rejectButton.isEnabled = false
        binding.acceptButton.isEnabled = false
    }

    /**
     * With an empty list the box is disabled and unchecked. Otherwise it is checked only if every
     * single device and every channel is checked. An NVR with null children does not clear it.
     */
    fun updateSelectAllState() {
        if (adapter.data.size == 0) {
            binding.selectCheckBox.isEnabled = false
            binding.selectCheckBox.isChecked = false
        } else {
            binding.selectCheckBox.isEnabled = true
            var isAllSelected = true

            // The labelled break leaves the outer loop at the first unchecked item, even from
            // inside the let block.
            loop@ for (b in adapter.data) {
                when (b) {
                    is ShareSingleDeviceNode -> {
                        if (!b.isChecked) {
                            isAllSelected = false
                            break@loop
                        }
                    }

                    is ShareNvrNode -> {
                        b.childNode?.let { 
                            for (child in it) {
                                if (child is ShareChannelNode && !child.isChecked) {
                                    isAllSelected = false
                                    break@loop
                                }
                            }
                        }
                    }
                }
            }

            // A programmatic change of isChecked also calls the listener set in initView when the
            // value changes; that listener is still gated by firstLoad.
            binding.selectCheckBox.isChecked = isAllSelected
        }
    }
    
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
