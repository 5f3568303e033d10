/*
 * Turns a list of file paths into an observable. Each path is mapped to a MIME type string by
 * MimeTypeResolver, and the types are collected into one list in path order. That list is then
 * flat-mapped through FileTypeListMapper, together with the same paths.
 */
package app.album.model

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class FilePathListLoader(val context: Context) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(pathList: Any?): Any {
        val filePaths = pathList as List<String>
        // Map every path to its MIME type and collect the results into one list
        val mimeTypes = ObservableMap<String, Any>(Observable.fromIterable(filePaths), Function { MimeTypeResolver(it) }).toList()
        // The cast fits CallbackAdapter's Function<Any, Any> to the flatMap signature; its apply
        // uses !!, which holds because FileTypeListMapper always returns an observable.
        return SingleFlatMapObservable(mimeTypes, CallbackAdapter(0, FileTypeListMapper(context, filePaths)) as Function<List<Any>, ObservableSource<Any>>)
    }
}
