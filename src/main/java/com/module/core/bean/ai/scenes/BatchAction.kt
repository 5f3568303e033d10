/*
 * Pairs a device id with an optional Instruction for batch commands and serializes the pair as a
 * Parcelable. The parcel holds the id and a 0/1 flag, followed by Instruction's own fields when
 * the flag is 1. Creator reads in the same order, and BatchActionsBean writes a run of these
 * records one after another.
 */
package com.module.core.bean.ai.scenes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
/**
 * 单个指令的实例化对象
 */
data class BatchAction(
        @SerializedName("did")
        var did: String = "",
        @SerializedName("instruction")
        var instruction: Instruction?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(did)
        if (instruction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            instruction!!.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<BatchAction> {
        override fun createFromParcel(parcel: Parcel): BatchAction {
            return BatchAction(
                    parcel.readString(),
                    if (0 == parcel.readInt()) null else Instruction.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BatchAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BatchAction> = Creator()
    }
}
