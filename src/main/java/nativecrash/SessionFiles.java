/*
 * Each of the six getters may return null, so callers must check a file before using it.
 */
package nativecrash;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * The files the native crash component keeps for one session.
 */
public interface SessionFiles {
  @Nullable
  File getMetadataFile();

  @Nullable
  File getMinidumpFile();

  @Nullable
  File getSessionFile();

  @Nullable
  File getDeviceFile();

  @Nullable
  File getBinaryImagesFile();

  @Nullable
  File getAppFile();
}
