/*
 * Fills the @Autowired fields of ShareDevicesActivity from its intent when
 * ARouter.getInstance().inject is called, matching the class by its name. A field keeps its
 * current value when the extra is missing.
 */
package com.module.device.shared

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `ShareDevicesActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ShareDevicesActivity
    // If the intent has no extras bundle, shareFrom and deviceId are left unchanged. Otherwise
    // getString falls back to the current value when the key is absent.
    substitute.shareFrom = if (substitute.intent.extras == null) substitute.shareFrom else substitute.intent.extras!!.getString("share_from", substitute.shareFrom)
    substitute.deviceId = if (substitute.intent.extras == null) substitute.deviceId else substitute.intent.extras!!.getString("did", substitute.deviceId)
    // getIntExtra returns the current channelNo when the extra is missing, so no check for null
    // extras is needed here.
    substitute.channelNo = substitute.intent.getIntExtra("channelNo", substitute.channelNo)
  }
}
