package lullabyobservers

import com.blankj.utilcode.util.ToastUtils
import com.module.basicfunction.R
import com.module.basicfunction.lullaby.LullabiesFragment

/** toastEvent: true reports that the lullaby list could not be queried. */
class ToastEventHandler(val fragment: LullabiesFragment) : (Boolean) -> Unit {
    override fun invoke(failed: Boolean) {
        if (failed) ToastUtils.showShort(R.string.lullaby_query_failed)
    }
}

/** completeEvent: an upload or delete finished; the loading dialog closes. */
class CompleteEventHandler(val fragment: LullabiesFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.dismissLoading()
    }
}

/** completionEvent: the device's list changed; it is loaded again. */
class CompletionEventHandler(val fragment: LullabiesFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.viewModel.loadLullabyRange()
    }
}
