/*
 * Holds per-channel sound detection settings, keyed by string, as a Gson-mapped model that can
 * also be written to and read from Android Parcels. SoundDetectionData writes the map size, then
 * each key followed by its ChannelBean. ChannelBean writes its fields in a fixed order, puts a
 * presence flag before each nullable one, and hands nested values to SoundDetectionType and
 * ScheduleResponse. Each reading constructor must consume exactly what its writeToParcel emitted,
 * in the same order, or every later read from the parcel shifts.
 */
package com.module.fenvatec.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class SoundDetectionData(
    @SerializedName("channel_info")
    var channelInfo: LinkedHashMap<String, ChannelBean>
) : Parcelable {
    /**
     * Rebuilds the map by reading a count and then that many key and ChannelBean pairs; inserting
     * into a LinkedHashMap keeps the order they were written in.
     */
    constructor(parcel: Parcel) : this(
        LinkedHashMap<String, ChannelBean>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // The cast throws if the parcel yields a null key.
                val key = parcel.readString() as String
                put(key, ChannelBean.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channelInfo.size)
        // Entries are written in the map's insertion order, which the reading constructor
        // reproduces.
        for (i in channelInfo) {
            parcel.writeString(i.key)
            i.value.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class ChannelBean(
        @SerializedName("sound_detection_enable")
        var soundDetectionEnable: Boolean,
        @SerializedName("sound_detection_sensitivity")
        var soundDetectionSensitivity: Int?,
        @SerializedName("sound_detection_type")
        var soundDetectionType: SoundDetectionType?,
        @SerializedName("sound_deterrence_enable")
        var soundDeterrenceEnable: Boolean?,
        @SerializedName("sound_record_enable")
        var soundRecordEnable: Boolean?,
        @SerializedName("schedule_list")
        var scheduleList: List<ScheduleResponse>?
    ) : Parcelable {
        /**
         * Each nullable field is read as a flag int, followed by the value only when the flag is
         * nonzero; for example, the ints 1, 5 give sensitivity 5, while a single 0 gives null and
         * reads nothing more.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt().takeIf { i -> i != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { i -> i != 0 }?.let { SoundDetectionType.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { i -> i != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { i -> i != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { i -> i != 0 }?.let { parcel.readInt() }?.let {
                // The schedule list is a flag, then a count, then that many ScheduleResponse
                // records; a count of 0 yields an empty list rather than null.
                ArrayList<ScheduleResponse>(it).apply {
                    var i = 0
                    while (i != it) {
                        // parcelableCreator looks up ScheduleResponse's Parcelable.Creator, so
                        // ScheduleResponse must provide one.
                        add(parcelableCreator<ScheduleResponse>().createFromParcel(parcel))
                        i++
                    }
                }
            }
        )

        /**
         * The order and flag encoding here must mirror the reading constructor field for field;
         * booleans are written as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (soundDetectionEnable) 1 else 0)
            if (soundDetectionSensitivity == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(soundDetectionSensitivity!!)
            }
            if (soundDetectionType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                soundDetectionType!!.writeToParcel(parcel, flags)
            }
            if (soundDeterrenceEnable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (soundDeterrenceEnable!!) 1 else 0)
            }
            if (soundRecordEnable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (soundRecordEnable!!) 1 else 0)
            }
            if (scheduleList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size goes before the items so the reader knows how many records to consume.
                parcel.writeInt(scheduleList!!.size)
                for (s in scheduleList!!) {
                    s.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so Android's Parcelable lookup finds it; SoundDetectionData's reader also
         * calls it directly for each map value.
         */
        companion object CREATOR : Parcelable.Creator<ChannelBean> {
            override fun createFromParcel(parcel: Parcel): ChannelBean {
                return ChannelBean(parcel)
            }

            override fun newArray(size: Int): Array<ChannelBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SoundDetectionType(
        @SerializedName("normal_type")
        var normalType: MutableList<String>?,
        @SerializedName("ai_type")
        var aiType: MutableList<String>?
    ) : Parcelable {
        /**
         * Both lists were written with writeStringList, so a null list comes back as null and an
         * empty list comes back as empty.
         */
        constructor(parcel: Parcel) : this(
            parcel.createStringArrayList(),
            parcel.createStringArrayList()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(normalType)
            parcel.writeStringList(aiType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SoundDetectionType> {
            override fun createFromParcel(parcel: Parcel): SoundDetectionType {
                return SoundDetectionType(parcel)
            }

            override fun newArray(size: Int): Array<SoundDetectionType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Creator the framework uses to rebuild SoundDetectionData from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<SoundDetectionData> {
        override fun createFromParcel(parcel: Parcel): SoundDetectionData {
            return SoundDetectionData(parcel)
        }

        override fun newArray(size: Int): Array<SoundDetectionData?> {
            return arrayOfNulls(size)
        }
    }
}
