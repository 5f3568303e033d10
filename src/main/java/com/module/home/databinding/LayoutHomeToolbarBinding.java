/*
 * Binds an existing toolbar view and its three image views. It has no inflate method, so it is
 * built only by calling bind on a view, as FragmentHomeBinding does.
 */
package com.module.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.home.R;

public final class LayoutHomeToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView ivHelper;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageFilterView ivPerson;

  public LayoutHomeToolbarBinding(@NonNull Toolbar toolbar, @NonNull ImageView ivHelper,
      @NonNull ImageView ivAdd, @NonNull ImageFilterView ivPerson) {
    this.toolbar = toolbar;
    this.ivHelper = ivHelper;
    this.ivAdd = ivAdd;
    this.ivPerson = ivPerson;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return toolbar;
  }

  @NonNull
  public static LayoutHomeToolbarBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the exception names the first missing view. For
    // example, if iv_helper and iv_add are found but iv_person is not, the message names
    // iv_person.
    int id = R.id.iv_helper;
    ImageView ivHelper = ViewBindings.findChildViewById(rootView, id);
    if (ivHelper != null) {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd != null) {
        id = R.id.iv_person;
        ImageFilterView ivPerson = ViewBindings.findChildViewById(rootView, id);
        if (ivPerson != null) {
          // The root itself must be a Toolbar, or the cast throws.
          return new LayoutHomeToolbarBinding((Toolbar) rootView, ivHelper, ivAdd, ivPerson);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
