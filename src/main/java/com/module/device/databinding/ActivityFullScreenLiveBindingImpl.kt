/*
 * Binds FullScreenLiveViewModel's four LiveData values (playing, sound on, sound icon and play
 * icon) to leftImage and rightImage, and wraps an included title bar binding. setViewModel,
 * invalidateAll and the LiveData callbacks routed through onFieldChange only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes a locked snapshot of those bits,
 * rereads just the flagged values, re-registers their observers, applies them to the two images
 * and then runs titleLayout's own bindings. The two nested listener classes hold the same view
 * model and turn clicks into calls on the selected node. They then write the results back into the
 * LiveData, so each click returns here as a dirty bit.
 */
package com.module.device.databinding

import android.annotation.SuppressLint
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.module.device.BR
import com.module.device.R
import com.module.device.devicelist.FullScreenLiveViewModel
import app.event.ValueHolder
import app.device.util.setSrc

open class ActivityFullScreenLiveBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActivityFullScreenLiveBinding(
    component, root, bindings[3] as LayoutTitleLandBinding, bindings[1] as ImageView,
    bindings[2] as ImageView, bindings[5] as ConstraintLayout, bindings[4] as ViewPager2
) {

    /**
     * Bit set of pending work: 0x1 titleLayout, 0x2 isPlaying, 0x4 isSoundOn, 0x8 soundIcon, 0x10
     * playIcon, 0x20 view model and 0x40 full invalidation. Each read and write is done under
     * synchronized(this), so a bit set while executeBindings takes its snapshot is not lost.
     */
    private var mDirtyFlags: Long

    /**
     * Also true while the included titleLayout binding has pending changes, even when this
     * binding's flags are clear.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * This assigns rather than ORs, so pending bits are replaced by 0x40. That bit is inside every
     * value mask in executeBindings, so every view is rebound anyway. titleLayout is invalidated
     * separately, because these flags do not cover its views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        titleLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Sets 0x20, which is part of every value mask, so a new view model refreshes the listeners
     * and all four LiveData-backed values.
     */
    override fun setViewModel(viewModel: FullScreenLiveViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Only variable id 14, the id announced by setViewModel, is accepted; any other id returns
     * false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId) {
            setViewModel(variable as FullScreenLiveViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 1 isPlaying, 2 isSoundOn, 3
     * soundIcon, 4 playIcon, and 0 titleLayout. Each handler marks that slot's bit, e.g. slot 3
     * marks 0x8. Field ids other than BR._all return false.
     */
    override fun onFieldChange(localFieldId:Int, `object`:Any?, fieldId:Int):Boolean  {
        when (localFieldId) {
            0 -> return onChangeBtnBackTab(fieldId);
            1 -> return onChangeLiveDataPlaying(fieldId);
            2 -> return onChangeLiveDataSnooze(fieldId);
            3 -> return onChangeLiveDataVolume(fieldId);
            4 -> return onChangeLiveDataMuted(fieldId);
        }
        return false;
    }
    private fun onChangeBtnBackTab(LiveDataFieldId:Int):Boolean  {
        when (LiveDataFieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true;
            }
        }
        return false;
    }
    fun onChangeLiveDataMuted(LiveDataFieldId:Int):Boolean  {
        when (LiveDataFieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true;
            }
        }
        return false;
    }
    fun onChangeLiveDataPlaying(LiveDataFieldId:Int):Boolean  {
        when (LiveDataFieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true;
            }
        }
        return false;
    }
    fun onChangeLiveDataSnooze(LiveDataFieldId:Int):Boolean  {
        when (LiveDataFieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true;
            }
        }
        return false;
    }
    fun onChangeLiveDataVolume(LiveDataFieldId:Int):Boolean  {
        when (LiveDataFieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The included titleLayout gets the same owner, so its LiveData bindings follow this screen's
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner)
    }
    /**
     * Flags are copied and cleared in one locked step, so a change arriving during the pass sets
     * fresh bits for a later pass. For example, a lone isSoundOn change (0x4) passes only the 0x64
     * mask, so just rightImage's selected state is updated and the listeners stay as they are.
     */
    override fun executeBindings() {
        val dirtyFlags:Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelIsPlaying:Boolean = false
        var viewModelIsSoundOn:Boolean = false
        var viewModelDoSoundIcona:Int = 0
        var viewModelDoIconInt:Int = 0
        var playVmAndroidComModuleDeviceDevicelistFullScreenLiveViewModel: PlayClickListener? = null
        var soundVmAndroidComModuleDeviceDevicelistFullScreenLiveViewModel: SoundClickListener? = null

        val viewModel:FullScreenLiveViewModel? = this.viewModel

        // 0x7e covers every bit except 0x1, so a change in titleLayout alone goes straight to
        // executeBindingsOn.
        if ((dirtyFlags and 0x7eL) != 0L) {

            if (((dirtyFlags and 0x60L) != 0L) && (viewModel != null)) {

                // The two listener objects are created once and kept in fields, and each pass only
                // points them at the current view model. With no view model both locals stay null,
                // and the setOnClickListener calls below then clear the click handlers.
                soundVmAndroidComModuleDeviceDevicelistFullScreenLiveViewModel = soundVmAndroidComModuleDeviceDevicelistFullScreenLiveViewModelOBSOLETEAsPropertyOwner?:SoundClickListener().also { soundVmAndroidComModuleDeviceDevicelistFullScreenLiveViewModelOBSOLETEAsPropertyOwner = it }

                soundVmAndroidComModuleDeviceDevicelistFullScreenLiveViewModel.viewModel = viewModel

                playVmAndroidComModuleDeviceDevicelistFullScreenLiveViewModel = playVmAndroidComModuleDeviceDevicelistFullScreenLiveViewModelOBSOLETEAsPropertyOwner?:PlayClickListener().also { playVmAndroidComModuleDeviceDevicelistFullScreenLiveViewModelOBSOLETEAsPropertyOwner = it }

                playVmAndroidComModuleDeviceDevicelistFullScreenLiveViewModel.viewModel = viewModel

            }
            if ((dirtyFlags and 0x62L) != 0L) {

                val androidComModuleDeviceDevicelistFullScreenLiveViewModelIsPlaying = viewModel?.isPlaying
                // Slot 1 is registered again on each such pass, so a replaced isPlaying LiveData
                // is observed. safeUnbox turns a missing value into false.
                updateLiveDataRegistration(1, androidComModuleDeviceDevicelistFullScreenLiveViewModelIsPlaying)

                val androidComModuleDeviceDevicelistFullScreenLiveViewModelIsPlayingGetValue = androidComModuleDeviceDevicelistFullScreenLiveViewModelIsPlaying?.getValue()

                val androidComModuleDeviceDevicelistFullScreenLiveViewModelIsPlayingGetValueSafeUnbox = safeUnbox(androidComModuleDeviceDevicelistFullScreenLiveViewModelIsPlayingGetValue)
                viewModelIsPlaying = androidComModuleDeviceDevicelistFullScreenLiveViewModelIsPlayingGetValueSafeUnbox
            }
            if ((dirtyFlags and 0x64L) != 0L) {

                val androidComModuleDeviceDevicelistFullScreenLiveViewModelIsSoundOn = viewModel?.isSoundOn
                updateLiveDataRegistration(2, androidComModuleDeviceDevicelistFullScreenLiveViewModelIsSoundOn)

                val androidComModuleDeviceDevicelistFullScreenLiveViewModelIsSoundOnGetValue = androidComModuleDeviceDevicelistFullScreenLiveViewModelIsSoundOn?.getValue()

                val androidComModuleDeviceDevicelistFullScreenLiveViewModelIsSoundOnGetValueSafeUnbox = safeUnbox(androidComModuleDeviceDevicelistFullScreenLiveViewModelIsSoundOnGetValue)
                viewModelIsSoundOn = androidComModuleDeviceDevicelistFullScreenLiveViewModelIsSoundOnGetValueSafeUnbox
            }
            if ((dirtyFlags and 0x68L) != 0L) {

                val androidComModuleDeviceDevicelistFullScreenLiveViewModelGetSoundIcon = viewModel?.getSoundIcon()
                // The icon slots follow the same pattern, and a null icon value unboxes to 0
                // before it reaches setSrc.
                updateLiveDataRegistration(3, androidComModuleDeviceDevicelistFullScreenLiveViewModelGetSoundIcon)

                val androidComModuleDeviceDevicelistFullScreenLiveViewModelGetSoundIconGetValue = androidComModuleDeviceDevicelistFullScreenLiveViewModelGetSoundIcon?.getValue()

                val androidComModuleDeviceDevicelistFullScreenLiveViewModelGetSoundIconGetValueSafeUnbox = safeUnbox(androidComModuleDeviceDevicelistFullScreenLiveViewModelGetSoundIconGetValue)
                viewModelDoSoundIcona = androidComModuleDeviceDevicelistFullScreenLiveViewModelGetSoundIconGetValueSafeUnbox
            }
            if ((dirtyFlags and 0x70L) != 0L) {

                val androidComModuleDeviceDevicelistFullScreenLiveViewModelGetPlayIcon = viewModel?.getPlayIcon()
                updateLiveDataRegistration(4, androidComModuleDeviceDevicelistFullScreenLiveViewModelGetPlayIcon)

                val androidComModuleDeviceDevicelistFullScreenLiveViewModelGetPlayIconGetValue = androidComModuleDeviceDevicelistFullScreenLiveViewModelGetPlayIcon?.getValue()

                val androidComModuleDeviceDevicelistFullScreenLiveViewModelGetPlayIconGetValueSafeUnbox = safeUnbox(androidComModuleDeviceDevicelistFullScreenLiveViewModelGetPlayIconGetValue)
                viewModelDoIconInt = androidComModuleDeviceDevicelistFullScreenLiveViewModelGetPlayIconGetValueSafeUnbox
            }
        }
        // leftImage gets the play listener and state, and rightImage gets the sound listener and state.
        if ((dirtyFlags and 0x60L) != 0L) {
                this.leftImage.setOnClickListener(playVmAndroidComModuleDeviceDevicelistFullScreenLiveViewModel)
                this.rightImage.setOnClickListener(soundVmAndroidComModuleDeviceDevicelistFullScreenLiveViewModel)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
                this.leftImage.setSelected(viewModelIsPlaying)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
                this.rightImage.setSelected(viewModelIsSoundOn)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
                setSrc(this.rightImage, viewModelDoSoundIcona)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
                setSrc(this.leftImage, viewModelDoIconInt)
        }

            // Pending bindings of the included title bar run after this binding's own views are
            // updated.
            executeBindingsOn(titleLayout)
    }
    private var playVmAndroidComModuleDeviceDevicelistFullScreenLiveViewModelOBSOLETEAsPropertyOwner: PlayClickListener? = null
    var soundVmAndroidComModuleDeviceDevicelistFullScreenLiveViewModelOBSOLETEAsPropertyOwner: SoundClickListener? = null

    /**
     * All bits are set first, and invalidateAll then narrows them to 0x40. Clearing the tags on
     * the images and the root removes the markers that mapBindings used to find these views.
     */
    init {
        mDirtyFlags = -1L
        setContainedBinding(titleLayout)

        leftImage.setTag(null)
        rightImage.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()

    }


    /**
     * Maps 6 views from root: 0 is the root, 1 and 2 are the images, 3 is the included title bar
     * per INCLUDES, and 4 and 5 come from sViewsWithIds.
     */
    @SuppressLint("RestrictTo")
    constructor(root: View, component: DataBindingComponent?)
            : this(component, root, ViewDataBinding.mapBindings(component, root, 6, INCLUDES, sViewsWithIds))


    /**
     * Click handler for leftImage. It checks the play icon before acting, then signals
     * navigationEvent and drives the selected node's player.
     */
    class  PlayClickListener : View.OnClickListener{


        var viewModel: FullScreenLiveViewModel? = null
        override fun onClick(view: View){

            // The binding installs this listener only after giving it a non-null view model, so
            // the !! holds for clicks arriving through leftImage.
            val homeViewModel = viewModel!!

                    // A click is ignored while the play icon shows either invalid drawable, so
                    // nothing is posted and isPlaying is untouched.
                    if (
                        homeViewModel.getPlayIcon().value ==  R.drawable.ic_pause_invalid   ||
                       homeViewModel.getPlayIcon().value ==   R.drawable.ic_play_invalid
                       ) {
                        return
                    }
                // navigationEvent is set before the node is checked, so it fires even when no node
                // is selected.
                homeViewModel.navigationEvent.value = ValueHolder(Unit)
                    val fragment = homeViewModel.selectedNode
                    fragment?. let {
                        it.onPlayClick(view)
                        // isPlaying is taken from the player after the click, which rebinds
                        // leftImage's selected state through slot 1.
                        homeViewModel.isPlaying.value = it.player.playing
                    }

        }



    }

    /**
     * Click handler for rightImage, installed and given its view model in the same way as
     * PlayClickListener.
     */
    class SoundClickListener :View.OnClickListener{


        var viewModel: FullScreenLiveViewModel? = null
        override fun onClick(view: View){
            val homeViewModel = viewModel!!

                    if (
                        homeViewModel.getSoundIcon().value ==  R.drawable.ic_sound_invalid    ||
                       homeViewModel.getSoundIcon().value ==   R.drawable.ic_sound_on_invalid
                         ) {
                        return
                    }
                    // playEnabled is set on every accepted click, even when no node is selected.
                    homeViewModel.playEnabled = true
                    val fragment = homeViewModel.selectedNode
                    fragment?. let {
                        val isSoundOn = homeViewModel.isSoundOn
                        // controlSound receives true only when isSoundOn holds true, and both
                        // false and null pass false.
                        if (isSoundOn.value == true) {
                            it.controlSound(true)
                        } else {
                            it.controlSound(false)
                        }
                        // isSoundOn then mirrors the node's soundLive. A null there leaves rightImage
                        // unselected through safeUnbox.
                        isSoundOn.value =
                        it.soundLive.value
                    }



        }



    }
    companion object {

        /**
         * Layout index 0 holds one include, layout_title_land, whose binding lands at index 3 and
         * becomes titleLayout.
         */
        @SuppressLint("RestrictTo")
        private val INCLUDES: ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(6).apply {
            this.setIncludes(0, arrayOf("layout_title_land"),
                intArrayOf(3), intArrayOf(R.layout.layout_title_land))
        }

        /**
         * These views are found by id rather than by tag: video_pager at index 4 and tool_cl at
         * index 5, matching the casts in the constructor call.
         */
        @SuppressLint("RestrictTo")
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.video_pager, 4)
            put(R.id.tool_cl, 5)
        }

    }
}
