/*
 * A no-argument action that sets the fragment's permissionDialogShown flag to false.
 */
package app.talk

import com.module.basicfunction.talk.TalkFragment

class ResetVoiceFlagAction(private val fragment: TalkFragment) : () -> Unit {
    override fun invoke() {
        fragment.permissionDialogShown = false
    }
}
