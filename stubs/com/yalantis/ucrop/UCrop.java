// Stand-in for uCrop's UCrop: starts UCropActivity, which scales the source image into the destination.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Packs source, destination and maximum size into extras for UCropActivity; unlike uCrop, it
 * offers no aspect-ratio, options or fragment-start methods.
 */
public class UCrop {
  public static final int REQUEST_CROP = 69;
  public static final int RESULT_ERROR = 96;
  public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
  public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
  public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
  public static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
  public static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";

  private final Bundle options = new Bundle();

  private UCrop(Uri source, Uri destination) {
    options.putParcelable(EXTRA_INPUT_URI, source);
    options.putParcelable(EXTRA_OUTPUT_URI, destination);
  }

  public static UCrop of(Uri source, Uri destination) {
    return new UCrop(source, destination);
  }

  public UCrop withMaxResultSize(int width, int height) {
    options.putInt(EXTRA_MAX_SIZE_X, width);
    options.putInt(EXTRA_MAX_SIZE_Y, height);
    return this;
  }

  public void start(Activity activity) {
    activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(options), REQUEST_CROP);
  }

  public static Uri getOutput(Intent intent) {
    return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
  }

  public static Throwable getError(Intent result) {
    return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
  }
}
