/*
 * Builds per-position cache keys by prefixing the position id, so each pool's key for a position
 * differs. Position p gives highEcpm_p, share_p, bottom_p and pool_p, and a null id gives
 * highEcpm_null.
 */
package com.xm.ark.adcore.core;

/**
 * 负责一个广告位；各缓存池按这个广告位算出的 key 存放它的广告。
 */
public class AdWorker {
    private final String adPositionId;

    public AdWorker(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getHighEcpmCacheKey() {
        return "highEcpm_" + adPositionId;
    }

    public String getShareCacheKey() {
        return "share_" + adPositionId;
    }

    public String getBottomCacheKey() {
        return "bottom_" + adPositionId;
    }

    public String getPoolCacheKey() {
        return "pool_" + adPositionId;
    }
}
