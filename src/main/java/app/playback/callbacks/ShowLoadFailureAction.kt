/*
 * Handles a failed load by hiding the fragment's loading indicator and showing the generic failure
 * toast; the throwable is neither used nor logged.
 */
package app.playback.callbacks

import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ToastUtils
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.R
import com.module.basicfunction.fragment.BaseLiveFragment

class ShowLoadFailureAction(val fragment: BaseLiveFragment<*, *>) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        fragment.dismissLoading()
        ToastUtils.showShort(R.string.e_failed)
    }
}
