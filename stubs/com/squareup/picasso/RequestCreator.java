// Stand-in for Picasso's RequestCreator: reads and decodes the image at once (into() runs on the main thread, as
// Picasso requires) and sets it on the view; a failed load leaves the view as it was.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RequestCreator {
  private final String path;

  RequestCreator(String path) {
    this.path = path;
  }

  public void into(ImageView target) {
    Uri uri = Uri.parse(path);
    boolean web = "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
    try (InputStream in = web ? new URL(path).openStream() : target.getContext().getContentResolver().openInputStream(uri)) {
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      if (bitmap != null) target.setImageBitmap(bitmap);
    } catch (IOException e) {
      Log.w("Picasso", "Error loading " + path, e);
    }
  }
}
