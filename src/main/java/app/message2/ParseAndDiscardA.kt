/*
 * Parses the string as JSON into Unit and discards the result.
 */
package app.message2

import app.json.JsonUtils

object ParseAndDiscardA: Function1<String, Unit> {

    override fun invoke(value: String) {
        JsonUtils.fromJson<Unit>(value, Unit::class.java)
    }
}
