/*
 * Draws three concentric ring outlines around the view's center. Each ring is first drawn as a
 * full circle in a fixed blue, then overlaid with a half arc in its own color. Colors come from
 * color resources unless attributes override them, radii come only from attributes, and the center
 * is recomputed on every measure. The arc start angles are package-visible fields, and the
 * constructor starts a thread running TabPostRunnable with this view. onDraw uses whatever angles
 * are current when it runs.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zaldefen.ulifeplus.R;

public class CheckVeiw extends View {

    private int firstRadius    ; //第一个圆的半径
    private int secondRadius   ;//第二个圆的半径
    private int thirdRadius    ; //第三个圆的半径
    private int firstCircleColor ;//第一个圆的颜色
    private int secondCircleColor; //第二个圆的颜色
    private int thirdCircleColor;//第三个圆的颜色
    private Paint paint  ;
    private int centerX   ;//圆心的x坐标
    private int centerY   ; //圆心的y坐标
    /**
     * Start angles are in degrees, measured clockwise from 3 o'clock as Canvas.drawArc expects.
     * The value -90 starts the third arc at 12 o'clock.
     */
    int firstStartAngle = 0;
    int secondStartAngle = 0;
    int thirdStartAngle = -90;
    public boolean checked = false;

    public CheckVeiw(Context context) {
        this(context, null);
    }

    public CheckVeiw(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckVeiw(Context context, @Nullable AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        // Resource colors are loaded first, so an attribute left out of the XML keeps its resource
        // default.
        firstCircleColor = getResources().getColor(R.color.firstCircleColor);
        secondCircleColor = getResources().getColor(R.color.secondCircleColor);
        thirdCircleColor = getResources().getColor(R.color.thirdCircleColor);
        //获得我们所定义的自定义样式属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckVeiw, defStyleAttr, 0);
        // getIndexCount counts only the attributes actually set, and the switch maps each visited
        // styleable index to one field. An unset radius attribute leaves that radius at 0, which
        // collapses its ring to a point.
        int n = a.getIndexCount();
        //获得属性的个数，并遍历
        for (int i=0; i<n;i++)
        {
            //获得当前属性的int类型索引值
            int atr = a.getIndex(i);
            switch (atr)
            {
                case 0:
                    firstCircleColor = a.getColor(atr,getResources().getColor(R.color.firstCircleColor));
                    break;
                case 4:
                    secondCircleColor = a.getColor(atr, getResources().getColor(R.color.secondCircleColor));
                    break;
                case 5:
                    thirdCircleColor = a.getColor(atr,getResources().getColor(R.color.thirdCircleColor));
                    break;
                case 3:
                    firstRadius = a.getDimensionPixelOffset(atr,40);
                    break;
                case 2:
                    secondRadius = a.getDimensionPixelOffset(atr, 40);
                    break;
                case 1:
                    thirdRadius = a.getDimensionPixelOffset(atr, 40);
                    break;
            }
        }
        //获取到我们所需要的属性之后记得一定要使用recycler进行资源回收
        a.recycle();

        // The thread starts during construction, before the first onMeasure, while centerX and
        // centerY are still 0.
        new Thread(new TabPostRunnable(this)).start();
    }

    public void initPaint (){
        paint = new Paint();
        paint.setAntiAlias(true);
        // The 10 px stroke straddles each radius, so a ring reaches 5 px beyond it. For example, a
        // radius of 40 needs at least 45 px of room on each side of the center.
        paint.setStrokeWidth(5*2);
        //设置画笔类型，STROKE表示空心
        paint.setStyle(Paint.Style.STROKE);

    }

    public void drawThirdArc(Canvas canvas){
        // The full circle goes down first in the fixed blue and the colored arc is painted over
        // it, so the color covers half the ring.
        paint.setColor(Color.rgb(95, 163, 253));
        canvas.drawCircle(centerX,centerY,thirdRadius,paint);
        //弧形的外接矩形，中心是view的中心
        RectF rectF = new RectF(centerX-thirdRadius, centerY-thirdRadius, centerX+thirdRadius, centerY+thirdRadius);
        paint.setColor(thirdCircleColor);
        // Starting at -90 and sweeping 180 clockwise covers the right half, from 12 o'clock
        // through 3 to 6.
        canvas.drawArc(rectF, thirdStartAngle, 180, false, paint);
    }

    public void drawFirstArc(Canvas canvas){

        paint.setColor(Color.rgb(95, 163, 253));
        canvas.drawCircle(centerX,centerY,firstRadius,paint);
        //弧形的外接矩形，中心是view的中心
        RectF rectF = new RectF(centerX-firstRadius, centerY-firstRadius, centerX+firstRadius, centerY+firstRadius);
        paint.setColor(firstCircleColor);
        // Start 0 with a sweep of 180 runs clockwise from 3 o'clock through 6 to 9, covering the
        // bottom half.
        canvas.drawArc(rectF, firstStartAngle, 180, false, paint);

    }

    public void drawSecondArc(Canvas canvas){
        paint.setColor(Color.rgb(95, 163, 253));
        canvas.drawCircle(centerX, centerY, secondRadius, paint);
        //弧形的外接矩形，中心是view的中心
        RectF rectF = new RectF(centerX-secondRadius, centerY-secondRadius, centerX+secondRadius, centerY+secondRadius);
        paint.setColor(secondCircleColor);
        // The negative sweep runs counterclockwise from 3 o'clock through 12 to 9, so this arc
        // covers the top half, opposite the first ring's arc.
        canvas.drawArc(rectF, secondStartAngle, -180, false, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Drawing order sets stacking. Where radii are equal and rings overlap, the third ring is
        // painted last and shows on top.
        drawFirstArc(canvas);
        drawSecondArc(canvas);
        drawThirdArc(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division centers on the measured size; for example, a width of 301 px gives
        // centerX 150.
        centerX = getMeasuredWidth()/2;
        centerY = getMeasuredHeight()/2;
        Log.d("jack","cenx="+centerX);
    }

}
