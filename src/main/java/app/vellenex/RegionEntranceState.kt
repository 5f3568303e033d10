/*
 * Holds the loaded page, range and channel data shared by the page's listeners, plus a hasChanges
 * LiveData that says whether the user has edited the channel.
 */
package app.vellenex

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.RegionEntranceData
import com.module.fenvatec.bean.RegionEntranceRangeData

class RegionEntranceState {
    // 数据层
    var pageData: RegionEntranceData? = null
    var initialData: RegionEntranceData? = null
    var rangeData: RegionEntranceRangeData? = null
    var channel: RegionEntranceData.ChannelBean? = null

    var initialChannel: RegionEntranceData.ChannelBean? = null
    var channelName: String = ""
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
        // A null channel counts as unchanged; otherwise != uses equals, so initialChannel must be
        // a separate object from channel for in-place edits to register.
        hasChanges.value = channel != null && channel != initialChannel
    }

    fun updateState() = updateChangeState()
}
