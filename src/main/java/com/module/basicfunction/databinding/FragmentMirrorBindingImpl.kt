/*
 * Binds a mirror settings screen made of two image views and two text views to a MirrorViewModel.
 * The view model's LiveData fields decide which views show, and set their drawables, margins and
 * text colors. Changes come in through onFieldChange, which maps each registered LiveData slot to
 * a dirty bit in mDirtyFlags; setViewModel and invalidateAll set their own bits and request a
 * rebind. executeBindings takes and clears those bits under the object lock, reads only the
 * LiveData that the set bits call for, re-registers them and writes only the affected view
 * properties. Clicks flow the other way: each view's IndexClickListener reports a fixed index to
 * onItemSelected, which posts an event to one of two view-model LiveData fields.
 */
package com.module.basicfunction.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import app.event.ValueHolder
import clicks.IndexClickListener
import com.module.basicfunction.R
import com.module.basicfunction.fragment.mirror.MirrorViewModel

/**
 * Implements IndexCallback so the four listeners built in the constructor can call back into
 * onItemSelected with their fixed index.
 */
open class FragmentMirrorBindingImpl : FragmentMirrorBinding, IndexClickListener.IndexCallback {

    // Bits 0x1..0x40 mark the observed LiveData fields, 0x80 the view model, 0x100 a full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Each listener is created once in the constructor with this binding as its callback, and is
     * attached to its view only when executeBindings sees the full-rebind bit.
     */
    @JvmField
    val verticalImageListener: IndexClickListener?

    @JvmField
    val horizontalLabelListener: IndexClickListener?

    @JvmField
    val verticalLabelListener: IndexClickListener?

    @JvmField
    val horizontalImageListener: IndexClickListener?

    constructor(view: View, component: DataBindingComponent?)
            : this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, null))

    /**
     * mapBindings returns the five tagged views by index: 0 is the root ConstraintLayout, 1 and 2
     * the title and hint texts, 3 and 4 the preview and mirror images. The super call passes them
     * in the base class's parameter order.
     */
    private constructor(
        view: View,
        component: DataBindingComponent?,
        bindings: Array<out Any?>
    ) : super(
        view,
        bindings[3] as ImageView?,
        bindings[4] as ImageView?,
        bindings[1] as TextView?,
        bindings[2] as TextView?,
        component
    ) {
        // Clearing the tags removes the markers mapBindings used to find these views, and
        // setRootTag then links this binding to its root view.
        previewImage.tag = null
        mirrorImage.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        titleText.tag = null
        hintText.tag = null
        setRootTag(view)

        // listeners: 1 horizontal label, 2 vertical label, 3 horizontal image, 4 vertical image
        verticalImageListener = IndexClickListener(this, 4)
        horizontalLabelListener = IndexClickListener(this, 1)
        verticalLabelListener = IndexClickListener(this, 2)
        horizontalImageListener = IndexClickListener(this, 3)
        // invalidateAll runs last, after the listeners exist, so the first executeBindings pass
        // sees 0x100 and attaches them; it also replaces the initial -1 flags with 0x100.
        invalidateAll()
    }

    /**
     * Indexes 1 and 3 (title text and preview image) post to errorLiveData, and 2 and 4 (hint text
     * and mirror image) post to eventLiveData, each time as a new ValueHolder(Unit). With no view
     * model, or with any other index, nothing happens.
     */
    final override fun onItemSelected(index: Int) {
        when (index) {
            1, 3 -> mViewModel?.let { it.errorLiveData.value = ValueHolder(Unit) }
            2, 4 -> mViewModel?.let { it.eventLiveData.value = ValueHolder(Unit) }
        }
    }

    /**
     * 0x80 is part of every view-model mask in executeBindings, so a new or null view model makes
     * every LiveData be read and re-registered on the next pass; 14 is the same variable id that
     * setVariable accepts.
     */
    final override fun setViewModel(ViewModel: MirrorViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Handles slot 1, the isLandscape LiveData: only fieldId 0 sets 0x2 and reports the change as
     * relevant, and any other id leaves the flags untouched.
     */
    fun onLiveFlagOneChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
                return true
            }
        }
        return false
    }

    /**
     * Handles slot 6, selectedIndex, with bit 0x40; other field ids return false.
     */
    fun onTextColorChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40
                return true
            }
        }
        return false
    }

    /**
     * Copying and zeroing mDirtyFlags inside the lock means a change that arrives while views are
     * being updated sets a fresh bit for the next pass instead of being wiped. The local copy also
     * collects bits above 0x100 that record which branch each boolean took; only the true branches
     * of the two ability flags are read again, to decide whether isLandscape is needed.
     */
    public final override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var hasChannelAbilityQBoolean = false
        var mirrorImageMarginBottom = 0f
        var hintTextMarginEnd = 0f
        var titleTextDrawableTop: Drawable? = null
        var previewImageDrawable: Drawable? = null
        var mirrorImageDrawable: Drawable? = null
        var hintTextDrawableTop: Drawable? = null
        var hasChannelAbilityRBoolean = false
        var previewImageMarginTop = 0f
        var hintTextColor = 0
        var titleTextColor = 0
        // Each inner mask joins 0x180 with the bits of the fields it reads, e.g. 0x186 for
        // hasChannelAbilityQ plus isLandscape, so a change to landscape alone still recomputes the
        // values that depend on Q.
        if ((dirtyFlags and 0x1ffL) != 0L) {
            if ((dirtyFlags and 0x181L) != 0L) {
                val selectedValueLiveData = viewModel?.selectedValue
                updateLiveDataRegistration(0, selectedValueLiveData)
                // safeUnbox turns a null view model or an unset value into 0, so the title text
                // color then becomes 0.
                titleTextColor = ViewDataBinding.safeUnbox(selectedValueLiveData?.value as Int?)
            }
            if ((dirtyFlags and 0x186L) != 0L) {
                val hasChannelAbilityQLiveData = viewModel?.hasChannelAbilityQ
                updateLiveDataRegistration(2, hasChannelAbilityQLiveData)
                hasChannelAbilityQBoolean = ViewDataBinding.safeUnbox(hasChannelAbilityQLiveData?.value as Boolean?)
                if ((dirtyFlags and 0x186L) != 0L) {
                    // Q true sets 0x400000, which later makes isLandscape be read; Q false leaves
                    // that bit clear.
                    dirtyFlags = if (hasChannelAbilityQBoolean) {
                        dirtyFlags or 0x400000L or 0x4000000L
                    } else {
                        dirtyFlags or 0x200000L or 0x2000000L
                    }
                }
                if ((dirtyFlags and 0x184L) != 0L) {
                    dirtyFlags = if (hasChannelAbilityQBoolean) {
                        dirtyFlags or 0x400000000L or 0x1000000000L
                    } else {
                        dirtyFlags or 0x200000000L or 0x800000000L
                    }
                }
                // Both margins use ipc_mirror_margin when Q is true and ipc_mirror_margin_0
                // otherwise; getDimension gives pixels as a float, which is truncated to Int when
                // applied.
                if ((dirtyFlags and 0x184L) != 0L) {
                    mirrorImageMarginBottom = mirrorImage.resources.getDimension(
                        if (hasChannelAbilityQBoolean) R.dimen.ipc_mirror_margin else R.dimen.ipc_mirror_margin_0
                    )
                    hintTextMarginEnd = hintText.resources.getDimension(
                        if (hasChannelAbilityQBoolean) R.dimen.ipc_mirror_margin else R.dimen.ipc_mirror_margin_0
                    )
                }
            }
            if ((dirtyFlags and 0x188L) != 0L) {
                val isFlipLiveData = viewModel?.isFlip
                updateLiveDataRegistration(3, isFlipLiveData)
                val isFlipBoolean = ViewDataBinding.safeUnbox(isFlipLiveData?.value as Boolean?)
                if ((dirtyFlags and 0x188L) != 0L) {
                    dirtyFlags = if (isFlipBoolean) {
                        dirtyFlags or 0x1000L or 0x10000L
                    } else {
                        dirtyFlags or 0x800L or 0x8000L
                    }
                }
                // isFlip true gives both views the same on drawable, while the off state uses a
                // different drawable for each view.
                titleTextDrawableTop = AppCompatResources.getDrawable(
                    titleText.context,
                    if (isFlipBoolean) R.drawable.ic_mirror_horizontal_on else R.drawable.ic_mirror_horizontal
                )
                previewImageDrawable = AppCompatResources.getDrawable(
                    previewImage.context,
                    if (isFlipBoolean) R.drawable.ic_mirror_horizontal_on else R.drawable.ic_mirror_horizontal_land
                )
            }
            if ((dirtyFlags and 0x190L) != 0L) {
                val isPreviewLiveData = viewModel?.isPreview
                updateLiveDataRegistration(4, isPreviewLiveData)
                val isPreviewBoolean = ViewDataBinding.safeUnbox(isPreviewLiveData?.value as Boolean?)
                if ((dirtyFlags and 0x190L) != 0L) {
                    dirtyFlags = if (isPreviewBoolean) {
                        dirtyFlags or 0x40000L or 0x40000000L
                    } else {
                        dirtyFlags or 0x20000L or 0x20000000L
                    }
                }
                // isPreview works the same way for the mirror image and the hint text's top
                // drawable.
                mirrorImageDrawable = AppCompatResources.getDrawable(
                    mirrorImage.context,
                    if (isPreviewBoolean) R.drawable.ic_mirror_vertical_on else R.drawable.ic_mirror_vertical_land
                )
                hintTextDrawableTop = AppCompatResources.getDrawable(
                    hintText.context,
                    if (isPreviewBoolean) R.drawable.ic_mirror_vertical_on else R.drawable.ic_mirror_vertical
                )
            }
            if ((dirtyFlags and 0x1a2L) != 0L) {
                val hasChannelAbilityRLiveData = viewModel?.hasChannelAbilityR
                updateLiveDataRegistration(5, hasChannelAbilityRLiveData)
                hasChannelAbilityRBoolean = ViewDataBinding.safeUnbox(hasChannelAbilityRLiveData?.value as Boolean?)
                if ((dirtyFlags and 0x1a2L) != 0L) {
                    // R true sets 0x400 and 0x100000000, either of which makes isLandscape be read
                    // below.
                    dirtyFlags = if (hasChannelAbilityRBoolean) {
                        dirtyFlags or 0x400L or 0x100000000L
                    } else {
                        dirtyFlags or 0x200L or 0x80000000L
                    }
                }
                if ((dirtyFlags and 0x1a0L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasChannelAbilityRBoolean) 0x4000L else 0x2000L)
                }
                if ((dirtyFlags and 0x1a0L) != 0L) {
                    previewImageMarginTop = previewImage.resources.getDimension(
                        if (hasChannelAbilityRBoolean) R.dimen.ipc_mirror_margin else R.dimen.ipc_mirror_margin_0
                    )
                }
            }
            if ((dirtyFlags and 0x1c0L) != 0L) {
                val selectedIndexLiveData = viewModel?.selectedIndex
                updateLiveDataRegistration(6, selectedIndexLiveData)
                // selectedIndex is used directly as the hint text color int; null unboxes to 0.
                hintTextColor = ViewDataBinding.safeUnbox(selectedIndexLiveData?.value as Int?)
            }
        }
        var isLandscapeBoolean = false
        var isNotLandscape = false
        // isLandscape is read and registered only when Q or R is true; with both false the views
        // depending on it are hidden anyway, so both landscape locals stay false. Example: R true,
        // Q false, landscape true sets 0x400, so isLandscapeBoolean is true and isNotLandscape
        // false.
        if ((dirtyFlags and 0x104400400L) != 0L) {
            val isLandscapeLiveData = viewModel?.isLandscape
            updateLiveDataRegistration(1, isLandscapeLiveData)
            isLandscapeBoolean = ViewDataBinding.safeUnbox(isLandscapeLiveData?.value as Boolean?)
            if ((dirtyFlags and 0x400400L) != 0L) {
                isNotLandscape = !isLandscapeBoolean
            }
        }
        var mirrorImageVisibility = 0
        var titleTextMarginStart = 0f
        var hintTextVisibility = 0
        // With R true, portrait shows the hint text and gives the title text the ipc_mirror_margin
        // start margin, while landscape shows the mirror image instead; with R false both are GONE
        // and the margin uses ipc_mirror_margin_0. In the example, the mirror image is VISIBLE and
        // the hint text GONE.
        if ((dirtyFlags and 0x1a2L) != 0L) {
            val showVerticalLabel = hasChannelAbilityRBoolean && isNotLandscape
            val showVerticalImage = hasChannelAbilityRBoolean && isLandscapeBoolean
            dirtyFlags = if (showVerticalLabel) {
                dirtyFlags or 0x4000000000L or 0x10000000000L
            } else {
                dirtyFlags or 0x2000000000L or 0x8000000000L
            }
            if ((dirtyFlags and 0x1a2L) != 0L) {
                dirtyFlags = dirtyFlags or (if (showVerticalImage) 0x100000L else 0x80000L)
            }
            hintTextVisibility = if (showVerticalLabel) View.VISIBLE else View.GONE
            titleTextMarginStart = titleText.resources.getDimension(
                if (showVerticalLabel) R.dimen.ipc_mirror_margin else R.dimen.ipc_mirror_margin_0
            )
            mirrorImageVisibility = if (showVerticalImage) View.VISIBLE else View.GONE
        }
        var titleTextVisibility = 0
        var previewImageVisibility = 0
        // This block must come after the R block, because it clears both landscape locals when Q
        // is false; run earlier, it would also hide the R-dependent views. Q true shows the title
        // text in portrait or the preview image in landscape; in the example Q is false, so both
        // are GONE.
        if ((dirtyFlags and 0x186L) != 0L) {
            if (!hasChannelAbilityQBoolean) {
                isNotLandscape = false
            }
            if (!hasChannelAbilityQBoolean) {
                isLandscapeBoolean = false
            }
            dirtyFlags = dirtyFlags or (if (isNotLandscape) 0x10000000L else 0x8000000L)
            if ((dirtyFlags and 0x186L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isLandscapeBoolean) 0x1000000L else 0x800000L)
            }
            titleTextVisibility = if (isNotLandscape) View.VISIBLE else View.GONE
            previewImageVisibility = if (isLandscapeBoolean) View.VISIBLE else View.GONE
        }
        // Listeners are attached only on a full rebind, not on a view-model change, because
        // onItemSelected reads whichever mViewModel is current at click time.
        if ((dirtyFlags and 0x100L) != 0L) {
            previewImage.setOnClickListener(horizontalImageListener)
            mirrorImage.setOnClickListener(verticalImageListener)
            titleText.setOnClickListener(horizontalLabelListener)
            hintText.setOnClickListener(verticalLabelListener)
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(previewImage, previewImageDrawable)
            TextViewBindingAdapter.setDrawableTop(titleText, titleTextDrawableTop)
        }
        if ((dirtyFlags and 0x186L) != 0L) {
            previewImage.visibility = previewImageVisibility
            titleText.visibility = titleTextVisibility
        }
        // These casts expect MarginLayoutParams, which ConstraintLayout's params extend; a parent
        // with another params type makes them throw ClassCastException.
        if ((dirtyFlags and 0x1a0L) != 0L) {
            val layoutParams = previewImage.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = previewImageMarginTop.toInt()
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(mirrorImage, mirrorImageDrawable)
            TextViewBindingAdapter.setDrawableTop(hintText, hintTextDrawableTop)
        }
        // Visibility and the title margin come from the same R and orientation values, so they are
        // applied under the same mask.
        if ((dirtyFlags and 0x1a2L) != 0L) {
            mirrorImage.visibility = mirrorImageVisibility
            val layoutParams = titleText.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = titleTextMarginStart.toInt()
            hintText.visibility = hintTextVisibility
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            val layoutParams = mirrorImage.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = mirrorImageMarginBottom.toInt()
            val hintLayoutParams = hintText.layoutParams
            (hintLayoutParams as ViewGroup.MarginLayoutParams).rightMargin = hintTextMarginEnd.toInt()
        }
        // Each text color is written only when its own field, the view model or a full rebind
        // changed.
        if ((dirtyFlags and 0x181L) != 0L) {
            titleText.setTextColor(titleTextColor)
        }
        if ((dirtyFlags and 0x1c0L) != 0L) {
            hintText.setTextColor(hintTextColor)
        }
    }

    /**
     * Handles slot 3, isFlip, with bit 0x8.
     */
    fun onFlagsChangedForHorizontalImage(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
                return true
            }
        }
        return false
    }

    /**
     * Handles slot 4, isPreview, with bit 0x10.
     */
    fun onVerticalImageStateChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
                return true
            }
        }
        return false
    }

    /**
     * Handles slot 2, hasChannelAbilityQ, with bit 0x4.
     */
    fun onHorizontalLabelStateChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
                return true
            }
        }
        return false
    }

    /**
     * Any set bit counts as pending, including 0x100 left by invalidateAll before the first pass.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Handles slot 5, hasChannelAbilityR, with bit 0x20.
     */
    fun onVerticalLabelStateChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20
                return true
            }
        }
        return false
    }

    /**
     * Assigning 0x100 instead of OR-ing it drops any field bits, which is harmless because 0x100
     * is part of every mask executeBindings tests.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100
        }

        requestRebind()
    }

    /**
     * localFieldId is the slot index given to updateLiveDataRegistration: 0 selectedValue, 1
     * isLandscape, 2 hasChannelAbilityQ, 3 isFlip, 4 isPreview, 5 hasChannelAbilityR, 6
     * selectedIndex; unknown slots return false.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is handled inline with bit 0x1; a non-null object that is not a
            // MutableLiveData makes the cast throw.
            0 -> {
                `object` as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1
                    }
                    return true
                }
                return false
            }
            1 -> {
                `object` as MutableLiveData<*>?
                return onLiveFlagOneChanged(fieldId)
            }
            2 -> {
                `object` as MutableLiveData<*>?
                return onHorizontalLabelStateChanged(fieldId)
            }
            3 -> {
                `object` as MutableLiveData<*>?
                return onFlagsChangedForHorizontalImage(fieldId)
            }
            4 -> {
                `object` as MutableLiveData<*>?
                return onVerticalImageStateChanged(fieldId)
            }
            5 -> {
                `object` as MutableLiveData<*>?
                return onVerticalLabelStateChanged(fieldId)
            }
            6 -> {
                `object` as MutableLiveData<*>?
                return onTextColorChanged(fieldId)
            }
        }
        return false
    }

    /**
     * Only variable id 14 is accepted and passed to setViewModel, where a value of another type
     * throws ClassCastException; other ids return false and change nothing.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId) {
            setViewModel(variable as MirrorViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
