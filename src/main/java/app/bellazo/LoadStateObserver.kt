package app.bellazo

import com.module.fenvatec.functionsettings.bellazo.BellaZoFragment
import com.tencent.mars.xlog.Log

class LoadStateObserver(val fragment: BellaZoFragment) :
  Function1<Boolean, Unit> {

  /**
   * true shows loading with false as its argument. Every true calls showLoading again.
   */
  override fun invoke(isLoading: Boolean) {
    Log.i("BellaZoFragment", "loadEvent: $isLoading")
    if (isLoading) {
      fragment.showLoading(false)
    } else {
      fragment.dismissLoading()
    }
  }
}
