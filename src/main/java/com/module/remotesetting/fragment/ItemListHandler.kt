package com.module.remotesetting.fragment

import android.util.Log
import app.list.items.ItemBase
import app.list.items.NextItem
import app.list.items.RecyclerGridItem
import app.list.items.RecyclerListItem
import app.list.items.SwitchItem
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Observer for settingItems. It loads the list into the adapter and adds the footer, then emits
 * clickable items and switch rows. Types 18 and 19 are containers whose current children are
 * scanned; type 5 is itself a NextItem. Other types emit nothing.
 */
class ItemListHandler(
    private val fragment: RemoteSettingFragment,
    private val items: ObservableEmitter<ItemBase<*>>)
    : (Any) -> Unit {

    override fun invoke(resp: Any) {

        @Suppress("UNCHECKED_CAST")
        val itemList = resp as List<ItemBase<*>>
        fragment.mAdapter.setList(itemList)
        fragment.addFootView()

        itemList.forEach { baseItem ->
            if (baseItem.itemType == 18) {
                (baseItem as RecyclerListItem).liveData.value?.forEach { item ->
                    if (item is NextItem || item is SwitchItem) {
                        // Nothing is emitted after the subscriber disposes.
                        if (!items.isDisposed) {
                            items.onNext(item)
                        }
                    }
                }

            } else if (baseItem.itemType == 19) {

                (baseItem as RecyclerGridItem).liveData.value?.forEach { item ->

                    if (item is NextItem || item is SwitchItem) {

                        if (!items.isDisposed) {
                            items.onNext(item)
                        }
                    }
                }


            } else {

                if (baseItem.itemType == 5) {

                    baseItem as NextItem

                    if (!items.isDisposed) {

                        Log.d(fragment.TAG,"emitter onNext: ${baseItem.label}")
                        items.onNext(baseItem)

                    }

                }

            }


        }
    }

}
