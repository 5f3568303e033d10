/*
 * Applies a query result to the screen. On success it reads the range and current data already
 * held in the view model's repository; the cast payload is only logged. When both exist and the
 * range offers period items, it pushes the switch, time, saved period and AM flag into the view
 * model and publishes the period choices. A failure shows the view stub instead.
 */
package app.bellazo

import android.view.View
import app.bean.Event
import app.result2.Resource
import com.module.fenvatec.bean.AutomaticMaintenanceData
import com.module.fenvatec.functionsettings.bellazo.AutomaticMaintenanceFragment
import com.module.fenvatec.functionsettings.bellazo.AutomaticMaintenanceViewModel
import com.tencent.mars.xlog.Log

class QueryEventHandler(private val fragment: AutomaticMaintenanceFragment) : (Any) -> Unit {

    companion object {
        private const val AM_THRESHOLD = 5
    }

    override fun invoke(result: Any) {
        result as Resource<*>
        Log.i("BellaZoFragment", "queryEvent: $result")
        if (result is Resource.Success<*>) {
            val myViewModel = fragment.viewModel
            // This cast throws if the success payload is null or not AutomaticMaintenanceData.
            val data = result.data as AutomaticMaintenanceData
            Log.d("BellaZoViewModel", "generateItems data is = $data")
            val repository = myViewModel.repository
            val rData = repository.rangeData
            val cData = repository.currentData
            if (rData != null && cData != null) {
                val items = rData.period.items
                // With no period items, nothing in the view model changes.
                if (!items.isEmpty()) {
                    // The toggle event is only sent for a non-null switch, so it carries true;
                    // isEnabled takes the switch value itself.
                    if (cData.`switch` != null) {
                        myViewModel._toggleResult.value = Event(cData.`switch` != null)
                        myViewModel.isEnabled = cData.`switch` ?: false
                    }
                    myViewModel.setTimeIndex(cData.time)
                    myViewModel.savedTimeIndex = cData.period
                    // An index at or below 5 counts as AM: index 5 gives true, 6 gives false.
                    myViewModel.setIsAm(myViewModel.getTimeIndex() <= AM_THRESHOLD)

                    myViewModel._periodResult.value =
                        Event(AutomaticMaintenanceViewModel.PeriodBean(items, cData.period))
                }
            }
        } else {
            fragment.mBinding.viewStub.visibility = View.VISIBLE
        }
    }
}
