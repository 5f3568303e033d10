package livedata

/**
 * One observer of an EventBus channel: the observe block sets [onChanged]. Values posted up to
 * [version] are not handed to it.
 */
class LiveDataScope<T>(val version: Int) {
    var onChanged: (T) -> Unit = {}

    /** When false, [onChanged] runs on the background executor instead of the main thread. */
    var deliverDirectly: Boolean = true
}
