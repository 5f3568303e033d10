/*
 * Binding for the pairing-success layout: a ConstraintLayout root and one MaterialButton,
 * btnFinish. Callers either inflate it, which inflates the layout and passes the root to bind, or
 * call bind on an existing view. bind looks up btn_finish and throws NullPointerException naming
 * that id when it is absent, while the constructor itself takes the two views without checking
 * them.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the root and its single btnFinish. There is no bind method here, so both views come through
 * the constructor unchecked.
 */
public final class LayoutPairingSuccessfulBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFinish;

  public LayoutPairingSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFinish) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPairingSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment by delegating to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPairingSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only when asked; passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_pairing_successful, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static LayoutPairingSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_finish;
      MaterialButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) break missingId;
      // Casting a root that is not a ConstraintLayout throws ClassCastException.
      return new LayoutPairingSuccessfulBinding((ConstraintLayout) rootView, btnFinish);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
