package app.ui.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// BaseQuickAdapter 条目长按
class ItemLongClickListener(
    val arg1: BaseViewHolder,
    val arg2: BaseQuickAdapter<*, *>
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val p = arg1.bindingAdapterPosition
        if (p != RecyclerView.NO_POSITION) {
            return arg2.getOnItemLongClickListener()?.onItemLongClick(arg2, v, p) ?: false
        }
        // Returns false when no listener ran, so the long press is not reported as
        // consumed.
        return false
    }
}
