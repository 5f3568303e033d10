/*
 * Groups two optional Gson-mapped lists, one of BatchActionsBean and one of CustomSceneDataBean,
 * and passes them through Android Parcels. Each list is written as a presence flag followed by its
 * size and elements. CREATOR reads them back in the same order, so null and empty lists stay
 * distinct after a round trip.
 */
package com.module.core.bean.ai.scenes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class ScenesDataBean(
    /** 批量动作对象列表 */
    @SerializedName("batches") var batches: List<BatchActionsBean>?,

    /** 智能场景对象列表 */
    @SerializedName("scenes") var scenes: List<CustomSceneDataBean>?,
) : Parcelable {
    override fun hashCode(): Int {
        var result = batches?.hashCode() ?: 0
        result = 31 * result + (scenes?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScenesDataBean) return false
        if (batches != other.batches) return false
        if (scenes != other.scenes) return false
        return true
    }

    override fun toString(): String {
        return "ScenesDataBean(batches=$batches, scenes=$scenes)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list is written as the flag 0 alone. With batches null and one scene, the parcel
        // holds 0, then 1 and 1, then that scene's fields.
        if (batches == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(batches!!.size)
            batches!!.forEach { it.writeToParcel(dest, flags) }
        }
        if (scenes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(scenes!!.size)
            scenes!!.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<ScenesDataBean> {
        override fun createFromParcel(parcel: Parcel): ScenesDataBean {
            // The flag decides whether a size and elements follow. Batches must be read before
            // scenes because that is the order in which they were written.
            val batches: MutableList<BatchActionsBean>? = if (parcel.readInt() == 0) null else ArrayList<BatchActionsBean>().apply {
                repeat(parcel.readInt()) { add(BatchActionsBean.CREATOR.createFromParcel(parcel)) }
            }
            val scenes: MutableList<CustomSceneDataBean>? = if (parcel.readInt() == 0) null else ArrayList<CustomSceneDataBean>().apply {
                repeat(parcel.readInt()) { add(CustomSceneDataBean.CREATOR.createFromParcel(parcel)) }
            }
            return ScenesDataBean(batches, scenes)
        }

        override fun newArray(size: Int): Array<ScenesDataBean?> = arrayOfNulls(size)
    }
}
