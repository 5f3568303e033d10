/*
 * Deletes the cover file and the media file of each given album record. It ignores its argument
 * and returns Unit whatever the deletions yield.
 */
package app.album.model

import app.album.AlbumInfo
import com.blankj.utilcode.util.FileUtils

class RecordFileCleaner(val records: List<AlbumInfo>) : (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        for (albumInfo in records) {
            FileUtils.delete(FileUtils.getFileByPath(albumInfo.coverPath))
            FileUtils.delete(FileUtils.getFileByPath(albumInfo.filePath))
        }
        return Unit
    }
}
