package logging

/**
 * Log settings. Code reads a field before logging so that this object is set up first; the
 * values themselves are not used.
 */
object LogConfig {
    @JvmField
    val level: Int = 0

    const val STORAGE_TAG: Int = 0
}
