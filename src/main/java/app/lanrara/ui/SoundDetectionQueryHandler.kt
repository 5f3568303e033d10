/*
 * Renders a loaded sound detection channel in the fragment. With a value, it shows the content
 * view and rebuilds the view model's item list; without one, it shows the view stub. Each setting
 * row is built only when the repository's range data for the current channel key and the device
 * value both define it. If range data has not been stored yet, an empty list is published.
 */
package app.lanrara.ui

import app.common.StringUtils.formatUnit
import android.view.View
import com.module.fenvatec.R
import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment
import com.module.fenvatec.bean.SoundDetectionData
import com.tencent.mars.xlog.Log
import app.request.hasValue
import app.bean.Event
import app.list.items.ItemBase
import app.list.items.RecyclerCheckItem
import app.result2.Resource
import channel.ChannelUtils
import util.ResourceUtils

class QueryEventFunction(private val fragment: SoundDetectionFragment) :
    (Resource<SoundDetectionData.ChannelBean>) -> Unit {
    override fun invoke(p1: Resource<SoundDetectionData.ChannelBean>) {
        Log.d("LanraRaFragment", "queryEvent: $p1")
        if (p1.hasValue()) {
            fragment.binding.content.visibility = View.VISIBLE
            // The cast relies on hasValue being true only for a Resource.Success.
            updateUI((p1 as Resource.Success<SoundDetectionData.ChannelBean>).data)
        } else {
            fragment.binding.viewStub.visibility = View.VISIBLE
        }
    }

    private fun updateUI(d: SoundDetectionData.ChannelBean) {
        val list = fragment.viewModel.itemList
        // The view model's own list is cleared and refilled in place, so each publish hands out
        // the same list object.
        list.clear()
        //switchState
        fragment.viewModel.switchState.value = Event(d.soundDetectionEnable)

        // itemList collects the top-level rows, and itemLL collects the check rows nested under
        // the type row. The switch state above is posted before any range check, so it updates
        // even without range data.
        val itemList = arrayListOf<ItemBase<*>>()
        val itemLL = arrayListOf<ItemBase<*>>()

        val repository = fragment.viewModel.repository
        // Any null link in this chain, including a channel key missing from the map, makes
        // rangeChannel null, and only the log at the end runs.
        val rangeChannel = repository.rangeData?.channelInfo?.items?.get(repository.channelKey)?.items
        rangeChannel?.let { range ->
            //sound detection type
            range.soundDetectionType?.items?.let { rangeTypes ->
                val hasSoundDetectionTypeRange =
                    ((rangeTypes.aiType?.items?.size ?: 0) > 1 || rangeTypes.normalType?.items?.size
                        ?: 0 > 1) || (rangeTypes.aiType != null && rangeTypes.normalType != null)
                // The type row appears when either range list offers more than one option, or when
                // both range lists exist. For example, an aiType range of one item with no
                // normalType range gives false.
                if (hasSoundDetectionTypeRange) {
                    d.soundDetectionType?.let {
                        val item1 = RecyclerCheckItem(
                            1,
                            ResourceUtils.getString(R.string.remote_setting_sd_type_tips, null),
                        )
                        // type1 is true only if the device's aiType list contains "Crying"; a null
                        // or empty list gives false.
                        val type1 = it.aiType?.let { ai ->
                            if (ai.size > 0) {
                                ai.contains("Crying")
                            } else false
                        } ?: false
                        val type2 = it.normalType?.let { normal ->
                            if (normal.size > 0) {
                                normal.contains("All_Sound")
                            } else false
                        } ?: false

                        // the check boxes follow the types the device supports
                        val cryingCheckBox = rangeTypes.aiType != null
                        val allSoundCheckBox = rangeTypes.normalType != null
                        // Check rows follow the range groups, not the device values; a group
                        // present in range but absent on the device shows unchecked.
                        if (cryingCheckBox) {
                            val h1 = ChannelUtils.createCheckItem(
                                20,
                                ResourceUtils.getString(R.string.remote_setting_sd_crying, null),
                                ResourceUtils.getString(R.string.remote_setting_sd_crying_detail, null),
                                0,
                            )
                            h1.liveData.value = type1
                            itemLL.add(h1)
                        }
                        if (allSoundCheckBox) {
                            val h1 = ChannelUtils.createCheckItem(
                                21,
                                ResourceUtils.getString(R.string.remote_setting_sd_all_the_sounds, null),
                                ResourceUtils.getString(R.string.remote_setting_sd_all_the_sounds_detail, null),
                                0,
                            )
                            h1.liveData.value = type2

                            itemLL.add(h1)
                        }
                        // The type row holds its check rows as its value, so this is set only
                        // after both possible children are in itemLL.
                        item1.liveData.value = itemLL

                        itemList.add(item1)
                    }
                }
            }
            //sensitivity
            range.soundDetectionSensitivity?.let { rangeSensitivity ->
                d.soundDetectionSensitivity?.let { sensitivity ->
                    val item1 = ChannelUtils.createSliderItem(
                        2,
                        ResourceUtils.getString(R.string.remote_setting_sensitivity, null),
                        null,
                        0,
                        rangeSensitivity.min,
                        rangeSensitivity.max,
                        ResourceUtils.getString(R.string.remote_setting_sensitivity_lowest, null),
                        ResourceUtils.getString(R.string.remote_setting_sensitivity_highest, null),
                        formatUnit(rangeSensitivity.unitName),
                        (rangeSensitivity.max - rangeSensitivity.min) / (rangeSensitivity.minUnit ?: 1),
                        true,
                    )
                    // The slider step count is the span divided by minUnit, or by 1 when minUnit
                    // is null. For example, min 0, max 100 and minUnit 10 give 10. The device
                    // sensitivity is set through toInt.
                    item1.liveData.value = sensitivity.toInt()
                    itemList.add(item1)
                }
            }
            //arming schedule
            if (range.scheduleList != null && d.scheduleList != null) {
                // The schedule row gets no value of its own; it appears only when both range and
                // device have a schedule list.
                val item_type_title_1 =
                    ResourceUtils.getString(R.string.remote_setting_schedule_title_arming, null)
                itemList.add(
                    ChannelUtils.createNextItem(
                        item_type_title_1,
                        5,
                        "",
                        8,
                        "",
                        8,
                    )
                )
            }
            //record
            if ((range.soundRecordEnable != null) && (d.soundRecordEnable != null)) {
                val item1 = ChannelUtils.createSwitchItem(
                    3,
                    ResourceUtils.getString(R.string.remote_setting_record, null),
                )
                // The switch shows the device's soundRecordEnable, and the row exists only when
                // range and device both define it.
                item1.liveData.value = d.soundRecordEnable
                itemList.add(item1)
            }
            //deterrence
            if ((range.soundDeterrenceEnable != null) && (d.soundDeterrenceEnable != null)) {
                val item2 = ChannelUtils.createSwitchItem(
                    4,
                    ResourceUtils.getString(R.string.remote_setting_deterrence, null),
                )
                // Same pairing rule as record: both range and device must define
                // soundDeterrenceEnable.
                item2.liveData.value = d.soundDeterrenceEnable
                itemList.add(item2)
            }
        } ?: Log.e("LanraRaViewModel", "get range item null")

        // Rows are added in a fixed order: type, sensitivity, schedule, record, deterrence.
        list.addAll(itemList)

        // A new Event wraps the same list instance that was just refilled.
        fragment.viewModel.items.value = Event(list)
    }
}
