/*
 * Reacts to a save result. When it holds a value, editedData is reset to a fresh Gson copy of
 * currentData, the dirty flag is recomputed, and a success toast is shown. An Error shows a
 * failure toast instead.
 */
package app.fenvatec.powermanage

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.remotesetting.R
import com.module.fenvatec.bean.PowerManageChannelData
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import app.request.hasValue
import app.result2.Resource
import com.tencent.mars.xlog.Log

/**
 * 保存事件观察者
 */
class SaveEventObserver(private val fragment: PowerManageFragment) :
  (Resource<*>) -> Unit {

  override fun invoke(event: Resource<*>) {
    Log.i("PowerManageFragment", "saveEvent: $event")
    if (event.hasValue()) {
      val state = fragment.viewModel.state
      // With no currentData, editedData and the dirty flag are left as they were, but the success
      // toast still shows.
      state.currentData?.let { current ->
        state.editedData = Gson().fromJson(
          Gson().toJson(current),
          PowerManageChannelData.PowerManageData::class.java
        ) as PowerManageChannelData.PowerManageData
        state.updateDirty()
      }
      ToastUtils.showShort(R.string.remote_setting_save_success)
    }
    if (event is Resource.Error) {
      ToastUtils.showShort(R.string.remote_setting_save_failed)
    }
  }
}
