/*
 * Logs the month-search JSON under the manager's tag and then deserializes it into a
 * BaseDeviceParamResponse typed with RecordByMonthResponse.
 */
package app.playback3

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.tencent.mars.xlog.Log

class RecordByMonthParser(private val handler: PlaybackRecordManager) : (String) -> BaseDeviceParamResponse<*> {

    override fun invoke(json: String): BaseDeviceParamResponse<*> {
        Log.i(handler.tag, "getRecordByMonth: $json")
        // The TypeToken subclass keeps the nested generic type available at runtime for
        // deserialization.
        return JsonUtils.fromJson(json, object : TypeToken<BaseDeviceParamResponse<RecordByMonthResponse>>() {}.type)
    }
}
