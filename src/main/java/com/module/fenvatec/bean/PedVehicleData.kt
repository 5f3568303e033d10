/*
 * Holds a map of per-channel settings whose fields carry Gson names for JSON, and writes it to and
 * reads it from an Android Parcel by hand. PedVehicleData writes the entry count, then each key
 * followed by its ChannelBean, and each ChannelBean writes its fields in a fixed order, handing
 * nested rule and schedule items to their own writeToParcel. The CREATOR objects read everything
 * back in exactly that order. Any field added, removed or reordered in a writer must be mirrored
 * in its reader, or every later value shifts.
 */
package com.module.fenvatec.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class PedVehicleData(
    @SerializedName("channel_info")
    var channelInfo: LinkedHashMap<String, ChannelBean>
) : Parcelable {

    data class ChannelBean(
        @SerializedName("pdvd_enable")
        var pedEnable: Boolean,

        @SerializedName("detection_type")
        var detectionType: MutableList<String>?,

        @SerializedName("sensitivity")
        var sensitivity: Int?,

        @SerializedName("distance")
        var distance: Int?,

        @SerializedName("pdvd_record_enable")
        var pedRecordEnable: Boolean?,

        @SerializedName("pdvd_deterrence_enable")
        var pedDeterrenceEnable: Boolean?,

        @SerializedName("detection_mode")
        var detectionMode: Boolean?,

        @SerializedName("rule_info")
        var ruleInfo: MutableList<RuleInfo>?,

        @SerializedName("schedule_list")
        var scheduleList: MutableList<ScheduleResponse>?,

        @SerializedName("mutual_exclusion")
        var mutualExclusionList: MutableList<String>?
    ) : Parcelable {

        /**
         * Nullable scalars carry a presence marker: a lone 0 means null, while 1 is followed by
         * the value, so a sensitivity of 5 writes 1 then 5. Booleans are written as the ints 1 or
         * 0. Nullable lists write 1, then the size, then each element in turn.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (pedEnable) 1 else 0)
            // writeStringList accepts a null list, and createStringArrayList reads it back as
            // null, so this field needs no separate marker.
            parcel.writeStringList(detectionType)
            if (sensitivity == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(sensitivity!!) }
            if (distance == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(distance!!) }
            if (pedRecordEnable == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (pedRecordEnable!!) 1 else 0) }
            if (pedDeterrenceEnable == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (pedDeterrenceEnable!!) 1 else 0) }
            if (detectionMode == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (detectionMode!!) 1 else 0) }
            if (ruleInfo == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(ruleInfo!!.size); ruleInfo!!.forEach { it.writeToParcel(parcel, flags) } }
            if (scheduleList == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(scheduleList!!.size); scheduleList!!.forEach { it.writeToParcel(parcel, flags) } }
            parcel.writeStringList(mutualExclusionList)
        }

        /**
         * Returns 0 because the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ChannelBean> {
            /**
             * Constructor arguments are evaluated left to right, so each read takes the marker and
             * then the value in the same sequence that writeToParcel produced them.
             */
            override fun createFromParcel(parcel: Parcel): ChannelBean = ChannelBean(
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // Elements are written one after another without per-item markers
                if (parcel.readInt() == 0) null else {
                    // The size written after the marker sets how many RuleInfo items are read and
                    // also presizes the list.
                    val count = parcel.readInt()
                    ArrayList<RuleInfo>(count).apply {
                        for (i in 0 until count) {
                            add(RuleInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<ScheduleResponse>(count).apply {
                        for (i in 0 until count) {
                            // ScheduleResponse items are built with the creator that
                            // kotlinx.parcelize's parcelableCreator returns, while RuleInfo uses
                            // its CREATOR directly. Each creator must read exactly what its own
                            // writeToParcel wrote.
                            add(parcelableCreator<ScheduleResponse>().createFromParcel(parcel))
                        }
                    }
                },
                parcel.createStringArrayList()
            )

            override fun newArray(size: Int): Array<ChannelBean?> = arrayOfNulls(size)
        }
    }

    /**
     * Writes the count first so the reader knows how many key and bean pairs follow. LinkedHashMap
     * iteration keeps the channels in insertion order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channelInfo.size)
        for ((key, value) in channelInfo) {
            parcel.writeString(key)
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PedVehicleData> {
        // Keys are taken as read from the parcel, without a null check
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PedVehicleData {
            val count = parcel.readInt()
            // Presizing with count avoids rehashing, and inserting in read order rebuilds the same
            // channel order that was written.
            val map = LinkedHashMap<String?, ChannelBean>(count)
            for (i in 0 until count) {
                map[parcel.readString()] = ChannelBean.CREATOR.createFromParcel(parcel)
            }
            return PedVehicleData(map as LinkedHashMap<String, ChannelBean>)
        }

        override fun newArray(size: Int): Array<PedVehicleData?> = arrayOfNulls(size)
    }
}
