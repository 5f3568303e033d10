/*
 * Holds one label and value pair of strings; equality compares both.
 */
package app.storageformat

data class StorageInfoItemBean(
    val item: String,
    val value: String
)
