/*
 * Handles each new setting list by showing it in the fragment's adapter and adding the footer. It
 * then pushes the NextItems it finds into the emitter, so the fragment can attach click and switch
 * observers to them. NextItems come from top-level entries of item type 5 and from the nested
 * lists of type 18 and 19 entries. Entries of other types are shown but not emitted.
 */
package com.module.nvr.setting

import android.util.Log
import app.list.items.ItemBase
import app.list.items.NextItem
import app.list.items.RecyclerGridItem
import app.list.items.RecyclerListItem
import io.reactivex.rxjava3.core.ObservableEmitter

class SettingListConsumer(val
                          fragment: NvrSettingsFragment, val emitter: ObservableEmitter<NextItem>
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        val list = p1 as List<*>
        with(fragment) {
            binding.settingList.adapter = null
            binding.settingList.adapter = adapter
            // The whole raw list goes to the adapter, including entries whose types the switch
            // below ignores.
            adapter.setList(p1 as Collection<Nothing>)
            addFootView()
            list.forEach { entry ->
                entry as ItemBase<*>
                when (entry.itemType) {
                    18 -> {
                        (entry as RecyclerListItem).liveData.value?.forEach {
                            if (it is NextItem) {
                                emitter.apply {
                                    // The isDisposed check stops emission once the fragment's
                                    // subscription has ended.
                                    if (!isDisposed) {
                                        onNext(it)
                                    }
                                }
                            }
                        }
                    }

                    19 -> {
                        (entry as RecyclerGridItem).liveData.value?.forEach {
                            if (it is NextItem) {
                                emitter.apply {
                                    if (!isDisposed) {
                                        onNext(it)
                                    }
                                }
                            }
                        }
                    }

                    5 -> {
                        entry as NextItem
                        emitter.apply {
                            if (!isDisposed) {
                                Log.d(logTag, "emitter onNext: ${entry.label}")
                                onNext(entry)
                            }
                        }
                    }
                }
            }
        }
    }
}
