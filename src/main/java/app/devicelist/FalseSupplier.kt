package app.devicelist

/**
 * Singleton `() -> Boolean` that always returns `false`.
 */
object FalseSupplier : () -> Boolean {
    /**
     * Holds no state, so the single instance can be shared everywhere.
     */
    override fun invoke(): Boolean {
        return false
    }
}
