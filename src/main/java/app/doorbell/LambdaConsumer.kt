package app.doorbell

import io.reactivex.rxjava3.functions.Consumer

// Adapts a Kotlin function to the consumer interface; index tells the call sites apart.
class LambdaConsumer<P1 : Any, P2>(private val index: Int, private val function: (P1) -> P2) :
    Consumer<P1> {
    override fun accept(p1: P1) {
        // The function's result is discarded because accept returns nothing.
        function.invoke(p1)
    }
}
