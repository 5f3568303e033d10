/*
 * Declares the three button views of the play tool bar and the bindable PlayToolModel that the
 * concrete subclass wires their clicks to.
 */
package com.client.doorbell.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.PlayToolModel;

public abstract class PlayToolLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstButton;

  @NonNull
  public final ImageView secondButton;

  @NonNull
  public final ImageView thirdButton;

  @Bindable
  public PlayToolModel mPlayToolModel;

  public PlayToolLayoutBinding(Object _bindingComponent, View _root,
      ImageView firstButton, ImageView secondButton, ImageView thirdButton) {
    // There are no observable slots, because this layout watches no LiveData.
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }
}
