/*
 * Records the first node the predicate accepts in a shared reference. It reports no further need
 * to visit once that reference holds a node.
 */
package app.search

import graph.Traversal
import kotlin.jvm.internal.Ref
import model.Node

/**
 * Visits nodes and stores the first one accepted by [predicate] in [result].
 */
class FirstMatchIterator(
    @JvmField val result: Ref.ObjectRef<Node>,
    @JvmField val predicate: (Node) -> Boolean
) : Traversal.Visitor() {
    override fun accept(current: Any) {
        current as Node

        // The null check keeps the first match, so later accepted nodes never replace it.
        if (result.element == null && predicate(current)) {
            result.element = current
        }
    }

    override fun hasNext(current: Any): Boolean {
        current as Node

        // Returns false once a match is stored.
        return result.element == null
    }

    override fun result(): Any? = result.element
}
