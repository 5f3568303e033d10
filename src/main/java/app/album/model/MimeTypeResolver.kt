/*
 * Derives a MIME type string from a file path's extension, with only jpg and png counted as
 * images.
 */
package app.album.model

import com.blankj.utilcode.util.FileUtils

object MimeTypeResolver: (Any?) -> Any {

    override fun invoke(filePath: Any?): Any {
        val extension: String = "." + FileUtils.getFileExtension(filePath as String)
        // The comparison is case-sensitive: "a.png" gives "image/png", "b.mp4" gives "video/mp4",
        // and "c.JPG" gives "video/JPG".
        val mimeType = if (".jpg" == extension || ".png" == extension) {
            "image/${extension.removePrefix(".")}"
        } else {
            "video/${extension.removePrefix(".")}"
        }
        return mimeType
    }

}
