/*
 * Adapts a Kotlin callback to an RxJava Consumer by passing each emitted value to it. Kinds 0 to
 * 10 pass the value unchanged.
 */
package app.cytenia

import android.location.Address
import io.reactivex.rxjava3.functions.Consumer

internal class CallbackConsumer(private val kind: Int, private val callback: Function1<*,*>) : Consumer<Any> {
    override fun accept(t: Any) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> (callback as Function1<Any?, Unit>).invoke(t)
            1 -> (callback as Function1<Any?, Unit>).invoke(t)
            2 -> (callback as Function1<Any?, Unit>).invoke(t)
            3 -> (callback as Function1<Any?, Unit>).invoke(t)
            4 -> (callback as Function1<Any?, Unit>).invoke(t)
            5 -> (callback as Function1<Any?, Unit>).invoke(t)
            6 -> (callback as Function1<Any?, Unit>).invoke(t)
            7 -> (callback as Function1<Any?, Unit>).invoke(t)
            8 -> (callback as Function1<Any?, Unit>).invoke(t)
            9 -> (callback as Function1<Any?, Unit>).invoke(t)
            10 -> (callback as Function1<Any?, Unit>).invoke(t)
            else -> (callback as Function1<Address, Unit>).invoke(t as Address)
        }
    }
}
