/*
 * Holds the LinearLayout root, app bar and ringtone list of the fragment_ringtone layout. inflate
 * produces an unattached root, optionally adds it to the parent, and passes it to bind for the id
 * lookups.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentRingtoneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FenvaTecAppbarBinding appBar;

    @NonNull
    public final RecyclerView ringtoneRv;

    /**
     * Order is root, app bar, list, matching bind.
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

  @NonNull
  public static FragmentRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root.
    View root = inflater.inflate(R.layout.fragment_ringtone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingtoneBinding bind(@NonNull View rootView) {
    // The list comes from ringtone_rv, with no null check on the lookup.
    return new FragmentRingtoneBinding((LinearLayout) rootView,
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)),
        (RecyclerView) rootView.findViewById(R.id.ringtone_rv));
  }
}
