package app.lanlanex

import com.blankj.utilcode.util.ToastUtils
import com.module.remotesetting.R

internal object SaveFailedToast : (String) -> Unit {
  override fun invoke(value: String) {
    // The error text is ignored and a fixed string is always shown.
    ToastUtils.showShort(R.string.remote_setting_save_failed)
  }
}
