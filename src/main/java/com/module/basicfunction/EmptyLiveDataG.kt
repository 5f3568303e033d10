/*
 * Each call returns a fresh MutableLiveData of String with no value set yet.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

internal object EmptyLiveDataG: Function0<MutableLiveData<String>> {
    override fun invoke() = MutableLiveData<String>()
}
