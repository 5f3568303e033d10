package com.module.fenvatec.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.edittext.CustomEditLayout;

/**
 * View binding for the device debug screen: app bar, edit field, list and stub.
 */
public final class FragmentDeviceDebugBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final CustomEditLayout customEditLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewStub viewStub;

  /**
   * The list comes before the edit layout here, unlike the field order. Callers must follow the
   * parameters.
   */
  public FragmentDeviceDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull FenvaTecAppbarBinding appBar, @NonNull RecyclerView recyclerView,
      @NonNull CustomEditLayout customEditLayout, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.customEditLayout = customEditLayout;
    this.recyclerView = recyclerView;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
