/*
 * Draws a bicycle whose wheels spin in place: one wheel bitmap is rotated to the current angle and
 * drawn at both wheel positions, then the frame is drawn over them. Construction decodes both
 * bitmaps, derives fixed rectangles and the view's own size from their pixel sizes, and builds a
 * repeating animator. startRun starts it, and each update stores the angle and requests a redraw.
 * stop cancels it.
 */
package me.melrenor.widgetlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * description: 自行车跑动View
 */
public class BikeRunView extends View implements ValueAnimator.AnimatorUpdateListener {
    /** 车身图片*/
    private Bitmap bikeFrameBitmap;
    /** 车轮图片*/
    private Bitmap wheelBitmap;
    private Paint wheelPaint;
    private ValueAnimator wheelAnim;
    private int viewWidht;
    private int viewHeight;
    private Rect wheelSrcRect,bikeFrameSrcRect;
    private Rect frontWheelDstRect;
    private Rect backWheelDstRect;
    private Rect bikeFrameDstRect;
    private float postAngle;

    public BikeRunView(Context context) {
        super(context);
        initBikeRunView();
    }

    public BikeRunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBikeRunView();
    }

    private void initBikeRunView(){
        initPaint();
        wheelBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bike_qianlun);
        bikeFrameBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bike_jia);
        int wheelWidht = wheelBitmap.getWidth();
        int wheelHeight = wheelBitmap.getHeight();
        int bikeFrameWidht = bikeFrameBitmap.getWidth();
        int bikeFrameHeight= bikeFrameBitmap.getHeight();

        //轮子位置
        int wheelTopOffset = bikeFrameHeight - wheelHeight + 20;
        // Wheels hang 20 px below the frame bottom, and the front wheel's right edge sits 42 px
        // past the frame's right edge. With a 200x120 frame and an 80x80 wheel, the wheels span y
        // 60..140 and the front wheel spans x 162..242.
        int wheelBottomOffset = bikeFrameHeight + 20;

        int frontWheelLeftOffset = (bikeFrameWidht - wheelWidht)+ 42;
        int frontWheelRightOffset = bikeFrameWidht + 42 ;

        wheelSrcRect = new Rect(0,0,wheelWidht,wheelHeight);
        bikeFrameSrcRect = new Rect(0,0,bikeFrameWidht,bikeFrameHeight);

        //设置Bitmap的显示区域
        backWheelDstRect = new Rect(0,wheelTopOffset,wheelWidht,wheelBottomOffset);
        frontWheelDstRect = new Rect(frontWheelLeftOffset,wheelTopOffset,frontWheelRightOffset,wheelBottomOffset);
        // The frame is shifted 10 px right and keeps its own size. It is drawn last, so it covers
        // the wheels.
        bikeFrameDstRect = new Rect(10,0,bikeFrameWidht+10,bikeFrameBitmap.getHeight());

        //计算该View的宽高
        viewWidht = frontWheelRightOffset;
        viewHeight = wheelBottomOffset;

        wheelAnim = createWheelAnim();
    }

    //车轮动画
    private ValueAnimator createWheelAnim(){
        // One full turn per second at constant speed, repeated until cancelled.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f,360f);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(this);
        return valueAnimator;
    }

    /**
     * Bitmap 旋转
     * @param srcBitmap 原bitmap
     * @param degrees  角度
     * @return 旋转结果Bitmap
     */
    public Bitmap bitmapRoutate(Bitmap srcBitmap,float degrees){
        // Rotating through createBitmap grows the result to the rotated bounding box for angles
        // that are not multiples of 90. The steps below cut the centre back toward the source
        // size.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotatedBitmap = Bitmap.createBitmap(srcBitmap,0,0,srcBitmap.getWidth(),srcBitmap.getHeight(),matrix,true);

        //裁剪到相同的宽高
        Matrix matrix2 = new Matrix();
        // matrix2 stays the identity, so each createBitmap below only crops.
        Bitmap croppedBitmap = null;
        // Each dimension that grew is cropped around its centre, and one that did not grow is kept
        // whole from 0. A 100x100 wheel at 45 degrees becomes about 141x141, so the crop starts at
        // (141 - 100) / 2 = 20 on both axes and takes 100x100.
        if(rotatedBitmap.getWidth() > srcBitmap.getWidth() && rotatedBitmap.getHeight() > srcBitmap.getHeight()){
            croppedBitmap = Bitmap.createBitmap(rotatedBitmap,(rotatedBitmap.getWidth() - srcBitmap.getWidth())/2,
                    (rotatedBitmap.getHeight() - srcBitmap.getHeight())/2,
                    srcBitmap.getWidth(),srcBitmap.getHeight(),matrix2,true);
        }else if(rotatedBitmap.getWidth() > srcBitmap.getWidth() && rotatedBitmap.getHeight() <= srcBitmap.getHeight()){
            croppedBitmap = Bitmap.createBitmap(rotatedBitmap,
                    (rotatedBitmap.getWidth() - srcBitmap.getWidth())/2,
                    0,
                    srcBitmap.getWidth(),
                    rotatedBitmap.getHeight(),
                    matrix2,true);
        }else if(rotatedBitmap.getWidth() <= srcBitmap.getWidth() && rotatedBitmap.getHeight() > srcBitmap.getHeight()){
            croppedBitmap = Bitmap.createBitmap(rotatedBitmap,
                    0,
                    (rotatedBitmap.getHeight() - srcBitmap.getHeight())/2,
                    rotatedBitmap.getWidth(),
                    srcBitmap.getHeight(),
                    matrix2,true);
            rotatedBitmap.recycle();
        }else{
            // Neither dimension grew, as at 0 degrees for a square wheel, so the whole rotated
            // bitmap is copied.
            croppedBitmap = Bitmap.createBitmap(rotatedBitmap,
                    0,
                    0,
                    rotatedBitmap.getWidth(),
                    rotatedBitmap.getHeight(), matrix2, true);
        }
        return  croppedBitmap;
    }


    private void initPaint(){
        wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wheelPaint.setFilterBitmap(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // A dimension measured AT_MOST, as from wrap_content, takes the intrinsic size, and the
        // other takes its spec size. When neither is AT_MOST, the size set by super.onMeasure
        // stands.
        if(widthSpecMode == MeasureSpec.AT_MOST &&
                heightSpecMode == MeasureSpec.AT_MOST){
            setMeasuredDimension(viewWidht,viewHeight);
        }else if(widthSpecMode == MeasureSpec.AT_MOST){
            setMeasuredDimension(viewWidht,heightSpecSize);
        }else if (heightSpecMode == MeasureSpec.AT_MOST){
            setMeasuredDimension(widthSize,viewHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new rotated bitmap is made every frame and used for both wheels, so the two wheels
        // always show the same angle.
        Bitmap bm = bitmapRoutate(wheelBitmap,postAngle);
        canvas.drawBitmap(bm,wheelSrcRect,backWheelDstRect,wheelPaint);
        canvas.drawBitmap(bm,wheelSrcRect,frontWheelDstRect,wheelPaint);
        canvas.drawBitmap(bikeFrameBitmap,bikeFrameSrcRect,bikeFrameDstRect,wheelPaint);
    }

    public void startRun(){
        // Without this check, a second call would restart the turn from 0 degrees.
        if(!wheelAnim.isStarted()){
            wheelAnim.start();
        }
    }
    public void stop(){
        // cancel leaves postAngle at its last value, so the wheels stop at the last drawn angle.
        if(wheelAnim.isRunning()){
            wheelAnim.cancel();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        postAngle = (Float) animation.getAnimatedValue();
        postInvalidate();
    }
}
