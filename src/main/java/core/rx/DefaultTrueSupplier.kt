package core.rx

/** Supplier that always returns true */
internal object DefaultTrueSupplier : Function0<Boolean> {
    override fun invoke(): Boolean {
        // Ignores all state, so the result is always true.
        return true
    }
}
