/*
 * An account settings screen reachable at /user/account_settings that only supplies its layout for
 * the base activity to inflate.
 */
package com.module.usermanager.register.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.module.usermanager.R
import com.obrora.uikit.base.UIBaseActivity

@Route(extras = 401, path = "/user/account_settings")
class AccountSettingsActivity : UIBaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_account_settings
    }
}
