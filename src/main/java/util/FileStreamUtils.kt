package util

import com.blankj.utilcode.util.FileIOUtils
import java.io.File
import java.io.InputStream

object FileStreamUtils {
    /** Overwrites [file] with everything read from [input]; false when writing fails. */
    @JvmStatic
    fun writeStream(file: File, input: InputStream): Boolean = FileIOUtils.writeFileFromIS(file, input)
}
