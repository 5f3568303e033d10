/*
 * Pairs filePath with a name such as cam_123.mp4, built from deviceName "cam", timeStamp 123 and
 * fileType ".mp4".
 */
package app.album.model

import app.album.AlbumInfo

object ItemNameMapper : (AlbumInfo) -> Array<String> {
    override fun invoke(itemData: AlbumInfo): Array<String> {
        return arrayOf(itemData.filePath, "${itemData.deviceName}_${itemData.timeStamp}${itemData.fileType}")
    }
}
