package app.storage.format

import io.reactivex.rxjava3.functions.Consumer

/**
 * Wraps a function as a Consumer; every value reaches the handler unchanged, whatever the kind.
 */
class ConsumerDispatch(
    private val kind: Int,
    private val handler: (Any) -> Unit,
) : Consumer<Any> {

    override fun accept(value: Any) {
        // Each kind marks a different call site; all of them forward to the handler.
        when (kind) {
            0 -> handler(value)
            1 -> handler(value)
            2 -> handler(value)
            3 -> handler(value)
            4 -> handler(value)
            else -> handler(value)
        }
    }
}
