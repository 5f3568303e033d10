/*
 * Renders the result of loading the LED status. While loading, it shows the fragment's loading
 * indicator. For any other state it dismisses the indicator and then either rebuilds the view
 * model's switch items from the data or reveals the view stub. The data object is stored as
 * viewModel.currentData, and the rebuilt list is published as a one-shot Event on
 * viewModel.saveEvent.
 */
package fenvatec.ledstatus.ui

import android.view.View
import app.request.AppUtils
import com.module.fenvatec.R
import com.module.fenvatec.bean.LedStatusData
import com.module.fenvatec.general.ledstatus.LedStatusFragment
import app.bean.Event
import app.list.items.SwitchItem
import app.result2.Resource
import util.ResourceUtils

class LedStatusRenderer(
    fragment: LedStatusFragment,
) : (Resource<LedStatusData>) -> Unit {
    private val fragment: LedStatusFragment = fragment

    override fun invoke(p1: Resource<LedStatusData>) {
        when (p1) {
            is Resource.Loading -> {
                fragment.showLoading(false)
            }
            else -> {
                fragment.dismissLoading()

                // A resource for which AppUtils.hasValue returns false goes to the else branch and
                // shows the view stub.
                if (AppUtils.hasValue(p1)) {
                    val viewModel = fragment.viewModel
                    (p1 as Resource.Success<LedStatusData>).data.apply {
                        // LedStatusSwitchHandler later writes toggled values into this same
                        // currentData object.
                        viewModel.currentData = this

                        val list = viewModel.itemList
                        // The shared itemList is cleared first, so a repeated load replaces the
                        // items instead of appending duplicates.
                        list.clear()

                        // 65536: doorbell LED switch
                        doorbellLedStatus?.also {
                            val item = SwitchItem(
                                65536,
                                ResourceUtils.getString(R.string.remote_setting_doorbell, null)
                            )
                            item.liveData.value = it
                            list.add(item)
                        }

                        // 65537: base station LED switch
                        baseLedStatus?.also {
                            val item = SwitchItem(
                                65537,
                                ResourceUtils.getString(R.string.remote_setting_base_station, null)
                            )
                            item.liveData.value = it
                            list.add(item)
                        }

                        viewModel.saveEvent.value = Event(list)
                    }
                } else {
                    fragment.binding.viewStub.visibility = View.VISIBLE
                }
            }
        }
    }
}
