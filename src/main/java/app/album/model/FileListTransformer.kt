/*
 * Filters a batch of string arrays with an existence check and runs a copy step for each array
 * that passes. It then reduces the collected results to a Boolean stream, picking different
 * helpers on Android Q and later.
 */
package app.album.model

import android.content.Context
import android.os.Build
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class FileListTransformer(private val context: Context?) : Function<List<Array<String>>, ObservableSource<Boolean>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(sourceFileList: List<Array<String>>): ObservableSource<Boolean> {
        // Throws at apply time, not at construction, if context is null.
        val ctx = context!!
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val filtered = Observable.fromIterable(sourceFileList).filter { FileExistsCheck(it as Array<String?>) }
            // toList waits for every per-item stream to finish, and one error ends the chain.
            filtered.flatMap { MediaStoreCopier(ctx)(it as Array<String?>) }.toList()
                .flatMapObservable { AllTrueChecker(it) }
        } else {
            val filtered = Observable.fromIterable(sourceFileList).filter { ExistingFileCheck(it as Array<String?>) }
            // A null return from CopyToStorageTask throws here.
            filtered.flatMap { CopyToStorageTask(ctx)(it as Array<String?>)!! }.toList()
                .flatMapObservable { FilePathListLoader(ctx)(it) as ObservableSource<Boolean> }
        }
    }
}
