/*
 * Maps each item to its id().
 */
package app.search

import model.Item

object ItemIdSelector : (Item) -> Any? {
    override fun invoke(item: Item): Any? = item.id()
}
