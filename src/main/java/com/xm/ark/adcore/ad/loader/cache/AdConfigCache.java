/*
 * Process-wide holder for the current auto strategy config. Volatile makes a config set on one
 * thread visible to readers on others; the value is null until set.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.data.AutoStrategyConfig;

/**
 * 缓存已加载的广告配置。
 */
public class AdConfigCache {
    private static volatile AutoStrategyConfig autoStrategyConfig;

    public static AutoStrategyConfig getAutoStrategyConfig() {
        return autoStrategyConfig;
    }

    public static void setAutoStrategyConfig(AutoStrategyConfig config) {
        autoStrategyConfig = config;
    }
}
