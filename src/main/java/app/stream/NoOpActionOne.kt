package app.stream

/**
 * Function with no parameters whose invoke does nothing and returns Unit.
 */
class NoOpActionOne : Function0<Unit> {
    override fun invoke() {}
}
