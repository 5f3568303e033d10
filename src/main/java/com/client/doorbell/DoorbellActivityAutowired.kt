/*
 * Copies DoorbellActivity's five route fields from its intent extras, each keyed by the name in
 * its @Autowired annotation. It is reached through ARouter.inject in onCreate. Without extras,
 * every field keeps its current value.
 */
package com.client.doorbell

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

public class `DoorbellActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override public fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any target other than DoorbellActivity.
    val substitute = target as DoorbellActivity
    // getString returns the field's current value when the key is absent or maps to null. For
    // example, extras with only playMode leave opType at "call".
    substitute.opType = if (substitute.getIntent().getExtras() == null) substitute.opType else substitute.getIntent().getExtras()!!.getString("doorbellOpType", substitute.opType)
    substitute.did = if (substitute.getIntent().getExtras() == null) substitute.did else substitute.getIntent().getExtras()!!.getString("did", substitute.did)
    substitute.cloudId = if (substitute.getIntent().getExtras() == null) substitute.cloudId else substitute.getIntent().getExtras()!!.getString("cloudId", substitute.cloudId)
    substitute.playMode = if (substitute.getIntent().getExtras() == null) substitute.playMode else substitute.getIntent().getExtras()!!.getString("playMode", substitute.playMode)
    substitute.playbackStartTime = if (substitute.getIntent().getExtras() == null) substitute.playbackStartTime else substitute.getIntent().getExtras()!!.getString("playbackStartTime", substitute.playbackStartTime)
  }
}
