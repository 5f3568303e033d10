/*
 * Error handler that dismisses loading and shows a short operation-failed toast, without using the
 * throwable's details.
 */
package app.jalveza

import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.general.aboutchannel.AboutChannelFragment

class ShowUpgradeErrorLambda(
  private val `$fragment`: AboutChannelFragment,
) : Function1<Throwable, Unit> {
  override fun invoke(_it: Throwable) {
    `$fragment`.dismissLoading()
    ToastUtils.showShort(`$fragment`.getString(R.string.err_operation_failed))
  }
}
