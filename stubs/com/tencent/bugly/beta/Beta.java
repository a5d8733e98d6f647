// Stand-in for Tencent Bugly's hot-update (Tinker) installer: the served SDK needs Tinker, which no registry serves.
package com.tencent.bugly.beta;

public class Beta {
    public static void installTinker() {
    }
}
