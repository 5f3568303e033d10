/*
 * Hosts the package detection settings screen. On creation it reads a PreviewParams parcel from
 * the intent's bundle, copies its cloud id to currentCloudId and its did into the shared view
 * model state, keeps the whole object there, and then places PackageDetectionFragment in the frame
 * layout.
 */
package com.module.fenvatec.alertdetection.packagedetection

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.blankj.utilcode.util.FragmentUtils
import quavolix.PreviewParams

class PackageDetectionActivity : BaseSettingActivity() {

    private val viewModel: PackageDetectionActViewModel by viewModels()

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.activity_package_detection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = intent.getBundleExtra("PREVIEW_BUNDLE");
        if (args != null) {
            val param = args.getParcelable<PreviewParams>("PREVIEW_DATA");
            if (param != null) {
                currentCloudId = param.cloudId;
                viewModel.state.message = param.did;
                viewModel.previewData = param;
            }
        }

        // Skipped when the container already holds a fragment, as after recreation, so the
        // restored fragment is not replaced by a new one.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            FragmentUtils.replace(supportFragmentManager, PackageDetectionFragment(), R.id.frame_layout, null as String?);
        }
    }
}
