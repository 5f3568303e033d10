package app.message.callbacks

/**
 * A message list that the manager's menu and the edit bar act on: marking read or deleting the
 * selected messages, or with [all] every message of the list.
 */
interface SelectionController {
    fun onDeleteClick(all: Boolean)

    fun onMarkReadClick(all: Boolean)
}
