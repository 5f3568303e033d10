/*
 * Describes one scene and passes it through Android Parcels. Its Gson-mapped fields are an ID, a
 * name, an on/off switch, and lists of Condition and Action entries. writeToParcel and CREATOR
 * follow one fixed order: two strings, the switch as an int, then each list as a count followed by
 * its elements. Each element is written and read by its own type's Parcelable code.
 */
package com.module.core.bean.ai.scenes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class CustomSceneDataBean(
    /** 场景ID */
    @SerializedName("scene_id")
    var sceneId: String = "",

    /** 场景名称 */
    @SerializedName("name")
    var name: String,

    /** 是否开启 */
    @SerializedName("switch")
    var switch: Boolean,

    /** 条件 */
    @SerializedName("condition")
    var conditions: List<Condition>,

    /** 动作 */
    @SerializedName("action")
    var actions: List<Action>,
) : Parcelable {
    override fun hashCode(): Int {
        var result = sceneId.hashCode()
        result = 31 * result + name.hashCode()
        // The switch adds 1 or 0 to the hash, the same values used when it is parcelled below.
        result = 31 * result + (if (switch) 1 else 0)
        result = 31 * result + conditions.hashCode()
        result = 31 * result + actions.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomSceneDataBean) return false
        if (sceneId != other.sceneId) return false
        if (name != other.name) return false
        if (switch != other.switch) return false
        if (conditions != other.conditions) return false
        if (actions != other.actions) return false
        return true
    }

    override fun toString(): String {
        return "CustomSceneDataBean(sceneId=$sceneId, name=$name, switch=$switch, conditions=$conditions, actions=$actions)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sceneId)
        dest.writeString(name)
        dest.writeInt(if (switch) 1 else 0)
        // Each list is prefixed with its size so the reader knows how many elements to pull. Two
        // conditions and no actions write 2, the two conditions, then 0.
        dest.writeInt(conditions.size)
        conditions.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(actions.size)
        actions.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CustomSceneDataBean> {
        override fun createFromParcel(parcel: Parcel): CustomSceneDataBean {
            // Both strings are asserted non-null on read, so a null read for sceneId or name
            // throws here.
            val sceneId = parcel.readString()!!
            val name = parcel.readString()!!
            val switch = parcel.readInt() != 0
            val conditionsSize = parcel.readInt()
            // Presizes the list to the count just read, then consumes exactly that many Condition
            // records before reading the action count.
            val conditions = ArrayList<Condition>(conditionsSize)
            repeat(conditionsSize) {
                conditions.add(Condition.CREATOR.createFromParcel(parcel))
            }
            val actionsSize = parcel.readInt()
            val actions = ArrayList<Action>(actionsSize)
            repeat(actionsSize) {
                actions.add(Action.CREATOR.createFromParcel(parcel))
            }
            return CustomSceneDataBean(sceneId, name, switch, conditions, actions)
        }

        override fun newArray(size: Int): Array<CustomSceneDataBean?> = arrayOfNulls(size)
    }
}
