package androidx.camera.core.impl

import app.playback2.PreviewMode
import com.client.ipc.fragment.IpcCtrlFragment

/**
 * Posted task whose work is picked by [kind]. Kind 4 opens the panel of [arg], a PreviewMode, in
 * an IpcCtrlFragment once its view is laid out again.
 */
class SwitchModeRunnable(val kind: Int, val owner: Any, val arg: Any) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (owner as IpcCtrlFragment).switchMode(arg as PreviewMode)
        }
    }
}
