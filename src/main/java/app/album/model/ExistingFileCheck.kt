/*
 * Reports whether the path at index 0 exists; null throws NullPointerException.
 */
package app.album.model

import java.io.File

object ExistingFileCheck : (Array<String?>) -> Boolean {
    override fun invoke(fileItem: Array<String?>): Boolean {
        val path = fileItem[0]

        return File(path!!).exists()
    }
}
