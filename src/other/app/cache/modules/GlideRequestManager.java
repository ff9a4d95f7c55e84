/*
 * Ties Glide's request manager to GlideRequest and GlideRequestOptions so callers get the narrowed
 * types back. The builder methods in the base class go through as(), which here constructs a
 * GlideRequest, and that is why the casts in asBitmap, load and the rest hold. setRequestOptions
 * turns any plain RequestOptions into a GlideRequestOptions before storing it. The lifecycle, tree
 * node and context are handed to the base manager, which uses them to pause, resume and clear
 * requests.
 */
package app.cache.modules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

@SuppressWarnings("all")
public class GlideRequestManager extends RequestManager
{


  public GlideRequestManager(
      @NonNull Glide glide,
      @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode,
      @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public void setRequestOptions(@NonNull RequestOptions toSet) {
    // Stored options are later copied into GlideRequest objects that expect GlideRequestOptions. A
    // plain RequestOptions is therefore applied onto a new GlideRequestOptions, while one already
    // of that type is stored as is.
    if (toSet instanceof GlideRequestOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideRequestOptions().apply(toSet));
    }
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @Override
  @NonNull
  public synchronized GlideRequestManager setDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    // Replaces the defaults entirely, whereas applyDefaultRequestOptions merges into them; both
    // are synchronized on this manager.
    return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<File> downloadOnly() {
    // Download requests produce the cached File instead of a decoded image, and download(model) is
    // downloadOnly followed by load.
    return (GlideRequest<File>) super.downloadOnly();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Drawable model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  @NonNull
  public synchronized GlideRequestManager applyDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable String model) {
    // The load overloads build a Drawable request and set its model. A null model makes the load
    // fail and show the fallback drawable, or the error one if no fallback is set.
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @NonNull
  @Override
  public GlideRequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
    return (GlideRequestManager) super.addDefaultRequestListener(requestListener);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<File> download(@Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable File model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Passing this manager and its context lets the new request pick up the manager's default
    // options and take part in its lifecycle.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable Uri model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  @CheckResult
  @Deprecated
  public GlideRequest<Drawable> load(@Nullable URL model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
      return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(
      @DrawableRes @RawRes @Nullable Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }
}
