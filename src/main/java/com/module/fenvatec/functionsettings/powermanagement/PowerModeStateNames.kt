package com.module.fenvatec.functionsettings.powermanagement

import androidx.lifecycle.MutableLiveData
import app.list.items.RecyclerRoundListItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.base.SimpleItemAdapter
import app.fenvatec.powermanage.PowerModeState
import com.module.fenvatec.bean.PowerManageChannelData.PowerManageData
import com.obrora.uikit.dialog.menu.MenuDialog
import io.reactivex.rxjava3.internal.observers.LambdaObserver

// The names PowerManageFragment uses for the shared power-mode state.

/** The data being edited and its saved copy. */
val PowerModeState.powerData: PowerManageData? get() = currentData
val PowerModeState.savedPowerData: PowerManageData? get() = editedData
val PowerModeState.isDataDirty: MutableLiveData<Boolean> get() = dirtyLiveData

/** The channel keys the screen asks about. */
val PowerModeState.channels: List<String> get() = items.filterIsInstance<String>()

var PowerModeState.disposable: LambdaObserver<*>?
    get() = requestDisposable
    set(value) { requestDisposable = value }

/** Menu rows from plain labels, none checked. */
fun MenuDialog.setMenuItems(labels: ArrayList<String>) =
    setMenuItems(labels.mapTo(ArrayList()) { MenuDialog.MenuItemData(it, false) })

val MenuDialog.isShowing: Boolean get() = isShowing()

fun SimpleItemAdapter.updateItems(items: List<MultiItemEntity>) = setList(items)

/** Each list becomes one rounded group row hosting the nested rows. */
fun QuickItemAdapter.replaceAll(groups: List<List<MultiItemEntity>>) =
    setList(groups.map { group -> RecyclerRoundListItem().apply { liveData.value = group } })
