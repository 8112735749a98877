/*
 * Value object for one loaded ad: fixed scene and position ids plus a reference to the pool that
 * cached it. AdPoolCache.putAdLoader sets that reference, and each is...PoolCache check tests its
 * runtime class. So all three answer false until the loader is cached, and also when it sits in
 * the default AdPoolCache. A loader put into several pools reports only the last one.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.loader.cache.AdCodeSharePoolCache;
import com.xm.ark.adcore.ad.loader.cache.AdPoolCache;
import com.xm.ark.adcore.ad.loader.cache.BottomAdPoolCache;
import com.xm.ark.adcore.ad.loader.cache.HighEcpmPoolCache;

/**
 * 一条为场景广告位加载的广告，记得缓存它的缓存池。
 */
public class AdLoader {
    private final String sceneAdId;
    private final String positionId;
    private AdPoolCache cachePool;

    public AdLoader(String sceneAdId, String positionId) {
        this.sceneAdId = sceneAdId;
        this.positionId = positionId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setCachePool(AdPoolCache cachePool) {
        this.cachePool = cachePool;
    }

    public boolean isHighEcpmPoolCache() {
        return cachePool instanceof HighEcpmPoolCache;
    }

    public boolean isAdCodeSharePoolCache() {
        return cachePool instanceof AdCodeSharePoolCache;
    }

    public boolean isBottomAdPoolCache() {
        return cachePool instanceof BottomAdPoolCache;
    }
}
