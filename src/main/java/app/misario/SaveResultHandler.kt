package app.misario

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.module.remotesetting.R
import com.module.remotesetting.bean.MisaRioData
import com.module.remotesetting.event.misario.MisaRioFragment
import ext.hasValue
import app.result2.Resource

class SaveResultHandler(val f:MisaRioFragment):Function1<Resource<*>,Unit>{
  override fun invoke(result: Resource<*>) {
    if (result.hasValue()) {
      //保存成功后，更新copy
      f.getViewModel().repository.apply {

        // If channelBean is null, nothing is copied and refreshEnabled is skipped, but the success
        // toast still shows.
        channelBean?.let { bean ->

          channelBeanCopy = Gson().b(MisaRioData.ChannelBean::class.java, Gson().toJson(bean))
          intrusionDataCopy = Gson().b(MisaRioData::class.java, Gson().toJson(intrusionData))
          refreshEnabled()
        }
      }
      ToastUtils.c(R.string.remote_setting_save_success)
    }
    // Results that are neither valued nor errors show no toast.
    if (result is Resource.Error) {
      ToastUtils.c(R.string.remote_setting_save_failed)
    }
  }
}
