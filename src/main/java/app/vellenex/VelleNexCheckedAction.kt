package app.vellenex

import com.module.fenvatec.event.vellenex.VelleNexFragment

class VelleNexCheckedAction(
    val fragment: VelleNexFragment
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        val target = fragment
        val remote = target.binding
        // Setting isChecked here is not a press, so listeners that check isPressed ignore it.
        remote.switchView.isChecked = checked
        target.updateEnableState(checked)
    }
}
