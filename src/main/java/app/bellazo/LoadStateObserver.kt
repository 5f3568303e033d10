/*
 * Follows the loading flag: true shows the fragment's loading indicator with showLoading(false),
 * and false dismisses it.
 */
package app.bellazo

import com.module.fenvatec.functionsettings.bellazo.AutomaticMaintenanceFragment
import com.tencent.mars.xlog.Log

class LoadStateObserver(val fragment: AutomaticMaintenanceFragment) :
  Function1<Boolean, Unit> {

  override fun invoke(isLoading: Boolean) {
    Log.i("BellaZoFragment", "loadEvent: $isLoading")
    if (isLoading) {
      fragment.showLoading(false)
    } else {
      fragment.dismissLoading()
    }
  }
}
