/*
 * Wraps a single Gson-mapped action string and parcels it as exactly one string. Equality and
 * hashing depend only on that string. CREATOR builds an instance with the default constructor and
 * then overwrites its action.
 */
package com.module.core.bean.ai.scenes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class Instruction(
    /** 动作 */
    @SerializedName("action")
    var action: String = "",
) : Parcelable {
    override fun hashCode(): Int {
        var result = action.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Instruction) return false

        if (action != other.action) return false

        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeString(this.action)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Instruction> = object : Parcelable.Creator<Instruction> {
            override fun createFromParcel(parcel: Parcel): Instruction {
                // Starts from the default value and replaces it with the parcelled string. Because
                // of the !!, a null string read here throws instead of being stored.
                val _this = Instruction()
                _this.action = parcel.readString()!!
                return _this
            }

            override fun newArray(size: Int): Array<Instruction?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Instruction(action=$action)"
    }
}
