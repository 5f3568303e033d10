package androidx.camera.camera2.internal

/**
 * Outlined log text: the prefix in the builder followed by the error's message.
 */
object ErrorTexts {
    @JvmStatic
    fun withMessage(error: Throwable, prefix: StringBuilder): String = prefix.append(error.message).toString()
}
