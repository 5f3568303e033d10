/*
 * Shows the step for putting the device into AP mode, with tip text and a blinking indicator
 * chosen from the shared AddDeviceViewModel's deviceType. initView wires the app bar and both
 * buttons. It then either builds a two-frame AnimationDrawable from theme drawables for the type,
 * or falls back to setupBlinking, which fades a red "on" image over a red "off" one. Neither
 * animation starts where it is built; onResume starts whichever exists and onPause stops it.
 */
package com.module.device.add.wireless.pre

import android.animation.ObjectAnimator
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentChangeApModeBinding
import util.ThemeResources
import java.util.Locale

class ChangeApModeFragment : BaseViewBindingFragment<ViewBinding>() {

    val viewModel by activityViewModels<AddDeviceViewModel>()

    /**
     * initView sets blinkAnimation on the theme-drawable path and setupBlinking sets
     * alphaAnimator; a field that was never set stays null, and the safe calls in onPause and
     * onResume skip it.
     */
    private var blinkAnimation: AnimationDrawable? = null
    private var alphaAnimator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // System back finishes the whole activity, whereas the app bar's start button calls
        // navigateUp2.
        registerOnBackPressed {
            requireActivity().finish()
        }
    }

    override fun onPause() {
        super.onPause()
        alphaAnimator?.cancel()
        blinkAnimation?.stop()
    }

    override fun onResume() {
        super.onResume()
        alphaAnimator?.start()
        blinkAnimation?.start()
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding =
        FragmentChangeApModeBinding.inflate(inflater)

    override fun initView() {
        val binding = this.binding!! as FragmentChangeApModeBinding
        val appbar = binding.appbar
        appbar.layoutStart.setOnClickListener {
            navigateUp2()
        }
        appbar.layoutEnd.setOnClickListener {
            openCustomerService(this)
        }
        appbar.tvEnd.visibility = View.VISIBLE
        binding.btnPos.setOnClickListener {
            navigate(R.id.action_to_login_device)
        }
        // Underline the negative button text
        binding.btnNeg.paintFlags = binding.btnNeg.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.btnNeg.setOnClickListener {
            navigate(R.id.action_to_choose_mode)
        }

        // A null or empty type gets the generic tip and the red fallback blink, skipping the
        // drawable lookups that need a type string.
        val deviceType = viewModel.deviceType
        if (deviceType.isNullOrEmpty()) {
            setupBlinking()
            binding.tvTip.setText(R.string.add_device_change_ap_tips)
            return
        }

        binding.tvTip.apply {
            // Matching is case-insensitive via Locale.ROOT: w2 and s1 must match exactly but b2
            // may appear anywhere, so "XB2" gives the s1 tip and "W3" the generic one.
            val deviceTypeText = when {
                deviceType.lowercase(Locale.ROOT) == "w2" -> R.string.add_device_change_ap_tips_w2
                deviceType.lowercase(Locale.ROOT) == "s1" -> R.string.add_device_change_ap_tips_s1
                deviceType.lowercase(Locale.ROOT).contains("b2") -> R.string.add_device_change_ap_tips_s1
                else -> R.string.add_device_change_ap_tips
            }
            setText(deviceTypeText)
        }
        val offImageResourceId =
            ThemeResources.findDrawableId(requireContext(), deviceType, "_pre_ap_off")
        val onImageResourceId =
            ThemeResources.findDrawableId(requireContext(), deviceType, "_pre_ap_on")
        // A 0 id means no drawable exists for that type and suffix; both frames are needed,
        // otherwise the red fallback runs while the tip set above stays.
        if (offImageResourceId == 0 || onImageResourceId == 0) {
            setupBlinking()
            return
        }
        // Shows the off and on frames for 1000 ms each and loops, since oneShot defaults to false.
        blinkAnimation = AnimationDrawable().apply {
            addFrame(ContextCompat.getDrawable(requireContext(), offImageResourceId)!!, 1000)
            addFrame(ContextCompat.getDrawable(requireContext(), onImageResourceId)!!, 1000)
        }
        binding.ivBlinking.setImageDrawable(blinkAnimation)
    }

    private fun setupBlinking() {
        (binding!! as FragmentChangeApModeBinding).ivBlinking.setImageResource(R.drawable.per_ap_red_off)
        // Fade the "on" image in and out above the "off" image to make it blink.
        val onImageView = ImageView(requireContext()).apply {
            setImageResource(R.drawable.per_ap_red_on)
        }
        (binding!! as FragmentChangeApModeBinding).layoutBlinking.addView(
            onImageView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        // Alpha goes from 0 to 1 in 1000 ms and then back, forever, so one blink cycle takes 2000
        // ms.
        alphaAnimator = ObjectAnimator.ofFloat(onImageView, "alpha", 0f, 1f).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 1000
        }
    }
}
