/*
 * Immutable pair of a nullable client type and nullable Android client details, made only by the
 * nested builder's build(), which passes whatever the two setters last stored. equals, hashCode
 * and toString cover both fields, and the nested AndroidClientInfo takes part through its own
 * equals, hashCode and toString.
 */
package clientlog;

import androidx.annotation.Nullable;

final class ClientInfoValue extends ClientInfo {
  private final ClientInfo.ClientType clientType;
  private final AndroidClientInfo androidClientInfo;

  /**
   * Matches any ClientInfo through its getters; two nulls in the same field count as equal, and
   * the Android details are compared with their own field-by-field equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClientInfo) {
      ClientInfo that = (ClientInfo) o;
      return (this.clientType == null ? that.getClientType() == null : this.clientType.equals(that.getClientType()))
           && (this.androidClientInfo == null ? that.getAndroidClientInfo() == null : this.androidClientInfo.equals(that.getAndroidClientInfo()));
    }
    return false;
  }

  /**
   * With both fields null the result is 1 * 1000003 = 1000003, multiplied by 1000003 again, which
   * wraps the int to -721379959.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (clientType == null) ? 0 : clientType.hashCode();
    h$ *= 1000003;
    h$ ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
    return h$;
  }

  private ClientInfoValue(
      @Nullable ClientInfo.ClientType clientType,
      @Nullable AndroidClientInfo androidClientInfo) {
    this.clientType = clientType;
    this.androidClientInfo = androidClientInfo;
  }

  /**
   * Android client info.
   */
  @Override
  @Nullable
  public AndroidClientInfo getAndroidClientInfo() {
    return androidClientInfo;
  }

  /**
   * The client type.
   */
  @Override
  @Nullable
  public ClientInfo.ClientType getClientType() {
    return clientType;
  }

  @Override
  public String toString() {
    return "ClientInfo{"
         + "clientType=" + clientType
         + ", "
         + "androidClientInfo=" + androidClientInfo
         + "}";
  }

  static final class ClientInfoValueBuilder extends ClientInfo.ClientInfoBuilder {
    private ClientInfo.ClientType clientType;
    private AndroidClientInfo androidClientInfo;
    /**
     * Package-private; both fields start null until their setters are called.
     */
    ClientInfoValueBuilder() {
    }
    @Override
    public ClientInfo build() {
      return new ClientInfoValue(
          clientType,
          androidClientInfo);
    }
    @Override
    public ClientInfoBuilder setAndroidClientInfo(@Nullable AndroidClientInfo androidClientInfo) {
      this.androidClientInfo = androidClientInfo;
      return this;
    }
    @Override
    public ClientInfoBuilder setClientType(@Nullable ClientInfo.ClientType clientType) {
      this.clientType = clientType;
      return this;
    }
  }

}
