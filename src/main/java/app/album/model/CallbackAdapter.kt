package app.album.model

import yg.c_2
import yg.d_2

/**
 * Wraps [action] as a consumer and as a mapping function. [kind] tells the wrapped
 * callbacks apart; every kind forwards its value to [action].
 */
class CallbackAdapter(val kind: Int, val action: (Any?) -> Any?) : d_2<Any?>, c_2<Any?, Any?> {

    /**
     * Discards action's result; the consumer form runs action only for its side effects.
     */
    override fun accept(data: Any?) {
        action(data)
    }

    override fun apply(data: Any?): Any? {
        return action(data)
    }
}
