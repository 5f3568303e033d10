package app.vellenex

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.VelleNexData
import com.module.fenvatec.bean.VelleNexRangeData

class VelleNexState {
    // 数据层
    var pageData: VelleNexData? = null
    var initialData: VelleNexData? = null
    var rangeData: VelleNexRangeData? = null
    var channel: VelleNexData.ChannelBean? = null

    var initialChannel: VelleNexData.ChannelBean? = null
    var channelName: String = ""
    /**
     * Key for looking up per-channel range rules when the zone editor is launched.
     */
    var channelId: String = "CH1"

    // 状态层（用于控制 UI 状态）
    var selectedItems: MutableList<String> = mutableListOf()
    val hasChanges = MutableLiveData<Boolean>()
    val hasChangesObservable: MutableLiveData<Boolean>
        get() = hasChanges


    /**
     * 更新变化检测状态
     */
    fun updateChangeState() {
        // Reports no change while channel is null. Otherwise any difference from initialChannel,
        // as judged by ChannelBean equality, counts as a change.
        hasChanges.value = channel != null && channel != initialChannel
    }

    fun updateState() = updateChangeState()
}
