/*
 * Each invoke creates a new PolygonRenderer instance, returned as Any.
 */
package app.request

import polygon.PolygonRenderer

object PolygonRendererFactory : Function0<Any> {
    override fun invoke(): Any = PolygonRenderer()
}
