package ad.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

/**
 * States for not verifying a creative.
 */
public enum VerificationState {
  VERIFICATION_NOT_EXECUTED("verificationNotExecuted");

  /**
   * defaultReasons and notExecutedReasons hold the same single state. These Arrays.asList lists
   * are fixed-size, so add and remove throw UnsupportedOperationException.
   */
  static public final List<VerificationState> defaultReasons = Arrays.asList(VerificationState.VERIFICATION_NOT_EXECUTED);
  static public final List<VerificationState> noReasons = Arrays.asList(new VerificationState[0]);
  static public final List<VerificationState> notExecutedReasons = Arrays.asList(VerificationState.VERIFICATION_NOT_EXECUTED);
  private final String value;

  VerificationState(String value) {
    this.value = value;
  }

  /**
   * Returns the verification state value associated with the given string.
   *
   * @param value string to parse.
   * @return verification state value for the given string.
   */
  public @Nullable
  static VerificationState fromValue(@NonNull String value) {
    // Matches against the serialized value, such as "verificationNotExecuted", ignoring case, not
    // against the constant name. Returns null when nothing matches.
    for (VerificationState type : VerificationState.values()) {
      if (type.toString().equalsIgnoreCase(value))
        return type;
    }
    return null;
  }

  /**
   * Retrieves the string representation of this state.
   *
   * @return the string representation of this state.
   */
  @NonNull
  @Override
  public String toString() {
    return value;
  }
}
