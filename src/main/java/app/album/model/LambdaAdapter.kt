/*
 * Wraps a Kotlin (Any?) -> Any? lambda so that it can serve as an RxJava Function or Consumer. As
 * a Function, the tag picks the type that the lambda's result is cast to before it is returned as
 * non-null. As a Consumer, the lambda is called and its result is discarded.
 */
package app.album.model

import app.result2.Resource
import com.module.core.bean.message.UnReadNumResponse
import com.module.core.bean.param.BaseDeviceParamResponse
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.ObservableSource

class LambdaAdapter(val tag: Int, val f: (Any?) -> Any?) : Function<Any, Any>, Consumer<Any> {

    override fun apply(t: Any): Any {
        return when (tag) {
            // Each cast only checks the result type. A mismatch throws ClassCastException, and a
            // null result throws NullPointerException.
            0 -> f(t) as ObservableSource<*>?
            1 -> f(t) as Resource<*>?
            2 -> f(t) as ObservableSource<*>?
            3 -> f(t) as BaseDeviceParamResponse<*>?
            4 -> f(t) as BaseDeviceParamResponse<*>?
            5 -> f(t) as Resource<*>?
            6 -> f(t) as BaseDeviceParamResponse<*>?
            7 -> f(t) as Resource<*>?
            8 -> f(t) as Resource<*>?
            9 -> f(t) as UnReadNumResponse?
            10 -> f(t) as BaseDeviceParamResponse<*>?
            else -> f(t) as ObservableSource<*>?
        }!!
    }

    /**
     * Every branch makes the same call, so the tag does not change what accept does.
     */
    override fun accept(t: Any) {
        when (tag) {
            0 -> f(t)
            1 -> f(t)
            2 -> f(t)
            3 -> f(t)
            4 -> f(t)
            else -> f(t)
        }
    }
}
