/*
 * Gives duration minus progress, truncated: 5 and 5.9 yield "0s".
 */
package app.dialogs

object SecondsFormatter : (Number, Number) -> String {

    override fun invoke(duration: Number, progress: Number): String {
        val result = (duration.toFloat() - progress.toFloat()).toInt()
        return String.format("%ds", result)
    }

}
