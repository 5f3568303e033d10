/*
 * Acts as a function object that reveals the power status panel the first time a PowerSize
 * arrives. It sets the progress maximum to totalSize and animates the value from 0 to freeSize.
 */
package com.module.remotesetting.functionsettings.powermanagement

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import com.module.fenvatec.functionsettings.powermanagement.PowerManageViewModel

internal class PowerSizeUpdater(
    private val fragment: PowerManageFragment,
) : (PowerManageViewModel.PowerSize) -> Unit {
    override fun invoke(powerSize: PowerManageViewModel.PowerSize) {
        // Works only while the panel is GONE, so later emissions neither re-animate nor update the
        // maximum.
        if (fragment.binding.powerManageStatusFl.visibility == View.GONE) {
            fragment.binding.powerManageStatusFl.visibility = View.VISIBLE
            // The maximum is set before the animation starts so every animated value is measured
            // against totalSize.
            fragment.binding.powerProgress.setMaxValue(powerSize.totalSize)
            // ObjectAnimator drives the "value" property by calling setValue(float) on the
            // progress view.
            ObjectAnimator.ofFloat(
                fragment.binding.powerProgress,
                "value",
                0f,
                powerSize.freeSize
            ).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }
    }
}
