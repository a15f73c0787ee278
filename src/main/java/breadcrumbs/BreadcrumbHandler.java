/*
 * The callback that a BreadcrumbSource calls with the text of each breadcrumb.
 */
package breadcrumbs;

import androidx.annotation.NonNull;

/**
 * Receives breadcrumbs: short records of what happened before a crash.
 */
public interface BreadcrumbHandler {
  void handleBreadcrumb(@NonNull String breadcrumb);
}
