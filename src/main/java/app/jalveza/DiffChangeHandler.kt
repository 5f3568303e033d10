/*
 * Combines two Resource results. When ResultPairs.checkedIsSuccess returns false for the pair, it
 * disposes the fragment's dispose subscription and hides loading; the current result is returned
 * unchanged either way.
 */
package app.jalveza

import androidx.core.app.ResultPairs
import app.result2.Resource
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment

class DiffChangeHandler(val fragment: AboutMultiChannelFragment) : Function2<Resource<*>, Resource<*>, Resource<*>> {
    override fun invoke(previous: Resource<*>, current: Resource<*>): Resource<*> {
        if (!ResultPairs.checkedIsSuccess(previous, "t1", current, "t2", current)) {
            fragment.dispose.dispose()
            fragment.dismissLoading()
        }
        return current
    }
}
