/*
 * Bottom pool; its shown hook simply delegates removal to AdPoolCache.onPoolAdShown.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 兜底广告缓存池。
 */
public class BottomAdPoolCache extends AdPoolCache {

    public void onBottomAdShown(String key, AdLoader loader) {
        onPoolAdShown(key, loader);
    }
}
