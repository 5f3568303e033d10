/*
 * Handles a save result by copying its text into the end sub-label of every NextItem whose id
 * matches the saved id, then refreshing that row. Top-level NextItems are checked directly. For
 * each top-level RecyclerListItem, every nested adapter of the main adapter is searched, not only
 * one tied to that item.
 */
package com.module.fenvatec.fragment

import app.bean.SaveBean
import com.tencent.mars.xlog.Log
import app.list.items.NextItem
import app.list.items.RecyclerListItem
import com.module.remotesetting.fragment.RemoteSettingFragment

class SaveSucceededLambda(
    private val fragment: RemoteSettingFragment
) : (SaveBean) -> Unit {

    override fun invoke(saveBean: SaveBean) {
        Log.d(fragment.TAG, "______SaveEventBus saveSucceed : $saveBean")
        val itemList = fragment.mAdapter.data
        val saveText = saveBean.text
        val saveId = saveBean.id
        for (item in itemList) {
            if (item is RecyclerListItem) {
                val nestedAdapterList = fragment.mAdapter.nestedAdapters
                for (nestedAdapter in nestedAdapterList) {

                    val datas = nestedAdapter.data
                    for ((index, data) in datas.withIndex()) {

                        if (data is NextItem) {
                            if (data.id == saveId) {
                                data.subLabelForEnd = saveText
                                // Nested rows are refreshed in their own adapter, at their
                                // position in that adapter's data.
                                nestedAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            } else if (item is NextItem) {
                if (item.id == saveId) {
                    item.subLabelForEnd = saveText
                    // indexOf finds the row's position in the main adapter's data for the refresh.
                    val indexOf = fragment.mAdapter.data.indexOf(item)
                    fragment.mAdapter.notifyItemChanged(indexOf)
                }
            }
        }
    }
}
