/*
 * A leaf node for terminal rows; childNode is always null, so it has no children to expand.
 */
package terminal.model

import com.chad.library.adapter.base.entity.node.BaseNode

class TerminalEntry(
    var title: String, val enabled: Boolean,
    var checked: Boolean, val terminalNo: String
) : BaseNode() {

    override val childNode: MutableList<BaseNode>? = null
}
