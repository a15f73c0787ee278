/*
 * Classifies the device as TV or mobile through one shared instance, whose private constructor
 * prevents others; getDeviceType asks AppContext.isTvDevice and picks TV when it returns true.
 */
package ad.support;

public final class DeviceTypeProvider implements DeviceTypeSource {
  public static final DeviceTypeProvider INSTANCE = new DeviceTypeProvider();

  public enum DeviceType {
    /**
     * Code -1; getDeviceType in this class never returns this value.
     */
    DEVICE_TYPE_UNKNOWN(-1),
    DEVICE_TYPE_MOBILE(0),
    DEVICE_TYPE_TV(1);

    private final int code;

    DeviceType(int code) {
      this.code = code;
    }

    public final int getCode() {
      return code;
    }
  }

  // region DeviceTypeSource Interface

  @Override
  public DeviceType getDeviceType() {
    // only mobile or TV is detected
    return (AppContext.isTvDevice() ? DeviceType.DEVICE_TYPE_TV : DeviceType.DEVICE_TYPE_MOBILE);
  }

  // endregion

  // region Constructors

  private DeviceTypeProvider() {

  }

  // endregion
}
