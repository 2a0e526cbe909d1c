// Stand-in for Picasso: loads images (file://, content:// or http(s)) into ImageViews.
package com.squareup.picasso;

public class Picasso {
  private static final Picasso INSTANCE = new Picasso();

  public static Picasso get() {
    return INSTANCE;
  }

  public RequestCreator load(String path) {
    return new RequestCreator(path);
  }
}
