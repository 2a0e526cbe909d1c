// Stand-in for uCrop's UCropActivity: no cropping screen. It scales the source image down to fit the maximum result
// size (keeping its aspect ratio, never up), writes it as PNG to the destination and finishes with RESULT_OK and the
// output Uri, or with UCrop.RESULT_ERROR and the Throwable.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
    Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
    try {
      Bitmap bitmap;
      try (InputStream in = getContentResolver().openInputStream(source)) {
        bitmap = BitmapFactory.decodeStream(in);
      }
      if (bitmap == null) throw new IOException("Cannot decode " + source);
      int maxWidth = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
      int maxHeight = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
      float scale = maxWidth > 0 && maxHeight > 0
          ? Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()) : 1;
      if (scale < 1) {
        bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
            Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
      }
      try (OutputStream out = getContentResolver().openOutputStream(destination)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
    } catch (Exception e) {
      setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
    }
    finish();
  }
}
