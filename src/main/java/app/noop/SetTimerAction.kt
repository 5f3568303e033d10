package app.noop

import com.bumptech.glide.manager.g_2
import wg.c_2

object SetTimerAction : (c_2) -> Unit {
    override fun invoke(disposable: c_2) {
        // CancelTimerAction later disposes and clears whatever is stored here.
        g_2.v = disposable
    }
}
