/*
 * Holds the views of the fragment_night_vision layout: three LinearLayout sections, LED and mode
 * radio groups, a scroll view, a footer, tips for the LED choices and descriptions of the night
 * modes. inflate produces an unattached root, optionally adds it to the parent, and hands it to
 * bind. bind finds every child with findViewById, casts it, and wraps the top bar with
 * FenvaTecAppbarBinding.bind. The root must be a ConstraintLayout, and no lookup is checked for
 * null.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentNightVisionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from the id night_vision_top_bar, not app_bar as in the layout's other bindings.
     */
    @NonNull
    public final FenvaTecAppbarBinding nightVisionTopBar;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final RadioGroup ledRadioGroup;

    @NonNull
    public final TextView footer;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final RadioGroup modeRadioGroup;

    /**
     * Lower-case spelling matches the layout id secondlayout used in bind.
     */
    @NonNull
    public final LinearLayout secondlayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final LinearLayout thirdLayout;

    /**
     * Found under the id stub.
     */
    @NonNull
    public final ViewStub stub;

    // The tips under the LED choice and the descriptions of the night modes.
    @NonNull
    public final TextView visibleLedTip;

    @NonNull
    public final TextView invisibleLedTip;

    @NonNull
    public final LinearLayout autoModeDescLl;

    @NonNull
    public final LinearLayout colorModeDescLl;

    @NonNull
    public final LinearLayout smartModeDescLl;

    /**
     * Constructor order differs from field order: root, three sections and the divider
     * interleaved, text view, stub, both radio groups, third section, scroll view, app bar, footer
     * pair, then the five tip and description views. bind must pass arguments in exactly this
     * order, since many neighbours share a type and a swap still compiles.
     */
    public FragmentNightVisionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout fistLayout, @NonNull LinearLayout secondLayout, @NonNull View divider, @NonNull TextView textView, @NonNull ViewStub loading, @NonNull RadioGroup firstGroup, @NonNull RadioGroup secondGroup, @NonNull LinearLayout thirdLayout, @NonNull ScrollView scrollView, @NonNull FenvaTecAppbarBinding nightVisionTopBar, @NonNull LinearLayout footerLayout, @NonNull TextView footer,
      @NonNull TextView visibleLedTip,
      @NonNull TextView invisibleLedTip,
      @NonNull LinearLayout autoModeDescLl,
      @NonNull LinearLayout colorModeDescLl,
      @NonNull LinearLayout smartModeDescLl) {
    // All eighteen final fields are assigned exactly once, so the order of these assignments has
    // no effect.
    this.smartModeDescLl = smartModeDescLl;
    this.colorModeDescLl = colorModeDescLl;
    this.autoModeDescLl = autoModeDescLl;
    this.invisibleLedTip = invisibleLedTip;
    this.visibleLedTip = visibleLedTip;
        this.rootView = rootView;
        this.nightVisionTopBar = nightVisionTopBar;
        this.firstLayout = fistLayout;
        // firstGroup becomes ledRadioGroup and secondGroup becomes modeRadioGroup, matching bind's
        // led_radio_group and mode_radio_group arguments.
        this.ledRadioGroup = firstGroup;
        this.footer = footer;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.modeRadioGroup = secondGroup;
        this.secondlayout = secondLayout;
        this.scrollView = scrollView;
        this.textView = textView;
        this.thirdLayout = thirdLayout;
        this.stub = loading;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return (View) this.rootView;
    }

  @NonNull
  public static FragmentNightVisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightVisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached, so the returned root is the layout itself.
    View root = inflater.inflate(R.layout.fragment_night_vision, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNightVisionBinding bind(@NonNull View rootView) {
    // A wrong view class at any id throws ClassCastException here; a missing id passes null on.
    return new FragmentNightVisionBinding((ConstraintLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.first_layout),
        (LinearLayout) rootView.findViewById(R.id.secondlayout),
        rootView.findViewById(R.id.divider),
        (TextView) rootView.findViewById(R.id.text_view),
        (ViewStub) rootView.findViewById(R.id.stub),
        (RadioGroup) rootView.findViewById(R.id.led_radio_group),
        (RadioGroup) rootView.findViewById(R.id.mode_radio_group),
        (LinearLayout) rootView.findViewById(R.id.third_layout),
        (ScrollView) rootView.findViewById(R.id.scroll_view),
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.night_vision_top_bar)),
        (LinearLayout) rootView.findViewById(R.id.footer_layout),
        (TextView) rootView.findViewById(R.id.footer),
        (TextView) rootView.findViewById(R.id.visible_led_tip),
        (TextView) rootView.findViewById(R.id.invisible_led_tip),
        (LinearLayout) rootView.findViewById(R.id.auto_mode_desc_ll),
        (LinearLayout) rootView.findViewById(R.id.color_mode_desc_ll),
        (LinearLayout) rootView.findViewById(R.id.smart_mode_desc_ll));
  }
}
