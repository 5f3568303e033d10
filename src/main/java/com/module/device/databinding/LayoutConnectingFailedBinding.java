/*
 * Binds a connection-failure layout with a RelativeLayout root, exposing the retry button, the
 * failure image, the fifth tip text and the manual-add link. bind requires ten child ids in a
 * fixed order and throws on the first absent one; six of the views it finds are only checked for
 * presence and are not kept.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.module.device.R;
import com.obrora.uikit.textview.UnderlineTextView;

public final class LayoutConnectingFailedBinding implements ViewBinding {
  /**
   * The root that getRoot returns, taken from the cast in bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final ImageView ivConnectFailed;

  @NonNull
  public final TextView tvConnectFailedTip5;

  @NonNull
  public final UnderlineTextView tvManualAdd;

  /**
   * Stores the views without checking them; bind is the path that verifies them.
   */
  public LayoutConnectingFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnTryAgain, @NonNull ImageView ivConnectFailed,
      @NonNull TextView tvConnectFailedTip5, @NonNull UnderlineTextView tvManualAdd) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.ivConnectFailed = ivConnectFailed;
    this.tvConnectFailedTip5 = tvConnectFailedTip5;
    this.tvManualAdd = tvManualAdd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectingFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_try_again;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.iv_connect_failed;
      ImageView ivConnectFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectFailed == null) {
        break missingId;
      }

      // From here through tip4, the lookups are presence checks only: sv_connect_failed,
      // tv_connect_failed and tips 1 to 4 must exist, but none of them reaches the constructor.
      id = R.id.sv_connect_failed;
      ScrollView svConnectFailed = ViewBindings.findChildViewById(rootView, id);
      if (svConnectFailed == null) {
        break missingId;
      }

      id = R.id.tv_connect_failed;
      TextView tvConnectFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectFailed == null) {
        break missingId;
      }

      id = R.id.tv_connect_failed_tip1;
      TextView tvConnectFailedTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectFailedTip1 == null) {
        break missingId;
      }

      id = R.id.tv_connect_failed_tip2;
      TextView tvConnectFailedTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectFailedTip2 == null) {
        break missingId;
      }

      id = R.id.tv_connect_failed_tip3;
      TextView tvConnectFailedTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectFailedTip3 == null) {
        break missingId;
      }

      id = R.id.tv_connect_failed_tip4;
      TextView tvConnectFailedTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectFailedTip4 == null) {
        break missingId;
      }

      // tip5 is the only tip text the binding keeps.
      id = R.id.tv_connect_failed_tip5;
      TextView tvConnectFailedTip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectFailedTip5 == null) {
        break missingId;
      }

      id = R.id.tv_manual_add;
      UnderlineTextView tvManualAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvManualAdd == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all ten lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new LayoutConnectingFailedBinding((RelativeLayout) rootView, btnTryAgain, ivConnectFailed,
          tvConnectFailedTip5, tvManualAdd);
    }
    // id is the first absent view in lookup order; if tip2 and tv_manual_add are both absent, the
    // message names tip2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
