/*
 * Reacts to a save result. On success it snapshots the repository's channel bean and intrusion
 * data as the new baselines and shows a success toast; on Error it shows a failure toast.
 */
package app.misario

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.remotesetting.R
import com.module.fenvatec.bean.IntrusionData
import com.module.fenvatec.event.misario.IntrusionFragment
import app.request.hasValue
import app.result2.Resource

class SaveResultHandler(val f:IntrusionFragment):Function1<Resource<*>,Unit>{
  override fun invoke(result: Resource<*>) {
    if (result.hasValue()) {
      //保存成功后，更新copy
      f.viewModel.repository.apply {

        // If channelBean is null the copies are not refreshed, yet the success toast still shows.
        channelBean?.let { bean ->

          channelBeanCopy = Gson().fromJson(Gson().toJson(bean), IntrusionData.ChannelBean::class.java)
          intrusionDataCopy = Gson().fromJson(Gson().toJson(intrusionData), IntrusionData::class.java)
          refreshEnabled()
        }
      }
      ToastUtils.showShort(R.string.remote_setting_save_success)
    }
    if (result is Resource.Error) {
      ToastUtils.showShort(R.string.remote_setting_save_failed)
    }
  }
}
