/*
 * Registers a routable screen that only gives its layout resource to the base activity.
 */
package com.module.personcenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.module.base.BaseActivity

@Route(path = "/home/diagnosis")
class DiagnosisActivity: BaseActivity() {
  override fun getLayoutResId(): Int {
    return R.layout.diagnosis_activity
  }
}
