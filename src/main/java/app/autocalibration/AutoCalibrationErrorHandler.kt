package app.autocalibration

import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.functions.Consumer

/** The calibration request failed before a reply: only logged. */
object AutoCalibrationErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e("AutoCalibration", "auto calibration throwable $e")
    }
}
