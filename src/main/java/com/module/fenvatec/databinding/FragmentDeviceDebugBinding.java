/*
 * View binding for the device debug screen: a root ConstraintLayout, an app bar, a RecyclerView, a
 * CustomEditLayout and a loading-failed ViewStub. bind finds each child once by id and builds the
 * binding. getDebugInfoLayout returns the stub field and getCustomEditLayout returns the edit
 * field, so each of those views can be reached under two names.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.edittext.CustomEditLayout;

public final class FragmentDeviceDebugBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final CustomEditLayout editContent;

  @NonNull
  public final RecyclerView debugRv;

  @NonNull
  public final ViewStub layoutLoadingFailed;

  /**
   * The parameter order is root, app bar, list, edit field, stub, but the fields are assigned in a
   * different order. bind must pass its arguments in the parameter order.
   */
  public FragmentDeviceDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull FenvaTecAppbarBinding appBar, @NonNull RecyclerView debugRv,
      @NonNull CustomEditLayout editContent, @NonNull ViewStub layoutLoadingFailed) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editContent = editContent;
    this.debugRv = debugRv;
    this.layoutLoadingFailed = layoutLoadingFailed;
  }

  /** The loading-failed stub, hidden again when the user retries. */
  @NonNull
  public final ViewStub getDebugInfoLayout() {
    return layoutLoadingFailed;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that bind gets the layout's root. addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_device_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDebugBinding bind(@NonNull View rootView) {
    // The edit field is looked up after the list, matching the constructor. A wrongly typed view
    // under any of these ids throws ClassCastException.
    return new FragmentDeviceDebugBinding((ConstraintLayout) rootView,
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)),
        (RecyclerView) rootView.findViewById(R.id.debug_rv),
        (CustomEditLayout) rootView.findViewById(R.id.edit_content),
        (ViewStub) rootView.findViewById(R.id.layout_loading_failed));
  }

  /** The port field, under the name the SSH port watcher uses. */
  @NonNull
  public CustomEditLayout getCustomEditLayout() {
    return editContent;
  }
}
