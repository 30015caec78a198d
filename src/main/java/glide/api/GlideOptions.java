/*
 * Builds option objects for image requests. Each static factory creates a new GlideOptions and
 * applies one inherited setter. The instance overrides call the superclass method and cast its
 * return value back to GlideOptions, so a chain of calls keeps this type. The six no-argument
 * factories build their result once, store it in a static field and hand that same object to every
 * later caller. Every method except k0() and b() carries @CheckResult, so lint flags a call whose
 * returned object is dropped, and the value the chain returns is the one to keep.
 */
package glide.api;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e4.a_2;

import k3.b_2;
import k3.i;
import k3.n_2;

import n3.j_2;

import v3.p_2;

/**
 * Final, so every instance here has exactly this runtime class, which is what the casts in the
 * overrides below expect.
 */
public final class GlideOptions extends e4.h_2 implements Cloneable {
    /**
     * These fields hold the shared results of the six cached factories. Each stays null until its
     * factory first runs, then holds the object returned to every later caller, and nothing in
     * this class resets it.
     */
    private static GlideOptions centerCropOptions;
    private static GlideOptions circleCropOptions;
    private static GlideOptions fitCenterOptions;
    private static GlideOptions centerInsideOptions;
    private static GlideOptions dontTransformOptions;
    private static GlideOptions dontAnimateOptions;

    /**
     * The first call creates an instance, calls m() and then b() on it, and stores what b()
     * returns. Later calls find the field set and return that stored object, so all callers share
     * one instance.
     */
    @CheckResult
    @NonNull
    public static GlideOptions circleCrop() {
        // A null field means this factory has not run yet. This is the only branch that builds the
        // object.
        if (circleCropOptions == null) {
            circleCropOptions = new GlideOptions()
                    .m()
                    .b();
        }
        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        return new GlideOptions().F0(value);
    }

    /**
     * Factories with parameters return a fresh instance on every call, so options built by
     * separate calls never share an object the way the cached factories do.
     */
    @CheckResult
    @NonNull
    public static GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return new GlideOptions().G0(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static GlideOptions decodeType(@NonNull Class<?> clazz) {
        return new GlideOptions().o(clazz);
    }

    @CheckResult
    @NonNull
    public static GlideOptions timeout(@IntRange(from = 0) int value) {
        return new GlideOptions().I0(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions diskCacheStrategy(@NonNull j_2 strategy) {
        return new GlideOptions().r(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions downsample(@NonNull p_2 strategy) {
        return new GlideOptions().u(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().v(format);
    }

    /**
     * The declared range is 0 to 100 inclusive, so a constant 101 draws a lint warning. The value
     * is passed to w() unchanged, with no clamping here.
     */
    @CheckResult
    @NonNull
    public static GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        return new GlideOptions().w(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderId(@DrawableRes int id) {
        return new GlideOptions().x(id);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderDrawable(@Nullable Drawable drawable) {
        return new GlideOptions().y(drawable);
    }

    /**
     * Uses the same build-once pattern as circleCrop, with B() in place of m(), and is cached in
     * its own field.
     */
    @CheckResult
    @NonNull
    public static GlideOptions centerCrop() {
        if (centerCropOptions == null) {
            centerCropOptions = new GlideOptions()
                    .B()
                    .b();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions decodeFormat(@NonNull b_2 format) {
        return new GlideOptions().C(format);
    }

    /**
     * The parameter is a long, so it reaches D() without narrowing. Only the lower bound of 0 is
     * declared.
     */
    @CheckResult
    @NonNull
    public static GlideOptions frameTime(@IntRange(from = 0) long value) {
        return new GlideOptions().D(value);
    }

    /**
     * Uses the same build-once pattern, calling s() and then b().
     */
    @CheckResult
    @NonNull
    public static GlideOptions dontTransform() {
        if (dontTransformOptions == null) {
            dontTransformOptions = new GlideOptions()
                    .s()
                    .b();
        }
        return dontTransformOptions;
    }

    /**
     * Uses the same build-once pattern, calling t() and then b().
     */
    @CheckResult
    @NonNull
    public static GlideOptions dontAnimate() {
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new GlideOptions()
                    .t()
                    .b();
        }
        return dontAnimateOptions;
    }

    /**
     * The single type variable T ties the value to the option's type argument. For example,
     * pairing an i<Integer> with a String value fails to compile instead of failing later.
     */
    @CheckResult
    @NonNull
    public static <T> GlideOptions set(@NonNull i<T> option, @NonNull T value) {
        return new GlideOptions().D0(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions overrideSize(int size) {
        // Forwards one size to u0. The two-argument form goes through overrideDimensions instead.
        return new GlideOptions().u0(size);
    }

    @CheckResult
    @NonNull
    public static GlideOptions overrideDimensions(int width, int height) {
        // Passes the arguments in the same order, width first, matching the overrideWidth,
        // overrideHeight parameters of the v0 override.
        return new GlideOptions().v0(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorId(@DrawableRes int id) {
        return new GlideOptions().w0(id);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorDrawable(@Nullable Drawable drawable) {
        return new GlideOptions().x0(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions transform(@NonNull n_2<Bitmap> transformation) {
        return new GlideOptions().J0(transformation);
    }

    /**
     * Two different types share the simple name g_2, one in e3 and one in k3, so both are written
     * fully qualified because Java cannot import both under that name.
     */
    @CheckResult
    @NonNull
    public static GlideOptions priority(@NonNull e3.g_2 priority) {
        return new GlideOptions().y0(priority);
    }

    /**
     * Uses the same build-once pattern, calling i() and then b().
     */
    @CheckResult
    @NonNull
    public static GlideOptions fitCenter() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new GlideOptions()
                    .i()
                    .b();
        }
        return fitCenterOptions;
    }

    /**
     * Uses the same build-once pattern, calling j() and then b().
     */
    @CheckResult
    @NonNull
    public static GlideOptions centerInside() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new GlideOptions()
                    .j()
                    .b();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions signature(@NonNull k3.g_2 signature) {
        return new GlideOptions().E0(signature);
    }

    /**
     * The cast assumes super.clone() yields an object of this runtime class, as Object.clone does.
     * If it returned any other type, the cast would throw ClassCastException.
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    /**
     * Every override from here on calls the inherited method and casts the result. The cast
     * succeeds only when that result is a GlideOptions, such as this instance or a copy of it;
     * otherwise it throws ClassCastException. The overrides exist so chained calls return this
     * type instead of the supertype.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions G0(boolean skipMemoryCache) {
        return (GlideOptions) super.G0(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions o(@NonNull Class<?> clazz) {
        return (GlideOptions) super.o(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions H0(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.H0(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions p() {
        return (GlideOptions) super.p();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions I0(@IntRange(from = 0) int value) {
        return (GlideOptions) super.I0(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions r(@NonNull j_2 diskCacheStrategy) {
        return (GlideOptions) super.r(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions J0(@NonNull n_2<Bitmap> transformation) {
        return (GlideOptions) super.J0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions s() {
        return (GlideOptions) super.s();
    }

    /**
     * The type variable Y links the resource class to the transformation. An n_2<Bitmap> can only
     * be passed with Bitmap.class, and a mismatched pair is rejected at compile time.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions M0(@NonNull Class<Y> resourceClass, @NonNull n_2<Y> transformation) {
        return (GlideOptions) super.M0(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions t() {
        return (GlideOptions) super.t();
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions O0(@NonNull n_2<Bitmap>... transformations) {
        return (GlideOptions) super.O0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions u(@NonNull p_2 downsampleStrategy) {
        return (GlideOptions) super.u(downsampleStrategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions P0(@NonNull n_2<Bitmap>... transformations) {
        return (GlideOptions) super.P0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions Q0(boolean isTransformationRequired) {
        return (GlideOptions) super.Q0(isTransformationRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions v(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.v(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions R0(boolean isAnimationRequired) {
        return (GlideOptions) super.R0(isAnimationRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions w(@IntRange(from = 0, to = 100) int quality) {
        return (GlideOptions) super.w(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions x(@DrawableRes int resourceId) {
        return (GlideOptions) super.x(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions y(@Nullable Drawable drawable) {
        return (GlideOptions) super.y(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions z(@DrawableRes int id) {
        return (GlideOptions) super.z(id);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions A(@Nullable Drawable drawable) {
        return (GlideOptions) super.A(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions B(){
        return (GlideOptions) super.B();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions C(@NonNull b_2 format) {
        return (GlideOptions) super.C(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions D(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideOptions) super.D(frameTimeMicros);
    }

    @Override
    @NonNull
    public GlideOptions k0() {
        return (GlideOptions) super.k0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions l0(boolean onlyRetrieveFromCache) {
        return (GlideOptions) super.l0(onlyRetrieveFromCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions m0() {
        return (GlideOptions) super.m0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions n0() {
        return (GlideOptions) super.n0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions o0() {
        return (GlideOptions) super.o0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions p0() {
        return (GlideOptions) super.p0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions r0(@NonNull n_2<Bitmap> transformation) {
        return (GlideOptions) super.r0(transformation);
    }

    /**
     * Same Y pairing rule as M0: the resource class and the transformation must agree on one type.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions t0(
            @NonNull Class<Y> resourceClass,
            @NonNull n_2<Y> transformation) {
        return (GlideOptions) super.t0(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions u0(int size) {
        return (GlideOptions) super.u0(size);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions v0(int overrideWidth, int overrideHeight) {
        return (GlideOptions) super.v0(overrideWidth, overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions w0(@DrawableRes int id) {
        return (GlideOptions) super.w0(id);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions x0(@Nullable Drawable drawable) {
        return (GlideOptions) super.x0(drawable);
    }

    /**
     * The wildcard lets an a_2 with any type argument be merged in, not only one typed to
     * GlideOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull a_2<?> options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    @NonNull
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions y0(@NonNull e3.g_2 priority) {
        return (GlideOptions) super.y0(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions i() {
        return (GlideOptions) super.i();
    }

    /**
     * As in the static set(), Y forces the value's type to match the option's type argument.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions D0(@NonNull k3.i<Y> option,
            @NonNull Y value) {
        return (GlideOptions) super.D0(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions j() {
        return (GlideOptions) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions E0(@NonNull k3.g_2 signature) {
        return (GlideOptions) super.E0(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions m() {
        return (GlideOptions) super.m();
    }

    /**
     * Carries the same 0.0 to 1.0 range annotation as the sizeMultiplier factory, which forwards
     * here.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions F0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideOptions) super.F0(sizeMultiplier);
    }
}
