/*
 * Ignores the resource's state, dismisses the fragment's loading indicator and makes its view stub
 * visible.
 */
package app.misario

import android.view.View
import com.module.fenvatec.event.misario.IntrusionFragment
import app.result2.Resource

class ContentShower(val f:IntrusionFragment):Function1<Resource<*>,Unit>{
  override fun invoke(it:Resource<*>) {
    f.dismissLoading()
    f.binding.viewStub.setVisibility(View.VISIBLE);
  }
}
