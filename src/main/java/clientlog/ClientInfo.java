/*
 * Describes who sends a log batch: a client type and, for Android, its AndroidClientInfo.
 * Instances come from the builder that builder() returns, and both fields may be null.
 */
package clientlog;

import androidx.annotation.Nullable;

/**
 * The kind of client that sends a log batch, with its Android details. Built through
 * {@link #builder()}.
 */
public abstract class ClientInfo {

  public enum ClientType {
    UNKNOWN,
    ANDROID_FIREBASE
  }

  @Nullable
  public abstract ClientType getClientType();

  @Nullable
  public abstract AndroidClientInfo getAndroidClientInfo();

  /**
   * Each call returns a new ClientInfoValue builder.
   */
  public static ClientInfoBuilder builder() {
    return new ClientInfoValue.ClientInfoValueBuilder();
  }

  /**
   * The setters chain, and build creates the ClientInfo from the values set.
   */
  public abstract static class ClientInfoBuilder {
    public abstract ClientInfoBuilder setClientType(@Nullable ClientType value);

    public abstract ClientInfoBuilder setAndroidClientInfo(@Nullable AndroidClientInfo value);

    public abstract ClientInfo build();
  }
}
