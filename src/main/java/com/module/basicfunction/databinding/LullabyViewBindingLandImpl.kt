/*
 * Binds a LullabiesViewModel to a landscape lullaby layout by attaching one reused click listener
 * to the image view. No observable fields are tracked, so onFieldChange always returns false.
 * Setting the view model marks bit 1 and requests a rebind, after which executeBindings clears the
 * flags and updates the listener.
 */
package com.module.basicfunction.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.module.basicfunction.R
import com.module.basicfunction.lullaby.LullabiesViewModel

class LullabyViewBindingLandImpl: LullabyViewBinding {

    var mViewModelClick: LullabyClickListener? = null
    var mDirtyFlags: Long = -1L
    /**
     * 2 is the full-invalidation bit; executeBindings' mask 0x3 covers it together with the
     * view-model bit 1.
     */
    private val _all: Long = 2

    /**
     * Four slots: the root at 0 and the image at 1, with title_tv and lullaby_recycler placed at 2
     * and 3 through VIEW_IDS.
     */
    constructor(view: View, @Nullable component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, VIEW_IDS))

    private constructor (component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view,
            bindings[1] as ImageView?,
            bindings[3] as RecyclerView?
    ){


        // The image view is nullable here, so it is touched only when the layout provides one.
        imageView?.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = _all
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }


    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId) {
            setLullabiesViewModel(variable as LullabiesViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override
    fun setLullabiesViewModel(@Nullable LullabiesViewModel: LullabiesViewModel?) {
        this.mLullabiesViewModel = LullabiesViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }


    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val lullabiesViewModel = mLullabiesViewModel
        val changedFlags = dirtyFlags and 0x3L
        var viewModelClickListener: LullabyClickListener? = null
        // With a null view model the listener stays null, and setOnClickListener(null) removes any
        // earlier listener from the image.
        if (changedFlags != 0L && lullabiesViewModel != null) {
            var lullabyClickListener = mViewModelClick
            if (lullabyClickListener == null) {
                lullabyClickListener = LullabyClickListener()
                mViewModelClick = lullabyClickListener
            }
            lullabyClickListener.viewModel = lullabiesViewModel
            viewModelClickListener = lullabyClickListener
        }

        if (changedFlags != 0L) {
            imageView?.setOnClickListener(viewModelClickListener)
        }
    }

    /**
     * One instance is kept in mViewModelClick; later binds only swap its viewModel.
     */
    class LullabyClickListener(): View.OnClickListener {
        var viewModel: LullabiesViewModel? = null

        override fun onClick(view: View) {
            // The click only requires a bound view model; it triggers no further action
            viewModel!!
        }
    }
    companion object {

        private val VIEW_IDS= SparseIntArray()
        init {
            VIEW_IDS.put(R.id.title_tv, 2)
            VIEW_IDS.put(R.id.lullaby_recycler, 3)
        }
    }
}
