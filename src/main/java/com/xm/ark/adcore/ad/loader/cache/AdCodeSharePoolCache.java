/*
 * Share pool; its shown hook only hands removal to AdPoolCache.onPoolAdShown.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 共享广告缓存池。
 */
public class AdCodeSharePoolCache extends AdPoolCache {

    public void onShareAdShown(String key, AdLoader loader) {
        onPoolAdShown(key, loader);
    }
}
