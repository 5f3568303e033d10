/*
 * Copies a local file into shared storage through MediaStore and emits whether the copy succeeded.
 * Index 0 of the array is the source path and index 1 the display name. A .jpg or .png source is
 * inserted as an image under Pictures, and .rf or .mp4 as a video under Movies. Any other
 * extension, or a null name, inserts nothing and emits false. A MediaStore row is created first,
 * the file bytes are then streamed into it, and the row is deleted again when the copy fails.
 */
package app.album.model

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.fenvatec.delete.MediaUtils
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import io.reactivex.rxjava3.core.Observable

class MediaStoreCopier(private val context: Context) : (Array<String?>) -> Observable<Boolean> {
    override fun invoke(fileItem: Array<String?>): Observable<Boolean> {
        val filePath = fileItem[0]
        // 目标文件名
        val dstFileName = fileItem[1]
        // 文件扩展名
        val fileExt = "." + FileUtils.getFileExtension(filePath)
        // uri stays null for unsupported extensions, which skips the whole copy block below.
        var uri: Uri? = null
        if (dstFileName == null) {
        } else if (fileExt == ".jpg" || fileExt == ".png") { // 保存文件到本地 Pictures 目录
            uri = context.contentResolver.let {
                val imageContentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, dstFileName) // 文件名
                    put(MediaStore.Images.Media.DESCRIPTION, dstFileName) // 文件描述
                    // jpg is recorded as image/jpeg and png as image/png.
                    put(MediaStore.Images.Media.MIME_TYPE, if (fileExt == ".png") "image/png" else "image/jpeg") // 文件类型
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES) // 存放目录
                }
                it.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageContentValues) // 参数一 uri 决定了存放位置
            }
        } else if (fileExt == ".rf" || fileExt == ".mp4") {  // 保存文件到本地 Movies 目录
            uri = context.contentResolver.let {
                val videoContentValues = ContentValues().apply {
                    put(MediaStore.Video.Media.DISPLAY_NAME, dstFileName)
                    put(MediaStore.Video.Media.DESCRIPTION, dstFileName)
                    // .rf files are labelled video/mp4 as well.
                    put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                }
                it.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoContentValues)
            }
        }
        // ret becomes true only when copyStream reports success; a missing source file, a null
        // output stream or any exception leaves it false.
        var ret = false
        uri?.let {
            val resolver = context.contentResolver
            var fileOutputStream: OutputStream? = null
            var fileInputStream: InputStream? = null
            try {
                fileOutputStream = resolver.openOutputStream(it)
                fileOutputStream?.let { fileout ->
                    if (filePath != null) {
                        val file = File(filePath)
                        if (file.exists()) {
                            fileInputStream = FileInputStream(file)
                            ret = MediaUtils.copyStream(fileInputStream, fileout)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fileInputStream?.close()
                    fileOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (!ret) {
                try {
                    // Removes the row inserted above so that a failed copy does not leave an empty
                    // media entry; a failed delete is only printed.
                    resolver.delete(it, null, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The result is always emitted as a value, so failures never reach subscribers as onError.
        return Observable.just(ret)
    }
}
