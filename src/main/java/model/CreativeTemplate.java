/*
 * An immutable pair of template HTML and the placeholder string that callers replace with the
 * creative; this class does no substitution itself.
 */
package model;

import androidx.annotation.NonNull;

/**
 * An HTML page with a placeholder where a creative is put in.
 */
public class CreativeTemplate {

  @NonNull
  private final String html;

  @NonNull
  private final String placeholder;

  public CreativeTemplate(@NonNull String html, @NonNull String placeholder) {
    this.html = html;
    this.placeholder = placeholder;
  }

  @NonNull
  public String getHtml() {
    return html;
  }

  @NonNull
  public String getPlaceholder() {
    return placeholder;
  }
}
