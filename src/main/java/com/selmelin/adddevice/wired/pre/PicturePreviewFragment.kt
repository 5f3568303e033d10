/*
 * Full-screen preview of a fixed tip image in a zoomable PhotoView, rotated by 90 degrees. While
 * the fragment's view exists the status bar uses a dark colour, and onDestroyView restores the
 * theme's toolbar colour. A single confirmed tap leaves the screen by navigating up, or finishes
 * the activity when there is nothing to go back to.
 */
package com.selmelin.adddevice.wired.pre

import android.graphics.Bitmap
import statusbar.StatusBarUtils
import android.graphics.Matrix
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentPicturePreviewBinding
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ColorUtils
import util.ThemeResources
import uk.co.senab.photoview.PhotoView

/**
 * 图片预览核心类
 */
class PicturePreviewFragment : BaseViewBindingFragment<FragmentPicturePreviewBinding>() {

    private val viewModel: AddDeviceViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater): FragmentPicturePreviewBinding {
        // The binding is built by hand: the layout is inflated without a parent, and a missing
        // preview view fails at once with its resource name.
        val view = inflater.inflate(R.layout.fragment_picture_preview, null, false)
        val previewId = R.id.pv_preview
        val photoView = ViewBindings.findChildViewById<PhotoView>(view, previewId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(previewId))
        return FragmentPicturePreviewBinding(view as ConstraintLayout, photoView)
    }

    override fun initView() {
        //修改状态栏颜色
        StatusBarUtils.setStatusBarColor(requireActivity(), ColorUtils.getColor(R.color.color_111111))

        val bitmap = ImageUtils.getBitmap(R.drawable.manual_addition_tip)
        val matrix = Matrix().apply {
            postRotate(90f)
        }
        // The rotation matrix turns the drawable's bitmap a quarter turn, which swaps its width
        // and height, and filtering smooths the result.
        val perBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        with(binding!!.photoView) {
            setImageBitmap(perBitmap)
            setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                // Reports double taps as handled without acting on them.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    return true
                }

                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    return false
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // navigateUp returns false when the back stack has nothing to pop, and the
                    // activity is then closed instead.
                    if (!findNavController().navigateUp())
                        requireActivity().finish()
                    return true
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //恢复状态栏颜色
        StatusBarUtils.setStatusBarColor(requireActivity(), ThemeResources.resolveColor(requireActivity(), R.attr.app_skin_toolbar_bg_color))
    }

}
