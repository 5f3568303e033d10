/*
 * Builds the doorbell screens' view models from one shared repository, context and optional record
 * callback, all passed to this factory's constructor. create tests the requested class against
 * each known type in a fixed order and constructs the first match. The SavedStateHandle it
 * receives is not passed to any of them. A class that matches no branch ends in
 * IllegalArgumentException.
 */
package com.client.doorbell.factory

import android.content.Context
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.client.doorbell.answer.DoorbellAnswerViewModel
import com.client.doorbell.call.DoorbellCallViewModel
import com.client.doorbell.live.DoorbellLiveViewModel
import com.client.doorbell.playback.DoorbellPlaybackViewModel
import com.client.doorbell.setting.QuickReplySettingViewModel
import com.module.basicfunction.customrecord.widget.RecordViewModel
import repository.DoorbellRepository

class ViewModelFactory(
    private val context: Context,
    private val repository: DoorbellRepository,
    owner: SavedStateRegistryOwner,
    private val recordFactory: RecordViewModel.RecordCallback? = null,
) : AbstractSavedStateViewModelFactory(owner, null) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        val viewModel = when {
            // isAssignableFrom also matches supertypes, so the first branch wins. For example, a
            // request for ViewModel itself yields a DoorbellCallViewModel.
            modelClass.isAssignableFrom(DoorbellCallViewModel::class.java) -> {
                DoorbellCallViewModel(repository)
            }

            modelClass.isAssignableFrom(DoorbellAnswerViewModel::class.java) -> {
                DoorbellAnswerViewModel(repository)
            }

            modelClass.isAssignableFrom(QuickReplySettingViewModel::class.java) -> {
                QuickReplySettingViewModel(repository)
            }

            modelClass.isAssignableFrom(DoorbellLiveViewModel::class.java) -> {
                DoorbellLiveViewModel(repository)
            }

            // Needs recordFactory: a factory built without it throws NullPointerException here.
            modelClass.isAssignableFrom(RecordViewModel::class.java) -> {
                RecordViewModel(context, recordFactory!!)
            }

            modelClass.isAssignableFrom(DoorbellPlaybackViewModel::class.java) -> {
                DoorbellPlaybackViewModel()
            }

            else -> throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
        // The unchecked cast holds because the chosen branch's type is assignable to modelClass.
        return viewModel as T
    }
}
