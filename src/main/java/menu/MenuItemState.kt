/*
 * Holds observable visibility and selection state for one menu item. init shows the item only when
 * it is collapsible and its label is visible, then applies the expanded or collapsed visibility.
 */
package menu

import android.view.View
import androidx.lifecycle.MutableLiveData

class MenuItemState(
    val menuId: Int,
    val label: String,
    val expanded: Boolean,
    collapsible: Boolean,
    val collapsedVisibility: Int,
    val expandedVisibility: Int,
    labelVisible: Boolean
) {
    val visibility = MutableLiveData(View.GONE)
    val labelVisibility = MutableLiveData(View.GONE)
    val currentVisibility = MutableLiveData(collapsedVisibility)
    val selected = MutableLiveData(false)

    init {
        visibility.value = if (collapsible && labelVisible) View.VISIBLE else View.GONE
        updateVisibility()
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun updateVisibility() {
        if (expanded) {
            currentVisibility.value = expandedVisibility
        } else {
            currentVisibility.value = collapsedVisibility
        }
    }
}
