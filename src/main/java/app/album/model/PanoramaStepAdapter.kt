/*
 * Adapts a Kotlin lambda or a PanoramaViewModel into an RxJava Function chosen by tag. Tags 0 to
 * 10 call f and cast its result to the type tied to the tag. Any other tag posts true on the
 * EventBus channel named stop, logs stitching and publishes stateCode plus 2 as the model's
 * status. It then returns an Observable built from a MultiCallbackAdapter, subscribed on the IO
 * scheduler.
 */
package app.album.model

import sellevia.EventBus
import androidx.camera.camera2.interop.MultiCallbackAdapter
import app.result2.Resource
import com.module.basicfunction.panorama.ui.PanoramaViewModel
import com.module.core.bean.param.BaseDeviceParamResponse
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.Unit

/**
 * 把 Kotlin 版的 Function1(Any?) 函数适配成 Java Function
 */
@Suppress("UNCHECKED_CAST")
class PanoramaStepAdapter(val tag: Int, val f: Any) : io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(t: Any): Any? {
        return when (tag) {
            0 -> (f as (Any?) -> Any?)(t) as String?
            1 -> (f as (Any?) -> Any?)(t) as Resource<*>?
            2 -> (f as (Any?) -> Any?)(t) as BaseDeviceParamResponse<*>?
            3 -> (f as (Any?) -> Any?)(t) as BaseDeviceParamResponse<*>?
            4 -> (f as (Any?) -> Any?)(t) as BaseDeviceParamResponse<*>?
            5 -> (f as (Any?) -> Any?)(t) as BaseDeviceParamResponse<*>?
            6 -> (f as (Any?) -> Any?)(t) as BaseDeviceParamResponse<*>?
            7 -> (f as (Any?) -> Any?)(t) as BaseDeviceParamResponse<*>?
            8 -> (f as (Any?) -> Any?)(t) as Unit?
            9 -> (f as (Any?) -> Any?)(t) as BaseDeviceParamResponse<*>?
            10 -> (f as (Any?) -> Any?)(t) as ObservableSource<*>?
            else -> {
                val model = f as PanoramaViewModel
                // The cast only checks that t is a Resource; its content is not used.
                t as Resource<*>
                //（一）拼接
                EventBus.get(Boolean::class.java, "stop").post(true)
                Log.d("PanoramaViewModel", "stitching")
                // With a stateCode of 3 the posted status is 5; a null stateCode posts null.
                model.statusLiveData.postValue(model.stateCode?.plus(2))
                val task = MultiCallbackAdapter(3, model)
                ObservableCreate(task).subscribeOn(Schedulers.io())
            }
        }
    }
}
