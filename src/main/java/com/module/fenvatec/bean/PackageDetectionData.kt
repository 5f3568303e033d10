/*
 * Holds package detection settings for each channel, keyed by a channel string, with Gson names
 * for JSON and Parcelable support for passing between Android components. PackageDetectionData
 * writes the map size and then each key followed by its ChannelBean. ChannelBean writes each
 * nullable field as a presence flag plus a value, and hands its detection type to DetectionType,
 * which writes a string list. Every Creator must read values in exactly the order writeToParcel
 * wrote them, because a Parcel holds no field names.
 */
package com.module.fenvatec.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class PackageDetectionData(
    @SerializedName("channel_info")
    var channelInfo: LinkedHashMap<String, ChannelBean>
) : Parcelable {
    /**
     * Zero means no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so the reader knows how many pairs follow; two channels write 2,
        // key1, bean1, key2, bean2.
        dest.writeInt(channelInfo.size)
        for (entry in channelInfo) {
            dest.writeString(entry.key)
            entry.value.writeToParcel(dest, flags)
        }
    }

    /**
     * Two instances are equal when their maps hold the same key/value pairs; map equality does not
     * depend on entry order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PackageDetectionData

        if (channelInfo != other.channelInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return channelInfo.hashCode()
    }

    class Creator : Parcelable.Creator<PackageDetectionData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PackageDetectionData {
            val size = parcel.readInt()
            // Keys are nullable here because readString returns String?, and the cast on return
            // reinterprets the map without checking each key.
            val channelInfoMap = LinkedHashMap<String?, ChannelBean>(size)

            // Each pass reads a key and then a bean, matching the write loop, so the LinkedHashMap
            // keeps the written entry order.
            repeat(size) {
                val channel = parcel.readString()
                channelInfoMap[channel] = ChannelBean.CREATOR.createFromParcel(parcel)
            }

            return PackageDetectionData(channelInfoMap as LinkedHashMap<String, ChannelBean>)
        }

        override fun newArray(size: Int): Array<PackageDetectionData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageDetectionData> = Creator()
    }


    /**
     *   搬包检测设置
     */
    data class ChannelBean(
        @SerializedName("package_detection_enable")
        var packageDetectionEnable: Boolean?,
        @SerializedName("sensitivity")
        var detectionSensitivity: Int?,
        @SerializedName("detection_type")
        var detectionType: DetectionType?,
        @SerializedName("record_enable")
        var recordEnable: Boolean?,
        @SerializedName("deterrence_enable")
        var deterrenceEnable: Boolean?,
        @SerializedName("detect_rect")
        var detectRect: List<Int>?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each nullable field writes 0 for null, or 1 and then its value, with booleans stored
            // as 1 or 0; a sensitivity of 5 writes 1 then 5, while a null sensitivity writes only
            // 0.
            if (packageDetectionEnable == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (packageDetectionEnable!!) 1 else 0)
            }
            if (detectionSensitivity == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(detectionSensitivity!!)
            }
            if (detectionType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                detectionType!!.writeToParcel(dest, flags)
            }
            if (recordEnable == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (recordEnable!!) 1 else 0)
            }
            if (deterrenceEnable == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (deterrenceEnable!!) 1 else 0)
            }
            if (detectRect == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The length goes before the elements; an empty list writes 1 then 0, which stays
                // distinct from null, which writes only 0.
                dest.writeInt(detectRect!!.size)
                detectRect!!.forEach {
                    dest.writeInt(it)
                }
            }
        }

        class Creator : Parcelable.Creator<ChannelBean> {
            override fun createFromParcel(parcel: Parcel): ChannelBean {
                // Kotlin evaluates arguments left to right, so each flag is read just before its
                // value in writeToParcel's order; swapping arguments would misalign every later
                // read.
                return ChannelBean(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else DetectionType.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        ArrayList<Int>().apply {
                            // The count is read once, and then that many ints are added in order.
                            repeat(parcel.readInt()) {
                                this.add(parcel.readInt())
                            }
                        }
                    }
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
    }


    /**
     *    检测类型
     */
    data class DetectionType(
        @SerializedName("ai_type")
        var aiType: List<String>
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeStringList stores the length and the strings, which createStringArrayList reads
            // back.
            dest.writeStringList(aiType)
        }

        class Creator : Parcelable.Creator<DetectionType> {
            override fun createFromParcel(parcel: Parcel): DetectionType {
                // The non-null assertion throws if the stored list was null; aiType is
                // non-nullable, so writeToParcel always writes a list.
                return DetectionType(
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<DetectionType?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DetectionType> = Creator()
        }
    }
}
