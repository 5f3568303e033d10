/*
 * Turns a stream of errors into a stream of retry signals by flat-mapping each error through one
 * PanoramaRetryHandler that shares the given counters and view model; a timer emission means
 * retry, an error means stop.
 */
package panorama

import com.module.basicfunction.panorama.ui.PanoramaViewModel
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.Observable

class PanoramaRetryTransformer(
    val retryCount: Ref.IntRef,
    val progressCount: Ref.IntRef,
    val maxProgress: Int,
    val viewModel: PanoramaViewModel
) : Function1<Observable<Throwable>, Observable<*>> {
    override fun invoke(throwableObservable: Observable<Throwable>): Observable<*> {
        return throwableObservable.flatMap(
            PanoramaRetryHandler(
                retryCount,
                progressCount,
                maxProgress,
                viewModel
            )
        )
    }
}
