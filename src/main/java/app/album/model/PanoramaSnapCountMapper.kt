/*
 * Adapts either a Kotlin lambda or a PanoramaViewModel into an RxJava Function, with the tag
 * selecting the behaviour. Tags 0 to 9 call f as a lambda and only cast its result to the type
 * tied to each tag. Any other tag treats f as the view model and t as a Resource. It turns that
 * Resource into an Observable that emits the snap count for the model's channel, or into a failing
 * Observable.
 */
package app.album.model

import app.request.hasValue
import app.result2.Resource
import com.module.basicfunction.panorama.ui.PanoramaViewModel
import com.module.core.bean.PanoramaResponseBody
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observable
import kotlin.Unit

/**
 * 把 Kotlin 版的 Function1(Any?) 函数适配成 Java Function
 */
@Suppress("UNCHECKED_CAST")
class PanoramaSnapCountMapper(val tag: Int, val f: Any) : io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(t: Any): Any? {
        return when (tag) {
            0 -> (f as (Any?) -> Any?)(t) as ObservableSource<*>?
            1 -> (f as (Any?) -> Any?)(t) as BaseDeviceParamResponse<*>?
            2 -> (f as (Any?) -> Any?)(t) as Resource<*>?
            3 -> (f as (Any?) -> Any?)(t) as BaseDeviceParamResponse<*>?
            4 -> (f as (Any?) -> Any?)(t) as Resource<*>?
            5 -> (f as (Any?) -> Any?)(t) as BaseDeviceParamResponse<*>?
            6 -> (f as (Any?) -> Any?)(t) as BaseDeviceParamResponse<*>?
            7 -> (f as (Any?) -> Any?)(t) as Unit?
            8 -> (f as (Any?) -> Any?)(t) as Resource<*>?
            9 -> (f as (Any?) -> Any?)(t) as BaseDeviceParamResponse<*>?
            else -> {
                val model = f as PanoramaViewModel
                val resource = t as Resource<*>
                if (resource.hasValue()) {
                    // The cast to Resource.Success throws ClassCastException if hasValue is true
                    // for any other Resource kind.
                    val status = ((resource as Resource.Success<*>).data as PanoramaResponseBody)
                        .channelInfo.get(model.channelId)?.snapNum
                    // The count is kept on the model as stateCode, which PanoramaStepAdapter later
                    // adds 2 to when it posts the stitching status.
                    model.stateCode = status
                    Observable.just(status)
                } else if (resource is Resource.Error) {
                    val exception = resource.exception
                    // A RequestFailedException is passed on unchanged, while any other exception
                    // is wrapped in a plain Throwable.
                    if (exception is RequestFailedException) {
                        Observable.error<Any>(exception)
                    } else {
                        Observable.error<Any>(Throwable(exception))
                    }
                } else {
                    // Any Resource that is neither a value nor an Error is logged and becomes an
                    // error carrying its string form.
                    Log.e("PanoramaViewModel", "generatePanorama [start] error, $resource")
                    Observable.error<Any>(Throwable(resource.toString()))
                }
            }
        }
    }
}
