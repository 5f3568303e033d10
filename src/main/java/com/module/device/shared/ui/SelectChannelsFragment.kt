/*
 * Lets the user pick a channel while sharing devices, working with the activity-scoped
 * ShareDevicesViewModel that other screens in the same activity also see. Each resume reloads
 * devices with their channels from the Room database on the io scheduler and hands them, on the
 * main thread, to ChannelListObserver along with a fresh list. createBinding builds the view
 * binding by hand, and initView wires the title bar, the next button and an EventBus status
 * stream. createChannelItem turns one Channel into a list node, checked against the view model's
 * selection.
 */
package com.module.device.shared.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import app.device.db.Channel

import sellevia.EventBus

import com.google.android.material.button.MaterialButton
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.DeviceStatusInfo
import com.module.device.R
import com.module.device.databinding.FragmentSelectChannelsBinding
import com.module.device.databinding.LayoutTitleBarBinding
import com.module.device.shared.ShareDevicesViewModel
import com.module.device.shared.adapter.SelectDevicesAdapter
import com.module.dbroom.DbHelper

import app.device.callbacks.ChannelListObserver
import app.device.callbacks.IgnoreErrorHandler
import app.device.callbacks.SelectChannelsStickyRegistrar
import app.device.DeviceRepository
import app.share.node.ShareChannelNode
import com.chad.library.adapter.base.entity.node.BaseNode
import app.ui.clicks.ClickDispatcher

import channel.ChannelUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class SelectChannelsFragment : BaseViewBindingFragment<FragmentSelectChannelsBinding>() {
    /**
     * Scoped to the activity, so the selection held here is the same instance the other share
     * screens read.
     */
    val viewModel by activityViewModels<ShareDevicesViewModel>()
    lateinit var adapter: SelectDevicesAdapter

    override fun onResume() {
        super.onResume()
        // A new list each resume, so nodes from an earlier load do not carry over into this one.
        val channelList: ArrayList<BaseNode> = arrayListOf()
        val nameMap = DeviceRepository.deviceNames

        // Errors from the query go to IgnoreErrorHandler rather than to the screen.
        DbHelper.getDatabase().getDao().getDevicesWithChannels()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChannelListObserver(this, channelList)::invoke, IgnoreErrorHandler::invoke)
    }

    /**
     * Inflates without a parent and checks each required child in turn; the first one not found
     * makes the method throw, naming that view.
     */
    override fun createBinding(inflater: LayoutInflater): FragmentSelectChannelsBinding {
        val view = inflater.inflate(R.layout.fragment_select_channels, null, false)
        // id always holds the last ID looked up, so the exception names exactly the view that was
        // missing.
        var id = R.id.btn_next
        val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (button != null) {
            id = R.id.recycler_devices
            val recyclerDevices = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerDevices != null) {
                id = R.id.title_bar
                val titleBarView = ViewBindings.findChildViewById<View>(view, id)
                if (titleBarView != null) {
                    val titleBar = LayoutTitleBarBinding.bind(titleBarView)
                    id = R.id.tv_share_devices_select_devices
                    // This text view is required to exist but is not stored in the binding.
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        // The cast assumes the layout root is a RelativeLayout; any other root
                        // type throws ClassCastException.
                        return FragmentSelectChannelsBinding(view as RelativeLayout, button, recyclerDevices, titleBar)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        val titleBar = binding.titleBar
        titleBar.startIcon.setOnClickListener {
            // Resolves the NavController from the clicked view itself.
            it.findNavController().popBackStack()
        }
        titleBar.titleText.setText(R.string.share_devices_select_channels_title)

        // The dispatcher gets this fragment, so its click handling can reach the view model and
        // views.
        binding.button.setOnClickListener(ClickDispatcher(22, this))

        // Watch for device status updates
        EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status").observe(
            viewLifecycleOwner,
            SelectChannelsStickyRegistrar(this)
        )
    }

    companion object {
        @JvmStatic
        fun createChannelItem(fragment: SelectChannelsFragment, channel: Channel): ShareChannelNode {
            // Example: if parseChannel yields 3 and selectedIndex is 3, the node is built checked;
            // any other value builds it unchecked.
            val chnVid = ChannelUtils.parseChannel(channel.chnId)
            return if (fragment.viewModel.selectedIndex == chnVid) {
                ShareChannelNode(channel.cloudId, channel.chnId, true, chnVid, channel.chnName)
            } else {
                ShareChannelNode(channel.cloudId, channel.chnId, false, chnVid, channel.chnName)
            }
        }
    }
}
