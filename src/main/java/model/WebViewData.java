/*
 * The fields are volatile, so a download thread's writes are seen by readers on other threads.
 * Content and loaded are set by separate calls, and loaded starts false.
 */
package model;

import androidx.annotation.Nullable;

/**
 * A slot for downloaded creative HTML and whether its download succeeded.
 */
public class WebViewData {

  @Nullable
  private volatile String content;

  private volatile boolean loaded;

  public void setContent(@Nullable String content) {
    this.content = content;
  }

  @Nullable
  public String getContent() {
    return content;
  }

  public void onDownloadSucceeded() {
    loaded = true;
  }

  public void onDownloadFailed() {
    loaded = false;
  }

  public boolean isLoaded() {
    return loaded;
  }
}
