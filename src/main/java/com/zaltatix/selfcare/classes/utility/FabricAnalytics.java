/*
 * Turns app screens, taps and dialogs into records on three Fabric channels: Crashlytics
 * breadcrumb lines, Answers content-view events, and one Answers custom event named "Events". Each
 * static log wrapper fetches the lazily created shared instance and passes one or two enum keys to
 * logCrashlytics, logScreen or logEvent. Each of those methods picks a fixed string for the key
 * through a switch and hands it to the library. The shared instance is the only state, and a key
 * with no matching case is sent as an empty string. The Fabric kits must already be running when
 * any of these calls reach Answers or Crashlytics.
 */
package com.zaltatix.selfcare.classes.utility;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;

/**
 * Has no instance fields, so every instance behaves alike. Each static wrapper reaches the shared
 * instance and calls one or two of logScreen, logEvent and logCrashlytics. logLogin has no wrapper
 * and is called on sharedInstance() directly.
 */
public class FabricAnalytics
{
    /**
     * Public and not final, so outside code can set it. If it is ever null again, the next
     * sharedInstance call builds a fresh object, and nothing is lost because the class keeps no
     * other state.
     */
    public static FabricAnalytics instance = null;
    /**
     * Creates the shared object on the first call and returns that same object afterwards. It does
     * no setup of the Fabric kits, which the log methods expect to be running already.
     */
    public static FabricAnalytics sharedInstance()
    {
        if (instance == null)
        {
            instance = new FabricAnalytics();
        }
        return instance;
    }

    /**
     * Custom event only, described as "APN Settings Success". No breadcrumb is written, unlike the
     * request tap in logRequestAPNTap.
     */
    public static void logAPNSettingsSuccess()
    {
        sharedInstance().logEvent(EventKey.kAPN_SETTINGS_SUCCESS);
    }

    /**
     * Breadcrumb only: logCrashlytics turns the key into "ACCOUNT TERMINATE DIALOG IS DISPLAYED",
     * and nothing reaches Answers.
     */
    public static void logAccountTerminateDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kACCOUNT_TERMINATE_DIALOG);
    }

    /**
     * Breadcrumb only, with the text "ADD ON FAILED DIALOG DISPLAYED".
     */
    public static void logAddOnFailedDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kADDON_FAILED_DIALOG);
    }

    /**
     * Breadcrumb only, "ADD ON SUCCESS DIALOG DISPLAYED". The Answers success event for add-ons
     * comes from logMoreAddOnsSuccess instead.
     */
    public static void logAddOnSuccessDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kADDON_SUCCESS_DIALOG);
    }

    /**
     * Breadcrumb only, "ADD ON UNSUBSCRIBE DIALOG DISPLAYED".
     */
    public static void logAddOnUnsubscribeDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kADDON_UNSUBSCRIBE_DIALOG);
    }

    /**
     * Writes the content view "APN Settings Dialog" and the breadcrumb "APN SETTINGS DIALOG". The
     * two calls feed separate channels, so swapping their order changes neither report.
     */
    public static void logApnSettingsDIALOG()
    {
        sharedInstance().logScreen(ScreenKey.kAPN_SETTINGS_DIALOG);
        sharedInstance().logCrashlytics(CrashLog.kAPN_SETTINGS_DIALOG);
    }

    /**
     * Generic back tap: writes the breadcrumb "BACK BUTTON TAPPED" plus the custom event "Back
     * button clicked". The per-screen back wrappers below write a breadcrumb only.
     */
    public static void logBackButtonTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kBACK_BUTTON);
        sharedInstance().logEvent(EventKey.kBACK_CLICKED);
    }

    /**
     * Records in both channels: the event "Back to Dashboard" and the breadcrumb "BACK TO
     * DASHBOARD".
     */
    public static void logBackToDashboard()
    {
        sharedInstance().logEvent(EventKey.kBACK_TO_DASHBOARD);
        sharedInstance().logCrashlytics(CrashLog.kBACK_TO_DASHBOARD);
    }

    /**
     * Breadcrumb only, "BANNER BUTTON CLICKED". The text does not name a banner, so the
     * breadcrumbs around it give the context.
     */
    public static void logBannerButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kBANNERBUTTON_CLICKED);
    }

    /**
     * Custom event only, "History bill clicked". Unlike logBillScreen, it sends no content view
     * and no breadcrumb.
     */
    public static void logBillHistoryScreen()
    {
        sharedInstance().logEvent(EventKey.kHISTORY_BILL_CLICKED);
    }

    /**
     * Screen entry: the breadcrumb and the content view both read "BILL SCREEN".
     */
    public static void logBillScreen()
    {
        sharedInstance().logCrashlytics(CrashLog.kBILL);
        sharedInstance().logScreen(ScreenKey.kBILL);
    }

    /**
     * Resolves to "CHANGE PLAN INTRO BACK BUTTON CLICKED". The enum key is used exactly as
     * spelled.
     */
    public static void logChangeIntoBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kCHANGEINROBACK_CLICKED);
    }

    /**
     * Example path: CrashLog.kCHANGE_NOW becomes the breadcrumb "CHANGE NOW CLICKED".
     * EventKey.kCHANGE_NOW then becomes a custom event "Events" whose description attribute is
     * "Change Now Clicked".
     */
    public static void logChangeNow()
    {
        sharedInstance().logCrashlytics(CrashLog.kCHANGE_NOW);
        sharedInstance().logEvent(EventKey.kCHANGE_NOW);
    }

    /**
     * Uses CrashLog.kCHANGE_PLAN, whose text is "CHANGE OF PLAN INTRODUCTION SCREEN", paired with
     * the content view "Change of Plan Introduction Screen".
     */
    public static void logChangeOfPlanIntroScreen()
    {
        sharedInstance().logCrashlytics(CrashLog.kCHANGE_PLAN);
        sharedInstance().logScreen(ScreenKey.kCHANGE_PLAN_INTRO);
    }

    /**
     * Event only, "Change of Plan Success". A crash trail after it shows only the earlier
     * plan-screen breadcrumbs.
     */
    public static void logChangePlanSuccess()
    {
        sharedInstance().logEvent(EventKey.kCHANGE_PLAN_SUCCESS);
    }

    /**
     * The breadcrumb and the content view both name the line-selection step: "CHANGE OF PLAN LINE
     * SELECTION SCREEN" and "Change of Plan Line Selection Screen".
     */
    public static void logChangeofPlanLineSelection()
    {
        sharedInstance().logCrashlytics(CrashLog.kCHANGE_PLAN_LINE_SELECTION);
        sharedInstance().logScreen(ScreenKey.kCHANGE_PLAN_LINE_SELECTION);
    }

    /**
     * Records the make-payment tap from the charges breakdown in both channels. Both enums carry a
     * constant of the same name for it.
     */
    public static void logChargersBreakDownMakePaymentTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kCHARGESBREAKDOWN_MAKEPAYMENT_CLICKED);
        sharedInstance().logEvent(EventKey.kCHARGESBREAKDOWN_MAKEPAYMENT_CLICKED);
    }

    /**
     * Breadcrumb "CHARGES BREAKDOWN SCREEN" only. ScreenKey.kVIEW_CHARGES_BREAKDOWN is not sent
     * from here, so Answers gets no content view.
     */
    public static void logChargesBreakDown()
    {
        sharedInstance().logCrashlytics(CrashLog.kVIEW_CHARGES_BREAKDOWN);
    }

    /**
     * Tap in both channels: the breadcrumb "VIEW CHARGES BREAKDOWN CLICKED" and the event "View
     * charges breakdown clicked".
     */
    public static void logChargesBreakdownTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kCHARGES_BREAKDOWN_CLICKED);
        sharedInstance().logEvent(EventKey.kCHARGES_BREAKDOWN_CLICKED);
    }

    /**
     * Breadcrumb only, for the make-payment dialog shown from the charges breakdown.
     * logDashboardPaymentDialog writes the dashboard counterpart.
     */
    public static void logChargesPaymentDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kCHARGESBREAKDOWN_PAYMENT_DIALOG);
    }

    /**
     * Writes the breadcrumb "CONTACT US SCREEN" but the event "Contact Us Clicked". One call
     * therefore marks the screen in the crash trail and the tap in Answers.
     */
    public static void logContactUs()
    {
        sharedInstance().logCrashlytics(CrashLog.kCONTACT_US);
        sharedInstance().logEvent(EventKey.kCONTACT_US_CLICKED);
    }

    /**
     * Breadcrumb only, "CONTACT US FIELDS ERROR DIALOG DISPLAYED".
     */
    public static void logContactUsErrorDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kCONTACTUS_ERROR_DIALOG);
    }

    /**
     * Breadcrumb only, "CONTACT US FAILED ERROR DISPLAYED". A failure sends no Answers event,
     * while success does through logContactUsSuccess.
     */
    public static void logContactUsFailed()
    {
        sharedInstance().logCrashlytics(CrashLog.kCONTACTUS_FAILED_DIALOG);
    }

    /**
     * Content view only, "Contact us Screen". The matching breadcrumb is written by logContactUs,
     * not here.
     */
    public static void logContactUsScreen()
    {
        sharedInstance().logScreen(ScreenKey.kCONTACT_US);
    }

    /**
     * Breadcrumb "CONTACT US SUBMIT BUTTON CLICKED" only.
     */
    public static void logContactUsSubmitClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kCONTACT_US_SUBMIT);
    }

    /**
     * Event only, "Contact Us Success".
     */
    public static void logContactUsSuccess()
    {
        sharedInstance().logEvent(EventKey.kCONTACT_US_SUCCESS);
    }

    /**
     * Breadcrumb "CONTACT US BACK BUTTON CLICKED". Like the other per-screen back wrappers, it
     * sends no event, whereas logBackButtonTap sends both.
     */
    public static void logContactusBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kCONTACTUSBACK_CLICKED);
    }

    /**
     * Breadcrumb "Contact Us Clicked", the one breadcrumb text in mixed case. Searches over crash
     * logs need that exact casing.
     */
    public static void logContactusClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kCONTACT_US_CLICKED);
    }

    /**
     * Breadcrumb for the tap on the credit limit tooltip. logCreditLimitTooltipDialog writes the
     * separate displayed-dialog line.
     */
    public static void logCreditLimitTooltipClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kCREDITLIMIT_TOOLTIP_CLICKED);
    }

    /**
     * Breadcrumb "CREDIT TOOLTIP DIALOG IS DISPLAYED".
     */
    public static void logCreditLimitTooltipDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kCREDITLIMIT_TOOLTIP_DIALOG);
    }

    /**
     * Screen entry in both channels: the breadcrumb "DASHBOARD SCREEN" and the content view
     * "Dashboard Screen".
     */
    public static void logDashboard()
    {
        sharedInstance().logCrashlytics(CrashLog.kDASHBOARD);
        sharedInstance().logScreen(ScreenKey.kDASHBOARD);
    }

    /**
     * The tap is recorded twice with matching text: the breadcrumb and the event both read
     * "DASHBOARD MAKE PAYMENT CLICKED".
     */
    public static void logDashboardMakePaymentTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kDASHBOARD_MAKEPAYMENT_CLICKED);
        sharedInstance().logEvent(EventKey.kDASHBOARD_MAKEPAYMENT_CLICKED);
    }

    /**
     * Breadcrumb only, for the make-payment dialog reached from the dashboard.
     */
    public static void logDashboardPaymentDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kDASHBOARD_PAYMENT_DIALOG);
    }

    /**
     * Content view "Deposit Needed Dialog" and breadcrumb "DEPOSIT NEEDED DIALOG".
     */
    public static void logDepositNeededDialog()
    {
        sharedInstance().logScreen(ScreenKey.kDEPOSIT_NEEDED_DIALOG);
        sharedInstance().logCrashlytics(CrashLog.kDEPOSIT_NEEDED_DIALOG);
    }

    /**
     * The dialog button breadcrumbs name no dialog. In a crash trail, the dialog's own breadcrumb
     * written earlier is what places them.
     */
    public static void logDialogCloseButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kDIALOG_CLOSE_BUTTON_CLICKED);
    }

    /**
     * Breadcrumb "DIALOG LEFT BUTTON CLICKED". As with the close and right buttons, no dialog is
     * named.
     */
    public static void logDialogLeftButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kDIALOG_LEFTBUTTON_CLICKED);
    }

    /**
     * Breadcrumb "DIALOG RIGHT BUTTON CLICKED".
     */
    public static void logDialogRightButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kDIALOG_RIGHTBUTTON_CLICKED);
    }

    /**
     * The text describes a dismissal by tapping the background, which sets it apart from the
     * close, left and right button breadcrumbs.
     */
    public static void logDismissDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kDISMISS_DIALOG);
    }

    /**
     * Writes kDRAWER then kHISTORY, so the trail shows "DRAWER MENU CLICKED" then "HISTORY
     * SCREEN". The data-usage, SMS-history and summarized-charges taps write the same pair.
     */
    public static void logDrawerCallHistoryTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kDRAWER);
        sharedInstance().logCrashlytics(CrashLog.kHISTORY);
    }

    /**
     * Drawer breadcrumb plus the "Contact Us Clicked" event that logContactUs also sends. The two
     * sources are alike in Answers.
     */
    public static void logDrawerContactUsTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kDRAWER);
        sharedInstance().logEvent(EventKey.kCONTACT_US_CLICKED);
    }

    /**
     * Same two breadcrumbs as logDrawerCallHistoryTap.
     */
    public static void logDrawerDataUsageTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kDRAWER);
        sharedInstance().logCrashlytics(CrashLog.kHISTORY);
    }

    /**
     * Drawer breadcrumb, then "LIVE CHAT INQUIRY SCREEN". logLiveChatInquiry writes that same
     * second line.
     */
    public static void logDrawerLiveChatTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kDRAWER);
        sharedInstance().logCrashlytics(CrashLog.kLIVE_CHAT);
    }

    /**
     * Drawer breadcrumb plus the logout event that logLogoutTap sends on its own.
     */
    public static void logDrawerLogOutTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kDRAWER);
        sharedInstance().logEvent(EventKey.kLOGOUT_CLICKED);
    }

    /**
     * Breadcrumb "DRAWER MENU CLOSED". It differs from the kDRAWER text "DRAWER MENU CLICKED" that
     * the drawer item taps write.
     */
    public static void logDrawerMenuClosed()
    {
        sharedInstance().logCrashlytics(CrashLog.kDRAWER_MENU_CLOSED);
    }

    /**
     * Breadcrumb "DRAWER MENU OPENED", the counterpart of the closed line above.
     */
    public static void logDrawerMenuOpened()
    {
        sharedInstance().logCrashlytics(CrashLog.kDRAWER_MENU_OPENED);
    }

    /**
     * Drawer breadcrumb, then "PROFILE SCREEN", the same text logProfile writes.
     */
    public static void logDrawerMyProfileTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kDRAWER);
        sharedInstance().logCrashlytics(CrashLog.kPROFILE_SCREEN);
    }

    /**
     * Writes only the generic drawer breadcrumb, so in a crash trail this tap looks the same as
     * logDrawerWhatsNewTap.
     */
    public static void logDrawerOrdersTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kDRAWER);
    }

    /**
     * The breadcrumb and the content view both read "DRAWER MENU CLICKED", the text that
     * ScreenKey.kDRAWER maps to in logScreen.
     */
    public static void logDrawerScreen()
    {
        sharedInstance().logCrashlytics(CrashLog.kDRAWER);
        sharedInstance().logScreen(ScreenKey.kDRAWER);
    }

    /**
     * Drawer breadcrumb, then "SETTINGS SCREEN", the same text logSettings writes when that screen
     * opens.
     */
    public static void logDrawerSettingsTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kDRAWER);
        sharedInstance().logCrashlytics(CrashLog.kSETTINGS);
    }

    /**
     * Same two breadcrumbs as logDrawerCallHistoryTap.
     */
    public static void logDrawerSmsHistoryTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kDRAWER);
        sharedInstance().logCrashlytics(CrashLog.kHISTORY);
    }

    /**
     * Same two breadcrumbs as logDrawerCallHistoryTap.
     */
    public static void logDrawerSummarizedChargesTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kDRAWER);
        sharedInstance().logCrashlytics(CrashLog.kHISTORY);
    }

    /**
     * Drawer breadcrumb, then "SUPPORT SCREEN".
     */
    public static void logDrawerSupportTicketStatusTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kDRAWER);
        sharedInstance().logCrashlytics(CrashLog.kSUPPORT);
    }

    public static void logDrawerWhatsNewTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kDRAWER);
    }

    /**
     * Breadcrumb only, "EDIT ADD ON CONFIRMATION DIALOG DISPLAYED".
     */
    public static void logEditAddOnConfirmDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kEDITADDON_CONFIRM_DIALOG);
    }

    /**
     * Breadcrumb "EDIT ADD ON CLICKED" with the event "Edit add on button clicked".
     * EventKey.kEDIT_ADD_ON is a different constant and is not the one sent here.
     */
    public static void logEditAddOnTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kEDIT_ADD_ON_CLICKED);
        sharedInstance().logEvent(EventKey.kEDIT_ADD_ON_CLICKED);
    }

    /**
     * Screen entry: the breadcrumb "EDIT ADD ON SCREEN" and the content view "Edit add on Screen".
     */
    public static void logEditAddon()
    {
        sharedInstance().logCrashlytics(CrashLog.kEDIT_ADD_ON);
        sharedInstance().logScreen(ScreenKey.kEDIT_ADD_ON);
    }

    /**
     * Breadcrumb "EDIT ADDON BACK BUTTON CLICKED".
     */
    public static void logEditAddonBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kEDITADDONBACK_CLICKED);
    }

    /**
     * Content view "Edit Credit Limit Dialog" and breadcrumb "EDIT CREDIT LIMIT DIALOG".
     * ScreenKey.kUPDATE_CREDIT_LIMIT is a separate key with another name.
     */
    public static void logEditCreditLimitDialog()
    {
        sharedInstance().logScreen(ScreenKey.kEDIT_CREDIT_LIMIT_DIALOG);
        sharedInstance().logCrashlytics(CrashLog.kEDIT_CREDIT_LIMIT_DIALOG);
    }

    /**
     * Breadcrumb "EDIT CREDIT LIMIT" with the event keyed kEDIT_CREDIT_LIMIT_CLICKED ("Edit credit
     * limit clicked"). It does not send kEDIT_CREDIT_LIMIT, whose text reads "Increase Credit
     * Limit Success".
     */
    public static void logEditCreditLimitTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kEDIT_CREDIT_LIMIT);
        sharedInstance().logEvent(EventKey.kEDIT_CREDIT_LIMIT_CLICKED);
    }

    /**
     * Breadcrumb only, "ENQUIRY DETAILS DIALOG". This one, logEnquiryType, logIdType and
     * logProductOfInterest have no ScreenKey counterpart, so none of the four reaches Answers.
     */
    public static void logEnquiryDetails()
    {
        sharedInstance().logCrashlytics(CrashLog.kENQUIRY_DETAILS_DIALOG);
    }

    /**
     * Breadcrumb only, "ENQUIRY TYPE DIALOG".
     */
    public static void logEnquiryType()
    {
        sharedInstance().logCrashlytics(CrashLog.kENQUIRY_TYPE_DIALOG);
    }

    /**
     * Uses ScreenKey.kENTER_PAYMENT_DIALOG, reported as "Enter Payment Dialog". The breadcrumb is
     * "ENTER PAYMENT DIALOG".
     */
    public static void logEnterAmountDialog()
    {
        sharedInstance().logScreen(ScreenKey.kENTER_PAYMENT_DIALOG);
        sharedInstance().logCrashlytics(CrashLog.kENTER_PAYMENT_DIALOG);
    }

    /**
     * Breadcrumb "ERROR DIALOG IS DISPLAYED". logGenericErrorDialog is the variant that also
     * writes a content view.
     */
    public static void logErrorDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kERROR_DIALOG);
    }

    /**
     * FAB live chat tap in both channels: "FAB LIVE CHAT CLICKED" and "Fab Live Chat clicked".
     */
    public static void logFABLiveChatTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kFAB_LIVECHAT_CLICKED);
        sharedInstance().logEvent(EventKey.kFAB_LIVECHAT_CLICKED);
    }

    /**
     * FAB menu tap in both channels: "FAB MENU CLICKED" and "Fab menu clicked".
     */
    public static void logFABMenuTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kFAB_MENU_CLICKED);
        sharedInstance().logEvent(EventKey.kFAB_MENU_CLICKED);
    }

    /**
     * The four forgot-email and forgot-password wrappers write breadcrumbs only, and none of them
     * sends an Answers event.
     */
    public static void logForgotEmailDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kFORGOT_EMAIL_DIALOG);
    }

    /**
     * Breadcrumb "FORGOT EMAIL SUCCESS DIALOG IS DISPLAYED".
     */
    public static void logForgotEmailSuccessDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kFORGOT_EMAIL_SUCCESS_DIALOG);
    }

    /**
     * Breadcrumb "FORGOT PASSWORD DIALOG IS DISPLAYED".
     */
    public static void logForgotPasswordDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kFORGOT_PASSWORD_DIALOG);
    }

    /**
     * The text is "PASSWORD SUCCESS DIALOG IS DISPLAYED", without the word FORGOT, which matters
     * when searching crash logs.
     */
    public static void logForgotPasswordSuccessDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kFORGOT_PASSWORD_SUCCESS_DIALOG);
    }

    /**
     * Content view "Generic error dialog" and breadcrumb "GENERIC ERROR DIALOG".
     */
    public static void logGenericErrorDialog()
    {
        sharedInstance().logScreen(ScreenKey.kGENERIC_ERROR_DIALOG);
        sharedInstance().logCrashlytics(CrashLog.kGENERIC_ERROR_DIALOG);
    }

    /**
     * Breadcrumb "GOTO LIVE CHAT FROM DIALOG". logLiveChatFromDialog writes the similar "LIVE CHAT
     * CLICKED FROM DIALOG", and the two stay distinct in the trail.
     */
    public static void logGotoLiveChatDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kGOTOLIVECAHT_DIALOG);
    }

    /**
     * History screen entry: the breadcrumb "HISTORY SCREEN" and the content view "History Screen".
     * logBillHistoryScreen and logPurchaseHistoryScreen add their own events.
     */
    public static void logHistory()
    {
        sharedInstance().logCrashlytics(CrashLog.kHISTORY);
        sharedInstance().logScreen(ScreenKey.kHISTORY);
    }

    /**
     * Breadcrumb "HISTORY BACK BUTTON CLICKED".
     */
    public static void logHistoryBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kHISTORYBACK_CLICKED);
    }

    /**
     * Breadcrumb only, "ID TYPE DIALOG".
     */
    public static void logIdType()
    {
        sharedInstance().logCrashlytics(CrashLog.kID_TYPE_DIALOG);
    }

    /**
     * Breadcrumb only, "INPUT EMAIL DIALOG IS DISPLAYED".
     */
    public static void logInputEmailDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kINPUT_EMAIL_DIALOG);
    }

    /**
     * CrashLog.kLINE_SCREEN and ScreenKey.kLINE name the same screen with different constants. The
     * texts are "LINE SCREEN" and "Line Screen".
     */
    public static void logLinePage()
    {
        sharedInstance().logCrashlytics(CrashLog.kLINE_SCREEN);
        sharedInstance().logScreen(ScreenKey.kLINE);
    }

    /**
     * Breadcrumb "LINE SELECTION BACK BUTTON CLICKED".
     */
    public static void logLineSelectBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kLINESELECTIONBACK_CLICKED);
    }

    /**
     * Content view and breadcrumb for the end-session dialog. The breadcrumb text is "LIVE CHAT
     * END SESSION", without the word DIALOG.
     */
    public static void logLiveChatEndSessionDialog()
    {
        sharedInstance().logScreen(ScreenKey.kLIVE_CHAT_END_SESSION_DIALOG);
        sharedInstance().logCrashlytics(CrashLog.kLIVE_CHAT_END_SESSION_DIALOG);
    }

    public static void logLiveChatFromDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kDIALOG_LIVECHAT_CLICKED);
    }

    /**
     * Breadcrumb "LIVE CHAT INQUIRY SCREEN" only. ScreenKey.kLIVE_CHAT would give the content view
     * "Live Chat Inquiry Screen", but it is not sent here.
     */
    public static void logLiveChatInquiry()
    {
        sharedInstance().logCrashlytics(CrashLog.kLIVE_CHAT);
    }

    /**
     * Breadcrumb "LIVE CHAT INQUIRY BACK BUTTON CLICKED".
     */
    public static void logLiveChatInquiryBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kLIVECHATINQUIRYBACK_CLICKED);
    }

    /**
     * Breadcrumb "LIVE CHAT SESSION BACK BUTTON CLICKED".
     */
    public static void logLiveChatSessionBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kLIVECHATSESSIONBACK_CLICKED);
    }

    /**
     * Session screen entry in both channels, named "LIVE CHAT SESSION SCREEN" in each.
     */
    public static void logLiveChatSessionScreen()
    {
        sharedInstance().logCrashlytics(CrashLog.kLIVECHAT_SESSION);
        sharedInstance().logScreen(ScreenKey.kLIVECHAT_SESSION);
    }

    /**
     * Breadcrumb "LOAD MORE CLICKED" and event "Load more clicked". Each tap adds one of each, so
     * repeated taps show as repeated lines.
     */
    public static void logLoadMoreTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kLOADMORE);
        sharedInstance().logEvent(EventKey.kLOADMORE_CLICKED);
    }

    /**
     * Breadcrumb "LOGIN EMAIL BACK BUTTON CLICKED".
     */
    public static void logLoginEMailBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kLOGINBACK_CLICKED);
    }

    /**
     * Email step entry: "LOGIN EMAIL SCREEN" in both the breadcrumb and the content view.
     */
    public static void logLoginEmailScreen()
    {
        sharedInstance().logCrashlytics(CrashLog.kLOGIN_EMAIL);
        sharedInstance().logScreen(ScreenKey.kLOGIN_EMAIL);
    }

    /**
     * Breadcrumb "LOGIN NEXT BUTTON CLICKED".
     */
    public static void logLoginNextTapped()
    {
        sharedInstance().logCrashlytics(CrashLog.kLOGINNEXT_CLICKED);
    }

    /**
     * Login screen entry: the breadcrumb "LOGIN SCREEN" and the content view "Login Screen".
     */
    public static void logLoginPage()
    {
        sharedInstance().logCrashlytics(CrashLog.kLOGIN_SCREEN);
        sharedInstance().logScreen(ScreenKey.kLOGIN);
    }

    /**
     * Breadcrumb "PASSWORD BACK BUTTON CLICKED" for the password step.
     */
    public static void logLoginPasswordBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kPASSWORDBACK_CLICKED);
    }

    /**
     * Password step entry: "LOGIN PASSWORD SCREEN" in both channels.
     */
    public static void logLoginPasswordScreen()
    {
        sharedInstance().logCrashlytics(CrashLog.kLOGIN_PASSWORD);
        sharedInstance().logScreen(ScreenKey.kLOGIN_PASSWORD);
    }

    /**
     * Breadcrumb "LOGIN CLICKED" only. The login outcome goes to Answers through logLogin instead.
     */
    public static void logLoginTapped()
    {
        sharedInstance().logCrashlytics(CrashLog.kLOGIN_CLICKED);
    }

    /**
     * Event only, "Logout Button Clicked". logDrawerLogOutTap sends the same event plus a drawer
     * breadcrumb.
     */
    public static void logLogoutTap()
    {
        sharedInstance().logEvent(EventKey.kLOGOUT_CLICKED);
    }

    /**
     * Breadcrumb "MAIN SCREEN" only, with no content view.
     */
    public static void logMainScreen()
    {
        sharedInstance().logCrashlytics(CrashLog.kMAIN_SCREEN);
    }

    /**
     * Content view "Maintenance Dialog" and breadcrumb "MAINTENANCE DIALOG". The enum constants
     * keep their own spelling.
     */
    public static void logMaintainanceDialog()
    {
        sharedInstance().logScreen(ScreenKey.kMAINTAINANCE_DIALOG);
        sharedInstance().logCrashlytics(CrashLog.kMAINTAINANCE_DIALOG);
    }

    /**
     * Event only, "More Add-ons Success".
     */
    public static void logMoreAddOnsSuccess()
    {
        sharedInstance().logEvent(EventKey.kMORE_ADD_ONS_SUCCESS);
    }

    /**
     * Content view "New Version Dialog" and breadcrumb "NEW VERSION DIALOG".
     * CrashLog.kVERSION_UPDATE_DIALOG is a separate key with different text and is not used here.
     */
    public static void logNewVersionDialog()
    {
        sharedInstance().logScreen(ScreenKey.kNEW_VERSION_DIALOG);
        sharedInstance().logCrashlytics(CrashLog.kNEW_VERSION_DIALOG);
    }

    /**
     * Breadcrumb "NO CONNECTION DIALOG IS DISPLAYED".
     */
    public static void logNoConnectionDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kNOCONNECTION_DIALOG);
    }

    /**
     * Breadcrumb "NO RECEIPT DIALOG IS DISPLAYED". logReceiptDialog covers the receipt dialog
     * itself.
     */
    public static void logNoReceiptDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kNO_RECEIPT_DIALOG);
    }

    /**
     * Outcome event "Payment Failed". logPaymentFailedDialog writes the separate breadcrumb.
     */
    public static void logPaymentFailed()
    {
        sharedInstance().logEvent(EventKey.kPAYMENT_FAILED);
    }

    /**
     * Breadcrumb "PAYMENT FAILED DIALOG IS DISPLAYED".
     */
    public static void logPaymentFailedDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kPAYMENT_FAILED_DIALOG);
    }

    /**
     * Breadcrumb "MAKE PAYMENT" only, and no content view is sent.
     */
    public static void logPaymentScreen()
    {
        sharedInstance().logCrashlytics(CrashLog.kMAKE_PAYMENT);
    }

    /**
     * Outcome event "Payment Success". logPaymentSuccessDialog writes the breadcrumb side.
     */
    public static void logPaymentSuccess()
    {
        sharedInstance().logEvent(EventKey.kPAYMENT_SUCCESS);
    }

    /**
     * Breadcrumb "PAYMENT SUCCESS DIALOG IS DISPLAYED".
     */
    public static void logPaymentSuccessDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kPAYMENT_SUCCESS_DIALOG);
    }

    /**
     * Content view "SIM PIN Dialog" and breadcrumb "SIM PIN DIALOG".
     */
    public static void logPinDialog()
    {
        sharedInstance().logScreen(ScreenKey.kPIN_DIALOG);
        sharedInstance().logCrashlytics(CrashLog.kPIN_DIALOG);
    }

    /**
     * Event only, "SIM PIN Success".
     */
    public static void logPinSuccess()
    {
        sharedInstance().logEvent(EventKey.kPIN_SUCCESS);
    }

    /**
     * The breadcrumb text is "PRODUCT TYPE DIALOG", not a form of the key name, so search crash
     * logs by that text.
     */
    public static void logProductOfInterest()
    {
        sharedInstance().logCrashlytics(CrashLog.kPRODUCT_OF_INTEREST_DIALOG);
    }

    /**
     * Breadcrumb "PROFILE SCREEN" only. ScreenKey.kPROFILE_SCREEN is not sent, so Answers gets no
     * content view.
     */
    public static void logProfile()
    {
        sharedInstance().logCrashlytics(CrashLog.kPROFILE_SCREEN);
    }

    /**
     * Breadcrumb "PROFILE BACK BUTTON CLICKED".
     */
    public static void logProfileBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kPROFILEBACK_CLICKED);
    }

    /**
     * Content view "SIM PUK Dialog" and breadcrumb "SIM PUK DIALOG".
     */
    public static void logPukDialog()
    {
        sharedInstance().logScreen(ScreenKey.kPUK_DIALOG);
        sharedInstance().logCrashlytics(CrashLog.kPUK_DIALOG);
    }

    /**
     * Event only, "SIM PUK Success".
     */
    public static void logPukSuccess()
    {
        sharedInstance().logEvent(EventKey.kPUK_SUCCESS);
    }

    /**
     * Event only, "History purchase clicked"; despite the method name, no content view is sent.
     */
    public static void logPurchaseHistoryScreen()
    {
        sharedInstance().logEvent(EventKey.kHISTORY_PURCHASE_CLICKED);
    }

    /**
     * Purchase screen entry: "PURCHASE SCREEN" in both channels.
     */
    public static void logPurchaseScreen()
    {
        sharedInstance().logCrashlytics(CrashLog.kPURCHASE);
        sharedInstance().logScreen(ScreenKey.kPURCHASE);
    }

    /**
     * Content view "Receipt Dialog" and breadcrumb "RECEIPT DIALOG".
     */
    public static void logReceiptDialog()
    {
        sharedInstance().logScreen(ScreenKey.kVIEW_RECEIPT_DIALOG);
        sharedInstance().logCrashlytics(CrashLog.kVIEW_RECEIPT_DIALOG);
    }

    /**
     * Tap in both channels: "REQUEST APN CLICKED" and "Request apn clicked". The later success is
     * recorded by logAPNSettingsSuccess.
     */
    public static void logRequestAPNTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kREQUEST_APN_CLICKED);
        sharedInstance().logEvent(EventKey.kREQUEST_APN_CLICKED);
    }

    /**
     * Breadcrumb "RESTART CHAT" and event "Restart chat clicked".
     */
    public static void logRestartChatTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kRESTART_CHAT);
        sharedInstance().logEvent(EventKey.kRESTART_CHAT_CLICKED);
    }

    /**
     * Breadcrumb "ROOT ACTIVITY" only. ScreenKey.kROOT has a content-view name in logScreen, but
     * this wrapper does not send it.
     */
    public static void logRootScreen()
    {
        sharedInstance().logCrashlytics(CrashLog.kROOT);
    }

    /**
     * The breadcrumb spells it "SMS CENTRE DIALOG DISPLAYED", while the tap text uses CENTER, so
     * search by each spelling.
     */
    public static void logSMSCenterDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kSMS_CENTER_DIALOG);
    }

    /**
     * Breadcrumb "SMS CENTER CLICKED" and event "SMS Center clicked".
     */
    public static void logSMSCenterTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kSMS_CENTER_CLICKED);
        sharedInstance().logEvent(EventKey.kSMS_CENTER_CLICKED);
    }

    /**
     * Adds one breadcrumb and one event for each send tap: "SEND CHAT" and "Send chat clicked".
     */
    public static void logSendChatTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kSEND_CHAT);
        sharedInstance().logEvent(EventKey.kSEND_CHAT_CLICKED);
    }

    /**
     * Settings screen entry: the breadcrumb "SETTINGS SCREEN" and the content view "Settings
     * Screen".
     */
    public static void logSettings()
    {
        sharedInstance().logCrashlytics(CrashLog.kSETTINGS);
        sharedInstance().logScreen(ScreenKey.kSETTINGS);
    }

    /**
     * Breadcrumb "SETTINGS BACK BUTTON CLICKED".
     */
    public static void logSettingsBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kSETTINGSBACK_CLICKED);
    }

    /**
     * Tap in both channels: "SIM PIN CLICKED" and "Sim PIN clicked". logPinDialog and
     * logPinSuccess follow the same flow.
     */
    public static void logSimPINTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kSIM_PIN_CLICKED);
        sharedInstance().logEvent(EventKey.kSIM_PIN_CLICKED);
    }

    /**
     * Tap in both channels: "SIM PUK CLICKED" and "Sim PUK clicked".
     */
    public static void logSimPUKTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kSIM_PUK_CLICKED);
        sharedInstance().logEvent(EventKey.kSIM_PUK_CLICKED);
    }

    /**
     * Breadcrumb "START CHAT" and event "Start chat clicked".
     */
    public static void logStartChatTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kSTART_CHAT);
        sharedInstance().logEvent(EventKey.kSTART_CHAT_CLICKED);
    }

    /**
     * Screen entry: "SWITCH ACCOUNT" as the breadcrumb and "Switch Account Screen" as the content
     * view.
     */
    public static void logSwitchAccount()
    {
        sharedInstance().logCrashlytics(CrashLog.kSWITCH_ACCOUNT);
        sharedInstance().logScreen(ScreenKey.kSWITCH_ACCOUNT);
    }

    /**
     * Breadcrumb "SWITCH ACCOUNT BACK BUTTON CLICKED".
     */
    public static void logSwitchAccountBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kSWITCHACCOUNTBACK_CLICKED);
    }

    /**
     * Breadcrumb "PRODUCT BROADBAND" only. EventKey.kSWITCH_BROADBAND_CLICKED is not sent from
     * here.
     */
    public static void logSwitchBroadbandTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kPRODUCT_BROADBAND);
    }

    /**
     * Breadcrumb "PRODUCT MOBILE" only. EventKey.kSWITCH_MOBILE_CLICKED is not sent from here.
     */
    public static void logSwitchMobileTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kPRODUCT_MOBILE);
    }

    /**
     * Screen entry: "SWITCH PRODUCT" as the breadcrumb and "Switch Product" as the content view.
     */
    public static void logSwitchProduct()
    {
        sharedInstance().logCrashlytics(CrashLog.kSWITCH_PRODUCT);
        sharedInstance().logScreen(ScreenKey.kSWITCH_PRODUCT);
    }

    /**
     * Breadcrumb "SWITCH PRODUCT BACK BUTTON CLICKED".
     */
    public static void logSwitchProductBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kSWITCHPRODUCTBACK_CLICKED);
    }

    /**
     * Screen entry: "TICKET DETAILS SCREEN" and "Ticket Details Screen".
     */
    public static void logTicketDetails()
    {
        sharedInstance().logCrashlytics(CrashLog.kTICKET_DETAILS);
        sharedInstance().logScreen(ScreenKey.kTICKET_DETAILS);
    }

    /**
     * Breadcrumb "TICKET DETAILS BACK BUTTON CLICKED".
     */
    public static void logTicketDetailsBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kTICKETDETAILSBACK_CLICKED);
    }

    /**
     * Screen entry: "TICKET STATUS SCREEN" and "Ticket Status Screen".
     */
    public static void logTicketStatusScreen()
    {
        sharedInstance().logCrashlytics(CrashLog.kTICKET_STATUS);
        sharedInstance().logScreen(ScreenKey.kTICKET_STATUS);
    }

    /**
     * Breadcrumb for leaving the ticket tracking screen, keyed kTICKETTRACKBACK_CLICKED.
     */
    public static void logTrackTicketBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kTICKETTRACKBACK_CLICKED);
    }

    /**
     * Breadcrumb "UNBILLED USAGE" only. logUnbilledUsageTap writes the same breadcrumb plus an
     * event, so the two look alike in a crash trail.
     */
    public static void logUnbilledUsage()
    {
        sharedInstance().logCrashlytics(CrashLog.kUNBILLED_USAGE);
    }

    /**
     * Breadcrumb "UNBILLED USAGE" and event "View unbilled usage clicked".
     */
    public static void logUnbilledUsageTap()
    {
        sharedInstance().logCrashlytics(CrashLog.kUNBILLED_USAGE);
        sharedInstance().logEvent(EventKey.kUNBILLED_USAGE_CLICKED);
    }

    /**
     * Breadcrumb "UNBILLED USAGE TOOLTIP CLICKED".
     */
    public static void logUnbilledUsageTooltipClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kUNBILLED_USAGE_TOOLTIP_CLICKED);
    }

    /**
     * Breadcrumb "UNBILLED USAGE DIALOG IS DISPLAYED", the text chosen for the tooltip dialog key.
     */
    public static void logUnbilledUsageTooltipDialog()
    {
        sharedInstance().logCrashlytics(CrashLog.kUNBILLED_USAGE_TOOLTIP_DIALOG);
    }

    /**
     * Breadcrumb "VIEW CHARGES BREAKDOWN BACK BUTTON CLICKED".
     */
    public static void logViewChargesBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kVIEWCHARGESBACK_CLICKED);
    }

    /**
     * Breadcrumb "VIEW TICKET DETAILS" and event "View Details Clicked".
     */
    public static void logViewTicketDetails()
    {
        sharedInstance().logCrashlytics(CrashLog.kVIEW_TICKET_DETAILS_CLICKED);
        sharedInstance().logEvent(EventKey.kVIEW_TICKET_DETAILS_CLICKED);
    }

    /**
     * Breadcrumb for leaving the unbilled usage view, keyed kVIEWUNBILLEDBACK_CLICKED.
     */
    public static void logViewUnbilledBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kVIEWUNBILLEDBACK_CLICKED);
    }

    /**
     * Breadcrumb "WEBE PAY BACK BUTTON CLICKED".
     */
    public static void logWebePayBackButtonClicked()
    {
        sharedInstance().logCrashlytics(CrashLog.kWEBEPAYBACK_CLICKED);
    }

    /**
     * Breadcrumb "WEBE PAY SCREEN" only. No ScreenKey constant names this screen, so no content
     * view is sent.
     */
    public static void logWebePayScreen()
    {
        sharedInstance().logCrashlytics(CrashLog.kWEBEPAY);
    }

    // Content View
    public final void logScreen(ScreenKey screenName)
    {
        // Starts empty, and the switch replaces it only for listed keys. Every current ScreenKey
        // constant has a case, so a new constant needs one too, or it reports an empty content
        // name.
        String name = "";
        // Switching on a null key throws NullPointerException before anything is sent, because a
        // Java enum switch reads the value's ordinal.
        switch (screenName)
        {
            // Each case sets the name Answers shows. The text is sent verbatim, so editing one
            // starts a new content name and splits its history from the old one. Example:
            // logDashboard passes kDASHBOARD, which gives "Dashboard Screen".
            case kROOT:
                name = "Root Activity";
                break;
            case kLOGIN:
                name = "Login Screen";
                break;
            case kDRAWER:
                name = "DRAWER MENU CLICKED";
                break;
            case kDASHBOARD:
                name = "Dashboard Screen";
                break;
            case kLINE:
                name = "Line Screen";
                break;
            case kSWITCH_PRODUCT:
                name = "Switch Product";
                break;
            case kSWITCH_ACCOUNT:
                name = "Switch Account Screen";
                break;
            case kUNBILLED_USAGE:
                name = "Unbilled Usage Screen";
                break;
            case kADD_ON:
                name = "More Add-Ons Screen";
                break;
            case kLIVE_CHAT:
                name = "Live Chat Inquiry Screen";
                break;
            case kPROFILE_SCREEN:
                name = "Profile Screen";
                break;
            // The leading space is part of the sent name, so a report lists it apart from an
            // unspaced spelling.
            case kEDIT_PROFILE:
                name = " Edit Profile Screen";
                break;
            case kHISTORY:
                name = "History Screen";
                break;
            case kSUPPORT:
                name = "Support";
                break;
            case kKNOWLEDGE_BASE:
                name = "Knowledge Base Screen";
                break;
            case kSETTINGS:
                name = "Settings Screen";
                break;
            case kAPPS_AND_SERVICES:
                name = "Apps and Services Screen";
                break;
            case kSMS_CENTER:
                name = "SMS Centre Number Screen";
                break;
            // This name also keeps its leading space as sent.
            case kSPEEDTEST:
                name = " SPEED TEST";
                break;
            case kDEVICES_AND_NETWORK:
                name = "Devices and Network";
                break;
            case kPLANS:
                name = "Plan Screen";
                break;
            case kREPLACE_SIM:
                name = "Replace sim";
                break;
            case kCHECK_COVERAGE:
                name = "Check Coverage";
                break;
            case kCHECK_NETWORK_STATUS:
                name = "Check Network Status";
                break;
            case kTROUBLESHOOT_DEVICE:
                name = "Troubleshoot device";
                break;
            case kVIEW_CHARGES_BREAKDOWN:
                name = "View Charges Breakdown";
                break;
            // kUPDATE_CREDIT_LIMIT reports as "Increase Credit Limit Dialog", a different name
            // from kEDIT_CREDIT_LIMIT_DIALOG below.
            case kUPDATE_CREDIT_LIMIT:
                name = "Increase Credit Limit Dialog";
                break;

            case kEDIT_ADD_ON:
                name = "Edit add on Screen";
                break;
            case kCONTACT_US:
                name = "Contact us Screen";
                break;
            case kCHANGE_PLAN_INTRO:
                name = "Change of Plan Introduction Screen";
                break;
            case kCHANGE_PLAN_LINE_SELECTION:
                name = "Change of Plan Line Selection Screen";
                break;
            case kTICKET_STATUS:
                name = "Ticket Status Screen";
                break;
            case kTICKET_DETAILS:
                name = "Ticket Details Screen";
                break;
            case kBILL:
                name = "BILL SCREEN";
                break;
            case kPURCHASE:
                name = "PURCHASE SCREEN";
                break;
            case kLIVECHAT_SESSION:
                name = "LIVE CHAT SESSION SCREEN";
                break;
            case kLOGIN_EMAIL:
                name = "LOGIN EMAIL SCREEN";
                break;
            case kLOGIN_PASSWORD:
                name = "LOGIN PASSWORD SCREEN";
                break;
            case kAPN_SETTINGS_DIALOG:
                name = "APN Settings Dialog";
                break;
            case kPUK_DIALOG:
                name = "SIM PUK Dialog";
                break;
            case kPIN_DIALOG:
                name = "SIM PIN Dialog";
                break;
            case kENTER_PAYMENT_DIALOG:
                name = "Enter Payment Dialog";
                break;
            case kEDIT_CREDIT_LIMIT_DIALOG:
                name = "Edit Credit Limit Dialog";
                break;
            case kDEPOSIT_NEEDED_DIALOG:
                name = "Deposit Needed Dialog";
                break;
            case kVIEW_RECEIPT_DIALOG:
                name = "Receipt Dialog";
                break;
            case kMAINTAINANCE_DIALOG:
                name = "Maintenance Dialog";
                break;
            case kNEW_VERSION_DIALOG:
                name = "New Version Dialog";
                break;
            case kLIVE_CHAT_END_SESSION_DIALOG:
                name = "Live chat end sesssion dialog";
                break;
            case kGENERIC_ERROR_DIALOG:
                name = "Generic error dialog";
                break;
        }
        // Sends one ContentViewEvent per call that carries only the content name. No content type
        // or id is set.
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName(name));
    }

    // Login
    public void logLogin(boolean success, String description)
    {
        // No static wrapper calls this, so callers reach it through sharedInstance(). The success
        // flag and the description attribute go into a single Answers LoginEvent.
        Answers.getInstance().logLogin(new LoginEvent()
                .putSuccess(success)
                .putCustomAttribute("description", description));
    }

    // Events
    public final void logEvent(EventKey eventName)
    {
        // Uses the same empty-default pattern as logScreen. A key with no case below still sends
        // an "Events" record, but with an empty description.
        String description = "";
        switch (eventName)
        {
            // All descriptions share one custom event name, so Answers tells them apart only by
            // this attribute. Example: logPaymentSuccess leads here with kPAYMENT_SUCCESS and
            // sends "Events" with the description "Payment Success".
            case kEDIT_ALIAS:
                description = "Edit Alias Clicked";
                break;
            // This key reads as a success, while the tap on the same control uses
            // kEDIT_CREDIT_LIMIT_CLICKED further down.
            case kEDIT_CREDIT_LIMIT:
                description = "Increase Credit Limit Success";
                break;
            case kEDIT_PROFILE:
                description = "Edit Profile Clicked";
                break;
            case kESHOP_CLICKED:
                description = "E Shop Clicked";
                break;
            case kFB_LOGIN_CLICKED:
                description = "FB Login";
                break;
            case kFORGOT_USERNAME:
                description = "Forgot Username";
                break;
            case kFORGOT_PASSWORD:
                description = "Forgot Password";
                break;
            case kGOOGLE_LOGIN_CLICKED:
                description = "Google Login";
                break;
            case kLANGUAGE_CHINESE:
                description = "Chinese Language Selected";
                break;
            case kLANGUAGE_ENGLISH:
                description = "English Language Selected";
                break;
            case kLANGUAGE_MALAY:
                description = "Malay Language Selected";
                break;
            case kSEARCH:
                description = "Search Button Clicked";
                break;
            case kPRODUCT_MOBILE:
                description = "Mobile Button Clicked";
                break;
            case kPRODUCT_BROADBAND:
                description = "Broadband Button Clicked";
                break;
            case kPAYMENT_FAILED:
                description = "Payment Failed";
                break;
            case kPAYMENT_SUCCESS:
                description = "Payment Success";
                break;
            case kMORE_ADD_ONS_SUCCESS:
                description = "More Add-ons Success";
                break;
            case kLOGOUT_CLICKED:
                description = "Logout Button Clicked";
                break;
            case kPUK_SUCCESS:
                description = "SIM PUK Success";
                break;
            case kPIN_SUCCESS:
                description = "SIM PIN Success";
                break;
            case kAPN_SETTINGS_SUCCESS:
                description = "APN Settings Success";
                break;
            case kOVERVIEW_CLICKED:
                description = "Overview clicked";
                break;
            case kLINE_CLICKED:
                description = "Line clicked";
                break;
            case kCHARGESBREAKDOWN_MAKEPAYMENT_CLICKED:
                // Sent exactly as spelled. Changing the text would split its Answers data from
                // earlier records.
                description = "CHARGES BREAKDOWN MAKE PAYEMNT CLICKED";
                break;
            case kDASHBOARD_MAKEPAYMENT_CLICKED:
                description = "DASHBOARD MAKE PAYMENT CLICKED";
                break;
            case kLOADMORE_CLICKED:
                description = "Load more clicked";
                break;
            case kFAB_CLICKED:
                description = "Fab clicked";
                break;
            case kFAB_LIVECHAT_CLICKED:
                description = "Fab Live Chat clicked";
                break;
            case kFAB_MENU_CLICKED:
                description = "Fab menu clicked";
                break;
            case kSWITCH_MOBILE_CLICKED:
                description = "Switch mobile clicked";
                break;
            case kSWITCH_BROADBAND_CLICKED:
                description = "Switch broadband clicked";
                break;
            case kBACK_CLICKED:
                description = "Back button clicked";
                break;
            case kEDIT_CREDIT_LIMIT_CLICKED:
                description = "Edit credit limit clicked";
                break;
            case kUNBILLED_USAGE_CLICKED:
                description = "View unbilled usage clicked";
                break;
            case kCHARGES_BREAKDOWN_CLICKED:
                description = "View charges breakdown clicked";
                break;
            case kEDIT_ADD_ON_CLICKED:
                description = "Edit add on button clicked";
                break;
            case kREQUEST_APN_CLICKED:
                description = "Request apn clicked";
                break;
            case kSIM_PUK_CLICKED:
                description = "Sim PUK clicked";
                break;
            case kSIM_PIN_CLICKED:
                description = "Sim PIN clicked";
                break;
            case kSMS_CENTER_CLICKED:
                description = "SMS Center clicked";
                break;
            case kSTART_CHAT_CLICKED:
                description = "Start chat clicked";
                break;
            case kSEND_CHAT_CLICKED:
                description = "Send chat clicked";
                break;
            case kRESTART_CHAT_CLICKED:
                description = "Restart chat clicked";
                break;
            case kHISTORY_BILL_CLICKED:
                description = "History bill clicked";
                break;
            case kHISTORY_PURCHASE_CLICKED:
                description = "History purchase clicked";
                break;
            case kBUY_CLICKED:
                description = "Buy clicked";
                break;
            case kTOGGLE_CLICKED:
                description = "Switch button toggled";
                break;
            case kCONTACT_US_CLICKED:
                description = "Contact Us Clicked";
                break;
            case kCHANGE_PLAN_CLICKED:
                description = "Change of Plan Clicked";
                break;
            case kTICKET_CLICKED:
                description = "Track Clicked";
                break;
            case kCHANGE_PLAN_SUCCESS:
                description = "Change of Plan Success";
                break;
            case kCONTACT_US_SUCCESS:
                description = "Contact Us Success";
                break;
            case kBACK_TO_DASHBOARD:
                description = "Back to Dashboard";
                break;
            case kVIEW_TICKET_DETAILS_CLICKED:
                description = "View Details Clicked";
                break;
            case kCHANGE_NOW:
                description = "Change Now Clicked";
                break;

        }
        // The event name is the constant "Events" for every key, and only the description
        // attribute varies between calls.
        Answers.getInstance().logCustom(new CustomEvent("Events")
                .putCustomAttribute("description", description));
    }

    // Crash in a method for Test
    public static void callForceCrash()
    {
        // Always throws. With no catch around the call, the exception reaches the thread's
        // uncaught handler, and that is where crash reporting records it.
        throw new RuntimeException("This is a crash");
    }

    // Custom Logs for Crash
    public void logCrashlytics(CrashLog crashlog)
    {
        // Starts empty, so a CrashLog constant with no case below writes an empty breadcrumb line.
        // New constants need a matching case.
        String log = "";
        // A null key throws NullPointerException here, as with the other two switches.
        switch (crashlog)
        {
            // Breadcrumbs show up in a crash report in the order they were logged, so the wrapper
            // calls form the trail leading up to a crash.
            case kROOT:
                log = "ROOT ACTIVITY";
                break;
            case kMAIN_SCREEN:
                log = "MAIN SCREEN";
                break;
            case kLINE_SCREEN:
                log = "LINE SCREEN";
                break;
            case kLOGIN_SCREEN:
                log = "LOGIN SCREEN";
                break;
            case kLOGIN_FB:
                log = "FB LOGIN";
                break;
            case kLOGIN_GOOGLE:
                log = "GOOGLE LOGIN";
                break;
            case kFORGOT_EMAIL:
                log = "FORGOT EMAIL";
                break;
            case kFORGOT_PASSWORD:
                log = "FORGOT PASSWORD";
                break;
            case kDASHBOARD:
                log = "DASHBOARD SCREEN";
                break;
            case kVIEW_CHARGES_BREAKDOWN:
                log = "CHARGES BREAKDOWN SCREEN";
                break;
            case kCHARGES_BREAKDOWN_CLICKED:
                log = "VIEW CHARGES BREAKDOWN CLICKED";
                break;
            case kEDIT_CREDIT_LIMIT:
                log = "EDIT CREDIT LIMIT";
                break;
            case kMAKE_PAYMENT:
                log = "MAKE PAYMENT";
                break;
            case kLOADMORE:
                log = "LOAD MORE CLICKED";
                break;
            case kSWITCH_PRODUCT:
                log = "SWITCH PRODUCT";
                break;
            case kSWITCH_ACCOUNT:
                log = "SWITCH ACCOUNT";
                break;
            case kUNBILLED_USAGE:
                log = "UNBILLED USAGE";
                break;
            case kPRODUCT_BROADBAND:
                log = "PRODUCT BROADBAND";
                break;
            case kPRODUCT_MOBILE:
                log = "PRODUCT MOBILE";
                break;
            case kADD_ON:
                log = "ADD ONS";
                break;
            case kLIVE_CHAT:
                log = "LIVE CHAT INQUIRY SCREEN";
                break;
            case kPROFILE_SCREEN:
                log = "PROFILE SCREEN";
                break;
            case kEDIT_PROFILE:
                log = "EDIT PROFILE";
                break;
            case kHISTORY:
                log = "HISTORY SCREEN";
                break;
            case kSUPPORT:
                log = "SUPPORT SCREEN";
                break;
            case kKNOWLEDGE_BASE:
                log = "KNOWLEDGE BASE SCREEN";
                break;
            case kSETTINGS:
                log = "SETTINGS SCREEN";
                break;
            case kBACK_BUTTON:
                log = "BACK BUTTON TAPPED";
                break;
            case kCANCEL_BUTTON:
                log = "CANCEL BUTTON TAPPED";
                break;
            case kEDIT_ADD_ON:
                log = "EDIT ADD ON SCREEN";
                break;
            case kEDIT_ADD_ON_CLICKED:
                log = "EDIT ADD ON CLICKED";
                break;
            case kREQUEST_APN_CLICKED:
                log = "REQUEST APN CLICKED";
                break;
            case kSIM_PUK_CLICKED:
                log = "SIM PUK CLICKED";
                break;
            case kSIM_PIN_CLICKED:
                log = "SIM PIN CLICKED";
                break;
            case kSMS_CENTER_CLICKED:
                log = "SMS CENTER CLICKED";
                break;
            case kSTART_CHAT:
                log = "START CHAT";
                break;
            case kSEND_CHAT:
                log = "SEND CHAT";
                break;
            case kRESTART_CHAT:
                log = "RESTART CHAT";
                break;
            // Shared by every drawer-item wrapper as the first of its breadcrumbs. This line in a
            // trail marks the drawer but does not name the item.
            case kDRAWER:
                log = "DRAWER MENU CLICKED";
                break;
            case kCONTACT_US:
                log = "CONTACT US SCREEN";
                break;
            case kCHANGE_PLAN:
                log = "CHANGE OF PLAN INTRODUCTION SCREEN";
                break;
            case kCHANGE_PLAN_LINE_SELECTION:
                log = "CHANGE OF PLAN LINE SELECTION SCREEN";
                break;
            case kTICKET_STATUS:
                log = "TICKET STATUS SCREEN";
                break;
            case kTICKET_DETAILS:
                log = "TICKET DETAILS SCREEN";
                break;
            case kBACK_TO_DASHBOARD:
                log = "BACK TO DASHBOARD";
                break;
            case kVIEW_TICKET_DETAILS_CLICKED:
                log = "VIEW TICKET DETAILS";
                break;
            case kCHANGE_NOW:
                log = "CHANGE NOW CLICKED";
                break;
            case kCHARGESBREAKDOWN_MAKEPAYMENT_CLICKED:
                log = "CHARGES BREAKDOWN MAKE PAYEMNT CLICKED";
                break;
            case kDASHBOARD_MAKEPAYMENT_CLICKED:
                log = "DASHBOARD MAKE PAYMENT CLICKED";
                break;
            case kBILL:
                log = "BILL SCREEN";
                break;
            case kPURCHASE:
                log = "PURCHASE SCREEN";
                break;
            case kLIVECHAT_SESSION:
                log = "LIVE CHAT SESSION SCREEN";
                break;
            case kLOGINBACK_CLICKED:
                log = "LOGIN EMAIL BACK BUTTON CLICKED";
                break;
            case kPASSWORDBACK_CLICKED:
                log = "PASSWORD BACK BUTTON CLICKED";
                break;
            case kCONTACTUSBACK_CLICKED:
                log = "CONTACT US BACK BUTTON CLICKED";
                break;
            case kVIEWCHARGESBACK_CLICKED:
                log = "VIEW CHARGES BREAKDOWN BACK BUTTON CLICKED";
                break;
            case kVIEWUNBILLEDBACK_CLICKED:
                log = "VIEW UNBILLED USUAGE BACK BUTTON CLICKED";
                break;
            case kEDITADDONBACK_CLICKED:
                log = "EDIT ADDON BACK BUTTON CLICKED";
                break;
            case kPROFILEBACK_CLICKED:
                log = "PROFILE BACK BUTTON CLICKED";
                break;
            case kLIVECHATINQUIRYBACK_CLICKED:
                log = "LIVE CHAT INQUIRY BACK BUTTON CLICKED";
                break;
            case kLIVECHATSESSIONBACK_CLICKED:
                log = "LIVE CHAT SESSION BACK BUTTON CLICKED";
                break;
            case kHISTORYBACK_CLICKED:
                log = "HISTORY BACK BUTTON CLICKED";
                break;
            case kSWITCHPRODUCTBACK_CLICKED:
                log = "SWITCH PRODUCT BACK BUTTON CLICKED";
                break;
            case kSWITCHACCOUNTBACK_CLICKED:
                log = "SWITCH ACCOUNT BACK BUTTON CLICKED";
                break;
            case kCHANGEINROBACK_CLICKED:
                log = "CHANGE PLAN INTRO BACK BUTTON CLICKED";
                break;
            case kLINESELECTIONBACK_CLICKED:
                log = "LINE SELECTION BACK BUTTON CLICKED";
                break;
            case kTICKETTRACKBACK_CLICKED:
                log = "TRACK TICKED BACK BUTTON CLICKED";
                break;
            case kTICKETDETAILSBACK_CLICKED:
                log = "TICKET DETAILS BACK BUTTON CLICKED";
                break;
            case kSETTINGSBACK_CLICKED:
                log = "SETTINGS BACK BUTTON CLICKED";
                break;
            case kBANNERBUTTON_CLICKED:
                log = "BANNER BUTTON CLICKED";
                break;
            case kDRAWER_MENU_OPENED:
                log = "DRAWER MENU OPENED";
                break;
            case kDRAWER_MENU_CLOSED:
                log = "DRAWER MENU CLOSED";
                break;
            case kWEBEPAYBACK_CLICKED:
                log = "WEBE PAY BACK BUTTON CLICKED";
                break;
            case kLOGINNEXT_CLICKED:
                log = "LOGIN NEXT BUTTON CLICKED";
                break;
            case kLOGIN_CLICKED:
                log = "LOGIN CLICKED";
                break;
            case kCREDITLIMIT_TOOLTIP_CLICKED:
                log = "CREDIT LIMIT TOOLTIP CLICKED";
                break;
            case kUNBILLED_USAGE_TOOLTIP_CLICKED:
                log = "UNBILLED USAGE TOOLTIP CLICKED";
                break;
            // The only mixed-case text in this switch, which matters for exact-match searches.
            case kCONTACT_US_CLICKED:
                log = "Contact Us Clicked";
                break;
            case kFAB_LIVECHAT_CLICKED:
                log = "FAB LIVE CHAT CLICKED";
                break;
            case kFAB_MENU_CLICKED:
                log = "FAB MENU CLICKED";
                break;
            case kCONTACT_US_SUBMIT:
                log = "CONTACT US SUBMIT BUTTON CLICKED";
                break;
            case kLOGIN_EMAIL:
                log = "LOGIN EMAIL SCREEN";
                break;
            case kLOGIN_PASSWORD:
                log = "LOGIN PASSWORD SCREEN";
                break;
            case kWEBEPAY:
                log = "WEBE PAY SCREEN";
                break;
            case kAPN_SETTINGS_DIALOG:
                log = "APN SETTINGS DIALOG";
                break;
            case kPUK_DIALOG:
                log = "SIM PUK DIALOG";
                break;
            case kPIN_DIALOG:
                log = "SIM PIN DIALOG";
                break;
            case kSMS_CENTER_DIALOG:
                log = "SMS CENTRE DIALOG DISPLAYED";
                break;
            case kENTER_PAYMENT_DIALOG:
                log = "ENTER PAYMENT DIALOG";
                break;
            case kEDIT_CREDIT_LIMIT_DIALOG:
                log = "EDIT CREDIT LIMIT DIALOG";
                break;
            case kDEPOSIT_NEEDED_DIALOG:
                log = "DEPOSIT NEEDED DIALOG";
                break;
            case kVIEW_RECEIPT_DIALOG:
                log = "RECEIPT DIALOG";
                break;
            case kMAINTAINANCE_DIALOG:
                log = "MAINTENANCE DIALOG";
                break;
            case kNEW_VERSION_DIALOG:
                log = "NEW VERSION DIALOG";
                break;
            case kLIVE_CHAT_END_SESSION_DIALOG:
                log = "LIVE CHAT END SESSION";
                break;
            case kGENERIC_ERROR_DIALOG:
                log = "GENERIC ERROR DIALOG";
                break;
            case kID_TYPE_DIALOG:
                log = "ID TYPE DIALOG";
                break;
            case kPRODUCT_OF_INTEREST_DIALOG:
                log = "PRODUCT TYPE DIALOG";
                break;
            case kENQUIRY_TYPE_DIALOG:
                log = "ENQUIRY TYPE DIALOG";
                break;
            case kENQUIRY_DETAILS_DIALOG:
                log = "ENQUIRY DETAILS DIALOG";
                break;
            case kDIALOG_RIGHTBUTTON_CLICKED:
                log = "DIALOG RIGHT BUTTON CLICKED";
                break;
            case kDIALOG_LEFTBUTTON_CLICKED:
                log = "DIALOG LEFT BUTTON CLICKED";
                break;
            case kDASHBOARD_PAYMENT_DIALOG:
                log = "DASHBOARD MAKE PAYEMNT DIALOG IS DISPLAYED";
                break;
            case kCHARGESBREAKDOWN_PAYMENT_DIALOG:
                log = "CHARGES BREAKDOWN MAKE PAYEMNT DIALOG IS DISPLAYED";
                break;
            case kCREDITLIMIT_TOOLTIP_DIALOG:
                log = "CREDIT TOOLTIP DIALOG IS DISPLAYED";
                break;
            case kUNBILLED_USAGE_TOOLTIP_DIALOG:
                log = "UNBILLED USAGE DIALOG IS DISPLAYED";
                break;
            case kACCOUNT_TERMINATE_DIALOG:
                log = "ACCOUNT TERMINATE DIALOG IS DISPLAYED";
                break;
            case kFORGOT_EMAIL_DIALOG:
                log = "FORGOT EMAIL DIALOG IS DISPLAYED";
                break;
            case kFORGOT_PASSWORD_DIALOG:
                log = "FORGOT PASSWORD DIALOG IS DISPLAYED";
                break;
            case kFORGOT_EMAIL_SUCCESS_DIALOG:
                log = "FORGOT EMAIL SUCCESS DIALOG IS DISPLAYED";
                break;
            case kFORGOT_PASSWORD_SUCCESS_DIALOG:
                log = "PASSWORD SUCCESS DIALOG IS DISPLAYED";
                break;
            case kDISMISS_DIALOG:
                log = "DISMISS DIALOG VIA TAPPED ON BACKGROUND";
                break;
            case kNO_RECEIPT_DIALOG:
                log = "NO RECEIPT DIALOG IS DISPLAYED";
                break;
            case kVERSION_UPDATE_DIALOG:
                log = "VERSION UPDATE DIALOG IS DISPLAYED";
                break;
            case kINPUT_EMAIL_DIALOG:
                log = "INPUT EMAIL DIALOG IS DISPLAYED";
                break;
            case kDIALOG_LIVECHAT_CLICKED:
                log = "LIVE CHAT CLICKED FROM DIALOG";
                break;
            case kERROR_DIALOG:
                log = "ERROR DIALOG IS DISPLAYED";
                break;
            case kPAYMENT_SUCCESS_DIALOG:
                log = "PAYMENT SUCCESS DIALOG IS DISPLAYED";
                break;
            case kPAYMENT_FAILED_DIALOG:
                log = "PAYMENT FAILED DIALOG IS DISPLAYED";
                break;
            case kNOCONNECTION_DIALOG:
                log = "NO CONNECTION DIALOG IS DISPLAYED";
                break;
            case kGOTOLIVECAHT_DIALOG:
                log = "GOTO LIVE CHAT FROM DIALOG";
                break;
            case kCONTACTUS_ERROR_DIALOG:
                log = "CONTACT US FIELDS ERROR DIALOG DISPLAYED";
                break;
            case kCONTACTUS_FAILED_DIALOG:
                log = "CONTACT US FAILED ERROR DISPLAYED";
                break;
            case kEDITADDON_CONFIRM_DIALOG:
                log = "EDIT ADD ON CONFIRMATION DIALOG DISPLAYED";
                break;
            case kDIALOG_CLOSE_BUTTON_CLICKED:
                log = "DIALOG CLOSE BUTTON CLICKED";
                break;
            case kADDON_UNSUBSCRIBE_DIALOG:
                log = "ADD ON UNSUBSCRIBE DIALOG DISPLAYED";
                break;
            case kADDON_SUCCESS_DIALOG:
                log = "ADD ON SUCCESS DIALOG DISPLAYED";
                break;
            case kADDON_FAILED_DIALOG:
                log = "ADD ON FAILED DIALOG DISPLAYED";
                break;

        }
        // Adds the text to the Crashlytics log that goes out with the next crash report, rather
        // than sending it at once.
        Crashlytics.log(log);
    }

    // Enum -- ScreeName
    public enum ScreenKey
    {
        /**
         * Keys for logScreen, which has a case for every constant here. Only the mapped strings
         * leave the app, so renaming or reordering constants changes no reported data.
         */
        kROOT,
        kLOGIN,
        kDRAWER,
        kDASHBOARD,
        kLINE,
        kSWITCH_PRODUCT,
        kSWITCH_ACCOUNT,
        kUNBILLED_USAGE,
        kADD_ON,
        kLIVE_CHAT,
        kPROFILE_SCREEN,
        kEDIT_PROFILE,
        kHISTORY,
        kSUPPORT,
        kKNOWLEDGE_BASE,
        kSETTINGS,
        kAPPS_AND_SERVICES,
        kSMS_CENTER,
        kSPEEDTEST,
        kDEVICES_AND_NETWORK,
        kPLANS,
        kREPLACE_SIM,
        kCHECK_COVERAGE,
        kCHECK_NETWORK_STATUS,
        kTROUBLESHOOT_DEVICE,
        kVIEW_CHARGES_BREAKDOWN,
        kUPDATE_CREDIT_LIMIT,
        kEDIT_ADD_ON,
        kCONTACT_US,
        kCHANGE_PLAN_INTRO,
        kCHANGE_PLAN_LINE_SELECTION,
        kTICKET_STATUS,
        kTICKET_DETAILS,
        kBILL,
        kPURCHASE,
        kLIVECHAT_SESSION,
        kLOGIN_EMAIL,
        kLOGIN_PASSWORD,
        kAPN_SETTINGS_DIALOG,
        kPUK_DIALOG,
        kPIN_DIALOG,
        kENTER_PAYMENT_DIALOG,
        kEDIT_CREDIT_LIMIT_DIALOG,
        kDEPOSIT_NEEDED_DIALOG,
        kVIEW_RECEIPT_DIALOG,
        kMAINTAINANCE_DIALOG,
        kNEW_VERSION_DIALOG,
        kLIVE_CHAT_END_SESSION_DIALOG,
        kGENERIC_ERROR_DIALOG
    }


    // Enum -- EventName
    public enum EventKey
    {
        /**
         * Keys for logEvent. Only the description strings are sent, so constant names and order
         * never reach Answers. A constant without a case in logEvent sends an empty description.
         */
        kEDIT_ALIAS,
        kEDIT_CREDIT_LIMIT,
        kEDIT_PROFILE,
        kESHOP_CLICKED,
        kFB_LOGIN_CLICKED,
        kFORGOT_USERNAME,
        kFORGOT_PASSWORD,
        kGOOGLE_LOGIN_CLICKED,
        kLANGUAGE_CHINESE,
        kLANGUAGE_ENGLISH,
        kLANGUAGE_MALAY,
        kSEARCH,
        kPRODUCT_MOBILE,
        kPRODUCT_BROADBAND,
        kPAYMENT_FAILED,
        kPAYMENT_SUCCESS,
        kMORE_ADD_ONS_SUCCESS,
        kLOGOUT_CLICKED,
        kPUK_SUCCESS,
        kPIN_SUCCESS,
        kAPN_SETTINGS_SUCCESS,
        kOVERVIEW_CLICKED,
        kLINE_CLICKED,
        kCHARGESBREAKDOWN_MAKEPAYMENT_CLICKED,
        kDASHBOARD_MAKEPAYMENT_CLICKED,
        kLOADMORE_CLICKED,
        kFAB_CLICKED,
        kFAB_LIVECHAT_CLICKED,
        kFAB_MENU_CLICKED,
        kSWITCH_MOBILE_CLICKED,
        kSWITCH_BROADBAND_CLICKED,
        kBACK_CLICKED,
        kEDIT_CREDIT_LIMIT_CLICKED,
        kUNBILLED_USAGE_CLICKED,
        kCHARGES_BREAKDOWN_CLICKED,
        kEDIT_ADD_ON_CLICKED,
        kREQUEST_APN_CLICKED,
        kSIM_PUK_CLICKED,
        kSIM_PIN_CLICKED,
        kSMS_CENTER_CLICKED,
        kSTART_CHAT_CLICKED,
        kSEND_CHAT_CLICKED,
        kRESTART_CHAT_CLICKED,
        kHISTORY_BILL_CLICKED,
        kHISTORY_PURCHASE_CLICKED,
        kBUY_CLICKED,
        kTOGGLE_CLICKED,
        kEDIT_ADD_ON,
        kCONTACT_US_CLICKED,
        kCHANGE_PLAN_CLICKED,
        kTICKET_CLICKED,
        kCHANGE_PLAN_SUCCESS,
        kCONTACT_US_SUCCESS,
        kBACK_TO_DASHBOARD,
        kVIEW_TICKET_DETAILS_CLICKED,
        kCHANGE_NOW
    }

    // All Crash Logs Enum
    public enum CrashLog
    {
        /**
         * Keys for logCrashlytics. Several names repeat those in EventKey, but the types are
         * distinct, so a key passed to the wrong method fails to compile. A constant with no case
         * in logCrashlytics writes an empty breadcrumb.
         */
        kROOT,
        kLOGIN_SCREEN,
        kLOGIN_SUCCESS,
        kLOGIN_FAILED,
        kLOGIN_FB,
        kLOGIN_GOOGLE,
        kFORGOT_EMAIL,
        kFORGOT_PASSWORD,
        kMAIN_SCREEN,
        kVIEW_CHARGES_BREAKDOWN,
        kCHARGES_BREAKDOWN_CLICKED,
        kEDIT_CREDIT_LIMIT,
        kMAKE_PAYMENT,
        kLOADMORE,
        kDASHBOARD,
        kLINE_SCREEN,
        kSWITCH_PRODUCT,
        kSWITCH_ACCOUNT,
        kUNBILLED_USAGE,
        kPRODUCT_BROADBAND,
        kPRODUCT_MOBILE,
        kADD_ON,
        kLIVE_CHAT,
        kPROFILE_SCREEN,
        kEDIT_PROFILE,
        kHISTORY,
        kSUPPORT,
        kKNOWLEDGE_BASE,
        kSETTINGS,
        kBACK_BUTTON,
        kCANCEL_BUTTON,
        kEDIT_ADD_ON,
        kEDIT_ADD_ON_CLICKED,
        kREQUEST_APN_CLICKED,
        kSIM_PUK_CLICKED,
        kSIM_PIN_CLICKED,
        kSMS_CENTER_CLICKED,
        kSTART_CHAT,
        kSEND_CHAT,
        kRESTART_CHAT,
        kDRAWER,
        kCONTACT_US,
        kCHANGE_PLAN,
        kCHANGE_PLAN_LINE_SELECTION,
        kTICKET_STATUS,
        kTICKET_DETAILS,
        kBACK_TO_DASHBOARD,
        kVIEW_TICKET_DETAILS_CLICKED,
        kCHANGE_NOW,
        kCHARGESBREAKDOWN_MAKEPAYMENT_CLICKED,
        kDASHBOARD_MAKEPAYMENT_CLICKED,
        kBILL,
        kPURCHASE,
        kLIVECHAT_SESSION,
        kLOGINBACK_CLICKED,
        kPASSWORDBACK_CLICKED,
        kCONTACTUSBACK_CLICKED,
        kVIEWCHARGESBACK_CLICKED,
        kVIEWUNBILLEDBACK_CLICKED,
        kEDITADDONBACK_CLICKED,
        kPROFILEBACK_CLICKED,
        kLIVECHATINQUIRYBACK_CLICKED,
        kLIVECHATSESSIONBACK_CLICKED,
        kHISTORYBACK_CLICKED,
        kSWITCHPRODUCTBACK_CLICKED,
        kSWITCHACCOUNTBACK_CLICKED,
        kCHANGEINROBACK_CLICKED,
        kLINESELECTIONBACK_CLICKED,
        kTICKETTRACKBACK_CLICKED,
        kTICKETDETAILSBACK_CLICKED,
        kSETTINGSBACK_CLICKED,
        kBANNERBUTTON_CLICKED,
        kDRAWER_MENU_OPENED,
        kDRAWER_MENU_CLOSED,
        kWEBEPAYBACK_CLICKED,
        kDRAWER_MENU_CLICKED,
        kLOGINNEXT_CLICKED,
        kLOGIN_CLICKED,
        kCREDITLIMIT_TOOLTIP_CLICKED,
        kUNBILLED_USAGE_TOOLTIP_CLICKED,
        kCONTACT_US_CLICKED,
        kFAB_LIVECHAT_CLICKED,
        kFAB_MENU_CLICKED,
        kCONTACT_US_SUBMIT,
        kLOGIN_EMAIL,
        kLOGIN_PASSWORD,
        kWEBEPAY,
        kAPN_SETTINGS_DIALOG,
        kPUK_DIALOG,
        kPIN_DIALOG,
        kSMS_CENTER_DIALOG,
        kENTER_PAYMENT_DIALOG,
        kEDIT_CREDIT_LIMIT_DIALOG,
        kDEPOSIT_NEEDED_DIALOG,
        kVIEW_RECEIPT_DIALOG,
        kMAINTAINANCE_DIALOG,
        kNEW_VERSION_DIALOG,
        kLIVE_CHAT_END_SESSION_DIALOG,
        kGENERIC_ERROR_DIALOG,
        kID_TYPE_DIALOG,
        kPRODUCT_OF_INTEREST_DIALOG,
        kENQUIRY_TYPE_DIALOG,
        kENQUIRY_DETAILS_DIALOG,
        kDIALOG_RIGHTBUTTON_CLICKED,
        kDIALOG_LEFTBUTTON_CLICKED,
        kDASHBOARD_PAYMENT_DIALOG,
        kCHARGESBREAKDOWN_PAYMENT_DIALOG,
        kCREDITLIMIT_TOOLTIP_DIALOG,
        kUNBILLED_USAGE_TOOLTIP_DIALOG,
        kACCOUNT_TERMINATE_DIALOG,
        kFORGOT_EMAIL_DIALOG,
        kFORGOT_PASSWORD_DIALOG,
        kFORGOT_EMAIL_SUCCESS_DIALOG,
        kFORGOT_PASSWORD_SUCCESS_DIALOG,
        kDISMISS_DIALOG,
        kNO_RECEIPT_DIALOG,
        kVERSION_UPDATE_DIALOG,
        kINPUT_EMAIL_DIALOG,
        kDIALOG_LIVECHAT_CLICKED,
        kERROR_DIALOG,
        kPAYMENT_SUCCESS_DIALOG,
        kPAYMENT_FAILED_DIALOG,
        kNOCONNECTION_DIALOG,
        kGOTOLIVECAHT_DIALOG,
        kCONTACTUS_ERROR_DIALOG,
        kCONTACTUS_FAILED_DIALOG,
        kEDITADDON_CONFIRM_DIALOG,
        kDIALOG_CLOSE_BUTTON_CLICKED,
        kADDON_UNSUBSCRIBE_DIALOG,
        kADDON_SUCCESS_DIALOG,
        kADDON_FAILED_DIALOG

    }

}
