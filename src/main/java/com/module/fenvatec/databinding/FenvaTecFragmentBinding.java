/*
 * Declares the binding for the remote setting fragment layout: an included app bar binding, a root
 * constraint layout and a settings RecyclerView. Static helpers inflate or bind that layout
 * through DataBindingUtil.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FenvaTecFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FenvaTecAppbarBinding appbar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView settingList;
    public FenvaTecFragmentBinding(Object _bindingComponent, View _root
        , FenvaTecAppbarBinding appbar
        , ConstraintLayout rootLayout
        , RecyclerView settingList
    ) {
        // The 0 means no observable local fields are registered.
        super(_bindingComponent, _root, 0);
        this.appbar = appbar;
        this.rootLayout = rootLayout;
        this.settingList = settingList;
    }

    public static final int layoutId = 0;

  @NonNull
  public static FenvaTecFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against a container.
    return DataBindingUtil.inflate(inflater, R.layout.remote_setting_fragment, null, false);
  }

  @NonNull
  public static FenvaTecFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.remote_setting_fragment, root, attachToRoot);
  }

  public static FenvaTecFragmentBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout; DataBindingUtil picks the
    // class from the view's layout tag.
    return DataBindingUtil.bind(view);
  }
}
