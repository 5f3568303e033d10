/*
 * Creates a new empty ArrayList on each call, through one shared companion instance.
 */
package app.snapshot.ui

class OverlayListFactory : () -> ArrayList<Any?> {
    override fun invoke(): ArrayList<Any?> {
        return ArrayList()
    }

    companion object {
        @JvmField
        val factory = OverlayListFactory()
    }
}
