/*
 * ViewBinding implementation with no view fields; getRoot hands back null.
 */
package com.module.albums.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AlbumsRvItemHeaderBinding implements ViewBinding {
    @Override
    public final @NonNull
    View getRoot() {
        return null;
    }
}
