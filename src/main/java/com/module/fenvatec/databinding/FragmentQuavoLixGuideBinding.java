/*
 * Holds the ConstraintLayout root, app bar and next button of the fragment_quavo_lix_guide layout.
 * inflate produces an unattached root, optionally adds it to the parent, and passes it to bind,
 * which finds the app bar and button by id.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentQuavoLixGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FenvaTecAppbarBinding appBar;

    @NonNull
    public final MaterialButton next;

    /**
     * Argument order is root, app bar, button, as bind passes them.
     */
    public FragmentQuavoLixGuideBinding(@NonNull ConstraintLayout rootView2, @NonNull FenvaTecAppbarBinding appBar, @NonNull MaterialButton next) {
        this.rootView = rootView2;
        this.appBar = appBar;
        this.next = next;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return (View) this.rootView;
    }

  @NonNull
  public static FragmentQuavoLixGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuavoLixGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout itself.
    View root = inflater.inflate(R.layout.fragment_quavo_lix_guide, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuavoLixGuideBinding bind(@NonNull View rootView) {
    // The button cast fails if next is not a MaterialButton. A missing id passes null on.
    return new FragmentQuavoLixGuideBinding((ConstraintLayout) rootView,
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)),
        (MaterialButton) rootView.findViewById(R.id.next));
  }
}
