package com.obrora.uikit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.edittext.SeparatedEditText;
import com.obrora.uikit.progress.CircleProgress;

/**
 * 描述 ：进度对话框布局
 *
 */
public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final View middleView;

  /**
   * progressText holds a CircleProgress, while the text view is textMessage.
   */
  @NonNull
  public final CircleProgress progressText;

  @NonNull
  public final SeparatedEditText sepEdit;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final TextView textMessage;

  /**
   * leftButton and rightButton share the Button type, and any view fits middleView, so misordered
   * arguments can compile and bind the wrong views.
   */
  public ProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button leftButton, @NonNull Button rightButton,
      @NonNull View middleView, @NonNull CircleProgress progressText,
      @NonNull SeparatedEditText sepEdit, @NonNull ImageView progressImage,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.middleView = middleView;
    this.progressText = progressText;
    this.sepEdit = sepEdit;
    this.progressImage = progressImage;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root.
    return rootView;
  }

}
