/*
 * Stores each boolean choice it receives in a shared Ref.BooleanRef and logs the new state, tagged
 * with the fragment's class name.
 */
package app.playback.callbacks

import androidx.databinding.ViewDataBinding
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.fragment.BaseLiveFragment
import com.tencent.mars.xlog.Log
import kotlin.jvm.internal.Ref

class BabyModeCheckHandler(
    private val checkedRef: Ref.BooleanRef,
    private val fragment: BaseLiveFragment<*, *>
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // Writes through the shared ref, so any holder of the same ref reads this value after the
        // callback runs.
        checkedRef.element = isChecked
        val sb = "[" + fragment.javaClass.simpleName +
                "] showBabyModeTipsDialog Checked is " + isChecked
        Log.e("BaseLiveFragment", sb)
    }
}
