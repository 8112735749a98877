/*
 * High-ECPM pool; its shown hook only calls AdPoolCache.onPoolAdShown for removal.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 高价广告缓存池。
 */
public class HighEcpmPoolCache extends AdPoolCache {

    public void onHighEcpmAdShown(String key, AdLoader loader) {
        onPoolAdShown(key, loader);
    }
}
