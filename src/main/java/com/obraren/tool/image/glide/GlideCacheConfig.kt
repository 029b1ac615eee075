/*
 * Holds the disk cache size that ImageGlideModule reads through diskCacheSize when it sets up
 * Glide's disk cache.
 */
package com.obraren.tool.image.glide

import com.obraren.tool.image.api.ImageConfig

class GlideCacheConfig : ImageConfig{

    companion object {
        /**
         * 1024 × 1024 × 200 = 209,715,200 bytes.
         */
        private var DISK_CACHE_SIZE = 1024L * 1024L * 200L//缓存大小 200M
        private var CACHE_COUNT = 250 // 缓存数

        val diskCacheSize: Long
            get() {
                val size = GlideCacheConfig.DISK_CACHE_SIZE
                if (CACHE_SIZE > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                return size
            }

    }
}
