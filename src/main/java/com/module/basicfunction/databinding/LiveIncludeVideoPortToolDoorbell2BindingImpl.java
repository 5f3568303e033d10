/*
 * Binds a portrait toolbar of five image views inside a linear layout to a BasePreviewViewModel.
 * It shows or hides the views and picks their icons from the model's LiveData values. Setting the
 * model or invalidating raises bits in dirtyFlags, and each LiveData change routed through
 * onFieldChange raises the bit of its registration slot. requestRebind then leads to
 * executeBindings, which takes and clears the bits under the lock, re-reads and re-registers only
 * the LiveData behind set bits, and writes only the affected views. Clicks go to four small
 * listener classes that each forward to one model method, while sdView gets an IndexClickListener
 * whose callback is onItemSelected.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.module.basicfunction.BasePreviewViewModel;

import app.playback2.ImageBindings;
import clicks.IndexClickListener;

public class LiveIncludeVideoPortToolDoorbell2BindingImpl extends LiveIncludeVideoPortToolDoorbell2Binding implements IndexClickListener.IndexCallback {

    /**
     * The one listener for sdView, made once in the constructor with this binding as its callback
     * and the number 1; onItemSelected ignores the index it receives.
     */
    @Nullable
    public final IndexClickListener tClickCallback;
    /**
     * Listener instances are created lazily in executeBindings and reused across rebinds; only
     * their mViewModel field is swapped when the model changes.
     */
    public SecondViewClickListener sClickListener;
    public NoArgClickListener uClickListener;
    public FirstViewClickListener rClickListener;
    public ThirdViewClickListener vClickListener;
    /**
     * Bits 0x1 to 0x1000 follow LiveData registration slots 0 to 12, 0x2000 marks a new view model
     * and 0x4000 a full invalidation. The starting value -1 is replaced by the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public LiveIncludeVideoPortToolDoorbell2BindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects the layout's six bound views into an array whose slot 0 is the root
        // layout; null is passed for the id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    private LiveIncludeVideoPortToolDoorbell2BindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[5],
                (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[0]);
        // Clearing the tags removes the markers mapBindings used to find the views, and setRootTag
        // stores this binding on the root view.
        this.captureView.setTag(null);
        this.privacyView.setTag(null);
        this.sdView.setTag(null);
        this.soundView.setTag(null);
        this.hdView.setTag(null);
        this.bottomLayout.setTag(null);
        this.setRootTag(view);
        // Built after the views are in place; sdView only receives it on a pass where the
        // invalidation bit 0x4000 is set.
        this.tClickCallback = new IndexClickListener((IndexClickListener.IndexCallback) this, 1);
        // Schedules the first executeBindings with every view to be written.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the flags: bit 0x4000 is part of every mask that guards a
            // view write, so the next pass recomputes everything and also attaches the sdView
            // callback, which only this bit triggers.
            this.dirtyFlags = 16384L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards every write of dirtyFlags; any set bit means a
            // pass is still due.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        final boolean b = true;
        // Variable id 14 is the only one this layout accepts; for any other id nothing is stored,
        // and false tells the caller the variable is not handled here.
        if (14 == n) {
            this.setViewModel((BasePreviewViewModel)o);
        }
        else {
            return false;
        }
        return b;
    }

    @Override
    public final void setViewModel(@Nullable final BasePreviewViewModel mViewModel) {
        // The field is written before the bit is raised, so the pass started by requestRebind sees
        // the new model. Bit 0x2000 lies in each top-level mask, so every LiveData and every
        // listener is taken again from this model.
        this.mViewModel = mViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x2000L;
        }
        // Lets observers of this binding's own bindable property, id 14, learn that the model
        // changed.
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the slot given to updateLiveDataRegistration and n2 the field id; slot n maps to
        // dirty bit 1 << n, for example slot 12 to 0x1000, and an unknown slot returns false so no
        // rebind follows.
        switch (n) {
            default: {
                return false;
            }
            case 12: {
                final MutableLiveData liveData = (MutableLiveData) o;
                return this.onField12Changed(n2);
            }
            case 11: {
                final MutableLiveData liveData = (MutableLiveData) o;
                return this.onField11Changed(n2);
            }
            case 10: {
                final MutableLiveData liveData = (MutableLiveData) o;
                return this.onField10Changed(n2);
            }
            case 9: {
                final MutableLiveData liveData = (MutableLiveData) o;
                return this.onField9Changed(n2);
            }
            case 8: {
                final MutableLiveData liveData = (MutableLiveData) o;
                return this.onField8Changed(n2);
            }
            case 7: {
                final MutableLiveData liveData = (MutableLiveData) o;
                return this.onField7Changed(n2);
            }
            case 6: {
                final MutableLiveData liveData = (MutableLiveData) o;
                return this.onField6Changed(n2);
            }
            case 5: {
                final MutableLiveData liveData = (MutableLiveData) o;
                return this.onField5Changed(n2);
            }
            case 4: {
                final MutableLiveData liveData = (MutableLiveData) o;
                return this.onField4Changed(n2);
            }
            case 3: {
                final MutableLiveData liveData = (MutableLiveData) o;
                return this.onField3Changed(n2);
            }
            case 2: {
                final MutableLiveData liveData = (MutableLiveData) o;
                return this.onField2Changed(n2);
            }
            case 1: {
                final MutableLiveData liveData = (MutableLiveData) o;
                return this.onField1Changed(n2);
            }
            case 0: {
                final MutableLiveData liveData = (MutableLiveData) o;
                boolean changed = false;
                // Only field id 0, a change of the whole value, marks the slot; any other id is
                // reported as unchanged.
                if (n2 == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    /**
     * Each onFieldNChanged helper applies the same rule to its slot and raises bit 1 << N only for
     * field id 0; returning true makes the framework request a rebind.
     */
    public final boolean onField1Changed(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    public final boolean onField2Changed(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    public final boolean onField3Changed(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    public final boolean onField4Changed(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    public final boolean onField5Changed(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    public final boolean onField6Changed(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    public final boolean onField7Changed(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x80L;
        }
        return true;
    }

    public final boolean onField8Changed(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x100L;
        }
        return true;
    }

    public final boolean onField9Changed(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x200L;
        }
        return true;
    }

    public final boolean onField10Changed(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x400L;
        }
        return true;
    }

    public final boolean onField11Changed(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x800L;
        }
        return true;
    }

    public final boolean onField12Changed(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x1000L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // Works on a local copy: the field is cleared under the lock so changes arriving during
        // this pass set fresh bits for a later pass, and the branch bits added below never reach
        // the field.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile; a null
        // model gives every value its default of 0 or false and every listener null.
        final BasePreviewViewModel mViewModel = this.mViewModel;
        boolean flag;
        boolean light;
        boolean mute;
        int sdIcon;
        int coverIcon;
        boolean speakerOn;
        Boolean speakerValue;
        int hdIcon;
        LiveData speaker;
        ThirdViewClickListener vClickListener;
        int babyModeIcon;
        FirstViewClickListener rClickListener;
        NoArgClickListener uClickListener;
        SecondViewClickListener sClickListener;
        boolean hdEnabled;
        int soundIcon;
        boolean soundSelected;
        int speakerVisibility;
        // Bits above 0x4000 record which side of each conditional expression was taken.
        if ((dirtyFlags & 0x7FFFL) != 0L) {
            // Each block like this fetches one LiveData when its slot bit, the model bit 0x2000 or
            // the invalidation bit 0x4000 is set. It re-registers the LiveData under the same slot
            // so later changes come back through onFieldChange, and safeUnbox turns a null value
            // into 0 or false.
            if ((dirtyFlags & 0x6001L) != 0L) {
                LiveData hdIconData;
                if (mViewModel != null) {
                    hdIconData = mViewModel.getHdIcon();
                }
                else {
                    hdIconData = null;
                }
                this.updateLiveDataRegistration(0, hdIconData);
                hdIcon = ViewDataBinding.safeUnbox(hdIconData != null ? (Integer) hdIconData.getValue() : null);
            }
            else {
                hdIcon = 0;
            }
            final long speakerDirty = dirtyFlags & 0x6002L;
            if (speakerDirty != 0L) {
                if (mViewModel != null) {
                    speaker = mViewModel.getSpeaker();
                }
                else {
                    speaker = null;
                }
                this.updateLiveDataRegistration(1, speaker);
                if (speaker != null) {
                    speakerValue = (Boolean) speaker.getValue();
                }
                else {
                    speakerValue = null;
                }
                // A null or unset speaker value counts as off.
                speakerOn = ViewDataBinding.safeUnbox(speakerValue);
                if (speakerDirty != 0L) {
                    if (speakerOn) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Example: speaker true gives VISIBLE (0), false or null gives GONE (8); the
                // result drives both soundView and hdView.
                speakerVisibility = speakerOn ? View.VISIBLE : View.GONE;
            }
            else {
                // These defaults are the fallbacks used by the later speaker re-read when the
                // model is null.
                speaker = null;
                speakerValue = null;
                speakerVisibility = 0;
                speakerOn = false;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                LiveData hdEnabledData;
                if (mViewModel != null) {
                    hdEnabledData = mViewModel.getHdEnabledLive();
                }
                else {
                    hdEnabledData = null;
                }
                this.updateLiveDataRegistration(2, hdEnabledData);
                hdEnabled = ViewDataBinding.safeUnbox(hdEnabledData != null ? (Boolean) hdEnabledData.getValue() : null);
            }
            else {
                hdEnabled = false;
            }
            // Listeners are refreshed only with a non-null model; otherwise the locals stay null
            // and the setOnClickListener calls below remove the listeners, so no listener is left
            // forwarding to a null model.
            if ((dirtyFlags & 0x6000L) != 0L && mViewModel != null) {
                vClickListener = this.vClickListener;
                // Each listener is made on first use and kept; later passes only swap its model.
                if (vClickListener == null) {
                    vClickListener = new ThirdViewClickListener();
                    this.vClickListener = vClickListener;
                }
                vClickListener.mViewModel = mViewModel;
                sClickListener = this.sClickListener;
                if (sClickListener == null) {
                    sClickListener = new SecondViewClickListener();
                    this.sClickListener = sClickListener;
                }
                sClickListener.mViewModel = mViewModel;
                uClickListener = this.uClickListener;
                if (uClickListener == null) {
                    uClickListener = new NoArgClickListener();
                    this.uClickListener = uClickListener;
                }
                uClickListener.mViewModel = mViewModel;
                rClickListener = this.rClickListener;
                if (rClickListener == null) {
                    rClickListener = new FirstViewClickListener();
                    this.rClickListener = rClickListener;
                }
                rClickListener.mViewModel = mViewModel;
            }
            else {
                sClickListener = null;
                uClickListener = null;
                rClickListener = null;
                vClickListener = null;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                LiveData soundIconData;
                if (mViewModel != null) {
                    soundIconData = mViewModel.getSoundIcon();
                }
                else {
                    soundIconData = null;
                }
                this.updateLiveDataRegistration(3, soundIconData);
                soundIcon = ViewDataBinding.safeUnbox(soundIconData != null ? (Integer) soundIconData.getValue() : null);
            }
            else {
                soundIcon = 0;
            }
            // The mask also holds the snapshot bit 0x200 and the picture bit 0x400. Those values
            // are read further down only after flag's branch bit is known, so a change in either
            // must bring flag's branch back here.
            final long flagDirty = dirtyFlags & 0x6610L;
            if (flagDirty != 0L) {
                LiveData flagData;
                if (mViewModel != null) {
                    flagData = mViewModel.getFlag();
                }
                else {
                    flagData = null;
                }
                this.updateLiveDataRegistration(4, flagData);
                flag = ViewDataBinding.safeUnbox(flagData != null ? (Boolean) flagData.getValue() : null);
                if (flagDirty != 0L) {
                    if (flag) {
                        // Only the false branch, 0x80000000, leads to reading the picture value
                        // below.
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            }
            else {
                flag = false;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                LiveData sdIconData;
                if (mViewModel != null) {
                    // sdIconLive holds a LiveData as its value; that inner LiveData is what gets
                    // registered in slot 5 and unboxed, so its changes are the ones that come back
                    // through onFieldChange.
                    sdIconData = (MutableLiveData) mViewModel.sdIconLive.getValue();
                }
                else {
                    sdIconData = null;
                }
                this.updateLiveDataRegistration(5, sdIconData);
                sdIcon = ViewDataBinding.safeUnbox(sdIconData != null ? (Integer) sdIconData.getValue() : null);
            }
            else {
                sdIcon = 0;
            }
            // The mask includes the speaker bit 0x2 because the privacy visibility derived from
            // light also uses the speaker value.
            final long lightDirty = dirtyFlags & 0x6042L;
            if (lightDirty != 0L) {
                LiveData lightData;
                if (mViewModel != null) {
                    lightData = mViewModel.getLightLive();
                }
                else {
                    lightData = null;
                }
                this.updateLiveDataRegistration(6, lightData);
                light = ViewDataBinding.safeUnbox(lightData != null ? (Boolean) lightData.getValue() : null);
                if (lightDirty != 0L) {
                    // 0x40000000 records light true and 0x20000000 light false; light true later
                    // causes the speaker to be re-read.
                    dirtyFlags |= light ? 1073741824L : 536870912L;
                }
            }
            else {
                light = false;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                LiveData babyModeIconData;
                if (mViewModel != null) {
                    babyModeIconData = mViewModel.getBabyModeIcon();
                }
                else {
                    babyModeIconData = null;
                }
                this.updateLiveDataRegistration(7, babyModeIconData);
                babyModeIcon = ViewDataBinding.safeUnbox(babyModeIconData != null ? (Integer) babyModeIconData.getValue() : null);
            }
            else {
                babyModeIcon = 0;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                LiveData soundSelectedData;
                if (mViewModel != null) {
                    soundSelectedData = mViewModel.getSoundSelected();
                }
                else {
                    soundSelectedData = null;
                }
                this.updateLiveDataRegistration(8, soundSelectedData);
                soundSelected = ViewDataBinding.safeUnbox(soundSelectedData != null ? (Boolean) soundSelectedData.getValue() : null);
            }
            else {
                soundSelected = false;
            }
            // Slot 11 holds the cover icon; slots 9 and 10 belong to the snapshot and picture
            // values, which are read conditionally further down.
            if ((dirtyFlags & 0x6800L) != 0L) {
                LiveData coverIconData;
                if (mViewModel != null) {
                    coverIconData = mViewModel.getCoverIcon();
                }
                else {
                    coverIconData = null;
                }
                this.updateLiveDataRegistration(11, coverIconData);
                coverIcon = ViewDataBinding.safeUnbox(coverIconData != null ? (Integer) coverIconData.getValue() : null);
            }
            else {
                coverIcon = 0;
            }
            // The speaker bit 0x2 is in this mask because capture visibility combines mute with
            // the speaker value.
            final long muteDirty = dirtyFlags & 0x7002L;
            if (muteDirty != 0L) {
                LiveData muteData;
                if (mViewModel != null) {
                    muteData = mViewModel.getMuteSound();
                }
                else {
                    muteData = null;
                }
                this.updateLiveDataRegistration(12, muteData);
                mute = ViewDataBinding.safeUnbox(muteData != null ? (Boolean) muteData.getValue() : null);
                if (muteDirty != 0L) {
                    // 0x100000 records mute true and 0x80000 mute false; mute true later causes
                    // the speaker to be re-read.
                    dirtyFlags |= mute ? 1048576L : 524288L;
                }
            }
            else {
                mute = false;
            }
        }
        else {
            // Nothing model-related is dirty, so every local keeps its default and none of the
            // guarded view writes below runs.
            vClickListener = null;
            sClickListener = null;
            uClickListener = null;
            rClickListener = null;
            speaker = null;
            speakerValue = null;
            mute = false;
            coverIcon = 0;
            sdIcon = 0;
            speakerVisibility = 0;
            hdEnabled = false;
            soundIcon = 0;
            babyModeIcon = 0;
            soundSelected = false;
            light = false;
            hdIcon = 0;
            flag = false;
            speakerOn = false;
        }
        // Re-reads the speaker when light or mute came out true, the two cases where it feeds
        // privacy or capture visibility; with a null model it falls back to the speaker locals set
        // above.
        if ((dirtyFlags & 0x40100000L) != 0L) {
            final LiveData speakerData = mViewModel != null ? mViewModel.getSpeaker() : speaker;
            this.updateLiveDataRegistration(1, speakerData);
            speakerOn = ViewDataBinding.safeUnbox(speakerData != null ? (Boolean) speakerData.getValue() : speakerValue);
            if ((dirtyFlags & 0x6002L) != 0L) {
                if (speakerOn) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        boolean hideSd;
        // Picture is read only when flag came out false; hideSd takes its negation, so a null or
        // false picture hides the SD view.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            LiveData pictureData;
            if (mViewModel != null) {
                pictureData = mViewModel.getPicture();
            }
            else {
                pictureData = null;
            }
            this.updateLiveDataRegistration(10, pictureData);
            hideSd = !ViewDataBinding.safeUnbox(pictureData != null ? (Boolean) pictureData.getValue() : null);
        }
        else {
            hideSd = false;
        }
        final long captureDirty = dirtyFlags & 0x7002L;
        int captureVisibility;
        if (captureDirty != 0L) {
            boolean showCapture;
            // Capture shows only when mute and speaker are both true; for example mute true with
            // speaker false gives GONE (8).
            if (mute) {
                showCapture = speakerOn;
            }
            else {
                showCapture = false;
            }
            if (captureDirty != 0L) {
                dirtyFlags |= showCapture ? 67108864L : 33554432L;
            }
            if (!showCapture) {
                captureVisibility = 8;
            }
            else {
                captureVisibility = 0;
            }
        }
        else {
            captureVisibility = 0;
        }
        final long privacyDirty = dirtyFlags & 0x6042L;
        int privacyVisibility;
        if (privacyDirty != 0L) {
            // speakerOn is reused as the privacy condition: light false forces it to false, so
            // privacy shows only when light and speaker are both true. The steps that need the
            // original speaker value have already run.
            if (!light) {
                speakerOn = false;
            }
            if (privacyDirty != 0L) {
                dirtyFlags |= speakerOn ? 4194304L : 2097152L;
            }
            if (!speakerOn) {
                privacyVisibility = 8;
            }
            else {
                privacyVisibility = 0;
            }
        }
        else {
            privacyVisibility = 0;
        }
        final long sdDirty = dirtyFlags & 0x6610L;
        int sdVisibility;
        if (sdDirty != 0L) {
            // flag true hides the SD view whatever the picture holds; flag false with picture true
            // gives hideSd false and sdView VISIBLE.
            if (flag) {
                hideSd = true;
            }
            if (sdDirty != 0L) {
                if (hideSd) {
                    // 0x800000 records hideSd false, the only case in which the snapshot value is
                    // read next.
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x6410L) != 0L) {
                dirtyFlags |= hideSd ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x6410L) != 0L) {
                sdVisibility = hideSd ? View.GONE : View.VISIBLE;
            }
            else {
                sdVisibility = 0;
            }
        }
        else {
            sdVisibility = 0;
            hideSd = false;
        }
        boolean hideBottom;
        boolean snapshotOff;
        // hideBottom starts true in both branches; snapshotOff is the negated snapshot value and
        // only matters when hideSd is false.
        if ((dirtyFlags & 0x800000L) != 0L) {
            LiveData snapshotEnabledData;
            if (mViewModel != null) {
                snapshotEnabledData = mViewModel.getSnapshotEnabled();
            }
            else {
                snapshotEnabledData = null;
            }
            this.updateLiveDataRegistration(9, snapshotEnabledData);
            final boolean snapshotEnabled = ViewDataBinding.safeUnbox(snapshotEnabledData != null ? (Boolean) snapshotEnabledData.getValue() : null);
            hideBottom = true;
            snapshotOff = !snapshotEnabled;
        }
        else {
            hideBottom = true;
            snapshotOff = false;
        }
        final long bottomDirty = dirtyFlags & 0x6610L;
        int bottomVisibility;
        if (bottomDirty != 0L) {
            // The bottom layout hides whenever the SD view is hidden, and otherwise only when
            // snapshot is off; for example flag false, picture true and snapshot true give
            // VISIBLE, while snapshot false gives GONE.
            if (!hideSd) {
                hideBottom = snapshotOff;
            }
            if (bottomDirty != 0L) {
                dirtyFlags |= hideBottom ? 65536L : 32768L;
            }
            bottomVisibility = hideBottom ? View.GONE : View.VISIBLE;
        }
        else {
            bottomVisibility = 0;
        }
        // With a null model these locals are null, which clears clicks on the four views.
        if ((dirtyFlags & 0x6000L) != 0L) {
            this.captureView.setOnClickListener(rClickListener);
            this.privacyView.setOnClickListener(sClickListener);
            this.soundView.setOnClickListener(uClickListener);
            this.hdView.setOnClickListener(vClickListener);
        }
        if ((dirtyFlags & 0x7002L) != 0L) {
            this.captureView.setVisibility(captureVisibility);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            // captureView shows the baby-mode icon while its visibility follows mute and speaker;
            // setImageSrc receives the unboxed int, 0 when the LiveData or its value is null.
            ImageBindings.setImageSrc(this.captureView, babyModeIcon);
        }
        if ((dirtyFlags & 0x6042L) != 0L) {
            this.privacyView.setVisibility(privacyVisibility);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            ImageBindings.setImageSrc(this.privacyView, coverIcon);
        }
        // The sdView callback never changes during the binding's life, so it is attached only on a
        // full invalidation.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.sdView.setOnClickListener(this.tClickCallback);
        }
        if ((dirtyFlags & 0x6410L) != 0L) {
            this.sdView.setVisibility(sdVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            ImageBindings.setImageSrc(this.sdView, sdIcon);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            this.soundView.setSelected(soundSelected);
        }
        // soundView and hdView share one visibility derived from the speaker value.
        if ((dirtyFlags & 0x6002L) != 0L) {
            this.soundView.setVisibility(speakerVisibility);
            this.hdView.setVisibility(speakerVisibility);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            ImageBindings.setImageSrc(this.soundView, soundIcon);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            this.hdView.setSelected(hdEnabled);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            ImageBindings.setImageSrc(this.hdView, hdIcon);
        }
        if ((dirtyFlags & 0x6610L) != 0L) {
            this.bottomLayout.setVisibility(bottomVisibility);
        }
    }

    @Override
    public final void onItemSelected(final int n) {
        final BasePreviewViewModel mViewModel = this.mViewModel;
        // Without a model the selection is ignored; the index passed in is never used.
        final boolean b = (mViewModel != null ? 1 : 0) != 0;
        if (b) {
            mViewModel.postNetworkState();
        }
    }

    /**
     * Each listener class forwards a click to one model method; executeBindings sets mViewModel
     * from a non-null model before it attaches the listener.
     */
    public static final class SecondViewClickListener implements View.OnClickListener {
        public BasePreviewViewModel mViewModel;

        @Override
        public final void onClick(final View view) {
            this.mViewModel.onPrivacyClick(view);
        }
    }

    public static final class FirstViewClickListener implements View.OnClickListener {
        public BasePreviewViewModel mViewModel;

        @Override
        public final void onClick(final View view) {
            this.mViewModel.onCaptureViewClick(view);
        }
    }

    public static final class ThirdViewClickListener implements View.OnClickListener {
        public BasePreviewViewModel mViewModel;

        @Override
        public final void onClick(final View view) {
            this.mViewModel.onSwitchStreamClick(view);
        }
    }

    /**
     * Unlike the others, this one drops the clicked view and calls the model with no arguments.
     */
    public static final class NoArgClickListener implements View.OnClickListener {
        public BasePreviewViewModel mViewModel;

        @Override
        public final void onClick(final View view) {
            this.mViewModel.onSoundButtonClick();
        }
    }
}
