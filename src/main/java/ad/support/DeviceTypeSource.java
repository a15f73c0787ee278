/*
 * Abstraction returning the current device type, as DeviceTypeProvider implements it.
 */
package ad.support;

public interface DeviceTypeSource {
  DeviceTypeProvider.DeviceType getDeviceType();
}
