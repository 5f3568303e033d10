/*
 * Immutable data holder pairing an id with a page code and a sub-page flag.
 */
package app.bean

data class ClickBean(
    val id:Int,
    val pageCode:String,
    val hasSubPage:Boolean
)
