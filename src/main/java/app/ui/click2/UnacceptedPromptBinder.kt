package app.ui.click2

import app.bus.LiveDataScope
import com.module.device.shared.ShareDevicesActivity

class UnacceptedPromptBinder(private val activity: ShareDevicesActivity) : (LiveDataScope) -> Unit {
    override fun invoke(scope: LiveDataScope) {
        // Replaces onChanged, so each user-info JSON may raise the accept-sharing prompt.
        scope.onChanged = UnacceptedSharePrompt(activity)
    }
}
