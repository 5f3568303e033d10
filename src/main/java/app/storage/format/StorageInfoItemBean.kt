/*
 * Immutable pair of an item name and its value, both strings.
 */
package app.storage.format

data class StorageInfoItemBean(val item: String, val value: String) {
    override fun toString() = "StorageInfoItemBean(item=$item, value=$value)"
}
