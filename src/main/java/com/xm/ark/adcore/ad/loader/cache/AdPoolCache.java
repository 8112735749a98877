/*
 * Keyed list store that every pool type inherits. putAdLoader appends a loader under a key and
 * stamps it with this pool, getCachePoolStr lists the position ids under a key, and onPoolAdShown
 * removes one loader. All three lock on the pool instance, so each pool has its own lock.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 默认广告缓存池：按缓存 key 保存已加载的广告，展示后移出。其它缓存池沿用同样的存取逻辑。
 */
public class AdPoolCache {
    private final Map<String, List<AdLoader>> pool = new HashMap<>();

    // 缓存一条已加载的广告，并在广告上记下所在的缓存池
    public synchronized void putAdLoader(String key, AdLoader loader) {
        loader.setCachePool(this);
        // A key gets its list on first put; later removals leave an emptied list in the map.
        List<AdLoader> loaders = pool.get(key);
        if (loaders == null) {
            loaders = new ArrayList<>();
            pool.put(key, loaders);
        }
        loaders.add(loader);
    }

    // 缓存 key 下现有广告的广告位 id 列表
    public synchronized String getCachePoolStr(String key) {
        List<String> positionIds = new ArrayList<>();
        List<AdLoader> loaders = pool.get(key);
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                positionIds.add(loader.getPositionId());
            }
        }
        // List.toString format, for example [other1, kept1], or [] for a missing or emptied key;
        // the show test compares these strings directly.
        return positionIds.toString();
    }

    public synchronized void onPoolAdShown(String key, AdLoader loader) {
        List<AdLoader> loaders = pool.get(key);
        if (loaders != null) {
            // Removes only the first equal entry. AdLoader does not override equals, so the match
            // is by identity, and an unknown loader or key changes nothing.
            loaders.remove(loader);
        }
    }
}
