/*
 * Copies a local file into the public Pictures or Movies directory under a name that no existing
 * media entry uses, and wraps the destination path in an Observable. Index 0 of the array is the
 * source path and index 1 the wanted destination name. Only .jpg and .png sources go to Pictures,
 * and every other extension goes to Movies. A null destination name or a null source path returns
 * null instead of an Observable, and a failed copy throws.
 */
package app.album.model

import android.content.Context
import android.os.Environment
import app.fenvatec.delete.MediaUtils
import com.blankj.utilcode.util.FileUtils
import app.util.StorageState
import java.io.File
import io.reactivex.rxjava3.core.Observable

class CopyToStorageTask(private val context: Context) : (Array<String?>) -> Observable<String>? {
    override fun invoke(fileItem: Array<String?>): Observable<String>? {
        var resultObservable: Observable<String>? = null
        val filePath = fileItem[0]
        // 目标文件名
        val dstFileName = fileItem[1]
        // 文件扩展名
        val fileExt = "." + FileUtils.getFileExtension(filePath)
        var dstFile: File
        // When StorageState reports storage as unavailable, both directories fall back to an empty
        // path.
        val dirForPictures = if (StorageState.isAvailable()) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        } else null
        val picturesDir = dirForPictures?.absolutePath ?: ""
        val picturesDirFile = File(picturesDir)
        val dirForMovies = if (StorageState.isAvailable()) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        } else null
        val moviesDir = dirForMovies?.absolutePath ?: ""
        val moviesDirFile = File(moviesDir)
        FileUtils.createOrExistsDir(picturesDirFile) // 图片
        FileUtils.createOrExistsDir(moviesDirFile) // 视频
        if (dstFileName == null) {
        } else {
            // idx numbers the retries: if photo.jpg is already known, photo(1).jpg is tried, then
            // photo(2).jpg, each built from the original base name.
            var idx = 1
            if (fileExt == ".jpg" || fileExt == ".png") { // 保存文件到本地 Pictures 目录
                dstFile = File(picturesDirFile, dstFileName)
                var oriName = dstFile.name
                oriName = oriName.substringBeforeLast('.')
                var extName = dstFile.name
                // With no dot in the name, oriName is the whole name and extName is empty, so
                // retries look like name(1). with a trailing dot.
                extName = extName.substringAfterLast('.', "")
                var uri = MediaUtils.findMediaUri(context.contentResolver, dstFile.absolutePath, false)
                while (uri != null) {
                    val newFileName = oriName + "(" + idx++ + ")." + extName
                    dstFile = File(picturesDirFile, newFileName)
                    uri = MediaUtils.findMediaUri(context.contentResolver, dstFile.absolutePath, false)
                }
                if (filePath != null) {
                    // A failed copy is thrown straight out of invoke rather than delivered as an
                    // Observable error.
                    if (FileUtils.copy(File(filePath), dstFile)) {
                        val path = dstFile.absolutePath
                        resultObservable = Observable.just(path)
                    } else {
                        throw Exception("copyFile failed")
                    }
                }
            } else {  // 保存文件到本地 Movies 目录
                dstFile = File(moviesDirFile, dstFileName)
                var oriName = dstFile.name
                oriName = oriName.substringBeforeLast('.')
                var extName = dstFile.name
                extName = extName.substringAfterLast('.', "")
                // Same collision loop as the Pictures branch, but findMediaUri is called with the
                // flag set to true.
                var uri = MediaUtils.findMediaUri(context.contentResolver, dstFile.absolutePath, true)
                while (uri != null) {
                    val newFileName = oriName + "(" + idx++ + ")." + extName
                    dstFile = File(moviesDirFile, newFileName)
                    uri = MediaUtils.findMediaUri(context.contentResolver, dstFile.absolutePath, true)
                }
                if (filePath != null) {
                    if (FileUtils.copy(File(filePath), dstFile)) {
                        val path = dstFile.absolutePath
                        resultObservable = Observable.just(path)
                    } else {
                        throw Exception("copyFile failed")
                    }
                }
            }
        }

        return resultObservable
    }
}
