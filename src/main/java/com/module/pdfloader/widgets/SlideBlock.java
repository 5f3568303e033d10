/*
 * A translucent vertical handle with two arrow images that the user drags to jump between PDF
 * pages. onTouchEvent turns the drag into a Y position. If a scroll listener is set, the method
 * reaches the PdfView through it and splits the track height equally among the pages; for an
 * in-range page it snaps the block to that page's slot, stores currentPage, scrolls the list and
 * refreshes the page number text. With no listener, the block simply follows the finger.
 */
package com.module.pdfloader.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.module.pdfloader.PdfView;
import com.module.pdfloader.R;

import wb.DeviceInfo2;

public class SlideBlock extends LinearLayout {


    /**
     * Finger Y relative to the block at ACTION_DOWN.
     */
    public float touchStartY;

    public SlideBlock(Context context) {
        this(context, null);
    }

    public SlideBlock(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBlock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(Color.parseColor("#7D000000"));
        this.setGravity(Gravity.CENTER);

        ImageView top = new ImageView(getContext());
        top.setImageResource(R.drawable.ic_top_arrow);
        addView(top);

        ImageView bottom = new ImageView(getContext());
        bottom.setImageResource(R.drawable.ic_top_arrow);
        bottom.setRotation(180);
        addView(bottom);
        // addView gave the arrow LinearLayout params, so the cast holds; the margin sets the two
        // arrows 20 px apart.
        LayoutParams lp = (LayoutParams) bottom.getLayoutParams();
        lp.topMargin = 20;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Each arrow gets half the block's width and height, e.g. 40 x 100 in an 80 x 200 block.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.width = w / 2;
            lp.height = h / 2;
            child.setLayoutParams(lp);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // The block's current position plus the finger's travel since the down: getY()
                // 300, start 20 and finger at 50 give 330.
                int y = (int) (event.getY() - touchStartY + getY());
                if (scrollSlideListener != null) {
                    PdfView pdfView = ((DeviceInfo2) scrollSlideListener).pdfView;
                    // each page takes an equal share of the track height
                    if (pdfView.pageCount <= 0) {
                        break;
                    }
                    // With a 1000 px track and 10 pages, each page owns 100 px, so y = 330 selects
                    // page 3 and the block snaps to 300.
                    int pageHeight = pdfView.slideTrack.getHeight() / pdfView.pageCount;
                    if (pageHeight <= 0) {
                        break;
                    }
                    int page = y / pageHeight;
                    if (page >= 0 && page < pdfView.layoutManager.getItemCount()) {
                        pdfView.slideBlock.setTranslationY(y - y % pageHeight);
                        pdfView.currentPage = page;
                        pdfView.layoutManager.scrollToPosition(page);
                        PdfView.getScaleImageView(pdfView).setThePageNumber(pdfView.getPageNumberText());
                    }
                } else {
                    setTranslationY(y);
                }
                break;
        }

        // Returning true keeps the block receiving the whole drag.
        return true;
    }

    public ScrollSlideListener scrollSlideListener;

    public void setScrollSlideListener(ScrollSlideListener scrollSlideListener) {
        this.scrollSlideListener = scrollSlideListener;
    }

    /**
     * Has no methods; only whether a listener is set matters, and onTouchEvent casts it to
     * DeviceInfo2.
     */
    public interface ScrollSlideListener {
    }
}
