/*
 * Binds a landscape video toolbar, a LinearLayout holding twelve ImageViews, to LiveData exposed
 * by a BasePreviewViewModel using Android data binding. Each observed LiveData has a local field
 * id from 0 to 30 and a matching dirty bit 1 shl id; bit 31 marks a new view model and bit 32 a
 * full refresh. onFieldChange and setViewModel set bits under a lock and request a rebind.
 * executeBindings later takes and clears the bits, re-reads and re-registers only the affected
 * sources, and writes only the affected view properties. Taps go through nested listener classes
 * that are created once, pointed at the current model on each rebind, and forward to it.
 */
package com.module.basicfunction.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.playback2.ImageBindings
import clicks.IndexClickListener
import com.module.basicfunction.BasePreviewViewModel
import app.event.ValueHolder

/**
 * 视频页横屏工具栏
 */
class LiveIncludeVideoLandToolBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    mapped: Array<Any?>
) : LiveIncludeVideoLandToolBinding(
    bindingComponent, view,
    mapped[6] as ImageView, mapped[10] as ImageView,
    mapped[11] as ImageView, mapped[5] as ImageView, mapped[3] as ImageView,
    mapped[12] as ImageView, mapped[8] as ImageView, mapped[1] as ImageView,
    mapped[7] as ImageView, mapped[4] as ImageView, mapped[9] as ImageView,
    mapped[2] as ImageView
), IndexClickListener.IndexCallback {
    /**
     * Cached click listeners, so a rebind reuses the same instances and only swaps their
     * viewModel. Each stays null until executeBindings first runs with a non-null model and bit 31
     * or 32 dirty.
     */
    var captureClickListener: CaptureClickListener? = null
    var recordLiveClickListener: RecordLiveClickListener? = null
    var toggleClickListener: ToggleClickListener? = null
    var snapClickListener: SnapClickListener? = null
    var retryClickListener: RetryClickListener? = null
    var soundIconClickListener: SoundIconClickListener? = null
    var recordClickListener: RecordClickListener? = null
    var menuClickListener: MenuClickListener? = null
    var switchStreamClickListener: SwitchStreamClickListener? = null
    var privacyClickListener: PrivacyClickListener? = null
    var captureViewClickListener: CaptureViewClickListener? = null
    /**
     * Bits 0 to 30 follow the LiveData local field ids, bit 31 is a view-model change and bit 32 a
     * full refresh. Higher bits are only ever set on the local copy inside executeBindings. The -1
     * start value makes hasPendingBindings report true until init replaces it through
     * invalidateAll. Every read and write of this field happens inside synchronized(this).
     */
    var mDirtyFlags: Long = -1L
    /**
     * Slot 0 of the mapped views. Its visibility follows the model's flag LiveData, so it can hide
     * the whole bar whatever state the icons are in.
     */
    val rootLayout: LinearLayout
    /**
     * Built in init with this binding as its IndexCallback and the value 1. It is attached to
     * loadingIcon only on a full refresh (bit 32), not when the view model changes.
     */
    val callback: IndexClickListener?

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 13, null, null)
    )

    /**
     * Runs after the superclass call, so the inherited icon properties are already assigned. The
     * layout tags used for view mapping are cleared on every bound view before setRootTag links
     * this binding to its root view.
     */
    init {
        recordIcon.tag = null
        retryIcon.tag = null
        captureViewIcon.tag = null
        captureIcon.tag = null
        privacyIcon.tag = null
        recordLiveIcon.tag = null
        menuIcon.tag = null
        soundIcon.tag = null
        snapIcon.tag = null
        loadingIcon.tag = null
        toggleIcon.tag = null
        switchStreamIcon.tag = null
        // mapped is the 13-slot array from mapBindings. Slot 0 is the root LinearLayout, and slots
        // 1 to 12 are the icons passed to the superclass constructor.
        rootLayout = mapped[0] as LinearLayout
        rootLayout.tag = null
        setRootTag(view)
        // listeners
        callback = IndexClickListener(this, 1)
        // Must stay last: it sets the full-refresh bit and schedules the first executeBindings,
        // which needs rootLayout and callback already assigned.
        invalidateAll()
    }

    /**
     * True while any dirty bit is set, including the -1 value that is present before init
     * finishes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Replaces the flags with bit 32 alone instead of ORing it in. Every mask tested against the
     * stored bits includes bit 32, so the next executeBindings re-reads every ungated source,
     * rebinds every view and reattaches the loading callback.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100000000L
        }
        requestRebind()
    }

    /**
     * Receives changes from sources registered with updateLiveDataRegistration, where localFieldId
     * says which source changed. Ids 0 to 30 each set their own bit 1 shl id, and an unknown id
     * returns false without marking anything. The object itself is never read; a source that is
     * not a MutableLiveData makes the cast throw ClassCastException.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Id 0 is hdIconLive, which sets switchStreamIcon's image. It is handled inline but
            // keeps the same rule as the onChange methods: only fieldId 0 sets bit 0 and returns
            // true.
            0 -> {
                `object` as MutableLiveData<*>?
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            // Example: a change on id 10 (speakerLive) goes to onChangeRecordLiveSelected, which
            // ORs in 0x400. The next bind then re-reads only that source and updates only
            // recordLiveIcon's selected state, through mask 0x180000400.
            1 -> { `object` as MutableLiveData<*>?; return onChangeMenuIcon(fieldId) }
            2 -> { `object` as MutableLiveData<*>?; return onChangeSwitchStreamSelected(fieldId) }
            3 -> { `object` as MutableLiveData<*>?; return onChangeMenuSelected(fieldId) }
            4 -> { `object` as MutableLiveData<*>?; return onChangeSnapVisible(fieldId) }
            5 -> { `object` as MutableLiveData<*>?; return onChangeSoundIcon(fieldId) }
            6 -> { `object` as MutableLiveData<*>?; return onChangeMenuVisible(fieldId) }
            7 -> { `object` as MutableLiveData<*>?; return onChangeToolbarVisible(fieldId) }
            8 -> { `object` as MutableLiveData<*>?; return onChangeCaptureIcon(fieldId) }
            9 -> { `object` as MutableLiveData<*>?; return onChangeLoadingVisible(fieldId) }
            10 -> { `object` as MutableLiveData<*>?; return onChangeRecordLiveSelected(fieldId) }
            11 -> { `object` as MutableLiveData<*>?; return onChangeRetryIcon(fieldId) }
            12 -> { `object` as MutableLiveData<*>?; return onChangePrivacyVisible(fieldId) }
            13 -> { `object` as MutableLiveData<*>?; return onChangeRetrySelected(fieldId) }
            14 -> { `object` as MutableLiveData<*>?; return onChangeSwitchStreamVisible(fieldId) }
            15 -> { `object` as MutableLiveData<*>?; return onChangeToggleVisible(fieldId) }
            16 -> { `object` as MutableLiveData<*>?; return onChangeSwitchStreamEnabled(fieldId) }
            17 -> { `object` as MutableLiveData<*>?; return onChangeRecordLiveVisible(fieldId) }
            18 -> { `object` as MutableLiveData<*>?; return onChangeBabyModeEnabled(fieldId) }
            19 -> { `object` as MutableLiveData<*>?; return onChangeRecordLiveIcon(fieldId) }
            20 -> { `object` as MutableLiveData<*>?; return onChangeLoadingIcon(fieldId) }
            21 -> { `object` as MutableLiveData<*>?; return onChangeCaptureViewIcon(fieldId) }
            22 -> { `object` as MutableLiveData<*>?; return onChangeRecordIcon(fieldId) }
            23 -> { `object` as MutableLiveData<*>?; return onChangeSoundSelected(fieldId) }
            24 -> { `object` as MutableLiveData<*>?; return onChangeRecordSelected(fieldId) }
            25 -> { `object` as MutableLiveData<*>?; return onChangeSnapSelected(fieldId) }
            26 -> { `object` as MutableLiveData<*>?; return onChangeToggleIcon(fieldId) }
            27 -> { `object` as MutableLiveData<*>?; return onChangeRetryVisible(fieldId) }
            28 -> { `object` as MutableLiveData<*>?; return onChangeSnapIcon(fieldId) }
            29 -> { `object` as MutableLiveData<*>?; return onChangePrivacyIcon(fieldId) }
            30 -> { `object` as MutableLiveData<*>?; return onChangeCaptureViewVisible(fieldId) }
        }
        // A false result means nothing was marked dirty for this change.
        return false
    }

    /**
     * Every onChange method follows one pattern. Only fieldId 0 counts: it ORs that source's bit
     * under the lock and returns true, while any other fieldId leaves the flags untouched and
     * returns false. Here 0x2 is moreIconLive (id 1), which sets menuIcon's image.
     */
    fun onChangeMenuIcon(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * 0x4 is mainStreamLive (id 2), which sets switchStreamIcon's selected state.
     */
    fun onChangeSwitchStreamSelected(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * 0x8 is moreSelectedLive (id 3), which sets menuIcon's selected state.
     */
    fun onChangeMenuSelected(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    /**
     * 0x10 is snapVisible() (id 4), which sets snapIcon's visibility.
     */
    fun onChangeSnapVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * 0x20 is soundIconLive (id 5), which sets soundIcon's image.
     */
    fun onChangeSoundIcon(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * 0x40 is menuVisibleLazy's LiveData (id 6), which sets menuIcon's visibility.
     */
    fun onChangeMenuVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    /**
     * 0x80 is the model's flag (id 7), which sets rootLayout's visibility and so the whole
     * toolbar's.
     */
    fun onChangeToolbarVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    /**
     * 0x100 is captureIconLive (id 8), which sets captureIcon's image.
     */
    fun onChangeCaptureIcon(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    /**
     * 0x200 is bufferingLive (id 9), which shows loadingIcon while it is true.
     */
    fun onChangeLoadingVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
                return true
            }
        }
        return false
    }

    /**
     * 0x400 is speakerLive (id 10), which sets recordLiveIcon's selected state.
     */
    fun onChangeRecordLiveSelected(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
                return true
            }
        }
        return false
    }

    /**
     * 0x800 is retryIcon() (id 11), which sets retryIcon's image.
     */
    fun onChangeRetryIcon(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
                return true
            }
        }
        return false
    }

    /**
     * 0x1000 is privacyVisible() (id 12), which sets privacyIcon's visibility.
     */
    fun onChangePrivacyVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
                return true
            }
        }
        return false
    }

    /**
     * 0x2000 is retrySelected() (id 13), which sets retryIcon's selected state.
     */
    fun onChangeRetrySelected(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
                return true
            }
        }
        return false
    }

    /**
     * 0x4000 is switchStreamVisible() (id 14). It affects switchStreamIcon only together with
     * hdEnabledLive, because both share mask 0x180014000.
     */
    fun onChangeSwitchStreamVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
                return true
            }
        }
        return false
    }

    /**
     * 0x8000 is toggleVisibleLazy's LiveData (id 15), which sets toggleIcon's visibility.
     */
    fun onChangeToggleVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
                return true
            }
        }
        return false
    }

    /**
     * 0x10000 is hdEnabledLive (id 16), the gate that decides whether switchStreamVisible() is
     * read at all.
     */
    fun onChangeSwitchStreamEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
                return true
            }
        }
        return false
    }

    /**
     * 0x20000 is recordLiveVisibleLazy's LiveData (id 17). It sets recordLiveIcon's visibility and
     * also gates retryIcon's visibility.
     */
    fun onChangeRecordLiveVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
                return true
            }
        }
        return false
    }

    /**
     * 0x40000 is babyModeEnabled() (id 18), which sets toggleIcon's selected state.
     */
    fun onChangeBabyModeEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000L
                return true
            }
        }
        return false
    }

    /**
     * 0x80000 is speakIconLive (id 19), which sets recordLiveIcon's image.
     */
    fun onChangeRecordLiveIcon(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000L
                return true
            }
        }
        return false
    }

    /**
     * 0x100000 is loadingIcon() (id 20), which sets loadingIcon's image.
     */
    fun onChangeLoadingIcon(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100000L
                return true
            }
        }
        return false
    }

    /**
     * 0x200000 is expandIconLive (id 21), which sets captureViewIcon's image and its content
     * description.
     */
    fun onChangeCaptureViewIcon(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200000L
                return true
            }
        }
        return false
    }

    /**
     * 0x400000 is recordIconLive (id 22), which sets recordIcon's image.
     */
    fun onChangeRecordIcon(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400000L
                return true
            }
        }
        return false
    }

    /**
     * 0x800000 is soundSelectedLive (id 23), which sets soundIcon's selected state.
     */
    fun onChangeSoundSelected(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800000L
                return true
            }
        }
        return false
    }

    /**
     * 0x1000000 is recordingStateLive (id 24), which sets recordIcon's selected state.
     */
    fun onChangeRecordSelected(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000000L
                return true
            }
        }
        return false
    }

    /**
     * 0x2000000 is snapSelected() (id 25), which sets snapIcon's selected state.
     */
    fun onChangeSnapSelected(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000000L
                return true
            }
        }
        return false
    }

    /**
     * 0x4000000 is spotlightIconLive (id 26), which sets toggleIcon's image and its content
     * description.
     */
    fun onChangeToggleIcon(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000000L
                return true
            }
        }
        return false
    }

    /**
     * 0x8000000 is retryVisibleLazy's LiveData (id 27). It is read only while the record-live
     * button is hidden.
     */
    fun onChangeRetryVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000000L
                return true
            }
        }
        return false
    }

    /**
     * 0x10000000 is snapIcon() (id 28), which sets snapIcon's image.
     */
    fun onChangeSnapIcon(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000000L
                return true
            }
        }
        return false
    }

    /**
     * 0x20000000 is coverIconLive (id 29), which sets privacyIcon's image.
     */
    fun onChangePrivacyIcon(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000000L
                return true
            }
        }
        return false
    }

    /**
     * 0x40000000 is captureViewVisible() (id 30), which sets captureViewIcon's visibility.
     */
    fun onChangeCaptureViewVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000000L
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 14 is accepted, and it is treated as the view model. Any other id returns
     * false so the caller knows this binding has no such variable. A non-null value that is not a
     * BasePreviewViewModel makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId) {
            setViewModel(variable as BasePreviewViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 31, which every source mask includes, so the next bind re-reads the sources against
     * the new model and repoints every cached listener. With null, safeUnbox turns each missing
     * value into 0 or false. Icon resources then become 0, every visibility-bound view including
     * the toolbar becomes GONE, and the eleven model listeners are removed. The loading callback
     * is kept.
     */
    override fun setViewModel(viewModel: BasePreviewViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80000000L }
        // Tells observers of this binding that variable 14 changed, before the rebind is
        // requested.
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * IndexCallback hook. With a view model present it calls resetLoadingState; with none it does
     * nothing. The position argument is not used.
     */
    override fun onItemSelected(position: Int) {
        //此时监听的是 view 上发生的点击事件
        if (mViewModel != null) {
            mViewModel.resetLoadingState()
        }
    }

    /**
     * Copies the dirty bits and clears the shared field in one locked step, so a change arriving
     * mid-bind sets fresh bits for the next pass instead of being lost. The first stage computes a
     * value for each dirty source and registers that source again, so its later changes reach
     * onFieldChange. The second stage applies only the view properties whose masks match. A mask
     * such as 0x180000100 combines one source bit with bits 31 and 32, so a new model or a full
     * refresh touches everything.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Read once for the whole pass. Every access below tolerates null and yields null data.
        val model: BasePreviewViewModel? = mViewModel
        // These defaults are used when a source is not read in this pass: 0 for resources and for
        // visibility (0 equals View.VISIBLE), and false for flags.
        var recordLiveHidden = false
        var menuIconRes = 0
        var switchStreamSelected = false
        var menuSelected = false
        var captureListener: CaptureClickListener? = null
        var snapListener: SnapClickListener? = null
        var loadingVisibility = 0
        var recordLiveListener: RecordLiveClickListener? = null
        var privacyListener: PrivacyClickListener? = null
        var snapVisibility = 0
        var recordListener: RecordClickListener? = null
        var soundIconRes = 0
        var switchStreamIconRes = 0
        var toolbarVisibility = 0
        var recordLiveSelected = false
        var retryIconRes = 0
        var captureIconRes = 0
        var privacyVisibility = 0
        var retrySelected = false
        var toggleVisibility = 0
        var babyModeEnabled = false
        var recordLiveIconRes = 0
        var loadingIconRes = 0
        var captureViewIconRes = 0
        var soundSelected = false
        var recordSelected = false
        var snapSelected = false
        var toggleIconRes = 0
        var snapIconRes = 0
        var recordLiveVisibility = 0
        var soundIconListener: SoundIconClickListener? = null
        var retryListener: RetryClickListener? = null
        var captureViewListener: CaptureViewClickListener? = null
        var captureViewVisibility = 0
        var menuListener: MenuClickListener? = null
        var switchStreamEnabled = false
        var menuVisibility = 0
        var recordIconRes = 0
        var privacyIconRes = 0
        var toggleListener: ToggleClickListener? = null
        var switchStreamListener: SwitchStreamClickListener? = null
        // 0x1ffffffff covers bits 0 to 32, meaning every source bit plus the model and refresh
        // bits.
        if ((dirtyFlags and 0x1ffffffffL) != 0L) {
            if ((dirtyFlags and 0x180000001L) != 0L) {
                // hdIconLive (id 0). A missing model or a null value becomes 0 through safeUnbox.
                val data = if (model != null) model.hdIconLive else null
                updateLiveDataRegistration(0, data)
                switchStreamIconRes = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x180000002L) != 0L) {
                val data = if (model != null) model.moreIconLive else null
                updateLiveDataRegistration(1, data)
                menuIconRes = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x180000004L) != 0L) {
                val data = if (model != null) model.mainStreamLive else null
                updateLiveDataRegistration(2, data)
                switchStreamSelected = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x180000008L) != 0L) {
                val data = if (model != null) model.moreSelectedLive else null
                updateLiveDataRegistration(3, data)
                menuSelected = ViewDataBinding.safeUnbox(data?.value)
            }
            // Listeners depend only on which model is current, so they are refreshed only on bit
            // 31 or 32 and only for a non-null model. With a null model these locals stay null,
            // and the icons lose their listeners below. Each listener is created on first need,
            // cached in its field, and given the current model every time, so no listener keeps an
            // older model.
            if ((dirtyFlags and 0x180000000L) != 0L && model != null) {
                captureListener = captureClickListener
                if (captureListener == null) {
                    captureListener = CaptureClickListener()
                    captureClickListener = captureListener
                }
                captureListener.viewModel = model
                recordLiveListener = recordLiveClickListener
                if (recordLiveListener == null) {
                    recordLiveListener = RecordLiveClickListener()
                    recordLiveClickListener = recordLiveListener
                }
                recordLiveListener.viewModel = model
                toggleListener = toggleClickListener
                if (toggleListener == null) {
                    toggleListener = ToggleClickListener()
                    toggleClickListener = toggleListener
                }
                toggleListener.viewModel = model
                snapListener = snapClickListener
                if (snapListener == null) {
                    snapListener = SnapClickListener()
                    snapClickListener = snapListener
                }
                snapListener.viewModel = model
                retryListener = retryClickListener
                if (retryListener == null) {
                    retryListener = RetryClickListener()
                    retryClickListener = retryListener
                }
                retryListener.viewModel = model
                soundIconListener = soundIconClickListener
                if (soundIconListener == null) {
                    soundIconListener = SoundIconClickListener()
                    soundIconClickListener = soundIconListener
                }
                soundIconListener.viewModel = model
                recordListener = recordClickListener
                if (recordListener == null) {
                    recordListener = RecordClickListener()
                    recordClickListener = recordListener
                }
                recordListener.viewModel = model
                menuListener = menuClickListener
                if (menuListener == null) {
                    menuListener = MenuClickListener()
                    menuClickListener = menuListener
                }
                menuListener.viewModel = model
                switchStreamListener = switchStreamClickListener
                if (switchStreamListener == null) {
                    switchStreamListener = SwitchStreamClickListener()
                    switchStreamClickListener = switchStreamListener
                }
                switchStreamListener.viewModel = model
                privacyListener = privacyClickListener
                if (privacyListener == null) {
                    privacyListener = PrivacyClickListener()
                    privacyClickListener = privacyListener
                }
                privacyListener.viewModel = model
                captureViewListener = captureViewClickListener
                if (captureViewListener == null) {
                    captureViewListener = CaptureViewClickListener()
                    captureViewClickListener = captureViewListener
                }
                captureViewListener.viewModel = model
            }
            val snapVisibleFlags = dirtyFlags and 0x180000010L
            // snapVisible() (id 4). False or null gives GONE rather than INVISIBLE, so the hidden
            // icon frees its space in the bar.
            if (snapVisibleFlags != 0L) {
                val data = if (model != null) model.snapVisible() else null
                updateLiveDataRegistration(4, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (snapVisibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 18014398509481984L else 9007199254740992L)
                }
                snapVisibility = if (!visible) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x180000020L) != 0L) {
                val data = if (model != null) model.soundIconLive else null
                updateLiveDataRegistration(5, data)
                soundIconRes = ViewDataBinding.safeUnbox(data?.value)
            }
            val menuVisibleFlags = dirtyFlags and 0x180000040L
            if (menuVisibleFlags != 0L) {
                val data = if (model != null) model.menuVisibleLazy.value else null
                updateLiveDataRegistration(6, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (menuVisibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 274877906944L else 137438953472L)
                }
                menuVisibility = if (!visible) View.GONE else View.VISIBLE
            }
            val toolbarVisibleFlags = dirtyFlags and 0x180000080L
            if (toolbarVisibleFlags != 0L) {
                // The model's flag (id 7) is applied to rootLayout, so false hides the whole
                // toolbar whatever the individual icons say.
                val data = if (model != null) model.flag else null
                updateLiveDataRegistration(7, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (toolbarVisibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 17592186044416L else 8796093022208L)
                }
                toolbarVisibility = if (!visible) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x180000100L) != 0L) {
                val data = if (model != null) model.captureIconLive else null
                updateLiveDataRegistration(8, data)
                captureIconRes = ViewDataBinding.safeUnbox(data?.value)
            }
            val loadingVisibleFlags = dirtyFlags and 0x180000200L
            if (loadingVisibleFlags != 0L) {
                // bufferingLive (id 9) is inverted: true shows loadingIcon. Example: a null value
                // unboxes to false, so hidden is true and the icon is GONE.
                val data = if (model != null) model.bufferingLive else null
                updateLiveDataRegistration(9, data)
                val hidden = !ViewDataBinding.safeUnbox(data?.value)
                if (loadingVisibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (hidden) 4503599627370496L else 2251799813685248L)
                }
                loadingVisibility = if (hidden) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x180000400L) != 0L) {
                val data = if (model != null) model.speakerLive else null
                updateLiveDataRegistration(10, data)
                recordLiveSelected = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x180000800L) != 0L) {
                val data = if (model != null) model.retryIcon() else null
                updateLiveDataRegistration(11, data)
                retryIconRes = ViewDataBinding.safeUnbox(data?.value)
            }
            val privacyVisibleFlags = dirtyFlags and 0x180001000L
            if (privacyVisibleFlags != 0L) {
                val data = if (model != null) model.privacyVisible() else null
                updateLiveDataRegistration(12, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (privacyVisibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 17179869184L else 8589934592L)
                }
                privacyVisibility = if (!visible) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x180002000L) != 0L) {
                val data = if (model != null) model.retrySelected() else null
                updateLiveDataRegistration(13, data)
                retrySelected = ViewDataBinding.safeUnbox(data?.value)
            }
            val toggleVisibleFlags = dirtyFlags and 0x180008000L
            if (toggleVisibleFlags != 0L) {
                val data = if (model != null) model.toggleVisibleLazy.value else null
                updateLiveDataRegistration(15, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (toggleVisibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 72057594037927936L else 36028797018963968L)
                }
                toggleVisibility = if (!visible) View.GONE else View.VISIBLE
            }
            val switchStreamEnabledFlags = dirtyFlags and 0x180014000L
            if (switchStreamEnabledFlags != 0L) {
                // hdEnabledLive (id 16). When it is true, local bit 42 (0x40000000000) is set, and
                // that is the only way switchStreamVisible() is read and registered below. When it
                // is false, bit 41 is set and that source is skipped this pass. The mask also
                // holds bit 14, so a change to switchStreamVisible alone still re-reads this gate
                // first.
                val data = if (model != null) model.hdEnabledLive else null
                updateLiveDataRegistration(16, data)
                switchStreamEnabled = ViewDataBinding.safeUnbox(data?.value)
                if (switchStreamEnabledFlags != 0L) {
                    if (switchStreamEnabled) {
                        dirtyFlags = dirtyFlags or 0x40000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20000000000L
                    }
                }
            }
            // Mask 0x188020000 holds bits 17, 27, 31 and 32. Retry visibility depends on this
            // value, so it is re-read when either the record-live source or the retry source
            // changes.
            if ((dirtyFlags and 0x188020000L) != 0L) {
                val data = if (model != null) model.recordLiveVisibleLazy.value else null
                updateLiveDataRegistration(17, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if ((dirtyFlags and 0x180020000L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 1099511627776L else 549755813888L)
                }
                // GONE only when bit 17, 31 or 32 is dirty and the value is false. On a pass
                // started by bit 27 alone, VISIBLE is computed here but never applied, because the
                // setter below checks 0x180020000.
                recordLiveVisibility = if ((dirtyFlags and 0x180020000L) != 0L && !visible) View.GONE else View.VISIBLE
                recordLiveHidden = !visible
                if ((dirtyFlags and 0x188020000L) != 0L) {
                    // Hidden sets local bit 46 (0x400000000000), the only trigger for reading
                    // retryVisibleLazy below. Visible sets bit 45 instead.
                    if (recordLiveHidden) {
                        dirtyFlags = dirtyFlags or 0x400000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200000000000L
                    }
                }
            }
            if ((dirtyFlags and 0x180040000L) != 0L) {
                val data = if (model != null) model.babyModeEnabled() else null
                updateLiveDataRegistration(18, data)
                babyModeEnabled = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x180080000L) != 0L) {
                val data = if (model != null) model.speakIconLive else null
                updateLiveDataRegistration(19, data)
                recordLiveIconRes = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x180100000L) != 0L) {
                val data = if (model != null) model.loadingIcon() else null
                updateLiveDataRegistration(20, data)
                loadingIconRes = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x180200000L) != 0L) {
                val data = if (model != null) model.expandIconLive else null
                updateLiveDataRegistration(21, data)
                captureViewIconRes = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x180400000L) != 0L) {
                val data = if (model != null) model.recordIconLive else null
                updateLiveDataRegistration(22, data)
                recordIconRes = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x180800000L) != 0L) {
                val data = if (model != null) model.soundSelectedLive else null
                updateLiveDataRegistration(23, data)
                soundSelected = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x181000000L) != 0L) {
                val data = if (model != null) model.recordingStateLive else null
                updateLiveDataRegistration(24, data)
                recordSelected = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x182000000L) != 0L) {
                val data = if (model != null) model.snapSelected() else null
                updateLiveDataRegistration(25, data)
                snapSelected = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x184000000L) != 0L) {
                val data = if (model != null) model.spotlightIconLive else null
                updateLiveDataRegistration(26, data)
                toggleIconRes = ViewDataBinding.safeUnbox(data?.value)
            }
            // Id 27 is skipped between 26 and 28 because it is read later, only under bit 46.
            if ((dirtyFlags and 0x190000000L) != 0L) {
                val data = if (model != null) model.snapIcon() else null
                updateLiveDataRegistration(28, data)
                snapIconRes = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x1a0000000L) != 0L) {
                val data = if (model != null) model.coverIconLive else null
                updateLiveDataRegistration(29, data)
                privacyIconRes = ViewDataBinding.safeUnbox(data?.value)
            }
            // Mask 0x1c0000000 holds bits 30, 31 and 32.
            val captureViewVisibleFlags = dirtyFlags and 0x1c0000000L
            if (captureViewVisibleFlags != 0L) {
                val data = if (model != null) model.captureViewVisible() else null
                updateLiveDataRegistration(30, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (captureViewVisibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 281474976710656L else 140737488355328L)
                }
                captureViewVisibility = if (!visible) View.GONE else View.VISIBLE
            }
        }
        var switchStreamVisible = false
        // Second stage, for gated sources: switchStreamVisible() (id 14) is read only when bit 42
        // shows the switch is enabled.
        if ((dirtyFlags and 0x40000000000L) != 0L) {
            val data = if (model != null) model.switchStreamVisible() else null
            updateLiveDataRegistration(14, data)
            switchStreamVisible = ViewDataBinding.safeUnbox(data?.value)
        }
        var retryVisible = false
        // retryVisibleLazy (id 27) is read only when bit 46 shows the record-live button is
        // hidden.
        if ((dirtyFlags and 0x400000000000L) != 0L) {
            val data = if (model != null) model.retryVisibleLazy.value else null
            updateLiveDataRegistration(27, data)
            retryVisible = ViewDataBinding.safeUnbox(data?.value)
        }
        // 切流按钮仅在两个条件都成立时显示
        val switchStreamFlags = dirtyFlags and 0x180014000L
        var switchStreamVisibility = 0
        if (switchStreamFlags != 0L) {
            // Example: enabled true and visible false gives GONE. Enabled false forces false even
            // though switchStreamVisible() was never read. Only true and true gives VISIBLE.
            if (!switchStreamEnabled) {
                switchStreamVisible = false
            }
            if (switchStreamFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (switchStreamVisible) 68719476736L else 34359738368L)
            }
            switchStreamVisibility = if (!switchStreamVisible) View.GONE else View.VISIBLE
        }
        // 重试按钮仅在录制按钮隐藏时才可能显示
        val retryFlags = dirtyFlags and 0x188020000L
        var retryVisibility = 0
        if (retryFlags != 0L) {
            // Example: a visible record-live button forces retryIcon to GONE whatever
            // retryVisibleLazy holds. A hidden record-live button with retry true gives VISIBLE.
            // This mask equals the one that computed recordLiveHidden above, so the value used
            // here is always current.
            if (!recordLiveHidden) {
                retryVisible = false
            }
            if (retryFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (retryVisible) 1125899906842624L else 562949953421312L)
            }
            retryVisibility = if (!retryVisible) View.GONE else View.VISIBLE
        }
        // Runs on bit 31 or 32. With a null model each listener here is null, which removes any
        // earlier listener from the eleven icons. loadingIcon is handled separately.
        if ((dirtyFlags and 0x180000000L) != 0L) {
            recordIcon.setOnClickListener(recordListener)
            retryIcon.setOnClickListener(retryListener)
            captureViewIcon.setOnClickListener(captureViewListener)
            captureIcon.setOnClickListener(captureListener)
            privacyIcon.setOnClickListener(privacyListener)
            recordLiveIcon.setOnClickListener(recordLiveListener)
            menuIcon.setOnClickListener(menuListener)
            soundIcon.setOnClickListener(soundIconListener)
            snapIcon.setOnClickListener(snapListener)
            toggleIcon.setOnClickListener(toggleListener)
            switchStreamIcon.setOnClickListener(switchStreamListener)
        }
        if ((dirtyFlags and 0x181000000L) != 0L) {
            recordIcon.isSelected = recordSelected
        }
        if ((dirtyFlags and 0x180400000L) != 0L) {
            ImageBindings.setImageRes(recordIcon, recordIconRes)
        }
        if ((dirtyFlags and 0x180002000L) != 0L) {
            retryIcon.isSelected = retrySelected
        }
        if ((dirtyFlags and 0x188020000L) != 0L) {
            retryIcon.visibility = retryVisibility
        }
        if ((dirtyFlags and 0x180000800L) != 0L) {
            ImageBindings.setImageRes(retryIcon, retryIconRes)
        }
        if ((dirtyFlags and 0x1c0000000L) != 0L) {
            captureViewIcon.visibility = captureViewVisibility
        }
        if ((dirtyFlags and 0x180200000L) != 0L) {
            ImageBindings.setImageRes(captureViewIcon, captureViewIconRes)
            // Only the collapse drawable gives "Collapse". Every other resource, including 0 from
            // a missing model, gives "Expand".
            captureViewIcon.contentDescription = if (captureViewIconRes == com.module.basicfunction.R.drawable.ipc_ic_collapse) "Collapse" else "Expand"
        }
        if ((dirtyFlags and 0x180000100L) != 0L) {
            ImageBindings.setImageRes(captureIcon, captureIconRes)
        }
        if ((dirtyFlags and 0x180001000L) != 0L) {
            privacyIcon.visibility = privacyVisibility
        }
        if ((dirtyFlags and 0x1a0000000L) != 0L) {
            ImageBindings.setImageRes(privacyIcon, privacyIconRes)
        }
        if ((dirtyFlags and 0x180000400L) != 0L) {
            recordLiveIcon.isSelected = recordLiveSelected
        }
        if ((dirtyFlags and 0x180020000L) != 0L) {
            recordLiveIcon.visibility = recordLiveVisibility
        }
        if ((dirtyFlags and 0x180080000L) != 0L) {
            ImageBindings.setImageRes(recordLiveIcon, recordLiveIconRes)
        }
        if ((dirtyFlags and 0x180000008L) != 0L) {
            menuIcon.isSelected = menuSelected
        }
        if ((dirtyFlags and 0x180000040L) != 0L) {
            menuIcon.visibility = menuVisibility
        }
        if ((dirtyFlags and 0x180000002L) != 0L) {
            ImageBindings.setImageRes(menuIcon, menuIconRes)
        }
        if ((dirtyFlags and 0x180800000L) != 0L) {
            soundIcon.isSelected = soundSelected
        }
        if ((dirtyFlags and 0x180000020L) != 0L) {
            ImageBindings.setImageRes(soundIcon, soundIconRes)
        }
        if ((dirtyFlags and 0x182000000L) != 0L) {
            snapIcon.isSelected = snapSelected
        }
        if ((dirtyFlags and 0x180000010L) != 0L) {
            snapIcon.visibility = snapVisibility
        }
        if ((dirtyFlags and 0x190000000L) != 0L) {
            ImageBindings.setImageRes(snapIcon, snapIconRes)
        }
        // Bit 32 only: the loading callback does not depend on the model, so swapping the model
        // leaves it attached.
        if ((dirtyFlags and 0x100000000L) != 0L) {
            loadingIcon.setOnClickListener(callback)
        }
        if ((dirtyFlags and 0x180000200L) != 0L) {
            loadingIcon.visibility = loadingVisibility
        }
        if ((dirtyFlags and 0x180100000L) != 0L) {
            ImageBindings.setImageRes(loadingIcon, loadingIconRes)
        }
        if ((dirtyFlags and 0x180040000L) != 0L) {
            // Uses the same babyModeEnabled() value that ToggleClickListener reads to choose which
            // spotlight state to request.
            toggleIcon.isSelected = babyModeEnabled
        }
        if ((dirtyFlags and 0x180008000L) != 0L) {
            toggleIcon.visibility = toggleVisibility
        }
        if ((dirtyFlags and 0x184000000L) != 0L) {
            ImageBindings.setImageRes(toggleIcon, toggleIconRes)
            // Only the spotlight-on drawable gives "Spotlight on". Any other resource, including
            // 0, gives "Spotlight".
            toggleIcon.contentDescription = if (toggleIconRes == com.module.basicfunction.R.drawable.ic_skin_ctrl_spotlight_land_on) "Spotlight on" else "Spotlight"
        }
        if ((dirtyFlags and 0x180000004L) != 0L) {
            switchStreamIcon.isSelected = switchStreamSelected
        }
        if ((dirtyFlags and 0x180014000L) != 0L) {
            switchStreamIcon.visibility = switchStreamVisibility
        }
        if ((dirtyFlags and 0x180000001L) != 0L) {
            ImageBindings.setImageRes(switchStreamIcon, switchStreamIconRes)
        }
        if ((dirtyFlags and 0x180000080L) != 0L) {
            // Applied last, and independently of each icon's own visibility.
            rootLayout.visibility = toolbarVisibility
        }
    }

    /**
     * Attached to captureViewIcon; taps call onExpandClick with the tapped view. viewModel is
     * lateinit, so reading it before assignment throws. executeBindings always assigns it before
     * attaching the listener.
     */
    class CaptureViewClickListener : View.OnClickListener {
        lateinit var viewModel: BasePreviewViewModel

        override fun onClick(view: View) {
            viewModel.onExpandClick(view)
        }
    }

    /**
     * Attached to privacyIcon; taps call cover with the tapped view.
     */
    class PrivacyClickListener : View.OnClickListener {
        lateinit var viewModel: BasePreviewViewModel

        override fun onClick(view: View) {
            viewModel.cover(view)
        }
    }

    /**
     * Attached to switchStreamIcon; taps call streamPath with the tapped view.
     */
    class SwitchStreamClickListener : View.OnClickListener {
        lateinit var viewModel: BasePreviewViewModel

        override fun onClick(view: View) {
            viewModel.streamPath(view)
        }
    }

    /**
     * Attached to menuIcon.
     */
    class MenuClickListener : View.OnClickListener {
        lateinit var viewModel: BasePreviewViewModel

        override fun onClick(view: View) {
            val model = viewModel
            // Taps are ignored unless canControl() is true. Otherwise markBusy() runs before a new
            // ValueHolder wrapping Unit is set on moreEvent.
            if (model.canControl()) {
                model.markBusy()
                model.moreEvent.value = ValueHolder(Unit)
            }
        }
    }

    /**
     * Attached to recordIcon; taps call record with the tapped view.
     */
    class RecordClickListener : View.OnClickListener {
        lateinit var viewModel: BasePreviewViewModel

        override fun onClick(view: View) {
            viewModel.record(view)
        }
    }

    /**
     * Attached to soundIcon; taps call ctrlSound, and the view is not passed on.
     */
    class SoundIconClickListener : View.OnClickListener {
        lateinit var viewModel: BasePreviewViewModel

        override fun onClick(view: View) {
            viewModel.ctrlSound()
        }
    }

    /**
     * Attached to retryIcon. Unlike the menu, toggle and record-live listeners, it neither checks
     * canControl() nor calls markBusy(). Each tap sets a new ValueHolder on retryLive.
     */
    class RetryClickListener : View.OnClickListener {
        lateinit var viewModel: BasePreviewViewModel

        override fun onClick(view: View) {
            viewModel.retryLive.value = ValueHolder(Unit)
        }
    }

    /**
     * Attached to snapIcon; taps call onSnap with the tapped view.
     */
    class SnapClickListener : View.OnClickListener {
        lateinit var viewModel: BasePreviewViewModel

        override fun onClick(view: View) {
            viewModel.onSnap(view)
        }
    }

    /**
     * Ignored when canControl() is false or babyMode is set. Requests the opposite of the current
     * babyModeEnabled: true -> loadSpotlight(deviceId, false); false or null -> true. With no
     * spotlightFunction nothing is requested, but markBusy() has already run.
     */
    class ToggleClickListener : View.OnClickListener {
        /**
         * Attached to toggleIcon, and assigned on each rebind with bit 31 or 32 before the
         * listener is set.
         */
        lateinit var viewModel: BasePreviewViewModel

        override fun onClick(view: View) {
            val model = viewModel
            if (model.canControl() && !model.babyMode) {
                model.markBusy()
                if (model.babyModeEnabled().value == true) {
                    model.spotlightFunction?.loadSpotlight(model.deviceId, false)
                } else {
                    model.spotlightFunction?.loadSpotlight(model.deviceId, true)
                }
            }
        }
    }

    /**
     * Attached to recordLiveIcon.
     */
    class RecordLiveClickListener : View.OnClickListener {
        lateinit var viewModel: BasePreviewViewModel

        override fun onClick(view: View) {
            val model = viewModel
            // Taps are ignored unless canControl() is true. Otherwise markBusy() runs, then a new
            // ValueHolder is set on the event held by recordLiveEventLazy.
            if (model.canControl()) {
                model.markBusy()
                model.recordLiveEventLazy.value.value = ValueHolder(Unit)
            }
        }
    }

    /**
     * Attached to captureIcon; taps call onCaptureScreen with the tapped view.
     */
    class CaptureClickListener : View.OnClickListener {
        lateinit var viewModel: BasePreviewViewModel

        override fun onClick(view: View) {
            viewModel.onCaptureScreen(view)
        }
    }
}
