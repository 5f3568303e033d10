/*
 * Holds per-channel intrusion detection settings, read from JSON under the Gson SerializedName
 * keys and passed between Android components as a Parcelable. IntrusionData writes a channel count
 * and then each key followed by its ChannelBean. Each writer and its CREATOR must use the same
 * field order and encoding, because one missed or reordered read shifts every later value in the
 * parcel.
 */
package com.module.fenvatec.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
/**
 * channelInfo maps a channel key to that channel's settings, and LinkedHashMap keeps the insertion
 * order through the parcel round trip.
 */
data class IntrusionData(
    @SerializedName("channel_info")
    var channelInfo: LinkedHashMap<String, ChannelBean>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is the size, then each key directly followed by its ChannelBean fields, so two
     * channels give 2, key1, bean1, key2, bean2.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val map = channelInfo
        dest.writeInt(map.size)
        for ((key, channelBean) in map) {
            dest.writeString(key)
            channelBean.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntrusionData> = object : Parcelable.Creator<IntrusionData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): IntrusionData {
                // The count written first sizes the map and bounds the loop, so a count of 0
                // yields an empty map and nothing more is read.
                val length = parcel.readInt()
                // Keys are read as nullable, matching the parcel contents as written
                val channelInfo = LinkedHashMap<String?, ChannelBean>(length)
                for (i in 0 until length) {
                    channelInfo[parcel.readString()] = ChannelBean.CREATOR.createFromParcel(parcel)
                }
                // The cast is unchecked because generic types are erased, so the same map instance
                // is returned and its keys are not checked.
                return IntrusionData(channelInfo as LinkedHashMap<String, ChannelBean>)
            }

            override fun newArray(size: Int): Array<IntrusionData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 單一通道入侵偵測設定參數
     */
    data class ChannelBean(
        @SerializedName("intrusion_enable")
        var intrusionEnable: Boolean,

        @SerializedName("detection_type")
        var detectionType: List<String>?,

        @SerializedName("sensitivity")
        var sensitivity: Int?,

        @SerializedName("alarm_tolerance_time")
        var alarmToleranceTime: Int?,

        @SerializedName("intrusion_record_enable")
        var intrusionRecordEnable: Boolean?,

        @SerializedName("intrusion_deterrence_enable")
        var intrusionDeterrenceEnable: Boolean?,

        @SerializedName("rule_info")
        var ruleInfo: List<RuleInfo>?,

        @SerializedName("schedule_list")
        var scheduleList: List<ScheduleResponse>?,

        @SerializedName("mutual_exclusion")
        var mutualExclusionList: List<String>?

    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This field order is the wire format, and createFromParcel reads in the same sequence, so
         * adding or moving a field means changing both.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (intrusionEnable) 1 else 0)
            dest.writeStringList(detectionType)
            // Each nullable scalar is a presence flag followed by the value: sensitivity 5 writes
            // 1 then 5, while null writes only 0.
            if (sensitivity == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(sensitivity!!)
            }

            if (alarmToleranceTime == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(alarmToleranceTime!!)
            }
            if (intrusionRecordEnable == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The boolean value is stored as an int after its flag, so a false
                // intrusionRecordEnable writes 1, 0 and a null one writes 0.
                dest.writeInt(if (intrusionRecordEnable!!) 1 else 0)
            }
            if (intrusionDeterrenceEnable == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (intrusionDeterrenceEnable!!) 1 else 0)
            }
            // Object lists are written as a flag, then the size, then each element's own fields,
            // so an empty list writes 1, 0 and reads back as an empty list rather than null.
            if (ruleInfo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(ruleInfo!!.size)
                ruleInfo!!.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (scheduleList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(scheduleList!!.size)
                scheduleList!!.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            // writeStringList carries its own null marker, so these string lists need no separate
            // flag, and createStringArrayList returns null for that marker.
            dest.writeStringList(mutualExclusionList)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChannelBean> = object : Parcelable.Creator<ChannelBean> {
                override fun createFromParcel(parcel: Parcel): ChannelBean {

                    val intrusionEnable = parcel.readInt() != 0
                    val detectionType = parcel.createStringArrayList()

                    // The flag is read first and the value only when the flag is non-zero, which
                    // mirrors the writer skipping the value for null.
                    val sensitivity = if (parcel.readInt() == 0) null else parcel.readInt()
                    val alarmToleranceTime = if (parcel.readInt() == 0) null else parcel.readInt()
                    val intrusionRecordEnable =
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val intrusionDeterrenceEnable =
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0

                    val ruleInfo: ArrayList<RuleInfo>? =
                        if (parcel.readInt() == 0) null else {
                            val size = parcel.readInt()
                            ArrayList<RuleInfo>(size).apply {
                                repeat(size) {
                                    add(RuleInfo.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }

                    val scheduleList: ArrayList<ScheduleResponse>? =
                        if (parcel.readInt() == 0) null else {
                            val size = parcel.readInt()
                            ArrayList<ScheduleResponse>(size).apply {
                                repeat(size) {
                                    // parcelableCreator looks up the ScheduleResponse CREATOR,
                                    // while RuleInfo above uses its CREATOR field directly, and
                                    // each must consume exactly what its writeToParcel wrote.
                                    add(parcelableCreator<ScheduleResponse>().createFromParcel(parcel))
                                }
                            }
                        }

                    val mutualExclusionList = parcel.createStringArrayList()

                    // Named arguments free the constructor from the read order above, which is the
                    // only order that matters.
                    return ChannelBean(
                        intrusionEnable = intrusionEnable,
                        sensitivity = sensitivity,
                        alarmToleranceTime = alarmToleranceTime,
                        detectionType = detectionType,
                        intrusionRecordEnable = intrusionRecordEnable,
                        intrusionDeterrenceEnable = intrusionDeterrenceEnable,
                        ruleInfo = ruleInfo,
                        scheduleList = scheduleList,
                        mutualExclusionList = mutualExclusionList
                    )
                }

                override fun newArray(size: Int): Array<ChannelBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
