/*
 * Carries one device id with an optional ActionBean and passes it between Android components as a
 * Parcelable. writeToParcel writes the id, then a 0/1 presence flag, then the nested bean's own
 * fields. Creator reads them back in that same order, so both sides must change together.
 */
package com.module.core.bean.ai.scenes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
/**
 * 单个指令的实例化对象
 */
data class Action(
        @SerializedName("did")
        var did: String = "",
        @SerializedName("instruction")
        var instruction: ActionBean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(did)
        // A null instruction is marked with 0 so the reader knows that no ActionBean fields
        // follow.
        if (instruction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            instruction!!.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            return Action(
                    parcel.readString(),
                    if (0 == parcel.readInt()) null else ActionBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Action> = Creator()
    }
}
