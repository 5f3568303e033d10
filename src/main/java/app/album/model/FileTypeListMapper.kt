/*
 * Wraps the captured paths, the MIME type list it receives, the value 1 and the context in a
 * TaskSubscriber, which then serves as the source of a new observable.
 */
package app.album.model

import android.content.Context
import app.setup.TaskSubscriber
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate

class FileTypeListMapper(val context: Context, val filePaths: List<String>) :
    (Any?) -> Any {

    override fun invoke(fileTypeList: Any?): Any {
        val source = TaskSubscriber(filePaths, fileTypeList as List<*>, 1, context)
        return ObservableCreate(source)
    }

}
