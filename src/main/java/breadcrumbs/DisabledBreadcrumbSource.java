/*
 * A no-op source: registering only writes a debug log line and stores nothing, so handlers
 * registered here are never called.
 */
package breadcrumbs;

import androidx.annotation.NonNull;

import logging.Logger;

/**
 * The source in use while breadcrumbs are unavailable: it keeps no handler.
 */
public class DisabledBreadcrumbSource implements BreadcrumbSource {
  @Override
  public void registerBreadcrumbHandler(@NonNull BreadcrumbHandler handler) {
    Logger.getLogger().debug("Breadcrumbs are not available; the handler gets none for now.");
  }
}
