package com

import android.content.Context
import android.os.Environment
import app.image.CacheDirectories
import app.image.ContextProvider
import c4.a_2
import com.bumptech.glide.Glide
import e3.h_2
import f3.c
import http.OkHttpConfigurator
import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit
import la.d0_2
import o3.k
import p3.d
import p3.g_2
import p3.i

@c
class MyGlide : a_2() {

    override fun a(context: Context, builder: e3.c) {
        val diskCacheFolder = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "glide"
        )
        val calculator = g_2(context, 1024 * 1024 * 250L)
        builder.j(calculator)
        //设置磁盘缓存大小为250M
        builder.j(
            d({ resolveCacheFolder(diskCacheFolder) },
                1024 * 1024 * 250L
            )
        )
        builder.q(i(1024 * 1024 * 250L))
        builder.e(k(1024 * 1024 * 250L))
    }

    private fun resolveCacheFolder(diskCacheFolder: File): File {
        return diskCacheFolder
    }

    override fun b(context: Context, glide: Glide, registry: h_2) {
        val cacheFile = CacheDirectories.diskCacheDir(ContextProvider.getContext())
        val cache_size = 50 * 1024 * 1024L
        val cache = la.c(cacheFile, cache_size)
        val builder = d0_2.a_2()
            .g(cache).l0(true)
            .k(30, TimeUnit.SECONDS)
            .j0(30, TimeUnit.SECONDS)
            .R0(30, TimeUnit.SECONDS)
        OkHttpConfigurator.configure(builder)
        registry.y(
            s3.g_2::class.java,
            InputStream::class.java,
            j3.c.a_2(builder.f())
        )
    }
}
