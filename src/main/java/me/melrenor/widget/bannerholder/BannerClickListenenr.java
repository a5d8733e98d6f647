/*
 * Callback taking an int position, set on the banner holder's attributes.
 */
package me.melrenor.widget.bannerholder;

public interface BannerClickListenenr{
    void onBannerClick(int position);
}
