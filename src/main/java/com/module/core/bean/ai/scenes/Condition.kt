/*
 * Holds one entry of the condition list sent in AddScenesRequest: a device id and a required
 * ConditionBean, also parcelled for Android components. The parcel has no presence flag, only the
 * id followed by ConditionBean's own fields, so Creator reads a ConditionBean straight after the
 * id.
 */
package com.module.core.bean.ai.scenes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
/**
 * 单个指令的实例化对象
 */
data class Condition(
    @SerializedName("did")
    var did: String,
    @SerializedName("instruction")
    var instruction: ConditionBean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(did)
        instruction.writeToParcel(dest, flags)

    }

    class Creator : Parcelable.Creator<Condition> {
        override fun createFromParcel(parcel: Parcel): Condition {
            return Condition(
                parcel.readString(),
                ConditionBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Condition?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Condition> = Creator()
    }
}
