/*
 * Declares the view references and the view-model variable shared by the portrait and landscape
 * split-mode bindings. Each concrete binding in this package fills in only the three ImageViews of
 * its own orientation and passes null for the other three. It also declares how many observed
 * fields it tracks.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.fragment.split.SplitViewModel;

public abstract class FragmentSplitBinding extends ViewDataBinding {
  /**
   * Nullable because a given layout variant supplies only the portrait or only the landscape trio.
   */
  @Nullable
  public final ImageView split1PortraitView;

  @Nullable
  public final ImageView split1LandView;

  @Nullable
  public final ImageView split4PortraitView;

  @Nullable
  public final ImageView split4LandView;

  @Nullable
  public final ImageView split9PortraitView;

  @Nullable
  public final ImageView split9LandView;

  @Bindable
  public SplitViewModel mViewModel;

  public FragmentSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView split1PortraitView, ImageView split1LandView, ImageView split4PortraitView,
      ImageView split4LandView, ImageView split9PortraitView, ImageView split9LandView) {
    // _localFieldCount is the number of LiveData slots the subclass observes: 3 for portrait, 4
    // for landscape.
    super(_bindingComponent, _root, _localFieldCount);
    this.split1PortraitView = split1PortraitView;
    this.split1LandView = split1LandView;
    this.split4PortraitView = split4PortraitView;
    this.split4LandView = split4LandView;
    this.split9PortraitView = split9PortraitView;
    this.split9LandView = split9LandView;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, rather than updating
   * views right away.
   */
  public abstract void setViewModel(@Nullable SplitViewModel viewModel);
}
