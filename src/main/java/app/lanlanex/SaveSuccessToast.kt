package app.lanlanex

import com.blankj.utilcode.util.ToastUtils
import com.module.remotesetting.R

internal object SaveSuccessToast : (Unit) -> Unit {
  override fun invoke(value: Unit) {
    // Shows the fixed save-success string and ignores the argument.
    ToastUtils.showShort(R.string.remote_setting_save_success)
  }
}
