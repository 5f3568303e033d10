/*
 * Binds a BasePreviewViewModel's LiveData values onto a tool layout: two images, a container and a
 * label. Change callbacks and setters only set bits in a shared mDirtyFlags mask and ask for a
 * rebind. executeBindings later takes and clears that mask, reads just the LiveData the set bits
 * cover, and writes only the affected view properties. Some LiveData is read only when another
 * value calls for it: the voice and connection values feed the container only if picture is true,
 * and split and expanded are read only once connection or voice is true. Raw bits 0x1–0x200 belong
 * to the ten observed LiveData, 0x400 to the view model and 0x800 to a full invalidate; bits from
 * 0x1000 up are set inside executeBindings to pick branches.
 */
package com.module.basicfunction.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.playback2.ImageBindings
import com.module.basicfunction.BasePreviewViewModel
import app.event.ValueHolder

class LayoutAlarmToolBindingImpl : LayoutAlarmToolBinding {

    /**
     * Public entry point: maps the five tagged views under root into an array. The private
     * constructor then pulls the typed views out of that array.
     */
    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))

    /**
     * Array slots are fixed by the layout: 0 is the root ConstraintLayout, 1 the container, 2 the
     * second image, 3 the label and 4 the first image. The super call receives them in a different
     * order than their indices.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<out Any?>
    ) : super(bindingComponent, root
            , bindings[4] as ImageView
            , bindings[2] as ImageView
            , bindings[1] as LinearLayout
            , bindings[3] as TextView
    ) {
        // The tags used to locate views during mapping are cleared so they no longer carry binding
        // markers.
        this.firstImage.tag = null
        this.secondImage.tag = null
        this.container.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.label.tag = null
        // Registering the root must come before invalidateAll, which schedules the first
        // executeBindings through requestRebind.
        setRootTag(root)
        invalidateAll()
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x800.
     * Every read and write of it happens under synchronized(this), because change callbacks and
     * executeBindings may run on different threads.
     */
    var mDirtyFlags = -0x1L

    /**
     * True while any change is recorded but not yet applied; executeBindings resets the mask to
     * zero.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigns 0x800 rather than OR-ing it in. Every mask tested in executeBindings includes 0x800,
     * so each view property is recomputed anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration: 0 is splitLive and 1–9
     * map to the handlers below. Each handler sets a distinct bit from 0x1 up to 0x200. Only
     * fieldId 0, a change of the whole value, marks the binding dirty. Unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, data: Any, fieldId: Int) : Boolean {
        when (localFieldId) {
            0 -> {
                // Slot 0 is handled inline with bit 0x1, which only the label masks 0xc05 contain.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return onChangeViewModelIconLive(fieldId)
            }
            2 -> {
                return onChangeViewModelConnectionLive(fieldId)
            }
            3 -> {
                return onChangeViewModelExpandedLive(fieldId)
            }
            4 -> {
                return onChangeViewModelExpandLive(fieldId)
            }
            5 -> {
                return onChangeViewModelResetEventLive(fieldId)
            }
            6 -> {
                return onChangeViewModelDeviceLive(fieldId)
            }
            7 -> {
                return onChangeViewModelLastFrameLive(fieldId)
            }
            8 -> {
                return onChangeViewModelPicture(fieldId)
            }
            9 -> {
                return onChangeViewModelVoiceLive(fieldId)
            }
        }
        return false
    }

    /**
     * Same shape as the other handlers: for fieldId 0 it sets this source's bit under the lock and
     * reports that the change was consumed.
     */
    fun onChangeViewModelIconLive(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    fun onChangeViewModelConnectionLive(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    fun onChangeViewModelExpandedLive(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    fun onChangeViewModelExpandLive(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    fun onChangeViewModelResetEventLive(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    fun onChangeViewModelDeviceLive(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }
    fun onChangeViewModelLastFrameLive(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }
    fun onChangeViewModelPicture(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }
    fun onChangeViewModelVoiceLive(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 14 is accepted and routed to setViewModel. For any other id, false tells
     * the caller this binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        when (variableId) {
            14 -> {
                setViewModel(variable as BasePreviewViewModel?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Bit 0x400 is in every mask used by executeBindings, so a new view model (or null) refreshes
     * every view and re-registers every LiveData.
     */
    override fun setViewModel(ViewModel: BasePreviewViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        // Notifies observers of this binding that property 14 changed before scheduling the
        // rebind.
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    override fun executeBindings() {
        // The mask is copied and zeroed in one locked step. Changes arriving during the rest of
        // this method then set fresh bits and trigger another pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel: BasePreviewViewModel? = mViewModel
        var viewModelIconLiveGetValue: Drawable? = null
        var viewModelClickListener: ClickListenerImpl? = null
        var viewModelConnectionLive: LiveData<*>? = null
        var viewModelConnectionLiveGetValue: Boolean? = null
        var viewModelConnectionLiveUnboxed = false
        var viewModelExpandLiveGetValue = 0
        var viewModelResetEventLiveGetValue: String? = null
        var firstImageVisibility = 0
        var viewModelLastFrameLiveGetValue = 0
        var viewModelPictureGetValue = false
        var viewModelVoiceLive: LiveData<*>? = null
        var viewModelVoiceLiveGetValue: Boolean? = null
        var viewModelVoiceLiveUnboxed = false

        // 0xfff covers all source bits plus 0x400 and 0x800. Branch bits above it are added only
        // below, so this outer block always runs on a real change.
        if ((dirtyFlags and 0xfffL) != 0L) {
            // 0xc02 means icon changed, the view model changed or all were invalidated. The same
            // mask later guards the drawable write on the label.
            if ((dirtyFlags and 0xc02L) != 0L) {
                val viewModelIconLive = viewModel?.iconLive
                updateLiveDataRegistration(1, viewModelIconLive)
                viewModelIconLiveGetValue = viewModelIconLive?.value as Drawable?
            }

            // One ClickListenerImpl is created lazily and reused; only its view model is swapped.
            // With a null view model, viewModelClickListener stays null and the first image's
            // click listener is cleared.
            if ((dirtyFlags and 0xc00L) != 0L && viewModel != null) {
                var listener = this.clickListener
                if (listener == null) {
                    listener = ClickListenerImpl()
                    this.clickListener = listener
                }
                listener.viewModel = viewModel
                viewModelClickListener = listener
            }

            // Connection is read eagerly when it or split changed (0xc05). Bit 0x20000 then
            // requests the split read further down, and 0x10000 records the false case.
            if ((dirtyFlags and 0xc05L) != 0L) {
                viewModelConnectionLive = viewModel?.connectionLive
                updateLiveDataRegistration(2, viewModelConnectionLive)
                viewModelConnectionLiveGetValue = viewModelConnectionLive?.value as Boolean?
                viewModelConnectionLiveUnboxed = viewModelConnectionLiveGetValue ?: false
                if ((dirtyFlags and 0xc05L) != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelConnectionLiveUnboxed) 0x20000L else 0x10000L
                }
            }

            if ((dirtyFlags and 0xc10L) != 0L) {
                val viewModelExpandLive = viewModel?.expandLive
                updateLiveDataRegistration(4, viewModelExpandLive)
                // A missing LiveData or a null value both become 0 before reaching setImageSrc.
                viewModelExpandLiveGetValue = viewModelExpandLive?.value as Int? ?: 0
            }

            if ((dirtyFlags and 0xc20L) != 0L) {
                val viewModelResetEventLive = viewModel?.resetEventLive
                updateLiveDataRegistration(5, viewModelResetEventLive)
                viewModelResetEventLiveGetValue = viewModelResetEventLive?.value as String?
            }

            // Device only drives the first image's visibility. For example, value true gives
            // VISIBLE and sets 0x800000, while false or null gives GONE and sets 0x400000.
            if ((dirtyFlags and 0xc40L) != 0L) {
                val viewModelDeviceLive = viewModel?.deviceLive
                updateLiveDataRegistration(6, viewModelDeviceLive)
                val viewModelDeviceLiveGetValue = viewModelDeviceLive?.value as Boolean? ?: false
                if ((dirtyFlags and 0xc40L) != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelDeviceLiveGetValue) 0x800000L else 0x400000L
                }
                firstImageVisibility = if (viewModelDeviceLiveGetValue) View.VISIBLE else View.GONE
            }

            if ((dirtyFlags and 0xc80L) != 0L) {
                val viewModelLastFrameLive = viewModel?.lastFrameLive
                updateLiveDataRegistration(7, viewModelLastFrameLive)
                viewModelLastFrameLiveGetValue = viewModelLastFrameLive?.value as Int? ?: 0
            }

            // 0xf04 covers picture, voice, connection and the two global bits, which are every
            // input to container visibility. When picture is true, 0x2000000 is set so voice must
            // be read next.
            if ((dirtyFlags and 0xf04L) != 0L) {
                val viewModelPicture = viewModel?.picture
                updateLiveDataRegistration(8, viewModelPicture)
                viewModelPictureGetValue = viewModelPicture?.value as Boolean? ?: false
                if ((dirtyFlags and 0xf04L) != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelPictureGetValue) 0x2000000L else 0x1000000L
                }
            }

            // Voice is read here when it or expanded changed (0xe08). A true value sets 0x80000,
            // which requests the expanded read.
            if ((dirtyFlags and 0xe08L) != 0L) {
                viewModelVoiceLive = viewModel?.voiceLive
                updateLiveDataRegistration(9, viewModelVoiceLive)
                viewModelVoiceLiveGetValue = viewModelVoiceLive?.value as Boolean?
                viewModelVoiceLiveUnboxed = viewModelVoiceLiveGetValue ?: false
                if ((dirtyFlags and 0xe08L) != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelVoiceLiveUnboxed) 0x80000L else 0x40000L
                }
                // With picture true, voice's result picks the next step. If voice is false,
                // 0x4000000 sets up the connection read that decides the container.
                if ((dirtyFlags and 0x2000000L) != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelVoiceLiveUnboxed) 0x8000000L else 0x4000000L
                }
            }
        }

        // Reached when picture is true, even if voice was not read above. Example: only 0x100
        // dirty and picture true gives 0x2000000 here, so voice is fetched and registered now.
        if ((dirtyFlags and 0x2000000L) != 0L) {
            if (viewModel != null) {
                viewModelVoiceLive = viewModel.voiceLive
            }
            updateLiveDataRegistration(9, viewModelVoiceLive)
            // If the view model is null, the LiveData stays null and the earlier value is used,
            // which is also null here, so the result falls back to false.
            viewModelVoiceLiveUnboxed = (if (viewModelVoiceLive != null) viewModelVoiceLive.value as Boolean? else viewModelVoiceLiveGetValue) ?: false
            if ((dirtyFlags and 0xe08L) != 0L) {
                dirtyFlags = dirtyFlags or if (viewModelVoiceLiveUnboxed) 0x80000L else 0x40000L
            }
            if ((dirtyFlags and 0x2000000L) != 0L) {
                dirtyFlags = dirtyFlags or if (viewModelVoiceLiveUnboxed) 0x8000000L else 0x4000000L
            }
        }

        // Set only when picture is true and voice is false, so connection decides the container.
        // Example: picture true, voice false and connection true gives a VISIBLE container.
        if ((dirtyFlags and 0x4000000L) != 0L) {
            if (viewModel != null) {
                viewModelConnectionLive = viewModel.connectionLive
            }
            updateLiveDataRegistration(2, viewModelConnectionLive)
            viewModelConnectionLiveUnboxed = (if (viewModelConnectionLive != null) viewModelConnectionLive.value as Boolean? else viewModelConnectionLiveGetValue) ?: false
            if ((dirtyFlags and 0xc05L) != 0L) {
                dirtyFlags = dirtyFlags or if (viewModelConnectionLiveUnboxed) 0x20000L else 0x10000L
            }
        }

        var viewModelExpandedLiveGetValue = false
        // Expanded is fetched and registered only when voice is true; otherwise it keeps its false
        // default.
        if ((dirtyFlags and 0x80000L) != 0L) {
            val viewModelExpandedLive = viewModel?.expandedLive
            updateLiveDataRegistration(3, viewModelExpandedLive)
            viewModelExpandedLiveGetValue = viewModelExpandedLive?.value as Boolean? ?: false
        }

        var secondImageVisibility = 0
        // The second image is VISIBLE only when voice and expanded are both true; voice false
        // forces GONE whatever expanded holds.
        if ((dirtyFlags and 0xe08L) != 0L) {
            if (!viewModelVoiceLiveUnboxed) {
                viewModelExpandedLiveGetValue = false
            }
            if ((dirtyFlags and 0xe08L) != 0L) {
                dirtyFlags = dirtyFlags or if (viewModelExpandedLiveGetValue) 0x2000L else 0x1000L
            }
            secondImageVisibility = if (viewModelExpandedLiveGetValue) View.VISIBLE else View.GONE
        }

        // the container is shown when voice or connection is on, and only with a picture
        var containerShown = false
        // Without bit 0x2000000 (picture false) containerShown stays false, so voice and
        // connection are never consulted.
        if ((dirtyFlags and 0x2000000L) != 0L) {
            containerShown = if (viewModelVoiceLiveUnboxed) true else viewModelConnectionLiveUnboxed
        }

        var containerVisibility = 0
        // Picture false overrides the combined voice-or-connection result before the visibility is
        // chosen.
        if ((dirtyFlags and 0xf04L) != 0L) {
            if (!viewModelPictureGetValue) {
                containerShown = false
            }
            if ((dirtyFlags and 0xf04L) != 0L) {
                dirtyFlags = dirtyFlags or if (containerShown) 0x8000L else 0x4000L
            }
            containerVisibility = if (containerShown) View.VISIBLE else View.GONE
        }

        var viewModelSplitLiveGetValue = false
        // Split is registered on slot 0 and read only when connection is true, shown by bit
        // 0x20000.
        if ((dirtyFlags and 0x20000L) != 0L) {
            val viewModelSplitLive = viewModel?.splitLive
            updateLiveDataRegistration(0, viewModelSplitLive)
            viewModelSplitLiveGetValue = viewModelSplitLive?.value as Boolean? ?: false
        }

        var labelVisibility = 0
        // The label is VISIBLE only for connection true and split true. For connection false,
        // split is forced false, giving GONE.
        if ((dirtyFlags and 0xc05L) != 0L) {
            if (!viewModelConnectionLiveUnboxed) {
                viewModelSplitLiveGetValue = false
            }
            if ((dirtyFlags and 0xc05L) != 0L) {
                dirtyFlags = dirtyFlags or if (viewModelSplitLiveGetValue) 0x200000L else 0x100000L
            }
            labelVisibility = if (viewModelSplitLiveGetValue) View.VISIBLE else View.GONE
        }

        // Each view write below is guarded by the same mask that computed its value, so views
        // whose inputs did not change are left untouched.
        if ((dirtyFlags and 0xc00L) != 0L) {
            this.firstImage.setOnClickListener(viewModelClickListener)
        }

        if ((dirtyFlags and 0xc40L) != 0L) {
            this.firstImage.visibility = firstImageVisibility
        }

        // Both images take their source from an Int (last frame and expand) through
        // ImageBindings.setImageSrc, written whenever that Int's mask is dirty.
        if ((dirtyFlags and 0xc80L) != 0L) {
            ImageBindings.setImageSrc(this.firstImage, viewModelLastFrameLiveGetValue)
        }

        if ((dirtyFlags and 0xe08L) != 0L) {
            this.secondImage.visibility = secondImageVisibility
        }

        if ((dirtyFlags and 0xc10L) != 0L) {
            ImageBindings.setImageSrc(this.secondImage, viewModelExpandLiveGetValue)
        }

        if ((dirtyFlags and 0xf04L) != 0L) {
            this.container.visibility = containerVisibility
        }

        // The icon sets the label's left drawable; a null drawable is passed through unchanged.
        if ((dirtyFlags and 0xc02L) != 0L) {
            TextViewBindingAdapter.setDrawableLeft(this.label, viewModelIconLiveGetValue)
        }
        if ((dirtyFlags and 0xc20L) != 0L) {
            TextViewBindingAdapter.setText(this.label, viewModelResetEventLiveGetValue)
        }

        if ((dirtyFlags and 0xc05L) != 0L) {
            this.label.visibility = labelVisibility
        }
    }
    /**
     * Cached across rebinds, so repeated executeBindings calls reuse one listener instead of
     * allocating a new one.
     */
    var clickListener: ClickListenerImpl? = null

    /**
     * Holds the view model last assigned in executeBindings and forwards clicks on the first image
     * to it.
     */
    class ClickListenerImpl: android.view.View.OnClickListener {
        var viewModel: BasePreviewViewModel?=null

        override fun onClick(arg0: android.view.View) {
            // The listener is installed only after a non-null view model has been assigned to it.
            val viewModel = this.viewModel!!
            // Each click posts a new ValueHolder wrapping the current cloudId to alarmToolClickEvent.
            viewModel.alarmToolClickEvent.value = ValueHolder(viewModel.cloudId)
        }
    }

}
