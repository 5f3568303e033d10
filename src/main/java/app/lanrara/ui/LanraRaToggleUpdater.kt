package app.lanrara.ui

import com.module.fenvatec.alertdetection.lanrara.LanraRaFragment

class LanraRaToggleUpdater(
    private val fragment: LanraRaFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // A programmatic setChecked leaves isPressed false, so the switch listener ignores it.
        fragment.binding.soundSwitch.setChecked(value)
        fragment.setContentVisible(value)
    }
}
