/*
 * Immutable data holder pairing a numeric id with a text value.
 */
package app.bean

data class SaveBean(
    val id:Int,
    val text:String
)
