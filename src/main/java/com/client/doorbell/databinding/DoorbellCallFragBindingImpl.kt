/*
 * Binds the doorbell call layout to a DoorbellCallViewModel: click listeners forward taps to the
 * view model, and four LiveData values drive the visibility, icon and text color of views. Pending
 * changes are bits in dirtyFlags: 0x1 panelVisible, 0x2 quick-reply text color, 0x4 quick-reply
 * icon, 0x8 tip visibility, 0x10 a new view model and 0x20 invalidateAll. onFieldChange,
 * setViewModel and invalidateAll set these bits under a lock, and the last two also request a
 * rebind. executeBindings takes and clears the flags, reads only the values whose bits are set,
 * re-registers the matching LiveData observers, and then writes only to the views those bits
 * affect.
 */
package com.client.doorbell.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.lifecycle.LiveData
import com.client.doorbell.R
import com.client.doorbell.call.DoorbellCallViewModel
import com.client.doorbell.widget.QuickReplyListView
import com.module.videoplayer.RSSurfaceView
import com.obrora.uikit.ripple.RippleView
import app.event.ValueHolder
import util.ThemeResources

/**
 * The views passed to the superclass come from the bindings array by index; slots 7 to 10 are
 * filled through the ids in sViewsWithIds, and slot 0 is the root ConstraintLayout.
 */
class DoorbellCallFragBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : DoorbellCallFragBinding(
    bindingComponent,
    root,
    bindings[6] as ImageView,
    bindings[8] as TextView,
    bindings[3] as ImageView,
    bindings[1] as ImageView,
    bindings[4] as ImageView,
    bindings[2] as QuickReplyListView,
    bindings[5] as TextView,
    bindings[7] as RippleView,
    bindings[9] as RSSurfaceView,
    bindings[10] as RSSurfaceView,
) {
    /**
     * Each listener object is created on the first bind that has a view model and is reused
     * afterwards; only its value field changes.
     */
    var callClickListener: CallClickListener? = null
    var quickReplyClickListener: QuickReplyClickListener? = null
    var hangUpClickListener: HangUpClickListener? = null
    /**
     * Bitmask of pending changes; it starts with every bit set, and the invalidateAll call in the
     * init block narrows it to 0x20.
     */
    var dirtyFlags: Long = -1L

    /**
     * Finds up to 15 views under root: tagged views by their binding index and the others through
     * sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent,
        root,
        bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds))

    /**
     * Clears the binding tags on the views that were found by tag, then schedules a full first
     * bind.
     */
    init {
        this.imageView.tag = null
        this.ivMute.tag = null
        this.ivSpeaker.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.ivCamera.tag = null
        this.quickReplyList.tag = null
        this.timeText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Marks 0x10; every mask in executeBindings includes it, so the next pass rewires the
     * listeners and re-reads all four LiveData values.
     */
    override fun setViewModel(viewModel: DoorbellCallViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        // 14 is the id that setVariable maps to the view model.
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Called through onFieldChange for local field 3; fieldId 0 means the whole value changed,
     * which marks bit 0x8.
     */
    fun onChangeViewModelTipVisibility(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelQuickReplyIcon(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * The flags are copied and cleared in one locked step, so changes raised during the bind set
     * fresh bits for the next pass.
     */
    public override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = mViewModel
        var callClickListenerVar: CallClickListener?
        var quickReplyClickListenerVar: QuickReplyClickListener?
        var hangUpClickListenerVar: HangUpClickListener?
        val quickReplyTextColorValue: Int
        val quickReplyIconDrawable: Drawable?
        val tipVisibilityValue: Int
        val panelVisibility: Int
        // 0x3f covers every change bit; when none is set, all values stay empty and none of the
        // guarded view writes below runs.
        if ((dirtyFlagsLocal and 0x3fL) != 0L) {
            // Without a view model the three listeners become null, so the click listeners are
            // removed from their views.
            if ((dirtyFlagsLocal and 0x30L) != 0L && viewModel != null) {
                callClickListenerVar = callClickListener
                if (callClickListenerVar == null) {
                    callClickListenerVar = CallClickListener()
                    callClickListener = callClickListenerVar
                }
                callClickListenerVar.value = viewModel
                quickReplyClickListenerVar = quickReplyClickListener
                if (quickReplyClickListenerVar == null) {
                    quickReplyClickListenerVar = QuickReplyClickListener()
                    quickReplyClickListener = quickReplyClickListenerVar
                }
                quickReplyClickListenerVar.value = viewModel
                hangUpClickListenerVar = hangUpClickListener
                if (hangUpClickListenerVar == null) {
                    hangUpClickListenerVar = HangUpClickListener()
                    hangUpClickListener = hangUpClickListenerVar
                }
                hangUpClickListenerVar.value = viewModel
            } else {
                callClickListenerVar = null
                quickReplyClickListenerVar = null
                hangUpClickListenerVar = null
            }
            // A change to panelVisible (0x1), a new view model (0x10) or invalidateAll (0x20)
            // causes this value to be read.
            val panelVisibleFlags = dirtyFlagsLocal and 0x31L
            if (panelVisibleFlags != 0L) {
                val viewModelPanelVisible: LiveData<Boolean>? = viewModel?.panelVisible
                // Moves the observer in slot 0 to the current panelVisible, so later changes come
                // back through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelPanelVisible)
                // safeUnbox turns a null value into false, so with no view model the speaker view
                // is hidden.
                val panelVisible = ViewDataBinding.safeUnbox(viewModelPanelVisible?.value)
                if (panelVisibleFlags != 0L) {
                    dirtyFlagsLocal = dirtyFlagsLocal or (if (panelVisible) 0x80L else 0x40L)
                }
                panelVisibility = if (!panelVisible) View.GONE else View.VISIBLE
            } else {
                panelVisibility = 0
            }
            if ((dirtyFlagsLocal and 0x32L) != 0L) {
                val viewModelQuickReplyTextColor: LiveData<Int>? = viewModel?.quickReplyTextColorLive
                updateLiveDataRegistration(1, viewModelQuickReplyTextColor)
                val colorAttr = ViewDataBinding.safeUnbox(viewModelQuickReplyTextColor?.value)
                // Resolves the theme attribute held in the LiveData, for example
                // R.attr.app_skin_theme_color, into a color int for the root view's context.
                quickReplyTextColorValue = ThemeResources.resolveColor(root.context, colorAttr)
            } else {
                quickReplyTextColorValue = 0
            }
            if ((dirtyFlagsLocal and 0x34L) != 0L) {
                val viewModelQuickReplyIcon: LiveData<Int>? = viewModel?.quickReplyIconLive
                updateLiveDataRegistration(2, viewModelQuickReplyIcon)
                val iconRes = ViewDataBinding.safeUnbox(viewModelQuickReplyIcon?.value)
                // A resource id of 0, which safeUnbox gives for a null value, results in no
                // drawable.
                quickReplyIconDrawable = if (iconRes != 0) root.context.getDrawable(iconRes) else null
            } else {
                quickReplyIconDrawable = null
            }
            if ((dirtyFlagsLocal and 0x38L) != 0L) {
                val viewModelTipVisibility: LiveData<Int>? = viewModel?.tipVisibilityLive
                updateLiveDataRegistration(3, viewModelTipVisibility)
                // A null value unboxes to 0, which equals View.VISIBLE.
                tipVisibilityValue = ViewDataBinding.safeUnbox(viewModelTipVisibility?.value)
            } else {
                tipVisibilityValue = 0
            }
        } else {
            callClickListenerVar = null
            quickReplyClickListenerVar = null
            hangUpClickListenerVar = null
            quickReplyIconDrawable = null
            tipVisibilityValue = 0
            quickReplyTextColorValue = 0
            panelVisibility = 0
        }
        // imageView gets the hang-up listener, ivMute the call action and ivCamera the quick-reply
        // toggle.
        if ((dirtyFlagsLocal and 0x30L) != 0L) {
            this.imageView.setOnClickListener(hangUpClickListenerVar)
            this.ivMute.setOnClickListener(callClickListenerVar)
            this.ivCamera.setOnClickListener(quickReplyClickListenerVar)
        }
        if ((dirtyFlagsLocal and 0x31L) != 0L) {
            // Only ivSpeaker follows panelVisible.
            this.ivSpeaker.visibility = panelVisibility
        }
        if ((dirtyFlagsLocal and 0x34L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCamera, quickReplyIconDrawable)
        }
        if ((dirtyFlagsLocal and 0x38L) != 0L) {
            this.quickReplyList.visibility = tipVisibilityValue
        }
        if ((dirtyFlagsLocal and 0x32L) != 0L) {
            // The quick-reply text color is applied to timeText.
            this.timeText.setTextColor(quickReplyTextColorValue)
        }
    }

    fun onChangeViewModelQuickReplyTextColor(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * @return true if the binding currently has pending binding operations.
     */
    override fun hasPendingBindings(): Boolean {
        // Any set bit counts as pending, including bits raised since the last executeBindings.
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than adding to them; 0x20 is in every mask in
            // executeBindings, so every value and listener is bound again.
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Local ids match the updateLiveDataRegistration slots in executeBindings: 0 panelVisible, 1
     * text color, 2 icon, 3 tip visibility.
     */
    public override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // panel visibility changed
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                        return true
                    }
                }
                return false
            }
            1 -> {
                return onChangeViewModelQuickReplyTextColor(fieldId)
            }
            2 -> {
                return onChangeViewModelQuickReplyIcon(fieldId)
            }
            3 -> {
                return onChangeViewModelTipVisibility(fieldId)
            }
        }
        return false
    }

    /**
     * Accepts only id 14; any other id returns false and the variable is not stored.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 -> {
                setViewModel(variable as DoorbellCallViewModel?)
            }
            else -> return false
        }
        return true
    }

    /**
     * Sets hangUpEvent on the bound view model; executeBindings must have set value before a
     * click, or the !! throws.
     */
    class HangUpClickListener : View.OnClickListener {
        var value: DoorbellCallViewModel? = null

        override fun onClick(arg0: View) {
            this.value!!.hangUpEvent.value = ValueHolder(Unit)
        }
    }

    /**
     * Forwards the clicked view to onQuickReplyClick on the bound view model.
     */
    class QuickReplyClickListener : View.OnClickListener {
        var value: DoorbellCallViewModel? = null

        override fun onClick(arg0: View) {
            this.value!!.onQuickReplyClick(arg0)
        }
    }

    /**
     * Forwards the clicked view to onCallClick on the bound view model.
     */
    class CallClickListener : View.OnClickListener {
        var value: DoorbellCallViewModel? = null

        override fun onClick(arg0: View) {
            this.value!!.onCallClick(arg0)
        }
    }

    companion object {
        /**
         * Maps the ids of views without binding expressions to their slots 7 to 14 in the bindings
         * array.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.ripple_view, 7)
            sViewsWithIds.put(R.id.doorbell_name_tv, 8)
            sViewsWithIds.put(R.id.surface_view1, 9)
            sViewsWithIds.put(R.id.surface_view2, 10)
            sViewsWithIds.put(R.id.hang_up_tv, 11)
            sViewsWithIds.put(R.id.answer_tv, 12)
            sViewsWithIds.put(R.id.guideline, 13)
            sViewsWithIds.put(R.id.guideline2, 14)
        }
    }
}
