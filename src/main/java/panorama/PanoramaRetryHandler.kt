/*
 * Decides, for each panorama request error, whether to resubscribe after a delay or end the stream
 * with an error. The retry and progress counts live in shared Ref.IntRef cells, so they carry over
 * between every error of one retry sequence.
 */
package panorama

import com.module.basicfunction.panorama.ui.PanoramaViewModel
import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.Observable

class PanoramaRetryHandler(
    val retryCount: Ref.IntRef,
    val progressCount: Ref.IntRef,
    val maxProgress: Int,
    val viewModel: PanoramaViewModel
) : Function1<Throwable, Observable<*>> {
    override fun invoke(error: Throwable): Observable<*> {
        // Poll again while stitching is unfinished; request failures are retried up to three times.
        when {
            error.message == "Not Finished" -> {
                // This reset means request failures counted before a "Not Finished" reply do not
                // cut short the three retries of a later failure.
                retryCount.element = 0
                // If progressCount starts at 0 and maxProgress is 10, the posted statuses run 3
                // through 11, and the tenth "Not Finished" falls through to the error path.
                if (progressCount.element < maxProgress - 1) {
                    progressCount.element++
                    viewModel.statusLiveData.postValue(progressCount.element + 2)
                    return Observable.timer(500, TimeUnit.MILLISECONDS)
                }
            }
            error is RequestFailedException -> {     //RequestFailedException
                retryCount.element++
                if (retryCount.element <= 3) {
                    return Observable.timer(1 * 2.toLong(), TimeUnit.SECONDS)
                }
            }
        }
        val wrapped = Throwable(error)
        Log.printErrStackTrace(
            "PanoramaViewModel",
            wrapped,
            "process: ${error.message}"
        )
        // Request failures pass through unwrapped, so an is RequestFailedException check further
        // on still matches; any other error goes out wrapped.
        return if (error is RequestFailedException) {
            Observable.error<Any>(error)
        } else Observable.error<Any>(wrapped)
    }
}
