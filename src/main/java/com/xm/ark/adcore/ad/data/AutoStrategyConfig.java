/*
 * Plain mutable holders for the auto strategy config, which AdConfigCache keeps as one shared
 * instance and AdStrategyUtil reads. Each level stores only what is set. List fields stay null
 * until a setter runs, and setters keep the caller's list rather than a copy. Doubles start at
 * 0.0. No setter checks a range, so a table whose low bid is above its high bid is accepted as
 * given.
 */
package com.xm.ark.adcore.ad.data;

import java.util.List;

/**
 * 自动策略配置：策略 → 按出价区间与媒体类型划分的策略表 → 按 ECPM 区间划分的策略明细。
 */
public class AutoStrategyConfig {
    /**
     * Null until set; the lookup finds an entry by comparing its autoStrategyId, and an id with no
     * entry finds nothing.
     */
    private List<AutoStrategy> autoStrategies;

    public List<AutoStrategy> getAutoStrategies() {
        return autoStrategies;
    }

    public void setAutoStrategies(List<AutoStrategy> autoStrategies) {
        this.autoStrategies = autoStrategies;
    }

    /**
     * One strategy: its id plus tables tried per platform and bid; both fields are null until set.
     */
    public static class AutoStrategy {
        private String autoStrategyId;
        private List<AdAutoStrategyTable> adAutoStrategyTables;

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public List<AdAutoStrategyTable> getAdAutoStrategyTables() {
            return adAutoStrategyTables;
        }

        public void setAdAutoStrategyTables(List<AdAutoStrategyTable> adAutoStrategyTables) {
            this.adAutoStrategyTables = adAutoStrategyTables;
        }
    }

    public static class AdAutoStrategyTable {
        /**
         * Platform names this table covers; a table listing the default platform name serves
         * platforms that no other table lists.
         */
        private List<String> adPlatforms;
        /**
         * Bid bounds for this table; both default to 0.0 and are stored without comparing them.
         */
        private double bidPriceLow;
        private double bidPriceHigh;
        private List<AutoStrategyDetail> autoStrategyDetails;

        public List<String> getAdPlatforms() {
            return adPlatforms;
        }

        public void setAdPlatforms(List<String> adPlatforms) {
            this.adPlatforms = adPlatforms;
        }

        public double getBidPriceLow() {
            return bidPriceLow;
        }

        public void setBidPriceLow(double bidPriceLow) {
            this.bidPriceLow = bidPriceLow;
        }

        public double getBidPriceHigh() {
            return bidPriceHigh;
        }

        public void setBidPriceHigh(double bidPriceHigh) {
            this.bidPriceHigh = bidPriceHigh;
        }

        public List<AutoStrategyDetail> getAutoStrategyDetails() {
            return autoStrategyDetails;
        }

        public void setAutoStrategyDetails(List<AutoStrategyDetail> autoStrategyDetails) {
            this.autoStrategyDetails = autoStrategyDetails;
        }
    }

    /**
     * One ECPM gap range. The detail lookup subtracts a match's offset from the ECPM and accepts
     * the detail when the result lies in [ecpmGapLow, ecpmGapHigh). With offset 10, ECPM 12 gives
     * 2, which falls in gap 0 to 5.
     */
    public static class AutoStrategyDetail {
        private double ecpmGapLow;
        private double ecpmGapHigh;

        public double getEcpmGapLow() {
            return ecpmGapLow;
        }

        public void setEcpmGapLow(double ecpmGapLow) {
            this.ecpmGapLow = ecpmGapLow;
        }

        public double getEcpmGapHigh() {
            return ecpmGapHigh;
        }

        public void setEcpmGapHigh(double ecpmGapHigh) {
            this.ecpmGapHigh = ecpmGapHigh;
        }
    }
}
