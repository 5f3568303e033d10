package app.bean

/**
 * One-shot LiveData payload: an observer reads [content] once and sets [hasBeenHandled].
 */
open class Event<out T>(val content: T) {
    var hasBeenHandled: Boolean = false
}
