/*
 * Adapts a Kotlin function from T into an RxJava Consumer, so it can be passed to observers such
 * as LambdaObserver. Every branch of the when, including the fallback, makes the same call with
 * the value, so kind does not change behaviour.
 */
package app.fenvatec.delete

/**
 * Consumer that forwards every value to [function]; [kind] tells which call site created it.
 */
class FunctionConsumer<T : Any>(@JvmField val kind: Int, @JvmField val function: Function1<T, Any?>) :
    io.reactivex.rxjava3.functions.Consumer<T> {

    @Override
    override fun accept(value: T) {
        // Whatever function returns is discarded. An exception thrown by function propagates out
        // of accept to the RxJava caller.
        when (this.kind) {
            0 -> {
                this.function.invoke(value)
            }
            1 -> {
                this.function.invoke(value)
            }
            2 -> {
                this.function.invoke(value)
            }
            3 -> {
                this.function.invoke(value)
            }
            4 -> {
                this.function.invoke(value)
            }
            5 -> {
                this.function.invoke(value)
            }
            6 -> {
                this.function.invoke(value)
            }
            7 -> {
                this.function.invoke(value)
            }
            8 -> {
                this.function.invoke(value)
            }
            9 -> {
                this.function.invoke(value)
            }
            10 -> {
                this.function.invoke(value)
            }
            11 -> {
                this.function.invoke(value)
            }
            12 -> {
                this.function.invoke(value)
            }
            else ->  {
                this.function.invoke(value)
            }

        }
    }
}
