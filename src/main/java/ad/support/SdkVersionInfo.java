/*
 * Supplies the SDK name, version, revision and debug flag through a lazily created singleton. When
 * the display SDK's BuildConfig class is present, the defaults are replaced with values read from
 * it by reflection.
 */
package ad.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

public class SdkVersionInfo implements SdkVersionProvider {
  @NonNull
  private Boolean debugMode = Boolean.FALSE;
  @NonNull
  private String coreVersionName = "Not Applicable";
  @NonNull
  private String revision = "b68b1eb";
  @Nullable
  private static SdkVersionInfo instance;

  // region Instancing
  @NonNull
  public static synchronized SdkVersionInfo getInstance() {
    if (instance == null) {
      instance = new SdkVersionInfo();

      // read DEBUG, CORE_VERSION_NAME and REVISION_NUMBER from the display SDK's BuildConfig by reflection
      try {
        // If the class or any of the three fields is missing, the exception is swallowed before
        // any assignment, leaving all defaults.
        Class<?> coreSdkDisplayBuildConfig = Class.forName("com.smartadserver.android.library.coresdkdisplay.BuildConfig");
        Field debugField = coreSdkDisplayBuildConfig.getDeclaredField("DEBUG");
        Field coreVersionNameField = coreSdkDisplayBuildConfig.getDeclaredField("CORE_VERSION_NAME");
        Field revisionField = coreSdkDisplayBuildConfig.getDeclaredField("REVISION_NUMBER");

        Object object = coreSdkDisplayBuildConfig.newInstance();
        // A failure from here on keeps the values already assigned, so the instance may hold a mix
        // of read and default values.
        instance.debugMode = (boolean) debugField.get(object);
        instance.coreVersionName = (String) coreVersionNameField.get(object);
        instance.revision = (String) revisionField.get(object);

      } catch (Exception e) {

      }
    }

    return instance;
  }
  // endregion

  @NonNull
  public String getSdkName() {
    return "SCSLibrary";
  }

  @NonNull
  public String getRevision() {
    return revision;
  }

  public boolean isDebugMode() {
    return debugMode;
  }

  @NonNull
  @Override
  public String getVersion() {
    return coreVersionName;
  }
}
