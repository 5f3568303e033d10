/*
 * Binds the result layouts for Wi-Fi setup and storage formatting when their ViewStubs inflate,
 * with caseIndex choosing which fragment type and layout to expect. The fragment is held as
 * BaseViewBindingFragment and cast to a concrete type in each branch, so a mismatched index fails
 * with ClassCastException. Branch 0 and the else branch look up each required view by id and throw
 * NullPointerException naming the first one missing. On success, every branch stores its binding
 * on the fragment.
 */
package app.device.wifi

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.wdr.ViewClickDispatcher
import com.google.android.material.button.MaterialButton
import com.module.base.BaseViewBindingFragment
import com.module.device.add.wireless.setup.WifiConfigurationSetupFragment
import com.module.device.databinding.LayoutSetupFailedBinding
import com.module.fenvatec.R
import com.module.fenvatec.databinding.LayoutStorageFormatFinishBinding
import com.module.fenvatec.databinding.LayoutStorageFormattingRemoteBinding
import com.module.fenvatec.general.sdcardstorage.SDCardStorageFormatFragment
import com.module.fenvatec.init.FormatStorageFragment

/**
 * 格式化相关结果的 ViewStub 监听器
 * 负责各个页面 Binding 的创建和绑定
 *
 * 处理的页面:
 * - 索引 0: WiFi 配置失败页面
 * - 索引 1: SD 卡格式化中页面
 * - 默认: 格式化存储的格式化完成页面
 */
class FormatResultStubInflater(
    val fragment: BaseViewBindingFragment<*>,
    val caseIndex: Int
) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub?, inflated: View) {
        when (caseIndex) {
            // WiFi 配置失败页面 - 显示失败提示和重新尝试按钮
            0 -> {
                val fragment = this.fragment as WifiConfigurationSetupFragment
                // Four ids are checked in order. iv_setup_failed and tv_failed must exist but are
                // not passed to the binding.
                var id = com.module.device.R.id.btn_try_again
                val btnTryAgain = ViewBindings.findChildViewById<MaterialButton>(inflated, id)
                if (btnTryAgain != null) {
                    id = com.module.device.R.id.iv_setup_failed
                    if (ViewBindings.findChildViewById<ImageView>(inflated, id) != null) {
                        id = com.module.device.R.id.tv_failed
                        if (ViewBindings.findChildViewById<TextView>(inflated, id) != null) {
                            id = com.module.device.R.id.tv_failed_tips
                            val tvFailedTips = ViewBindings.findChildViewById<TextView>(inflated, id)
                            if (tvFailedTips != null) {
                                // The arguments are the tips text, the root and the button. The
                                // root must be a ConstraintLayout or the cast throws
                                // ClassCastException.
                                fragment.failedBinding =
                                    LayoutSetupFailedBinding(tvFailedTips, inflated as ConstraintLayout, btnTryAgain)
                                return
                            }
                        }
                    }
                }
                // Example: btn_try_again and iv_setup_failed are found but tv_failed is absent,
                // which leaves id at tv_failed, so that name appears in the message.
                val resourceName = inflated.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            // SD 卡格式化中页面
            1 -> {
                val fragment = this.fragment as SDCardStorageFormatFragment
                // This branch only stores the binding; no listener or hard-disk text change is
                // applied to this layout.
                fragment.formattingRemoteBinding = LayoutStorageFormattingRemoteBinding.bind(inflated)
            }

            // 默认页面 - 格式化存储的格式化完成页面
            else -> {
                val fragment = this.fragment as FormatStorageFragment
                // btn_got, iv_storage, tv_format_finish_content and tv_format_finish_title are
                // checked in that order; the title only has to exist.
                var id = R.id.btn_got
                val btnGot = ViewBindings.findChildViewById<MaterialButton>(inflated, id)
                if (btnGot != null) {
                    id = R.id.iv_storage
                    val ivStorage = ViewBindings.findChildViewById<ImageView>(inflated, id)
                    if (ivStorage != null) {
                        id = R.id.tv_format_finish_content
                        val tvFormatFinishContent = ViewBindings.findChildViewById<TextView>(inflated, id)
                        if (tvFormatFinishContent != null) {
                            id = R.id.tv_format_finish_title
                            if (ViewBindings.findChildViewById<TextView>(inflated, id) != null) {
                                fragment.storageFormatFinish = LayoutStorageFormatFinishBinding(
                                    inflated as RelativeLayout, btnGot, ivStorage, tvFormatFinishContent, btnGot
                                )

                                // 配置完成按钮
                                btnGot.setOnClickListener(ViewClickDispatcher(1, fragment))

                                // 如果是硬盘设备，修改显示文案
                                if (fragment.hddDevice) {
                                    // Hard-disk devices get the detected-disk icon and tip text
                                    // through the stored binding; the title stays as inflated.
                                    fragment.storageFormatFinish.icon.setImageResource(
                                        R.drawable.ic_skin_remote_storage_hard_disk_detected
                                    )
                                    fragment.storageFormatFinish.tipText.setText(
                                        R.string.remote_setting_hdd_format_finish_tips
                                    )
                                }
                                return
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; a root of the wrong type fails earlier
                // at its cast with ClassCastException instead.
                val resourceName = inflated.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}
