/*
 * Binds the app-bar toolbar layout. bind looks up each required child by id in a fixed order and
 * throws if one is missing; otherwise it stores the toolbar, four image views and the title text.
 * The container and end-text views are checked for presence but not kept. The two getters give
 * other code alternative names for the do-not-disturb icon and the title.
 */
package com.client.doorbell.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.client.doorbell.R;

public final class AppBarBinding implements ViewBinding {

    @NonNull
    public final ImageView ivEnd;

    @NonNull
    public final ImageView ivEnd2;

    @NonNull
    public final ImageView ivNoDisturb;

    @NonNull
    public final ImageView ivStart;

    /**
     * The same Toolbar instance as the toolbar field, since bind passes the root view for both.
     */
    @NonNull
    public final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    public AppBarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivEnd, @NonNull ImageView ivEnd2, @NonNull ImageView ivNoDisturb, @NonNull ImageView ivStart, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivEnd = ivEnd;
        this.ivEnd2 = ivEnd2;
        this.ivNoDisturb = ivNoDisturb;
        this.ivStart = ivStart;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View view) {
        // i10 always holds the id being looked up. If any lookup fails, the exception at the end
        // names that first missing id.
        int i10 = R.id.iv_end;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i10);
        if (imageView != null) {
            i10 = R.id.iv_end2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i10);
            if (imageView2 != null) {
                i10 = R.id.iv_no_disturb;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i10);
                if (imageView3 != null) {
                    i10 = R.id.iv_start;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i10);
                    if (imageView4 != null) {
                        // layout_end, layout_middle, layout_start and tv_end must exist for bind
                        // to succeed, but the constructor takes none of them.
                        i10 = R.id.layout_end;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i10);
                        if (linearLayout != null) {
                            i10 = R.id.layout_middle;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i10);
                            if (frameLayout != null) {
                                i10 = R.id.layout_start;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i10);
                                if (frameLayout2 != null) {
                                    // The root view itself is the toolbar. A root of any other
                                    // type fails this cast with ClassCastException.
                                    Toolbar toolbar = (Toolbar) view;
                                    i10 = R.id.tv_end;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i10);
                                    if (textView != null) {
                                        i10 = R.id.tv_title;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i10);
                                        if (textView2 != null) {
                                            return new AppBarBinding((Toolbar) view, imageView, imageView2, imageView3, imageView4, toolbar, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some child lookup returned null. getResourceName turns the id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    /** The do-not-disturb toggle, as the doorbell handlers name it. */
    public ImageView getToggleButton() {
        return ivNoDisturb;
    }

    /**
     * Same object as the public tvTitle field.
     */
    public TextView getTitleView() {
        return tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
