/*
 * Keeps a binding and a Dialog in public fields; its constructor takes an Activity and assigns
 * neither.
 */
package com.module.personcenter.customview;

import android.app.Activity;
import android.app.Dialog;

import com.module.personcenter.databinding.RatingDialogBinding;

public final class RatingDialogHelper {
    
    public RatingDialogBinding binding;
    public Dialog dialog;
    
    public RatingDialogHelper(Activity activity) {
    }
}
