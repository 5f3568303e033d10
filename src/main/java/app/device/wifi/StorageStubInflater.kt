/*
 * Binds several inflated ViewStub layouts to their fragments, one layout per caseIndex: the
 * setup-success screen, three loading-failed screens, the SD-card-detected screen and the
 * formatting-progress screen. Each branch casts the fragment to the type it expects and then
 * builds or binds the view binding. The loading-failed branches 1 to 3 keep no binding and only
 * give btnRetry a listener built from a numeric code and the fragment. Every other branch stores
 * its binding on the fragment. Hand-built bindings check each required child by id and throw
 * NullPointerException naming the first one absent.
 */
package app.device.wifi

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.fenvatec.listeners2.DispatchingClickListener
import app.fenvatec.callbacks.ViewClickListener
import app.ui.bridge.ClickDispatcher2
import app.ui.listener.MultiClickListener
import com.google.android.material.button.MaterialButton
import com.module.device.add.wireless.setup.WifiConfigurationSetupFragment
import com.module.device.databinding.LayoutSetupSuccessfulBinding
import com.module.fenvatec.R
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.module.fenvatec.databinding.LayoutFenvaTecLoadingFailedBinding
import com.module.fenvatec.databinding.LayoutStorageDetectedSdcardBinding
import com.module.fenvatec.databinding.LayoutStorageFormattingBinding
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import com.module.fenvatec.general.ledstatus.LedStatusFragment
import com.module.fenvatec.general.storage.StorageInfoFragment
import com.module.fenvatec.init.FormatStorageFragment
import com.obrora.uikit.base.UIBaseFragment

/**
 * ViewStub 加载监听器
 * 按索引为不同 Fragment 创建 Binding 并绑定点击事件
 *
 * 处理的页面:
 * - 索引 0: WiFi 配置成功页面
 * - 索引 1: 威慑设置加载失败页面
 * - 索引 2: 多通道信息加载失败页面
 * - 索引 3: LED 状态加载失败页面
 * - 索引 4: 已检测到 SD 卡页面
 * - 默认: 格式化存储的格式化中页面
 */
class StorageStubInflater(
    val fragment: UIBaseFragment,
    val caseIndex: Int
) : ViewStub.OnInflateListener {

    /**
     * Invoked by ViewStub once its layout is inflated. Any caseIndex outside 0 to 4 goes to the
     * else branch, which needs a FormatStorageFragment.
     */
    override fun onInflate(stub: ViewStub?, inflated: View) {
        when (caseIndex) {
            // WiFi 配置成功页面 - 显示配置成功和下一步操作按钮
            0 -> {
                val fragment = this.fragment as WifiConfigurationSetupFragment
                // Lookups run in the order btn_next, btn_save_qr_code, guideline, tv_successful;
                // the guideline only has to exist and is not passed to the binding.
                var id = com.module.device.R.id.btn_next
                val btnNext = ViewBindings.findChildViewById<MaterialButton>(inflated, id)
                if (btnNext != null) {
                    id = com.module.device.R.id.btn_save_qr_code
                    val btnSaveQrCode = ViewBindings.findChildViewById<TextView>(inflated, id)
                    if (btnSaveQrCode != null) {
                        id = com.module.device.R.id.guideline
                        if (ViewBindings.findChildViewById<Guideline>(inflated, id) != null) {
                            id = com.module.device.R.id.tv_successful
                            val tvSuccessful = ViewBindings.findChildViewById<TextView>(inflated, id)
                            if (tvSuccessful != null) {
                                // The arguments are the save-QR text, the success text, the root
                                // and the next button. No click listener is set here, unlike in
                                // the storage branches.
                                fragment.successfulBinding = LayoutSetupSuccessfulBinding(
                                    btnSaveQrCode, tvSuccessful, inflated as ConstraintLayout, btnNext
                                )
                                return
                            }
                        }
                    }
                }
                // Example: btn_next is present but btn_save_qr_code is missing, which leaves id at
                // btn_save_qr_code, so the exception names that resource.
                val resourceName = inflated.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            // 威慑设置加载失败页面
            1 -> {
                val fragment = this.fragment as DeterrenceFragment
                // Cases 1 to 3 reuse the same loading-failed layout; they differ only in fragment
                // type and in the listener and code given to btnRetry.
                val binding = LayoutFenvaTecLoadingFailedBinding.bind(inflated)
                binding.btnRetry.setOnClickListener(
                    ClickDispatcher2(13, fragment)
                )
            }

            // 多通道信息加载失败页面
            2 -> {
                val fragment = this.fragment as AboutMultiChannelFragment
                val binding = LayoutFenvaTecLoadingFailedBinding.bind(inflated)
                // Only this listener also receives the inflated root view along with the code and
                // the fragment.
                binding.btnRetry.setOnClickListener(
                    MultiClickListener(5, inflated, fragment)
                )
            }

            // LED 状态加载失败页面
            3 -> {
                val fragment = this.fragment as LedStatusFragment
                val binding = LayoutFenvaTecLoadingFailedBinding.bind(inflated)
                binding.btnRetry.setOnClickListener(
                    DispatchingClickListener(10, fragment)
                )
            }

            // 已检测到 SD 卡页面
            4 -> {
                val fragment = this.fragment as StorageInfoFragment
                // Stored first because the listener setup and hard-disk changes below go through
                // fragment.layoutStorageDetectedSdcard.
                fragment.layoutStorageDetectedSdcard = LayoutStorageDetectedSdcardBinding.bind(inflated)

                // 配置格式化按钮
                fragment.layoutStorageDetectedSdcard.formatButton.setOnClickListener(
                    ViewClickListener(15, fragment)
                )

                // 如果是硬盘设备，修改界面文案
                if (fragment.isHdd) {
                    // Hard-disk devices replace the icon, title and explanation; other devices
                    // keep the content from the layout.
                    fragment.layoutStorageDetectedSdcard.storageIcon.setImageResource(
                        R.drawable.ic_skin_remote_storage_hard_disk_detected
                    )
                    fragment.layoutStorageDetectedSdcard.titleText.setText(R.string.remote_setting_hdd_detected)
                    fragment.layoutStorageDetectedSdcard.explainText.setText(
                        R.string.remote_setting_hdd_detected_explain
                    )
                }
            }

            // 默认页面 - 格式化存储时的格式化中页面
            else -> {
                val fragment = this.fragment as FormatStorageFragment
                // Six ids are checked: iv_storage, progress_view, tv_formatting_tip,
                // tv_formatting_title, tv_note and tv_progress. tv_note only has to exist.
                var id = R.id.iv_storage
                val ivStorage = ViewBindings.findChildViewById<ImageView>(inflated, id)
                if (ivStorage != null) {
                    // The root is cast right after the first lookup succeeds, so a root that is
                    // not a LinearLayout throws ClassCastException before the remaining lookups
                    // run.
                    val layout = inflated as LinearLayout
                    id = R.id.progress_view
                    val progressView = ViewBindings.findChildViewById<ProgressBar>(inflated, id)
                    if (progressView != null) {
                        id = R.id.tv_formatting_tip
                        val tvFormattingTip = ViewBindings.findChildViewById<TextView>(inflated, id)
                        if (tvFormattingTip != null) {
                            id = R.id.tv_formatting_title
                            val tvFormattingTitle = ViewBindings.findChildViewById<TextView>(inflated, id)
                            if (tvFormattingTitle != null) {
                                id = R.id.tv_note
                                if (ViewBindings.findChildViewById<TextView>(inflated, id) != null) {
                                    id = R.id.tv_progress
                                    val tvProgress = ViewBindings.findChildViewById<TextView>(inflated, id)
                                    if (tvProgress != null) {
                                        // Built only after all six lookups pass; no click listener
                                        // is attached in this branch.
                                        fragment.storageFormatting = LayoutStorageFormattingBinding(
                                            layout, ivStorage, progressView, tvFormattingTip,
                                            tvFormattingTitle, tvProgress
                                        )

                                        // 如果是硬盘设备，修改格式化提示文案
                                        if (fragment.hddDevice) {
                                            // The icon is set on the local ivStorage, while the
                                            // two texts go through the stored binding's tipsText
                                            // and formattingText.
                                            ivStorage.setImageResource(
                                                R.drawable.ic_skin_remote_storage_hard_disk_detected
                                            )
                                            fragment.storageFormatting.tipsText.setText(
                                                R.string.remote_setting_hdd_wait_formatting
                                            )
                                            fragment.storageFormatting.formattingText.setText(
                                                R.string.remote_setting_hdd_formatting_tips
                                            )
                                        }
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                // Any null lookup above ends here, with id naming the missing view;
                // getResourceName throws Resources.NotFoundException if that id has no resource
                // name.
                val resourceName = inflated.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}
