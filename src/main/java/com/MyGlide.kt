/*
 * Configures Glide for the app. applyOptions sets a 250 MB disk cache under the external pictures
 * directory and sizes the memory cache and bitmap pool from device memory. registerComponents
 * sends URL loads through an OkHttp client that keeps its own 50 MB HTTP cache in the internal
 * cache directory. Glide calls both methods while it initializes.
 */
package com

import android.content.Context
import android.os.Environment
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import http.OkHttpConfigurator
import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

@GlideModule
class MyGlide : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // If external storage is unavailable the parent is null, and the folder becomes the
        // relative path "glide".
        val diskCacheFolder = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "glide"
        )
        val calculator = InternalCacheDiskCacheFactory(context, 1024 * 1024 * 250L)
        builder.setDiskCache(calculator)
        //设置磁盘缓存大小为250M
        builder.setDiskCache(
            DiskLruCacheFactory({ resolveCacheFolder(diskCacheFolder) },
                1024 * 1024 * 250L
            )
        )
        // The memory cache and bitmap pool both take their sizes from this calculator, which bases
        // them on the device's memory and screen.
        val memorySizeCalculator = MemorySizeCalculator.Builder(context).build()
        builder.setMemoryCache(LruResourceCache(memorySizeCalculator.memoryCacheSize.toLong()))
        builder.setBitmapPool(LruBitmapPool(memorySizeCalculator.bitmapPoolSize.toLong()))
    }

    /**
     * DiskLruCacheFactory calls this lazily when it first builds the disk cache, not during
     * applyOptions.
     */
    private fun resolveCacheFolder(diskCacheFolder: File): File {
        return diskCacheFolder
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val cacheFile = File(context.cacheDir, "glide")
        // 50 * 1024 * 1024 = 52,428,800 bytes; the L suffix makes the value a Long.
        val cache_size = 50 * 1024 * 1024L
        val cache = Cache(cacheFile, cache_size)
        val builder = OkHttpClient.Builder()
            .cache(cache).retryOnConnectionFailure(true)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        // This runs before build(), so its settings reach the client that Glide uses.
        OkHttpConfigurator.configure(builder)
        // replace drops Glide's default GlideUrl-to-InputStream loaders, so every URL fetch uses
        // this client's cache, timeouts and retry.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(builder.build())
        )
    }
}
