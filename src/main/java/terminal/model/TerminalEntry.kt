package terminal.model

import tree.TreeNode

class TerminalEntry(
    var title: String, val enabled: Boolean,
    var checked: Boolean, val terminalNo: String
) : TreeNode() {

    /**
     * A terminal entry is a leaf: null means it has no child items.
     */
    override fun getItems(): List<TreeNode>? = null
}
