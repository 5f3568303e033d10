package util

import com.blankj.utilcode.util.FileIOUtils
import java.io.File

/**
 * Writes text to a file, creating it (and its folders) when missing.
 */
object TextFileWriter {
    @JvmStatic
    fun write(content: String, file: File, append: Boolean): Boolean {
        return FileIOUtils.writeFileFromString(file, content, append)
    }
}
