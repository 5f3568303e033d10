/*
 * Copies the "did" and "panoramaAngle" entries of a PanoramaFragment's arguments into its fields
 * when ARouter injects it; a missing key keeps the field's current value.
 */
package com.module.basicfunction.panorama.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `PanoramaFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PanoramaFragment
    // The arguments bundle must exist; without one the !! throws.
    substitute.deviceId = substitute.arguments!!.getString("did", substitute.deviceId)
    substitute.panoramaAngle = substitute.arguments!!.getString("panoramaAngle", substitute.panoramaAngle)
  }
}
