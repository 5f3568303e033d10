/*
 * Turns media files whose names encode user, device, channel and time into AlbumInfo items, and
 * deletes them again. fromFile parses the name, and its only file check is whether an .mp4 video
 * exists. onDeleteAlbum removes the files from storage and then the matching entry from items.
 */
package app.album

import com.tencent.mars.xlog.Log

import java.io.File

import android.content.Context
import app.common.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils

class AlbumRepository {

    /**
     * Entries are removed by AlbumInfo.equals, so the first one whose ten fields all match is
     * dropped.
     */
    val items = arrayListOf<AlbumInfo>()

    var loaded = false
    var count = 0

    /**
     * Deletes the file and its cover and drops the item from [items]; false when the file stays.
     */
    fun onDeleteAlbum(context: Context, album: AlbumInfo): Boolean {
        // The cover's result is ignored; only the main file's deletion decides the return value,
        // and a failed one leaves items untouched.
        FileUtils.delete(album.coverPath)
        if (!FileUtils.delete(album.filePath)) {
            return false
        }
        items.remove(album)
        return true
    }

    companion object {
        @JvmStatic
        fun fromFile(file: File): AlbumInfo {
            // lastIndexOf splits at the final dot: for u1%^%Cam%^%2%^%5000.mp4, name is
            // u1%^%Cam%^%2%^%5000 and type is .mp4 with its dot. A name with no dot makes
            // substring throw.
            val name = file.name.substring(0, file.name.lastIndexOf("."))
            val type = file.name.substring(file.name.lastIndexOf("."))

            // file name layout: userId%^%deviceName%^%channelNo%^%timeStamp
            val list2 = Regex("%\\^%").split(name)
            // Fewer than four parts throw IndexOutOfBoundsException; a non-numeric channel or time
            // stamp throws NumberFormatException.
            val userId = list2[0]
            val deviceName = list2[1]
            val channelNo = list2[2].toInt()
            val timeStamp = list2[3].toLong()
            val format = "yyyy-MM-dd HH:mm:ss"
            val formatter = TimeUtils.getSafeDateFormat(format)
            val createTime = TimeUtils.millis2String(timeStamp, formatter)
            // The format holds exactly one space, so split[0] is the date part and split[1] the
            // time part.
            val split = Regex(" ").split(createTime)
            // Paths use the userId parsed from the name, which is the folder the file lies in.
            val fileName = when {
                type == ".mp4" || type == ".rf" -> "${AppUtils.getVideoCoversPath(userId)}${name}.jpg"
                else -> file.path
            }
            val filePath = when {
                // The .rf path is the fallback when no .mp4 exists, and its own existence is not
                // checked.
                type == ".mp4" || type == ".rf" -> {
                    val path1 = "${AppUtils.getVideosPath(userId)}${name}.mp4"
                    when {
                        // 判断mp4文件是否存在
                        File(path1).exists() -> path1
                        else -> "${AppUtils.getVideosPath(userId)}${name}.rf"
                    }
                }
                else -> file.path
            }
            Log.d("AlbumsRepository", "userId=$userId, deviceName=$deviceName, channelNo=$channelNo")
            Log.d("AlbumsRepository", "fileType=$type, filePath= $filePath")
            Log.d("AlbumsRepository", "createDate=${split[0]}, createTime=${split[1]}")
            return AlbumInfo(
                selected = false,
                filePath = filePath,
                coverPath = fileName,
                timeStamp = timeStamp,
                createDate = split[0],
                createTime = split[1],
                deviceName = deviceName,
                channelNo = channelNo,
                fileType = type,
                isEditMode = false)
        }
    }
}
