/*
 * Holds one command's channel, action and operate values and flattens them into a Parcel for
 * passing between Android components. The write order is flag, optional channel, action, operate,
 * and Creator.createFromParcel must read in exactly that order. Action nests this layout inside
 * its own parcel right after its presence flag.
 */
package com.module.core.bean.ai.scenes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
/**
 * 单个指令bean
 */
data class ActionBean(
        @SerializedName("channel")
        var channel: Int? = null,
        @SerializedName("action")
        var action: String = "",
        @SerializedName("operate")
        var operate: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading flag tells whether a channel value follows
        if (channel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(channel!!)
        }
        dest.writeString(action)
        dest.writeString(operate)
    }

    class Creator : Parcelable.Creator<ActionBean> {
        override fun createFromParcel(parcel: Parcel): ActionBean {
            // A flag of 0 means no channel int was written; for example, a null channel writes
            // only 0. Reading one more int here would shift action and operate.
            var channel = if (0 == parcel.readInt()) null else {
                parcel.readInt()
            }
            return ActionBean(
                    channel,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActionBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionBean> = Creator()
    }
}
