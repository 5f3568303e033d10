package app.vellenex

import com.module.fenvatec.event.vellenex.VelleNexFragment

class VelleNexColorAction(
    val fragment: VelleNexFragment
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        val target = fragment
        val remote = target.binding.appBar.endText
        // Text colour and enabled flag always come from the same value.
        remote.setTextColor(target.textColorFor(enabled))
        remote.setEnabled(enabled)
    }
}
