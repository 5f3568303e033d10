/*
 * Adapts a flow of JSON strings into AddDeviceResponseBody values. Collecting it collects the
 * upstream through AddDeviceV2FlowCollector, which parses each string and emits the result
 * downstream.
 */
package app.client

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.AddDeviceResponseBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddDeviceV2Flow(private val upstream: Flow<String>) :
    Flow<AddDeviceResponseBody> {

    override suspend fun collect(collector: FlowCollector<AddDeviceResponseBody>) {
        upstream.collect(AddDeviceV2FlowCollector(collector))
    }

    class AddDeviceV2FlowCollector(private val downstream: FlowCollector<AddDeviceResponseBody>) :
        FlowCollector<String> {

        override suspend fun emit(value: String) {
            val data: AddDeviceResponseBody =
                JsonUtils.fromJson(value, object : TypeToken<AddDeviceResponseBody>() {}.type)
            // Emit suspends until the downstream collector has handled the value, so the next
            // upstream string is not parsed before then.
            downstream.emit(data)
        }

    }
}
