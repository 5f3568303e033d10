package app.album.model

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Consumer

/**
 * Wraps [action] as a consumer and as a mapping function. [kind] tells the wrapped
 * callbacks apart; every kind forwards its value to [action].
 */
class CallbackAdapter(val kind: Int, val action: (Any?) -> Any?) : Function<Any, Any>, Consumer<Any> {

    /**
     * Discards action's result; the consumer form runs action only for its side effects.
     */
    override fun accept(data: Any) {
        action(data)
    }

    override fun apply(data: Any): Any {
        return action(data)!!
    }
}
