/*
 * Immutable value holding twelve nullable device and app attributes, which can only be made
 * through the nested builder because the constructor is private. A caller creates an
 * AndroidClientInfoValueBuilder, calls any subset of its setters in any order, then calls build(),
 * which copies the builder's current fields into a new instance. Fields that were never set stay
 * null. equals, hashCode and toString all walk the same twelve fields in the same order, so values
 * with equal fields compare equal, hash alike and print alike. No field can change after
 * construction.
 */
package clientlog;

import androidx.annotation.Nullable;

final class AndroidClientInfoValue extends AndroidClientInfo {
  /**
   * Boxed so that null can mean the SDK version was never set; every String field below likewise
   * stays null when unset.
   */
  private final Integer sdkVersion;
  private final String model;
  private final String hardware;
  private final String device;
  private final String product;
  private final String osBuild;
  private final String manufacturer;
  private final String fingerprint;
  private final String locale;
  private final String country;
  private final String mccMnc;
  private final String applicationBuild;

  /**
   * Matches any AndroidClientInfo, not just this class, by reading the other side through its
   * getters. A field pair matches when both are null or when equals holds, so two all-null values
   * are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AndroidClientInfo) {
      AndroidClientInfo that = (AndroidClientInfo) o;
      // Stops at the first differing field, in declaration order starting with sdkVersion;
      // sdkVersion compares Integer values with equals, so 30 matches 30 even when the two are
      // distinct boxes.
      return (this.sdkVersion == null ? that.getSdkVersion() == null : this.sdkVersion.equals(that.getSdkVersion()))
           && (this.model == null ? that.getModel() == null : this.model.equals(that.getModel()))
           && (this.hardware == null ? that.getHardware() == null : this.hardware.equals(that.getHardware()))
           && (this.device == null ? that.getDevice() == null : this.device.equals(that.getDevice()))
           && (this.product == null ? that.getProduct() == null : this.product.equals(that.getProduct()))
           && (this.osBuild == null ? that.getOsBuild() == null : this.osBuild.equals(that.getOsBuild()))
           && (this.manufacturer == null ? that.getManufacturer() == null : this.manufacturer.equals(that.getManufacturer()))
           && (this.fingerprint == null ? that.getFingerprint() == null : this.fingerprint.equals(that.getFingerprint()))
           && (this.locale == null ? that.getLocale() == null : this.locale.equals(that.getLocale()))
           && (this.country == null ? that.getCountry() == null : this.country.equals(that.getCountry()))
           && (this.mccMnc == null ? that.getMccMnc() == null : this.mccMnc.equals(that.getMccMnc()))
           && (this.applicationBuild == null ? that.getApplicationBuild() == null : this.applicationBuild.equals(that.getApplicationBuild()));
    }
    // Also reached for a null argument, since instanceof is false for null.
    return false;
  }

  /**
   * For each field in declaration order, multiplies the running value by 1000003 and then XORs in
   * that field's hash, using 0 for null; int multiplication wraps silently on overflow.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Worked start: 1 * 1000003 = 1000003; with sdkVersion 30 (an Integer hashes to its own value)
    // the XOR gives 1000029, which the next step multiplies by 1000003, wrapping past the int
    // range.
    h$ ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (model == null) ? 0 : model.hashCode();
    h$ *= 1000003;
    h$ ^= (hardware == null) ? 0 : hardware.hashCode();
    h$ *= 1000003;
    h$ ^= (device == null) ? 0 : device.hashCode();
    h$ *= 1000003;
    h$ ^= (product == null) ? 0 : product.hashCode();
    h$ *= 1000003;
    h$ ^= (osBuild == null) ? 0 : osBuild.hashCode();
    h$ *= 1000003;
    h$ ^= (manufacturer == null) ? 0 : manufacturer.hashCode();
    h$ *= 1000003;
    h$ ^= (fingerprint == null) ? 0 : fingerprint.hashCode();
    h$ *= 1000003;
    h$ ^= (locale == null) ? 0 : locale.hashCode();
    h$ *= 1000003;
    h$ ^= (country == null) ? 0 : country.hashCode();
    h$ *= 1000003;
    h$ ^= (mccMnc == null) ? 0 : mccMnc.hashCode();
    h$ *= 1000003;
    h$ ^= (applicationBuild == null) ? 0 : applicationBuild.hashCode();
    return h$;
  }

  /**
   * Only build() in the nested builder calls this; arguments are stored as given, with no null
   * checks or validation.
   */
  private AndroidClientInfoValue(
      @Nullable Integer sdkVersion,
      @Nullable String model,
      @Nullable String hardware,
      @Nullable String device,
      @Nullable String product,
      @Nullable String osBuild,
      @Nullable String manufacturer,
      @Nullable String fingerprint,
      @Nullable String locale,
      @Nullable String country,
      @Nullable String mccMnc,
      @Nullable String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  /**
   * The build id of the client application.
   */
  @Override
  @Nullable
  public String getApplicationBuild() {
    return applicationBuild;
  }

  /**
   * The country/region.
   */
  @Override
  @Nullable
  public String getCountry() {
    return country;
  }

  /**
   * The device name.
   */
  @Override
  @Nullable
  public String getDevice() {
    return device;
  }

  /**
   * BuildFingerprint for the device.
   */
  @Override
  @Nullable
  public String getFingerprint() {
    return fingerprint;
  }

  /**
   * Hardware name.
   */
  @Override
  @Nullable
  public String getHardware() {
    return hardware;
  }

  /**
   * The client's locale.
   */
  @Override
  @Nullable
  public String getLocale() {
    return locale;
  }

  /**
   * Android OEM name.
   */
  @Override
  @Nullable
  public String getManufacturer() {
    return manufacturer;
  }

  /**
   * The MCC+MNC (mobile country code + mobile network code) of the service provider of the client
   * network.
   */
  @Override
  @Nullable
  public String getMccMnc() {
    return mccMnc;
  }

  /**
   * The model name of the client device.
   */
  @Override
  @Nullable
  public String getModel() {
    return model;
  }

  /**
   * Operating system build attribute.
   */
  @Override
  @Nullable
  public String getOsBuild() {
    return osBuild;
  }

  /**
   * Product name.
   */
  @Override
  @Nullable
  public String getProduct() {
    return product;
  }

  /**
   * The SDK version of the Android client.
   */
  @Override
  @Nullable
  public Integer getSdkVersion() {
    return sdkVersion;
  }

  /**
   * Labels the text AndroidClientInfo rather than with this class's name, and prints unset fields
   * as null, e.g. sdkVersion=null.
   */
  @Override
  public String toString() {
    return "AndroidClientInfo{"
         + "sdkVersion=" + sdkVersion
         + ", "
         + "model=" + model
         + ", "
         + "hardware=" + hardware
         + ", "
         + "device=" + device
         + ", "
         + "product=" + product
         + ", "
         + "osBuild=" + osBuild
         + ", "
         + "manufacturer=" + manufacturer
         + ", "
         + "fingerprint=" + fingerprint
         + ", "
         + "locale=" + locale
         + ", "
         + "country=" + country
         + ", "
         + "mccMnc=" + mccMnc
         + ", "
         + "applicationBuild=" + applicationBuild
         + "}";
  }

  /**
   * Mutable builder whose fields all start null; each setter overwrites one field and returns this
   * for chaining, so setting a field twice keeps the last value.
   */
  static final class AndroidClientInfoValueBuilder extends AndroidClientInfo.AndroidClientInfoBuilder {
    private Integer sdkVersion;
    private String model;
    private String hardware;
    private String device;
    private String product;
    private String osBuild;
    private String manufacturer;
    private String fingerprint;
    private String locale;
    private String country;
    private String mccMnc;
    private String applicationBuild;
    /**
     * Package-private, so builders can only be created by code in clientlog.
     */
    AndroidClientInfoValueBuilder() {
    }
    /**
     * Works with nothing set, giving an all-null value, and can be called repeatedly: each call
     * builds a new instance from the fields as they are at that moment, and later setter calls
     * leave earlier results unchanged.
     */
    @Override
    public AndroidClientInfo build() {
      return new AndroidClientInfoValue(
          sdkVersion,
          model,
          hardware,
          device,
          product,
          osBuild,
          manufacturer,
          fingerprint,
          locale,
          country,
          mccMnc,
          applicationBuild);
    }
    /**
     * Passing null clears a value set earlier; the other setters behave the same way.
     */
    @Override
    public AndroidClientInfoBuilder setApplicationBuild(@Nullable String applicationBuild) {
      this.applicationBuild = applicationBuild;
      return this;
    }
    @Override
    public AndroidClientInfoBuilder setCountry(@Nullable String country) {
      this.country = country;
      return this;
    }
    @Override
    public AndroidClientInfoBuilder setDevice(@Nullable String device) {
      this.device = device;
      return this;
    }
    @Override
    public AndroidClientInfoBuilder setFingerprint(@Nullable String fingerprint) {
      this.fingerprint = fingerprint;
      return this;
    }
    @Override
    public AndroidClientInfoBuilder setHardware(@Nullable String hardware) {
      this.hardware = hardware;
      return this;
    }
    @Override
    public AndroidClientInfoBuilder setLocale(@Nullable String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    public AndroidClientInfoBuilder setManufacturer(@Nullable String manufacturer) {
      this.manufacturer = manufacturer;
      return this;
    }
    @Override
    public AndroidClientInfoBuilder setMccMnc(@Nullable String mccMnc) {
      this.mccMnc = mccMnc;
      return this;
    }
    @Override
    public AndroidClientInfoBuilder setModel(@Nullable String model) {
      this.model = model;
      return this;
    }
    @Override
    public AndroidClientInfoBuilder setOsBuild(@Nullable String osBuild) {
      this.osBuild = osBuild;
      return this;
    }
    @Override
    public AndroidClientInfoBuilder setProduct(@Nullable String product) {
      this.product = product;
      return this;
    }
    /**
     * Takes a boxed Integer, so null is accepted here just as it is by the String setters.
     */
    @Override
    public AndroidClientInfoBuilder setSdkVersion(@Nullable Integer sdkVersion) {
      this.sdkVersion = sdkVersion;
      return this;
    }
  }

}
