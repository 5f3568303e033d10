/*
 * After a successful rename, shows the success toast and publishes newName twice: as SaveBean(0,
 * newName) on the SaveEvent/saveSucceed channel and as a plain String on DeviceName.
 */
package remotesettings

import app.bean.SaveBean
import sellevia.EventBus
import com.blankj.utilcode.util.ToastUtils
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.R

class RenameSaveHandler(val newName: String) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        val empty = result as EmptyData
        ToastUtils.showShort(R.string.remote_setting_save_success)

        EventBus.get("SaveEvent", "saveSucceed", SaveBean::class.java).setValue(SaveBean(0, newName))
        EventBus.get(String::class.java, "DeviceName").setValue(newName)
    }
}
