/*
 * Records the subscription's Disposable on the fragment, so the next stage or a reset can cancel
 * it.
 */
package panorama

import com.module.basicfunction.panorama.ui.PanoramaFragment
import io.reactivex.rxjava3.disposables.Disposable

class StitchDisposableSetter(private val fragment: PanoramaFragment) : Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
        fragment.disposable = disposable
    }
}
