/*
 * Describes one album media item (file path, cover path, time stamp, split date and time, device
 * name, channel number, file type) plus two mutable UI flags, and makes it Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the ten fields in exactly the same order
 * and types, because a Parcel is read back by position. equals and hashCode cover all ten fields,
 * which AlbumRepository depends on when it removes an item from its list.
 */
package app.album

import android.os.Parcel
import android.os.Parcelable

class AlbumInfo(
    var selected: Boolean,
    val filePath: String,
    val coverPath: String,
    val timeStamp: Long,
    val createDate: String,
    val createTime: String,
    val deviceName: String,
    val channelNo: Int,
    @JvmField val fileType: String,
    var isEditMode: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Booleans go out as ints, 1 for true and 0 for false; adding or reordering a field here needs
     * the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(filePath)
        parcel.writeString(coverPath)
        parcel.writeLong(timeStamp)
        parcel.writeString(createDate)
        parcel.writeString(createTime)
        parcel.writeString(deviceName)
        parcel.writeInt(channelNo)
        parcel.writeString(fileType)
        parcel.writeInt(if (isEditMode) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlbumInfo> {
            // Reads in the write order; any nonzero int counts as true, and each !! throws if a
            // string was written as null.
            override fun createFromParcel(parcel: Parcel): AlbumInfo {
                return AlbumInfo(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AlbumInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "AlbumsInfo(isSelected=$selected, filePath=$filePath, coverPath=$coverPath, timeStamp=$timeStamp, createDate=$createDate, createTime=$createTime, deviceName=$deviceName, channelNo=$channelNo, fileType=$fileType, isEditMode=$isEditMode)"
    }

    /**
     * Two items are equal only when all ten fields match, so toggling selected or isEditMode makes
     * an item stop equaling an otherwise identical copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlbumInfo) return false

        if (selected != other.selected) return false
        if (filePath != other.filePath) return false
        if (coverPath != other.coverPath) return false
        if (timeStamp != other.timeStamp) return false
        if (createDate != other.createDate) return false
        if (createTime != other.createTime) return false
        if (deviceName != other.deviceName) return false
        if (channelNo != other.channelNo) return false
        if (fileType != other.fileType) return false
        return isEditMode == other.isEditMode
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals compares with a multiplier of 31, so equal items hash
        // alike; booleans add 1 or 0.
        var result = if (selected) 1 else 0
        result = 31 * result + filePath.hashCode()
        result = 31 * result + coverPath.hashCode()
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + createDate.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + channelNo
        result = 31 * result + fileType.hashCode()
        result = 31 * result + (if (isEditMode) 1 else 0)
        return result
    }
}
