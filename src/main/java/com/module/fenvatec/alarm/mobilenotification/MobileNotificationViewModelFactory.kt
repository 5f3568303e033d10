/*
 * Creates both mobile notification view models around the single repository passed in, so every
 * model it builds shares that object. The fragment is the saved-state owner, and the supplied
 * SavedStateHandle is not passed on.
 */
package com.module.fenvatec.alarm.mobilenotification

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.fenvatec.listeners2.MobileNotificationRepository
import com.module.base.BaseFragment

class MobileNotificationViewModelFactory(val repository: MobileNotificationRepository, fragment: BaseFragment) :
    AbstractSavedStateViewModelFactory(fragment, null) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return when {
            modelClass.isAssignableFrom(MobileNotificationViewModel::class.java) -> {
                // The unchecked cast holds because isAssignableFrom confirmed that modelClass
                // accepts this type.
                MobileNotificationViewModel(repository) as T
            }
            modelClass.isAssignableFrom(MobileNotificationScheduleViewModel::class.java) -> {
                MobileNotificationScheduleViewModel(repository) as T
            }

            else -> {
                throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
            }
        }
    }
}
