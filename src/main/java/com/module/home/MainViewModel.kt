package com.module.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainViewModel: ViewModel() {
    val showHomeTab = MutableLiveData(true)
}
