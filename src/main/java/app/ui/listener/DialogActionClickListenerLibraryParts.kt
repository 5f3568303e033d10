// Library internals that R8 merged into DialogActionClickListener (app.ui.listener): BRVAH's
// BaseProviderMultiAdapter item-click dispatch, which reads the adapter's private provider table.
// Moved here unchanged from action 0 of DialogActionClickListener.kt; nothing in the app builds
// action 0, and the library is served, so this file is left out of the build.
package app.ui.listener

fun dispatchProviderClick(viewHolder: BaseViewHolder, adapter: BaseProviderMultiAdapter<Any>, view: View?, position: Int, viewType: Int) {
                    // The provider is looked up by view type in the adapter's SparseArray. A view
                    // type with no registered provider yields null, and the cast then fails.
                    val provider = (adapter.o.value as SparseArray<*>).get(viewType) as BaseItemProvider<Any>
                    provider.g(viewHolder, view!!, adapter.data[position], position)
}
