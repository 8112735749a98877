package com.xm.ark.adcore.ad.loader;

/**
 * Controls one ad load: start, cancel, release, and check for success.
 */
public interface AdLoadController {
    // 是否请求 成功
    boolean isLoaded();

    Runnable getLoadTask();

    // 启动加载流程
    void startLoad();

    // 取消加载流程
    void cancelLoad();

    // 释放资源
    void release();
}
