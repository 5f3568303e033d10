/*
 * Wires up views from ViewStubs as they inflate, with type choosing the fragment class expected
 * and the layout handled. Type 0 fills in the reset prompt: it picks an image and tip text from
 * the view model's device type, sends the positive button to the search screen and the underlined
 * negative button to a query screen. Type 1 and the default both bind a load-failure layout whose
 * retry button reloads data through the private extensions at the end of the file.
 */
package app.device.ui

import android.graphics.Paint
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.module.device.R
import com.module.device.add.wireless.pre.ResetDeviceFragment
import com.module.fenvatec.ralrinex.DeviceRingFragment
import com.module.fenvatec.general.watermark.WaterMarkFragment
import com.module.fenvatec.databinding.LayoutFenvaTecLoadingFailedBinding
import com.obrora.uikit.base.UIBaseFragment
import util.ThemeResources

class FragmentInflateListener(
    private val fragment: UIBaseFragment,
    private val type: Int
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        when (type) {
            0 -> {
                fragment as ResetDeviceFragment
                // Look up each required view; the first one missing is reported by name
                var id = R.id.btn_neg
                val btnNeg = ViewBindings.findChildViewById<TextView>(inflated, id)
                if (btnNeg != null) {
                    id = R.id.btn_pos
                    val btnPos = ViewBindings.findChildViewById<MaterialButton>(inflated, id)
                    if (btnPos != null) {
                        id = R.id.iv_reset
                        val ivReset = ViewBindings.findChildViewById<ImageView>(inflated, id)
                        if (ivReset != null) {
                            id = R.id.tv_reset_tips
                            val tvResetTips = ViewBindings.findChildViewById<TextView>(inflated, id)
                            if (tvResetTips != null) {
                                // The root must be a ConstraintLayout, otherwise this cast throws
                                // ClassCastException.
                                inflated as ConstraintLayout
                                // With no device type the default image is shown and the tip text
                                // is left as the layout defines it.
                                if (fragment.viewModel.deviceType.isNullOrEmpty()) {
                                    ivReset.setImageResource(R.drawable.camera_reset)
                                } else {
                                    // Looks up a drawable for the device type with the _reset
                                    // suffix; a result of 0 is handled as no match and falls back
                                    // to camera_reset.
                                    val imgId = ThemeResources.findDrawableId(
                                        fragment.requireContext(),
                                        fragment.viewModel.deviceType!!,
                                        "_reset"
                                    )
                                    if (imgId == 0) {
                                        ivReset.setImageResource(R.drawable.camera_reset)
                                    } else {
                                        ivReset.setImageResource(imgId)
                                    }
                                    // Lowercased so matching ignores case: S3 becomes s3 and takes
                                    // the b tip, as do B1 and W2, while b2 gets the default tip.
                                    val deviceType = fragment.viewModel.deviceType!!.lowercase()
                                    when {
                                        deviceType == "b1" || deviceType.startsWith('s') || deviceType == "w2" -> {
                                            tvResetTips.setText(R.string.add_device_reset_tips_b)
                                        }

                                        else -> {
                                            tvResetTips.setText(R.string.add_device_reset_tips)
                                        }
                                    }
                                }
                                btnPos.setOnClickListener {
                                    fragment.navigateWithAnim(R.id.action_ResetDevice_to_SearchDevice)
                                }
                                btnNeg.apply {
                                    // Adds the underline flag while keeping any paint flags
                                    // already set.
                                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                                    setOnClickListener {
                                        fragment.navigateWithAnim(R.id.action_ResetDevice_to_QueryItem)
                                    }
                                }
                                // Returning here skips the throw that any failed lookup reaches.
                                return
                            }
                        }
                    }
                }
                val resourceName = inflated.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            1 -> {
                fragment as DeviceRingFragment
                // bind fails if the inflated layout has no retry button.
                val binding = LayoutFenvaTecLoadingFailedBinding.bind(inflated)
                binding.btnRetry.setOnClickListener {
                    fragment.loadSettings()
                }
            }

            else -> {
                fragment as WaterMarkFragment
                // Same failure layout as type 1, but retry requests the watermark data instead.
                val binding = LayoutFenvaTecLoadingFailedBinding.bind(inflated)
                binding.btnRetry.setOnClickListener {
                    fragment.loadDefaultSettings()
                }
            }
        }
    }
}

/** Retry reloads the ring settings. */
private fun DeviceRingFragment.loadSettings() = loadData()

/** Retry reloads the watermark settings. */
private fun WaterMarkFragment.loadDefaultSettings() = requestWaterMarkData()
