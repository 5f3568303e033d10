/*
 * Holds list data for a watermark screen. When the ViewModel is cleared, it disposes the
 * repository's pending subscription so that subscription does not outlive the screen.
 */
package com.module.fenvatec.general.watermark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import watermark.lambdas.WaterMarkRepository

class WaterMarkViewModel(val repository: WaterMarkRepository) : ViewModel() {

    private val _items = MutableLiveData<List<MultiItemEntity>>()
    val items = _items
    val advanceItems = arrayListOf<MultiItemEntity>()
    val pleaseSelectItems = arrayListOf<MultiItemEntity>()

    override fun onCleared() {
        super.onCleared()
        repository.apply {
            // The isDisposed check skips a subscription that has already ended.
            disposable?.let { if (!it.isDisposed()) it.dispose() }
        }
    }
}
