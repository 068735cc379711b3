/*
 * Plain stand-in for Umeng's analytics SDK (com.umeng), which no registry serves: it records
 * nothing and sends nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
