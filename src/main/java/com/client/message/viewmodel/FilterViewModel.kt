package com.client.message.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cloud.CloudDevice
import cloud.FilterGroupNode
import cloud.RootFilterNode
import channel.ChannelUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.module.core.bean.UserInfoResponseBody

/**
 * The message filter: a device section and an alarm-type section, each a list of rows that are
 * ticked or not. An NVR row is ticked when any of its channels is.
 */
class FilterViewModel : ViewModel() {

    val filterStateLiveData = MutableLiveData<LoadState<List<RootFilterNode>>>()

    val allSelectedLiveData = MutableLiveData<Boolean>()

    private val roots: List<RootFilterNode>
        get() = (filterStateLiveData.value as? LoadState.Success)?.data.orEmpty()

    private val groups: List<FilterGroupNode>
        get() = roots.flatMap { it.children }

    /** Ticks every row when not all are ticked, else clears them all. */
    fun toggleSelectAll() {
        val select = allSelectedLiveData.value != true
        groups.forEach { group ->
            group.isSelected = select
            group.children.filterIsInstance<CloudDevice>().forEach { it.isSelected = select }
        }
        allSelectedLiveData.value = select
        filterStateLiveData.value = LoadState.Success(roots)
    }

    /** Called after rows of [data] were ticked or cleared. */
    fun updateSecondSelected(data: List<BaseNode>) {
        allSelectedLiveData.value = data.filterIsInstance<FilterGroupNode>().all { it.isSelected }
    }

    /**
     * The ticked devices as the request wants them, cloud id to channel numbers (empty for a
     * device without channels); null when every device is ticked.
     */
    fun selectedDevices(): ArrayList<Map<String, List<Int>>>? {
        val devices = roots.firstOrNull()?.children.orEmpty()
        if (devices.all { it.isSelected }) return null
        return devices.filter { it.isSelected }.mapTo(ArrayList()) { group ->
            mapOf(group.cloudId!! to group.children.filterIsInstance<CloudDevice>().filter { it.isSelected }.map { it.channel })
        }
    }

    /** The ticked alarm types; empty when every type is ticked. */
    fun selectedTypes(): MutableList<String> {
        val types = roots.getOrNull(1)?.children.orEmpty()
        if (types.all { it.isSelected }) return mutableListOf()
        return types.filter { it.isSelected }.mapNotNullTo(mutableListOf()) { it.type }
    }

    companion object {
        /**
         * Whether the device (channel "" for the device itself, else "CHn") is ticked in
         * [filterMaps]; with no filter every device is.
         */
        fun matchesDevice(
            dev: UserInfoResponseBody.Dev,
            channel: String,
            filterMaps: ArrayList<Map<String, List<Int>>>?
        ): Boolean {
            if (filterMaps.isNullOrEmpty()) return true
            val channels = filterMaps.firstOrNull { it.containsKey(dev.cloudId) }?.get(dev.cloudId) ?: return false
            return channel.isEmpty() || ChannelUtils.parseChannel(channel) in channels
        }
    }
}
