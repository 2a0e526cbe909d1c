// Stand-in for AdMob's AdRequest: its keywords.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
  private final Set<String> keywords;

  private AdRequest(Set<String> keywords) {
    this.keywords = keywords;
  }

  public Set<String> getKeywords() {
    return keywords;
  }

  public static class Builder {
    private final Set<String> keywords = new HashSet<>();

    public Builder addKeyword(String keyword) {
      keywords.add(keyword);
      return this;
    }

    public AdRequest build() {
      return new AdRequest(keywords);
    }
  }
}
