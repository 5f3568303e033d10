/*
 * Holds one schedule type's name and its schedules, and writes them to a Parcel by hand.
 * writeToParcel writes the type, then the item count, then each ScheduleResponse in order.
 * createFromParcel must read the fields in exactly that order and uses the count to know how many
 * items follow.
 */
package fenvatec.schedule.ui

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.module.fenvatec.bean.ScheduleResponse

data class TypesSchedule(val type: String, val data: List<ScheduleResponse>) : Parcelable {

    /** The type's schedules, as the schedule list's click handler names them. */
    val schedules: List<ScheduleResponse> get() = data

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TypesSchedule> {
        override fun createFromParcel(parcel: Parcel): TypesSchedule {
            val type = parcel.readString()!!
            // An empty list was written with a count of 0, so the loop below reads no items and
            // the list stays empty.
            val size = parcel.readInt()
            val data = ArrayList<ScheduleResponse>(size)
            // Items are written back to back after their count, without null markers
            for (i in 0 until size) {
                data.add(parcelableCreator<ScheduleResponse>().createFromParcel(parcel))
            }
            return TypesSchedule(type, data)
        }

        override fun newArray(size: Int): Array<TypesSchedule?> {
            return arrayOfNulls(size)
        }
    }
}
