/*
 * Each call builds its own MutableLiveData of Boolean, initialised to false, unshared.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

internal object FalseLiveDataF: Function0<MutableLiveData<Boolean>> {
    override fun invoke() = MutableLiveData(false)
}
