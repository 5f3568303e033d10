/*
 * Builds the fragment's view model around a supplied repository, with saved state scoped to the
 * fragment and no default arguments. Only MessageNotificationViewModel can be created, and any
 * other class throws IllegalArgumentException naming it.
 */
package com.module.fenvatec.alarm.messagenotification

import android.content.Context
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repository.MessageNotificationRepository

class MessageNotificationFactory(
    context: Context,
    val repository: MessageNotificationRepository,
    fragment: MessageNotificationFragment
) : AbstractSavedStateViewModelFactory(fragment, null) {

    public override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle)
            : T {

        // The match is on the exact class object, so subclasses also fall to the error branch.
        return when (modelClass) {
            MessageNotificationViewModel::class.java -> MessageNotificationViewModel(repository)
            else -> throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        } as T
    }
}
