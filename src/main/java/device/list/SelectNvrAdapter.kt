/*
 * Renders a parent device row whose children are channel nodes, in a node-based list. Type 0 shows
 * a ShareNvrNode; any other type uses a separate layout filled by data binding with the node. For
 * type 0, convert counts the checked children to pick a three-state checkbox image and writes the
 * result back to the parent's isChecked, so the parent's state is recomputed from its children
 * each time the row is drawn. It also sets the device icon, name, expand arrow and an optional
 * "From" sender line.
 */
package device.list

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.adapter.BaseTypedNodeProvider
import app.share.node.ShareChannelNode
import app.share.node.ShareNvrNode
import com.chad.library.adapter.base.entity.node.BaseNode
import app.util.AppUtils

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R

import java.util.ArrayList

class SelectNvrAdapter(val type:Int) : BaseTypedNodeProvider(){

    override fun itemViewType(): Int {
        return when (type) {
            0 -> 1
            else -> 17
        }
    }

    override fun layoutId(): Int {
        return when (type) {
            0 -> R.layout.item_select_nvr
            else -> com.module.fenvatec.R.layout.item_add_schedule
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        when (type) {
            0 -> {
                item as ShareNvrNode
                val modelCode = item.productCode
                if (modelCode != null) {
                    helper.setImageResource(R.id.iv_device_type, AppUtils.getDeviceIconRes(modelCode))
                }
                val ivSelectAll = helper.getView<ImageView>(R.id.iv_select_device)
                // Stays null when the node has no child list, and the later check treats that the
                // same as having no checked children.
                var checkedChildNodes: ArrayList<BaseNode>? = null
                val childNodes = item.childNode
                if (childNodes != null) {
                    checkedChildNodes = ArrayList<BaseNode>()
                    for (node in childNodes) {
                        // Every child is assumed to be a ShareChannelNode; a child of any other
                        // class throws ClassCastException.
                        if ((node as ShareChannelNode).isChecked) {
                            checkedChildNodes.add(node)
                        }
                    }
                }

                // Example: no child list, or 0 of 3 children checked, gives the unselected image;
                // 3 of 3 gives the selected image with isChecked true; 2 of 3 gives the
                // part-selected image with isChecked false. The parent counts as checked only when
                // all its children are.
                if (checkedChildNodes.isNullOrEmpty()) {
                    item.isChecked = false
                    ivSelectAll.setImageResource(R.drawable.ic_checkbox_unselected)
                } else {
                    // childNodes is non-null here, because a non-empty checked list can only have
                    // been filled from it.
                    val selectAll = checkedChildNodes != null && checkedChildNodes.size == childNodes!!.size
                    if (selectAll) {
                        item.isChecked = true
                        ivSelectAll.setImageResource(R.drawable.ic_checkbox_selected)
                    } else {
                        item.isChecked = false
                        ivSelectAll.setImageResource(R.drawable.ic_checkbox_part_selected)
                    }
                }

                val tvNvrName = helper.getView<TextView>(R.id.tv_device_name)
                tvNvrName.text = item.devName

                val ivExpand = helper.getView<ImageView>(R.id.iv_expand)
                // The arrow shows the collapse image while the node is expanded and the expand
                // image while it is collapsed.
                if (item.isExpanded) {
                    ivExpand.setImageResource(R.drawable.ic_collapse)
                } else {
                    ivExpand.setImageResource(R.drawable.ic_expand)
                }

                val tvGroup = helper.getView<TextView>(R.id.tv_from_name)
                // A null or empty sender hides the line.
                if (TextUtils.isEmpty(item.fromEmail)) {
                    tvGroup.visibility = View.GONE
                } else {
                    tvGroup.visibility = View.VISIBLE
                    tvGroup.text = "From ${item.fromEmail}"
                }
            } else -> {
                DataBindingUtil.bind<ViewDataBinding>(helper.itemView)?.apply {
                    // data binding variable id of the item
                    setVariable(4, item)
                    executePendingBindings()
                }
            }
        }
    }
}
