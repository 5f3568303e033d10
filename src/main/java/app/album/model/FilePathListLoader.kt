package app.album.model

import android.content.Context
import app.rx.operators.a_2
import hh.r_2
import app.rx.k_2
import yg.c_2

class FilePathListLoader(val context: Context) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(pathList: Any?): Any {
        // Unchecked cast; a non-String path fails later in MimeTypeResolver.
        val filePaths = pathList as List<String>
        // Map every path to its MIME type and collect the results into one list
        val mimeTypes = r_2(k_2.h(filePaths), c_2<Any?, Any> { MimeTypeResolver(it) }).p()
        // Collected MIME types reach FileTypeListMapper together with the original paths.
        return a_2(mimeTypes, CallbackAdapter(0, FileTypeListMapper(context, filePaths)))
    }
}
