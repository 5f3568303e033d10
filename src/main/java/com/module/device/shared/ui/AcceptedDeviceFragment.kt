/*
 * Shows the devices other users have shared with this account as a checkable list and deletes the
 * checked ones on the server. refreshDevices turns each entry of the shared view model's
 * acceptedChannels into an AcceptedDeviceNode and loads the nodes into the adapter. It also
 * creates that adapter on first use, so it must run before any other code reads adapter. The
 * select-all box and the per-item click listener change check state, and updateDeleteButton
 * enables the delete button from that state. Deletion suspends until the server flow ends, then
 * removes the reported nodes, and updateEmptyState keeps the views and hasDevicesLiveData in step
 * with whether any nodes remain.
 */
package com.module.device.shared.ui

import sellevia.EventBus
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.device.callbacks.AcceptedDeviceChildClickListener
import app.device.callbacks.AcceptedDeviceObserver
import app.device.callbacks.DeleteSelectedDevicesCollector
import com.chad.library.adapter.base.entity.node.BaseNode
import app.device.channel.DeviceChannelMapper
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.databinding.FragmentAcceptedDeviceBinding
import com.module.device.shared.ShareDevicesViewModel
import com.module.device.shared.adapter.SelectDevicesAdapter
import app.client.DelNchDeviceFlow
import app.json.JsonUtils
import app.request.AppUtils
import com.module.core.bean.DelNchDeviceRequestBody
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.share.node.AcceptedDeviceNode
import app.share.node.ShareNode
import app.share.node.ShareNvrNode

class AcceptedDeviceFragment : BaseViewBindingFragment<FragmentAcceptedDeviceBinding>() {

    val logTag: String = "AcceptedDeviceFragment"

    val viewModel: ShareDevicesViewModel by activityViewModels()

    lateinit var adapter: SelectDevicesAdapter

    override fun initView() {
        binding.listRefreshLayout.setColorSchemeColors(binding.listRefreshLayout.context.getColor(R.color.theme_color))
        binding.listRefreshLayout.setOnRefreshListener {
            refreshDevices()
        }
        binding.emptyLayout.setOnClickListener {
            refreshDevices()
        }
        // Only ShareNvrNode and AcceptedDeviceNode carry a check state, so nodes of any other type
        // keep theirs; the whole list is then redrawn.
        binding.selectCheckBox.setOnCheckedChangeListener { _, isChecked ->
            adapter.data.forEach {
                when (it) {
                    is ShareNvrNode -> it.isChecked = isChecked
                    is AcceptedDeviceNode -> it.isChecked = isChecked
                }
            }
            adapter.notifyDataSetChanged()
            updateDeleteButton()
        }
        binding.addButton.setOnClickListener {
            // The coroutine waits for deleteSelectedDevices to finish collecting, so the returned
            // nodes are known before they are removed from the adapter data.
            lifecycleScope.launch {
                showLoading(false)
                val list = deleteSelectedDevices()
                adapter.data.removeAll(list)
                adapter.notifyDataSetChanged()
                updateEmptyState()
                dismissLoading()
            }
        }
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
        EventBus.get(String::class.java, "/usr/sub_usr_info").observe(viewLifecycleOwner, AcceptedDeviceObserver(this))
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            // Only an explicit false (loading finished) rebuilds the list; true and null are
            // ignored.
            if (it == false) {
                refreshDevices()
                if (adapter.data.size == 0) {
                    viewModel.hasDevicesLiveData.postValue(false)
                    binding.contentLayout.visibility = View.GONE
                    binding.selectCheckBox.isChecked = false
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentAcceptedDeviceBinding {
        return FragmentAcceptedDeviceBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        refreshDevices()
    }

    fun refreshDevices() {
        // The adapter is created here rather than in initView, and the listeners set up there read
        // it, so they depend on this having run (onResume does so).
        if (!::adapter.isInitialized) {
            adapter = SelectDevicesAdapter()
        }

        val list = ArrayList<ShareNode>()
        for (dev in viewModel.acceptedChannels) {

            val chnList = ArrayList<Int>()
            // NCH devices contribute one entry per chnInfo channel, for example channels 1 and 3
            // give [1, 3], and none if chnInfo is null; any other device gets the single channel
            // 0.
            if (dev.isNch == true) {
                dev.chnInfo?.forEach {
                    chnList.add(it.chn)
                }
            } else {
                chnList.add(0)
            }

            val node = AcceptedDeviceNode(dev.cloudId, dev.did, dev.name,
                    dev.devInfo.deviceInfo.productCode, chnList, dev.fromEmail)

            // The remark is set only when a nickname exists.
            dev.nickname?.let {
                node.remark = it
            }

            list.add(node)
        }
        adapter.addChildClickViewIds(R.id.iv_select_single_device, R.id.iv_device_type, R.id.ll_select_single_device,
                R.id.iv_right_arrow)
        adapter.setOnItemChildClickListener(AcceptedDeviceChildClickListener(this, adapter))
        // setList replaces the data wholesale, so nodes deleted or checked earlier are rebuilt
        // from acceptedChannels.
        adapter.setList(list)

        updateEmptyState()
        // Clears the pull-to-refresh spinner for every caller, including onResume and the
        // empty-layout click.
        binding.listRefreshLayout.isRefreshing = false
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    private fun updateEmptyState() {
        if (adapter.data.size == 0) {
            binding.iconImage.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            viewModel.hasDevicesLiveData.postValue(false)
            binding.contentLayout.visibility = View.GONE
            // Unchecking select-all, if it was checked, fires its listener, which walks the empty
            // data and disables the delete button.
            binding.selectCheckBox.isChecked = false
        } else {
            binding.iconImage.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            viewModel.hasDevicesLiveData.postValue(true)
            // The adapter is attached to the RecyclerView only once it has data.
            binding.recyclerView.adapter = adapter
        }
    }

    fun updateDeleteButton() {
        var flag = false
        // Stops at the first checked node; one is enough to enable the button at full opacity,
        // otherwise it is disabled at half opacity.
        for (it in adapter.data) {
            if (it is AcceptedDeviceNode && it.isChecked == true || it is ShareNvrNode && it.isChecked == true) {
                flag = true
                break
            }
        }
        if (flag) {
            binding.addButton.isEnabled = true
            binding.addButton.alpha = 1F
        } else {
            binding.addButton.isEnabled = false
            binding.addButton.alpha = 0.5F
        }
    }

    // Sends the selected channels for deletion and returns the nodes reported as removed.
    suspend fun deleteSelectedDevices(): ArrayList<BaseNode> {
        // Filled by DeleteSelectedDevicesCollector while the flow is collected.
        val list = ArrayList<BaseNode>()
        // Built from the adapter's current check state, so it must be read before the adapter data
        // changes.
        val channels = DeviceChannelMapper.buildSelectedDevChannelMaps(adapter.data)
        // A failed request is only logged; no node is then reported as removed.
        DelNchDeviceFlow(AppUtils.requestFlow("/usr/nch_del_dev", JsonUtils.toJson(DelNchDeviceRequestBody(channels))))
                .catch { e ->
                    Log.e(logTag, "delete shared devices failed", e)
                }
                .collect(DeleteSelectedDevicesCollector(this, list))
        return list
    }
}
