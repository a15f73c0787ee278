// Stand-in for the Criteo SDK's error codes (not served): only the code the project reports.
package com.criteo.publisher;

public enum CriteoErrorCode {
  ERROR_CODE_NO_FILL
}
