/*
 * Hosts ExceptionFragment and, before adding it, copies the DID and PAGE_CODE intent extras into
 * the view model's repository and CLOUD_ID into currentCloudId.
 */
package com.module.fenvatec.general.exception

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.blankj.utilcode.util.FragmentUtils

class ExceptionActivity : BaseSettingActivity() {
    @LayoutRes
    override fun getLayoutResId() = R.layout.activity_exception
    private val viewModel by viewModels<ExceptionActViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceSerial=intent.getStringExtra("DID")
        currentCloudId=intent.getStringExtra("CLOUD_ID")
        val currentPage=intent.getStringExtra("PAGE_CODE")
        // A missing DID extra throws here, and a missing PAGE_CODE becomes an empty string.
        viewModel.pageInfo.deviceSerial=deviceSerial!!
        viewModel.pageInfo.currentPage=currentPage?:""
        // The fragment is only added on first creation, so after recreation the restored fragment
        // is kept.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            FragmentUtils.replace(supportFragmentManager,ExceptionFragment(),R.id.frame_layout,null as String?)
        }
    }
}
