/*
 * Base class for expandable share-tree entries, holding cloudId, fromEmail, a checked flag and an
 * editable remark. Subclasses override these values through their constructors.
 */
package app.share.node

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

open class ShareNode(defCloudId: String, defDid: String, defFromEmail: String?) : BaseExpandNode() {
    open val cloudId = defCloudId
    open val fromEmail = defFromEmail
    /**
     * Declared as an open val that defaults to false, so subclasses can override it as a var.
     */
    open val isChecked = false
    var remark = ""

    override val childNode: MutableList<BaseNode>? get() {
        return null
    }
}
