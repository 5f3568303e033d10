// Library internals that R8 merged into PolygonRenderer (polygon), moved here unchanged from PolygonRenderer.kt.
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package polygon

class PolygonRenderer : PolygonDrawer, InstanceConstructor, ValueSupplier, InstanceFactory {

    override fun get(): Any? {
        // reading the list makes sure its class is initialized first
        FlagRegistry.defaults
        return ga_2.s.a().D()
    }

    override fun create(p1: CreationContext): Any? {
        return TouchState()
    }

    override fun construct(): Any? {
        return GenericStore<Any>()
    }

    companion object {
        @JvmStatic
        fun unwrapResult(jVal: Any?): Any? {
            // A ResultBox whose content is null is returned as it is, without unwrapping.
            return if (jVal is ResultBox && jVal.content != null) jVal.content
            else jVal
        }

        @JvmField val completingAlready = Symbol("COMPLETING_ALREADY")
        @JvmField val completingWaitingChildren = Symbol("COMPLETING_WAITING_CHILDREN")
        @JvmField val completingRetry = Symbol("COMPLETING_RETRY")
        @JvmField val tooLateToCancel = Symbol("TOO_LATE_TO_CANCEL")
        @JvmField val SEALED = Symbol("SEALED")
        @JvmField val falseBox = BooleanBox(false)
        @JvmField val trueBox = BooleanBox(true)

        @JvmField val NONE = PolygonRenderer()
        @JvmField val DEFAULT = PolygonRenderer()
    }
}

