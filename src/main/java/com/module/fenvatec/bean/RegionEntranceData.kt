/*
 * Carries per-channel region entrance settings, keyed by a channel string, that Gson fills from
 * JSON and that can be flattened into an Android Parcel. The outer class writes the entry count,
 * then each key followed by its ChannelBean. Its Creator reads them back in the same order into a
 * LinkedHashMap, so channel order survives the round trip. ChannelBean writes its fields by hand
 * in a fixed sequence and marks each nullable scalar or list with a presence flag. Its Creator
 * must read exactly that sequence, so adding or reordering a field means changing both sides
 * together.
 */
package com.module.fenvatec.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class RegionEntranceData(@field:SerializedName("channel_info") var channelInfo: LinkedHashMap<String, ChannelBean>) : Parcelable {
    override fun describeContents(): Int = 0

    data class ChannelBean(
        @field:SerializedName("region_entrance_enable") var regionEntranceEnable: Boolean, //是否开启
        @field:SerializedName("detection_type") var detectionType: List<String>?,//目标类型
        @field:SerializedName("sensitivity") var sensitivity: Int?,//灵敏度
        @field:SerializedName("region_entrance_record_enable") var regionEntranceRecordEnable: Boolean?,//是否开启联动录制
        @field:SerializedName("region_entrance_deterrence_enable") var regionEntranceDeterrenceEnable: Boolean?,//是否开启联动闪光灯
        @field:SerializedName("rule_info") var ruleInfo: List<RuleInfo>?,//检测区域
        @field:SerializedName("schedule_list") var scheduleList: List<ScheduleResponse>?,//报警提示计划
        @field:SerializedName("mutual_exclusion") var mutualExclusionList: List<String>?//互斥型功能
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Fields are written in declaration order. A nullable scalar becomes 0 when null, or 1
         * followed by its value, so sensitivity 5 writes 1, 5 and a null sensitivity writes only
         * 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (regionEntranceEnable) 1 else 0)
            // writeStringList stores a null list as -1, which createStringArrayList turns back
            // into null, so no presence flag is needed here.
            out.writeStringList(detectionType)

            sensitivity?.apply {
                out.writeInt(1)
                out.writeInt(this)
            } ?: run { out.writeInt(0) }

            regionEntranceRecordEnable?.apply {
                out.writeInt(1)
                // A Boolean is stored as an Int after its flag: true writes 1, 1 and false writes
                // 1, 0.
                out.writeInt(if (this) 1 else 0)
            } ?: run { out.writeInt(0) }

            regionEntranceDeterrenceEnable?.apply {
                out.writeInt(1)
                out.writeInt(if (this) 1 else 0)
            } ?: run { out.writeInt(0) }

            ruleInfo?.apply {
                out.writeInt(1)
                // Elements follow the flag and count, and each writes its own data, so the reader
                // relies on RuleInfo's creator consuming exactly what this writeToParcel emitted.
                out.writeInt(this.size)
                for (i in this) {
                    i.writeToParcel(out, flags)
                }
            } ?: run { out.writeInt(0) }

            scheduleList?.apply {
                out.writeInt(1)
                out.writeInt(this.size)
                for (i in this) {
                    i.writeToParcel(out, flags)
                }
            } ?: run { out.writeInt(0) }

            out.writeStringList(mutualExclusionList)
        }

        class Creator : Parcelable.Creator<ChannelBean> {
            override fun createFromParcel(parcel: Parcel): ChannelBean {
                // Reads happen in exactly the order writeToParcel wrote them; any mismatch shifts
                // every later read.
                var regionEntranceEnable = parcel.readInt() != 0
                var detectionType = parcel.createStringArrayList()

                // The flag is read first, and only when it is nonzero is a second Int consumed as
                // the value.
                var sensitivity = if (parcel.readInt() == 0) null else parcel.readInt()

                var regionEntranceRecordEnable =
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0


                var regionEntranceDeterrenceEnable =
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0

                // Lists are written as a count followed by each element's own parcel data
                var ruleInfo: ArrayList<RuleInfo>? =
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<RuleInfo>(size).apply {
                            for (index in 0 until size) {
                                add(RuleInfo.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }

                var scheduleList: ArrayList<ScheduleResponse>? =
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<ScheduleResponse>(size).apply {
                            for (index in 0 until size) {
                                // parcelableCreator looks up ScheduleResponse's generated CREATOR,
                                // the counterpart of the writeToParcel call made on each element.
                                add(parcelableCreator<ScheduleResponse>().createFromParcel(parcel))
                            }
                        }
                    }

                var mutualExclusion = parcel.createStringArrayList()
                return ChannelBean(regionEntranceEnable, detectionType,sensitivity, regionEntranceRecordEnable, regionEntranceDeterrenceEnable, ruleInfo, scheduleList, mutualExclusion)
            }

            override fun newArray(size: Int): Array<ChannelBean?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChannelBean> = Creator()
        }

    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The count comes first so the reader knows how many key and ChannelBean pairs follow;
            // pairs are written in the map's iteration order.
            writeInt(channelInfo.size)
            for (pair in channelInfo) {
                writeString(pair.key)
                pair.value.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<RegionEntranceData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RegionEntranceData {
            // The map is built with nullable keys because readString returns a nullable String,
            // then cast to the declared String-keyed type.
            return RegionEntranceData(linkedMapOf<String?, ChannelBean>().apply {
                // The range bound is read once, before any key, which matches the count written
                // first; a count of 0 yields an empty map.
                for (index in 0 until parcel.readInt()) {
                    val key = parcel.readString()
                    val value = ChannelBean.CREATOR.createFromParcel(parcel)
                    put(key, value)
                }
            } as LinkedHashMap<String, ChannelBean>)
        }

        override fun newArray(size: Int): Array<RegionEntranceData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegionEntranceData> = Creator()
    }
}
