/*
 * View binding for the storage format screen, whose FrameLayout root holds two ViewStubs. inflate
 * builds the tree with no parent and checks that each stub is present. If one is absent it throws,
 * rather than returning a binding with a null field.
 */
package com.module.fenvatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.fenvatec.R;

public final class FragmentDeviceStorageFormatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewStub layoutStorageFormatFinish;

  @NonNull
  public final ViewStub layoutStorageFormatting;

  public FragmentDeviceStorageFormatBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub layoutStorageFormatFinish, @NonNull ViewStub layoutStorageFormatting) {
    this.rootView = rootView;
    this.layoutStorageFormatFinish = layoutStorageFormatFinish;
    this.layoutStorageFormatting = layoutStorageFormatting;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceStorageFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    View root = inflater.inflate(R.layout.fragment_device_storage_format, null, false);
    int id;
    // Each break leaves the block with id still holding the id that was not found, and the code
    // after the block puts that id in the exception. A full pass returns from inside the block.
    missingId: {
      id = R.id.layout_storage_format_finish;
      ViewStub layoutStorageFormatFinish = ViewBindings.findChildViewById(root, id);
      if (layoutStorageFormatFinish == null) {
        break missingId;
      }

      id = R.id.layout_storage_formatting;
      ViewStub layoutStorageFormatting = ViewBindings.findChildViewById(root, id);
      if (layoutStorageFormatting == null) {
        break missingId;
      }

      return new FragmentDeviceStorageFormatBinding((FrameLayout) root, layoutStorageFormatFinish,
          layoutStorageFormatting);
    }
    // For example, if only the second stub is absent, id still holds
    // R.id.layout_storage_formatting, and its full resource name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
