/*
 * Tree adapter for the device list that registers the node providers for its row kinds and reports
 * each node's item type. DoorbellProvider, DeviceListProvider and NvrChannelProvider are always
 * added; the four callback providers are added only when they are passed non-null.
 */
package com.module.device.devicelist.adapter

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseNodeAdapter
import app.livepreview.DeviceListProvider
import app.livepreview.DoorbellProvider
import app.livepreview.FullScreenDoorbellProvider
import app.livepreview.FullScreenLiveProvider
import app.livepreview.FullScreenNvrProvider
import app.livepreview.NvrChannelProvider
import app.livepreview.NvrProvider
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.MultiItemEntity

class DeviceNodeAdapter(
    owner: LifecycleOwner,
    appUuid: String,
    nvrCallback: NvrProvider? = null,
    fullScreenLiveCallback: FullScreenLiveProvider? = null,
    fullScreenDoorbellCallback: FullScreenDoorbellProvider? = null,
    fullScreenNvrCallback: FullScreenNvrProvider? = null
) : BaseNodeAdapter(null) {

    /**
     * Providers are added in this order, the built-in ones with the given owner and appUuid; each
     * one serves the item type it reports.
     */
    init {
        addNodeProvider(DoorbellProvider(owner, appUuid))
        addNodeProvider(DeviceListProvider(owner, appUuid))
        nvrCallback?.let { addNodeProvider(it) }
        addNodeProvider(NvrChannelProvider(owner, appUuid))
        fullScreenLiveCallback?.let { addNodeProvider(it) }
        fullScreenDoorbellCallback?.let { addNodeProvider(it) }
        fullScreenNvrCallback?.let { addNodeProvider(it) }
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // Nodes that are not MultiItemEntity fall back to item type 0.
        return if (node is MultiItemEntity) node.itemType else 0
    }
}
