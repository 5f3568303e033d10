/*
 * On a true signal, builds and shows a centered tips dialog from the zone tips layout that cannot
 * be cancelled. Its width is sized from the screen, and an OK button dismisses it. A false signal
 * does nothing, and each true signal creates a new holder and dialog rather than reusing one.
 */
package doorbell.zone.listeners

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.module.fenvatec.R
import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneFragment
import com.module.fenvatec.databinding.LayoutZoneTipsDialogBinding
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils

class ZoneTipsDialogShower(private val fragment: DoorbellZoneFragment) : (Boolean) -> Unit {

    override fun invoke(isShow: Boolean) {
        if (isShow) {
            fragment.run {
                // requireContext() throws if the fragment is detached, so this should only fire
                // while it is attached.
                requireContext().let {
                    TipsDialogHolder(it).run {
                        binding = LayoutZoneTipsDialogBinding.bind(View.inflate(it, R.layout.layout_zone_tips_dialog, null))
                        dialog = Dialog(it, R.style.CustomDialogStyle)
                        dialog.run {
                            // This must come before the width changes: the view is inflated
                            // without a parent, and attaching it here gives binding.root the
                            // layout params those lines change.
                            setContentView(binding.root)
                            window?.let { window ->
                                window.setGravity(Gravity.CENTER)
                                window.setWindowAnimations(R.style.CustomDialogAnimStyle)
                            }
                            if (DeviceUtils.isTablet()) {
                                // Tablets get half the screen width in any orientation.
                                binding.root.layoutParams.width = ScreenUtils.getScreenWidth() / 2
                            } else {
                                if (ScreenUtils.isPortrait()) {
                                    // Phones in portrait leave 16dp on each side; for example, a
                                    // 1080px screen at density 3 gives 1080 - 96 = 984px.
                                    binding.root.layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0f)
                                } else {
                                    binding.root.layoutParams.width = ScreenUtils.getScreenWidth() / 2
                                }
                            }
                            binding.root.layoutParams as ViewGroup.MarginLayoutParams
                            // With cancel disabled, only the OK button closes the dialog; back
                            // presses and outside touches do not.
                            setCancelable(false)

                            val onOkClick: () -> Unit = {}
                            binding.tvOk.run {
                                text = context.resources.getString(R.string.dialog_ok_text)
                                setTextColor(ContextCompat.getColor(context, R.color.dialog_btn_color))
                                setOnClickListener {
                                    dismiss()
                                    onOkClick()
                                }
                            }
                            if (!isShowing) {
                                show()
                            }
                        }
                    }
                }
            }
        }
    }
}
