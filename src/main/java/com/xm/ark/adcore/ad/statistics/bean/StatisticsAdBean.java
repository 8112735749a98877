/*
 * Mutable bean holding the pool listing in getCachePoolStr's bracketed form; the show callback
 * fills it and AdShowStatistics logs it.
 */
package com.xm.ark.adcore.ad.statistics.bean;

/**
 * 广告展示统计数据。
 */
public class StatisticsAdBean {
    // 展示时缓存池中的内容
    private String cachePoolStrWhenAdShow;

    public String getCachePoolStrWhenAdShow() {
        return cachePoolStrWhenAdShow;
    }

    public void setCachePoolStrWhenAdShow(String cachePoolStrWhenAdShow) {
        this.cachePoolStrWhenAdShow = cachePoolStrWhenAdShow;
    }
}
