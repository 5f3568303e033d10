/*
 * Logs the raw day-search JSON under the manager's tag, then deserializes it through JsonUtils
 * into a BaseDeviceParamResponse whose data is typed as RecordByDayResponse.
 */
package app.playback3

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.tencent.mars.xlog.Log

internal class RecordByDayParser(private val handler: PlaybackRecordManager) : (String) -> BaseDeviceParamResponse<*> {

    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        Log.i(handler.tag, "getRecordByDay: $json")
        // The anonymous TypeToken subclass keeps the nested generic argument at runtime, which a
        // plain class reference would lose.
        return JsonUtils.fromJson(json, object : TypeToken<BaseDeviceParamResponse<RecordByDayResponse>>() {}.type)
    }
}
