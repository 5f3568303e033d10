/*
 * Base for playback screens. onViewCreated calls the subclass hooks in a fixed order (initViews,
 * setupObservers, setupListeners, setupData, lockOrientation, setupPlayer) and then registers a
 * back-press callback. Subclasses supply those hooks plus hideControls and finishPlayback. The
 * base adds a player size helper and a confirmation dialog shown before leaving while something
 * plays.
 */
package com.module.basicfunction.fragment

import android.annotation.SuppressLint
import com.blankj.utilcode.util.BarUtils
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import app.playback.callbacks.NavigationClickListener
import com.module.basicfunction.BaseFunctionFragment
import com.module.basicfunction.BasePlaybackViewModel
import com.module.basicfunction.R
import com.tencent.mars.xlog.Log
import dialog.AlertDialogBuilder
import util.RatioUtils
import app.event.ValueHolder
import app.ui.listener.ClickDispatcher
import com.blankj.utilcode.util.ScreenUtils

abstract class BasePlaybackFragment<DB : ViewDataBinding, VM : BasePlaybackViewModel> :BaseFunctionFragment<DB, VM>() {
    val logTag = "BasePlaybackFragment"
    /** Posted 5 s after the last touch: hides the playback controls. */
    val visibilityAction = Runnable { hideControls() }
    /** The screen's controls go away; each playback screen hides its own tool bars. */
    open fun hideControls() {}
    // The name the split click and seek handlers use for the binding.
    val dataBinding: DB get() = binding
    /**
     * Holds the callback registered in onViewCreated; it is replaced each time a new view is
     * created.
     */
    var backPressCallback: OnBackPressedCallback? = null

    @SuppressLint("SourceLockedOrientationActivity")
    abstract fun lockOrientation()
    abstract fun initViews()
    abstract fun setupObservers()
    abstract fun setupListeners()
    abstract fun setupPlayer()
    abstract fun setupData()
    abstract fun finishPlayback()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        setupObservers()
        setupListeners()
        setupData()
        lockOrientation()

        // setupPlayer comes last, after orientation has been requested, so a subclass can size the
        // player from getPlayerSize.
        setupPlayer()

        // In landscape the back key leaves full screen instead of closing playback.
        backPressCallback = handleOnBackPressed {
            if (ScreenUtils.isLandscape()) {
                viewModel.fullScreenEvent.value = ValueHolder(false)
            } else {
                finishPlayback()
            }
        }.apply {
            // Registered with the view lifecycle owner, so the dispatcher drops the callback when
            // the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, this)
        }
    }

    fun getPlayerSize(): Array<Int> {
        // Width always fills the parent; in portrait the height follows a 16:9 ratio.
        val height = if (ScreenUtils.isLandscape()) -1 else RatioUtils.heightForRatio(1.7778f, ScreenUtils.getScreenWidth())
        // Returns [width, height]; in landscape both slots are -1, so both dimensions fill the
        // parent.
        return arrayOf(-1, height)
    }

    /**
     * Runs elseAction at once when nothing is playing. Otherwise it asks for confirmation first:
     * both actions go to the positive button's ClickDispatcher, and the negative button is wired
     * to NavigationClickListener.
     */
    fun showDismissDialog(
        isPlaying: () -> Boolean,
        dismissDownloadTaskAction: () -> Unit,
        elseAction: () -> Unit
    ) {
        if (isPlaying.invoke()) {
            val dismissDialog = requireContext().run {
                AlertDialogBuilder(this@run).apply {
                    hideTitle()
                    setMessage(R.string.custom_record_dialog_detail)
                    setNegativeButton(R.string.dialog_cancel_text,
                        NavigationClickListener(0)
                    )
                    setPositiveButton(R.string.dialog_confirm_text,
                        ClickDispatcher(
                            2,
                            elseAction,
                            dismissDownloadTaskAction
                        )
                    )
                    // apply returns the builder, so dismissDialog holds the builder itself and
                    // show is called on it.
                    create()
                }
            }

            dismissDialog.show()
        } else {
            elseAction.invoke()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
