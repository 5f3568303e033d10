/*
 * Adapts a target to RxJava's Function in a way chosen by type. For types 0 through 8, target is
 * cast to a one-argument lambda and its result is returned unchanged. Any other type treats target
 * as a RequestState and t as a RequestResult. A success becomes a one-item Observable of its
 * VideoThumbnail, and a failure becomes a logged Observable.error.
 */
package app.album.model

import com.tencent.mars.xlog.Log
import app.playback3.RequestResult
import app.playback3.VideoThumbnail
import app.viewmodel.RequestState
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable

class ResultMapper(
    private val type: Int,
    private val target: Any,
) : Function<Any, Any> {

    override fun apply(t: Any): Any? {
        return when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val operation = target as (Any?) -> Any?
                operation(t)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val operation = target as (Any?) -> Any?
                operation(t)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val operation = target as (Any?) -> Any?
                operation(t)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val operation = target as (Any?) -> Any?
                operation(t)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val operation = target as (Any?) -> Any?
                operation(t)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val operation = target as (Any?) -> Any?
                operation(t)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val operation = target as (Any?) -> Any?
                operation(t)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val operation = target as (Any?) -> Any?
                operation(t)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val operation = target as (Any?) -> Any?
                operation(t)
            }
            else -> {
                // A target or input of another type fails these casts with ClassCastException;
                // handler is used only for its tag when logging.
                val handler = target as RequestState
                val r = t as RequestResult<*>
                if (com.bumptech.glide.manager.SharedHelpers.isSuccess(r)) {
                    @Suppress("UNCHECKED_CAST")
                    val data = ((r as RequestResult.Success<Any>).data) as VideoThumbnail
                    Observable.just(data)
                } else {
                    // Any result that is not a success is assumed to be a RequestResult.Error.
                    val e = (r as RequestResult.Error).exception
                    val message = androidx.recyclerview.widget.LoadResults.errorText(e, StringBuilder("process error: "))
                    // The empty spread passes no format arguments, so message is logged as built.
                    Log.printErrStackTrace(
                        handler.tag, e, message, *emptyArray<Any>()
                    )
                    // The same exception is re-emitted, so downstream handlers see the error that
                    // was logged.
                    Observable.error(e)
                }
            }
        }
    }

}
