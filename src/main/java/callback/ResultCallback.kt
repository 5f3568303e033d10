package callback

/** Told whether a step of the smart-settings screens succeeded. */
fun interface ResultCallback {
    operator fun invoke(result: Boolean)
}
