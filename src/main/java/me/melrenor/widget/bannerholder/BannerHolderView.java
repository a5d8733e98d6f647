/*
 * Shows a list of bitmaps as pages of a ViewPager, one stretched ImageView per bitmap, and can
 * advance one page every looperTime milliseconds. Its settings are a HolderAttr built from the
 * view's builder. setHolderBitmaps installs a new adapter and restarts the timer, and leaving the
 * window stops it. A tap reports its page to the current settings' listener, counting from 1.
 */
package me.melrenor.widget.bannerholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播: 每张图一页, 点击回调的位置从 1 开始
 */
public class BannerHolderView extends ViewPager {

    private HolderAttr.Builder holderAttrBuilder = new HolderAttr.Builder();
    /**
     * Built from a default builder, so a view never given setHolerAttr still loops every 3000 ms.
     */
    private HolderAttr holderAttr = holderAttrBuilder.build();
    private List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Wraps from the last page to the first: with 3 bitmaps, item 2 goes to (2 + 1) % 3 = 0. With
     * zero or one bitmap the page stays put, but the runnable keeps re-posting itself until it is
     * removed.
     */
    private final Runnable looper = new Runnable() {
        @Override
        public void run() {
            if (bitmaps.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % bitmaps.size(), true);
            }
            // looperTime is read on each tick, so a later setHolerAttr changes the interval from
            // the next tick on.
            postDelayed(this, holderAttr.looperTime);
        }
    };

    public BannerHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the live builder. Changes made to it reach the view only when the builder is passed
     * back through setHolerAttr, which rebuilds holderAttr.
     */
    public HolderAttr.Builder getHolerAttr() {
        return holderAttrBuilder;
    }

    /**
     * autoLooper is read only in setHolderBitmaps, so call this first for it to decide whether the
     * timer starts.
     */
    public void setHolerAttr(HolderAttr.Builder builder) {
        holderAttrBuilder = builder;
        holderAttr = builder.build();
    }

    public void setHolderBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        setAdapter(new BitmapAdapter());
        // Removing first keeps repeated calls from stacking several runnables that would each
        // advance the page.
        removeCallbacks(looper);
        if (holderAttr.autoLooper) {
            postDelayed(looper, holderAttr.looperTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The runnable re-posts itself, so only this removal stops it once the view leaves the
        // window.
        removeCallbacks(looper);
        super.onDetachedFromWindow();
    }

    private class BitmapAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return bitmaps.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(bitmaps.get(position));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time from the current holderAttr, not from the
                    // one in force when the page was built.
                    if (holderAttr.bannerClickListenenr != null) {
                        // Adapter positions start at 0, so the first page reports 1.
                        holderAttr.bannerClickListenenr.onBannerClick(position + 1);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
