/*
 * Assigns the keyNavType extra from the launching intent to PersonCenterContainerActivity.navType
 * during ARouter injection.
 */
package com.module.personcenter

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by its class name.
public class `PersonCenterContainerActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target = `object` as PersonCenterContainerActivity
    // If there are no extras or no keyNavType string, the empty default stays. The activity then
    // keeps the graph's own start destination.
    target.navType = (if(target.intent.getExtras() == null) target.navType else target.intent.getExtras()!!.getString("keyNavType", target.navType))
  }
}
