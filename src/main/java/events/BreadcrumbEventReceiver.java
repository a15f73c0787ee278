/*
 * Serializes each event to a JSON string and fans it out to the handlers. For example, event "x"
 * with params count=3 and tag="a" gives {"name":"x","parameters":{"count":3,"tag":"a"}}.
 */
package events;

import android.os.Bundle;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import logging.Logger;

/**
 * Turns each received event into a breadcrumb, {"name":..., "parameters":{...}} as JSON, and hands
 * it to every registered handler.
 */
public class BreadcrumbEventReceiver implements EventReceiver, BreadcrumbSource {
  /**
   * A copy-on-write list, so handlers can be registered while onEvent iterates on another thread.
   */
  private final List<BreadcrumbHandler> handlers = new CopyOnWriteArrayList<>();

  @Override
  public void registerBreadcrumbHandler(@NonNull BreadcrumbHandler handler) {
    handlers.add(handler);
  }

  @Override
  public void onEvent(@NonNull String name, @NonNull Bundle params) {
    String breadcrumb;
    try {
      JSONObject parameters = new JSONObject();
      for (String key : params.keySet()) {
        // JSONObject.wrap converts arrays, collections and maps to JSON types; a value it cannot
        // convert becomes null, and put then leaves that key out.
        parameters.put(key, JSONObject.wrap(params.get(key)));
      }
      breadcrumb = new JSONObject().put("name", name).put("parameters", parameters).toString();
    } catch (JSONException e) {
      Logger.getLogger().warn("Could not turn event " + name + " into a breadcrumb.");
      // A failed conversion sends no breadcrumb to any handler.
      return;
    }
    for (BreadcrumbHandler handler : handlers) {
      handler.handleBreadcrumb(breadcrumb);
    }
  }
}
