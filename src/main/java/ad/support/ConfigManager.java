package ad.support;

import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.HttpSender;
import app.logging.HttpSender.HttpMethod;
import config.ConfigClient;
import config.ConfigListener;
import config.ConfigResult;
import config.ConfigResult.ConfigSource;
import ads.AdRequest2;
import logger.SdkLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds the site and network configuration used for ad calls, updated from remote or default
 * configuration maps.
 */
public class ConfigManager implements ConfigListener {
  private boolean locationAllowed = false;
  private boolean coppaEnabled = false;
  public static final String TAG = "c";
  @NonNull
  private String adCallBaseUrl = "https://mobile.sdkvendor.example";
  @Nullable
  private ConfigClient listener;
  @Nullable
  private Location location = null;
  @Nullable
  private String userId = null;
  @Nullable
  private String alternateBaseUrl = null;
  private int networkId = 0;
  @NonNull
  protected HashMap<String, Object> postParameters = new HashMap<>();
  @NonNull
  protected HashMap<String, String> urlParameters = new HashMap<>();
  @Nullable
  protected ConfigSource configSource = null;
  private int siteId = 0;
  boolean newerSdkAvailable = false;

  // region Constructors

  /**
   * Create an instance
   */
  protected ConfigManager() {
  }

  // endregion

  // region ConfigListener impl

  /**
   * Triggered when config has failed to load.
   *
   * @param exception error thrown during fetching from server
   */
  @Override
  public void onFetchFailed(
    @NonNull Exception exception
  ) {
    // Every failure is logged, but only failures other than ConfigClient.NetworkException schedule
    // a retry.
    SdkLogger.getInstance().logWarning("Unable to fetch remote configuration: " + exception.toString());
    if (!(exception instanceof ConfigClient.NetworkException)) {
      SdkLogger.getInstance().logDebug(TAG, "configuration fetch failed because of a network error, retrying in " + 5000 + "ms");

      // Each failure gets its own Timer, which makes one call to loadConfiguration with the stored
      // site ID after 5000 ms.
      Timer timer = new Timer();
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          loadConfiguration(getSiteId());
        }
      }, 5000);
    }
  }

  // endregion

  // region Override methods

  /**
   * Indicates whether some other object is "equal to" this one.
   *
   * @return true if {@code obj} is an instance of ConfigManager and all its fields are the same as this instance.
   */
  @Override
  public boolean equals(Object o) {

    // Compares only the seven fields that hashCode also uses, so the two stay consistent.
    // Parameters, alternate URL and config source are ignored.
    if (this == o) return true;
    if (!(o instanceof ConfigManager)) return false;

    ConfigManager configManager = (ConfigManager) o;

    if (!(locationAllowed == configManager.locationAllowed))
      return false;
    if (!(coppaEnabled == configManager.coppaEnabled))
      return false;
    if (!(siteId == configManager.siteId))
      return false;
    if (!(networkId == configManager.networkId))
      return false;
    if (location != null ? !location.equals(configManager.location) : configManager.location != null)
      return false;
    if (userId != null ? !userId.equals(configManager.userId) : configManager.userId != null)
      return false;
    if (adCallBaseUrl != null ? !adCallBaseUrl.equals(configManager.adCallBaseUrl) : configManager.adCallBaseUrl != null)
      return false;


    return true;
  }

  /**
   * Computes a hash code for this ConfigManager.
   *
   * @return An integer value useful for table indexing. This is computed combining the hash code of all its fields.
   */
  @Override
  public int hashCode() {

    // Must list the same fields that equals compares.
    return Arrays.hashCode(new Object[]{locationAllowed, coppaEnabled, location, userId, adCallBaseUrl, siteId, networkId});
  }

  // endregion

  // region Methods

  /**
   * Format IAB frameworks into a string to pass to ad request.
   *
   * @param keepAll whether to keep frameworks 1 and 2; they are removed when false.
   * @return String the string describing registered frameworks.
   */
  @Nullable
  public String formatIabFrameworks(boolean keepAll) {
    try {
      if (postParameters.containsKey("iabFrameworks")) {
        // Works on a copy so that removing frameworks never changes the stored list.
        ArrayList<Integer> frameworks = new ArrayList<>((ArrayList<Integer>) postParameters.get("iabFrameworks"));
        if (!keepAll) {
          // Removes every element equal to the values 1 and 2, not the items at those positions.
          // For example, [1, 2, 3, 5] gives "3,5", and with keepAll it gives "1,2,3,5".
          frameworks.removeAll(Arrays.asList(1, 2));
        }

        return frameworks.toString().replace("[", "").replace("]", "").replace(" ", "");
      } else {
        return null;
      }
    } catch (Exception e) {
      // A value that is not a list of integers ends up here and yields null, as does a missing
      // key.
      return null;
    }
  }

  /**
   * Creates a new ad request using user's parameters.
   *
   * @return a new ad request.
   */
  @NonNull
  public AdRequest2 createAdRequest() {
    // AppContext is set in initialize, so calling this before initialize throws.
    if (AppContext.getContext() == null) {
      throw new IllegalStateException("Application context is null and was not initialized");
    }

    return new AdRequest2(AppContext.getContext(), getUserId());
  }

  /**
   * Updates the configuration with relevant info.
   *
   * @param configMap            the object holding the configuration.
   * @param fallbackConfigMap    a fallback configuration map.
   * @param responseDownloader   optional sender of the request that was used to retrieve configMap, notified of invalid fields.
   * @param maxVersionCodeSdk    version code above which a newer SDK is reported.
   */
  protected void applyConfiguration(
    @NonNull Map<String, Object> configMap,
    @Nullable Map<String, Object> fallbackConfigMap,
    @Nullable HttpSender responseDownloader,
    int maxVersionCodeSdk
  ) {
    // check if a new version of the SDK is available
    newerSdkAvailable = false;
    // newerSdkAvailable was reset above, so it only reflects the latest map. With
    // maxVersionCodeSdk at Integer.MAX_VALUE it can never become true.
    Object latestSdkVersionIdObject = configMap.get("latestSDKVersionId");
    if (latestSdkVersionIdObject instanceof Integer) {
      Integer latestSdkVersionId = (Integer) latestSdkVersionIdObject;
      if (latestSdkVersionId > maxVersionCodeSdk) {
        newerSdkAvailable = true;
        Log.w("SCSLibrary", "[SdkVendor] Warning: a newer version of the SDK exists!");
        Object latestVersionMessage = configMap.get("latestSDKMessage");

        // if we have a custom message, display this as well
        if (latestVersionMessage instanceof String && !((String) latestVersionMessage).isEmpty()) {
          Log.w("SCSLibrary", "[SdkVendor] " + latestVersionMessage);
        }
      }
    }

    // get network ID
    Object networkIdObject = configMap.get("networkId");
    // A missing, non-integer or non-positive networkId leaves the previous value in place. In that
    // case the sender, if any, is cancelled.
    if (networkIdObject instanceof Integer && ((Integer) networkIdObject) > 0) {
      networkId = (Integer) networkIdObject;
    } else {
      if (responseDownloader != null) {
        responseDownloader.cancel();
      }
    }

    // set base url
    Object adCallBaseUrlObject = configMap.get("adCallBaseURL");
    // The base URL is replaced only by a non-empty, valid URL. Otherwise the previous value, at
    // first the built-in default, is kept.
    if (adCallBaseUrlObject instanceof String
      && ((String) adCallBaseUrlObject).length() > 0
      && URLUtil.isValidUrl((String) adCallBaseUrlObject)
    ) {
      adCallBaseUrl = (String) adCallBaseUrlObject;
    }

    // get custom parameters to be sent with ADCall
    Object adCallAdditionalParametersObject = configMap.get("adCallAdditionalParameters");
    if (adCallAdditionalParametersObject instanceof Map) {
      Map<String, Object> adCallAdditionalParameters = (Map<String, Object>) adCallAdditionalParametersObject;

      // get post customs parameters
      try {
        Object postCustomParametersObject = adCallAdditionalParameters.get("post");
        if (postCustomParametersObject instanceof Map) {
          Map<String, Object> postCustomParameters = (Map<String, Object>) postCustomParametersObject;
          // POST parameters are replaced as a whole by a copy, so keys from an earlier
          // configuration do not survive.
          this.postParameters = new HashMap<>(postCustomParameters);
        } else {
          // A present but non-map "post" value is reported through the sender. An absent one is
          // not reported.
          if (responseDownloader != null && postCustomParametersObject != null) {
            responseDownloader.send(HttpMethod.POST);
          }
        }
      } catch (Exception e) {
        if (responseDownloader != null) {
          responseDownloader.send(HttpMethod.POST);
        }
      }

      // get custom parameters
      try {
        boolean fail = false;
        Object getCustomParametersObject = adCallAdditionalParameters.get("get");
        if (getCustomParametersObject instanceof Map) {
          Map<String, Object> getCustomParameters = (Map<String, Object>) getCustomParametersObject;
          // GET parameters are merged into the existing map. Keys from earlier calls persist, and
          // string values for the same key are overwritten.
          for (String key : (Set<String>) getCustomParameters.keySet()) {
            if (getCustomParameters.get(key) instanceof String) {
              urlParameters.put(key, (String) getCustomParameters.get(key));
            } else {
              // A non-string value is skipped, but the remaining keys are still applied. One GET
              // report is sent after the loop.
              fail = true;
            }
          }

          if (fail && responseDownloader != null) {
            responseDownloader.send(HttpMethod.GET);
          }
        } else {
          if (responseDownloader != null && getCustomParametersObject != null) {
            responseDownloader.send(HttpMethod.GET);
          }
        }
      } catch (Exception e) {
        if (responseDownloader != null) {
          responseDownloader.send(HttpMethod.GET);
        }
      }
    } else if (adCallAdditionalParametersObject != null && responseDownloader != null) {
      // "adCallAdditionalParameters" was present but was not a map.
      responseDownloader.send(null);
    }

    SdkLogger.getInstance().logDebug(TAG, "configuration successful updated with networkId=" + networkId + " / baseUrl=" + adCallBaseUrl);
  }

  @Override
  public void onConfigLoaded(@NonNull ConfigResult configResult) {
    configSource = configResult.getSource();
  }

  @Override
  public void onConfigReceived(@NonNull Map<String, Object> parsedConfig, @Nullable Map<String, Object> defaultConfig) {
    // Goes through the defaults path, so received configurations never use a sender or report a
    // newer SDK.
    applyConfigurationDefaults(parsedConfig, defaultConfig);
  }

  /**
   * @return the Location if one has been provided, or null if no location has been set.
   */
  @Nullable
  public Location getLocation() {
    return location;
  }

  /**
   * Load configuration from network.
   *
   * @param siteId site ID to load the configuration for.
   */
  public void loadConfiguration(int siteId) {
    // Does nothing until initialize has set the listener.
    notifyListener(siteId, false);
  }

  /**
   * Get URL parameters.
   *
   * @return a @{@link Map} containing URL parameters.
   */
  @NonNull
  public Map<String, String> getUrlParameters() {
    // Returns the live map, not a copy. Later configurations merge into it.
    return urlParameters;
  }

  /**
   * Get POST body parameters.
   *
   * @return a @{@link Map} containing POST body parameters.
   */
  @NonNull
  public Map<String, Object> getPostParameters() {
    return postParameters;
  }

  /**
   * Get the ad call URL.
   *
   * @return the URL as a String used for requesting adcalls.
   */
  @NonNull
  public String getAdCallUrl() {
    // A non-empty alternate base URL always takes precedence over the configured one.
    return hasAlternateBaseUrl() ? alternateBaseUrl : adCallBaseUrl;
  }

  /**
   * Get current user id.
   *
   * @return current user id or null if none is set.
   */
  @Nullable
  public String getUserId() {
    return userId;
  }

  /**
   * Get IAB frameworks
   *
   * @return String the string describing the frameworks.
   */
  @Nullable
  public String getIabFrameworks() {
    return formatIabFrameworks(true);
  }

  /**
   * Get network ID for the configuration.
   *
   * @return the network ID or 0 if no network ID is associated to this configuration.
   */
  public int getNetworkId() {
    return networkId;
  }

  /**
   * Get site id for the configuration.
   *
   * @return the site ID or 0 if no site ID is associated to this configuration.
   */
  public int getSiteId() {
    return siteId;
  }

  /**
   * Returns from current configuration whether this device should send identifiers that are designed for child protection.
   *
   * @return true if devices identifiers should be child-protected, false otherwise.
   */
  public boolean isCoppaEnabled() {
    return coppaEnabled;
  }

  /**
   * Checks if listener is set
   *
   * @return true if listener is set, false otherwise
   */
  public boolean isListenerSet() {
    return listener != null;
  }

  /**
   * Returns from current configuration whether if location services are allowed to be used.
   *
   * @return true if device location is allowed.
   */
  public boolean isLocationAllowed() {
    return locationAllowed;
  }

  /**
   * Returns true if an alternate baseurl has been set.
   *
   * @return true if an alternate baseurl has been set, false otherwise.
   */
  public boolean hasAlternateBaseUrl() {
    return alternateBaseUrl != null && alternateBaseUrl.length() > 0;
  }

  /**
   * Sets whether device identifiers should be child-protected.
   *
   * @param enabled true to enable child protection.
   */
  public void setCoppaEnabled(boolean enabled) {
    coppaEnabled = enabled;
  }

  /**
   * Sets whether location services may be used.
   *
   * @param allowed true to allow location services to be used, false otherwise (default is false)
   */
  public void setLocationAllowed(boolean allowed) {
    locationAllowed = allowed;
  }

  /**
   * Applies the given configuration without a response sender and without reporting a newer SDK.
   *
   * @param configMap     the object holding the configuration.
   * @param fallbackCache a fallback configuration map.
   */
  protected void applyConfigurationDefaults(@NonNull Map<String, Object> configMap, @Nullable Map<String, Object> fallbackCache) {
    // Integer.MAX_VALUE means no version can be greater, so a newer SDK is never reported here.
    applyConfiguration(configMap, fallbackCache, null, Integer.MAX_VALUE);
  }

  // endregion

  // region Inner class

  public void notifyListener(int siteId, boolean success) {
    // The listener is null until initialize runs, so earlier calls are ignored.
    if (listener != null) {
      listener.fetchConfiguration(siteId, success);
    }
  }

  /**
   * Exception thrown when the given site ID is invalid.
   */
  public class InvalidSiteIdException extends RuntimeException {
    // region Constructor

    InvalidSiteIdException(String message) {
      super(message);
    }

    // endregion
  }

  // endregion

  // region Initialization

  protected synchronized void initialize(
    @NonNull Context context,
    @IntRange(from = 0, to = Integer.MAX_VALUE)
    int siteId,
    @NonNull ConfigClient listener
  ) throws InvalidSiteIdException {
    // A non-positive site ID is rejected before any state is changed.
    if (siteId <= 0) {
      throw new InvalidSiteIdException("Invalid siteID: must be > 0.");
    }

    // The context must be set before loading, since later steps such as createAdRequest read
    // AppContext.
    AppContext.init(context);

    this.siteId = siteId;
    // The listener must be assigned before loadConfiguration, or notifyListener would do nothing.
    this.listener = listener;

    loadConfiguration(siteId);
  }

  // endregion
}
