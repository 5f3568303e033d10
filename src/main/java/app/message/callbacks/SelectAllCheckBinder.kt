/*
 * Mirrors a Boolean select-all state onto messageCheckAllBox, setting both its checked flag and
 * its drawable.
 */
package app.message.callbacks

import com.client.message.R
import com.client.message.databinding.MessageFilterFragmentBinding
import com.client.message.ui.FilterFragment

/**
 * 全选 CheckBox 状态观察者
 * 
 * 根据收到的 Boolean 值更新 messageCheckAllBox 的选中状态和图标。
 * 
 * @property fragment 关联的过滤器 Fragment，用于访问 binding
 */
class SelectAllCheckBinder(val fragment: FilterFragment) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // Any value that is not a Boolean fails here with ClassCastException before the view is
        // touched.
        it as Boolean
        // The fragment's binding must be non-null, so this must only run while the view exists.
        val binding = fragment.binding!! as MessageFilterFragmentBinding
        binding.messageCheckAllBox.apply {
            isChecked = it
            if (it) {
                setButtonDrawable(R.drawable.ic_checkbox_selected)
            } else {
                setButtonDrawable(R.drawable.ic_checkbox_unselected)
            }
        }
    }
}
