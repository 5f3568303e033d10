/*
 * Binds the views of a device item layout, plus three included layouts, to an NvrItem view model
 * whose values come as LiveData. Each LiveData is registered under a local field id. When it
 * changes, onFieldChange routes that id to an onChange method that sets bit 1 << id in
 * mDirtyFlags. setVariable and invalidateAll set bits 0x400000 and 0x800000, which every
 * expression counts as dirty. executeBindings takes and clears the flags, reads the values,
 * combines them into visibilities, texts, drawables and a background, writes only the views whose
 * inputs changed, and then runs the included bindings. Taps on the play and replay buttons come
 * back through onIndexClick and start playback on the model held at that moment.
 */
package com.module.device.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.module.device.R;

import app.device.util.ImageBindingAdaptersKt;

import app.alert.state.NvrItem;

import app.listener2.ClickAdapter;

/**
 * Serves as the callback for its own two ClickAdapter listeners, so a tap is resolved against
 * whatever model this binding holds when it happens, not when the listener was attached.
 */
public class DeviceListNvrItemBindingV26Impl extends DeviceListNvrItemBinding implements ClickAdapter.IndexClickCallback {

    /**
     * Tells mapBindings where the included layouts sit. Each setIncludes call gives the host
     * view's slot, the include's layout name and the slot that receives its binding object. The
     * constructor casts slots 25, 26 and 27 to the include binding types, so these numbers must
     * agree with those casts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 34 is the length of the bindings array and must equal the count the public constructor
        // passes to mapBindings; slots 0 to 33 are all taken by views, includes or the id table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // The grid item include hangs off slot 0, the root frame, and its binding object is stored
        // in slot 27.
        sIncludes.setIncludes(0, 
            new String[] {"device_list_nvr_grid_item"},
            new int[] {27},
            new int[] {com.module.device.R.layout.device_list_nvr_grid_item});
        // The video function include hangs off slot 1, the container layout, and its binding
        // object is stored in slot 26.
        sIncludes.setIncludes(1, 
            new String[] {"include_video_function"},
            new int[] {26},
            new int[] {com.module.device.R.layout.include_video_function});
        // The alarm include hangs off slot 11, a card view, and its binding object is stored in
        // slot 25.
        sIncludes.setIncludes(11, 
            new String[] {"layout_alarm_include2"},
            new int[] {25},
            new int[] {com.module.device.R.layout.layout_alarm_include2});
        // Views that have an id but no bound expression get fixed slots 28 to 33, so mapBindings
        // can still collect them without binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_iv_setting, 28);
        sViewsWithIds.put(R.id.item_iv_offline_collapse, 29);
        sViewsWithIds.put(R.id.item_tv_offline_collapse, 30);
        sViewsWithIds.put(R.id.item_iv_offline, 31);
        sViewsWithIds.put(R.id.item_tv_offline, 32);
        sViewsWithIds.put(R.id.tv_no_channel_status, 33);
    }
    // state
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The methods shown here only ever clear mDirtyFlagsExt. Its bits are set only in a local copy
     * inside executeBindings, where they mark conditions whose second operand still has to be
     * read. Both words start with every bit set, but the constructor's invalidateAll call replaces
     * that with the single full-rebind bit before any pass runs.
     */
    public long mDirtyFlagsExt = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.FrameLayout frameRoot;
    /**
     * Shown exactly when the grid item include is hidden; executeBindings always sets these two
     * visibilities as complements.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    /**
     * Shows tipText. It is visible only when showTip is true and the tip is not the empty string.
     */
    @NonNull
    public final android.widget.TextView titleText3;
    // listeners
    @Nullable
    public final ClickAdapter mCallback22;
    /**
     * mCallback21 reports source id 1 and is attached to playButton; mCallback22 reports id 2 and
     * is attached to replayButton. Both are built once and attached only on a full invalidate,
     * because neither holds a model of its own.
     */
    @Nullable
    public final ClickAdapter mCallback21;

    /**
     * mapBindings walks the inflated tree and fills a 34-slot array using the layout's binding
     * tags, sIncludes and sViewsWithIds; the private constructor then casts each slot to its view
     * type.
     */
    public DeviceListNvrItemBindingV26Impl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the order of the superclass constructor's parameters, and each slot
     * index must match what mapBindings produced. A mismatch fails with ClassCastException at
     * inflation or silently binds the wrong view.
     */
    private DeviceListNvrItemBindingV26Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.obrora.uikit.nestedscroll.NestedScrollableHost) bindings[4]
            , (androidx.databinding.ViewDataBinding) bindings[25]
            , (DeviceListNvrGridItemBinding) bindings[27]
            , (IncludeVideoFunctionBinding) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (com.module.videoplayer.RSSurfaceView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Clears the tags mapBindings used to find each view, after the superclass has stored the
        // view fields these calls read.
        this.contentLayout.setTag(null);
        this.offlineLayout.setTag(null);
        this.scrollHost.setTag(null);
        // Registers the three includes as children of this binding; executeBindings passes them
        // the model and ends by running their own bindings.
        this.setContainedBinding(this.alarmInclude);
        this.setContainedBinding(this.gridItemInclude);
        this.setContainedBinding(this.videoFunctionInclude);
        this.rechargeText.setTag(null);
        this.coverImage.setTag(null);
        this.offlineCoverImage.setTag(null);
        this.playHintLayout.setTag(null);
        this.rechargeLayout.setTag(null);
        this.playButton.setTag(null);
        this.replayButton.setTag(null);
        this.coverLayout.setTag(null);
        this.shadeView.setTag(null);
        this.functionBarLayout.setTag(null);
        this.loadingProgress.setTag(null);
        // frameRoot, containerLayout and titleText3 are kept in fields of this class rather than
        // handed to the superclass. frameRoot is slot 0, the layout root, whose background
        // executeBindings swaps.
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.titleText3 = (android.widget.TextView) bindings[15];
        this.titleText3.setTag(null);
        this.textCard.setTag(null);
        this.modeSwitchButton.setTag(null);
        this.surfaceView.setTag(null);
        this.channelNameText.setTag(null);
        this.labelTextView.setTag(null);
        this.statusTextView.setTag(null);
        this.alarmCard.setTag(null);
        this.videoPager2.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        this.setRootTag(root);
        // listeners
        mCallback22 = new ClickAdapter(this, 2);
        mCallback21 = new ClickAdapter(this, 1);
        // Schedules the first full bind; no view gets a value from the model until executeBindings
        // runs.
        invalidateAll();
    }

    // Both click sources start playback.
    @Override
    public final void onIndexClick(int sourceId) {
        // localize variables for thread safety
        NvrItem viewModel = mViewModel;
        // Source 1 is playButton and source 2 is replayButton; any other id is ignored. A null
        // model, as before setVariable has been called, turns the tap into a no-op.
        boolean viewModelJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startPlay();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startPlay();
                }
                break;
            }
        }
    }

    /**
     * Alarm include changes set bit 0x2. The main gate in executeBindings excludes this bit, so a
     * change reported here alone only reruns the child bindings at the end of the pass.
     */
    public final boolean onChangeAlarmInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Grid item include changes set bit 0x100 which, like the other include bits, recomputes
     * nothing in this layout by itself.
     */
    public final boolean onChangeGridItemInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Video function include changes set bit 0x400, also excluded from the main gate in
     * executeBindings.
     */
    public final boolean onChangeVideoFunctionInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    // Bits of mDirtyFlags / mDirtyFlagsExt mark which observed values and derived expressions need a rebind.
    @Override
    public final void executeBindings() {
        // A pass runs in five stages. The first reads each LiveData whose own bit, or 0xc00000, is
        // set. The second reads values that are needed only for one branch of a compound
        // condition. The third combines the values. The fourth writes the views whose masks are
        // dirty, and the fifth runs the three included bindings. Because every mask includes
        // 0xc00000, setVariable or invalidateAll alone recomputes everything.
        long dirtyFlags;
        long dirtyFlagsExt;
        // Both words are copied and zeroed under one lock. A change reported while this pass runs
        // therefore sets fresh bits in the fields and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlagsExt = mDirtyFlagsExt;
            mDirtyFlagsExt = 0L;
        }
        // Read once, so every expression in this pass sees the same model even if setVariable
        // swaps it meanwhile.
        NvrItem viewModel = mViewModel;
        // Stays null unless the grid-view mask is dirty; the frame's background is written only
        // under that same mask.
        Drawable rootBackground = null;
        Boolean isOnlineValue;
        boolean showFunctionBar;
        boolean isListMode;
        boolean showCover;
        Boolean showCoverValue;
        boolean notPlaying;
        boolean isPlaying;
        boolean hideChannelName;
        Boolean showChannelNameValue;
        boolean showModeSwitch;
        Drawable modeSwitchDrawable;
        int channelNameVisibility;
        int shadeVisibility;
        String tipText;
        boolean notListMode;
        int textCardVisibility;
        boolean offline;
        LiveData showGridViewData;
        int alarmCardVisibility;
        String statusText;
        boolean showGridView;
        int scrollHostVisibility;
        String labelText;
        int tipTextNotEmpty;
        int gridItemVisibility;
        boolean showLabel;
        int containerVisibility;
        Boolean showGridViewValue;
        boolean hideGridView;
        String channelName;
        boolean isOnline;
        int offlineVisibility;
        int rechargeVisibility;
        LiveData isOnlineData;
        LiveData showChannelNameData;
        LiveData showCoverData;
        String rechargeTitle;
        int playHintVisibility;
        String imageCacheUrl;
        // 0xfffafd covers every source bit except 0x2, 0x100 and 0x400, the three include
        // bindings. When only those changed, all values below keep their defaults and no view in
        // this layout is written.
        if ((0xfffafdL & dirtyFlags) != 0L) {
            // Each first-stage block follows one pattern: if the value's bit or 0xc00000 is set,
            // fetch the LiveData from the model, register it under its field id and unbox it, with
            // safeUnbox turning a null Boolean into false. showLabel is id 0, so its bit is 0x1.
            // The mask 0xc00081 also holds online's 0x80, because label visibility needs both
            // values.
            long labelDirty = dirtyFlags & 0xc00081L;
            if (labelDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowLabel();
                } else {
                    liveData = null;
                }
                // Moves the observer for id 0 onto this LiveData, so a new model's data replaces
                // the old one's; with a null model, no LiveData stays observed under this id.
                updateLiveDataRegistration(0, liveData);
                showLabel = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (labelDirty != 0L) {
                    // When showLabel is true, ext bit 0x8000000000 is set. The second stage then
                    // reads online for the label even if only the label bit changed, which leaves
                    // online unread here.
                    dirtyFlagsExt |= showLabel ? 549755813888L : 274877906944L;
                }
            } else {
                showLabel = false;
            }
            if ((dirtyFlags & 0xc00000L) != 0L && viewModel != null) {
                // The channel name comes from a plain getter, not a LiveData, so it is refreshed
                // only when the model is set or everything is invalidated.
                channelName = viewModel.getChannelName();
            } else {
                channelName = null;
            }
            long textCardDirty = dirtyFlags & 0xc00004L;
            if (textCardDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowTextView();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                boolean showTextView = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (textCardDirty != 0L) {
                    dirtyFlagsExt |= showTextView ? 9007199254740992L : 4503599627370496L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE: a false or null showTextView hides the
                // text card.
                if (!showTextView) {
                    textCardVisibility = 8;
                } else {
                    textCardVisibility = 0;
                }
            } else {
                textCardVisibility = 0;
            }
            long gridViewDirty = dirtyFlags & 0xc00008L;
            if (gridViewDirty != 0L) {
                if (viewModel != null) {
                    showGridViewData = viewModel.getShowGridView();
                } else {
                    showGridViewData = null;
                }
                updateLiveDataRegistration(3, showGridViewData);
                if (showGridViewData != null) {
                    showGridViewValue = (Boolean) showGridViewData.getValue();
                } else {
                    showGridViewValue = null;
                }
                showGridView = ViewDataBinding.safeUnbox(showGridViewValue);
                if (gridViewDirty != 0L) {
                    // When showGridView is false, ext bit 0x400000000 asks a later block to read
                    // the list mode, which the frame background needs only in that case.
                    if (showGridView) {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlagsExt |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlagsExt |= 0x400000000L;
                    }
                }
                // Grid item and container are complements: showGridView true gives the grid item
                // VISIBLE and the container GONE, and false gives the reverse. A null value counts
                // as false.
                hideGridView = !showGridView;
                gridItemVisibility = showGridView ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0xc00008L) != 0L) {
                    dirtyFlagsExt |= hideGridView ? 8L : 4L;
                }
                if (!hideGridView) {
                    containerVisibility = 8;
                } else {
                    containerVisibility = 0;
                }
            } else {
                showGridViewValue = null;
                showGridViewData = null;
                showGridView = false;
                hideGridView = false;
                gridItemVisibility = 0;
                containerVisibility = 0;
            }
            // statusText is bound as it comes; a null value is passed to setText unchanged.
            if ((dirtyFlags & 0xc00020L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getStatusText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    statusText = (String) liveData.getValue();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0xc00040L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getImageCacheUrl();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    imageCacheUrl = (String) liveData.getValue();
                } else {
                    imageCacheUrl = null;
                }
            } else {
                imageCacheUrl = null;
            }
            // Online's mask 0xc02080 also holds the loading bit 0x2000, because content visibility
            // combines the two. A null online value counts as offline.
            if ((dirtyFlags & 0xc02080L) != 0L) {
                if (viewModel != null) {
                    isOnlineData = viewModel.getOnline();
                } else {
                    isOnlineData = null;
                }
                updateLiveDataRegistration(7, isOnlineData);
                if (isOnlineData != null) {
                    isOnlineValue = (Boolean) isOnlineData.getValue();
                } else {
                    isOnlineValue = null;
                }
                isOnline = ViewDataBinding.safeUnbox(isOnlineValue);
                offline = !isOnline;
                if ((dirtyFlags & 0xc00080L) != 0L) {
                    dirtyFlags |= offline ? 576460752303423488L : 288230376151711744L;
                }
                if ((dirtyFlags & 0xc02080L) != 0L) {
                    // Only when online does ext bit 0x4000000000000 ask the second stage to read
                    // loading. When offline, the content is shown whatever loading says, so
                    // loading is not needed.
                    dirtyFlagsExt |= offline ? 2251799813685248L : 1125899906842624L;
                }
                // The offline layout and offline cover are GONE when online and VISIBLE when
                // offline or unknown.
                if ((dirtyFlags & 0xc00080L) != 0L && !offline) {
                    offlineVisibility = 8;
                } else {
                    offlineVisibility = 0;
                }
            } else {
                isOnlineValue = null;
                isOnlineData = null;
                isOnline = false;
                offline = false;
                offlineVisibility = 0;
            }
            if ((dirtyFlags & 0xc00200L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getRechargeTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    rechargeTitle = (String) liveData.getValue();
                } else {
                    rechargeTitle = null;
                }
            } else {
                rechargeTitle = null;
            }
            // The function bar's mask 0xc00808 holds the grid-view bit 8 as well, since the bar is
            // shown only when the grid is hidden.
            long functionBarDirty = dirtyFlags & 0xc00808L;
            if (functionBarDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowFunctionBar();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                showFunctionBar = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (functionBarDirty != 0L) {
                    // A true showFunctionBar sets dirtyFlags 0x2000000, which makes the second
                    // stage read showGridView if only the function bar bit changed.
                    dirtyFlags |= showFunctionBar ? 33554432L : 16777216L;
                }
            } else {
                showFunctionBar = false;
            }
            // isListMode is not observed. It is read here under the online mask, and again
            // wherever a later marker needs it, always from the current model.
            if ((dirtyFlags & 0xc00080L) != 0L) {
                if (viewModel != null) {
                    isListMode = viewModel.isListMode();
                } else {
                    isListMode = false;
                }
                if ((dirtyFlags & 0xc00000L) != 0L) {
                    if (isListMode) {
                        dirtyFlags = dirtyFlags | 0x200000000L | 0x2000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000000L | 0x1000000000L;
                    }
                }
                // When playing (marker 0x100000000000) and in list mode, ext 0x20000000 tells a
                // later block to ask the model whether the video function is hidden.
                if ((dirtyFlags & 0x100000000000L) != 0L) {
                    if (isListMode) {
                        dirtyFlagsExt |= 0x20000000L;
                    } else {
                        dirtyFlagsExt |= 0x10000000L;
                    }
                }
                long listModeDirty = dirtyFlags & 0xc00000L;
                if (listModeDirty != 0L) {
                    Context context;
                    int drawableRes;
                    // Mode switch icon: list mode gives ic_list_nvr and the other mode gives
                    // ic_split_nvr, resolved against the button's own context.
                    if (isListMode) {
                        context = modeSwitchButton.getContext();
                        drawableRes = R.drawable.ic_list_nvr;
                    } else {
                        context = modeSwitchButton.getContext();
                        drawableRes = R.drawable.ic_split_nvr;
                    }
                    modeSwitchDrawable = AppCompatResources.getDrawable(context, drawableRes);
                    // The alarm card shows only in list mode, and the scroll host below shows only
                    // outside it.
                    if (!isListMode) {
                        alarmCardVisibility = 8;
                    } else {
                        alarmCardVisibility = 0;
                    }
                } else {
                    modeSwitchDrawable = null;
                    alarmCardVisibility = 0;
                }
                notListMode = !isListMode;
                if (listModeDirty != 0L) {
                    dirtyFlagsExt |= notListMode ? 512L : 256L;
                }
                if ((dirtyFlags & 0xc00080L) != 0L) {
                    dirtyFlagsExt |= notListMode ? 562949953421312L : 281474976710656L;
                }
                if (listModeDirty != 0L && !notListMode) {
                    scrollHostVisibility = 8;
                } else {
                    scrollHostVisibility = 0;
                }
            } else {
                modeSwitchDrawable = null;
                isListMode = false;
                scrollHostVisibility = 0;
                alarmCardVisibility = 0;
                notListMode = false;
            }
            // showCover feeds the cover layout, surface, replay and status conditions, so several
            // of them depend on its bit 0x4000.
            long coverDirty = dirtyFlags & 0xc04000L;
            if (coverDirty != 0L) {
                if (viewModel != null) {
                    showCoverData = viewModel.getShowCover();
                } else {
                    showCoverData = null;
                }
                updateLiveDataRegistration(14, showCoverData);
                if (showCoverData != null) {
                    showCoverValue = (Boolean) showCoverData.getValue();
                } else {
                    showCoverValue = null;
                }
                showCover = ViewDataBinding.safeUnbox(showCoverValue);
                if (coverDirty != 0L) {
                    // A true showCover sets dirtyFlags 0x80000000, which makes a later block read
                    // the list mode for the cover layout.
                    dirtyFlags |= showCover ? 2147483648L : 1073741824L;
                }
            } else {
                showCoverData = null;
                showCoverValue = null;
                showCover = false;
            }
            // Mask 0xc3f080 holds every bit whose condition is combined with playing: online,
            // status text flag, loading, cover, channel name and sound.
            if ((dirtyFlags & 0xc3f080L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPlaying();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                isPlaying = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if ((dirtyFlags & 0xc0c000L) != 0L) {
                    // When playing, these markers ask the second stage for list mode (ext 0x80,
                    // surface), sound (0x2000000000, progress) and the status text flag
                    // (0x80000000000000, status view).
                    dirtyFlagsExt |= isPlaying ? 128L : 64L;
                }
                if ((dirtyFlags & 0xc2a080L) != 0L) {
                    if (isPlaying) {
                        dirtyFlagsExt |= 0x2000000000L;
                    } else {
                        dirtyFlagsExt |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0xc0d000L) != 0L) {
                    dirtyFlagsExt |= isPlaying ? 36028797018963968L : 18014398509481984L;
                }
                // Example: if only playing changed and is now true, dirtyFlags gets 0x100000000000
                // and the second stage reads list mode, openSound and showStatusText; nothing
                // keyed to not playing is fetched.
                if ((dirtyFlags & 0xc1e080L) != 0L) {
                    notPlaying = !isPlaying;
                    if ((dirtyFlags & 0xc08000L) != 0L) {
                        long extFlag;
                        if (notPlaying) {
                            dirtyFlags |= 0x200000000000L;
                            extFlag = 140737488355328L;
                        } else {
                            dirtyFlags |= 0x100000000000L;
                            extFlag = 70368744177664L;
                        }
                        dirtyFlagsExt |= extFlag;
                    }
                    if ((dirtyFlags & 0xc1e080L) != 0L) {
                        // When not playing, ext 0x20000 fetches online for the play condition and
                        // ext 0x200000 fetches the channel-name flag for the cover image.
                        dirtyFlagsExt |= notPlaying ? 131072L : 65536L;
                    }
                    if ((dirtyFlags & 0xc18000L) != 0L) {
                        dirtyFlagsExt |= notPlaying ? 2097152L : 1048576L;
                    }
                    // The play hint shows only while not playing; playing hides it.
                    if ((dirtyFlags & 0xc08000L) != 0L && !notPlaying) {
                        playHintVisibility = 8;
                    } else {
                        playHintVisibility = 0;
                    }
                } else {
                    notPlaying = false;
                    playHintVisibility = 0;
                }
            } else {
                isPlaying = false;
                notPlaying = false;
                playHintVisibility = 0;
            }
            // The channel-name flag drives the shade and name views directly, and feeds the cover
            // image and replay conditions.
            long channelNameDirty = dirtyFlags & 0xc10000L;
            if (channelNameDirty != 0L) {
                if (viewModel != null) {
                    showChannelNameData = viewModel.getShowChannelName();
                } else {
                    showChannelNameData = null;
                }
                updateLiveDataRegistration(16, showChannelNameData);
                if (showChannelNameData != null) {
                    showChannelNameValue = (Boolean) showChannelNameData.getValue();
                } else {
                    showChannelNameValue = null;
                }
                boolean showChannelName = ViewDataBinding.safeUnbox(showChannelNameValue);
                if (channelNameDirty != 0L) {
                    if (showChannelName) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // Shade and name text are shown together: a false or null flag hides both. The
                // cover image may then show in their place.
                channelNameVisibility = showChannelName ? View.VISIBLE : View.GONE;
                hideChannelName = !showChannelName;
                if ((dirtyFlags & 0xc10000L) != 0L) {
                    dirtyFlagsExt |= hideChannelName ? 32L : 16L;
                }
                if (hideChannelName) {
                    shadeVisibility = 8;
                } else {
                    shadeVisibility = 0;
                }
            } else {
                showChannelNameData = null;
                showChannelNameValue = null;
                channelNameVisibility = 0;
                hideChannelName = false;
                shadeVisibility = 0;
            }
            long modeSwitchDirty = dirtyFlags & 0xc40080L;
            if (modeSwitchDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowModeSwitch();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                showModeSwitch = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (modeSwitchDirty != 0L) {
                    // A true showModeSwitch sets dirtyFlags 0x8000000, so online is fetched even
                    // when only the switch flag changed.
                    dirtyFlags |= showModeSwitch ? 134217728L : 67108864L;
                }
            } else {
                showModeSwitch = false;
            }
            // The tip mask holds showTip's bit 0x10, because visibility needs both the text and
            // the flag.
            long tipDirty = dirtyFlags & 0xc80010L;
            if (tipDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTipText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                if (liveData != null) {
                    tipText = (String) liveData.getValue();
                } else {
                    tipText = null;
                }
                // Only a tip equal to the empty string counts as empty. A null tip passes this
                // check, so with showTip true the tip view is shown with no text.
                if (!"".equals(tipText)) {
                    tipTextNotEmpty = 1;
                } else {
                    tipTextNotEmpty = 0;
                }
                if (tipDirty != 0L) {
                    // A non-empty tip sets ext 0x2000, which makes the second stage read showTip;
                    // an empty tip hides the view without reading it.
                    dirtyFlagsExt |= tipTextNotEmpty != 0 ? 8192L : 4096L;
                }
            } else {
                tipText = null;
                tipTextNotEmpty = 0;
            }
            long rechargeDirty = dirtyFlags & 0xd00000L;
            if (rechargeDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowRecharge();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                // A false or null showRecharge hides the recharge layout.
                boolean hideRecharge = !ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (rechargeDirty != 0L) {
                    dirtyFlags |= hideRecharge ? 9007199254740992L : 4503599627370496L;
                }
                if (hideRecharge) {
                    rechargeVisibility = 8;
                } else {
                    rechargeVisibility = 0;
                }
            } else {
                rechargeVisibility = 0;
            }
            // The label text has its own bit 0x200000; its visibility uses the separate mask
            // 0xc00081.
            if ((0xe00000L & dirtyFlags) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLabelText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                if (liveData != null) {
                    labelText = (String) liveData.getValue();
                } else {
                    labelText = null;
                }
            } else {
                labelText = null;
            }
        } else {
            rechargeTitle = null;
            modeSwitchDrawable = null;
            imageCacheUrl = null;
            channelName = null;
            showGridViewValue = null;
            showGridViewData = null;
            isOnlineData = null;
            isOnlineValue = null;
            statusText = null;
            labelText = null;
            showCoverData = null;
            showCoverValue = null;
            tipText = null;
            showChannelNameData = null;
            showChannelNameValue = null;
            rechargeVisibility = 0;
            playHintVisibility = 0;
            gridItemVisibility = 0;
            containerVisibility = 0;
            tipTextNotEmpty = 0;
            scrollHostVisibility = 0;
            alarmCardVisibility = 0;
            offlineVisibility = 0;
            showLabel = false;
            showGridView = false;
            hideGridView = false;
            isOnline = false;
            showFunctionBar = false;
            offline = false;
            textCardVisibility = 0;
            notListMode = false;
            isListMode = false;
            showCover = false;
            isPlaying = false;
            notPlaying = false;
            hideChannelName = false;
            showModeSwitch = false;
            channelNameVisibility = 0;
            shadeVisibility = 0;
        }
        Boolean isLoadingValue;
        boolean showStatusText;
        boolean isLoading;
        boolean notLoading;
        boolean showTip;
        boolean isOpenSound;
        LiveData isLoadingData;
        // The second stage runs only if a marker asks for a value the first stage skipped. In
        // dirtyFlags, 0x10000a000000 holds the playing, mode-switch and function-bar markers. The
        // ext mask collects the markers for the label, not playing, tip, playing and online cases.
        if ((dirtyFlags & 0x10000a000000L) == 0L && (dirtyFlagsExt & 0x8400a000222080L) == 0L) {
            isLoadingValue = null;
            isLoadingData = null;
            showTip = false;
            isOpenSound = false;
            showStatusText = false;
            isLoading = false;
            notLoading = false;
        } else {
            // Re-reads showGridView for the function bar. If the model is null, it falls back to
            // the first stage's LiveData and value.
            if ((dirtyFlags & 0x2000000L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.getShowGridView() : showGridViewData;
                updateLiveDataRegistration(3, liveData);
                showGridView = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : showGridViewValue);
                if ((dirtyFlags & 0xc00008L) != 0L) {
                    if (showGridView) {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlagsExt |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlagsExt |= 0x400000000L;
                    }
                }
                hideGridView = !showGridView;
                if ((dirtyFlags & 0xc00008L) != 0L) {
                    dirtyFlagsExt |= hideGridView ? 8L : 4L;
                }
            }
            if ((dirtyFlagsExt & 0x2000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowTip();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                showTip = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showTip = false;
            }
            // Online is fetched for any of three users: the mode switch (0x8000000), the play
            // condition when not playing (ext 0x20000) or the label (ext 0x8000000000). With a
            // null model, the first stage's LiveData is kept.
            if ((dirtyFlags & 0x8000000L) != 0L || (dirtyFlagsExt & 0x8000020000L) != 0L) {
                if (viewModel != null) {
                    isOnlineData = viewModel.getOnline();
                }
                updateLiveDataRegistration(7, isOnlineData);
                if (isOnlineData != null) {
                    isOnlineValue = (Boolean) isOnlineData.getValue();
                }
                isOnline = ViewDataBinding.safeUnbox(isOnlineValue);
            }
            // The status-text flag is read only when playing, because the status view needs
            // playing as well.
            if ((dirtyFlagsExt & 0x80000000000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowStatusText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                showStatusText = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showStatusText = false;
            }
            // Loading is read only when online; the content decides that notLoading shows the
            // content.
            if ((dirtyFlagsExt & 0x4000000000000L) != 0L) {
                if (viewModel != null) {
                    isLoadingData = viewModel.getLoading();
                } else {
                    isLoadingData = null;
                }
                updateLiveDataRegistration(13, isLoadingData);
                if (isLoadingData != null) {
                    isLoadingValue = (Boolean) isLoadingData.getValue();
                } else {
                    isLoadingValue = null;
                }
                isLoading = ViewDataBinding.safeUnbox(isLoadingValue);
                notLoading = !isLoading;
            } else {
                isLoadingValue = null;
                isLoadingData = null;
                isLoading = false;
                notLoading = false;
            }
            // List mode is fetched for the surface when playing, and for the video-function check
            // through the 0x100000000000 marker.
            if ((dirtyFlags & 0x100000000000L) != 0L || (dirtyFlagsExt & 0x80L) != 0L) {
                if (viewModel != null) {
                    isListMode = viewModel.isListMode();
                }
                if ((dirtyFlags & 0xc00000L) != 0L) {
                    if (isListMode) {
                        dirtyFlags = dirtyFlags | 0x200000000L | 0x2000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000000L | 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x100000000000L) != 0L) {
                    if (isListMode) {
                        dirtyFlagsExt |= 0x20000000L;
                    } else {
                        dirtyFlagsExt |= 0x10000000L;
                    }
                }
            }
            // The channel-name flag is fetched for the cover image when not playing and the first
            // stage skipped it.
            if ((dirtyFlagsExt & 0x200000L) != 0L) {
                if (viewModel != null) {
                    showChannelNameData = viewModel.getShowChannelName();
                }
                updateLiveDataRegistration(16, showChannelNameData);
                if (showChannelNameData != null) {
                    showChannelNameValue = (Boolean) showChannelNameData.getValue();
                }
                boolean showChannelName = ViewDataBinding.safeUnbox(showChannelNameValue);
                if ((dirtyFlags & 0xc10000L) != 0L) {
                    if (showChannelName) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                hideChannelName = !showChannelName;
                if ((dirtyFlags & 0xc10000L) != 0L) {
                    dirtyFlagsExt |= hideChannelName ? 32L : 16L;
                }
            }
            // Sound is read only while playing, because progress visibility needs both.
            if ((dirtyFlagsExt & 0x2000000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getOpenSound();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                isOpenSound = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                isOpenSound = false;
            }
        }
        // From here, each block folds two values into one result, often overwriting a boolean
        // local with it. Example for the function bar: showFunctionBar true with showGridView
        // false leaves hideGridView true, so VISIBLE. showFunctionBar false forces GONE whatever
        // the grid says.
        long functionBarMask = dirtyFlags & 0xc00808L;
        int functionBarVisibility;
        if (functionBarMask != 0L) {
            if (!showFunctionBar) {
                hideGridView = false;
            }
            if (functionBarMask != 0L) {
                dirtyFlags |= hideGridView ? 140737488355328L : 70368744177664L;
            }
            functionBarVisibility = hideGridView ? View.VISIBLE : View.GONE;
        } else {
            functionBarVisibility = 0;
        }
        long modeSwitchMask = dirtyFlags & 0xc40080L;
        int modeSwitchVisibility;
        // The mode switch is visible only when showModeSwitch and online are both true; a null
        // online hides it.
        if (modeSwitchMask != 0L) {
            boolean modeSwitchShown;
            if (showModeSwitch) {
                modeSwitchShown = isOnline;
            } else {
                modeSwitchShown = false;
            }
            if (modeSwitchMask != 0L) {
                if (modeSwitchShown) {
                    dirtyFlagsExt |= 0x200000000000L;
                } else {
                    dirtyFlagsExt |= 0x100000000000L;
                }
            }
            modeSwitchVisibility = modeSwitchShown ? View.VISIBLE : View.GONE;
        } else {
            modeSwitchVisibility = 0;
        }
        // playingInListMode is true only when playing in list mode. If so, dirtyFlags
        // 0x200000000000000 asks a later block to read showCover for the surface.
        long playingListMask = dirtyFlags & 0xc0c000L;
        boolean playingInListMode;
        if (playingListMask != 0L) {
            if (isPlaying) {
                playingInListMode = isListMode;
            } else {
                playingInListMode = false;
            }
            if (playingListMask != 0L) {
                dirtyFlags |= playingInListMode ? 144115188075855872L : 72057594037927936L;
            }
        } else {
            playingInListMode = false;
        }
        // Tip visible = tip not the empty string and showTip. Example: tip "x" with showTip false
        // gives GONE.
        long tipMask = dirtyFlags & 0xc80010L;
        int tipVisibility;
        if (tipMask != 0L) {
            if (tipTextNotEmpty == 0) {
                showTip = false;
            }
            if (tipMask != 0L) {
                dirtyFlagsExt |= !showTip ? 67108864L : 134217728L;
            }
            if (!showTip) {
                tipVisibility = 8;
            } else {
                tipVisibility = 0;
            }
        } else {
            tipVisibility = 0;
        }
        // canPlay = not playing and online. It is computed under the wider replay mask because
        // replay needs it too. A true value sets dirtyFlags 0x8000000000000, so loading is read
        // next.
        long playButtonMask = dirtyFlags & 0xc1e080L;
        boolean canPlay;
        int playButtonVisibility;
        if (playButtonMask != 0L) {
            if (notPlaying) {
                canPlay = isOnline;
            } else {
                canPlay = false;
            }
            if (playButtonMask != 0L) {
                dirtyFlags |= canPlay ? 2251799813685248L : 1125899906842624L;
            }
            // The play button is written only under 0xc08080, the playing or online bits or a full
            // bind, so the button shows exactly when canPlay is true.
            long playButtonVisibilityMask = dirtyFlags & 0xc08080L;
            if (playButtonVisibilityMask != 0L) {
                dirtyFlagsExt |= canPlay ? 2199023255552L : 1099511627776L;
            }
            if (playButtonVisibilityMask != 0L) {
                playButtonVisibility = canPlay ? View.VISIBLE : View.GONE;
            } else {
                playButtonVisibility = 0;
            }
        } else {
            playButtonVisibility = 0;
            canPlay = false;
        }
        // The cover image shows only when not playing and the channel name is hidden. Example:
        // stopped with the name visible gives GONE.
        long coverImageMask = dirtyFlags & 0xc18000L;
        int coverImageVisibility;
        if (coverImageMask != 0L) {
            boolean coverImageShown;
            if (notPlaying) {
                coverImageShown = hideChannelName;
            } else {
                coverImageShown = false;
            }
            if (coverImageMask != 0L) {
                dirtyFlagsExt |= coverImageShown ? 2048L : 1024L;
            }
            coverImageVisibility = coverImageShown ? View.VISIBLE : View.GONE;
        } else {
            coverImageVisibility = 0;
        }
        // isOpenSound is overwritten with playing and sound. When true, ext 0x2 asks for online to
        // be read again for the progress condition.
        long openSoundMask = dirtyFlags & 0xc2a080L;
        if (openSoundMask != 0L) {
            if (!isPlaying) {
                isOpenSound = false;
            }
            if (openSoundMask != 0L) {
                dirtyFlagsExt |= isOpenSound ? 2L : 1L;
            }
        } else {
            isOpenSound = false;
        }
        // The label is visible only for showLabel and online; showLabel true with a null online
        // value gives GONE.
        long labelMask = dirtyFlags & 0xc00081L;
        int labelVisibility;
        if (labelMask != 0L) {
            boolean labelShown;
            if (showLabel) {
                labelShown = isOnline;
            } else {
                labelShown = false;
            }
            if (labelMask != 0L) {
                dirtyFlagsExt |= labelShown ? 8388608L : 4194304L;
            }
            labelVisibility = labelShown ? View.VISIBLE : View.GONE;
        } else {
            labelVisibility = 0;
        }
        // Content visible = offline, or online and not loading. Example: online and loading gives
        // GONE; offline gives VISIBLE even while loading.
        long contentMask = dirtyFlags & 0xc02080L;
        int contentVisibility;
        if (contentMask != 0L) {
            if (offline) {
                notLoading = true;
            }
            if (contentMask != 0L) {
                dirtyFlagsExt |= !notLoading ? 16777216L : 33554432L;
            }
            contentVisibility = notLoading ? View.VISIBLE : View.GONE;
        } else {
            contentVisibility = 0;
        }
        // The status-text flag is kept only while playing. When it stays true, ext 0x200000000
        // asks for showCover, which status visibility also needs.
        long statusMask = dirtyFlags & 0xc0d000L;
        if (statusMask != 0L) {
            if (!isPlaying) {
                showStatusText = false;
            }
            if (statusMask != 0L) {
                if (showStatusText) {
                    dirtyFlagsExt |= 0x200000000L;
                } else {
                    dirtyFlagsExt |= 0x100000000L;
                }
            }
        } else {
            showStatusText = false;
        }
        // Online is re-read here for playingWithSound, falling back to the earlier LiveData and
        // value when the model is null.
        if ((dirtyFlagsExt & 2L) != 0L) {
            LiveData liveData = viewModel != null ? viewModel.getOnline() : isOnlineData;
            updateLiveDataRegistration(7, liveData);
            isOnline = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : isOnlineValue);
        }
        // Loading is fetched because canPlay was true, for the replay condition.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            if (viewModel != null) {
                isLoadingData = viewModel.getLoading();
            }
            updateLiveDataRegistration(13, isLoadingData);
            if (isLoadingData != null) {
                isLoadingValue = (Boolean) isLoadingData.getValue();
            }
            isLoading = ViewDataBinding.safeUnbox(isLoadingValue);
        }
        // List mode is fetched when the grid is hidden, so the background can choose by mode;
        // notListMode is rebuilt from it.
        if ((dirtyFlagsExt & 0x400000000L) != 0L) {
            if (viewModel != null) {
                isListMode = viewModel.isListMode();
            }
            if ((dirtyFlags & 0xc00000L) != 0L) {
                if (isListMode) {
                    dirtyFlags = dirtyFlags | 0x200000000L | 0x2000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000000L | 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x100000000000L) != 0L) {
                if (isListMode) {
                    dirtyFlagsExt |= 0x20000000L;
                } else {
                    dirtyFlagsExt |= 0x10000000L;
                }
            }
            notListMode = !isListMode;
            if ((dirtyFlags & 0xc00000L) != 0L) {
                dirtyFlagsExt |= notListMode ? 512L : 256L;
            }
            if ((dirtyFlags & 0xc00080L) != 0L) {
                dirtyFlagsExt |= notListMode ? 562949953421312L : 281474976710656L;
            }
        }
        boolean hideCover;
        // showCover is read for the surface (dirtyFlags 0x200000000000000) or the status view (ext
        // 0x200000000). Otherwise hideCover stays false, which has no effect because both users
        // already have a false first operand.
        if ((dirtyFlags & 0x200000000000000L) == 0L && (dirtyFlagsExt & 0x200000000L) == 0L) {
            hideCover = false;
        } else {
            if (viewModel != null) {
                showCoverData = viewModel.getShowCover();
            }
            updateLiveDataRegistration(14, showCoverData);
            if (showCoverData != null) {
                showCoverValue = (Boolean) showCoverData.getValue();
            }
            showCover = ViewDataBinding.safeUnbox(showCoverValue);
            if ((dirtyFlags & 0xc04000L) != 0L) {
                dirtyFlags |= showCover ? 2147483648L : 1073741824L;
            }
            hideCover = !showCover;
        }
        // canPlayWhileLoading = canPlay and loading. When true, dirtyFlags 0x2000000000000000 asks
        // for the channel-name flag for replay.
        long loadingPlayMask = dirtyFlags & 0xc1e080L;
        boolean canPlayWhileLoading;
        if (loadingPlayMask != 0L) {
            if (canPlay) {
                canPlayWhileLoading = isLoading;
            } else {
                canPlayWhileLoading = false;
            }
            if (loadingPlayMask != 0L) {
                dirtyFlags |= canPlayWhileLoading ? 2305843009213693952L : 1152921504606846976L;
            }
        } else {
            canPlayWhileLoading = false;
        }
        long surfaceMask = dirtyFlags & 0xc0c000L;
        int surfaceVisibility;
        // The surface shows only when playing, in list mode and with the cover off. Example:
        // playing in list mode with showCover true gives GONE.
        if (surfaceMask != 0L) {
            boolean surfaceShown;
            if (playingInListMode) {
                surfaceShown = hideCover;
            } else {
                surfaceShown = false;
            }
            if (surfaceMask != 0L) {
                dirtyFlags |= !surfaceShown ? 17179869184L : 34359738368L;
            }
            if (!surfaceShown) {
                surfaceVisibility = 8;
            } else {
                surfaceVisibility = 0;
            }
        } else {
            surfaceVisibility = 0;
        }
        long playingSoundMask = dirtyFlags & 0xc2a080L;
        boolean playingWithSound;
        // playingWithSound = playing, sound on and online. When true, ext 0x80000000000 asks for
        // loading to be read again for the progress bar.
        if (playingSoundMask != 0L) {
            if (isOpenSound) {
                playingWithSound = isOnline;
            } else {
                playingWithSound = false;
            }
            if (playingSoundMask != 0L) {
                if (playingWithSound) {
                    dirtyFlagsExt |= 0x80000000000L;
                } else {
                    dirtyFlagsExt |= 0x40000000000L;
                }
            }
        } else {
            playingWithSound = false;
        }
        long statusVisibilityMask = dirtyFlags & 0xc0d000L;
        int statusVisibility;
        // Status visible = showStatusText, playing and cover off; playing with the cover showing
        // hides it.
        if (statusVisibilityMask != 0L) {
            boolean statusShown;
            if (showStatusText) {
                statusShown = hideCover;
            } else {
                statusShown = false;
            }
            if (statusVisibilityMask != 0L) {
                dirtyFlags |= statusShown ? Long.MIN_VALUE : 4611686018427387904L;
            }
            statusVisibility = statusShown ? View.VISIBLE : View.GONE;
        } else {
            statusVisibility = 0;
        }
        // The round background is used when the grid is shown or the mode is not list; the plain
        // one only when the grid is hidden in list mode. Example: showGridView false in list mode
        // gives shape_nvr_bg.
        long backgroundMask = dirtyFlags & 0xc00008L;
        if (backgroundMask != 0L) {
            boolean roundBackground;
            if (showGridView) {
                roundBackground = true;
            } else {
                roundBackground = notListMode;
            }
            if (backgroundMask != 0L) {
                dirtyFlagsExt |= roundBackground ? 524288L : 262144L;
            }
            if (roundBackground) {
                rootBackground = AppCompatResources.getDrawable(frameRoot.getContext(), R.drawable.shape_nvr_round_bg);
            } else {
                rootBackground = AppCompatResources.getDrawable(frameRoot.getContext(), R.drawable.shape_nvr_bg);
            }
        }
        // Loading is re-read for the progress bar, with the earlier LiveData and value as fallback
        // when the model is null.
        if ((dirtyFlagsExt & 0x80000000000L) != 0L) {
            LiveData liveData = viewModel != null ? viewModel.getLoading() : isLoadingData;
            updateLiveDataRegistration(13, liveData);
            isLoading = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : isLoadingValue);
        }
        // The channel-name flag is read because canPlayWhileLoading was true, for the replay
        // condition.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            LiveData liveData = viewModel != null ? viewModel.getShowChannelName() : showChannelNameData;
            updateLiveDataRegistration(16, liveData);
            boolean showChannelName = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : showChannelNameValue);
            if ((dirtyFlags & 0xc10000L) != 0L) {
                if (showChannelName) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            hideChannelName = !showChannelName;
            if ((dirtyFlags & 0xc10000L) != 0L) {
                dirtyFlagsExt |= hideChannelName ? 32L : 16L;
            }
        }
        long viewPagerMask = dirtyFlags & 0xc00080L;
        int viewPagerVisibility;
        // View pager visible = not list mode and online. isOnline is overwritten with that result
        // here, so any block added below that needs the plain online value must read it earlier.
        if (viewPagerMask != 0L) {
            if (!notListMode) {
                isOnline = false;
            }
            if (viewPagerMask != 0L) {
                dirtyFlagsExt |= isOnline ? 32768L : 16384L;
            }
            if (!isOnline) {
                viewPagerVisibility = 8;
            } else {
                viewPagerVisibility = 0;
            }
        } else {
            viewPagerVisibility = 0;
        }
        // hideChannelName is reused as canPlayWhileLoading and channel name hidden. When true,
        // dirtyFlags 0x8000000000 asks for showCover.
        long replayConditionMask = dirtyFlags & 0xc1e080L;
        if (replayConditionMask != 0L) {
            if (!canPlayWhileLoading) {
                hideChannelName = false;
            }
            if (replayConditionMask != 0L) {
                dirtyFlags |= hideChannelName ? 549755813888L : 274877906944L;
            }
        } else {
            hideChannelName = false;
        }
        // The progress bar shows only when playing, with sound on, online and loading; any one of
        // these false hides it.
        long progressMask = dirtyFlags & 0xc2a080L;
        int progressVisibility;
        if (progressMask != 0L) {
            if (!playingWithSound) {
                isLoading = false;
            }
            if (progressMask != 0L) {
                dirtyFlags |= !isLoading ? 18014398509481984L : 36028797018963968L;
            }
            if (!isLoading) {
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
        }
        // showCover is fetched for the replay condition when the first stage and the
        // surface/status path skipped it.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            LiveData liveData = viewModel != null ? viewModel.getShowCover() : showCoverData;
            updateLiveDataRegistration(14, liveData);
            showCover = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : showCoverValue);
            if ((dirtyFlags & 0xc04000L) != 0L) {
                dirtyFlags |= showCover ? 2147483648L : 1073741824L;
            }
            hideCover = !showCover;
        }
        // Replay visible = not playing, online, loading, name hidden and cover off. Example: all
        // true except showCover gives GONE.
        long replayMask = dirtyFlags & 0xc1e080L;
        int replayVisibility;
        if (replayMask != 0L) {
            if (!hideChannelName) {
                hideCover = false;
            }
            if (replayMask != 0L) {
                dirtyFlags |= hideCover ? 562949953421312L : 281474976710656L;
            }
            if (!hideCover) {
                replayVisibility = 8;
            } else {
                replayVisibility = 0;
            }
        } else {
            replayVisibility = 0;
        }
        // List mode is fetched because showCover was true, for the cover layout.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (viewModel != null) {
                isListMode = viewModel.isListMode();
            }
            if ((dirtyFlags & 0xc00000L) != 0L) {
                if (isListMode) {
                    dirtyFlags = dirtyFlags | 0x200000000L | 0x2000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000000L | 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x100000000000L) != 0L) {
                if (isListMode) {
                    dirtyFlagsExt |= 0x20000000L;
                } else {
                    dirtyFlagsExt |= 0x10000000L;
                }
            }
        }
        // The cover layout shows only when showCover is true in list mode.
        long coverLayoutMask = dirtyFlags & 0xc04000L;
        int coverLayoutVisibility;
        if (coverLayoutMask != 0L) {
            boolean coverLayoutShown;
            if (showCover) {
                coverLayoutShown = isListMode;
            } else {
                coverLayoutShown = false;
            }
            if (coverLayoutMask != 0L) {
                dirtyFlags |= coverLayoutShown ? 2199023255552L : 1099511627776L;
            }
            if (!coverLayoutShown) {
                coverLayoutVisibility = 8;
            } else {
                coverLayoutVisibility = 0;
            }
        } else {
            coverLayoutVisibility = 0;
        }
        // The model is asked only when ext 0x20000000 is set. The next check forces false unless
        // the playing marker is set and the mode is list, so the result is true only while playing
        // in list mode with the model saying hidden.
        boolean videoFunctionHidden = (dirtyFlagsExt & 0x20000000L) != 0L && viewModel != null ? viewModel.isVideoFunctionHidden() : false;
        if ((dirtyFlags & 0x100000000000L) == 0L || !isListMode) {
            videoFunctionHidden = false;
        }
        long videoFunctionMask = dirtyFlags & 0xc08000L;
        int videoFunctionVisibility;
        if (videoFunctionMask != 0L) {
            // Not playing gives GONE directly. Playing gives GONE only if videoFunctionHidden;
            // otherwise VISIBLE.
            videoFunctionVisibility = (!notPlaying ? videoFunctionHidden : true) ? View.GONE : View.VISIBLE;
        } else {
            videoFunctionVisibility = 0;
        }
        // Each view is written only under the mask its value was computed under, so defaults left
        // by skipped blocks never reach a view.
        if ((dirtyFlags & 0xc02080L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xc00080L) != 0L) {
            this.offlineLayout.setVisibility(offlineVisibility);
            this.offlineCoverImage.setVisibility(offlineVisibility);
            this.videoPager2.setVisibility(viewPagerVisibility);
        }
        // The includes receive the model only on setVariable or invalidateAll, together with the
        // mode icon and channel name, which are not observed.
        if ((dirtyFlags & 0xc00000L) != 0L) {
            this.scrollHost.setVisibility(scrollHostVisibility);
            ((LayoutAlarmInclude2Binding) this.alarmInclude).setViewModel(viewModel);
            this.gridItemInclude.setViewModel(viewModel);
            this.videoFunctionInclude.setViewModel(viewModel);
            ImageViewBindingAdapter.setImageDrawable(this.modeSwitchButton, modeSwitchDrawable);
            TextViewBindingAdapter.setText(this.channelNameText, channelName);
            this.alarmCard.setVisibility(alarmCardVisibility);
        }
        if ((dirtyFlags & 0xc00008L) != 0L) {
            // The grid include's root and the container take complementary visibilities from the
            // same grid-view value.
            this.gridItemInclude.getRoot().setVisibility(gridItemVisibility);
            ViewBindingAdapter.setBackground(this.frameRoot, rootBackground);
            this.containerLayout.setVisibility(containerVisibility);
        }
        if (videoFunctionMask != 0L) {
            this.videoFunctionInclude.getRoot().setVisibility(videoFunctionVisibility);
            this.playHintLayout.setVisibility(playHintVisibility);
        }
        if ((0xc00200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.rechargeText, rechargeTitle);
        }
        if ((0xc18000L & dirtyFlags) != 0L) {
            this.coverImage.setVisibility(coverImageVisibility);
        }
        // The same cache URL feeds both the live cover and the offline cover image.
        if ((0xc00040L & dirtyFlags) != 0L) {
            ImageBindingAdaptersKt.setCoverSrc(this.coverImage, imageCacheUrl);
            ImageBindingAdaptersKt.setCoverSrc(this.offlineCoverImage, imageCacheUrl);
        }
        if ((0xd00000L & dirtyFlags) != 0L) {
            this.rechargeLayout.setVisibility(rechargeVisibility);
        }
        // 0x800000 is set only by invalidateAll, so listeners are attached on a full invalidate
        // and not on every model change.
        if ((0x800000L & dirtyFlags) != 0L) {
            this.playButton.setOnClickListener(mCallback21);
            this.replayButton.setOnClickListener(mCallback22);
        }
        if ((0xc08080L & dirtyFlags) != 0L) {
            this.playButton.setVisibility(playButtonVisibility);
        }
        if ((dirtyFlags & 0xc1e080L) != 0L) {
            this.replayButton.setVisibility(replayVisibility);
        }
        if ((dirtyFlags & 0xc04000L) != 0L) {
            this.coverLayout.setVisibility(coverLayoutVisibility);
        }
        if ((dirtyFlags & 0xc10000L) != 0L) {
            this.shadeView.setVisibility(shadeVisibility);
            this.channelNameText.setVisibility(channelNameVisibility);
        }
        if ((dirtyFlags & 0xc00808L) != 0L) {
            this.functionBarLayout.setVisibility(functionBarVisibility);
        }
        if ((dirtyFlags & 0xc2a080L) != 0L) {
            this.loadingProgress.setVisibility(progressVisibility);
        }
        // Tip text is written when the text itself changes; its visibility also depends on
        // showTip.
        if ((0xc80000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText3, tipText);
        }
        if ((0xc80010L & dirtyFlags) != 0L) {
            this.titleText3.setVisibility(tipVisibility);
        }
        if ((0xc00004L & dirtyFlags) != 0L) {
            this.textCard.setVisibility(textCardVisibility);
        }
        if ((dirtyFlags & 0xc40080L) != 0L) {
            this.modeSwitchButton.setVisibility(modeSwitchVisibility);
        }
        if ((dirtyFlags & 0xc0c000L) != 0L) {
            this.surfaceView.setVisibility(surfaceVisibility);
        }
        if ((0xe00000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.labelTextView, labelText);
        }
        if ((dirtyFlags & 0xc00081L) != 0L) {
            this.labelTextView.setVisibility(labelVisibility);
        }
        if ((0xc00020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.statusTextView, statusText);
        }
        if ((dirtyFlags & 0xc0d000L) != 0L) {
            this.statusTextView.setVisibility(statusVisibility);
        }
        // Child bindings run last, after they have received the current model above, and only do
        // work if they have pending changes.
        ViewDataBinding.executeBindingsOn(alarmInclude);
        ViewDataBinding.executeBindingsOn(videoFunctionInclude);
        ViewDataBinding.executeBindingsOn(gridItemInclude);
    }

    /**
     * Each onChange method sets bit 1 << field id; imageCacheUrl is id 6, so 0x40. Returning true
     * asks for a rebind.
     */
    public final boolean onChangeImageCacheUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Channel name flag, id 16, bit 0x10000. It feeds the shade, name text, cover image and replay
     * masks.
     */
    public final boolean onChangeShowChannelName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Loading, id 13, bit 0x2000. It appears in the content, replay and progress masks.
     */
    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Own flags are checked under the lock; the includes are asked afterwards, so any child with
     * work also counts as pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L || mDirtyFlagsExt != 0L) {
                return true;
            }
        }
        if (alarmInclude.hasPendingBindings()) {
            return true;
        }
        if (videoFunctionInclude.hasPendingBindings()) {
            return true;
        }
        if (gridItemInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Tip text, id 19, bit 0x80000. It drives both the tip text and its visibility.
     */
    public final boolean onChangeTipText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x800000, which every mask includes, and clears the ext word because markers are
     * rebuilt in each pass; the includes are invalidated as well before a rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8388608L;
            mDirtyFlagsExt = 0L;
        }
        alarmInclude.invalidateAll();
        videoFunctionInclude.invalidateAll();
        gridItemInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Recharge title, id 9, bit 0x200. It only affects the recharge text.
     */
    public final boolean onChangeRechargeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Grid-view flag, id 3, bit 0x8. It affects the grid include, container, background and
     * function bar.
     */
    public final boolean onChangeShowGridView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Status text, id 5, bit 0x20. It only sets the status text; the view's visibility is keyed to
     * the other flags.
     */
    public final boolean onChangeStatusText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Online, id 7, bit 0x80. It appears in the offline, view pager, content, play, replay, mode
     * switch, label and progress masks, so one change can touch all of them.
     */
    public final boolean onChangeOnline(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Cover flag, id 14, bit 0x4000. It feeds the cover layout, surface, replay and status masks.
     */
    public final boolean onChangeShowCover(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Tip flag, id 4, bit 0x10. It only changes tip visibility.
     */
    public final boolean onChangeShowTip(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the id used when registering a LiveData or include, and its dirty bit is 1
     * << localFieldId. A true result makes the superclass schedule a rebind; ids outside 0 to 21
     * return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            // Id 0 is the label flag. Its bit 0x1 is set inline rather than through a separate
            // onChange method.
            case 0:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                            result = true;
                        }
                    }
                    return result;
                }
            case 1:
                {
                    ViewDataBinding binding = (ViewDataBinding) object;
                    return onChangeAlarmInclude(fieldId);
                }
            case 2:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangeShowTextView(fieldId);
                }
            case 3:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangeShowGridView(fieldId);
                }
            case 4:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangeShowTip(fieldId);
                }
            case 5:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangeStatusText(fieldId);
                }
            case 6:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangeImageCacheUrl(fieldId);
                }
            case 7:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangeOnline(fieldId);
                }
            case 8:
                {
                    DeviceListNvrGridItemBinding binding = (DeviceListNvrGridItemBinding) object;
                    return onChangeGridItemInclude(fieldId);
                }
            case 9:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangeRechargeTitle(fieldId);
                }
            case 10:
                {
                    IncludeVideoFunctionBinding binding = (IncludeVideoFunctionBinding) object;
                    return onChangeVideoFunctionInclude(fieldId);
                }
            case 11:
                {
                    // The function-bar value arrives as a MediatorLiveData; this cast must follow
                    // the model if that type changes.
                    MediatorLiveData liveData = (MediatorLiveData) object;
                    return onChangeShowFunctionBar(fieldId);
                }
            case 12:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangeShowStatusText(fieldId);
                }
            case 13:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangeLoading(fieldId);
                }
            case 14:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangeShowCover(fieldId);
                }
            case 15:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangePlaying(fieldId);
                }
            case 16:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangeShowChannelName(fieldId);
                }
            case 17:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangeOpenSound(fieldId);
                }
            case 18:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangeShowModeSwitch(fieldId);
                }
            case 19:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangeTipText(fieldId);
                }
            case 20:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangeShowRecharge(fieldId);
                }
            case 21:
                {
                    MutableLiveData liveData = (MutableLiveData) object;
                    return onChangeLabelText(fieldId);
                }
            // Unknown ids are not treated as changes.
            default:
                return false;
        }
    }

    /**
     * Status-text flag, id 12, bit 0x1000. It feeds the status and playing masks.
     */
    public final boolean onChangeShowStatusText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Label text, id 21, bit 0x200000. It only affects the label text.
     */
    public final boolean onChangeLabelText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Mode switch flag, id 18, bit 0x40000. It affects only the switch's visibility.
     */
    public final boolean onChangeShowModeSwitch(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sound flag, id 17, bit 0x20000. It feeds the progress mask through the playing condition.
     */
    public final boolean onChangeOpenSound(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * LiveData is observed only with a lifecycle owner; passing the owner on gives the includes
     * the same one.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        alarmInclude.setLifecycleOwner(lifecycleOwner);
        videoFunctionInclude.setLifecycleOwner(lifecycleOwner);
        gridItemInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 14 is accepted, stored as mViewModel; a value of another type throws
     * ClassCastException. Bit 0x400000 marks every expression dirty, and requestRebind schedules
     * the pass. Other ids return false and change nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (14 == variableId) {
            mViewModel = (NvrItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Text-card flag, id 2, bit 0x4. It affects only the text card.
     */
    public final boolean onChangeShowTextView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Playing, id 15, bit 0x8000. It appears in the video function, hint, cover image, play,
     * replay, surface, progress and status masks.
     */
    public final boolean onChangePlaying(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Recharge flag, id 20, bit 0x100000. It only toggles the recharge layout.
     */
    public final boolean onChangeShowRecharge(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Function-bar flag, id 11, bit 0x800. Its mask also holds the grid-view bit.
     */
    public final boolean onChangeShowFunctionBar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }
}
