/*
 * Handles an error Resource by logging it and showing the fragment's viewStub; the Resource's
 * contents are not otherwise used.
 */
package app.bellazo

import android.view.View
import com.module.fenvatec.functionsettings.bellazo.AutomaticMaintenanceFragment
import com.tencent.mars.xlog.Log
import app.result2.Resource

class ErrorEventObserver(
  val fragment: AutomaticMaintenanceFragment,
  ) : Function1<Resource<*>, Unit> {

  override fun invoke(error: Resource<*>) {
    Log.i("BellaZoFragment", "errorEvent: $error")
    fragment.mBinding.viewStub.visibility = View.VISIBLE
  }
}
