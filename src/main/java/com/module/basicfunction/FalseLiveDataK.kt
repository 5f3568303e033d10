/*
 * Each call returns a separate MutableLiveData of Boolean that starts out false.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

internal object FalseLiveDataK: Function0<MutableLiveData<Boolean>> {
    override fun invoke() = MutableLiveData(false)
}
