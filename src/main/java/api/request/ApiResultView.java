/*
 * Callbacks through which ApiRequestPresenter delivers calculation results, or an integer code, to
 * the screen.
 */
package api.request;

import dataresponse.DataEntry;
import dataresponse.DataWrapper;

public interface ApiResultView {

    void showWage(DataEntry mdBaseResponse);

    void showPotential(DataWrapper mdBaseResponse);

    void showErrorCode(Integer errorCode);
}
