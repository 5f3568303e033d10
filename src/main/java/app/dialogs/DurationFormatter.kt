/*
 * Formats whole seconds remaining, duration minus progress truncated: 10 and 3.5 give "6s".
 */
package app.dialogs

object DurationFormatter : (Number, Number) -> String {

    override fun invoke(durationSeconds: Number, progressSeconds: Number): String {
        val remain = (durationSeconds.toFloat() - progressSeconds.toFloat()).toInt()
        return String.format("%ds", remain)
    }

}
