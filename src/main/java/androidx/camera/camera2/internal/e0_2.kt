package androidx.camera.camera2.internal

/**
 * Outlined log text: the prefix in the builder followed by the error's message.
 */
object e0_2 {
    @JvmStatic
    fun a(error: Throwable, prefix: StringBuilder): String = prefix.append(error.message).toString()
}
