/*
 * Loads images into ImageView targets through Glide. Public load methods first turn a resource id,
 * or a gender plus the session's role, into a placeholder drawable via resolveDrawable. They then
 * pass the request to loadCached, loadWithHolder or loadWithPlaceholder, or build it inline, and
 * each path gets its RequestManager from requestManager. When that returns null, the safe-call
 * chain skips the load and nothing is set on the view. Two SimpleTarget subclasses post-process
 * the decoded bitmap before showing it.
 */
package app.image

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.account.UserSession
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.orange.base_library.R
import glide.api.GlideUtils
import java.io.File
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

object ImageLoader {

    private val TAG: String = ImageLoader::class.java.simpleName

    /**
     * Receives the decoded bitmap from loadTransformedBitmap and shows BitmapUtils.blurBitmap's
     * result instead of the original, so no RequestOptions placeholder or error drawable is
     * involved.
     */
    class TransformedBitmapTarget(private val view: ImageView) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            view.setImageBitmap(
                BitmapUtils.blurBitmap(
                    view.context,
                    resource,
                    1f
                )
            )
        }
    }

    /**
     * Used by loadBitmap; the view gets the bitmap returned by BitmapUtils.toGrayscale rather than
     * the decoded one.
     */
    class BitmapTarget(private val view: ImageView) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            view.setImageBitmap(BitmapUtils.toGrayscale(resource))
        }
    }

    /**
     * Sets only an error drawable, so nothing is shown while loading; skipMemoryCache(false) keeps
     * the memory cache on, and RESOURCE stores the transformed result on disk.
     */
    fun roundedOptions(placeholder: Drawable, radius: Int): RequestOptions {
        val roundedCorners = RoundedCorners(radius)
        return RequestOptions.noAnimation()
            .transform(roundedCorners)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(placeholder)
    }

    /**
     * Used by loadGif; dontTransform drops any transformation, so the GIF is shown as decoded.
     */
    fun defaultOptions(): RequestOptions {
        return RequestOptions.noAnimation().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontTransform()
    }

    /**
     * With cache false the disk cache is turned off (NONE), while the memory cache is untouched;
     * loadWithHolder chains circleCrop onto the result after dontTransform.
     */
    fun cacheOptions(placeholder: Drawable?, cache: Boolean = true): RequestOptions {
        val policy = if (cache) DiskCacheStrategy.RESOURCE else DiskCacheStrategy.NONE
        return RequestOptions.noAnimation().centerCrop()
            .diskCacheStrategy(policy)
            .error(placeholder)
            .placeholder(placeholder)
            .dontTransform()
    }

    // Glide takes the frame position in microseconds; frame is given in seconds.
    fun frameOptions(frame: Long): RequestOptions {
        // The default of 1 passed by loadFrame becomes a position of 1,000,000 microseconds.
        return RequestOptions()
            .frame(frame * 1000000)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.drawable.default_placeholder)
            .placeholder(R.drawable.default_placeholder)
            .dontTransform()
    }

    /**
     * Only gender 0 picks the female icon; null or any other value picks the male one.
     */
    fun doctorIconRes(gender: Int?): Int {
        return if (gender == 0) R.mipmap.default_doctor_icon_female
        else R.mipmap.default_doctor_icon_male
    }

    /**
     * Only loadUrlWithPlaceholder calls this; it applies no crop, and a null target returns before
     * a RequestManager is requested.
     */
    private fun loadWithPlaceholder(context: Context?, target: ImageView?, path: Any?, placeholder: Drawable?) {
        if (target == null) return
        requestManager(context)?.load(path)?.apply(placeholderOptions(placeholder))?.into(target)
    }

    /**
     * Circle-cropped variant of loadCached with disk caching always on, used for the avatar-style
     * loaders.
     */
    private fun loadWithHolder(context: Context?, target: ImageView?, path: Any?, placeholder: Drawable?) {
        if (target == null) return
        val opts = cacheOptions(placeholder, true).circleCrop()
        requestManager(context)?.load(path)?.apply(opts)?.into(target)
    }

    /**
     * override makes Glide decode at the given pixel size, for example 200×200, instead of the
     * view's measured size.
     */
    fun sizedOptions(placeholder: Drawable?, width: Int, height: Int): RequestOptions {
        return RequestOptions.noAnimation().centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(width, height)
            .error(placeholder)
            .placeholder(placeholder)
            .dontTransform()
    }

    // Uses the application context when none is given; a destroyed activity gets no manager.
    fun requestManager(context: Context?): RequestManager? {
        if (context == null) return GlideUtils.withContext(ContextProvider.context)
        // A null return makes every caller's ?. chain skip the load instead of starting one for an
        // activity that is already destroyed.
        if (context is Activity && context.isDestroyed) return null
        return GlideUtils.withContext(context)
    }

    /**
     * Same caching as cacheOptions, but without centerCrop and with no switch to turn disk caching
     * off.
     */
    fun placeholderOptions(placeholder: Drawable?): RequestOptions {
        return RequestOptions.noAnimation().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(placeholder)
            .placeholder(placeholder)
            .dontTransform()
    }

    /**
     * Same as roundedOptions, but with a caller-supplied transformation instead of RoundedCorners.
     */
    fun transformOptions(placeholder: Drawable, transformation: BitmapTransformation): RequestOptions {
        return RequestOptions.noAnimation()
            .transform(transformation)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(placeholder)
    }

    fun userIconRes(gender: Int?): Int {
        return if (gender == 0) R.mipmap.default_user_icon_female
        else R.mipmap.default_user_icon_male
    }

    /**
     * Reads UserSession on every call, so the choice follows the current role. A doctor with
     * gender 1 gets default_doctor_icon_male; a non-doctor with gender 0 gets
     * default_user_icon_female.
     */
    fun placeholderRes(gender: Int?): Int {
        return if (!UserSession.instance.isDoctor()) userIconRes(gender)
        else doctorIconRes(gender)
    }

    private fun loadCached(context: Context?, target: ImageView?, path: Any?, placeholder: Drawable?, cache: Boolean = true) {
        if (target == null) return
        requestManager(context)?.load(path)?.apply(cacheOptions(placeholder, cache))?.into(target)
    }

    /**
     * The default gender of 0 gives a female icon; a null target gives a null placeholder, and
     * then loadWithHolder returns early.
     */
    fun loadUri(target: ImageView?, uri: Uri?, gender: Int? = 0) {
        var res = placeholderRes(gender)
        val placeholder = resolveDrawable(target, res)
        loadWithHolder(target?.context, target, uri, placeholder)
    }

    /**
     * A holderRes of 0 or less resolves to no drawable, so the load runs with no placeholder or
     * error image.
     */
    fun loadFileWithHolder(target: ImageView, file: File, @DrawableRes holderRes: Int, cache: Boolean = true) {
        var drawable = resolveDrawable(target, holderRes)
        loadCached(target.context, target, file, drawable, cache)
    }

    fun loadFile(target: ImageView, file: File) {
        var drawable = resolveDrawable(target, R.drawable.default_placeholder)
        loadCached(target.context, target, file, drawable)
    }

    fun loadAny(target: ImageView, any: Any) {
        val drawable = resolveDrawable(target, R.drawable.default_placeholder)
        loadCached(target.context, target, any, drawable)
    }

    fun loadObject(target: ImageView?, obj: Any?, gender: Int? = 0) {
        var res = placeholderRes(gender)
        val placeholder = resolveDrawable(target, res)
        loadWithHolder(target?.context, target, obj, placeholder)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "ResourceType")
    private fun resolveDrawable(target: View?, @DrawableRes resId: Int): Drawable? {
        // Returns null instead of throwing when resId is not positive or there is no view to read
        // resources from.
        val resources = if (resId > 0 && target != null) target.resources else null
        return resources?.getDrawable(resId)
    }

    fun loadUrl(target: ImageView, path: String?, @DrawableRes resId: Int, cache: Boolean = true) {
        val placeholder = resolveDrawable(target, resId)
        loadCached(target.context, target, path, placeholder, cache)
    }

    /**
     * The RequestManager comes from ContextProvider.context; the target's own context is not
     * consulted.
     */
    fun loadFrame(target: ImageView?, path: String, frame: Long = 1) {
        if (target == null) return
        val opts = frameOptions(frame)
        requestManager(ContextProvider.context)?.load(path)?.apply(opts)?.into(target)
    }

    fun loadTransformedBitmap(target: ImageView, path: String, @DrawableRes resId: Int) {
        // No RequestOptions are applied, so Glide's defaults decide caching and sizing for this
        // load.
        requestManager(target.context)?.asBitmap()?.load(path)?.into(TransformedBitmapTarget(target))
    }

    /**
     * Always uses the doctor icons, whatever the session's role; loadObject and loadUri choose by
     * role instead.
     */
    fun loadDoctor(target: ImageView?, path: Any?, gender: Int? = 0) {
        var res = doctorIconRes(gender)
        val placeholder= resolveDrawable(target, res)
        loadWithHolder(target?.context, target, path, placeholder)
    }

    /**
     * Always uses the user icons, whatever the session's role.
     */
    fun loadUser(target: ImageView?, path: Any?, gender: Int? = 0) {
        var res = userIconRes(gender)
        val placeholder = resolveDrawable(target, res)
        loadWithHolder(target?.context, target, path, placeholder)
    }

    /**
     * The placeholder is always the female doctor icon, since there is no gender parameter here.
     */
    fun loadDoctorUrl(target: ImageView, path: String?) {
        val placeholder = resolveDrawable(target, R.mipmap.default_doctor_icon_female)
        loadWithHolder(target.context, target, path, placeholder)
    }

    fun loadUrlWithHolder(target: ImageView, path: String?, @DrawableRes resId: Int) {
        val placeholder = resolveDrawable(target, resId)
        loadWithHolder(target.context, target, path, placeholder)
    }

    /**
     * The caller's drawable is used as both placeholder and error image, with circleCrop applied.
     */
    fun loadUrlDrawable(target: ImageView, path: String, placeholder: Drawable) {
        loadWithHolder(target.context, target, path, placeholder)
    }

    /**
     * asGif decodes the source as an animated GIF and uses the target's context for the manager.
     */
    fun loadGif(target: ImageView?, path: String?) {
        if (target == null) return
        val opts = defaultOptions()
        requestManager(target.context)?.asGif()?.load(path)?.apply(opts)?.into(target)
    }

    fun loadBitmap(target: ImageView, path: String, @DrawableRes resId: Int) {
        // When resId gives no drawable, the method returns without starting any load.
        val placeholder = resolveDrawable(target, resId) ?: return
        val opts = cacheOptions(placeholder, cache = true)
        requestManager(target.context)?.asBitmap()?.load(path)?.apply(opts)?.into(BitmapTarget(target))
    }

    /**
     * Same as loadUrlWithHolderRes with default_placeholder, but it also accepts a null target,
     * which makes loadCached return early.
     */
    fun loadUrlWithDefaultHolder(target: ImageView?, path: String?) {
        var res = R.drawable.default_placeholder
        val placeholder = resolveDrawable(target, res)
        loadCached(target?.context, target, path, placeholder)
    }

    /**
     * Uses placeholderOptions, so unlike loadUrlWithDefaultHolder no centerCrop is chained.
     */
    fun loadUrlWithPlaceholder(target: ImageView?, path: String?) {
        val placeholder = resolveDrawable(target, R.drawable.default_placeholder)
        loadWithPlaceholder(target?.context, target, path, placeholder)
    }

    fun loadUrlWithHolderRes(target: ImageView?, path: String?, @DrawableRes resId: Int) {
        val placeholder = resolveDrawable(target, resId)
        loadCached(target?.context, target, path, placeholder)
    }

    /**
     * The placeholder doubles as the error drawable, and the image is decoded at width×height.
     */
    fun loadUrlResized(target: ImageView?, path: String?, width: Int, height: Int) {
        if (target == null) return
        val placeholder = resolveDrawable(target, R.drawable.default_placeholder)
        requestManager(target.context)?.load(path)?.apply(sizedOptions(placeholder, width, height))?.into(target)
    }

    /**
     * The fallback drawable is both placeholder and error image, with disk caching on.
     */
    fun loadUrlWithFallbackDrawable(target: ImageView, path: String, fallback: Drawable) {
        loadCached(target.context, target, path, fallback)
    }
}
