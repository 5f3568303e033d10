/*
 * Copies the person_center_from string extra from the launching intent into PersonCenterActivity
 * when ARouter injects it.
 */
package com.module.personcenter

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by its class name.
public class `PersonCenterActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target = `object` as PersonCenterActivity
    // If there are no extras or no such key, the field keeps its current value, which is the empty
    // string set in the activity.
    target.personCenterFrom = (if(target.intent.getExtras() == null) target.personCenterFrom else target.intent.getExtras()!!.getString("person_center_from", target.personCenterFrom))
  }
}
