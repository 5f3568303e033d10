package com.module.personcenter

import androidx.constraintlayout.core.a_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by its class name.
public class `PersonCenterContainerActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(`object`: Any) {
    serializationService = a_2.b(SerializationService::class.java) as SerializationService?
    val target = `object` as PersonCenterContainerActivity
    // Missing extras or a missing keyNavType key keep the current value, so onCreate's when falls
    // through to the default start.
    target.navType = (if(target.intent.getExtras() == null) target.navType else target.intent.getExtras()!!.getString("keyNavType", target.navType))
  }
}
