/*
 * Animates the view model's angle from a start value toward an end value. It sets the start on
 * subscribe, eases an internal percent toward 99 on each tick, maps that percent into the
 * start–end range, and sets the end on completion.
 */
package panorama

import kotlin.math.roundToInt

import com.module.basicfunction.panorama.ui.PanoramaFragment
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ProgressSubscriber(
    private val fragment: PanoramaFragment,
    private val startPercent: Int,
    private val endPercent: Int
) : Observer<Long> {

    /**
     * Eased progress from 0 to 99 within the current range, not the angle itself.
     */
    private var percent = 0

    override fun onComplete() {
        fragment.viewModel.setAngle(endPercent)
    }

    override fun onNext(time: Long) {
        // advance by a tenth of the remaining distance, at least 1, never beyond 99
        val step =
            ((100 - percent) * 0.1).roundToInt().let {
                // Example: percent 0 gives a step of 10, and percent 98 gives 0.2, rounded to 0
                // and raised to 1, reaching 99.
                if (it + percent < 99) {
                    if (it < 1) {
                        1
                    } else {
                        it
                    }
                } else {
                    99 - percent
                }
            }

        percent += step

        // Example: start 20, end 35 and percent 10 give 0.1·15 + 20 = 21.5, truncated to 21.
        val angle = (percent.toFloat() / 100 * (endPercent - startPercent) + startPercent).toInt()
        fragment.viewModel.setAngle(angle)
    }

    override fun onSubscribe(d: Disposable) {
        fragment.viewModel.setAngle(startPercent)
    }

    override fun onError(e: Throwable) {}
}
