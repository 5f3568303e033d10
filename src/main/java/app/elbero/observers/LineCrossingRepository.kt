/*
 * Holds shared state for one LineCrossing screen: the loaded data, the current channel, their
 * untouched copies, range data and the channel name used to pick the channel. updateCheckedState
 * publishes whether channel differs from its copy by equals.
 */
package app.elbero.observers

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.LineCrossingData
import com.module.fenvatec.bean.LineCrossingRangeData

/**
 * LineCrossing 数据仓库
 * 管理所有 LineCrossing 相关数据和状态
 */
class LineCrossingRepository {
    // 主数据和副本（用于对比）
    var data: LineCrossingData? = null
    var dataCopy: LineCrossingData? = null

    // 范围数据
    var rangeData: LineCrossingRangeData? = null

    // 通道数据和副本（用于对比）
    var channel: LineCrossingData.ChannelBean? = null
    var channelCopy: LineCrossingData.ChannelBean? = null

    var title: String = ""

    // 通道名称
    var channelName: String = "CH1"

    // 通道名称列表
    var channelNames: MutableList<String> = mutableListOf()

    // 保存状态
    val checkedState = MutableLiveData<Boolean>()
    val checkedLiveState: MutableLiveData<Boolean> = checkedState

    /**
     * 更新保存状态
     * 通过 equals 方法对比当前数据和副本，判断是否有改变
     */
    fun updateCheckedState() {
        // A null channel makes the safe call yield null, which is not false, so the state becomes
        // false.
        checkedState.value = channel?.equals(channelCopy) == false
    }
}
