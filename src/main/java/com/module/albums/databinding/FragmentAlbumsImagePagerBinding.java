/*
 * Plain view binding for the image pager page, holding the root ConstraintLayout and two PhotoView
 * instances looked up by id. inflate creates the layout and delegates to bind, which does the cast
 * and the lookups.
 */
package com.module.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.module.albums.R;

import uk.co.senab.photoview.PhotoView;

public final class FragmentAlbumsImagePagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final PhotoView firstPhotoView;
    @NonNull
    public final PhotoView secondPhotoView;

    public FragmentAlbumsImagePagerBinding(@NonNull ConstraintLayout view,
        @NonNull PhotoView photoView, @NonNull PhotoView photoView2) {
        this.rootLayout = view;
        this.firstPhotoView = photoView;
        this.secondPhotoView = photoView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentAlbumsImagePagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view only when asked to. With attachToParent
        // true, the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_albums_image_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlbumsImagePagerBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout. iv_cover becomes firstPhotoView and iv_cover_land
        // becomes secondPhotoView.
        return new FragmentAlbumsImagePagerBinding((ConstraintLayout) rootView,
            rootView.findViewById(R.id.iv_cover), rootView.findViewById(R.id.iv_cover_land));
    }
}
