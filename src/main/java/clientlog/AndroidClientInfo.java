/*
 * An abstract value holding device and build details of the Android client. builder() returns the
 * concrete builder from AndroidClientInfoValue. Callers set any subset of the fields through the
 * chaining setters and then call build. Every getter and setter is annotated nullable, so
 * consumers must expect null in any field.
 */
package clientlog;

import androidx.annotation.Nullable;

/**
 * Details of the Android client that sends a log batch. Built through {@link #builder()}.
 */
public abstract class AndroidClientInfo {

  /**
   * Like every getter here, it may return null, as the annotation declares.
   */
  @Nullable
  public abstract Integer getSdkVersion();

  @Nullable
  public abstract String getModel();

  @Nullable
  public abstract String getHardware();

  @Nullable
  public abstract String getDevice();

  @Nullable
  public abstract String getProduct();

  @Nullable
  public abstract String getOsBuild();

  @Nullable
  public abstract String getManufacturer();

  @Nullable
  public abstract String getFingerprint();

  @Nullable
  public abstract String getLocale();

  @Nullable
  public abstract String getCountry();

  @Nullable
  public abstract String getMccMnc();

  @Nullable
  public abstract String getApplicationBuild();

  /**
   * Each call returns a new builder, so separate callers never share one.
   */
  public static AndroidClientInfoBuilder builder() {
    return new AndroidClientInfoValue.AndroidClientInfoValueBuilder();
  }

  /**
   * Every setter returns the builder so calls chain, and build collects the values set into an
   * AndroidClientInfo. A setter may be given null.
   */
  public abstract static class AndroidClientInfoBuilder {
    public abstract AndroidClientInfoBuilder setSdkVersion(@Nullable Integer value);

    public abstract AndroidClientInfoBuilder setModel(@Nullable String value);

    public abstract AndroidClientInfoBuilder setHardware(@Nullable String value);

    public abstract AndroidClientInfoBuilder setDevice(@Nullable String value);

    public abstract AndroidClientInfoBuilder setProduct(@Nullable String value);

    public abstract AndroidClientInfoBuilder setOsBuild(@Nullable String value);

    public abstract AndroidClientInfoBuilder setManufacturer(@Nullable String value);

    public abstract AndroidClientInfoBuilder setFingerprint(@Nullable String value);

    public abstract AndroidClientInfoBuilder setLocale(@Nullable String value);

    public abstract AndroidClientInfoBuilder setCountry(@Nullable String value);

    public abstract AndroidClientInfoBuilder setMccMnc(@Nullable String value);

    public abstract AndroidClientInfoBuilder setApplicationBuild(@Nullable String value);

    public abstract AndroidClientInfo build();
  }
}
