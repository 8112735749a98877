/*
 * Picks, per ad loader, which cache pool is told that its ad was shown, and wraps that choice in
 * an AdShowCallback. create checks the loader's pool flags in a fixed order, high-ECPM, share,
 * bottom, so a loader with more than one flag gets the first match. Any other loader goes to the
 * default pool. Each callback follows the same steps in onAdShow: take its pool key from the
 * AdWorker, attach the pool's description to the statistics, record the show, notify the pool,
 * then attach the description again.
 */
package com.xm.ark.adcore.ad.loader.manager;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.HighEcpmPoolCache;
import com.xm.ark.adcore.ad.loader.cache.AdPoolCache;
import com.xm.ark.adcore.ad.loader.cache.AdCachePools;
import com.xm.ark.adcore.ad.loader.cache.BottomAdPoolCache;
import com.xm.ark.adcore.ad.loader.cache.AdCodeSharePoolCache;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xmiles.step_xmiles.o0ooo0;

import unnamed.AdShowCallback;
import unnamed.AdShowStatistics;

public class ShowCallbackFactory {

    /**
     * adLoader is read at once for its flags, while adWorker is only used when a show arrives, so
     * a null worker fails then rather than here.
     */
    public static AdShowCallback create(@NonNull AdLoader adLoader,
                                        AdWorker adWorker,
                                        String positionKey) {
        if (adLoader.isHighEcpmPoolCache()) {
            return new HighEcpmShowCallback(adWorker, positionKey);
        } else if (adLoader.isAdCodeSharePoolCache()) {
            return new ShareShowCallback(adWorker, positionKey);
        } else if (adLoader.isBottomAdPoolCache()) {
            return new BottomShowCallback(adWorker, positionKey);
        } else {
            return new PoolShowCallback(adWorker, positionKey);
        }
    }

    /**
     * Uses the worker's high-ECPM cache key both to describe the pool and to tell it which entry
     * was shown.
     */
    private static final class HighEcpmShowCallback implements AdShowCallback {

        private final String positionKey;

        private final AdWorker adWorker;

        public HighEcpmShowCallback(AdWorker adWorker, String positionKey) {
            this.positionKey = positionKey;
            this.adWorker = adWorker;
        }

        @Override
        public void onAdShow(StatisticsAdBean statistics, AdLoader loader) {
            String sceneAdCodeId = adWorker.getHighEcpmCacheKey();
            String adReqId = o0ooo0.o0O0Ooo("")
                    + loader.getSceneAdId()
                    + o0ooo0.o0O0Ooo("")
                    + loader.getPositionId()
                    + o0ooo0.o0O0Ooo("")
                    + sceneAdCodeId;
            HighEcpmPoolCache cache = AdCachePools.getHighEcpmPool();
            // Taken before the pool is notified, so the statistics hold the pool state as it was
            // before this show when record is called.
            statistics.setCachePoolStrWhenAdShow(cache.getCachePoolStr(sceneAdCodeId));
            AdShowStatistics.record(statistics, sceneAdCodeId, 3, loader.getPositionId());
            // Notification comes after recording; the next line replaces the earlier description
            // with the pool state after the show, so later readers of the statistics see that
            // value.
            cache.onHighEcpmAdShown(sceneAdCodeId, loader);
            statistics.setCachePoolStrWhenAdShow(cache.getCachePoolStr(sceneAdCodeId));
        }

    }

    /**
     * Same steps as the high-ECPM callback, keyed by the worker's bottom cache key and reporting
     * to the bottom pool through onBottomAdShown.
     */
    private static final class BottomShowCallback implements AdShowCallback {

        private final String positionKey;

        private final AdWorker adWorker;

        public BottomShowCallback(AdWorker adWorker, String positionKey) {
            this.positionKey = positionKey;
            this.adWorker = adWorker;
        }

        @Override
        public void onAdShow(StatisticsAdBean statistics, AdLoader loader) {
            String sceneAdCodeId = adWorker.getBottomCacheKey();
            String reqId = o0ooo0.o0O0Ooo("")
                    + loader.getSceneAdId()
                    + o0ooo0.o0O0Ooo("")
                    + loader.getPositionId()
                    + o0ooo0.o0O0Ooo("")
                    + sceneAdCodeId;
            BottomAdPoolCache cache = AdCachePools.getBottomPool();
            statistics.setCachePoolStrWhenAdShow(cache.getCachePoolStr(sceneAdCodeId));
            AdShowStatistics.record(statistics, sceneAdCodeId, 3, loader.getPositionId());
            cache.onBottomAdShown(sceneAdCodeId, loader);
            // Second description, taken after onBottomAdShown, overwrites the one recorded before
            // the show.
            statistics.setCachePoolStrWhenAdShow(cache.getCachePoolStr(sceneAdCodeId));
        }

    }

    /**
     * Same steps keyed by the worker's share cache key, reporting to the share pool through
     * onShareAdShown.
     */
    private static final class ShareShowCallback implements AdShowCallback {

        private final String positionKey;

        private final AdWorker adWorker;

        public ShareShowCallback(AdWorker adWorker, String positionKey) {
            this.positionKey = positionKey;
            this.adWorker = adWorker;
        }

        @Override
        public void onAdShow(StatisticsAdBean statistics, AdLoader loader) {
            String sceneAdCodeId = adWorker.getShareCacheKey();

            String reqId = o0ooo0.o0O0Ooo("")
                    + loader.getSceneAdId()
                    + o0ooo0.o0O0Ooo("")
                    + loader.getPositionId()
                    + o0ooo0.o0O0Ooo("")
                    + sceneAdCodeId;
            AdCodeSharePoolCache cache = AdCachePools.getSharePool();
            statistics.setCachePoolStrWhenAdShow(cache.getCachePoolStr(sceneAdCodeId));
            AdShowStatistics.record(statistics, sceneAdCodeId, 3, loader.getPositionId());
            cache.onShareAdShown(sceneAdCodeId, loader);
            // Second description, taken after onShareAdShown, overwrites the one recorded before
            // the show.
            statistics.setCachePoolStrWhenAdShow(cache.getCachePoolStr(sceneAdCodeId));
        }

    }

    /**
     * Reached for any loader without the high-ECPM, share or bottom flag, and reports to the
     * default pool through onPoolAdShown.
     */
    private static final class PoolShowCallback implements AdShowCallback {

        private final String positionKey;

        private final AdWorker adWorker;

        public PoolShowCallback(AdWorker adWorker, String positionKey) {
            this.positionKey = positionKey;
            this.adWorker = adWorker;
        }

        @Override
        public void onAdShow(StatisticsAdBean statistics, AdLoader loader) {
            String sceneAdCodeId = adWorker.getPoolCacheKey();

            String reqId = o0ooo0.o0O0Ooo("")
                    + loader.getSceneAdId()
                    + o0ooo0.o0O0Ooo("")
                    + loader.getPositionId()
                    + o0ooo0.o0O0Ooo("")
                    + sceneAdCodeId;
            AdPoolCache cache = AdCachePools.getDefaultPool();
            statistics.setCachePoolStrWhenAdShow(cache.getCachePoolStr(sceneAdCodeId));
            // Recording uses the same arguments as the other callbacks; only the key and the pool
            // differ.
            AdShowStatistics.record(statistics, sceneAdCodeId, 3, loader.getPositionId());
            cache.onPoolAdShown(sceneAdCodeId, loader);
            // Second description, taken after onPoolAdShown, overwrites the one recorded before
            // the show.
            statistics.setCachePoolStrWhenAdShow(cache.getCachePoolStr(sceneAdCodeId));
        }
    }
    
}
