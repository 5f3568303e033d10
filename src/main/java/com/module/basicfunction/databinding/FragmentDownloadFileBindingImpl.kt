/*
 * Binds a download-file fragment layout to a BaseDownloadFileViewModel. Setting the view model, or
 * a change to any registered LiveData, ORs a bit into dirtyFlags; executeBindings later snapshots
 * and clears those bits, reads only the LiveData whose bits are dirty, and writes only the
 * affected view properties. Each LiveData is registered under a local slot 0–7, and a change on
 * slot n becomes bit 1 shl n, while 0x100 marks a new view model and 0x200 a full invalidation.
 * Higher bits carry decisions within one pass, chiefly which further LiveData to read.
 */
package com.module.basicfunction.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.playback2.ImageBindings
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.R
import com.module.basicfunction.viewmodel.BaseDownloadFileViewModel
import sellevia.EventBus
import app.device.state2.PlayerState

/**
 * The primary constructor unpacks the view array built by mapBindings and hands selected entries,
 * cast to their view types, to the superclass; every cast is nullable, so an absent entry passes
 * on as null.
 */
class FragmentDownloadFileBindingImpl private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        os: Array<Any?> ) : FragmentDownloadFileBinding(bindingComponent, root,
        os[1] as RelativeLayout?,
        os[4] as ConstraintLayout?,
        os[11] as TextView?,
        os[9] as ImageView?,
        os[8] as ImageView?,
        os[10] as RecyclerView?,
        os[5] as ConstraintLayout?,
        os[2] as ImageView?,
        os[3] as TextView?
) {
    /**
     * Entry 0 of the view array; its background follows viewModel.expanded.
     */
    @JvmField
    val rootLayout: ConstraintLayout
    /**
     * Pending-change bitmask, written only inside synchronized(this). The -1 start value is
     * replaced by 0x200 when init calls invalidateAll, so the first pass refreshes every view.
     */
    @JvmField
    var dirtyFlags: Long = -1L
    /**
     * Created on the first pass that sees an actViewModel and reused afterwards; later passes only
     * retarget its viewModel field.
     */
    @JvmField
    var toggleListener: ToggleClickListener? = null

    /**
     * Public entry point: mapBindings walks root and fills a 14-slot array, using sViewsWithIds
     * for the views it locates by id, which the primary constructor then unpacks.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this( bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds))

    init {
        // Tags are cleared once mapBindings has consumed them; each non-null assertion throws if
        // the layout lacks that view.
        this.relativeLayout!!.tag = null
        this.contentLayout!!.tag = null
        // Entry 0 is cast to a non-null type, so a missing root view fails here with an exception.
        rootLayout = os[0] as ConstraintLayout
        rootLayout.tag = null
        this.nullIcon!!.tag = null
        this.tipText!!.tag = null
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Bit 0x100 is part of every mask in the first phase of executeBindings, so a new model makes
     * every LiveData be re-read and re-registered against it.
     */
    override fun setViewModel(viewModel: BaseDownloadFileViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        // 15 is the same variable id that setVariable routes here.
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: 0x200 alone satisfies every base mask, so any earlier bits
            // would add nothing.
            this@FragmentDownloadFileBindingImpl.dirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * True while any bit, including a not yet executed invalidation, remains; only executeBindings
     * clears the mask.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this@FragmentDownloadFileBindingImpl.dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only id 15 is accepted; any other id returns false so the caller knows this layout has no
     * such variable. A value of another type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            15 -> {
                setViewModel(variable as BaseDownloadFileViewModel?)
            }
            else -> { variableSet = false }
        }
        return variableSet
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 emptyFlag, 1 expandIcon, 2
     * playerState, 3 expanded, 4 emptyFlag again, 5 playerState.enabled, 6 statusText, 7
     * loadingFlag. A pair is handled only when fieldId is 0; anything else returns false and
     * schedules nothing.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return onChangeViewModelActViewModelIconState(fieldId)
            }
            2 -> {
                // Slot 2 is registered with actViewModel.playerState itself, so this sets bit 4,
                // part of the tip layout's 0x325 mask.
                return onChangeViewModelActViewModelPlayerStateEnabled(fieldId)
            }
            3 -> {
                return onChangeViewModelLazyFlag(fieldId)
            }
            4 -> {
                // Slot 4 holds emptyFlag a second time, registered only while expanded is false;
                // bit 16 belongs to the content layout's 0x318 mask.
                return onChangeViewModelFieldFlag(fieldId)
            }
            5 -> {
                // Slot 5 holds playerState.enabled; bit 32 belongs to the 0x325 mask.
                return onChangeViewModelFieldFlag2(fieldId)
            }
            6 -> {
                return onChangeViewModelStatusText(fieldId)
            }
            7 -> {
                return onChangeViewModelLoadingFlag(fieldId)
            }
        }
        return false
    }

    /**
     * Each single-bit handler follows one pattern: fieldId 0 means the value changed, so the
     * slot's bit is ORed in under the lock and returning true tells the framework to rebind.
     */
    fun onChangeViewModelActViewModelIconState(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelActViewModelPlayerStateEnabled(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelLazyFlag(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelFieldFlag(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 16L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelFieldFlag2(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 32L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelStatusText(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 64L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelLoadingFlag(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 128L
                }
                return true
            }
        }
        return false
    }

    /**
     * Works in phases: computes every needed value from the dirty bits, then applies all view
     * writes at the end, so each view property is written at most once per pass.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for the
        // next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelActViewModelIconState: Int = 0
        var drawableRootLayoutAndroidDrawableIcExpandlayoutBackgroundRootViewContextRootLayoutContextAndroidDrawableIcExpandlayoutBackgroundLeft: Drawable? = null
        var viewModelStatusText: String? = null
        var viewModelFieldFlag : Boolean = false
        var rootLayoutShowFileTipVISIBLERootLayoutShowFileTipGONE: Int = 0
        var viewModelLazyFlag: Boolean = false
        var viewModelEmptyFlag: Boolean = false
        var viewModelActViewModel: BaseActViewModel? = null
        var viewModelActViewModelToggleListener: ToggleClickListener? = null
        var rootLayoutShowFileList: Int = 0
        var rootLayoutViewVISIBLE: Int = 0
        // Read once so every block in this pass works against the same view model.
        val viewModel = viewModel

        // 0x3ff covers the ten base bits; the derived bits tested later are set only inside this
        // block.
        if ((dirtyFlags and 0x3ffL) != 0L) {

            // 0x325 gathers the tip layout's inputs: emptyFlag (1), playerState (4),
            // playerState.enabled (32), a new view model and invalidation.
            if ((dirtyFlags and 0x325L) != 0L) {
                // read viewModel.emptyFlag
                val viewModelEmptyFlagData: LiveData<*>? = if (viewModel != null) viewModel.emptyFlag else null
                // Registering the current LiveData, or null, moves slot 0's observer onto the
                // present view model's emptyFlag.
                updateLiveDataRegistration(0, viewModelEmptyFlagData)
                // safeUnbox turns a null or unset value into false.
                viewModelEmptyFlag = ViewDataBinding.safeUnbox(viewModelEmptyFlagData?.value as Boolean?)
                if ((dirtyFlags and 0x325L) != 0L) {
                    if (viewModelEmptyFlag) {
                        // 0x80000 records emptyFlag true and is what triggers the playerState read
                        // further down.
                        dirtyFlags = dirtyFlags or 0x80000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40000L
                    }
                }
            }

            // 0x318 gathers expanded (8), the second emptyFlag slot (16), a new view model and
            // invalidation; 0x308 drops slot 16 and governs the background.
            if ((dirtyFlags and 0x318L) != 0L) {
                // read viewModel.expanded
                val viewModelLazyFlagData: LiveData<*>? = if (viewModel != null) viewModel.expanded else null
                updateLiveDataRegistration(3, viewModelLazyFlagData)
                viewModelLazyFlag = ViewDataBinding.safeUnbox(viewModelLazyFlagData?.value as Boolean?)
                if ((dirtyFlags and 0x308L) != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelLazyFlag) 0x800L else 0x400L
                }
                if ((dirtyFlags and 0x318L) != 0L) {
                    if (viewModelLazyFlag) {
                        dirtyFlags = dirtyFlags or 0x200000L
                    } else {
                        // 0x100000 marks expanded false, the only case where the content layout
                        // depends on emptyFlag, so slot 4 is read below.
                        dirtyFlags = dirtyFlags or 0x100000L
                    }
                }
                // read viewModel.expanded ? ic_expandlayout_background_left : ic_expandlayout_background
                drawableRootLayoutAndroidDrawableIcExpandlayoutBackgroundRootViewContextRootLayoutContextAndroidDrawableIcExpandlayoutBackgroundLeft =
                        if ((dirtyFlags and 0x308L) != 0L)
                            // Resolved against the root's context only when the background must
                            // change; otherwise the local stays null and is never applied.
                            AppCompatResources.getDrawable(rootLayout.context,
                                    if (viewModelLazyFlag) R.drawable.ic_expandlayout_background_left else R.drawable.ic_expandlayout_background)
                        else null
            }

            if ((dirtyFlags and 0x340L) != 0L) {
                // read viewModel.statusText
                val viewModelStatusTextData: LiveData<*>? = if (viewModel != null) viewModel.statusText else null
                updateLiveDataRegistration(6, viewModelStatusTextData)
                viewModelStatusText = viewModelStatusTextData?.value as String?
            }

            // Example: loadingFlag holding true makes tipText VISIBLE; false or null makes it
            // GONE.
            if ((dirtyFlags and 0x380L) != 0L) {
                // read viewModel.loadingFlag
                val viewModelLoadingFlagData: LiveData<*>? = if (viewModel != null) viewModel.loadingFlag else null
                updateLiveDataRegistration(7, viewModelLoadingFlagData)
                val viewModelLoadingFlag = ViewDataBinding.safeUnbox(viewModelLoadingFlagData?.value as Boolean?)
                if ((dirtyFlags and 0x380L) != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelLoadingFlag) 0x8000L else 0x4000L
                }
                // read viewModel.loadingFlag ? View.VISIBLE : View.GONE
                rootLayoutViewVISIBLE = if (viewModelLoadingFlag) View.VISIBLE else View.GONE
            }

            // actViewModel is read here for expandIcon and reused by the listener setup; a null
            // expandIcon value unboxes to 0.
            if ((dirtyFlags and 0x302L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.actViewModel
                    viewModelActViewModel = viewModel.actViewModel
                }
                // read viewModel.actViewModel.expandIcon
                val viewModelActViewModelIconStateData: LiveData<*>? =
                        if (viewModelActViewModel != null) viewModelActViewModel.expandIcon else null
                updateLiveDataRegistration(1, viewModelActViewModelIconStateData)
                viewModelActViewModelIconState = ViewDataBinding.safeUnbox(viewModelActViewModelIconStateData?.value as Int?)

                // The listener is rebuilt only for a new view model or invalidation; with a null
                // actViewModel the local stays null and the icon's click listener is cleared at
                // the end.
                if ((dirtyFlags and 0x300L) != 0L && viewModelActViewModel != null) {
                    var listener = toggleListener
                    if (listener == null) {
                        listener = ToggleClickListener()
                        toggleListener = listener
                    }
                    // The lateinit field is assigned before the listener can be attached, so it is
                    // set whenever the icon holds this listener.
                    listener.viewModel = viewModelActViewModel
                    viewModelActViewModelToggleListener = listener
                }
            }
        }

        // Reached only when expanded is false in this pass. Example: expanded false and emptyFlag
        // true make viewModelFieldFlag true and the content layout GONE.
        if ((dirtyFlags and 0x100000L) != 0L) {
            // read viewModel.emptyFlag
            val viewModelEmptyFlagData: LiveData<*>? = if (viewModel != null) viewModel.emptyFlag else null
            // Registering emptyFlag in slot 4 too means its changes also dirty the content
            // layout's 0x318 group, not only the tip group.
            updateLiveDataRegistration(4, viewModelEmptyFlagData)
            viewModelFieldFlag = ViewDataBinding.safeUnbox(viewModelEmptyFlagData?.value as Boolean?)
        }

        var contentLayoutHidden: Boolean
        var relativeLayoutShown: Boolean
        // playerState matters only when emptyFlag is true, so it and its enabled LiveData are read
        // and registered only then.
        if ((dirtyFlags and 0x80000L) != 0L) {
            if (viewModel != null) {
                // read viewModel.actViewModel
                viewModelActViewModel = viewModel.actViewModel
            }
            // read viewModel.actViewModel.playerState
            val playerStateData: LiveData<*>? = if (viewModelActViewModel != null) viewModelActViewModel.playerState else null
            updateLiveDataRegistration(2, playerStateData)
            val playerState = playerStateData?.value as PlayerState?

            // read viewModel.actViewModel.playerState.enabled
            val playerStateEnabledData: LiveData<*>? = playerState?.enabled
            // Slot 5 follows the enabled LiveData of the current PlayerState value; with no
            // PlayerState the registration is cleared and enabled counts as false.
            updateLiveDataRegistration(5, playerStateEnabledData)
            val playerStateEnabled = ViewDataBinding.safeUnbox(playerStateEnabledData?.value as Boolean?)
            contentLayoutHidden = true
            // Example: enabled false or null makes relativeLayoutShown true, because safeUnbox
            // yields false for null.
            relativeLayoutShown = !playerStateEnabled
        } else {
            // Defaults for a pass without the playerState read; each is refined below only when
            // its group is dirty.
            contentLayoutHidden = true
            relativeLayoutShown = false
        }

        if ((dirtyFlags and 0x325L) != 0L) {
            // the tip layout is shown only while the list is empty and the player is disabled
            if (!viewModelEmptyFlag) {
                relativeLayoutShown = false
            }
            if ((dirtyFlags and 0x325L) != 0L) {
                dirtyFlags = dirtyFlags or if (relativeLayoutShown) 0x20000L else 0x10000L
            }
            // Example: emptyFlag true with enabled false gives VISIBLE; emptyFlag false gives GONE
            // whatever the player state.
            rootLayoutShowFileTipVISIBLERootLayoutShowFileTipGONE = if (relativeLayoutShown) View.VISIBLE else View.GONE
        }

        if ((dirtyFlags and 0x318L) != 0L) {
            // the content layout is hidden when lazyFlag is set, otherwise when emptyFlag is set
            if (!viewModelLazyFlag) {
                contentLayoutHidden = viewModelFieldFlag
            }
            if ((dirtyFlags and 0x318L) != 0L) {
                dirtyFlags = dirtyFlags or if (contentLayoutHidden) 0x2000L else 0x1000L
            }
            // Example: expanded true gives GONE without emptyFlag ever being read.
            rootLayoutShowFileList = if (contentLayoutHidden) View.GONE else View.VISIBLE
        }

        // batch finished
        if ((dirtyFlags and 0x325L) != 0L) {
            // Each write is guarded by the mask that computed its value, so a view whose inputs
            // did not change is left untouched and a default local is never applied.
            this.relativeLayout!!.visibility = rootLayoutShowFileTipVISIBLERootLayoutShowFileTipGONE
        }
        if ((dirtyFlags and 0x318L) != 0L) {
            this.contentLayout!!.visibility = rootLayoutShowFileList
        }
        if ((dirtyFlags and 0x308L) != 0L) {
            ViewBindingAdapter.setBackground(rootLayout, drawableRootLayoutAndroidDrawableIcExpandlayoutBackgroundRootViewContextRootLayoutContextAndroidDrawableIcExpandlayoutBackgroundLeft)
        }
        if ((dirtyFlags and 0x300L) != 0L) {
            // Set only for a new view model or invalidation; an expandIcon change alone leaves the
            // listener as it is.
            this.nullIcon!!.setOnClickListener(viewModelActViewModelToggleListener)
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            // The icon image, unlike the listener, is also refreshed on an expandIcon change (bit
            // 2).
            ImageBindings.setImageSrc(this.nullIcon, viewModelActViewModelIconState)
        }
        if ((dirtyFlags and 0x340L) != 0L) {
            // tipText takes its text from statusText and its visibility from loadingFlag, each
            // refreshed only by its own bit.
            TextViewBindingAdapter.setText(this.tipText, viewModelStatusText)
        }
        if ((dirtyFlags and 0x380L) != 0L) {
            this.tipText!!.visibility = rootLayoutViewVISIBLE
        }
    }

    /**
     * One instance is shared across passes through toggleListener; each click posts the toggle
     * event whatever view was clicked.
     */
    class ToggleClickListener : View.OnClickListener {
        lateinit var viewModel: BaseActViewModel

        /**
         * The post does not depend on the clicked view or on viewModel. Every click posts the same
         * Unit value.
         */
        override fun onClick(view: View) {
            // posts a toggle request on the playback event channel
            EventBus.get("PlaybackEvent", "toggleEvent", Unit::class.java).post(Unit)
        }
    }

    public companion object {

        /**
         * Maps layout ids to slots 5–13 of the 14-entry array from mapBindings; of these, slots 5
         * and 8 to 11 are the ones the constructor passes to the superclass.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            // Filled once during class initialization, before any constructor can pass it to
            // mapBindings.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.total_videos_lyt, 5)
            sViewsWithIds!!.put(R.id.tv_download_file_text, 6)
            sViewsWithIds!!.put(R.id.tv_download_file_tip, 7)
            sViewsWithIds!!.put(R.id.iv_download_file_details, 8)
            sViewsWithIds!!.put(R.id.iv_cancle, 9)
            sViewsWithIds!!.put(R.id.rv_download_file_list, 10)
            sViewsWithIds!!.put(R.id.download_tv, 11)
            sViewsWithIds!!.put(R.id.shapshot_tv, 12)
            sViewsWithIds!!.put(R.id.record_tv, 13)
        }
    }
}
