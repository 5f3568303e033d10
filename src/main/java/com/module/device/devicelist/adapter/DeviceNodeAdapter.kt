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
import v0.a_2
import w0.b

class DeviceNodeAdapter(
    owner: LifecycleOwner,
    appUuid: String,
    nvrCallback: NvrProvider? = null,
    fullScreenLiveCallback: FullScreenLiveProvider? = null,
    fullScreenDoorbellCallback: FullScreenDoorbellProvider? = null,
    fullScreenNvrCallback: FullScreenNvrProvider? = null
) : BaseNodeAdapter(null) {

    /**
     * Providers are registered in this order. Each optional callback is registered only when it is
     * passed in.
     */
    init {
        J(DoorbellProvider(owner, appUuid))
        J(DeviceListProvider(owner, appUuid))
        nvrCallback?.let { J(it) }
        J(NvrChannelProvider(owner, appUuid))
        fullScreenLiveCallback?.let { J(it) }
        fullScreenDoorbellCallback?.let { J(it) }
        fullScreenNvrCallback?.let { J(it) }
    }

    override fun I(position: Int, data: List<b>): Int {
        val node = data[position]
        // Nodes that are not a_2 fall back to item type 0.
        return if (node is a_2) node.b() else 0
    }
}
