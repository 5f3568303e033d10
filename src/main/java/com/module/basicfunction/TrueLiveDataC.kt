/*
 * Each call builds its own MutableLiveData of Boolean, initialised to true, unshared.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

internal object TrueLiveDataC: Function0<MutableLiveData<Boolean>> {
    override fun invoke() = MutableLiveData(true)
}
