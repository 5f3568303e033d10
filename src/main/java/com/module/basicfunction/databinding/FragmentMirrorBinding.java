/*
 * Declares the abstract data binding for the mirror screen. It exposes a preview image, a mirror
 * image, a title and a hint text, and holds a MirrorViewModel that subclasses set through
 * setViewModel. The constructor reserves seven observable field slots in the base binding.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.fragment.mirror.MirrorViewModel;

public abstract class FragmentMirrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView mirrorImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @Bindable
  public MirrorViewModel mViewModel;

  /**
   * The views come before the binding component here, while the base constructor takes the
   * component first.
   */
  public FragmentMirrorBinding(View _root, ImageView previewImage, ImageView mirrorImage,
      TextView titleText, TextView hintText, Object _bindingComponent) {
    super(_bindingComponent, _root, 7);
    this.previewImage = previewImage;
    this.mirrorImage = mirrorImage;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  public abstract void setViewModel(@Nullable MirrorViewModel viewModel);
}
