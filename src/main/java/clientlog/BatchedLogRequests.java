/*
 * A batch that wraps a list of log requests. create builds the concrete BatchedLogRequest from the
 * list it is given.
 */
package clientlog;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A batch of log requests uploaded together.
 */
public abstract class BatchedLogRequests {

  @NonNull
  public abstract List<LogRequest> getLogRequests();

  @NonNull
  public static BatchedLogRequests create(@NonNull List<LogRequest> logRequests) {
    return new BatchedLogRequest(logRequests);
  }
}
