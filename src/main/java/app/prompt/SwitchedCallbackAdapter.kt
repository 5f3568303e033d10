/*
 * Adapts a Kotlin function to RxJava3's Consumer and Function, so one object can serve as a
 * subscriber or a mapper. In accept, every branch, else included, just calls the function and
 * drops its result. In apply, kind picks the cast applied to the return value, so kind must match
 * what the function returns.
 */
package app.prompt

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import app.result2.Resource
import app.playback3.RequestResult
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class SwitchedCallbackAdapter(
    private val kind: Int,
    private val function: (Any?) -> Any?,
) : Consumer<Any>, Function<Any, Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                function.invoke(value)
            }

            1 -> {
                function.invoke(value)
            }

            2 -> {
                function.invoke(value)
            }

            3 -> {
                function.invoke(value)
            }

            4 -> {
                function.invoke(value)
            }

            5 -> {
                function.invoke(value)
            }

            6 -> {
                function.invoke(value)
            }

            7 -> {
                function.invoke(value)
            }

            8 -> {
                function.invoke(value)
            }

            else -> {
                function.invoke(value)
            }
        }
    }

    /**
     * Casts by kind: 0 to EmptyData; 1, 3 and 7 to BaseDeviceParamResponse; 2, 4 and 5 to
     * Resource; 6 to Unit; 8 and any other value to RequestResult. A null or mismatched return
     * fails the cast with an exception.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> {
                function.invoke(value) as EmptyData
            }

            1 -> {
                function.invoke(value) as BaseDeviceParamResponse<*>
            }

            2 -> {
                function.invoke(value) as Resource<*>
            }

            3 -> {
                function.invoke(value) as BaseDeviceParamResponse<*>
            }

            4 -> {
                function.invoke(value) as Resource<*>
            }

            5 -> {
                function.invoke(value) as Resource<*>
            }

            6 -> {
                function.invoke(value) as Unit
            }

            7 -> {
                function.invoke(value) as BaseDeviceParamResponse<*>
            }

            else -> {
                function.invoke(value) as RequestResult<*>
            }
        }
    }
}
