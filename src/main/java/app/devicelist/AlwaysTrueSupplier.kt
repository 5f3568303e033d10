package app.devicelist

/**
 * Stateless, so every call returns true.
 */
object AlwaysTrueSupplier : Function0<Any> {

    override fun invoke(): Any = true
}
