package app.devicesettings.ui

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * One row of a popup menu: its text, an optional leading and trailing icon, and the id the menu's
 * click listener dispatches on.
 */
class PopupMenuItem : BaseNode() {

    var id = 0

    @JvmField val text = MutableLiveData("")

    @JvmField val textColor = MutableLiveData(android.R.color.black)

    @JvmField val firstIcon = MutableLiveData(0)

    @JvmField val firstVisible = MutableLiveData(false)

    @JvmField val secondIcon = MutableLiveData(0)

    @JvmField val secondVisible = MutableLiveData(false)

    override val childNode: MutableList<BaseNode>? get() = null

    /** Shows the leading icon. */
    fun setIcon(resId: Int) {
        firstIcon.value = resId
        firstVisible.value = true
    }
}
