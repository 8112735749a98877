/*
 * Writes one info log line per ad show with its key, type, position and captured pool string. A
 * null statistics bean throws NullPointerException, while a null pool string prints as null.
 */
package unnamed;

import android.util.Log;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * 记录广告展示。统计服务器不在此处，记录写入日志。
 */
public class AdShowStatistics {
    private static final String TAG = "AdShowStatistics";

    public static void record(StatisticsAdBean statistics, String key, int type, String positionId) {
        Log.i(TAG, "show key=" + key + " type=" + type + " position=" + positionId
                + " pool=" + statistics.getCachePoolStrWhenAdShow());
    }
}
