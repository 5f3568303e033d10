/*
 * Reacts to the result of saving the LED status. While pending, it shows the loading indicator. On
 * success it resets state.edited to a fresh copy of state.original, publishes whether the two
 * differ, and shows a success toast. Any other result shows a failure toast and the view stub.
 */
package fenvatec.ledstatus.ui

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.R
import com.module.fenvatec.bean.LedStatusData
import com.module.fenvatec.general.ledstatus.LedStatusFragment
import app.bean.Event
import app.result2.Resource

class LedStatusSaveHandler(
    fragment: LedStatusFragment,
) : (Resource<EmptyData>) -> Unit {

    private val fragment: LedStatusFragment = fragment

    override fun invoke(p1: Resource<EmptyData>) {
        when (p1) {
            is Resource.Loading -> {
                fragment.showLoading(false)
            }
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                fragment.viewModel.apply {
                    state.original?.let {
                        // The Gson round trip produces a separate object, so later edits do not
                        // touch original. If original is null, edited keeps its previous value.
                        state.edited = Gson().fromJson(Gson().toJson(it), LedStatusData::class.java)
                    }
                    // The comparison is published whether or not original was null.
                    statusData.value = Event(state.edited != state.original)
                }

                ToastUtils.showShort(R.string.remote_setting_save_success)
            }
            else -> {
                fragment.dismissLoading()

                ToastUtils.showShort(R.string.remote_setting_save_failed)
                fragment.binding.viewStub.visibility = View.VISIBLE
            }
        }
    }
}
