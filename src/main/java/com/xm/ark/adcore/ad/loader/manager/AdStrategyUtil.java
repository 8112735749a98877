/*
 * Selects an auto-strategy table from the config in AdConfigCache for a strategy id, a bid ECPM
 * and a media platform. It then picks a detail whose ECPM gap, shifted by the bid, holds a given
 * ECPM. findStrategyMatch scans the strategy's tables twice: first for tables listing the
 * requested platform, then, only if none list it, for tables listing defaultPlatform. The winning
 * table is wrapped by buildMatch into a StrategyMatch whose ecpmOffset is the bid, and
 * matchAutoStrategyDetail later reads that table and offset. findOrDefault builds a match without
 * a table when nothing fits.
 */
package com.xm.ark.adcore.ad.loader.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xmiles.step_xmiles.o0ooo0;

public class AdStrategyUtil {

    private static final String defaultPlatform = o0ooo0.o0O0Ooo("");

    /**
     * 根据 ECPM 区间匹配策略明细。
     * 区间为 ecpmGapLow/ecpmGapHigh 加上 ecpmOffset，返回第一个命中的明细。
     *
     * @param ecpm           本场景广告 ECPM
     * @param strategyMatch  策略表信息
     * @return 匹配到的策略明细，无匹配时返回 {@code null}
     */
    @Nullable
    public static AutoStrategyConfig.AutoStrategyDetail matchAutoStrategyDetail(double ecpm, StrategyMatch strategyMatch) {
        // A match without a table, such as the fallback from findOrDefault, or a negative ECPM
        // gives null. Details are tried in list order; e.g. with ecpmOffset 50 a detail with gap
        // 10..30 covers [60, 80), so ecpm 70 returns it unless an earlier detail also covers 70.
        if (strategyMatch == null || strategyMatch.strategyTable == null || strategyMatch.strategyTable.getAutoStrategyDetails() == null || ecpm < 0) {
            return null;
        }
        double ecpmOffset = strategyMatch.ecpmOffset;

        for (AutoStrategyConfig.AutoStrategyDetail detail : strategyMatch.strategyTable.getAutoStrategyDetails()) {
            if (inRange(ecpm, detail.getEcpmGapLow() + ecpmOffset, detail.getEcpmGapHigh() + ecpmOffset)) {
                return detail;
            }
        }

        return null;
    }


    /**
     * 根据本场景广告ECPM匹配当前应使用的AdAutoStrategyTable
     *
     * @param autoStrategyId 策略 id
     * @param bidEcpm        广告ecpm
     * @param platform       媒体类型
     * @return 匹配结果，无匹配时返回 {@code null}
     */
    public static StrategyMatch findStrategyMatch(String autoStrategyId, double bidEcpm, String platform) {


        // The first strategy whose id equals autoStrategyId is used; later entries with the same
        // id are never looked at.
        if (TextUtils.isEmpty(autoStrategyId)) {
            return null;
        }

        // 从配置中查找匹配的策略
        AutoStrategyConfig autoStrategyConfig = AdConfigCache.getAutoStrategyConfig();
        AutoStrategyConfig.AutoStrategy autoStrategy = null;
        if (autoStrategyConfig != null && autoStrategyConfig.getAutoStrategies() != null) {
            for (AutoStrategyConfig.AutoStrategy strategy : autoStrategyConfig.getAutoStrategies()) {
                if (autoStrategyId.equals(strategy.getAutoStrategyId())) {
                    autoStrategy = strategy;
                    break;
                }
            }
        }
        // 特定平台名按默认平台匹配
        String matchPlatform = platform;
        // Only the table scan uses the substituted name; buildMatch still receives the caller's
        // platform.
        if (o0ooo0.o0O0Ooo("").equals(platform)){
            matchPlatform = defaultPlatform;
        }
        if (autoStrategy == null || autoStrategy.getAdAutoStrategyTables() == null) {
            return null;
        }
        StrategyMatch matchedStrategy = null;

        // 先按 ecpm区间、媒体类型 筛选Strategy
        boolean clientPlatformMatch = false;
        for (AutoStrategyConfig.AdAutoStrategyTable strategy : autoStrategy.getAdAutoStrategyTables()) {
            // Tables with a null or empty platform list are skipped in both passes.
            if (strategy.getAdPlatforms() != null && strategy.getAdPlatforms().size() > 0) {
                if (!strategy.getAdPlatforms().contains(matchPlatform)) {
                    continue;
                }
                // Set as soon as a table lists the platform, even when the bid falls outside that
                // table's price range. So when the platform is listed but no listing table holds
                // the bid, the default pass is skipped and null is returned; e.g. platform listed
                // with range [0, 100) and bid 150 gives null.
                clientPlatformMatch = true;
                if (!inRange(bidEcpm, strategy.getBidPriceLow(), strategy.getBidPriceHigh())) {
                    continue;
                }
                matchedStrategy = buildMatch(autoStrategy.getAutoStrategyId(), platform, strategy, bidEcpm);
                break;
            }
        }

        // 没有表配置当前媒体类型时，改用默认平台的表
        if (!clientPlatformMatch) {
            // Runs only when no table lists the platform at all; the first default-platform table
            // whose price range holds the bid wins.
            for (AutoStrategyConfig.AdAutoStrategyTable strategy : autoStrategy.getAdAutoStrategyTables()) {
                if (strategy.getAdPlatforms() != null && strategy.getAdPlatforms().size() > 0) {
                    if (!strategy.getAdPlatforms().contains(defaultPlatform)) {
                        continue;
                    }
                    if (!inRange(bidEcpm, strategy.getBidPriceLow(), strategy.getBidPriceHigh())) {
                        continue;
                    }
                    matchedStrategy = buildMatch(autoStrategy.getAutoStrategyId(), platform, strategy, bidEcpm);
                    break;
                }
            }
        }


        return matchedStrategy;
    }

    /**
     * 根据 autoStrategyId 判断是否存在对应策略
     */
    public static boolean hasStrategy(String autoStrategyId) {
        if (TextUtils.isEmpty(autoStrategyId)) {
            return false;
        }
        AutoStrategyConfig autoStrategyConfig = AdConfigCache.getAutoStrategyConfig();
        if (autoStrategyConfig != null && autoStrategyConfig.getAutoStrategies() != null) {
            for (AutoStrategyConfig.AutoStrategy strategy : autoStrategyConfig.getAutoStrategies()) {
                if (autoStrategyId.equals(strategy.getAutoStrategyId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断 bidEcpm 是否在 low/high 区间内（较小值含，较大值不含）
     */
    private static boolean inRange(double bidEcpm, double low, double high) {
        // Bounds are ordered first, so low 30 and high 10 still mean [10, 30). Equal bounds give
        // an empty range, e.g. 10..10 never holds 10.
        double realLow = Math.min(low, high);
        double realHigh = Math.max(low, high);

        return bidEcpm >= realLow && bidEcpm < realHigh;
    }

    private static StrategyMatch buildMatch(String autoStrategyId, String platform, AutoStrategyConfig.AdAutoStrategyTable strategy, double bidEcpm) {
        StrategyMatch strategyMatch = new StrategyMatch();
        strategyMatch.strategyId = autoStrategyId;
        // When platform equals the first o0ooo0.o0O0Ooo result, the second such result is stored
        // instead; any other value is stored as given.
        if (o0ooo0.o0O0Ooo("").equals(platform)) {
            strategyMatch.platform = o0ooo0.o0O0Ooo("");
        } else {
            strategyMatch.platform = platform;
        }
        strategyMatch.strategyTable = strategy;
        // The bid becomes the offset that matchAutoStrategyDetail adds to both bounds of each
        // detail's gap.
        strategyMatch.ecpmOffset = bidEcpm;
        return strategyMatch;
    }


    /**
     * Result carried from findStrategyMatch or create to matchAutoStrategyDetail; ecpm, ecpmTop
     * and strategyKey are set only by create, and strategyTable only by buildMatch.
     */
    public static final class StrategyMatch {
        public double ecpm;
        public double ecpmTop;
        public double ecpmOffset;
        public String strategyId;
        public String platform;
        public String strategyKey;
        public AutoStrategyConfig.AdAutoStrategyTable strategyTable;

        public static StrategyMatch create(String strategyId, double ecpm, double ecpmTop, String key) {
            StrategyMatch strategyMatch = new StrategyMatch();
            strategyMatch.strategyId = strategyId;
            strategyMatch.ecpm = ecpm;
            strategyMatch.ecpmTop = ecpmTop;
            strategyMatch.strategyKey = key;
            // The key is stored both as strategyKey and as platform, ecpm doubles as the offset,
            // and strategyTable stays null.
            strategyMatch.platform = key;
            strategyMatch.ecpmOffset = ecpm;
            return strategyMatch;
        }

        public String key() {
            // Joins the offset, the table's price bounds and the table itself, so it reads
            // strategyTable and needs a match that carries one.
            return o0ooo0.o0O0Ooo("") + ecpmOffset
                    + o0ooo0.o0O0Ooo("") + strategyTable.getBidPriceLow()
                    + o0ooo0.o0O0Ooo("") + strategyTable.getBidPriceHigh()
                    + o0ooo0.o0O0Ooo("") + strategyTable;
        }

    }

    @NonNull
    public static StrategyMatch findOrDefault(@Nullable String autoStrategyId, double bidEcpm, String platform) {
        // The fallback keeps the given id, platform and offset but has a null table, so
        // matchAutoStrategyDetail on it gives null.
        StrategyMatch strategyMatch = findStrategyMatch(autoStrategyId, bidEcpm, platform);
        if (strategyMatch == null) {
            return buildMatch(autoStrategyId, platform, null, bidEcpm);
        }
        return strategyMatch;
    }
}
