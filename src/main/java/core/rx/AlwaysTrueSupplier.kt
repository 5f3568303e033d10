package core.rx

/** Supplies a constant true value */
internal object AlwaysTrueSupplier : Function0<Boolean> {
    override fun invoke(): Boolean {
        // Same as DefaultTrueSupplier; the result never depends on state.
        return true
    }
}
