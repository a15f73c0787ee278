/*
 * Connects a feedback button to a dialog of report reasons and forwards the chosen reason to a
 * remote logger. Construction builds the default reason list and routes button clicks to
 * onButtonClicked, which notifies feedbackListener and has the factory build a dialog from the
 * current reasons. Selecting a reason calls sendReport, which combines it with the
 * CustomerFeedbackInfo from setInfo and app and device data into three payloads. setInfo and
 * setReasons are read only at click or selection time, so they may be called any time before.
 */
package customerfeedback

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import ccpa.CcpaData
import gpp.GppData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.LogEntry
import app.logging.RemoteLogger
import records.LogRecord
import payload.InfoPayload
import payload.ReasonPayload
import sessions.SessionIds
import ad.support.AppDetails
import ad.support.AppInfo
import ad.support.DeviceTypeProvider
import ad.support.DeviceTypeSource
import ad.support.ReportReasons
import ad.support.SdkVersionInfo
import ad.support.SdkVersionProvider
import tcf.TcfData

/**
 * Lint's SetTextI18n check is silenced because fallbackLayout sets a literal string as text.
 */
@SuppressLint("SetTextI18n")
class CustomerFeedbackController(
    context: Context,
    private val frameworkVersionString: String,
    private val customerFeedbackRemoteLogger: RemoteLogger,
    customerFeedbackButton: CustomerFeedbackButtonView = CustomerFeedbackButton(context),
    private val coreLibraryInfo: SdkVersionProvider = SdkVersionInfo.getInstance(),
    private val appUtil: AppInfo = AppDetails.of(context),
    private val deviceInfo: DeviceTypeSource = DeviceTypeProvider.INSTANCE,
    private val customerFeedbackDialogFactory: (Context, List<SCSCustomerFeedbackReason>, String) -> AdSuppressor = { contxt, reasons, frameworkVersion: String -> FeedbackDialog(contxt, reasons, frameworkVersion) },
) {

    // The button is passed explicitly so that the call resolves to the primary constructor.
    constructor(
        context: Context,
        frameworkVersionString: String,
        customerFeedbackRemoteLogger: RemoteLogger,
    ) : this(context, frameworkVersionString, customerFeedbackRemoteLogger, CustomerFeedbackButton(context))

    // Stays null until setInfo is called; while null, a selected reason produces no report.
    private var info: CustomerFeedbackInfo? = null

    // Told when the button is clicked and when the dialog closes, with whether a reason was
    // chosen.
    var feedbackListener: FeedbackListener? = null

    /**
     * View of the customer feedback button.
     */
    val customerFeedbackButtonView: View = customerFeedbackButton.view

    // Built on first access and reused afterwards: a RelativeLayout with one 12sp text view
    // centered on both axes.
    val fallbackLayout: View by lazy {
        val layout = RelativeLayout(context)
        val textView = TextView(context)

        textView.text = "The ad was closed by Acme Ads."
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)

        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        layout.addView(textView, layoutParams)

        layout
    }

    // Reasons offered in the feedback dialog, by default the predefined ones sorted by id.
    private var reasons: List<SCSCustomerFeedbackReason>

    init {
        // Maps each predefined id-message entry to a reason and orders by id, so entries with ids
        // 3, 1, 2 are offered as 1, 2, 3.
        reasons = ReportReasons.REASONS.entries
            .map { SCSCustomerFeedbackReason(it.key, it.value) }
            .sortedBy { it.id }
            .toList()
        // Registered in init, so clicks reach this controller as soon as it is constructed.
        customerFeedbackButton.setClickListener(::onButtonClicked)
    }

    fun setInfo(info: CustomerFeedbackInfo) {
        this.info = info
    }

    // Takes effect the next time the dialog is built, since showDialog reads the field at click
    // time.
    fun setReasons(reasons: List<SCSCustomerFeedbackReason>) {
        this.reasons = reasons
    }

    fun setButtonSize(size: ButtonSize) {
        // Convert the desired dp size to pixels, then update the button LayoutParams on the main thread.
        val displayMetrics = customerFeedbackButtonView.context.resources.displayMetrics
        // applyDimension multiplies dp by the screen density and toInt truncates: 30 dp at density
        // 2.625 gives 78.75, stored as 78.
        val sizeRounded = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            size.value.toFloat(),
            displayMetrics,
        ).toInt()

        // Main.immediate runs the block at once when already on the main thread and otherwise
        // posts it there; the params are reassigned so the view requests a new layout.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            val layoutParams = customerFeedbackButtonView.layoutParams
            layoutParams.width = sizeRounded
            layoutParams.height = sizeRounded
            customerFeedbackButtonView.layoutParams = layoutParams
        }
    }

    /**
     * Notifies the listener of the click and shows the feedback dialog.
     */
    private fun onButtonClicked(view: View) {
        feedbackListener?.onFeedbackButtonClicked()
        // The dialog is shown with the context of the button's root view.
        val context = customerFeedbackButtonView.rootView.context
        showDialog(context)
    }

    /**
     * Shows the feedback dialog and sends a report when a reason is selected.
     */
    private fun showDialog(context: Context) {
        val dialog = customerFeedbackDialogFactory(context, reasons, frameworkVersionString)
        dialog.setListener(object : AdSuppressor.ReasonSelectedListener {
            override fun onReasonSelected(reason: SCSCustomerFeedbackReason?) {
                // A null reason means nothing was chosen, so the listener gets false; otherwise
                // the report is attempted first and the listener gets true.
                val sent = if (reason != null) {
                    sendReport(reason)
                    true
                } else {
                    false
                }
                feedbackListener?.onFeedbackDialogClosed(sent)
            }
        })
        dialog.show()
    }

    /**
     * Sends a report for the selected reason to the remote logger, if info was set.
     */
    private fun sendReport(
        reason: SCSCustomerFeedbackReason,
    ) {
        // Copied to a local so the null check and every getter below see the same value even if
        // setInfo runs again.
        val currentInfo = info
        if (currentInfo != null) {
            val infoDataSource = ReasonPayload(
                reason.id,
                reason.message,
            )
            val appDataSource = InfoPayload(
                currentInfo.getBundleId(),
                currentInfo.getAppVersion(),
                currentInfo.getAppName(),
                currentInfo.getSdkName(),
                currentInfo.getSdkVersion(),
                currentInfo.getDeviceModel(),
                currentInfo.getOsVersion(),
                currentInfo.getAdSdkName(),
            )
            val priority = if (currentInfo.isPrimaryEnvironment()) {
                LogRecord.Source.PRIMARY
            } else {
                LogRecord.Source.SECONDARY
            }
            // Combines info's site, page, format and placement ids with version, app and device
            // data; the consent-related arguments are constants here, not read from info.
            val logAggregateData = LogRecord(
                currentInfo.getSiteId(),
                currentInfo.getPageId(),
                currentInfo.getFormatId(),
                null,
                coreLibraryInfo.getVersion(),
                appUtil.getAppName(),
                appUtil.getAppVersion(),
                appUtil.getBundleId(),
                android.os.Build.MODEL,
                android.os.Build.VERSION.RELEASE,
                currentInfo.getPrivacySettings().getAdvertisingIdWithFallback(),
                currentInfo.getPrivacySettings().isLimitedAdTracking(),
                "",
                "",
                GppData.Version.GPP_V_UNKNOWN,
                false,
                "",
                false,
                TcfData.Version.TCF_VERSION_UNKNOWN,
                "",
                false,
                CcpaData.Version.CCPA_VERSION_UNKNOWN,
                SessionIds.getInstance()
                    .getSessionId(),
                priority,
                deviceInfo.getDeviceType(),
                currentInfo.getPlacementId(),
                currentInfo.getUserId(),
                currentInfo.getCountry(),
            )

            // createLog may return null, in which case nothing is sent; otherwise the entry
            // carrying the three payloads goes to log.
            customerFeedbackRemoteLogger.createLog(reason.message, LogEntry.LogLevel.INFO, null, null, listOf(infoDataSource, appDataSource, logAggregateData))
                ?.let { customerFeedbackRemoteLogger.log(it, null) }
        }
    }
}
