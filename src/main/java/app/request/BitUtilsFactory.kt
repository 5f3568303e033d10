package app.request

import app.video.BitUtils

/**
 * Each invoke builds a new BitUtils, returned as Any.
 */
object BitUtilsFactory : Function0<Any> {
    override fun invoke(): Any = BitUtils()
}
