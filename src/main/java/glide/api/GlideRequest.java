/*
 * Specialises a request type so that every chained setter returns GlideRequest<TranscodeType>
 * instead of the supertype. Each override calls the superclass method and casts the result back to
 * this class. The single-letter model methods take the source to load as a Bitmap, Drawable, Uri,
 * File, resource Integer, String, URL, byte array or any Object. b1() branches into a separate
 * request whose result type is File. Instances are built either from a Glide instance, a
 * RequestManager, a result class and a Context, or from another request under a new result class.
 */
package glide.api;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import e3.i;
import e3.j_2;

import e4.a_2;

import java.io.File;
import java.net.URL;

import k3.b_2;
import k3.n_2;

import v3.p_2;

/**
 * Not final, unlike GlideOptions. The casts still hold for a subclass instance, because it is also
 * a GlideRequest.
 */
public class GlideRequest<TranscodeType> extends i<TranscodeType> implements Cloneable {
    /**
     * Forwards all four arguments unchanged. The Class argument carries TranscodeType at runtime,
     * since the type parameter itself is erased.
     */
    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * b1() uses this constructor to derive a request with a different result class. The wildcard
     * lets the source request have any type argument.
     */
    public GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull i<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Every cast in this class is unchecked. Because TranscodeType is erased, the runtime checks
     * only that the object is a GlideRequest, not its type argument.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> G0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.G0(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> H0(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.H0(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> A1(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.A1(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> B1(@Nullable i<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.B1(thumbnailRequest);
    }

    /**
     * The listener's type argument must equal TranscodeType, so a listener typed for a different
     * result class does not compile here.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> S0(
            @Nullable e4.g_2<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.S0(requestListener);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> C1(
            @Nullable i<TranscodeType>... thumbnailRequests) {
        return (GlideRequest<TranscodeType>) super.C1(thumbnailRequests);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> a(@NonNull a_2<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.a(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> I0(@IntRange(from = 0) int timeoutMs) {
        return (GlideRequest<TranscodeType>) super.I0(timeoutMs);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> i() {
        return (GlideRequest<TranscodeType>) super.i();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> J0(@NonNull n_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.J0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> j() {
        return (GlideRequest<TranscodeType>) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> M0(
            @NonNull Class<Y> resourceClass,
            @NonNull n_2<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.M0(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> m() {
        return (GlideRequest<TranscodeType>) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> O0(@NonNull n_2<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.O0(transformations);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> P0(@NonNull n_2<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.P0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> o(@NonNull Class<?> decodeClass) {
        return (GlideRequest<TranscodeType>) super.o(decodeClass);
    }

    /**
     * The wildcard ? super TranscodeType accepts options declared for any supertype of the result
     * class. For example, options typed for Drawable fit a request whose result is a Drawable
     * subclass.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> D1(@NonNull j_2<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.D1(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> p() {
        return (GlideRequest<TranscodeType>) super.p();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> Q0(boolean isTransformationRequired) {
        return (GlideRequest<TranscodeType>) super.Q0(isTransformationRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> r(@NonNull n3.j_2 diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.r(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> R0(boolean isAnimationRequired) {
        return (GlideRequest<TranscodeType>) super.R0(isAnimationRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> s() {
        return (GlideRequest<TranscodeType>) super.s();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> t() {
        return (GlideRequest<TranscodeType>) super.t();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> u(@NonNull p_2 downsampleStrategy) {
        return (GlideRequest<TranscodeType>) super.u(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> v(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.v(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> w(@IntRange(from = 0, to = 100) int quality) {
        return (GlideRequest<TranscodeType>) super.w(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> x(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.x(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> y(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.y(drawable);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> a1(@Nullable i<TranscodeType> thumbRequest) {
        return (GlideRequest<TranscodeType>) super.a1(thumbRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> z(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.z(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> A(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.A(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> B(){
        return (GlideRequest<TranscodeType>) super.B();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> C(@NonNull b_2 decodeFormat) {
        return (GlideRequest<TranscodeType>) super.C(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> D(
            @IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequest<TranscodeType>) super.D(frameTimeMicros);
    }

    /**
     * A cast cannot change the type argument from TranscodeType to File, so this builds a new
     * GlideRequest<File> through the copy constructor instead. It then calls a() with the static
     * option set i.V, and that override returns GlideRequest<File> because File is the type
     * argument of the new object.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> b1() {
        return new GlideRequest<>(File.class, this).a(i.V);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> k1(
            @Nullable e4.g_2<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.k1(requestListener);
    }

    /**
     * The model overloads are chosen at compile time by the argument's declared type. A String
     * held in an Object variable goes to k(Object), not q(String). A bare null literal matches
     * several overloads equally and will not compile without a cast.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> h(@Nullable Bitmap model) {
        return (GlideRequest<TranscodeType>) super.h(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> g(@Nullable Drawable model) {
        return (GlideRequest<TranscodeType>) super.g(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> d(
            @Nullable Uri model) {
        return (GlideRequest<TranscodeType>) super.d(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> f(
            @Nullable File model) {
        return (GlideRequest<TranscodeType>) super.f(model);
    }

    /**
     * The parameter is a boxed Integer, so null is allowed. An int argument such as a resource
     * constant is boxed first, and then l wins over k(Object) because Integer is the more specific
     * type. Lint expects a drawable or raw resource id here.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> l(
            @DrawableRes @RawRes @Nullable Integer model) {
        return (GlideRequest<TranscodeType>) super.l(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> k(
            @Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.k(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> q(
            @Nullable String model) {
        return (GlideRequest<TranscodeType>) super.q(model);
    }

    @Deprecated
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> c(@Nullable URL model) {
        return (GlideRequest<TranscodeType>) super.c(model);
    }

    /**
     * The array reference is forwarded as received; no copy is made in this method.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> e(
            @Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.e(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> l0(boolean onlyRetrieveFromCache) {
        return (GlideRequest<TranscodeType>) super.l0(onlyRetrieveFromCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> m0() {
        return (GlideRequest<TranscodeType>) super.m0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> n0() {
        return (GlideRequest<TranscodeType>) super.n0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> o0() {
        return (GlideRequest<TranscodeType>) super.o0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> p0() {
        return (GlideRequest<TranscodeType>) super.p0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> r0(@NonNull n_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.r0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> t0(
            @NonNull Class<Y> resourceClass,
            @NonNull n_2<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.t0(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> u0(int size) {
        return (GlideRequest<TranscodeType>) super.u0(size);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> v0(int overrideWidth, int overrideHeight) {
        return (GlideRequest<TranscodeType>) super.v0(overrideWidth, overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> w0(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.w0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> x0(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.x0(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> y0(@NonNull e3.g_2 priority) {
        return (GlideRequest<TranscodeType>) super.y0(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> D0(@NonNull
            k3.i<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.D0(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> E0(@NonNull k3.g_2 signature) {
        return (GlideRequest<TranscodeType>) super.E0(signature);
    }

    /**
     * Declares the 0.0 to 1.0 inclusive range for lint, while A1's float parameter has none.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> F0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.F0(sizeMultiplier);
    }
}
