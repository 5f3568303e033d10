/*
 * Hosts the LED status screen: it reads the DID and CLOUD_ID extras from the launching intent and
 * places a LedStatusFragment built from both values into led_status_container.
 */
package com.module.fenvatec.general.ledstatus

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.module.base.BaseViewBindingActivity
import com.module.fenvatec.R
import com.module.fenvatec.databinding.ActivityLedStatusBinding
import com.blankj.utilcode.util.FragmentUtils

class LedStatusActivity : BaseViewBindingActivity<ViewBinding>() {
    private var did = ""
    private var cloudId = ""

    /**
     * The layout binding is returned as the plain ViewBinding type that the base class is
     * parameterised with.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        return ActivityLedStatusBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // A missing extra becomes an empty string, so the fragment always gets non-null arguments.
        did = intent.getStringExtra("DID") ?: ""
        cloudId = intent.getStringExtra("CLOUD_ID") ?: ""
        // The fragment is created only when the container is empty, so a restored one is
        // kept.
        if (supportFragmentManager.findFragmentById(R.id.led_status_container) == null) {
            FragmentUtils.replace(
                supportFragmentManager,
                LedStatusFragment.newInstance(did, cloudId),
                R.id.led_status_container
            )
        }
    }

    override fun initView() {
    }
}
