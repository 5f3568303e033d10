package widgets.wheel.handlers

/**
 * The entries of a WheelView; each is shown by its toString().
 */
class WheelAdapter(private val items: List<*>) {
    val itemsCount: Int get() = items.size

    fun getItem(index: Int): Any? = items.getOrNull(index)
}
