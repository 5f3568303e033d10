package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with the app bar and the ringtone list under a LinearLayout root.
 */
public final class FragmentRingtoneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FenvaTecAppbarBinding appBar;

    @NonNull
    public final RecyclerView ringtoneRv;

    /**
     * Arguments follow field order: root, app bar, list.
     */
    public FragmentRingtoneBinding(@NonNull LinearLayout rootView, @NonNull FenvaTecAppbarBinding appBar, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.ringtoneRv = rv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return (View) this.rootView;
    }
}
