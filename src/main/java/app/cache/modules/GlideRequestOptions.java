/*
 * Narrows the return type of the option setters inherited from Glide's RequestOptions so that
 * chained calls keep yielding GlideRequestOptions. Each override passes its arguments to the
 * superclass unchanged and casts the result. The cast holds because the base setters return either
 * this same object or a clone of it, and cloning keeps the runtime class. No state is added here,
 * so every setting lives in the inherited fields, and call order matters only where the base class
 * makes it matter.
 */
package app.cache.modules;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The class is final and declares no fields, so equality and hashing depend only on the inherited
 * option values.
 */
@SuppressWarnings("all")
public final class GlideRequestOptions extends RequestOptions implements Cloneable
{


	 @Override
	@CheckResult
	@NonNull
	public  <Y> GlideRequestOptions transform(@NonNull Class<Y> key, @NonNull Transformation<Y> value)
	{
	    // Transformations are keyed by resource class. One registered for Bitmap.class applies
	    // only to decoded bitmaps, and registering another under the same class replaces it.
	    return (GlideRequestOptions) super.transform(key, value);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions optionalCenterCrop()
	{
	    // The optional variants skip resource types that have no matching transformation instead
	    // of failing the load, unlike centerCrop and the other non-optional forms.
	    return (GlideRequestOptions) super.optionalCenterCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions error(@Nullable Drawable drawable)
	{
	    return (GlideRequestOptions) super.error(drawable);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation)
	{
	    return (GlideRequestOptions) super.optionalTransform(transformation);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality)
	{
	    // Quality matters only for lossy encodings: 100 keeps the most detail and 0 the least.
	    return (GlideRequestOptions) super.encodeQuality(quality);
	}

	@Override
	@CheckResult
	@SafeVarargs
	@Deprecated
	@NonNull
	public final  GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations)
	{
	    // Java permits @SafeVarargs only on final, static or private methods, which is why this
	    // method and the varargs transform below are declared final.
	    return (GlideRequestOptions) super.transforms(transformations);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions priority(@NonNull Priority priority)
	{
	    return (GlideRequestOptions) super.priority(priority);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions useAnimationPool(boolean flag)
	{
	    return (GlideRequestOptions) super.useAnimationPool(flag);
	}

	@Override
	@CheckResult
	public  GlideRequestOptions clone()
	{
	    // The copy comes back unlocked, so it can be changed even when this instance has been
	    // locked.
	    return (GlideRequestOptions) super.clone();
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions optionalFitCenter()
	{
	    return (GlideRequestOptions) super.optionalFitCenter();
	}

	@Override
	@NonNull
	public  GlideRequestOptions lock()
	{
	    // Once locked, setter calls throw an IllegalStateException unless autoClone is enabled.
	    // With autoClone, each setter works on a fresh clone and leaves this instance untouched.
	    return (GlideRequestOptions) super.lock();
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions placeholder(@Nullable Drawable drawable)
	{
	    return (GlideRequestOptions) super.placeholder(drawable);
	}

	@Override
	@CheckResult
	@SafeVarargs
	@NonNull
	public final  GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations)
	{
	    // Several transformations run in the given order, each taking the previous output. For
	    // example, centerCrop followed by circleCrop yields a cropped circle.
	    return (GlideRequestOptions) super.transform(transformations);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions theme(@Nullable Resources.Theme theme)
	{
	    return (GlideRequestOptions) super.theme(theme);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions override(int width, int height)
	{
	    return (GlideRequestOptions) super.override(width, height);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation)
	{
	    return (GlideRequestOptions) super.transform(transformation);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions override(int size)
	{
	    // Shorthand for a square override, so override(200) behaves like override(200, 200).
	    return (GlideRequestOptions) super.override(size);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions placeholder(@DrawableRes int resourceId)
	{
	    return (GlideRequestOptions) super.placeholder(resourceId);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions fitCenter()
	{
	    return (GlideRequestOptions) super.fitCenter();
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions centerCrop()
	{
	    return (GlideRequestOptions) super.centerCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions sizeMultiplier(@FloatRange(from = 0f, to = 1f) float f)
	{
	    // The multiplier scales the target size before decoding. A value of 0.5 on a 400 by 300
	    // target requests a 200 by 150 image, and values outside 0 to 1 are rejected by the base
	    // class.
	    return (GlideRequestOptions) super.sizeMultiplier(f);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions skipMemoryCache(boolean flag)
	{
	    return (GlideRequestOptions) super.skipMemoryCache(flag);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions centerInside()
	{
	    return (GlideRequestOptions) super.centerInside();
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions disallowHardwareConfig()
	{
	    // Hardware bitmaps are kept in GPU memory, so turning them off is needed when the pixels
	    // must be read or drawn on a software canvas.
	    return (GlideRequestOptions) super.disallowHardwareConfig();
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions timeout(@IntRange(from = 0) int timeout)
	{
	    return (GlideRequestOptions) super.timeout(timeout);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions fallback(@DrawableRes int resourceId)
	{
	    return (GlideRequestOptions) super.fallback(resourceId);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions apply(@NonNull BaseRequestOptions<?> o)
	{
	    // Copies only the options explicitly set on the argument, so fields it leaves unset keep
	    // their current values here.
	    return (GlideRequestOptions) super.apply(o);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions optionalCenterInside()
	{
	    return (GlideRequestOptions) super.optionalCenterInside();
	}

	@Override
	@CheckResult
	@NonNull
	public  <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> key, @NonNull Transformation<Y> transformation)
	{
	    return (GlideRequestOptions) super.optionalTransform(key, transformation);
	}

	@Override
	@CheckResult
	@NonNull
	public  <Y> GlideRequestOptions set(@NonNull Option<Y> key, @NonNull Y value)
	{
	    return (GlideRequestOptions) super.set(key, value);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions signature(@NonNull Key key)
	{
	    // The signature becomes part of the cache key, so changing it forces a fresh load of
	    // otherwise identical model data.
	    return (GlideRequestOptions) super.signature(key);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy)
	{
	    return (GlideRequestOptions) super.downsample(strategy);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions fallback(@Nullable Drawable drawable)
	{
	    return (GlideRequestOptions) super.fallback(drawable);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions dontTransform()
	{
	    // Clears every transformation set so far, including those added by fitCenter, centerCrop
	    // and similar calls.
	    return (GlideRequestOptions) super.dontTransform();
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions optionalCircleCrop()
	{
	    return (GlideRequestOptions) super.optionalCircleCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions circleCrop()
	{
	    return (GlideRequestOptions) super.circleCrop();
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions dontAnimate()
	{
	    return (GlideRequestOptions) super.dontAnimate();
	}

	@Override
	@NonNull
	public  GlideRequestOptions autoClone()
	{
	    return (GlideRequestOptions) super.autoClone();
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions onlyRetrieveFromCache(boolean flag)
	{
	    // When true, a load that misses both the memory and disk caches fails instead of fetching
	    // from the source.
	    return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy)
	{
	    return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions frame(@IntRange(from =  0) long value)
	{
	    // The frame time is in microseconds, so 2000000 selects the frame at two seconds into a
	    // video.
	    return (GlideRequestOptions) super.frame(value);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format)
	{
	    return (GlideRequestOptions) super.encodeFormat(format);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag)
	{
	    return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions decode(@NonNull Class<?> resourceClass)
	{
	    return (GlideRequestOptions) super.decode(resourceClass);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions format(@NonNull DecodeFormat format)
	{
	    return (GlideRequestOptions) super.format(format);
	}

	@Override
	@CheckResult
	@NonNull
	public  GlideRequestOptions error(@DrawableRes int resourceId)
	{
	    return (GlideRequestOptions) super.error(resourceId);
	}
}
