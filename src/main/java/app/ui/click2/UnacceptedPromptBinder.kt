package app.ui.click2

import livedata.LiveDataScope
import com.module.device.shared.ShareDevicesActivity

class UnacceptedPromptBinder(private val activity: ShareDevicesActivity) : (LiveDataScope<String>) -> Unit {
    override fun invoke(scope: LiveDataScope<String>) {
        // Replaces onChanged, so each user-info JSON may raise the accept-sharing prompt.
        scope.onChanged = UnacceptedSharePrompt(activity)
    }
}
