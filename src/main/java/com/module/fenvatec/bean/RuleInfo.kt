/*
 * Holds a list of position items and a direction string. Gson fills it from JSON, and it can be
 * written to an Android parcel and read back through CREATOR.
 */
package com.module.fenvatec.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RuleInfo(
    @SerializedName("pos_list")
    var posList: List<PosItem>,
    @SerializedName("rule_direction")
    var ruleDirection: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count is written first so that createFromParcel knows how many items to read. For
        // example, two items write 2, then each item in turn.
        parcel.writeInt(posList.size)
        for (posItem in posList) {
            posItem.writeToParcel(parcel, flags)
        }
        parcel.writeString(ruleDirection)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RuleInfo> {
        override fun createFromParcel(parcel: Parcel): RuleInfo {
            val posListSize = parcel.readInt()
            val posList = ArrayList<PosItem>(posListSize)
            repeat(posListSize) {
                posList.add(PosItem.CREATOR.createFromParcel(parcel))
            }
            // Reads must follow the order writeToParcel used: the count, then the items, then the
            // direction string.
            return RuleInfo(posList, parcel.readString())
        }

        override fun newArray(size: Int): Array<RuleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
