/*
 * Shows a sequence of guide pages over an activity, one GuideLayout at a time, inside a
 * FrameLayout that holds the activity's content view. The constructor finds or builds that
 * container. showCurrentPage then adds the page at currentIndex. When that overlay dismisses
 * itself on click, the listener advances the index and shows the next page, calling
 * applyToolbarColor after the last one. dismiss removes whichever overlay is current.
 */
package com.module.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import guide.GuideConfig;
import app.style.FragmentStyleCallback;
import hb.GuidePage;

import java.util.ArrayList;

public final class GuidePageManager {

    public final Activity activity;
    public final FragmentStyleCallback listener;
    public final String tag;
    public final ArrayList pages;
    public final boolean showOnce;
    public final SharedPreferences preferences;

    public final FrameLayout container;
    public int contentIndex = -1;

    public GuideLayout guideLayout;
    public int currentIndex;

    public GuidePageManager(GuideConfig config) {
        this.activity = config.activity;
        this.listener = config.callback;
        this.tag = config.key;
        this.showOnce = config.autoShow;
        this.pages = config.pages;

        // The content view is used directly when it is a FrameLayout. Otherwise a new FrameLayout
        // takes its place at the same index with its layout params, and the content is moved
        // inside it to fill the frame.
        View view = activity.findViewById(android.R.id.content);
        if (view instanceof FrameLayout) {
            this.container = (FrameLayout) view;
        } else {
            FrameLayout frameLayout = new FrameLayout(activity);
            ViewGroup parent = (ViewGroup) view.getParent();
            int indexChild = parent.indexOfChild(view);
            // Kept so that dismiss can put the content view back at its old position.
            this.contentIndex = indexChild;
            parent.removeView(view);
            if (indexChild < 0) {
                parent.addView(frameLayout, view.getLayoutParams());
            } else {
                parent.addView(frameLayout, indexChild, view.getLayoutParams());
            }
            frameLayout.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.container = frameLayout;
        }

        this.preferences = activity.getSharedPreferences("NewbieGuide",
                Context.MODE_PRIVATE);
    }

    public void dismiss() {
        if (guideLayout != null && guideLayout.getParent() != null) {
            ViewGroup parent = (ViewGroup) guideLayout.getParent();
            parent.removeView(guideLayout);
            //parent 不是内部创建的FrameLayout,要把contentView放回去
            if (!(parent instanceof FrameLayout)) {
                ViewGroup contentContainer = (ViewGroup) parent.getParent();
                View view = parent.getChildAt(0);//contentView,不是xml里的content内容区域
                parent.removeAllViews();
                if (view != null) {
                    // Only an index above 0 is reused; 0 or -1 appends the view at the end of the
                    // grandparent.
                    if (contentIndex > 0) {
                        contentContainer.addView(view, contentIndex, parent.getLayoutParams());
                    } else {
                        contentContainer.addView(view, parent.getLayoutParams());
                    }
                }
            }
        }
        // Runs whenever a listener is set, even when no overlay was attached.
        if (listener != null) listener.applyToolbarColor();
    }

    public void showCurrentPage() {
        // currentIndex must be within pages, otherwise the ArrayList get throws.
        GuidePage guidePage = (GuidePage) pages.get(currentIndex);
        GuideLayout guideLayout = new GuideLayout(activity, guidePage, this);
        guideLayout.setOnGuideLayoutDismissListener(new GuideLayout.OnGuideLayoutDismissListener() {
            @Override
            public void onGuideLayoutDismiss() {
                // With 3 pages, dismissing index 0 or 1 shows the next page, while dismissing
                // index 2 fails the check and only applies the toolbar colour.
                if (currentIndex < pages.size() - 1) {
                    currentIndex++;
                    showCurrentPage();
                } else {
                    if (listener != null) listener.applyToolbarColor();
                }
            }
        });
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // Adding the overlay to the container attaches it, and that is when it inflates and places
        // its tips.
        container.addView(guideLayout, layoutParams);
        this.guideLayout = guideLayout;
    }

}
