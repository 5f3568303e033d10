/*
 * Binds a layout that a ViewStub has just inflated to the fragment that owns it, with caseIndex
 * choosing which fragment type and layout to expect. Each branch casts the stored fragment to one
 * concrete type. It then builds a binding from child views looked up by id, or calls bind on the
 * layout. Depending on the branch, the binding is kept on the fragment, click listeners built from
 * a numeric code and the fragment are attached, or both. Branches that look views up one by one
 * throw NullPointerException naming the first missing id. Fragment fields set here stay unset
 * until the matching stub inflates.
 */
package app.device.wifi

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.fenvatec.listeners2.ViewClickHandler
import app.fenvatec.callbacks.ViewClickListener
import app.bellazo.ClickHandler
import app.ui.bridge.ClickDispatcher
import app.ui.bridge.ClickDispatcher2
import app.ui.listener.MultiActionClickListener
import com.google.android.material.button.MaterialButton
import com.module.device.add.wireless.setup.WifiConfigurationSetupFragment
import com.module.device.databinding.LayoutSetupConnectingBinding
import com.module.fenvatec.R
import com.module.fenvatec.alertdetection.packagedetection.PackageDetectionFragment
import com.module.fenvatec.databinding.LayoutFenvaTecLoadingFailedBinding
import com.module.fenvatec.databinding.LayoutStorageNoDetectedBinding
import com.module.fenvatec.databinding.LayoutStorageNoHddBinding
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment
import com.module.fenvatec.general.aboutdevice.AboutFragment
import com.module.fenvatec.general.storage.StorageInfoFragment
import com.module.fenvatec.general.timesettings.TimeSettingsFragment
import com.module.fenvatec.init.FormatStorageFragment
import com.obrora.uikit.base.UIBaseFragment
import com.obrora.uikit.progress.CircleProgress
import core.rx.DoorbellLiveMultiClickListener

/**
 * ViewStub 加载监听器
 * 按索引为不同 Fragment 创建 Binding 并绑定点击事件
 *
 * 处理的页面:
 * - 索引 0: WiFi 配置 - 连接中布局
 * - 索引 1: 包裹侦测 - 加载失败布局
 * - 索引 2: 越线侦测 - 加载失败布局
 * - 索引 3: 通道录像 - 加载失败布局
 * - 索引 4: 关于设备 - 加载失败布局
 * - 索引 5: 存储信息 - 未检测到存储布局
 * - 索引 6: 时间设置 - 加载失败布局
 * - 默认: 格式化存储 - 未检测到存储布局
 */
class ClickableStubInflater(
    val fragment: UIBaseFragment,
    val caseIndex: Int
) : ViewStub.OnInflateListener {

    /**
     * Called by ViewStub after it inflates its layout, with inflated as the new root view; stub is
     * not used. A caseIndex that does not match the fragment's real type fails at the cast in the
     * chosen branch with ClassCastException.
     */
    override fun onInflate(stub: ViewStub?, inflated: View) {
        // Indices 0 to 6 each pick one branch; any other value, negative or above 6, falls to the
        // else branch and requires a FormatStorageFragment.
        when (caseIndex) {
            // WiFi 连接中页面 - 显示连接进度和状态
            0 -> {
                val fragment = this.fragment as WifiConfigurationSetupFragment
                // id is reassigned before every lookup, so when findChildViewById returns null, id
                // still holds the missing view's id and the exception below can name it.
                var id = com.module.device.R.id.progress_bind
                val progressBind = ViewBindings.findChildViewById<CircleProgress>(inflated, id)
                if (progressBind != null) {
                    id = com.module.device.R.id.tv_waiting
                    val tvWaiting = ViewBindings.findChildViewById<TextView>(inflated, id)
                    if (tvWaiting != null) {
                        // The binding is built and stored only when both views exist, and the root
                        // must really be a RelativeLayout or the cast throws ClassCastException.
                        // Returning here skips the error path below.
                        fragment.connectingBinding =
                            LayoutSetupConnectingBinding(inflated as RelativeLayout, progressBind, tvWaiting)
                        return
                    }
                }
                // Reached only after a failed lookup. Example: progress_bind is found but
                // tv_waiting is absent, which leaves id at tv_waiting, so the message carries that
                // resource name.
                val resourceName = inflated.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            // 加载失败页面 - 绑定重试点击事件
            1 -> {
                val fragment = this.fragment as PackageDetectionFragment
                // Branches 1, 2, 3, 4 and 6 share the same loading-failed layout and differ only
                // in fragment type and in the listener and code given to btnRetry; the binding
                // itself is not kept on the fragment.
                val binding = LayoutFenvaTecLoadingFailedBinding.bind(inflated)
                binding.btnRetry.setOnClickListener(
                    ClickDispatcher(22, fragment)
                )
            }

            // 越线侦测加载失败页面
            2 -> {
                val fragment = this.fragment as LineCrossingFragment
                val binding = LayoutFenvaTecLoadingFailedBinding.bind(inflated)
                binding.btnRetry.setOnClickListener(
                    DoorbellLiveMultiClickListener(fragment, 26)
                )
            }

            // 通道录像加载失败页面
            3 -> {
                val fragment = this.fragment as ChannelRecordingFragment
                val binding = LayoutFenvaTecLoadingFailedBinding.bind(inflated)
                binding.btnRetry.setOnClickListener(
                    ViewClickHandler(6, fragment)
                )
            }

            // 关于设备加载失败页面
            4 -> {
                val fragment = this.fragment as AboutFragment
                val binding = LayoutFenvaTecLoadingFailedBinding.bind(inflated)
                // Unlike the other retry listeners in this class, this one also receives the
                // inflated root view along with the code and the fragment.
                binding.btnRetry.setOnClickListener(
                    MultiActionClickListener(5, inflated, fragment)
                )
            }

            // 存储信息页面 - 未检测到存储时的页面
            5 -> {
                val fragment = this.fragment as StorageInfoFragment
                // Stored before the listener and text changes below, which all read it back
                // through fragment.layoutStorageNoHdd.
                fragment.layoutStorageNoHdd = LayoutStorageNoHddBinding.bind(inflated)

                // 配置检测按钮
                fragment.layoutStorageNoHdd.checkButton.setOnClickListener(
                    app.cytenia.ClickDispatcher(8, fragment)
                )

                // 如果是硬盘设备，修改界面文案
                if (fragment.isHdd) {
                    // For hard-disk devices the icon, title and explanation are replaced;
                    // otherwise the layout keeps the content it was inflated with.
                    fragment.layoutStorageNoHdd.storageIcon.setImageResource(
                        R.drawable.ic_skin_remote_storage_hard_disk_no_detected
                    )
                    fragment.layoutStorageNoHdd.titleText.setText(R.string.remote_setting_hdd_no_detected)
                    fragment.layoutStorageNoHdd.explainText.setText(
                        R.string.remote_setting_hdd_no_detected_explain
                    )
                }
            }

            // 时间设置加载失败页面
            6 -> {
                val fragment = this.fragment as TimeSettingsFragment
                val binding = LayoutFenvaTecLoadingFailedBinding.bind(inflated)
                binding.btnRetry.setOnClickListener(
                    ClickDispatcher2(29, fragment)
                )
            }

            // 默认页面 - 格式化存储时的未检测到存储页面
            else -> {
                val fragment = this.fragment as FormatStorageFragment
                // Six views are looked up in this order, and the first null ends the chain with id
                // still naming that view.
                var id = R.id.btn_check
                val btnCheck = ViewBindings.findChildViewById<MaterialButton>(inflated, id)
                if (btnCheck != null) {
                    id = R.id.btn_next
                    val btnNext = ViewBindings.findChildViewById<MaterialButton>(inflated, id)
                    if (btnNext != null) {
                        id = R.id.iv_storage
                        val ivStorage = ViewBindings.findChildViewById<ImageView>(inflated, id)
                        if (ivStorage != null) {
                            id = R.id.layout_format_tip
                            // layout_format_tip must exist but is not passed to the binding; it is
                            // checked only so that a layout without it is rejected.
                            if (ViewBindings.findChildViewById<RelativeLayout>(inflated, id) != null) {
                                id = R.id.tv_new_sd_explain
                                val tvNewSdExplain = ViewBindings.findChildViewById<TextView>(inflated, id)
                                if (tvNewSdExplain != null) {
                                    id = R.id.tv_new_sd_title
                                    val tvNewSdTitle = ViewBindings.findChildViewById<TextView>(inflated, id)
                                    if (tvNewSdTitle != null) {
                                        // The binding and both button listeners are set only after
                                        // all six lookups succeed, so a failed lookup leaves
                                        // storageNoDetected and the buttons untouched.
                                        fragment.storageNoDetected = LayoutStorageNoDetectedBinding(
                                            inflated as ConstraintLayout,
                                            btnCheck, btnNext, ivStorage, tvNewSdExplain, tvNewSdTitle
                                        )

                                        // 配置检测按钮
                                        btnCheck.setOnClickListener(ViewClickListener(16, fragment))

                                        // 配置另一个按钮的点击事件
                                        btnNext.setOnClickListener(
                                            ClickHandler(14, fragment)
                                        )

                                        // 如果是硬盘设备，修改界面文案
                                        if (fragment.hddDevice) {
                                            // Hard-disk devices get the disk icon and texts, read
                                            // back through the binding just stored; this
                                            // explanation string differs from the one
                                            // StorageInfoFragment uses at index 5.
                                            fragment.storageNoDetected.icon.setImageResource(
                                                R.drawable.ic_skin_remote_storage_hard_disk_no_detected
                                            )
                                            fragment.storageNoDetected.titleText.setText(
                                                R.string.remote_setting_hdd_no_detected
                                            )
                                            fragment.storageNoDetected.explainText.setText(
                                                R.string.add_device_hdd_no_detected_explain
                                            )
                                        }
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed lookup in this branch ends here, and the message names the last id
                // assigned, which is the missing view.
                val resourceName = inflated.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}
