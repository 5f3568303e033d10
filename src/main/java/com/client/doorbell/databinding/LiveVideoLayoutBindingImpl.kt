/*
 * Binds a live-video layout to a BasePreviewViewModel. It maps the inflated view tree into typed
 * fields and turns thirteen LiveData values plus three included bindings into view visibility,
 * text, an image and listeners. Each of these sixteen sources owns one bit of a Long dirty mask: a
 * change arrives through onFieldChange, and the matching handler ORs its bit in under a lock. The
 * rebind that requestRebind schedules then runs executeBindings, which takes and clears the mask,
 * reads only the LiveData that the dirty bits or earlier results require, writes the affected
 * views and finally runs the included bindings. Setting the view model or calling invalidateAll
 * sets a bit that every top-level mask contains, which forces a full pass.
 */
package com.client.doorbell.databinding

import app.device.util.setChronometerTick
import app.device.util.setCoverSrc
import android.util.SparseIntArray
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.client.doorbell.R
import com.module.basicfunction.BasePreviewViewModel
import com.module.basicfunction.databinding.LayoutAlarmLiveIncludeBinding
import com.module.basicfunction.databinding.LayoutLiveStatusBinding
import com.module.basicfunction.databinding.LiveIncludeVideoPortToolDoorbell1Binding
import com.module.videoplayer.RSSurfaceView
import app.event.ValueHolder

/**
 * The bindings array comes from mapBindings with 18 slots. Slots 10 to 12 hold the included
 * bindings, 13 and 17 are views found by id, and the rest are tagged views. Each cast must match
 * the object at its slot or construction throws ClassCastException. Slot 3, the title text, is
 * read in init instead.
 */
class LiveVideoLayoutBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    LiveVideoLayoutBinding(component, view, bindings[17] as CardView, bindings[1] as FrameLayout, bindings[12] as LayoutLiveStatusBinding,
        bindings[11] as LiveIncludeVideoPortToolDoorbell1Binding, bindings[8] as ImageView, bindings[9] as ImageView,
        bindings[6] as ImageView, bindings[5] as ImageView, bindings[10] as LayoutAlarmLiveIncludeBinding,
        bindings[4] as Chronometer, bindings[2] as RSSurfaceView, bindings[7] as RSSurfaceView,
        bindings[13] as RelativeLayout, bindings[0] as FrameLayout) {

    // view model
    override fun setPreviewViewModel(previewViewModel: BasePreviewViewModel?) {
        mPreviewViewModel = previewViewModel
        synchronized(this) {
            // Bit 0x10000 marks the view model variable. Every top-level mask in executeBindings
            // contains it, so the listeners, the included bindings and every LiveData registration
            // are redone.
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        // 14 is the same variable id that setVariable accepts, so observers of this binding's
        // properties learn of the new view model.
        notifyPropertyChanged(14)
        // Only schedules the rebind; the views change later, when executeBindings runs, not inside
        // this call.
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Own dirty bits are checked under the lock first. With none set, the binding is still
            // pending if one of the three included bindings has unapplied changes of its own.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return alarmLiveLayout.hasPendingBindings() || portToolLayout.hasPendingBindings() || liveStatusLayout.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. 0x20000 is part of every top-level mask in
            // executeBindings, so it alone forces each value to be reread and each view to be
            // rewritten.
            mDirtyFlags = 0x20000L
        }
        // Included bindings keep their own dirty state, so each one is invalidated separately.
        // Their work runs through executeBindingsOn at the end of executeBindings.
        alarmLiveLayout.invalidateAll()
        portToolLayout.invalidateAll()
        liveStatusLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Starts with every bit set; init then replaces it with the full-rebind bit via invalidateAll.
     * executeBindings copies it and zeroes it under the same lock that the handlers use, so a
     * change that arrives during a pass is applied in the next pass.
     */
    private var mDirtyFlags: Long = -1
    /**
     * Slot 3 of the bindings array, assigned in init because the superclass constructor does not
     * take it.
     */
    val titleText: TextView

    init {
        // mapBindings located these views by their tags; each tag is cleared once the view is held
        // in a field.
        frameLayout.tag = null
        // Links the included binding to this one as its container; the same is done for the other
        // two includes.
        setContainedBinding(liveStatusLayout)
        setContainedBinding(portToolLayout)
        imageViewOne.tag = null
        imageViewTwo.tag = null
        imageViewThree.tag = null
        imageViewFour.tag = null
        setContainedBinding(alarmLiveLayout)
        titleText = bindings[3] as TextView
        titleText.tag = null
        durationChronometer.tag = null
        surfaceViewMain.tag = null
        surfaceViewSub.tag = null
        overlayLayout.tag = null
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(view)
        // Marks everything dirty so the first pass fills every view even before a view model is
        // set. With no view model, every LiveData read yields null and every boolean comes out
        // false.
        invalidateAll()
    }

    /**
     * Handler for localFieldId 4, the alarm include. Like every handler below, its parameter
     * receives the fieldId from onFieldChange, and only 0 marks the binding dirty. Bit 0x10 is in
     * no mask in executeBindings, so it only keeps the binding pending until the final
     * executeBindingsOn calls.
     */
    fun onAlarmIncludeChanged(localFieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            true
        }
    }

    /**
     * Handler for localFieldId 8, the live-status include; bit 0x100 is tested by no mask and only
     * keeps the binding pending.
     */
    fun onLayoutLiveStatusChanged(localFieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            true
        }
    }

    /**
     * Handler for localFieldId 13, the port-tool include; bit 0x2000 likewise only keeps the
     * binding pending.
     */
    fun onPortToolChanged(localFieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            true
        }
    }

    /**
     * Computes each view value from the view model in dependency order. Branch results are
     * recorded as extra high bits in the local copy, and later steps test those bits to decide
     * whether another LiveData must be read at all. A value that an earlier condition already
     * makes irrelevant is therefore neither read nor re-registered. Views are written at the end,
     * each under the mask of the sources it depends on.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Copies and clears in one locked step, so a handler that runs afterwards sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Each view write at the end uses the same mask as the step that computes its value. These
        // initial values are therefore only written where that step ran and chose to keep them.
        var previewViewModelOnClickListener: View.OnClickListener? = null
        var previewViewModelChronometerListener: Chronometer.OnChronometerTickListener? = null
        var previewViewModelPlayLiveGetValueViewVISIBLEViewGONE = 0
        var previewViewModelSoundOpenLiveGetValue = false
        var notPreviewViewModelSoundOpenLiveGetValue = false
        var previewViewModelStatsLiveGetValue: String? = null
        var previewViewModelVideoSwitch = false
        var previewViewModelShareLiveGetValue: String? = null
        var notPreviewViewModelShowGetValue = false
        var previewViewModelShowGetValueViewVISIBLEViewGONE = 0
        var notPreviewViewModelEnabledGetValue = false
        var previewViewModelFlagGetValue = false
        var previewViewModelSpotlightEnabledGetValue = false
        var previewViewModelSpotlightEnabledGetValueViewVISIBLEViewGONE = 0
        var previewViewModelIsSoundOn = false
        var previewViewModelFlagGetValueViewGONEViewVISIBLE = 0
        var notPreviewViewModelPrivacyLiveGetValue = false
        var notPreviewViewModelPictureGetValue = false
        var previewViewModelPrivacyLiveGetValueViewVISIBLEViewGONE = 0
        var previewViewModelSnapshotEnabledGetValue = false
        var notPreviewViewModelSpeakerGetValue = false
        var previewViewModelSpeakerGetValueViewGONEViewVISIBLE = 0
        // Starts true so that, when snapshotEnabled comes out true, the speaker icon is hidden
        // without reading speakerLive.
        var previewViewModelSpeakerHidden = true
        val previewViewModel = mPreviewViewModel
        // 0x3deef contains every source bit except 0x10, 0x100 and 0x2000, the three included
        // layouts. Changes from those alone skip every read in this block.
        if (dirtyFlags and 0x3deefL != 0L) {
            // The listener objects are created once, kept in fields and given the current view
            // model. With a null view model, both locals stay null, so the click listener and the
            // tick listener below are cleared.
            if (dirtyFlags and 0x30000L != 0L) {
                if (previewViewModel != null) {
                    if (deviceInfo2 == null) {
                        deviceInfo2 = DeviceInfo2()
                    }
                    previewViewModelOnClickListener = deviceInfo2
                    deviceInfo2!!.previewViewModel = previewViewModel

                    if (chronometerTickListener == null) {
                        previewViewModelChronometerListener = ChronometerTickListener()
                        chronometerTickListener = previewViewModelChronometerListener
                    }
                    previewViewModelChronometerListener = chronometerTickListener
                    chronometerTickListener!!.previewViewModel = previewViewModel
                }
            }
            // updateLiveDataRegistration points id 5 at this LiveData. Its changes then come back
            // through onFieldChange 5 and set bit 0x20, which this mask contains.
            if (dirtyFlags and 0x30020L != 0L) {
                // read previewViewModel.playLive
                val error = previewViewModel?.playLive as LiveData<Boolean>?
                updateLiveDataRegistration(5, error)

                // read previewViewModel.playLive.getValue()
                val previewViewModelPlayLiveGetValue = safeUnbox(error?.value)
                if (dirtyFlags and 0x30020L != 0L) {
                    if (previewViewModelPlayLiveGetValue) {
                        // Branch bits like these go into the local copy only and never reach
                        // mDirtyFlags.
                        dirtyFlags = dirtyFlags or 8796093022208L
                    } else {
                        dirtyFlags = dirtyFlags or 4398046511104L
                    }
                }

                // read previewViewModel.playLive.getValue() ? View.VISIBLE : View.GONE
                previewViewModelPlayLiveGetValueViewVISIBLEViewGONE = if (previewViewModelPlayLiveGetValue) View.VISIBLE else View.GONE
            }
            // 0x34249 covers sound open, flag, picture, snapshot and speaker. These are all the
            // inputs of the chain that decides imageViewOne, so a change to any one of them
            // recomputes the whole chain.
            if (dirtyFlags and 0x34249L != 0L) {
                // read previewViewModel.soundOpenLive
                val error = previewViewModel?.soundOpenLive as LiveData<Boolean>?
                updateLiveDataRegistration(6, error)

                // read previewViewModel.soundOpenLive.getValue()
                previewViewModelSoundOpenLiveGetValue = safeUnbox(error?.value)
                if (dirtyFlags and 0x34249L != 0L) {
                    if (previewViewModelSoundOpenLiveGetValue) {
                        dirtyFlags = dirtyFlags or 34359738368L
                    } else {
                        dirtyFlags = dirtyFlags or 17179869184L
                    }
                }

                // Only the imageViewTwo chain, made of sound open and flag, needs the negation.
                // The bit set here records which way it went, and the flag read below depends on
                // it.
                if (dirtyFlags and 0x30048L != 0L) {
                    notPreviewViewModelSoundOpenLiveGetValue = !previewViewModelSoundOpenLiveGetValue
                    if (dirtyFlags and 0x30048L != 0L) {
                        if (notPreviewViewModelSoundOpenLiveGetValue) {
                            dirtyFlags = dirtyFlags or 549755813888L
                        } else {
                            dirtyFlags = dirtyFlags or 274877906944L
                        }
                    }
                }
            }
            // The statsLive string goes unchanged into titleText, and a null value is passed on to
            // setText as it is.
            if (dirtyFlags and 0x30080L != 0L) {
                // read previewViewModel.statsLive
                val error = previewViewModel?.statsLive as LiveData<String>?
                updateLiveDataRegistration(7, error)

                // read previewViewModel.statsLive.getValue()
                previewViewModelStatsLiveGetValue = error?.value
            }
            // The switch result is recorded as 0x8000000 when on, and only that bit lets
            // spotlightEnabledLive be read later.
            if (dirtyFlags and 0x38400L != 0L) {
                // read previewViewModel.videoSwitch
                val error = previewViewModel?.videoSwitch
                updateLiveDataRegistration(10, error)

                // read previewViewModel.videoSwitch.getValue()
                previewViewModelVideoSwitch = safeUnbox(error?.value)
                if (dirtyFlags and 0x38400L != 0L) {
                    if (previewViewModelVideoSwitch) {
                        dirtyFlags = dirtyFlags or 0x8000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000000L
                    }
                }
            }
            if (dirtyFlags and 0x30800L != 0L) {
                // read previewViewModel.shareLive
                val error = previewViewModel?.shareLive as LiveData<String>?
                updateLiveDataRegistration(11, error)

                // read previewViewModel.shareLive.getValue()
                previewViewModelShareLiveGetValue = error?.value
            }
            // 0x31006 also contains the enabled and privacy bits because the privacy icons depend
            // on show first. 0x31000, which is show plus the rebind bits, guards the surface
            // views.
            if (dirtyFlags and 0x31006L != 0L) {
                // read previewViewModel.show
                val error = previewViewModel?.showLive
                updateLiveDataRegistration(12, error)

                // read previewViewModel.show.getValue()
                val previewViewModelShowGetValue = safeUnbox(error?.value)
                if (dirtyFlags and 0x31000L != 0L) {
                    if (previewViewModelShowGetValue) {
                        dirtyFlags = dirtyFlags or 2147483648L
                    } else {
                        dirtyFlags = dirtyFlags or 1073741824L
                    }
                }
                // When show is false, bit 0x20000000000 is set, and only that bit allows
                // enabledLive to be read below.
                notPreviewViewModelShowGetValue = !previewViewModelShowGetValue
                if (dirtyFlags and 0x31006L != 0L) {
                    if (notPreviewViewModelShowGetValue) {
                        dirtyFlags = dirtyFlags or 0x20000000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000000000L
                    }
                }
                // Example: show true gives VISIBLE, while show false or null gives GONE. Outside
                // the 0x31000 case the value stays VISIBLE, but the surfaces are only written
                // under that same mask.
                previewViewModelShowGetValueViewVISIBLEViewGONE =
                        if (dirtyFlags and 0x31000L != 0L && !previewViewModelShowGetValue) View.GONE else View.VISIBLE
            }
        }

        // Reads enabledLive only when show was false. With show true, the privacy icons are hidden
        // regardless, so enabled is not needed.
        if (dirtyFlags and 0x20000000000L != 0L) {
            // read previewViewModel.enabled
            val error = previewViewModel?.enabledLive
            updateLiveDataRegistration(2, error)

            // read !previewViewModel.enabled.getValue()
            notPreviewViewModelEnabledGetValue = !safeUnbox(error?.value)
        }

        // 0x4400000000 combines the bit for "sound not open" from the sound-on chain and the bit
        // for "sound open" from the flag-icon chain. Flag is read only when one of those results
        // depends on it.
        if (dirtyFlags and 0x4400000000L != 0L) {
            // read previewViewModel.flag
            val error = previewViewModel?.flag
            updateLiveDataRegistration(3, error)

            // read previewViewModel.flag.getValue()
            previewViewModelFlagGetValue = safeUnbox(error?.value)
        }
        // Bit 0x8000000 is set only when videoSwitch is true.
        if (dirtyFlags and 0x8000000L != 0L) {
            // read previewViewModel.spotlightEnabled
            val error = previewViewModel?.spotlightEnabledLive
            updateLiveDataRegistration(15, error)

            // read previewViewModel.spotlightEnabled.getValue()
            previewViewModelSpotlightEnabledGetValue = safeUnbox(error?.value)
        }

        // Example: switch true and spotlight true gives VISIBLE. Switch false gives GONE even if
        // spotlightEnabledLive holds true, because that value was never read and is forced to
        // false here.
        if (dirtyFlags and 0x38400L != 0L) {
            // spotlight counts only while the video switch is on
            if (!previewViewModelVideoSwitch) {
                previewViewModelSpotlightEnabledGetValue = false
            }
            if (dirtyFlags and 0x38400L != 0L) {
                if (previewViewModelSpotlightEnabledGetValue) {
                    dirtyFlags = dirtyFlags or 8388608L
                } else {
                    dirtyFlags = dirtyFlags or 4194304L
                }
            }

            previewViewModelSpotlightEnabledGetValueViewVISIBLEViewGONE =
                    if (previewViewModelSpotlightEnabledGetValue) View.VISIBLE else View.GONE
        }
        // isSoundOn is soundOpen || flag. When it is true, the picture, snapshot and speaker
        // values below are decided without any further reads.
        if (dirtyFlags and 0x34249L != 0L) {
            previewViewModelIsSoundOn = if (previewViewModelSoundOpenLiveGetValue) true else previewViewModelFlagGetValue
            if (dirtyFlags and 0x34249L != 0L) {
                if (previewViewModelIsSoundOn) {
                    dirtyFlags = dirtyFlags or 0x2000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000000L
                }
            }
        }
        // imageViewTwo is GONE when sound is not open or flag is true. Example: sound open true
        // and flag false gives VISIBLE, and sound open false gives GONE whatever flag holds.
        if (dirtyFlags and 0x30048L != 0L) {
            if (notPreviewViewModelSoundOpenLiveGetValue) {
                previewViewModelFlagGetValue = true
            }
            if (dirtyFlags and 0x30048L != 0L) {
                if (previewViewModelFlagGetValue) {
                    dirtyFlags = dirtyFlags or 524288L
                } else {
                    dirtyFlags = dirtyFlags or 262144L
                }
            }

            previewViewModelFlagGetValueViewGONEViewVISIBLE =
                    if (previewViewModelFlagGetValue) View.GONE else View.VISIBLE
        }

        // notEnabled becomes !show && !enabled. With show true, it is forced to false and
        // enabledLive is not read.
        if (dirtyFlags and 0x31006L != 0L) {
            if (!notPreviewViewModelShowGetValue) {
                notPreviewViewModelEnabledGetValue = false
            }
            if (dirtyFlags and 0x31006L != 0L) {
                if (notPreviewViewModelEnabledGetValue) {
                    dirtyFlags = dirtyFlags or 0x200000L
                } else {
                    dirtyFlags = dirtyFlags or 0x100000L
                }
            }
        } else {
            notPreviewViewModelEnabledGetValue = false
        }
        // privacyLive is read only when show and enabled are both false, the one case in which it
        // can change the icons.
        if (dirtyFlags and 0x200000L != 0L) {
            // read previewViewModel.privacyLive
            val error = previewViewModel?.privacyLive as LiveData<Boolean>?
            updateLiveDataRegistration(1, error)

            // read !previewViewModel.privacyLive.getValue()
            notPreviewViewModelPrivacyLiveGetValue = !safeUnbox(error?.value)
        }
        // pictureLive is read only when isSoundOn was false, as recorded by bit 0x1000000.
        if (dirtyFlags and 0x1000000L != 0L) {
            // read previewViewModel.picture
            val error = previewViewModel?.pictureLive
            updateLiveDataRegistration(14, error)

            // read !previewViewModel.picture.getValue()
            notPreviewViewModelPictureGetValue = !safeUnbox(error?.value)
        }
        // imageViewThree and imageViewFour show only when show, enabled and privacy are all false.
        // Example: show false, enabled false and privacy true gives GONE; privacy false gives
        // VISIBLE.
        if (dirtyFlags and 0x31006L != 0L) {
            if (!notPreviewViewModelEnabledGetValue) {
                notPreviewViewModelPrivacyLiveGetValue = false
            }
            if (dirtyFlags and 0x31006L != 0L) {
                if (notPreviewViewModelPrivacyLiveGetValue) {
                    dirtyFlags = dirtyFlags or 137438953472L
                } else {
                    dirtyFlags = dirtyFlags or 68719476736L
                }
            }

            previewViewModelPrivacyLiveGetValueViewVISIBLEViewGONE =
                    if (notPreviewViewModelPrivacyLiveGetValue) View.VISIBLE else View.GONE
        }
        // notPicture is isSoundOn || !picture. Bit 0x100000000 marks it false and lets
        // snapshotEnabled be read.
        if (dirtyFlags and 0x34249L != 0L) {
            if (previewViewModelIsSoundOn) {
                notPreviewViewModelPictureGetValue = true
            }
            if (dirtyFlags and 0x34249L != 0L) {
                if (notPreviewViewModelPictureGetValue) {
                    dirtyFlags = dirtyFlags or 0x200000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x100000000L
                }
            }
        } else {
            notPreviewViewModelPictureGetValue = false
        }
        if (dirtyFlags and 0x100000000L != 0L) {
            // read previewViewModel.snapshotEnabled
            val error = previewViewModel?.snapshotEnabled
            updateLiveDataRegistration(9, error)

            // read previewViewModel.snapshotEnabled.getValue()
            previewViewModelSnapshotEnabledGetValue = safeUnbox(error?.value)
        }
        // From here on, snapshotEnabled holds notPicture || snapshot. When it is false, bit
        // 0x10000000 lets speakerLive be read.
        if (dirtyFlags and 0x34249L != 0L) {
            if (notPreviewViewModelPictureGetValue) {
                previewViewModelSnapshotEnabledGetValue = true
            }
            if (dirtyFlags and 0x34249L != 0L) {
                if (previewViewModelSnapshotEnabledGetValue) {
                    dirtyFlags = dirtyFlags or 0x20000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000000L
                }
            }
        } else {
            previewViewModelSnapshotEnabledGetValue = false
        }

        if (dirtyFlags and 0x10000000L != 0L) {
            // read previewViewModel.speaker
            val error = previewViewModel?.speakerLive
            updateLiveDataRegistration(0, error)

            // read !previewViewModel.speaker.getValue()
            notPreviewViewModelSpeakerGetValue = !safeUnbox(error?.value)
        }
        // Hidden is snapshotEnabled || !speaker. Worked case: sound open false, flag false,
        // picture true, snapshot false and speaker true give notPicture false, snapshotEnabled
        // false and hidden false, so imageViewOne is VISIBLE. Flipping any one of those five
        // inputs hides it.
        if (dirtyFlags and 0x34249L != 0L) {
            if (!previewViewModelSnapshotEnabledGetValue) {
                previewViewModelSpeakerHidden = notPreviewViewModelSpeakerGetValue
            }
            if (dirtyFlags and 0x34249L != 0L) {
                if (previewViewModelSpeakerHidden) {
                    dirtyFlags = dirtyFlags or 35184372088832L
                } else {
                    dirtyFlags = dirtyFlags or 17592186044416L
                }
            }

            // The visibility local starts at 0, which is View.VISIBLE, so only the hidden case
            // needs an assignment.
            if (previewViewModelSpeakerHidden) {
                previewViewModelSpeakerGetValueViewGONEViewVISIBLE = View.GONE
            }
        }
        // The included bindings receive the view model directly and rebind through their own
        // flags. imageViewThree's click listener and the chronometer tick listener are set, or
        // cleared, together here.
        if (dirtyFlags and 0x30000L != 0L) {
            this.liveStatusLayout.setViewModel(previewViewModel)
            this.portToolLayout.setViewModel(previewViewModel)
            imageViewThree.setOnClickListener(previewViewModelOnClickListener)
            this.alarmLiveLayout.setViewModel(previewViewModel)
            setChronometerTick(durationChronometer, previewViewModelChronometerListener)
        }
        if (dirtyFlags and 0x34249L != 0L) {
            imageViewOne.visibility = previewViewModelSpeakerGetValueViewGONEViewVISIBLE
        }
        if (dirtyFlags and 0x30048L != 0L) {
            imageViewTwo.visibility = previewViewModelFlagGetValueViewGONEViewVISIBLE
        }
        if (dirtyFlags and 0x31006L != 0L) {
            imageViewThree.visibility = previewViewModelPrivacyLiveGetValueViewVISIBLEViewGONE
            imageViewFour.visibility = previewViewModelPrivacyLiveGetValueViewVISIBLEViewGONE
        }
        if (dirtyFlags and 0x30800L != 0L) {
            setCoverSrc(imageViewFour, previewViewModelShareLiveGetValue)
        }
        if (dirtyFlags and 0x30080L != 0L) {
            TextViewBindingAdapter.setText(titleText, previewViewModelStatsLiveGetValue)
        }
        if (dirtyFlags and 0x30020L != 0L) {
            titleText.visibility = previewViewModelPlayLiveGetValueViewVISIBLEViewGONE
        }
        if (dirtyFlags and 0x38400L != 0L) {
            durationChronometer.visibility = previewViewModelSpotlightEnabledGetValueViewVISIBLEViewGONE
        }
        if (dirtyFlags and 0x31000L != 0L) {
            surfaceViewMain.visibility = previewViewModelShowGetValueViewVISIBLEViewGONE
            surfaceViewSub.visibility = previewViewModelShowGetValueViewVISIBLEViewGONE
        }
        // Runs on every pass, so pending changes in the included layouts are applied even when
        // nothing else here was dirty.
        executeBindingsOn(alarmLiveLayout)
        executeBindingsOn(portToolLayout)
        executeBindingsOn(liveStatusLayout)
    }

    /**
     * Handler for id 15. Bit 0x8000 is in mask 0x38400, which rereads the switch and then, only if
     * the switch is on, spotlightEnabledLive.
     */
    fun onSpotlightEnabledChanged(localFieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            true
        }
    }

    /**
     * Bit 0x80 feeds only mask 0x30080, which sets the titleText text.
     */
    fun onStatusChanged(localFieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            true
        }
    }

    /**
     * Bit 0x800 reaches only the cover-image step under 0x30800.
     */
    fun onShareLiveChanged(localFieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            true
        }
    }

    /**
     * Bit 0x8 is in both 0x34249 and 0x30048, so a flag change recomputes both the speaker chain
     * and the imageViewTwo chain.
     */
    fun onFlagChanged(localFieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            true
        }
    }

    /**
     * Bit 0x20 affects only titleText visibility, through 0x30020.
     */
    fun onPlayLiveChanged(localFieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            true
        }
    }

    /**
     * Bit 0x1000 is in 0x31006 and 0x31000, because both the surface views and the privacy icons
     * depend on show.
     */
    fun onShowChanged(localFieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            true
        }
    }

    /**
     * Bit 0x4 is in 0x31006, so the whole show, enabled and privacy chain is recomputed, although
     * enabledLive is only read again when show is false.
     */
    fun onEnabledChanged(localFieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            true
        }
    }

    /**
     * Bit 0x4000 is in 0x34249, but pictureLive is reread only while isSoundOn is false.
     */
    fun onPictureChanged(localFieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            true
        }
    }

    /**
     * Bit 0x40 is in both 0x34249 and 0x30048, the two chains that start from sound open.
     */
    fun onSoundOpenLiveChanged(localFieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            true
        }
    }

    /**
     * Bit 0x2 is in 0x31006; privacyLive is reread only while show and enabled are both false.
     */
    fun onPrivacyLiveChanged(localFieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            true
        }
    }

    /**
     * Bit 0x400 is in 0x38400, so a switch change recomputes chronometer visibility.
     */
    fun onSwitchChanged(localFieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            true
        }
    }

    /**
     * Bit 0x200 is in 0x34249; snapshotEnabled is reread only while notPicture is false.
     */
    fun onSnapshotEnabledChanged(localFieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            true
        }
    }

    /**
     * The included bindings get the same owner, so their LiveData observers follow the same
     * lifecycle as this binding's observers.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        alarmLiveLayout.lifecycleOwner = lifecycleOwner
        portToolLayout.lifecycleOwner = lifecycleOwner
        liveStatusLayout.lifecycleOwner = lifecycleOwner
    }

    /**
     * localFieldId picks the handler, and id n sets bit 1 shl n. Ids outside 0 to 15 return false
     * and leave the flags untouched.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                var changed = false
                // Id 0 is speakerLive, handled inline with bit 0x1; as in every handler, only
                // fieldId 0 counts.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                return onPrivacyLiveChanged(fieldId)
            }
            2 -> {
                return onEnabledChanged(fieldId)
            }
            3 -> {
                return onFlagChanged(fieldId)
            }
            4 -> {
                return onAlarmIncludeChanged(fieldId)
            }
            5 -> {
                return onPlayLiveChanged(fieldId)
            }
            6 -> {
                return onSoundOpenLiveChanged(fieldId)
            }
            7 -> {
                return onStatusChanged(fieldId)
            }
            8 -> {
                return onLayoutLiveStatusChanged(fieldId)
            }
            9 -> {
                return onSnapshotEnabledChanged(fieldId)
            }
            10 -> {
                return onSwitchChanged(fieldId)
            }
            11 -> {
                return onShareLiveChanged(fieldId)
            }
            12 -> {
                return onShowChanged(fieldId)
            }
            13 -> {
                return onPortToolChanged(fieldId)
            }
            14 -> {
                return onPictureChanged(fieldId)
            }
            15 -> {
                return onSpotlightEnabledChanged(fieldId)
            }
        }
        return false
    }

    /**
     * Only variable id 14, the view model, is accepted; any other id returns false and has no
     * effect. An object of the wrong type for id 14 throws on the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId) {
            setPreviewViewModel(variable as BasePreviewViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        private val includes: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray

        init {
            // 18 is the total slot count, matching the 18 passed to mapBindings.
            includes = ViewDataBinding.IncludedLayouts(18)
            // Slot 1, the frameLayout, holds three included layouts. Their bindings go into slots
            // 10, 11 and 12, in the same order as the names, and are cast to the include binding
            // types in the constructor.
            includes.setIncludes(1,
                    arrayOf("layout_alarm_live_include", "live_include_video_port_tool_doorbell_1", "layout_live_status"),
                    intArrayOf(10, 11, 12),
                    intArrayOf(com.module.basicfunction.R.layout.layout_alarm_live_include,
                            com.module.basicfunction.R.layout.live_include_video_port_tool_doorbell_1,
                            com.module.basicfunction.R.layout.layout_live_status))
            // These views are found by resource id rather than by binding tag, each mapped to its
            // slot; for example, two_area_rl fills slot 13 and card_video fills slot 17.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.two_area_rl, 13)
            sViewsWithIds.put(R.id.line1, 14)
            sViewsWithIds.put(R.id.two_area_tv, 15)
            sViewsWithIds.put(R.id.line2, 16)
            sViewsWithIds.put(R.id.card_video, 17)
        }
    }
    /**
     * Created on the first pass with a non-null view model and reused afterwards. Its view model
     * is overwritten whenever the view model bits are dirty and the view model is non-null.
     */
    var chronometerTickListener: ChronometerTickListener? = null
    /**
     * Serves as imageViewThree's click listener and is kept for reuse in the same way.
     */
    var deviceInfo2: DeviceInfo2? = null

    /**
     * mapBindings walks the view tree once to fill the 18-slot array that the primary constructor
     * casts.
     */
    constructor(view: View, component: DataBindingComponent?):
            this(component, view, ViewDataBinding.mapBindings(component, view, 18, includes, sViewsWithIds))

    /**
     * Forwards every chronometer tick to the view model's bindChronometer. executeBindings hands
     * it to setChronometerTick for durationChronometer.
     */
    class ChronometerTickListener : Chronometer.OnChronometerTickListener {
        var previewViewModel: BasePreviewViewModel? = null

        override fun onChronometerTick(chronometer: Chronometer?) {
            // Both !! operators throw if the view model was never assigned or the chronometer
            // argument is null.
            previewViewModel!!.bindChronometer(chronometer!!)
        }
    }

    /**
     * onClick throws if previewViewModel is null. Each click assigns a new ValueHolder wrapping
     * Unit to retryLive (the retry shown over the video).
     */
    class DeviceInfo2 : View.OnClickListener {
        /**
         * Assigned in executeBindings whenever the view model bits are dirty and the view model is
         * non-null.
         */
        var previewViewModel: BasePreviewViewModel? = null

        override fun onClick(v: View?) {
            previewViewModel!!.retryLive.value = ValueHolder(Unit)
        }
    }

}
