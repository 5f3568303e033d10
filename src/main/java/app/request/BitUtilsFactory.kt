package app.request

import app.video.BitUtils

/**
 * Each invoke returns the BitUtils object, as Any.
 */
object BitUtilsFactory : Function0<Any> {
    override fun invoke(): Any = BitUtils
}
