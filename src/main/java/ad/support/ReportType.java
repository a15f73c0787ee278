package ad.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

/**
 * Types for reports.
 */
public enum ReportType {
  VIEWCOUNT("viewcount");

  /**
   * These lists come from Arrays.asList and are fixed-size. noTypes is empty, and the other three
   * currently hold only VIEWCOUNT.
   */
  static public final List<ReportType> allTypes = Arrays.asList(ReportType.VIEWCOUNT);
  static public final List<ReportType> noTypes = Arrays.asList(new ReportType[0]);
  static public final List<ReportType> defaultTypes = Arrays.asList(ReportType.VIEWCOUNT);
  static public final List<ReportType> reportableTypes = Arrays.asList(ReportType.VIEWCOUNT);
  private final String value;

  ReportType(String value) {
    this.value = value;
  }

  /**
   * Returns the report value associated with the given string.
   *
   * @param value string to parse.
   * @return report type for the given string.
   */
  public @Nullable
  static ReportType fromValue(@NonNull String value) {
    // Compares with the serialized value, such as "viewcount", ignoring case. Returns null when no
    // type matches.
    for (ReportType type : ReportType.values()) {
      if (type.toString().equalsIgnoreCase(value)) {
        return type;
      }
    }
    return null;
  }

  /**
   * Retrieves the string representation of this report type.
   *
   * @return the string representation of this report type.
   */
  @NonNull
  @Override
  public String toString() {
    return value;
  }
}
