/*
 * Mirrors one enabled flag onto the channel recording fragment's toolbar end-text button, updating
 * its text colour and whether it accepts taps.
 */
package app.fenvatec.listeners

import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment

class ChannelRecordingButtonUpdater(
    private val fragment: ChannelRecordingFragment,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val button = fragment.binding.appBar.endText
        button.setTextColor(fragment.getToolbarTextColor(enabled))
        button.isEnabled = enabled
    }
}
