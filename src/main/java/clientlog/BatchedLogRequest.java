/*
 * Holds a required list of LogRequest entries; equality, hashing and printing all defer to that
 * list.
 */
package clientlog;

import androidx.annotation.NonNull;

import java.util.List;

final class BatchedLogRequest extends BatchedLogRequests {
  private final List<LogRequest> logRequests;

  BatchedLogRequest(
      List<LogRequest> logRequests) {
    // Rejects null up front; the list is kept by reference, so later changes made to it through
    // another reference show through this object.
    if (logRequests == null) {
      throw new NullPointerException("Null logRequests");
    }
    this.logRequests = logRequests;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BatchedLogRequests) {
      BatchedLogRequests that = (BatchedLogRequests) o;
      return this.logRequests.equals(that.getLogRequests());
    }
    return false;
  }

  @NonNull
  @Override
  public List<LogRequest> getLogRequests() {
    return logRequests;
  }

  /**
   * An empty list hashes to 1, giving 1000003 ^ 1 = 1000002.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= logRequests.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "BatchedLogRequest{"
         + "logRequests=" + logRequests
         + "}";
  }

}
