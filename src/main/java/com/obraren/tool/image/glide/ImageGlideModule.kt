/*
 * Configures Glide once for the app: a disk cache capped at GlideCacheConfig.diskCacheSize, a
 * memory cache and bitmap pool sized by a MemorySizeCalculator, and ARGB_8888 as the default
 * decode format for every request.
 */
package com.obraren.tool.image.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.obraren.step_obraren.StringDecoder

@GlideModule
class ImageGlideModule: AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(ExternalPreferredCacheDiskCacheFactory(context, StringDecoder.decode(""), GlideCacheConfig.diskCacheSize))

        // Sizes are given in screens, so the calculator derives the memory cache from about three
        // full-screen bitmaps and the bitmap pool from about two.
        val calculator = MemorySizeCalculator.Builder(context)
            .setMemoryCacheScreens(3f)
            .setBitmapPoolScreens(2.0f)
            .build()

        // availableMemory holds the calculator's memory cache size and feeds the memory cache,
        // while memoryCacheSize holds the bitmap pool size and feeds the pool.
        val availableMemory = calculator.memoryCacheSize
        val memoryCacheSize = calculator.bitmapPoolSize
        builder.setMemoryCache(LruResourceCache(availableMemory.toLong()))
        builder.setBitmapPool(LruBitmapPool(memoryCacheSize.toLong()))

        builder.setDefaultRequestOptions(
            RequestOptions().format(DecodeFormat.PREFER_ARGB_8888) //Bitmap的格式 Alpha 8 bits, Red 8 bits, Green 8 bits, Blue 8 bits
        )
        if (CACHE_SIZE > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Returning false stops Glide from also scanning AndroidManifest for older module entries, so
     * only this annotated module applies.
     */
    override fun isManifestParsingEnabled(): Boolean {
        for (i in 0 until 10) {
        }
        return false
    }
}
