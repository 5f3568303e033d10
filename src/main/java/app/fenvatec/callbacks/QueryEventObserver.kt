/*
 * Turns a successful deterrence query into the settings rows and publishes them through
 * viewModel.listEvent. It reads the current channel's range configuration from the repository, and
 * each range field that is present adds a row. The white light, siren and enforcer light switches
 * carry their sliders and check groups as children, and an interval slider and up to two schedule
 * rows follow. Current values from DeterrenceData seed each row's LiveData before the list is
 * sent. A resource without a value reveals the viewStub instead, and a missing range entry only
 * logs and returns.
 */
package app.fenvatec.callbacks

import android.view.View
import com.module.fenvatec.R
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.module.fenvatec.bean.DeterrenceData
import com.tencent.mars.xlog.Log
import app.bean.Event
import app.request.hasValue
import channel.ChannelUtils
import app.list.items.RecyclerCheckItem
import app.list.items.CheckItem
import app.list.items.SwitchWithTipsItem
import util.ResourceUtils
import app.result2.Resource
import app.common.StringUtils

class QueryEventObserver(
    val fragment: DeterrenceFragment
) : Function1<Resource<*>, Unit>{
    override fun invoke(resource: Resource<*>) {
        Log.i(fragment.TAG, "queryEvent: $resource")
        // Any resource without a value takes the else branch at the end, which only reveals the
        // viewStub.
        if (resource.hasValue()){
            // This cast throws if a resource that reports a value is not a Resource.Success, so
            // the data below is always read from a success.
            resource as Resource.Success<*>
            val viewModel = fragment.viewModel
            val data = resource.data as DeterrenceData
            // newSections is the view model's own list. The rows built below are collected in
            // newItems and appended to it at the end.
            val newSections = viewModel.newItems
            val newItems = androidx.appcompat.graphics.drawable.ListItems.clearForRebuild(newSections)
            //布防配置
            val repository = viewModel.repository
            // The range entry for the current channel is looked up in channelInfo.items by
            // channelKey; a null at any step of the chain gives null.
            val rangeItem = repository.rangeData?.channelInfo?.items?.get(repository.channelKey)
            // Without a range entry, the method logs and returns before it publishes any list or
            // touches the viewStub.
            if (rangeItem == null) {
                Log.e(viewModel.tag, "get range item null")
                return
            }

            val rangeItems = rangeItem.items
            //白灯
            rangeItems.whiteLightEnable?.let {
                val title = ResourceUtils.getString(R.string.remote_setting_deterrence_white_light, null)
                val whiteLight = androidx.appcompat.graphics.drawable.ListItems.switchItem(
                    title,
                    "getString(R.string.remot\u2026g_deterrence_white_light)",
                    0,
                    title,
                    100
                )
                // The device's enable flag seeds both the LiveData and checked, so both start from
                // the same value.
                whiteLight.liveData.value = data.whiteLightEnable
                whiteLight.checked = data.whiteLightEnable
                // Id 0 is one of the switch ids whose children NodeListObserver also subscribes.
                newItems.add(whiteLight)
                //子项
                rangeItems.whiteLightMode?.let {
                    val itemsList = whiteLight.subItems
                    val title = ResourceUtils.getString(R.string.remote_setting_deterrence_working_mode, null)
                    val group = RecyclerCheckItem(1, title)
                    itemsList.add(group)
                    val group1 = ArrayList<CheckItem>()
                    group1.add(
                        ChannelUtils.createCheckItem(
                            20,
                            ResourceUtils.getString(R.string.remote_setting_deterrence_light_on, null))
                    )
                    group1.add(
                        ChannelUtils.createCheckItem(
                            21,
                            ResourceUtils.getString(R.string.remote_setting_deterrence_light_strobe, null))
                    )
                    // Mode 0 checks the light-on option. Any other value, unknown modes included,
                    // checks strobe, so exactly one of the two options is checked.
                    val items = data.whiteLightMode
                    //恒亮
                    group1[0].liveData.value = items == 0
                    //频闪
                    group1[1].liveData.value = items != 0
                    //数据更新
                    group.liveData.value = group1
                }
                //亮度
                rangeItems.whiteLightValue?.let {
                    val data1 = it
                    // A missing minUnit counts as 1. For example, min 0, max 100 and minUnit 5
                    // give (100 - 0) / 5 = 20 steps, and with no minUnit the same range gives 100
                    // steps.
                    val minUnit = data1.minUnit ?: 1
                    val title = ResourceUtils.getString(R.string.remote_setting_deterrence_white_light_brightness, null)
                    // The brightness slider is built from the range's min, max and unit, and it is
                    // nested under the white light switch instead of being added to the top level.
                    val brightness = ChannelUtils.createSliderItem(
                        2,
                        title,
                        null,
                        0,
                        data1.min,
                        data1.max,
                        null,
                        null,
                        StringUtils.formatUnit(data1.unitName),
                        (data1.max - data1.min) / minUnit, false)
                    // The slider starts at the device's current brightness from DeterrenceData,
                    // not at a value taken from the range.
                    brightness.liveData.value = data.whiteLightValue
                    whiteLight.subItems.add(brightness)
                }
                //时间
                rangeItems.whiteLightTime?.let {
                    val data1 = it
                    val minUnit = data1.minUnit ?: 1
                    val title = ResourceUtils.getString(R.string.remote_setting_deterrence_white_light_duration, null)
                    // Duration uses the same step rule as brightness. When all three are present,
                    // it is the third child of the white light switch, after the mode group and
                    // brightness.
                    val time = ChannelUtils.createSliderItem(
                        3,
                        title,
                        null,
                        0,
                        data1.min,
                        data1.max,
                        null,
                        null,
                        StringUtils.formatUnit(data1.unitName),
                        (data1.max - data1.min) / minUnit, false)
                    time.liveData.value = data.whiteLightTime
                    whiteLight.subItems.add(time)
                }
            }
            //警笛
            rangeItems.sirenEnable?.let {
                val title = ResourceUtils.getString(R.string.remote_setting_deterrence_siren, null)
                val tip = ResourceUtils.getString(R.string.remote_setting_deterrence_siren_tip, null)
                // Id 7 matches the siren switch NodeListObserver expects; siren children go into
                // its subItems.
                val siren = SwitchWithTipsItem(
                    7,
                    title,
                    tip,
                    102
                )
                // The siren is seeded the same way as the white light switch, and as a
                // SwitchWithTipsItem it also carries the tip string.
                siren.liveData.value = data.sirenEnable
                siren.checked = data.sirenEnable
                newItems.add(siren)
                //音量
                rangeItems.sirenValue?.let {
                    val data1 = it
                    // Volume steps follow the same rule, (max - min) / minUnit, with minUnit
                    // defaulting to 1.
                    val minUnit = data1.minUnit ?: 1
                    val title = ResourceUtils.getString(R.string.remote_setting_deterrence_siren_level, null)
                    val level = ChannelUtils.createSliderItem(
                        8,
                        title,
                        null,
                        0,
                        data1.min,
                        data1.max,
                        null,
                        null,
                        StringUtils.formatUnit(data1.unitName),
                        (data1.max - data1.min) / minUnit, false)
                    level.liveData.value = data.sirenValue
                    siren.subItems.add(level)
                }
                //工作模式
                rangeItems.sirenMode?.let {
                    val itemsList2 = siren.subItems
                    val title = ResourceUtils.getString(R.string.remote_setting_deterrence_siren_mode, null)
                    // The mode group gets id 13 and two fixed options, ids 22 and 23, in that
                    // order.
                    val group = RecyclerCheckItem(13, title)
                    itemsList2.add(group)
                    //子项
                    val list = ArrayList<CheckItem>()
                    list.add(
                        ChannelUtils.createCheckItem(
                            22,
                            ResourceUtils.getString(R.string.remote_setting_deterrence_siren_mode_fix_volume, null))
                    )
                    list.add(
                        ChannelUtils.createCheckItem(
                            23,
                            ResourceUtils.getString(R.string.remote_setting_deterrence_siren_mode_gradual_increasing, null))
                    )
                    //数据同步
                    val sirenMode = data.sirenMode
                    // Only these two exact mode strings are recognised. Any other value, null
                    // included, leaves both options' LiveData unset here.
                    if (sirenMode == "Fixed_Volume") {
                        list[0].liveData.value = true
                        list[1].liveData.value = false
                    } else if (sirenMode == "Gradual_Increasing_Volume") {
                        list[0].liveData.value = false
                        list[1].liveData.value = true
                    }
                    //数据更新
                    group.liveData.value = list
                }
                //时间
                rangeItems.sirenTime?.let {
                    val data1 = it
                    // When present, the siren duration is the last siren child, and it uses the
                    // same step rule as the other sliders.
                    val minUnit = data1.minUnit ?: 1
                    val title = ResourceUtils.getString(R.string.remote_setting_deterrence_siren_duration, null)
                    val time = ChannelUtils.createSliderItem(
                        9,
                        title,
                        null,
                        0,
                        data1.min,
                        data1.max,
                        null,
                        null,
                        StringUtils.formatUnit(data1.unitName),
                        (data1.max - data1.min) / minUnit, false)
                    time.liveData.value = data.sirenTime
                    siren.subItems.add(time)
                }
            }
            //警戒声光
            rangeItems.enforcerLightEnable?.let {
                // Unlike the other switches, this row also needs a non-null enable value from the
                // device; with a null value the whole enforcer section is skipped.
                val enable = data.enforcerLightEnable
                if (enable != null) {
                    val title = ResourceUtils.getString(R.string.remote_setting_deterrence_enforcer_light, null)
                    val enforcer = androidx.appcompat.graphics.drawable.ListItems.switchItem(
                        title,
                        "getString(R.string.remot\u2026eterrence_enforcer_light)",
                        4,
                        title,
                        100
                    )
                    enforcer.liveData.value = data.enforcerLightEnable
                    // checked takes the unwrapped flag, while the LiveData takes the same value
                    // straight from data.
                    enforcer.checked = enable
                    newItems.add(enforcer)
                    //工作模式
                    val list = ArrayList<CheckItem>()
                    // map records which item belongs to which mode string, so the current mode can
                    // be matched after the options are built; LinkedHashMap keeps them in
                    // insertion order.
                    val map = LinkedHashMap<String, CheckItem>()
                    rangeItems.enforcerLightMode?.let {
                        val itemsList2 = enforcer.subItems
                        val title = ResourceUtils.getString(R.string.remote_setting_deterrence_enforcer_light_mode, null)
                        val group = RecyclerCheckItem(5, title)
                        itemsList2.add(group)
                        //子项
                        for (mode in it.items) {
                            var item = when (mode) {
                                "Red_Green_Enforcer_Light" -> {
                                    val title = ResourceUtils.getString(R.string.remote_setting_deterrence_enforcer_light_mode_red_green, null)
                                    ChannelUtils.createCheckItem(27, title)
                                }
                                "Blue_Blue_Enforcer_Light" ->{
                                    val title = ResourceUtils.getString(R.string.remote_setting_deterrence_enforcer_light_mode_blue_blue, null)
                                    ChannelUtils.createCheckItem(24, title)
                                }
                                "Red_Blue_Enforcer_Light" ->{
                                    val title = ResourceUtils.getString(R.string.remote_setting_deterrence_enforcer_light_mode_red_blue, null)
                                    ChannelUtils.createCheckItem(26, title)
                                }
                                "Green_Green_Enforcer_Light" ->{
                                    val title = ResourceUtils.getString(R.string.remote_setting_deterrence_enforcer_light_mode_green_green, null)
                                    ChannelUtils.createCheckItem(28, title)
                                }
                                "Red_Red_Enforcer_Light" ->{
                                    val title = ResourceUtils.getString(R.string.remote_setting_deterrence_enforcer_light_mode_red_red, null)
                                    ChannelUtils.createCheckItem(25, title)
                                }
                                else -> continue
                            }
                            map[mode] = item
                            list.add(item)
                        }
                        //同步数据
                        for ((mode, item) in map) {
                            item.liveData.value = mode == data.enforcerLightMode
                        }
                        //数据更新
                        group.liveData.value = list
                    }
                    //时间
                    val times = enforcer.subItems
                    rangeItems.enforcerLightTime?.let {
                        val rangeCell = it
                        val minUnit = rangeCell.minUnit ?: 1
                        val title = ResourceUtils.getString(R.string.remote_setting_deterrence_white_lighting_durations, null)
                        val time = ChannelUtils.createSliderItem(
                            6,
                            title,
                            null,
                            0,
                            rangeCell.min,
                            rangeCell.max,
                            null,
                            null,
                            StringUtils.formatUnit(rangeCell.unitName),
                            (rangeCell.max - rangeCell.min) / minUnit, false)
                        time.liveData.value = data.enforcerLightTime
                        times.add(time)
                    }
                }
            }
            //间隔时间
            rangeItems.intervalTime?.let {
                // The interval slider sits at the top level, not under a switch, and carries the
                // tip string.
                val item = it
                val minUnit = item.minUnit ?: 1
                val title = ResourceUtils.getString(R.string.remote_setting_deterrence_interval_time, null)
                val tip = ResourceUtils.getString(R.string.remote_setting_deterrence_interval_time_tip, null)
                val interval = ChannelUtils.createSliderItem(
                    12,
                    title,
                    tip,
                    0,
                    item.min,
                    item.max,
                    null,
                    null,
                    StringUtils.formatUnit(item.unitName),
                    (item.max - item.min) / minUnit, false)
                interval.liveData.value = data.intervalTime
                newItems.add(interval)
            }
            //布防时间
            val scheduleData = rangeItems.deterrenceSchedule?.items?.get(0)?.scheduleData
            if (scheduleData != null) {
                val title = ResourceUtils.getString(R.string.remote_setting_deterrence_schedule, null)
                // Ids 10 and 11 are the NextItem ids that NodeListObserver watches through
                // enabledLiveData.
                newItems.add(ChannelUtils.createNextItem(title, 10, "", 8, "", 8))
            }
            //布防时间列表
            val scheduleList = rangeItems.deterrenceScheduleList?.items?.get(0)?.scheduleList
            // The schedule list row is independent of the single schedule row, so both can appear,
            // each with the same title.
            if (scheduleList != null) {
                val title = ResourceUtils.getString(R.string.remote_setting_deterrence_schedule, null)
                newItems.add(ChannelUtils.createNextItem(title, 11, "", 8, "", 8))
            }
            // Rows are appended in the order they were built: white light, siren, enforcer light,
            // interval, schedule and schedule list.
            newSections.addAll(newItems)
            // The list is sent wrapped in an Event on listEvent; the cast to List<BaseNode> is
            // unchecked.
            viewModel.listEvent.value = Event(newSections as List<com.chad.library.adapter.base.entity.node.BaseNode>)
        } else {
            // This gives the same visible result as ErrorEventObserver: the viewStub is revealed.
            fragment.binding.viewStub.visibility = View.VISIBLE
        }
    }
}
