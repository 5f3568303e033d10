/*
 * Colours the activity window's bars for a DeviceListFragment as a FragmentStyleCallback: one path
 * paints the status and navigation bars from a colour resource, the other sets the status bar from
 * a theme attribute and the navigation bar through a helper.
 */
package app.devicelist

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.device.util.setNavigationBarContrastColor
import app.style.FragmentStyleCallback
import com.google.android.material.color.MaterialColors
import com.module.device.R
import com.module.device.devicelist.DeviceListFragment
import statusbar.StatusBarUtils

class FragmentBarColorizer(
    val fragment: DeviceListFragment,
) : FragmentStyleCallback {
    /**
     * Paints the status and navigation bars with the guide background colour
     * when the decor view has an insets controller.
     */
    override fun applyStatusBarColor() {
        with(fragment) {
            // Nothing is painted when the decor view yields no insets controller; both bars then
            // keep their current colours.
            val controller = ViewCompat.getWindowInsetsController(requireActivity().window.decorView)
            if (controller != null) {
                val toolbarBgcolor = ContextCompat.getColor(requireContext(), R.color.guide_default_bg_color)
                requireActivity().window.statusBarColor = toolbarBgcolor
                requireActivity().window.navigationBarColor = toolbarBgcolor
            }
        }
    }

    override fun applyToolbarColor() {
        with(fragment) {
            // Resolved from the fragment's theme, with white used when the attribute is not
            // defined.
            val toolbarBgcolor = MaterialColors.getColor(
                requireContext(),
                com.obrora.uikit.R.attr.app_skin_contrast_toolbar_bg_color,
                Color.WHITE,
            )
            StatusBarUtils.setStatusBarColor(requireActivity(), toolbarBgcolor)
            // 设置导航栏颜色
            setNavigationBarContrastColor(requireActivity())
        }
    }

}
