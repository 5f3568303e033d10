/*
 * Holds per-channel region-exiting settings mapped from JSON by Gson and lets them travel through
 * an Android Parcel by hand-written code. RegionExitingData writes the map size, then each channel
 * key followed by that channel's ChannelBean fields. ChannelBean writes each nullable scalar or
 * object list as a 0/1 presence int, followed by the value only when present. Each writeToParcel
 * and its matching createFromParcel must keep the same field order, or every later read lands on
 * the wrong bytes.
 */
package com.module.fenvatec.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class RegionExitingData(
    @field:SerializedName("channel_info")
    var channelInfo : LinkedHashMap<String,RegionExitingData.ChannelBean>
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegionExitingData> = object :Parcelable.Creator<RegionExitingData>{
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): RegionExitingData {
                val size=source.readInt()
                // The key type is nullable because Parcel.readString can return null; the map is
                // cast to non-null keys on return without a check.
                val channelInfo=LinkedHashMap<String?,ChannelBean>(size)
                repeat(size){
                    // A LinkedHashMap keeps the written order on a round trip; a repeated key
                    // would overwrite the earlier entry.
                    channelInfo[source.readString()]= ChannelBean.CREATOR.createFromParcel(source)
                }
                return RegionExitingData(channelInfo as LinkedHashMap<String,ChannelBean>)
            }

            override fun newArray(size: Int): Array<RegionExitingData?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Entries are written in the map's iteration order, key first, so createFromParcel can read
     * key then bean for each pair.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(channelInfo.size)
        channelInfo.forEach {
            dest.writeString(it.key)
            it.value.writeToParcel(dest,flags)
        }
    }

    data class ChannelBean(
        @field:SerializedName("region_exiting_enable")
        var regionExitingEnable: Boolean,
        @field:SerializedName("detection_type")
        var detectionType: MutableList<String>?,
        @field:SerializedName("sensitivity")
        var sensitivity: Int?,
        @field:SerializedName("region_exiting_record_enable")
        var regionExitingRecordEnable: Boolean?,
        @field:SerializedName("region_exiting_deterrence_enable")
        var regionExitingDeterrenceEnable: Boolean?,
        @field:SerializedName("rule_info")
        var ruleInfo: MutableList<RuleInfo>?,
        @field:SerializedName("schedule_list")
        var scheduleList: MutableList<ScheduleResponse>?,
        @field:SerializedName("mutual_exclusion")
        var mutualExclusionList: MutableList<String>?


    ):Parcelable{
        companion object{
            @JvmField
            val CREATOR=object : Parcelable.Creator<ChannelBean>{
                override fun createFromParcel(source: Parcel): ChannelBean {  return ChannelBean(
                    source.readInt() != 0,
                    source.createStringArrayList(),
                    if (0 == source.readInt()) null else source.readInt(),
                    if (0 == source.readInt()) null else source.readInt() != 0,
                    if (0 == source.readInt()) null else source.readInt() != 0,
                    if (0 == source.readInt()) null else {
                        // Elements are written back to back without per-item null markers
                        val size = source.readInt()
                        // The size read here is the count written just before the elements.
                        val list = ArrayList<RuleInfo>(size)
                        repeat(size) { list.add(RuleInfo.CREATOR.createFromParcel(source)) }
                        list
                    },
                    if (0 == source.readInt()) null else {
                        val size = source.readInt()
                        val list = ArrayList<ScheduleResponse>(size)
                        // Each element is read with the parcelize-generated creator, matching the
                        // bare writeToParcel call used when writing.
                        repeat(size) { list.add(parcelableCreator<ScheduleResponse>().createFromParcel(source)) }
                        list
                    },
                    source.createStringArrayList()
                )
                }

                override fun newArray(size: Int): Array<ChannelBean?> {return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }



        /**
         * The write order here must stay identical to the argument order in
         * CREATOR.createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {   dest!!. apply {
            writeInt(if (regionExitingEnable) 1 else 0)
            writeStringList(detectionType)
            // Inside apply the receiver is the Int, so writeInt still targets the outer Parcel;
            // the run branch executes only when the value is null.
            sensitivity?.apply {
                writeInt(1)
                writeInt(sensitivity!!)
            }?:run {
                writeInt(0)
            }
            regionExitingRecordEnable?.apply {
                writeInt(1)
                writeInt(if (regionExitingRecordEnable!!) 1 else 0)
            }?:run {
                writeInt(0)
            }
            regionExitingDeterrenceEnable?.apply {
                writeInt(1)
                writeInt(if (regionExitingDeterrenceEnable!!) 1 else 0)
            }?:run {
                writeInt(0)
            }
            ruleInfo?.apply {
                writeInt(1)
                // The list size is written before the elements, with no per-item null marker, so
                // the reader knows how many to read.
                writeInt(ruleInfo!!.size)
                ruleInfo!!.forEach {
                    it.writeToParcel(dest,flags)
                }
            }?:run {
                writeInt(0)
            }
            scheduleList?.apply {
                writeInt(1)
                writeInt(scheduleList!!.size)
                scheduleList!!.forEach {
                    it.writeToParcel(dest,flags)
                }
            }?: run {
                writeInt(0)
            }
            // No presence int precedes this list, because writeStringList records null itself and
            // createStringArrayList restores it.
            writeStringList(mutualExclusionList)
        }

        }
    }

}
