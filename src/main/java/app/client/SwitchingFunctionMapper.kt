/*
 * Adapts a mapper function to an RxJava Function, casting the mapper's result to the type tied to
 * the opcode given at construction.
 */
package app.client

import app.result2.Resource
import com.module.core.bean.AddDeviceResponseBody
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.general.ChannelUpgradeRange
import io.reactivex.rxjava3.functions.Function

class SwitchingFunctionMapper(
    private val opcode: Int,
    private val mapper: (Any?) -> Any?
) : Function<Any, Any> {
    override fun apply(any: Any): Any? {
        // Generic arguments are erased, so these casts check only the raw class. For example,
        // opcode 1 accepts any BaseDeviceParamResponse, while an unrelated class throws
        // ClassCastException. Nullable targets let null through.
        return when (opcode) {
            0 -> {
                mapper.invoke(any) as AddDeviceResponseBody?
            }
            1 -> {
                mapper.invoke(any) as BaseDeviceParamResponse<ChannelUpgradeRange>?
            }
            2 -> {
                mapper.invoke(any) as Resource<*>?
            }
            3 -> {
                mapper.invoke(any) as BaseDeviceParamResponse<EmptyData>?
            }
            4-> {
                mapper.invoke(any) as Resource<*>?
            }
            5-> {
                mapper.invoke(any) as Resource<*>?
            }
            6 -> {
               mapper.invoke(any) as Resource<*>?
            }
            else -> {
                // Any opcode outside 0 to 6, such as -1 or 7, lands here.
                mapper.invoke(any) as BaseDeviceParamResponse<EmptyData>?
            }
        }
    }

}
