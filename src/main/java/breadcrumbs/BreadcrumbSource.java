/*
 * Handlers register here. DisabledBreadcrumbSource is the variant that never calls them.
 */
package breadcrumbs;

import androidx.annotation.NonNull;

/**
 * A source of breadcrumbs that hands them to the registered handlers.
 */
public interface BreadcrumbSource {
  void registerBreadcrumbHandler(@NonNull BreadcrumbHandler handler);
}
