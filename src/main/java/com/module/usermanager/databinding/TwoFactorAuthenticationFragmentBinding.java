package com.module.usermanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.switcher.CustomSwitch;
import com.obrora.uikit.textview.UnderlineTextView;

/**
 * View references for the two-factor authentication fragment layout, each non-null and fixed at
 * construction.
 */
public final class TwoFactorAuthenticationFragmentBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * A nested binding object rather than a view; reach its views through its own fields.
    */
   @NonNull
   public final LayoutAppbarBinding appBarBinding;

   @NonNull
   public final AppCompatTextView textView;

   @NonNull
   public final UnderlineTextView underlineTextView;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final CustomSwitch customSwitch;

   public TwoFactorAuthenticationFragmentBinding(@NonNull ConstraintLayout rootView,
       @NonNull LayoutAppbarBinding appBarBinding, @NonNull AppCompatTextView textView,
       @NonNull UnderlineTextView underlineTextView, @NonNull RecyclerView recyclerView,
       @NonNull CustomSwitch customSwitch) {
     this.rootView = rootView;
     this.appBarBinding = appBarBinding;
     this.textView = textView;
     this.underlineTextView = underlineTextView;
     this.recyclerView = recyclerView;
     this.customSwitch = customSwitch;
   }

   @Override
   @NonNull
   public final View getRoot() {
     return rootView;
   }
 }
