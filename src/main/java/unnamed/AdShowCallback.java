/*
 * Show hook that receives the statistics bean to fill and the loader just shown.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public interface AdShowCallback {
    void onAdShow(StatisticsAdBean statistics, AdLoader loader);
}
