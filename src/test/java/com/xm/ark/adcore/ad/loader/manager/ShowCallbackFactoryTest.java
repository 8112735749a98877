/*
 * Checks that the show callback built by ShowCallbackFactory removes the shown loader only from
 * the pool it was cached in, and records that pool's remaining listing in the statistics bean.
 * Each of the four shared pools is tried in turn. The test caches a shown loader and a kept one in
 * that pool, adds one filler loader to every other pool, snapshots all listings, fires onAdShow
 * and compares.
 */
package com.xm.ark.adcore.ad.loader.manager;

import static org.junit.Assert.assertEquals;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCachePools;
import com.xm.ark.adcore.ad.loader.cache.AdPoolCache;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowCallbackFactoryTest {

    @Test
    public void shownLoaderLeavesOnlyThePoolItWasCachedIn() {
        // One worker supplies a distinct key for each pool, so the four listings stay separate.
        AdWorker worker = new AdWorker("position");
        List<AdPoolCache> pools = Arrays.asList(AdCachePools.getHighEcpmPool(), AdCachePools.getSharePool(),
                AdCachePools.getBottomPool(), AdCachePools.getDefaultPool());
        List<String> keys = Arrays.asList(worker.getHighEcpmCacheKey(), worker.getShareCacheKey(),
                worker.getBottomCacheKey(), worker.getPoolCacheKey());
        // The pools are process-wide singletons and nothing is cleared between rounds, so earlier
        // entries remain; comparing before and after listings allows for them.
        for (int i = 0; i < pools.size(); i++) {
            // The shown loader goes in ahead of a kept one, so in the listing it is followed by a
            // comma and space that the replace below removes.
            AdLoader shown = new AdLoader("scene", "shown" + i);
            pools.get(i).putAdLoader(keys.get(i), shown);
            pools.get(i).putAdLoader(keys.get(i), new AdLoader("scene", "kept" + i));
            for (int j = 0; j < pools.size(); j++) {
                if (j != i) {
                    pools.get(j).putAdLoader(keys.get(j), new AdLoader("scene", "other" + j));
                }
            }
            String[] before = new String[pools.size()];
            for (int j = 0; j < pools.size(); j++) {
                before[j] = pools.get(j).getCachePoolStr(keys.get(j));
            }

            StatisticsAdBean statistics = new StatisticsAdBean();
            // Only the loader differs between rounds, so the pool that changes must follow from
            // the pool the loader was stamped with.
            ShowCallbackFactory.create(shown, worker, "position").onAdShow(statistics, shown);

            String after = pools.get(i).getCachePoolStr(keys.get(i));
            // In round 1 the share pool reads [other1, shown1, kept1] before the show and must
            // read [other1, kept1] after it.
            assertEquals(before[i].replace("shown" + i + ", ", ""), after);
            // The bean receives the listing taken after removal, so the shown loader is absent
            // from it.
            assertEquals(after, statistics.getCachePoolStrWhenAdShow());
            for (int j = 0; j < pools.size(); j++) {
                if (j != i) {
                    // Every other pool's listing, fillers from earlier rounds included, must be
                    // unchanged.
                    assertEquals(before[j], pools.get(j).getCachePoolStr(keys.get(j)));
                }
            }
        }
    }
}
