/*
 * Draws a dimmed overlay for one guide page, erases each highlighted area from it, and places each
 * tip beside its highlight. GuidePageManager adds it to its container. Attaching inflates the tips
 * and drawing cuts the holes. A tap inside a highlight goes to that highlight's listener; a tap
 * elsewhere goes to the click listener, which may remove the overlay and notify the dismiss
 * listener. Highlight bounds are computed against the current parent, so drawing and touch
 * handling need the view attached.
 */
package com.module.guide.core;

import android.app.Activity;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import hb.GuidePage;
import hb.HighlightItem;
import hb.HighlightOptions;
import hb.TipOptions;

import java.util.ArrayList;
import java.util.List;

public class GuideLayout extends FrameLayout {
    public final GuidePageManager pageManager;
    public Paint paint;
    public GuidePage guidePage;
    public OnGuideLayoutDismissListener dismissListener;
    public float downX;
    public float downY;
    /**
     * Movement in pixels under which a down-to-up gesture still counts as a tap.
     */
    public int touchSlop;

    public GuideLayout(Activity activity, GuidePage guidePage, GuidePageManager pageManager) {
        super(activity);

        paint = new Paint();
        paint.setAntiAlias(true);
        // CLEAR makes shapes drawn with this paint erase pixels, which cuts the highlight holes,
        // and the INNER blur softens their edges.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.INNER));
        // The blur mask filter is not drawn under hardware acceleration, hence the software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);// 关闭硬件加速
        setWillNotDraw(false);//确保ViewGroup回调onDraw方法

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        setGuidePage(guidePage);

        this.pageManager = pageManager;
    }

    private void setGuidePage(GuidePage guidePage) {
        this.guidePage = guidePage;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only when the page allows it and the overlay is attached. Removing it
                // before notifying lets the manager put the next page in its place.
                if (guidePage.dismissOnClick) {
                    if (getParent() != null) {
                        ((ViewGroup) getParent()).removeView(GuideLayout.this);
                        if (dismissListener != null) {
                            dismissListener.onGuideLayoutDismiss();
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing first keeps tips from being added twice if the view is attached again.
        removeAllViews();
        // collect the tips attached to the highlights of this page
        List<TipOptions> tips = new ArrayList<>();
        List<HighlightItem> highlightItems = guidePage.highlights;
        for (HighlightItem item : highlightItems) {
            HighlightOptions options = item.getOptions();
            if (options != null && options.tip != null) {
                tips.add(options.tip);
            }
        }
        if (tips.size() > 0) {
            for (TipOptions tip : tips) {
                ViewGroup parent = (ViewGroup) getParent();
                // Inflating against the parent without attaching gives layout params from that
                // parent, and the cast below needs them to be FrameLayout.LayoutParams.
                View view = LayoutInflater.from(parent.getContext()).inflate(tip.layoutId, parent, false);
                tip.onViewCreated(view, pageManager);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                RectF rectF = tip.highlight.getBounds(parent);
                // place the tip next to the highlighted area on the side given by its gravity
                int gravity = 0;
                int left = 0;
                int top = 0;
                int right = 0;
                int bottom = 0;
                // Take LEFT with parent width 1080, rect.left 300 and offset 20: under RIGHT
                // gravity, rightMargin grows by 800, so the tip ends 20 px left of the highlight.
                // TOP works the same way from the bottom. RIGHT and BOTTOM keep gravity 0 and are
                // laid out from the top-left by margins. Any other gravity leaves every offset at
                // 0.
                switch (tip.gravity) {
                    case Gravity.LEFT: {
                        gravity = Gravity.RIGHT;
                        right = (int) (parent.getWidth() - rectF.left + tip.offset);
                        top = (int) rectF.top;
                        break;
                    }
                    case Gravity.RIGHT: {
                        left = (int) (rectF.right + tip.offset);
                        top = (int) rectF.top;
                        break;
                    }
                    case Gravity.TOP: {
                        gravity = Gravity.BOTTOM;
                        bottom = (int) (parent.getHeight() - rectF.top + tip.offset);
                        left = (int) rectF.left;
                        break;
                    }
                    case Gravity.BOTTOM: {
                        top = (int) (rectF.bottom + tip.offset);
                        left = (int) rectF.left;
                        break;
                    }
                }
                layoutParams.gravity = gravity;
                // Offsets add to the margins declared in the tip's own layout rather than
                // replacing them.
                layoutParams.leftMargin += left;
                layoutParams.topMargin += top;
                layoutParams.rightMargin += right;
                layoutParams.bottomMargin += bottom;
                view.setLayoutParams(layoutParams);
                addView(view);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int bgColor = guidePage.backgroundColor;
        if (bgColor == 0) bgColor = -1308622848;// translucent black by default
        // The whole view is filled first, so each highlight drawn next erases its area back to the
        // content below.
        canvas.drawColor(bgColor);
        List<HighlightItem> highlightItems = guidePage.highlights;
        if (highlightItems != null && highlightItems.size() > 0) {
            for (HighlightItem item : highlightItems) {
                RectF rectF = item.getBounds((ViewGroup) getParent());
                // Shape is picked by enum ordinal: 0 is a circle of the item's radius around the
                // rect centre, 2 an oval, 3 a rounded rectangle, and 1 or any other value a plain
                // rectangle.
                switch (item.getShape().ordinal()) {
                    case 0: {
                        canvas.drawCircle(rectF.centerX(), rectF.centerY(), item.getRadius(), paint);
                        break;
                    }
                    case 2: {
                        canvas.drawOval(rectF, paint);
                        break;
                    }
                    case 3: {
                        canvas.drawRoundRect(rectF, item.getRoundRadius(), item.getRoundRadius(), paint);
                        break;
                    }
                    default: {
                        canvas.drawRect(rectF, paint);
                        break;
                    }
                }
                item.getOptions();
            }
        }
    }

    @Override
    public final boolean performClick() {
        return super.performClick();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                break;
            }
            // A cancelled gesture is never treated as a tap.
            case MotionEvent.ACTION_CANCEL: {
                break;
            }
            case MotionEvent.ACTION_UP: {
                float upX = event.getX();
                float upY = event.getY();
                // Both axes must move less than the slop. With a slop of 24, a down at (100,100)
                // and an up at (110,130) is no tap, since 30 is not below 24.
                if (Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop) {
                    List<HighlightItem> highlightItems = guidePage.highlights;
                    for (HighlightItem item : highlightItems) {
                        RectF rectF = item.getBounds((ViewGroup) getParent());
                        // The first highlight containing the tap takes it. Its listener runs if
                        // set, and the event is consumed without performClick, so the page is not
                        // dismissed.
                        if (rectF.contains(upX, upY)) {
                            HighlightOptions options = item.getOptions();
                            if (options != null && options.onClickListener != null) {
                                options.onClickListener.onClick(this);
                            }
                            return true;
                        }
                    }
                    // A tap outside every highlight reaches the click listener set in
                    // setGuidePage.
                    performClick();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnGuideLayoutDismissListener(OnGuideLayoutDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface OnGuideLayoutDismissListener {
        void onGuideLayoutDismiss();
    }

}
