/*
 * Holds the smart-zone editor's state: the zone data source, the label, a channel starting at
 * "CH1", per-detection data that starts null, and a range object created up front. saveStateView
 * returns the same saveState instance, so observers of either one see a single stream.
 */
package app.evrivo

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.IntrusionData
import com.module.fenvatec.bean.LineCrossingData
import com.module.fenvatec.bean.MotionDetectionData
import com.module.fenvatec.bean.PedVehicleData
import com.module.fenvatec.bean.RegionEntranceData
import com.module.fenvatec.bean.RegionExitingData
import com.module.fenvatec.bean.RuleInfo
import com.module.fenvatec.bean.SmartZoneRangeData
import app.selrovia.ZoneDataSource

class SmartZoneState {
    // 数据源提供者
    var ruleProvider: ZoneDataSource? = null
    // 当前数据源标签
    var label: String = ""
    // 当前通道
    var channel: String = "CH1"
    // 行人车辆数据
    var pedVehicleData: PedVehicleData? = null
    // 入侵检测数据
    var intrusionData: IntrusionData? = null
    // 区域进入数据
    var regionEntranceData: RegionEntranceData? = null
    // 区域退出数据
    var regionExitingData: RegionExitingData? = null
    // 越界检测数据
    var lineCrossingData: LineCrossingData? = null
    // 移动检测数据
    var motionDetectionData: MotionDetectionData? = null
    // 智能区域范围数据
    var smartZoneRangeData: SmartZoneRangeData = SmartZoneRangeData()
    // 保存状态
    val saveState = MutableLiveData<Boolean>()
    val saveStateView: MutableLiveData<Boolean> get() = saveState

    /**
     * Yields null while no ruleProvider is set, which is distinct from a provider returning an
     * empty list.
     */
    fun getRules(): List<RuleInfo>? {
        return ruleProvider?.getRules()
    }

}
