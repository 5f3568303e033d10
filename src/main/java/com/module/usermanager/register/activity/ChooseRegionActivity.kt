/*
 * Supplies only the region-choosing layout for the base activity to inflate, and declares no
 * route.
 */
package com.module.usermanager.register.activity

import com.module.usermanager.R
import com.obrora.uikit.base.UIBaseActivity

class ChooseRegionActivity : UIBaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.choose_region_activity
    }

}
