/*
 * Hosts a VrGlView inside a RelativeLayout and passes frames to it through render(). It turns
 * touch gestures into values stored in static fields of VrGlView, and every drawFrame call passes
 * those values back in. Each touch event also forces a redraw with a blank buffer sized from the
 * last frame, so drags, pinches and double taps take effect between frames. Frame size, firstFrame
 * and consumed are static, so every instance shares them. The render view is added in
 * onFinishInflate, and after release() mRenderView is null, so render(), pause() and resume() must
 * not be called again.
 */
package com.zaldefen.gl;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import java.nio.ByteBuffer;

import ulife.zaldefen.com.loglib.Logger;

public class VrVideoView extends RelativeLayout {

    private ScaleGestureDetector mScaleGestureDetector;

    public VrGlView mRenderView;

    private OnSingleTapListener mSingleTapListener;

    private long mLastTime = 0;

    /**
     * resume() sets this back to true. While it is true, the next render() skips updating
     * frameWidth.
     */
    public static boolean firstFrame = true;


    public static int frameWidth = 0;
    public static int frameHeight = 0;

    /**
     * Returned by onInterceptTouchEvent. When it is true, this layout takes touch events away from
     * its children, and two-finger events then go only to the scale detector, with no redraw.
     */
    public static boolean consumed = false;

    public VrVideoView(Context context) {
        super(context);
        initGestureDetector();
        mRenderView = new VrGlView(context);
    }

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
        mRenderView = new VrGlView(context);
    }


    private void initGestureDetector() {
        //手势检测
        VrGlView.getCiphertext();
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                //双指缩放
                return false;
            }
        });
    }

    /**
     * Sets VrGlView.renderState to 0 and drops the render view. onTouchEvent checks for null, but
     * the other methods do not.
     */
    public void release() {
        VrGlView.renderState = 0;
        mRenderView.destroyDrawingCache();
        mRenderView.destroy();
        mRenderView = null;
    }

    public void render(ByteBuffer data, int w, int h, final int f, final boolean mir, boolean redrawFrame) {

        // Only frameHeight is taken from the first frame after construction or resume; frameWidth
        // keeps its earlier value until the next frame. Example: after resume, a 1280x720 frame
        // that follows 640x360 frames leaves the stored size at 640x720 until the second frame
        // arrives.
        if (firstFrame) {
            firstFrame = false;
        } else {
            frameWidth = w;
        }
        frameHeight = h;
        // Stored in VrGlView statics so that the redraws triggered from onTouchEvent reuse the
        // same flip, mirror and redraw settings.
        VrGlView.flip = f;
        VrGlView.mirror = mir;
        VrGlView.needRedraw = redrawFrame;
        mRenderView.drawFrame(data, w, h, VrGlView.touch, VrGlView.touchX, VrGlView.touchY,
                VrGlView.flip, VrGlView.mirror, VrGlView.spacing, VrGlView.currentSpacing, VrGlView.deltaSpacing,
                redrawFrame, VrGlView.click, consumed);
    }

    public interface OnSingleTapListener {
    }

    public void pause() {
        mRenderView.onPause();
    }

    /**
     * firstFrame is reset after onResume, so the next render() treats the width as it does for a
     * first frame.
     */
    public void resume() {
        mRenderView.onResume();
        firstFrame = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This class adds the render view only here, so a view created in code with the
        // constructors alone does not attach mRenderView.
        addView(mRenderView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.log("vrintercept", " -----  是否消费了 : ---- :  " + consumed);
        return consumed;
    }

    private static final long DOUBLE_CLICK_INTERVAL = 200;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch codes written to VrGlView.touch: for one finger, 0 is down, 1 is move and 2 is up;
        // for two fingers, 3 is second finger down, 4 is move and 5 is a finger lifting. Three or
        // more pointers change nothing, but they still trigger the redraw below.
        int nCount = event.getPointerCount();

        if (nCount == 2) {
            if (consumed) {
                return mScaleGestureDetector.onTouchEvent(event);
            }

            //两根手指
            float x = event.getX(1) - event.getX(0);
            float y = event.getY(1) - event.getY(0);

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_POINTER_DOWN:

                    VrGlView.touch = 3;
                    VrGlView.touch = 3;
                    // spacing is the distance between the pointers when the second finger lands,
                    // and later moves compute deltaSpacing against it. Example: fingers at (0,0)
                    // and (30,40) give spacing 50; moving them to (0,0) and (60,80) gives
                    // currentSpacing 100 and deltaSpacing 50.
                    VrGlView.spacing = (float) Math.sqrt(x * x + y * y);
                    Log.i("vrxeDown", String.format("intarrary[0] = %f %f %f\n", VrGlView.spacing, event.getX(0), event.getX(1)));
                    Log.i("vrxd", String.format("intarrary[0] = %f %f %f %f\n", VrGlView.spacing, VrGlView.currentSpacing, VrGlView.deltaSpacing, VrGlView.spacing));
                    VrGlView.spacing = VrGlView.spacing;
                    //如果是双指触碰后，继续滑动，可以调整放大

                    break;
                case MotionEvent.ACTION_MOVE:

                    VrGlView.touch = 4;
                    VrGlView.currentSpacing = (float) Math.sqrt(x * x + y * y);
                    VrGlView.deltaSpacing = VrGlView.currentSpacing - VrGlView.spacing;

                    VrGlView.touch = 4;
                    Log.i("vrxeMove", String.format("intarrary[0] = %f %f %f\n", VrGlView.deltaSpacing, event.getX(0), event.getX(1)));
                    break;
                case MotionEvent.ACTION_POINTER_UP:

                    VrGlView.touch = 5;
                    VrGlView.touch = 5;
                    Log.i("vrxeUp", String.format("intarrary[0] = %f %f %f\n", VrGlView.spacing, VrGlView.currentSpacing, VrGlView.deltaSpacing));
                    break;
            }

            Log.i("allLog", String.format("intarrary[0] = %f %f %f \n", VrGlView.spacing, VrGlView.currentSpacing, VrGlView.deltaSpacing));
        } else if (nCount == 1) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    VrGlView.touch = 0;
                    VrGlView.touchX = (int) event.getX();
                    VrGlView.touchY = (int) event.getY();

                    // Each ACTION_DOWN is compared with the previous one. Two downs less than
                    // DOUBLE_CLICK_INTERVAL apart toggle click between 0 and 1. Example: downs at
                    // 1000 ms and 1150 ms are 150 ms apart, so click flips from 0 to 1.
                    long now = System.currentTimeMillis();
                    if ((mLastTime > 0) && (now - mLastTime < DOUBLE_CLICK_INTERVAL)) {
                        mLastTime = 0;

                        if (VrGlView.click == 0) {
                            VrGlView.click = 1;
                        } else {
                            VrGlView.click = 0;
                        }
                        Log.i("vrcdoubleddd" + 1, String.format("double click...%d\n", VrGlView.click));

                    }
                    mLastTime = now;

                    break;
                case MotionEvent.ACTION_MOVE:
                    VrGlView.touch = 1;
                    VrGlView.touchX = (int) event.getX();
                    VrGlView.touchY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    VrGlView.touch = 2;
                    VrGlView.touchX = (int) event.getX();
                    VrGlView.touchY = (int) event.getY();

                    break;

            }

        }

        VrGlView.needRedraw = true;
        // ByteBuffer.allocate returns a zero-filled buffer of width × height × 1.5 bytes; 640×360
        // gives 345600. The buffer has zero length while frameWidth or frameHeight is still 0.
        ByteBuffer data = ByteBuffer.allocate(frameWidth * frameHeight * 3 / 2);

        if (mRenderView != null) {
            mRenderView.drawFrame(data, frameWidth, frameHeight, VrGlView.touch, VrGlView.touchX, VrGlView.touchY
                    , VrGlView.flip, VrGlView.mirror, VrGlView.spacing, VrGlView.currentSpacing, VrGlView.deltaSpacing,
                    true, VrGlView.click, consumed);

        }


        //返回true，才会继续触发以后的事件（move、up）
        return true;
    }

    /**
     * This setter and the ones below write VrGlView statics, so they apply to every VrGlView that
     * reads them, not only to this view.
     */
    public void setCorrectMode(int mode) {
        VrGlView.correctMode = mode;
    }

    public void setOnSingleTapListener(OnSingleTapListener l) {
        mSingleTapListener = l;
    }

    //设置分屏模式
    public void setScreenMode(int mode) {
        VrGlView.screenMode = mode;
    }

    public void setViewSize(int w, int h) {
        VrGlView.viewWidth = w;
        VrGlView.viewHeight = h;
    }

}
