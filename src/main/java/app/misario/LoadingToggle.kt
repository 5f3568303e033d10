/*
 * Maps a loading flag onto the fragment: true shows the loading indicator, false dismisses it.
 */
package app.misario

import com.module.fenvatec.event.misario.IntrusionFragment

class LoadingToggle(val f:IntrusionFragment):Function1<Boolean,Unit>{
  override fun invoke(it:Boolean) {
    if (it) {
      f.showLoading(false)
    } else f.dismissLoading()
  }
}
