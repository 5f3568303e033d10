package conditions

/** The stop condition of a player whose view is being dragged: its surface may go, it stops. */
class DragStopCondition : () -> Boolean {
    override fun invoke(): Boolean = true

    companion object {
        @JvmField
        val instance = DragStopCondition()
    }
}
