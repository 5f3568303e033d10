/*
 * Shows one bitmap and lets the user pan and pinch-zoom it by editing the view's image matrix.
 * TouchHandler is installed as the touch listener: it moves or scales its workMatrix, then passes
 * the event on to a GestureDetector whose GestureHandler toggles zoom on a double tap.
 * setImageBitmap clears that touch state and sets baseWidth and baseHeight, which the pan code
 * multiplies by the current scale to clamp translation. initMatrix is the reference both handlers
 * share: isScaled compares against it, a release below it snaps back to it, and a double tap
 * restores it.
 */
package com.module.pdfloader.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

public class ScaleImageView extends AppCompatImageView {

    /**
     * Bitmap size at the reference scale; the pan code multiplies these by the current scale to
     * get the image's on-screen size.
     */
    public float baseWidth;
    public float baseHeight;

    /**
     * When false, onTouch returns false straight away, so no pan, zoom or double tap runs.
     */
    public boolean turnPage = true;
    /**
     * Reset to identity by setImageBitmap; every scale comparison and snap-back in this class uses
     * it.
     */
    public final Matrix initMatrix = new Matrix();

    public ArrayList pageList = new ArrayList();
    public final TouchHandler touchHandler = new TouchHandler();
    public final GestureDetector gestureDetector;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnTouchListener(touchHandler);
        // The detector is fed only from TouchHandler.onTouch, so it sees no events while turnPage
        // is false.
        gestureDetector = new GestureDetector(getContext(), new GestureHandler(touchHandler));
        setBackgroundColor(0xffffffff);
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
        setScaleType(scaleType);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * With a drawable, the width is the spec's size whatever its mode, and the height follows the
     * drawable's aspect ratio, rounded up, ignoring the height spec. A 1080 px spec and a 600 x
     * 800 drawable give 1080 x 1440.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {

            int width = View.MeasureSpec.getSize(widthMeasureSpec);

            int height = (int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());

            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // 将图片比例调整为适应屏幕
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        // 初始矩阵
        initMatrix.reset();
        // v is read right after initMatrix.reset(), so it is the identity (scale 1, translation
        // 0). baseWidth and baseHeight therefore come out as the bitmap's pixel size, e.g. 1200
        // and 1600 for a 1200 x 1600 bitmap.
        float[] v = new float[9];
        initMatrix.getValues(v);

        // 矩阵复位
        touchHandler.scaleDistance = 0;
        // Drops zoom and pan left over from the previous bitmap; the stored matrix only shows once
        // a touch switches the scale type to MATRIX.
        touchHandler.workMatrix.reset();
        touchHandler.lastPoint.set(0, 0);
        touchHandler.workMatrix.setScale(1, 1);
        setImageMatrix(touchHandler.workMatrix);

        // 水平拉动允许的最大距离
        this.baseWidth = (bm.getWidth()) / v[Matrix.MSCALE_X];
        // 垂直拉动允许的最大距离
        this.baseHeight = (bm.getHeight() - v[Matrix.MTRANS_Y] * 2 ) / v[Matrix.MSCALE_Y];
    }

    /**
     * mode is set afresh on each ACTION_DOWN, to PAN or, when the scale type was CENTER, to
     * MATRIX, which blocks zooming; a second finger turns PAN into ZOOM.
     */
    public final class TouchHandler implements OnTouchListener {
        public int mode = 0;
        private static final int MODE_PAN = 1;
        private static final int MODE_ZOOM = 2;
        private static final int MODE_MATRIX = 3;
        public final Matrix workMatrix = new Matrix();
        public final PointF lastPoint = new PointF();
        public float scaleDistance;


        // 捏合两指间距离
        public float pointerSpacing(MotionEvent e) {
            // Reads pointers 0 and 1, so it needs two; callers reach it only on a pointer-down or
            // after checking the pointer count.
            float x = e.getX(1) - e.getX(0);
            float y = e.getY(1) - e.getY(0);
            return (float) Math.sqrt(x * x + y * y);
        }

        /**
         * 判断当前Scale是否发生放大或缩小（是否是初始大小）
         *
         * @return true-不等于原始大小
         */
        public final boolean isScaled() {
            // 当前比例
            float[] currentV = new float[9];
            // Only the X scale is compared, and exactly, so any zoom at all, even 1.01 against 1,
            // counts as scaled.
            getImageMatrix().getValues(currentV);
            // 初始比例
            float[] initV = new float[9];
            initMatrix.getValues(initV);
            return currentV[Matrix.MSCALE_X] != initV[Matrix.MSCALE_X];
        }

        /**
         * OnTouchListener implements
         */
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            if (!turnPage) {
                return false;
            }
            int action = event.getActionMasked();
            switch (action) {

                case MotionEvent.ACTION_DOWN:
                    mode = MODE_PAN;
                    lastPoint.set(event.getX(), event.getY());

                    // MATRIX lets the setImageMatrix calls below take effect, and it stays set
                    // afterwards.
                    if (getScaleType() != ImageView.ScaleType.CENTER) {
                        // 开启矩阵
                        setScaleType(ImageView.ScaleType.MATRIX);
                    } else {
                        mode  = MODE_MATRIX;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 拉动超界，定位
                    float[] currentV = new float[9];
                    getImageMatrix().getValues(currentV);
                    float[] initV = new float[9];
                    initMatrix.getValues(initV);
                    // Zoom below the reference is undone only on release. Pinch to 0.5 and lift,
                    // and the view returns to FIT_CENTER with workMatrix reset to initMatrix; zoom
                    // above the reference is kept.
                    if (currentV[Matrix.MSCALE_X] < initV[Matrix.MSCALE_X]) {
                        setScaleType(ImageView.ScaleType.FIT_CENTER);
                        workMatrix.set(initMatrix);
                        setImageMatrix(workMatrix);
                    }
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    // Returns before the detector, so in MATRIX mode the second finger's down
                    // never reaches it.
                    if (mode == MODE_MATRIX) {
                        return true;
                    }
                    mode = MODE_ZOOM;
                    scaleDistance = pointerSpacing(event);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (mode == MODE_ZOOM) {
                        // 可缩放
                        if (event.getPointerCount() < 2) {
                            // After one finger of a pinch lifts, mode stays ZOOM, so the remaining
                            // finger neither zooms nor pans until the next down.
                            break;
                        }
                        // 计算放大系数
                        float distance = pointerSpacing(event);
                        if (distance > 10) {
                            // The ratio is taken against the previous step's spacing, and
                            // scaleDistance then moves forward, so each move scales by a small
                            // step.
                            float mScale = distance / scaleDistance;
                            scaleDistance = distance;
                            workMatrix.set(getImageMatrix());
                            float[] v = new float[9];
                            workMatrix.getValues(v);
                            // Caps the scale at 6: at 4x a ratio of 2 would give 8, so the ratio
                            // becomes 1.5 and the result is 6. Scaling is about the view's center,
                            // not the fingers.
                            if (v[Matrix.MSCALE_X] * mScale > 6.0f) {
                                mScale = 6.0f / v[Matrix.MSCALE_X];
                            }
                            workMatrix.postScale(mScale, mScale, getWidth() / 2, getHeight() / 2);
                            setImageMatrix(workMatrix);
                        }
                    } else if (mode == MODE_PAN && isScaled()) {
                        // 拉动
                        float dx = event.getX() - lastPoint.x;
                        float dy = event.getY() - lastPoint.y;
                        // Moves of 10 px or less leave lastPoint alone, so small moves add up
                        // until one of them passes the threshold.
                        if (Math.sqrt(dx * dx + dy * dy) > 10) {
                            lastPoint.set(event.getX(), event.getY());
                            workMatrix.set(getImageMatrix());
                            float[] v = new float[9];
                            workMatrix.getValues(v);
                            // 水平拉动范围允许
                            float transX;
                            float viewWidth = getWidth();
                            float sWidth = baseWidth * v[Matrix.MSCALE_X];
                            // An image narrower than the view gets no horizontal move.
                            if (sWidth < viewWidth) {
                                transX = 0;
                            } else {
                                float x = v[Matrix.MTRANS_X];
                                // Keeps MTRANS_X between -(sWidth - viewWidth) and 0, so no gap
                                // opens at either side. With view 1000, image 1500 and x = -100:
                                // dx = 150 gives transX = 100 (x pinned at 0), and dx = -500 gives
                                // -400 (x at -500). The vertical block below does the same with
                                // heights.
                                if ((x + dx) > 0) {
                                    transX = -x;
                                } else if ((x + dx) < -(sWidth - viewWidth)) {
                                    transX = -(sWidth - viewWidth) - x;
                                } else {
                                    transX = dx;
                                }
                            }

                            // 垂直拉动范围限定
                            float transY;
                            float viewHeight = getHeight();
                            float sHeight = baseHeight * v[Matrix.MSCALE_Y];

                            if (sHeight < viewHeight) {
                                transY = 0;
                            } else {
                                float y = v[Matrix.MTRANS_Y];
                                if ((y + dy) > 0) {
                                    transY = -y;
                                } else if ((y + dy) < -(sHeight - viewHeight)) {
                                    transY = -(sHeight - viewHeight) - y;
                                } else {
                                    transY = dy;
                                }
                            }

                            workMatrix.postTranslate(transX, transY);
                            setImageMatrix(workMatrix);
                        }
                    }
                    break;

                default:
                    break;
            }
            // The detector's result becomes onTouch's result. onDown makes it true for each
            // ACTION_DOWN the detector sees, which keeps the rest of the gesture coming to this
            // listener.
            return gestureDetector.onTouchEvent(event);
        }

    }

    public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        public final TouchHandler touchHandler;

        public GestureHandler(TouchHandler touchHandler) {
            this.touchHandler = touchHandler;
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            // onDown默认返回false，重写为true
            return true;
        }

        /**
         * 双击时展示原始大小（图片展示若有变化），或放大两倍
         * @param e The down motion event of the first tap of the double-tap.
         */
        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            // A zoomed image goes back to initMatrix (factor 1); an unzoomed one goes to twice
            // initMatrix about the view's center.
            final float newScale = touchHandler.isScaled() ? 1.0f : 2.0f;
            // 恢复至原始状态并放大（回到图片原始状态）
            touchHandler.workMatrix.set(initMatrix);
            // 放大
            touchHandler.workMatrix.postScale(newScale, newScale, ScaleImageView.this.getWidth() / 2, ScaleImageView.this.getHeight() / 2);
            ScaleImageView.this.setImageMatrix(touchHandler.workMatrix);
            return true;
        }

        @Override
        public final boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public final void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public final void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }
    }

    public void setIsTurnPage(boolean turnPage) {
        this.turnPage = turnPage;
    }

    public void setThePageNumber(String pageNumberToDisplay) {
    }
    
}
