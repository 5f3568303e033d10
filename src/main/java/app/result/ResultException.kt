/*
 * Pairs a result string with an exception message so callers can read both.
 */
package app.result

class ResultException(
    val result: String,
    override val message: String?
) : Exception(message)
