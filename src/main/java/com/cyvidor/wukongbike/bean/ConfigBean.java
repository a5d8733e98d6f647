/*
 * Holds one boolean setting tagged with a Property annotation whose name matches the field; it
 * defaults to false.
 */
package com.cyvidor.wukongbike.bean;

import com.cyvidor.wukongbike.util.annotation.Property;

public class ConfigBean {
    @Property(name = "isFirstLoad")
    private boolean isFirstLoad;

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        isFirstLoad = firstLoad;
    }
}
