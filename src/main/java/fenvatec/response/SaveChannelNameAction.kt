/*
 * Ignores the Resource it gets: it shows a save-success toast, sets SaveBean(0, channelName) on
 * the SaveEvent/saveSucceed channel, then sets channelName on the ChannelName channel.
 */
package fenvatec.response

import sellevia.EventBus
import app.bean.SaveBean
import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R

class SaveChannelNameAction(private val channelName: String) :
    Function1<Resource<*>, Unit> {

    override fun invoke(t: Resource<*>) {
        ToastUtils.showShort(R.string.remote_setting_save_success)
        EventBus.get("SaveEvent", "saveSucceed", SaveBean::class.java).value =
            SaveBean(0, channelName)
        EventBus.get(String::class.java, "ChannelName").value = channelName
    }
}
