/*
 * True if the index-0 path exists; a null path throws.
 */
package app.album.model

import java.io.File

object FileExistsCheck : (Array<String?>) -> Boolean {
    override fun invoke(fileItem: Array<String?>): Boolean {
        return File(fileItem[0]!!).exists()
    }
}
