/*
 * Holds the mirror screen's state as LiveData. The four flags and isLandscape start as false until
 * the fragment fills them. Each alias getter and each *Alias field returns the same LiveData
 * object as its source, so a write through either name changes the one shared value.
 */
package com.module.basicfunction.fragment.mirror

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.ValueHolder
import kotlin.Unit

class MirrorViewModel : ViewModel() {
    val horizontalMirrorChecked = MutableLiveData(false)
    val verticalMirrorChecked = MutableLiveData(false)
    val supportHorizontalMirror = MutableLiveData(false)
    val supportVerticalMirror = MutableLiveData(false)
    val isLandscape = MutableLiveData(false)
    // The mirror binding's names: the checked flags and the channel's mirror abilities.
    val isFlip get() = horizontalMirrorChecked
    val isPreview get() = verticalMirrorChecked
    val hasChannelAbilityQ get() = supportVerticalMirror
    val hasChannelAbilityR get() = supportHorizontalMirror
    /**
     * These two start with no value, and observers get nothing until one is set.
     */
    val selectedIndex = MutableLiveData<Int>()
    val selectedValue = MutableLiveData<Int>()

    /**
     * ValueHolder wraps each event so that EventObserver handles it once.
     */
    val eventLiveData = MutableLiveData<ValueHolder<Unit>>()
    val eventLiveDataAlias: MutableLiveData<ValueHolder<Unit>> = eventLiveData

    val errorLiveData = MutableLiveData<ValueHolder<Unit>>()
    val errorLiveDataAlias: MutableLiveData<ValueHolder<Unit>> = errorLiveData
}
