/*
 * Holds motion detection settings per channel, keyed by channel name, with field names mapped to
 * JSON keys through Gson's SerializedName. It also flattens the whole tree into an Android Parcel
 * by hand. The outer object writes a count and then key/bean pairs. Each ChannelBean writes its
 * fields in a fixed order and embeds its DetectionType. Each writeToParcel and its matching
 * createFromParcel must read and write the same values in the same order, or every value after the
 * first mismatch is read wrongly.
 */
package com.module.fenvatec.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
/**
 * channelInfo is a LinkedHashMap, so channels keep their insertion order. That order is also the
 * order they are written to and read back from the parcel.
 */
data class MotionDetectionData(
    @field:SerializedName("channel_info") var channelInfo: LinkedHashMap<String, ChannelBean>
) : Parcelable {
    /**
     * Returns 0 because nothing in this tree writes file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The entry count comes first so createFromParcel knows how many key/bean pairs to read.
        // Two channels "1" and "2" are written as 2, "1", bean, "2", bean.
        parcel.writeInt(this.channelInfo.size)
        for (channel in this.channelInfo.entries) {
            parcel.writeString(channel.key)
            // The bean is written inline right after its key with no presence flag, since map
            // values are typed non-null.
            channel.value.writeToParcel(parcel, flags)
        }
    }

    /**
     * Settings for a single channel. Only motionEnable is required and every other field may be
     * absent, which is why most fields carry a presence flag in the parcel.
     */
    data class ChannelBean(
        @field:SerializedName("motion_enable") var motionEnable: Boolean,
        @field:SerializedName("sensitivity") var sensitivity: Int?,
        @field:SerializedName("distance") var distance: Int?,
        @field:SerializedName("human_tracking_enable") var humanTrackingEnable: Boolean?,
        @field:SerializedName("detection_type") var detectionType: DetectionType?,
        @field:SerializedName("detection_target") var detectionTarget: List<String>?,
        @field:SerializedName("motion_record_enable") var motionRecordEnable: Boolean?,
        @field:SerializedName("motion_deterrence_enable") var motionDeterrenceEnable: Boolean?,
        @field:SerializedName("mbcol") var mbCol: Int?,
        @field:SerializedName("mbrow") var mbRow: Int?,
        @field:SerializedName("motion_rect") var motionRect: List<Int>?,
        @field:SerializedName("schedule_list") var scheduleList: List<ScheduleResponse>?,
        @field:SerializedName("mutual_exclusion") var mutualExclusionList: List<String>?,
        @field:SerializedName("rule_info") var ruleInfo: List<RuleInfo>?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        // Nullable values are written as a presence flag (0 or 1) followed by the value itself.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // motionEnable is non-null, so it is written as a bare int without a flag: true
            // becomes 1 and false becomes 0.
            parcel.writeInt(if (this.motionEnable) 1 else 0)
            if (this.sensitivity == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.sensitivity!!.toInt())
            }
            if (this.distance == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.distance!!.toInt())
            }
            if (this.humanTrackingEnable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // A nullable Boolean takes two ints. false is written as 1, 0; true as 1, 1; null
                // as a single 0.
                parcel.writeInt(if (this.humanTrackingEnable!!) 1 else 0)
            }
            if (this.detectionType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // DetectionType writes its two string lists directly after the presence flag.
                this.detectionType!!.writeToParcel(parcel, flags)
            }
            // writeStringList marks a null list itself, and createStringArrayList turns that mark
            // back into null, so string lists need no separate flag.
            parcel.writeStringList(this.detectionTarget)
            if (this.motionRecordEnable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (this.motionRecordEnable!!) 1 else 0)
            }
            if (this.motionDeterrenceEnable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (this.motionDeterrenceEnable!!) 1 else 0)
            }
            if (this.mbCol == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.mbCol!!.toInt())
            }
            if (this.mbRow == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.mbRow!!.toInt())
            }
            if (this.motionRect == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The list length goes before the elements. motionRect [10, 20] is written as 1,
                // 2, 10, 20.
                parcel.writeInt(this.motionRect!!.size)
                for (rect in this.motionRect!!) {
                    parcel.writeInt(rect)
                }
            }
            if (this.scheduleList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Each schedule writes its own fields in sequence after the count, so the reader
                // must call a matching creator once per element.
                parcel.writeInt(this.scheduleList!!.size)
                for (schedule in this.scheduleList!!) {
                    schedule.writeToParcel(parcel, flags)
                }
            }
            parcel.writeStringList(this.mutualExclusionList)
            if (this.ruleInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.ruleInfo!!.size)
                for (rules in this.ruleInfo!!) {
                    rules.writeToParcel(parcel, flags)
                }
            }
        }

        /**
         * Reads values in exactly the order writeToParcel wrote them. Each nullable field first
         * reads its flag, and 0 means null without consuming another int.
         */
        companion object CREATOR : Parcelable.Creator<ChannelBean> {
            override fun createFromParcel(parcel: Parcel): ChannelBean {
                val motionEnable = parcel.readInt() != 0
                val sensitivity = if (parcel.readInt() == 0) null else parcel.readInt()
                val distance = if (parcel.readInt() == 0) null else parcel.readInt()
                val humanTrackingEnable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // A 0 flag means no DetectionType data follows, so DetectionType.createFromParcel
                // is skipped.
                val detectionType = if (parcel.readInt() == 0) null else DetectionType.createFromParcel(parcel)
                val detectionTarget = parcel.createStringArrayList()
                val motionRecordEnable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val motionDeterrenceEnable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val mbCol = if (parcel.readInt() == 0) null else parcel.readInt()
                val mbRow = if (parcel.readInt() == 0) null else parcel.readInt()
                val motionRect = if (parcel.readInt() == 0) {
                    null
                } else {
                    val rectSize = parcel.readInt()
                    val rectList = ArrayList<Int>(rectSize)
                    for (configuration in 0 until rectSize) {
                        rectList.add(parcel.readInt())
                    }
                    rectList
                }
                val scheduleList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val scheduleArray = ArrayList<ScheduleResponse>(size)
                    for (configuration in 0 until size) {
                        // ScheduleResponse is rebuilt through the kotlinx.parcelize creator.
                        // Inserting at the loop index appends, because the index counts up from 0
                        // as the list grows.
                        scheduleArray.add(configuration, parcelableCreator<ScheduleResponse>().createFromParcel(parcel))
                    }
                    scheduleArray
                }
                val mutualExclusionList = parcel.createStringArrayList()
                val ruleInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val rules = ArrayList<RuleInfo>(size)
                    for (configuration in 0 until size) {
                        // RuleInfo is rebuilt through its own CREATOR, one call per element
                        // written by rules.writeToParcel.
                        rules.add(configuration, RuleInfo.CREATOR.createFromParcel(parcel))
                    }
                    rules
                }
                return ChannelBean(
                    motionEnable,
                    sensitivity,
                    distance,
                    humanTrackingEnable,
                    detectionType,
                    detectionTarget,
                    motionRecordEnable,
                    motionDeterrenceEnable,
                    mbCol,
                    mbRow,
                    motionRect,
                    scheduleList,
                    mutualExclusionList,
                    ruleInfo
                )
            }

            override fun newArray(size: Int): Array<ChannelBean?> {
                val arrayOfNulls = arrayOfNulls<ChannelBean>(size)
                return arrayOfNulls
            }
        }
    }

    /**
     * Two optional lists of detection type names: aiType and normalType.
     */
    data class DetectionType(
        @field:SerializedName("ai_type") var aiType: List<String>?,
        @field:SerializedName("normal_type") var normalType: List<String>?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(this.aiType)
            parcel.writeStringList(this.normalType)
        }

        companion object CREATOR : Parcelable.Creator<DetectionType> {
            override fun createFromParcel(parcel: Parcel): DetectionType {
                // Kotlin evaluates arguments left to right, so aiType is read before normalType,
                // matching the write order.
                return DetectionType(parcel.createStringArrayList(), parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<DetectionType?> {
                val arrayOfNulls = arrayOfNulls<DetectionType>(size)
                return arrayOfNulls
            }
        }
    }

    /**
     * Rebuilds the channel map from the count and key/bean pairs that writeToParcel produced.
     */
    companion object CREATOR : Parcelable.Creator<MotionDetectionData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MotionDetectionData {
            val size = parcel.readInt()
            // The LinkedHashMap is presized to the stored count and, by inserting in read order,
            // restores the original channel order.
            val map = LinkedHashMap<String?, ChannelBean>(size)
            for (configuration in 0 until size) {
                map[parcel.readString()] = ChannelBean.CREATOR.createFromParcel(parcel)
            }
            // The cast changes only the static key type so the map fits the constructor parameter.
            return MotionDetectionData(map as LinkedHashMap<String, ChannelBean>)
        }

        /**
         * newArray returns a null-filled array of the requested size for Parcelable array
         * creation.
         */
        override fun newArray(size: Int): Array<MotionDetectionData?> {
            val arrayOfNulls = arrayOfNulls<MotionDetectionData>(size)
            return arrayOfNulls
        }
    }
}
