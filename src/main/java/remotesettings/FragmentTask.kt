/*
 * Runs as an RxJava Action and casts the held fragment according to i before calling
 * dismissLoading.
 */
package remotesettings

import com.module.base.BaseViewBindingFragment
import com.module.fenvatec.devicename.DeviceRenameFragment
import com.module.fenvatec.general.sdcardstorage.SDCardStorageFragment
import io.reactivex.rxjava3.functions.Action

/**
 * Dismisses the loading state: i=0 DeviceRenameFragment, any other i SDCardStorageFragment
 */
class FragmentTask(private val f: BaseViewBindingFragment<*>, private val i: Int) : Action {
    override fun run() {
        // The cast must match i: a fragment of the other type throws ClassCastException, since
        // both branches use a plain as cast.
        when (i) {
            0 -> {
                val fc = f as DeviceRenameFragment
                fc.dismissLoading()
            }
            else -> {
                val fc = f as SDCardStorageFragment
                fc.dismissLoading()
            }
        }
    }
}
