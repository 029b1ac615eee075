/*
 * Extends BaseCacheLoader but turns caching off: canCache and isCacheEnabled return false, and
 * showInActivity does nothing, even though the constructor sets cacheEnabled. handleLoader records
 * each loader in the cache state; when a cached loader already exists it also refreshes and
 * notifies before passing on to the base class.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.obraren.step_obraren.StringDecoder;

public class CacheableAdLoader extends BaseCacheLoader {

    public CacheableAdLoader(BaseLoaderHost host, PositionConfigBean adConfig) {
        super(host, adConfig);
        cacheEnabled = true;
        logTag = StringDecoder.decode("") + userId + StringDecoder.decode("") + host.getHostKey() + StringDecoder.decode("") + cacheKey + StringDecoder.decode("");
    }


    @Override
    protected boolean canCache(AdLoader adLoader){
        return false;
    }

    @Override
    public boolean isCacheEnabled(){
        return false;
    }

    @Override
    public void showInActivity(Activity activity, int code) {
        //do nothing
    }

    @Override
    protected void handleLoader(AdLoader adLoader) {
        String logMessage = logTag + StringDecoder.decode("");
        // The first loader is only recorded; later ones refresh the cache with false, are
        // recorded, and are announced through notifyCached.
        if (cachedLoader == null) {
            recordCache(cacheReady, adLoader);
        } else {
            logBuilder.append(StringDecoder.decode(""));
            refreshCache(adLoader, false);
            recordCache(cacheReady, adLoader);
            notifyCached(adLoader);
        }
        super.handleLoader(adLoader);
    }

    @Override
    public void addCacheLoader(AdLoader adLoader) {
        // Loaders that do not support caching are dropped without reaching the base class.
        if (!adLoader.isSupportCache()) {
            String logMessage = logTag + adLoader + StringDecoder.decode("");

            return;
        }
        super.addCacheLoader(adLoader);
    }
}
