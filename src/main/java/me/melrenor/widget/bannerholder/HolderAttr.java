/*
 * Holds the banner's settings: looping on or off, a switch duration, the loop interval and a click
 * listener. Each value is copied once from a Builder when build runs, so later builder changes
 * never reach a HolderAttr that was already built.
 */
package me.melrenor.widget.bannerholder;

/**
 * Banner 的属性: 是否自动轮播, 切换时长, 轮播间隔和点击监听
 */
public class HolderAttr {
    boolean autoLooper;
    int switchDuration;
    int looperTime;
    BannerClickListenenr bannerClickListenenr;

    private HolderAttr(Builder builder) {
        this.autoLooper = builder.autoLooper;
        this.switchDuration = builder.switchDuration;
        this.looperTime = builder.looperTime;
        this.bannerClickListenenr = builder.bannerClickListenenr;
    }

    public static class Builder {
        /**
         * Defaults: looping on, 800 ms switch, 3000 ms interval, no listener.
         */
        private boolean autoLooper = true;
        private int switchDuration = 800;
        private int looperTime = 3000;
        private BannerClickListenenr bannerClickListenenr;

        public Builder setAutoLooper(boolean autoLooper) {
            this.autoLooper = autoLooper;
            return this;
        }

        public Builder setSwitchDuration(int switchDuration) {
            this.switchDuration = switchDuration;
            return this;
        }

        public Builder setLooperTime(int looperTime) {
            this.looperTime = looperTime;
            return this;
        }

        public Builder setBannerClickListenenr(BannerClickListenenr bannerClickListenenr) {
            this.bannerClickListenenr = bannerClickListenenr;
            return this;
        }

        /**
         * Package-private, so only code in this package, such as BannerHolderView, turns a builder
         * into settings.
         */
        HolderAttr build() {
            return new HolderAttr(this);
        }
    }
}
