package terminal.model

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A titled group of phones in the two-factor list ("trusted" or "other"); its phones are the
 * rows under the title.
 */
class TerminalGroup(
    val terminals: MutableList<TerminalEntry>,
    val title: String
) : BaseNode() {

    @Suppress("UNCHECKED_CAST")
    override val childNode: MutableList<BaseNode>?
        get() = terminals as MutableList<BaseNode>
}
