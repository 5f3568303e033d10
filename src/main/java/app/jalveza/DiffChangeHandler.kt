package app.jalveza

import androidx.core.app.b
import com.module.core.remotesetting.Result
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment

class DiffChangeHandler(val fragment: AboutMultiChannelFragment) : Function2<Result<*>, Result<*>, Result<*>> {
    /**
     * Always returns current unchanged. When the check fails, it also disposes the fragment's
     * subscription and hides loading.
     */
    override fun invoke(previous: Result<*>, current: Result<*>): Result<*> {
        if (!b.c(previous, "t1", current, "t2", current)) {
            fragment.dispose.dispose()
            fragment.dismissLoading()
        }
        return current
    }
}
