package com.module.nvr.sort

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.device.db.Channel
import app.event.ValueHolder

class ChannelSortViewModel : ViewModel() {

    var hasLoaded = false

    /**
     * Empty until the fragment copies its arguments in onViewCreated.
     */
    var cloudId: String = ""
    var did: String = ""
    val successLiveData = MutableLiveData<ValueHolder<Boolean>>()
    val channelsLiveData = MutableLiveData<ValueHolder<List<Channel>>>()
    /**
     * Keyed by the numeric chnId (null for a non-numeric one) and cleared on each view creation.
     */
    val channelCache = HashMap<Int?, Channel>()
}
