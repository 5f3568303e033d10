/*
 * Each call returns a separate MutableLiveData of Boolean that starts out false.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

internal object FalseLiveDataH: Function0<MutableLiveData<Boolean>> {
    override fun invoke() = MutableLiveData(false)
}
