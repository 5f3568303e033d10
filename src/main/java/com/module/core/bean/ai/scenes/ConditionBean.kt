/*
 * Holds a Gson-mapped condition string and an optional channel number, and passes them through
 * Android Parcels. Equality and hashing cover both fields. CREATOR reads back the same sequence
 * that writeToParcel writes: a presence flag, the channel if present, then the condition.
 */
package com.module.core.bean.ai.scenes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class ConditionBean(
    @SerializedName("channel")
    var channel: Int? = null,
    @SerializedName("condition")
    var condition: String,
) : Parcelable {
    override fun hashCode(): Int {
        var result = channel?.hashCode() ?: 0
        result = result * 31 + condition.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConditionBean) return false
        if (channel != other.channel) return false
        if (condition != other.condition) return false
        return true
    }

    override fun toString(): String {
        return "ConditionBean(channel=$channel, condition=$condition)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, p1: Int) {
        // A leading 0/1 flag marks whether channel exists. A null channel writes the single int 0,
        // and a channel of 5 writes 1 then 5.
        if (this.channel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(channel!!)
        }
        out.writeString(this.condition)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConditionBean> = object : Parcelable.Creator<ConditionBean> {
            override fun createFromParcel(parcel: Parcel): ConditionBean {
                // Reads the flag first, and only a nonzero flag consumes a second int, which keeps
                // the reads aligned with the writes.
                val channel = if (parcel.readInt() == 0) null else parcel.readInt()
                val condition = parcel.readString()
                return ConditionBean(channel, condition!!)
            }

            override fun newArray(size: Int): Array<ConditionBean?> = arrayOfNulls(size)
        }
    }
}
