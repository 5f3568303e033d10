/*
 * Turns each processing stage into a progress animation. Stage 1 spans 0–20, the last stage
 * (picture count plus 2) spans 80–100, and the stages between share 20–80 evenly. A stage of -1
 * cancels the running animation and resets the angle to 0. A new stage disposes the previous
 * ticker before a 500 ms interval drives a ProgressSubscriber, whose Disposable is stored on the
 * fragment.
 */
package panorama

import com.module.basicfunction.panorama.ui.PanoramaFragment
import com.tencent.mars.xlog.Log
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class StageProgressObserver(private val fragment: PanoramaFragment) : Function1<Int?, Unit> {
    override fun invoke(stage: Int?) {
        val pictureCount: Int? = fragment.viewModel.pictureCount
        // Without a known picture count no animation is started.
        val totalStages = if (pictureCount != null) {
            pictureCount + 2
        } else {
            null
        }
        Log.i("PanoramaFragment", "stage.observe: $stage, totalStages: $totalStages")
        // A null stage passes this check, and with a known count it reaches the !! below and
        // throws NullPointerException.
        if (stage == null || stage != -1) {
            if (totalStages != null) {
                var start = 0
                var end: Int
                if (stage == null || stage != 1) {
                    if (stage == totalStages) {
                        start = 80
                        end = 100
                    } else {
                        // Middle stages share 20–80. Example: 4 pictures give 6 stages, and stage
                        // 3 spans 20 + 1/4·60 = 35 to 20 + 2/4·60 = 50.
                        start = 20 + ((stage!! - 2).toFloat() / (totalStages - 2) * 60).toInt()
                        end = 20 + ((stage - 1).toFloat() / (totalStages - 2) * 60).toInt()
                    }
                } else {
                    end = 20
                }
                Log.d("PanoramaFragment", "onStartGenerate: start: $start, end: $end")
                // Disposing first leaves only one ticker driving the angle at a time.
                fragment.disposable?.dispose()
                // The interval emits at once and then every 500 ms on the computation scheduler,
                // and ticks are delivered on the main thread.
                val ticks = Observable.interval(0L, 500L, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                ticks.doOnSubscribe(
                        StitchDisposableSetter(
                            fragment
                        )
                ).subscribe(ProgressSubscriber(fragment, start, end))
            }
        } else {
            fragment.disposable?.dispose()
            fragment.viewModel.setAngle(0)
        }
    }
}
