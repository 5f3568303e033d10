/*
 * A terms and privacy screen routed at /user/terms_condition that only supplies its layout to the
 * base activity, with onCreate adding nothing beyond the base setup.
 */
package com.module.usermanager.register.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.usermanager.R
import com.obrora.uikit.base.UIBaseActivity

@Route(path = "/user/terms_condition")
class TermsPrivacyActivity : UIBaseActivity() {
    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_terms_privacy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
