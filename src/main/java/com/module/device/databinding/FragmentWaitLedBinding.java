/*
 * Binds four views of the fragment_wait_led layout: a next button, an icon image, an included app
 * bar and an UnderlineTextView hint. The inflate overloads produce the root and call bind. bind
 * searches the ids in a fixed order inside a labeled block and throws a NullPointerException
 * naming the first absent id. The included bar is wrapped in its own LayoutAddDeviceAppbarBinding
 * before the hint is looked up.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.textview.UnderlineTextView;

public final class FragmentWaitLedBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LayoutAddDeviceAppbarBinding appBar;

    @NonNull
    public final UnderlineTextView hintText;

    public FragmentWaitLedBinding(@NonNull RelativeLayout rootLayout,
                                   @NonNull MaterialButton nextButton,
                                   @NonNull AppCompatImageView iconImage,
                                   @NonNull LayoutAddDeviceAppbarBinding appBar,
                                   @NonNull UnderlineTextView hintText) {
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.iconImage = iconImage;
        this.appBar = appBar;
        this.hintText = hintText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static FragmentWaitLedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitLedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wait_led, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentWaitLedBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the value of the lookup that failed. For example, an absent
    // icon_image leaves id at R.id.icon_image, and the throw reports that resource name.
    missingId: {
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) break missingId;
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) break missingId;
      id = R.id.app_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) break missingId;
      // The app bar binding is created before hint_text is checked, so an absent hint still fails
      // after this nested bind has run.
      LayoutAddDeviceAppbarBinding appBar = LayoutAddDeviceAppbarBinding.bind(appBarView);
      id = R.id.hint_text;
      UnderlineTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) break missingId;
      // The root view is cast to RelativeLayout, so a layout with another root type fails here
      // with a ClassCastException.
      return new FragmentWaitLedBinding((RelativeLayout) rootView, nextButton, iconImage, appBar, hintText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
