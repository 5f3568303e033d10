/*
 * Maps a flow of JSON strings to EmptyData values. Collecting it collects the upstream through
 * DelDeviceFlowCollector, which turns each string into EmptyData and forwards it.
 */
package app.client

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.EmptyData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DelDeviceFlow(private val upstream: Flow<String>) :
    Flow<EmptyData> {

    override suspend fun collect(collector: FlowCollector<EmptyData>) {
        upstream.collect(DelDeviceFlowCollector(collector))
    }

    class DelDeviceFlowCollector(private val downstream: FlowCollector<EmptyData>) :
        FlowCollector<String> {

        override suspend fun emit(value: String) {
            // An empty string skips parsing and yields a new EmptyData. Whitespace-only text such
            // as " " is not empty and is still parsed.
            val data: EmptyData = if (value.isEmpty()) {
                EmptyData()
            } else {
                JsonUtils.fromJson(value, object : TypeToken<EmptyData>() {}.type)
            }
            downstream.emit(data)
        }

    }
}
