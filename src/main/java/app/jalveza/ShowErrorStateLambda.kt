/*
 * Error handler that dismisses loading, shows the error view, hides the content and detaches the
 * list adapter. The throwable is not read.
 */
package app.jalveza

import android.view.View
import com.module.fenvatec.general.aboutchannel.AboutChannelFragment

class ShowErrorStateLambda(
  private val `$fragment`: AboutChannelFragment,
) : Function1<Throwable, Unit> {
  override fun invoke(error: Throwable) {
    `$fragment`.dismissLoading()
    `$fragment`.binding!!.errorView.visibility = View.VISIBLE
    `$fragment`.binding!!.contentView.visibility = View.GONE
    `$fragment`.binding!!.recyclerView.adapter = null
  }
}
