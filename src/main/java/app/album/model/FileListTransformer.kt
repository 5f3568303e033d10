package app.album.model

import android.content.Context
import android.os.Build
import app.doorbell.LambdaHandler
import app.doorbell.SwitchConsumerPredicate
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable

class FileListTransformer(private val context: Context) : (List<String>) -> Any {
    override fun invoke(sourceFileList: List<String>): Any {
        val ctx = context
        // From Android Q on, filtered paths go through MediaStoreCopier. Older versions use
        // CopyToStorageTask, then FilePathListLoader.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Only paths accepted by the check are passed on to the copy step.
            val filtered = ObservableFilter(Observable.fromIterable(sourceFileList), SwitchConsumerPredicate(5, FileExistsCheck))
            SingleFlatMapObservable(
                filtered.flatMap(LambdaAdapter(0, MediaStoreCopier(ctx))).toList(),
                FunctionAdapter(0, AllTrueChecker)
            )
        } else {
            val filtered = ObservableFilter(Observable.fromIterable(sourceFileList), LambdaHandler(4, ExistingFileCheck))
            SingleFlatMapObservable(
                filtered.flatMap(ResultMapper2(0, CopyToStorageTask(ctx))).toList(),
                androidx.camera.camera2.interop.b(0, FilePathListLoader(ctx))
            )
        }
    }
}
