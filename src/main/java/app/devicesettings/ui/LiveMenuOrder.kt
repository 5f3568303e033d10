/*
 * Keeps one process-wide ordered list of live menu entries and saves the order to user config
 * after each move.
 */
package app.devicesettings.ui

import app.config.ConfigStore

object LiveMenuOrder {

    private val items: MutableList<String> by lazy {
        val list = mutableListOf<String>()
        list
    }

    fun getMenuItems() = items

    /**
     * toIndex is read before removal, so [A,B,C,D] moving A to C gives [B,C,A,D] and saves
     * "B;C;A;D;". A name not in the list gives -1 and removeAt throws.
     */
    fun moveItem(source: String, destination: String) {
        val fromIndex = getMenuItems().indexOf(source)
        val toIndex = getMenuItems().indexOf(destination)
        val remove = getMenuItems().removeAt(fromIndex)
        getMenuItems().add(toIndex, remove)

        val strBuilder = StringBuilder()
        getMenuItems().forEach {
            strBuilder.append(it).append(";")
        }
        ConfigStore.userConfig?.putValue("ipc_live_menu", strBuilder.toString())
    }
}
