/*
 * Tests AdStrategyUtil lookups against one strategy, s1, placed in AdConfigCache before every
 * test. s1 lists three tables in order: low and high for csj, and a fallback for the default
 * platform covering bids 0 to 100. Only low has ECPM details, with gaps 0 to 5 and 5 to 10. The
 * tests cover choosing a table by platform and bid, the default match that has no table, the id
 * check, detail choice after the offset shift, and match keys.
 */
package com.xm.ark.adcore.ad.loader.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xmiles.step_xmiles.o0ooo0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdStrategyUtilTest {
    // the default platform's name is one of the code's hidden strings
    private static final String DEFAULT_PLATFORM = o0ooo0.o0O0Ooo("");

    /**
     * Kept as fields so assertSame can check which exact table or detail object a lookup returned.
     */
    private AutoStrategyConfig.AdAutoStrategyTable low;
    private AutoStrategyConfig.AdAutoStrategyTable high;
    private AutoStrategyConfig.AdAutoStrategyTable fallback;
    private AutoStrategyConfig.AutoStrategyDetail nearDetail;
    private AutoStrategyConfig.AutoStrategyDetail farDetail;

    @Before
    public void cacheConfig() {
        nearDetail = detail(0, 5);
        farDetail = detail(5, 10);
        // The table arguments are platform, bidLow and bidHigh: low gets 20 and 10, high gets 20
        // and 30, and fallback gets 0 and 100.
        low = table("csj", 20, 10);
        low.setAutoStrategyDetails(Arrays.asList(nearDetail, farDetail));
        high = table("csj", 20, 30);
        fallback = table(DEFAULT_PLATFORM, 0, 100);
        AutoStrategyConfig.AutoStrategy strategy = new AutoStrategyConfig.AutoStrategy();
        strategy.setAutoStrategyId("s1");
        strategy.setAdAutoStrategyTables(Arrays.asList(low, high, fallback));
        AutoStrategyConfig config = new AutoStrategyConfig();
        config.setAutoStrategies(Collections.singletonList(strategy));
        // Replaces the shared cached config, so each test starts from this single strategy.
        AdConfigCache.setAutoStrategyConfig(config);
    }

    @Test
    public void findStrategyMatchPicksTableByPlatformAndBidRange() {
        // assertSame needs the configured objects themselves: bid 10 with csj gives low, and bid
        // 20 gives high.
        assertSame(low, AdStrategyUtil.findStrategyMatch("s1", 10, "csj").strategyTable);
        assertSame(high, AdStrategyUtil.findStrategyMatch("s1", 20, "csj").strategyTable);
        // the platform is listed, so no default table stands in for a bid outside its ranges
        assertNull(AdStrategyUtil.findStrategyMatch("s1", 50, "csj"));
        // gdt is in no table's list, so the default-platform table stands in, while the match
        // keeps the requested platform, gdt.
        AdStrategyUtil.StrategyMatch unlisted = AdStrategyUtil.findStrategyMatch("s1", 50, "gdt");
        assertSame(fallback, unlisted.strategyTable);
        assertEquals("gdt", unlisted.platform);
        // An unknown or empty strategy id finds no strategy, so null is returned rather than a
        // default.
        assertNull(AdStrategyUtil.findStrategyMatch("unknown", 10, "csj"));
        assertNull(AdStrategyUtil.findStrategyMatch("", 10, "csj"));
    }

    @Test
    public void findOrDefaultGivesAMatchWithoutTable() {
        // With no strategy, findOrDefault still returns a match that keeps the given id and
        // offset; unknown with 7 gives offset 7 and no table.
        AdStrategyUtil.StrategyMatch match = AdStrategyUtil.findOrDefault("unknown", 7, "csj");
        assertEquals("unknown", match.strategyId);
        assertNull(match.strategyTable);
        assertEquals(7, match.ecpmOffset, 0);
    }

    @Test
    public void hasStrategyOnlyForACachedId() {
        // Only s1 is cached; an unknown id and null both give false, and null does not throw.
        assertTrue(AdStrategyUtil.hasStrategy("s1"));
        assertFalse(AdStrategyUtil.hasStrategy("unknown"));
        assertFalse(AdStrategyUtil.hasStrategy(null));
    }

    @Test
    public void matchAutoStrategyDetailShiftsTheGapsByTheMatchOffset() {
        // This match has offset 10. ECPM 12 gives 2, inside near's 0 to 5. ECPM 15 gives 5, the
        // first value of far. ECPM 20 gives 10, past far's upper end. ECPM -1 gives -11, below
        // every gap. So gaps include their low end and exclude their high end.
        AdStrategyUtil.StrategyMatch match = AdStrategyUtil.findStrategyMatch("s1", 10, "csj");
        assertSame(nearDetail, AdStrategyUtil.matchAutoStrategyDetail(12, match));
        assertSame(farDetail, AdStrategyUtil.matchAutoStrategyDetail(15, match));
        assertNull(AdStrategyUtil.matchAutoStrategyDetail(20, match));
        assertNull(AdStrategyUtil.matchAutoStrategyDetail(-1, match));
        // A default match has no table, so no detail can be chosen and the result is null.
        assertNull(AdStrategyUtil.matchAutoStrategyDetail(12, AdStrategyUtil.findOrDefault("unknown", 10, "csj")));

        // create's second argument is the offset: ECPM 3 minus offset 3 gives 0, the low end of
        // near.
        AdStrategyUtil.StrategyMatch created = AdStrategyUtil.StrategyMatch.create("s1", 3, 9, "csj");
        created.strategyTable = low;
        assertSame(nearDetail, AdStrategyUtil.matchAutoStrategyDetail(3, created));
        // Both offset-3 matches on table low share a key despite their different ids, third
        // arguments and platforms; the offset-10 match's key differs.
        AdStrategyUtil.StrategyMatch sameOffset = AdStrategyUtil.StrategyMatch.create("s2", 3, 50, "gdt");
        sameOffset.strategyTable = low;
        assertEquals(created.key(), sameOffset.key());
        assertNotEquals(created.key(), match.key());
    }

    /**
     * Each table gets a single-name platform list; details are attached separately where needed.
     */
    private static AutoStrategyConfig.AdAutoStrategyTable table(String platform, double bidLow, double bidHigh) {
        AutoStrategyConfig.AdAutoStrategyTable table = new AutoStrategyConfig.AdAutoStrategyTable();
        table.setAdPlatforms(Collections.singletonList(platform));
        table.setBidPriceLow(bidLow);
        table.setBidPriceHigh(bidHigh);
        return table;
    }

    private static AutoStrategyConfig.AutoStrategyDetail detail(double gapLow, double gapHigh) {
        AutoStrategyConfig.AutoStrategyDetail detail = new AutoStrategyConfig.AutoStrategyDetail();
        detail.setEcpmGapLow(gapLow);
        detail.setEcpmGapHigh(gapHigh);
        return detail;
    }
}
