/*
 * Builds one instance of each pool type when the class first loads. Every caller shares these
 * instances, so entries put through one caller stay visible to all others for the life of the
 * process.
 */
package com.xm.ark.adcore.ad.loader.cache;

/**
 * 各广告缓存池，各一个。
 */
public class AdCachePools {
    private static final HighEcpmPoolCache HIGH_ECPM_POOL = new HighEcpmPoolCache();
    private static final AdCodeSharePoolCache SHARE_POOL = new AdCodeSharePoolCache();
    private static final BottomAdPoolCache BOTTOM_POOL = new BottomAdPoolCache();
    private static final AdPoolCache DEFAULT_POOL = new AdPoolCache();

    public static HighEcpmPoolCache getHighEcpmPool() {
        return HIGH_ECPM_POOL;
    }

    public static AdCodeSharePoolCache getSharePool() {
        return SHARE_POOL;
    }

    public static BottomAdPoolCache getBottomPool() {
        return BOTTOM_POOL;
    }

    public static AdPoolCache getDefaultPool() {
        return DEFAULT_POOL;
    }
}
