/*
 * Each call builds a separate MutableLiveData preset to R.drawable.ipc_ic_expand, nullable.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

internal object IpcExpandLiveData: Function0<MutableLiveData<Int?>> {
    override fun invoke() = MutableLiveData<Int?>(R.drawable.ipc_ic_expand)
}
