/*
 * Describes a named batch of device instructions with an on/off switch, loaded by Gson and passed
 * between components as a Parcelable. writeToParcel emits batchId, name, the instruction count,
 * each BatchAction in list order, then the switch as an int. Creator mirrors that sequence and
 * uses the count to know how many BatchAction records to read before the switch.
 */
package com.module.core.bean.ai.scenes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
/**
 * 批量指令bean
 */
data class BatchActionsBean(
        @SerializedName("batch_id")
        val batchId: String="",
        @SerializedName("name")
        val name: String="",
        @SerializedName("instructions")
        val instructions: MutableList<BatchAction> = mutableListOf(),
        @SerializedName("switch")
        var switch: Boolean=false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(batchId)
        dest.writeString(name)
        // The count must come before the items so the reader stops at the right record; with two
        // instructions it writes 2, then two BatchAction blocks.
        dest.writeInt(instructions.size)
        instructions.forEachIndexed { index, batchAction ->
            batchAction.writeToParcel(dest, flags)
        }
        dest.writeInt(if (switch) 1 else 0)
    }

    class Creator : Parcelable.Creator<BatchActionsBean> {
        override fun createFromParcel(parcel: Parcel): BatchActionsBean {
            var batchId = parcel.readString()
            var name = parcel.readString()
            var size = parcel.readInt()
            val instructions= mutableListOf<BatchAction>()
            (0 until size).forEach { _ ->
                instructions.add(BatchAction.CREATOR.createFromParcel(parcel))
            }
            // Any nonzero int reads back as true, which matches the 1 written for an enabled
            // switch.
            var switch = parcel.readInt() != 0
            return BatchActionsBean(batchId,name,instructions,switch)
        }

        override fun newArray(size: Int): Array<BatchActionsBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BatchActionsBean> = Creator()
    }
}
