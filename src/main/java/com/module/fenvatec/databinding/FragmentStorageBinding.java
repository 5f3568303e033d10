package com.module.fenvatec.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentStorageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appbar;

  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ViewStub secondStub;

  @NonNull
  public final ViewStub thirdStub;

  @NonNull
  public final ViewStub fourthStub;

  /**
   * All four stubs share a type, so argument position alone decides which stub each field holds.
   * Reordering them compiles but binds the wrong stub.
   */
  public FragmentStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAddDeviceAppbarBinding appbar, @NonNull ViewStub firstStub,
      @NonNull ViewStub secondStub, @NonNull ViewStub thirdStub, @NonNull ViewStub fourthStub) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
    this.fourthStub = fourthStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
