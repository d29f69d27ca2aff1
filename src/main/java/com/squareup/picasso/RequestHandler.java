package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import java.io.IOException;

/**
 * Loads and decodes images for a {@link Request}.
 */
public abstract class RequestHandler {

  /**
   * Reads outWidth and outHeight from options, so a bounds-only decode must already have filled
   * them in.
   */
  static void computeSampleSizeFromBounds(int width, int height,
      BitmapFactory.Options options,
      Request request) {
    final int bitmapWidth = options.outWidth;
    final int bitmapHeight = options.outHeight;
    computeSampleSize(width, height, bitmapWidth, bitmapHeight, options, request);
  }

  /**
   * Compute the correct In Sample Size to decode the bitmap.
   *
   * @param reqWidth     the width we want to resize to
   * @param reqHeight    the height we want to resize to
   * @param bitmapWidth  the bitmap width
   * @param bitmapHeight the bitmap height
   * @param options      the option of bitmap
   * @param request      the request to loading the bitmap
   */
  static void computeSampleSize(int reqWidth, int reqHeight,
                                int bitmapWidth, int bitmapHeight,
                                BitmapFactory.Options options,
                                Request request) {
    int sampleSize = 1;
    // If the image already fits in both dimensions, the sample size stays 1, because sampling can
    // only shrink an image.
    if (bitmapHeight > reqHeight || bitmapWidth > reqWidth) {//if the image bounds is greater than request size

      // A requested size of zero means that side has no limit, so only the other side's ratio
      // counts.
      if (reqHeight == 0) {
        // only the width is requested
        sampleSize = (int) Math.floor((float) bitmapWidth / (float) reqWidth);

      } else if (reqWidth == 0) {
        // only the height is requested
        sampleSize = (int) Math.floor((float) bitmapHeight / (float) reqHeight);

      } else {
        // Ratios are floored. For example, a 4000x3000 image into 1000x1000 gives heightRatio 3
        // and widthRatio 4.
        final int heightRatio = (int) Math.floor((float) bitmapHeight / (float) reqHeight);
        final int widthRatio = (int) Math.floor((float) bitmapWidth / (float) reqWidth);
        // With centerInside the larger ratio is used so both sides fit (4 in the example).
        // Otherwise the smaller ratio is used so the result still covers the target (3).
        sampleSize = request.centerInside
            ? Math.max(heightRatio, widthRatio)
            : Math.min(heightRatio, widthRatio);
      }
    }
    options.inSampleSize = sampleSize;
    // Cleared so the next decode with these options returns pixels rather than only bounds.
    options.inJustDecodeBounds = false;
  }

  /**
   * Check whether we should decode only the bounds of the bitmap
   */
  static boolean isJustDecodeBounds(BitmapFactory.Options options) {
    // Null options mean createBitmapOptions found nothing to set, so there is no bounds pass.
    return options != null && options.inJustDecodeBounds;
  }

  /** Create BitmapFactory.Options based on the {@link Request} */
  static BitmapFactory.Options createBitmapOptions(Request data) {
    final boolean justBounds = data.needsBounds();
    final boolean hasConfig = data.preferredConfig != null;
    BitmapFactory.Options options = null;
    // Options are created only when some field differs from the default, so callers must handle a
    // null return.
    if (justBounds || hasConfig || data.purgeable) {
      options = new BitmapFactory.Options();
      options.inJustDecodeBounds = justBounds;
      options.inInputShareable = data.purgeable;
      options.inPurgeable = data.purgeable;
      if (hasConfig) {
        options.inPreferredConfig = data.preferredConfig;
      }
    }
    return options;
  }


  /** Whether or not this {@link RequestHandler} can handle a request with the given {@link Request}. */
  public abstract boolean canHandle(Request data);

  /**
   * Loads an image for the given {@link Request}.

   * @param request the data from the request to use to load the image.
   * @param networkPolicy the network policy for this request.
   */
  public abstract Result load(Request request, int networkPolicy) throws IOException;

  /**
   * Base defaults are no retries, no retry on network change and no replay. Subclasses override
   * these.
   */
  int getRetryCount() {
    return 0;
  }

  boolean shouldRetry(boolean airplaneMode, NetworkInfo info) {
    return false;
  }

  boolean supportsReplay() {
    return false;
  }

  /** Data returned from loading a request. */
  public static final class Result {

    /** A bitmap result when loading */
    private final Bitmap bitmap;

    /** The loaded source data. */
    private final h.Source source;
    /** Where the bitmap came from */
    private final t.LoadedFrom loadedFrom;
    /** The degree to rotation the image */
    private final int exifRotation;

    /** Create a new result with a {@link Bitmap}. */
    public Result(Bitmap bitmap, t.LoadedFrom loadedFrom) {
      // Public constructors always record an EXIF rotation of 0.
      this(ad.checkNotNull(bitmap, "bitmap == null"), null, loadedFrom, 0);
    }

    /** Create a new result for a stream of bytes. */
    public Result(h.Source source, t.LoadedFrom loadedFrom) {
      this(null, ad.checkNotNull(source, "source == null"), loadedFrom, 0);
    }

    Result(Bitmap bitmap, h.Source source, t.LoadedFrom loadedFrom, int exifOrientation) {
      // Exactly one of bitmap and source must be non-null; both set or both null is rejected.
      if ((bitmap != null) == (source != null)) {
        throw new AssertionError();
      }
      this.bitmap = bitmap;
      this.source = source;
      this.loadedFrom = ad.checkNotNull(loadedFrom, "loadedFrom == null");
      this.exifRotation = exifOrientation;
    }

    /** Returns the bitmap. May be {@code null} if {@link #getSource()} is non-{@code null}. */
    public Bitmap getBitmap() {
      return bitmap;
    }

    /**
     * Returns the source containing the bytes of an image. May be {@code null} if {@link
     * #getBitmap()} is non-{@code null}.
     */
    public h.Source getSource() {
      return source;
    }

    /**
     * Returns state representing where the result of this request came from. Must not be {@code
     * null}.
     */
    public t.LoadedFrom getLoadedFrom() {
      return loadedFrom;
    }

    /** Degree to rotate this image according to EXIF information. */
    int getExifRotation() {
      return exifRotation;
    }
  }
}
