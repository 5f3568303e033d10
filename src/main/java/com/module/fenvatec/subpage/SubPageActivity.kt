/*
 * Opens the sub-page screen. It reads its identifiers, page code and preview parameters from the
 * intent's bundle into the activity-scoped view model, then hosts a single SubPageFragment.
 */
package com.module.fenvatec.subpage

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.blankj.utilcode.util.FragmentUtils
import quavolix.PreviewParams
import app.fenvatec.delete.RemoteSettingConfig

class SubPageActivity : BaseSettingActivity() {
    val viewModel: SubPageActViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.getBundleExtra("PREVIEW_BUNDLE")
        // Without a bundle the view model keeps its defaults, but the fragment is still shown.
        if (bundle != null) {
            val did = bundle.getString("DID") ?: ""
            currentCloudId = bundle.getString("CLOUD_ID") ?: ""
            val eventTitle = bundle.getString("EVENT_TITLE") ?: ""
            val accessCode = bundle.getString("PAGE_CODE") ?: ""
            val previewParams = bundle.getParcelable("PREVIEW_DATA") as PreviewParams?
            if (previewParams != null) {
                viewModel.previewParams = previewParams
            }
            viewModel.apply {
                this.did = did
                cloudId = currentCloudId as String
                this.eventTitle = eventTitle
                subPageViewModel.apply {
                    keyword = did
                    query = accessCode
                    history.add(RemoteSettingConfig.channelTag)
                }
            }
        }
        val subPageFragment = SubPageFragment()
        // After recreation the container already holds the restored fragment, so adding another is
        // skipped.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            FragmentUtils.replace(
                supportFragmentManager,
                subPageFragment,
                R.id.frame_layout,
                null as String?
            )
        }
    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_subpage
    }
}
