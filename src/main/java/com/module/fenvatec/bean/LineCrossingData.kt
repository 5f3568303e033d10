/*
 * Carries per-channel line-crossing detection settings parsed by Gson and passes them through an
 * Android Parcel. The outer map is written as a count followed by key and ChannelBean pairs in
 * iteration order. It is rebuilt as a LinkedHashMap, so that order survives. ChannelBean writes
 * its fields in a fixed sequence and puts an int presence marker before each nullable scalar and
 * list. Its Creator must read that exact sequence, so any added or reordered field has to change
 * in both methods together.
 */
package com.module.fenvatec.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class LineCrossingData(
    @SerializedName("channel_info")
    var channelInfo: LinkedHashMap<String, ChannelBean>,
) : Parcelable {

    /**
     * Settings for one channel; the nullable fields stay null whenever Gson finds no matching key.
     */
    data class ChannelBean(
        @SerializedName("lcd_enable")
        var lcdEnable: Boolean,
        @SerializedName("detection_type")
        var detectionType: List<String>?,
        @SerializedName("sensitivity")
        var sensitivity: Int?,
        @SerializedName("lcd_record_enable")
        var lcdRecordEnable: Boolean?,
        @SerializedName("lcd_deterrence_enable")
        var lcdDeterrenceEnable: Boolean?,
        @SerializedName("rule_info")
        var ruleInfo: List<RuleInfo>?,
        @SerializedName("schedule_list")
        var scheduleList: List<ScheduleResponse>?,
        @SerializedName("mutual_exclusion")
        var mutualExclusionList: List<String>?
    ) : Parcelable {
        class Creator : Parcelable.Creator<ChannelBean> {
            override fun createFromParcel(parcel: Parcel): ChannelBean {
                // Arguments are read in constructor order, matching writeToParcel, and reading one
                // slot out of turn shifts every later value. For example, a null sensitivity
                // leaves only the marker 0, so the next int read is the lcdRecordEnable marker.
                return ChannelBean(
                    parcel.readInt() != 0,
                    parcel.createStringArrayList(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    // Lists are written as a size followed by the bare elements, without per-item null markers
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val list = ArrayList<RuleInfo>(size)
                        // Each RuleInfo reads its own fields straight from the shared parcel,
                        // which advances the position for the next element.
                        repeat(size) { list.add(RuleInfo.CREATOR.createFromParcel(parcel)) }
                        list
                    } else null,
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val list = ArrayList<ScheduleResponse>(size)
                        // parcelableCreator looks up ScheduleResponse's CREATOR; the elements were
                        // written by calling writeToParcel directly, with no class name before
                        // them.
                        repeat(size) { list.add(parcelableCreator<ScheduleResponse>().createFromParcel(parcel)) }
                        list
                    } else null,
                    parcel.createStringArrayList(),
                )
            }

            override fun newArray(size: Int): Array<ChannelBean?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChannelBean> = Creator()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (lcdEnable) 1 else 0)
            parcel.writeStringList(detectionType)
            if (sensitivity == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sensitivity!!)
            }
            if (lcdRecordEnable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (lcdRecordEnable!!) 1 else 0)
            }
            if (lcdDeterrenceEnable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (lcdDeterrenceEnable!!) 1 else 0)
            }
            // An empty ruleInfo list writes marker 1 and size 0, so it reads back as an empty
            // list, not null.
            if (ruleInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(ruleInfo!!.size)
                for (info in ruleInfo!!) {
                    info.writeToParcel(parcel, flags)
                }
            }
            if (scheduleList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(scheduleList!!.size)
                for (response in scheduleList!!) {
                    response.writeToParcel(parcel, flags)
                }
            }
            parcel.writeStringList(mutualExclusionList)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    class Creator : Parcelable.Creator<LineCrossingData> {
        override fun createFromParcel(parcel: Parcel): LineCrossingData {
            // The count comes first, so the map is presized and exactly that many key and
            // ChannelBean pairs are consumed.
            val size = parcel.readInt()
            // Keys are nullable here because Parcel.readString returns String?; keys written from
            // the non-null map come back non-null.
            val channelInfo = LinkedHashMap<String?, ChannelBean>(size).apply {
                repeat(size) {
                    put(parcel.readString(), ChannelBean.CREATOR.createFromParcel(parcel))
                }
            }
            // The cast is unchecked at runtime and restores the declared key type without copying
            // the map.
            @Suppress("UNCHECKED_CAST")
            return LineCrossingData(channelInfo as LinkedHashMap<String, ChannelBean>)
        }

        override fun newArray(size: Int): Array<LineCrossingData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineCrossingData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channelInfo.size)
        channelInfo.forEach {
            parcel.writeString(it.key)
            it.value.writeToParcel(parcel, flags)
        }
    }
}
