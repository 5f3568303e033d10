package panorama

import com.module.basicfunction.panorama.ui.PanoramaViewModel
import kotlin.jvm.internal.Ref
import app.rx.k_2

/**
 * The counters are Ref holders shared with the caller, so their counts carry over between handler
 * calls.
 */
class PanoramaRetryTransformer(
    val retryCount: Ref.IntRef,
    val progressCount: Ref.IntRef,
    val maxProgress: Int,
    val viewModel: PanoramaViewModel
) : Function1<k_2<Throwable>, k_2<*>> {
    override fun invoke(throwableObservable: k_2<Throwable>): k_2<*> {
        return throwableObservable.g(
            PanoramaRetryHandler(
                retryCount,
                progressCount,
                maxProgress,
                viewModel
            )
        )
    }
}
