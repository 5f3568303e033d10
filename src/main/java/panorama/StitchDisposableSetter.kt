package panorama

import com.module.basicfunction.panorama.ui.PanoramaFragment

/**
 * Keeps the ticker's subscription on the fragment so the next stage can dispose it.
 */
class StitchDisposableSetter(private val fragment: PanoramaFragment) : Function1<wg.c_2, Unit> {
    override fun invoke(disposable: wg.c_2) {
        fragment.disposable = disposable
    }
}
