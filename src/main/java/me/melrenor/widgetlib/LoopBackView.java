/*
 * Scrolls one background image leftward in an endless loop by drawing it as two slices whose seam
 * moves with offset. A Handler task adds 6 to offset every 10 ms, wraps it to 0 once it passes the
 * image width, and requests a redraw. onDraw reads offset to place the slices. Attaching and
 * detaching add and remove that task, and wrap_content measures to the image's pixel size.
 */
package me.melrenor.widgetlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * description: 移动背景View,循环播放任务
 */
public class LoopBackView extends View {
    private Handler handler = new Handler();
    /**
     * Pixels scrolled so far. Between task runs it stays from 0 to mWidth.
     */
    private int offset;
    private Bitmap backSrcImg;
    private Rect srcRect,dstRect,tempSrcRect,tempDstRect;
    private int mWidth,mHeight;

    private Runnable runTask = new Runnable() {
        @Override
        public void run() {
            offset += 6;
            postInvalidate();
            if(offset > mWidth){
                offset = 0;
            }
            // Roughly 6 px every 10 ms, about 600 px per second, limited by how promptly the
            // looper runs the task.
            handler.postDelayed(runTask,10);
        }
    };

    public LoopBackView(Context context) {
        super(context);
        initLoopBackView();
    }

    public LoopBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLoopBackView();
    }

    private void initLoopBackView(){
        backSrcImg = BitmapFactory.decodeResource(getResources(), R.drawable.img_ksuo_bg);
        int imgWidth = backSrcImg.getWidth();
        int imgHeight = backSrcImg.getHeight();
        srcRect = new Rect(0,0,imgWidth,imgHeight);
        dstRect = new Rect(0,0,imgWidth,imgHeight);
        // These initial bounds are replaced on every draw.
        tempSrcRect = new Rect(0,0,100,imgHeight);
        tempDstRect = new Rect(imgWidth-100,0,imgWidth,imgHeight);

        mWidth = imgWidth;
        mHeight = imgHeight;

        // Scrolling starts as soon as the view is constructed, not when it is shown. A detach
        // stops it and an attach starts it again.
        handler.post(runTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The task is taken off first so that only one is queued.
        handler.removeCallbacks(runTask);
        handler.post(runTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(runTask);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // AT_MOST takes the image's pixel size, and other modes keep the spec size.
        if(widthSpecMode == MeasureSpec.AT_MOST &&
                heightSpecMode == MeasureSpec.AT_MOST){
            setMeasuredDimension(mWidth,mHeight);
        }else if(widthSpecMode == MeasureSpec.AT_MOST){
            setMeasuredDimension(mWidth,heightSpecSize);
        }else if (heightSpecMode == MeasureSpec.AT_MOST){
            setMeasuredDimension(widthSize,mHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a 720 px wide image at offset 120, image columns 120..720 fill view columns 0..600.
        // Columns 0..120 then fill 600..720, so the image's left edge reappears at the right.
        srcRect.set(offset,0,mWidth,mHeight);
        dstRect.set(0,0,mWidth-offset,mHeight);
        canvas.drawBitmap(backSrcImg,srcRect,dstRect,new Paint());
        tempSrcRect.set(0,0,offset,mHeight);
        tempDstRect.set(mWidth-offset,0,mWidth,mHeight);
        canvas.drawBitmap(backSrcImg,tempSrcRect,tempDstRect,new Paint());
    }
}
