package app.album.model

import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse
import io.reactivex.rxjava3.core.ObservableSource

/**
 * 把 Kotlin 版的 Function1(Any?) 函数适配成 Java Function
 */
class FunctionAdapter(val tag: Int, val f: (Any?) -> Any?) : io.reactivex.rxjava3.functions.Function<Any, Any> {

    /**
     * The tag chooses the expected result type of f. A wrong type throws ClassCastException, and
     * a null result throws NullPointerException.
     */
    override fun apply(t: Any): Any {
        return when (tag) {
            0 -> f(t) as ObservableSource<*>?
            1 -> f(t) as Resource<*>?
            2 -> f(t) as Resource<*>?
            3 -> f(t) as BaseDeviceParamResponse<*>?
            4 -> f(t) as Resource<*>?
            5 -> f(t) as BaseDeviceParamResponse<*>?
            6 -> f(t) as BaseDeviceParamResponse<*>?
            7 -> f(t) as List<*>?
            8 -> f(t) as Resource<*>?
            else -> f(t) as BaseDeviceParamResponse<*>?
        }!!
    }
}
