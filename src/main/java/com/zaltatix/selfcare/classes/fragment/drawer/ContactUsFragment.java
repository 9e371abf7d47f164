/*
 * Drives a contact-us form: it binds the inputs, pickers and error labels, validates every field
 * on submit and posts the support form through the shared web service manager. Picker rows open
 * dialogs, and the dialog code reports the choice back through the static onDialogDismiss, which
 * updates the labels, the id-number format and the enquiry-details option list. Much of the state
 * is held in static fields so that static handlers and helper listeners can reach it without an
 * instance. setupViews must run before any click or dismiss handler, since those handlers read the
 * views and arrays it fills in.
 */
package com.zaltatix.selfcare.classes.fragment.drawer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.CustomButton;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.SupportFormModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import unnamed.SupportFormCallback;
import unnamed.IdNumberTouchListener;
import unnamed.EnquiryTouchListener;
import unnamed.EnquiryFocusListener;
import unnamed.ContactInfoClickListener;
import unnamed.NameTextWatcher;
import unnamed.ContactTextWatcher;
import unnamed.IdNumberTextWatcher;
import unnamed.ContactUsEmailTextWatcher;
import unnamed.EnquiryTextWatcher;

/**
 * Acts as the single click listener for the four picker rows and the submit button, branching on
 * the view id in onClick.
 */
public class ContactUsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Per-instance inputs, filled in setupViews; the listener objects built there receive this
     * fragment and can reach them through it.
     */
    public EditText nameInput, contactInput,  emailInput, enquiryInput;
    /**
     * Static so that the static onDialogDismiss can change its text, input type and hint after a
     * picker closes.
     */
    @SuppressLint("StaticFieldLeak")
    public static EditText idNumberInput;
    @SuppressLint("StaticFieldLeak")
    public static CustomTextView idTypeText;
    public static CustomTextView productOfInterestText;
    public static CustomTextView enquiryTypeText;
    public static CustomTextView enquiryDetailsText;
    public CustomTextView nameError, contactError, emailError, enquiryError = null;
    public static CustomTextView idTypeError, idNumberError, productOfInterestError, enquiryTypeError, enquiryDetailsError;
    /**
     * Option lists loaded from resources in setupViews; the static handlers index them by the
     * position a dialog reports, so they must be loaded before any dialog is dismissed.
     */
    public static String[] idTypes, productTypes, enquiryTypes, enquiryDetailsOptions;
    /**
     * Current positions in idTypes and enquiryTypes; enquiryTypeIndex also decides which details
     * list loadEnquiryDetails loads.
     */
    public static int idTypeIndex = 0;
    public static int enquiryTypeIndex = 0;

    @SuppressLint("StaticFieldLeak")
    public static Context ctx = null;

    @Override
    public int getLayout() {
        return R.layout.fragment_contact_us;
    }

    /**
     * Disables toolbar touch and sets the toolbar title when the activity's layout has a title
     * view; a missing title view is skipped, not an error.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Global.disableToolbarTouch(getActivity());

        CustomTextView toolbar_title=(CustomTextView)getActivity().findViewById(R.id.txt_toolbar_title);
        if(toolbar_title!=null){
            toolbar_title.setText(R.string.nav_contact_us);
        }
    }

    /**
     * Looks up every view, attaches watchers and listeners, and puts each picker on its first
     * option, so a fresh form always starts on entry 0 of each list.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setupViews(View view) {
        FabricAnalytics.logContactUsScreen();

        // Default product code for the first product entry, which the product label is set to
        // below; submitting without opening the product picker sends this value.
        Global.productOfInterest = "SS";

        // Arrays
        idTypes = getResources().getStringArray(R.array.contact_us_id_types);
        productTypes = getResources().getStringArray(R.array.product_types);
        enquiryTypes = getResources().getStringArray(R.array.enquiry_types);
        enquiryDetailsOptions = getResources().getStringArray(R.array.general_enquiry_details);

        // edittext
        nameInput = view.findViewById(R.id.edit_name);
        contactInput = view.findViewById(R.id.edit_contact);
        idNumberInput = view.findViewById(R.id.edit_id_number);
        emailInput = view.findViewById(R.id.edit_email_address);
        enquiryInput = view.findViewById(R.id.edit_enquiry);

        // Touch, focus and text listeners get this fragment so they can reach the instance inputs
        // and error labels.
        idNumberInput.setOnTouchListener(new IdNumberTouchListener(this));

        enquiryInput.setOnTouchListener(new EnquiryTouchListener(this));

        //error textviews
        nameError = view.findViewById(R.id.txt_error_name);
        contactError = view.findViewById(R.id.txt_error_contact_number);
        idTypeError = view.findViewById(R.id.txt_error_id_type);
        idNumberError = view.findViewById(R.id.txt_error_id_number);
        emailError = view.findViewById(R.id.txt_error_email_address);
        productOfInterestError = view.findViewById(R.id.txt_error_product_of_interest);
        enquiryTypeError = view.findViewById(R.id.txt_error_enquiry_type);
        enquiryDetailsError = view.findViewById(R.id.txt_error_enquiry_details);
        enquiryError = view.findViewById(R.id.txt_error_enquiry);

        //text watchers
        nameInput.addTextChangedListener(new NameTextWatcher(this));

        contactInput.addTextChangedListener(new ContactTextWatcher(this));

        idNumberInput.addTextChangedListener(new IdNumberTextWatcher(this));

        emailInput.addTextChangedListener(new ContactUsEmailTextWatcher(this));

        enquiryInput.addTextChangedListener(
                new EnquiryTextWatcher(this));
        enquiryInput.setOnFocusChangeListener(new EnquiryFocusListener(this));


       //linear layout
        LinearLayout ll_contact = view.findViewById(R.id.ll_contact_info);

        //contact info click
        ll_contact.setOnClickListener(new ContactInfoClickListener(this));

        // textviews
        idTypeText = view.findViewById(R.id.txt_id_type);
        productOfInterestText = view.findViewById(R.id.txt_product_of_interest);
        enquiryTypeText = view.findViewById(R.id.txt_enquiry_type);
        enquiryDetailsText = view.findViewById(R.id.txt_enquiry_details);

        // other
        RelativeLayout rl_id_type = view.findViewById(R.id.rl_id_type);
        RelativeLayout rl_product_of_interest = view.findViewById(R.id.rl_product_of_interest);
        RelativeLayout rl_enquiry_type = view.findViewById(R.id.rl_enquiry_type);
        RelativeLayout rl_enquiry_details = view.findViewById(R.id.rl_enquiry_details);
        Button btn_submit = (CustomButton) view.findViewById(R.id.btn_submit);

        //initialize onclick listener
        rl_id_type.setOnClickListener(this);
        rl_product_of_interest.setOnClickListener(this);
        rl_enquiry_type.setOnClickListener(this);
        rl_enquiry_details.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        //set default views
        idTypeText.setText(idTypes[0]);
        productOfInterestText.setText(productTypes[0]);
        enquiryTypeText.setText(enquiryTypes[0]);
        // Reset because the index is static and may still hold a choice from an earlier instance;
        // the details list is reloaded so it matches the general enquiry type.
        enquiryTypeIndex = 0;
        enquiryDetailsOptions = getResources().getStringArray(R.array.general_enquiry_details);
        enquiryDetailsText.setText(enquiryDetailsOptions[0]);

        nameError = view.findViewById(R.id.txt_error_name);
        contactError = view.findViewById(R.id.txt_error_contact_number);
        idTypeError = view.findViewById(R.id.txt_error_id_type);
        idNumberError = view.findViewById(R.id.txt_error_id_number);
        emailError = view.findViewById(R.id.txt_error_email_address);

        productOfInterestError = view.findViewById(R.id.txt_error_product_of_interest);
        enquiryTypeError = view.findViewById(R.id.txt_error_enquiry_type);
        enquiryDetailsError = view.findViewById(R.id.txt_error_enquiry_details);
        enquiryError = view.findViewById(R.id.txt_error_enquiry);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_id_type:
                // The current position is found by matching the label text against the array,
                // ignoring case; the loop starts at 1 because 0 is the default. For example, a
                // label equal to idTypes[2] gives 2, and text that matches nothing leaves 0.
                idTypeIndex = 0;

                //get current selection of id type
                for (int i = 1; i < idTypes.length; i++) {
                    if (idTypeText.getText().toString().equalsIgnoreCase(idTypes[i])) {
                        idTypeIndex = i;
                    }
                }
                FabricAnalytics.logIdType();
                // The matched position is handed to the dialog through a static field before it is
                // shown.
                CustomDialog.idTypeIndex = idTypeIndex;
                CustomDialog.showDialog(DialogType.kID_TYPE);
                break;
            case R.id.rl_product_of_interest:
                int productIndex = 0;

                //get current selection of product type
                for (int i = 1; i < productTypes.length; i++) {
                    if (productOfInterestText.getText().toString().equalsIgnoreCase(productTypes[i])) {
                        productIndex = i;
                    }
                }
                FabricAnalytics.logProductOfInterest();
                // The product picker reuses the same static dialog field for its preselected
                // position.
                CustomDialog.idTypeIndex = productIndex;
                CustomDialog.showDialog(DialogType.kPRODUCT_OF_INTEREST);
                break;
            case R.id.rl_enquiry_type:
                enquiryTypeIndex = 0;

                //get current selection of enquiry type
                for (int i = 1; i < enquiryTypes.length; i++) {
                    if (enquiryTypeText.getText().toString().equalsIgnoreCase(enquiryTypes[i])) {
                        enquiryTypeIndex = i;
                    }
                }
                FabricAnalytics.logEnquiryType();
                CustomDialog.idTypeIndex = enquiryTypeIndex;
                CustomDialog.showDialog(DialogType.kENQUIRY_TYPE);
                break;
            case R.id.rl_enquiry_details:
                //if empty ask select enquiry type first
                if(enquiryTypeText.getText().length() == 0){
                    // With no enquiry type chosen, only an error is shown and no dialog opens.
                    String message = getString(R.string.select_enquiry_type_first_message);
                    enquiryDetailsError.setText(message);
                    break;
                }
                // Reloads the list for the current enquiry type before matching, so the position
                // is looked up in the same list the dialog will show.
                loadEnquiryDetails();

                // Same matching as the other pickers: it defaults to 0, and when several entries
                // match, the last one wins.
                int enquiryDetailsIndex = 0;
                //get current selection of enquiry details
                for (int i = 1; i < enquiryDetailsOptions.length; i++) {
                    if (enquiryDetailsText.getText().toString().equalsIgnoreCase(enquiryDetailsOptions[i])) {
                        enquiryDetailsIndex = i;
                    }
                }

                FabricAnalytics.logEnquiryDetails();
                // The positions are passed to the dialog directly here, unlike the other pickers,
                // which set CustomDialog.idTypeIndex first.
                CustomDialog.showSupportUsDialog(DialogType.kENQUIRY_DETAILS, enquiryTypeIndex, enquiryDetailsIndex);
                break;
            case R.id.btn_submit:
                // The analytics event is logged before the double-click guard, so repeated taps
                // are still recorded.
                FabricAnalytics.logContactUsSubmitClicked();
                if (Global.preventMultipleClicks())
                    return;

                // Records the tap time that preventMultipleClicks compares against on the next
                // tap.
                Global.mLastClickTime = SystemClock.elapsedRealtime();
                // Every field is checked without stopping at the first failure, so all error
                // labels update together; each passing field clears its label.
                boolean hasError = false;

                //check if empty for textfields
                if (nameInput.getText().toString().equals("")) {
                    String message = String.format(getString(R.string.support_form_error_message), "full name");
                    nameError.setText(message);
                    hasError = true;
                } else {
                    nameError.setText("");
                }

                if (contactInput.getText().toString().equals("")) {
                    String message = String.format(getString(R.string.support_form_error_message), "contact number");
                    contactError.setText(message);
                    hasError = true;
                } else {
                    contactError.setText("");
                }

                if (idTypeText.getText().toString().equals("")) {
                    String message = String.format(getString(R.string.support_form_error_message), "id type");
                    idTypeError.setText(message);
                    hasError = true;
                } else {
                    idTypeError.setText("");
                }

                //if IC, must be 14 chars
                if (idTypeText.getText().toString().equalsIgnoreCase(idTypes[0])) {
                    // For the first id type the number must be exactly 14 characters long; for
                    // every other type any non-empty value passes.
                    if (idNumberInput.getText().length() != 14) {
                        idNumberInput.setEnabled(true);
                        String message = String.format(getString(R.string.support_form_error_message), "id number");
                        idNumberError.setText(message);
                        hasError = true;
                    } else {
                        idNumberError.setText("");
                    }
                } else {
                    if (idNumberInput.getText().toString().equals("")) {
                        idNumberInput.setEnabled(true);
                        String message = String.format(getString(R.string.support_form_error_message), "id number");
                        idNumberError.setText(message);
                        hasError = true;
                    } else {
                        idNumberError.setText("");
                    }
                }

                //if invalid email
                if (emailInput.getText().toString().equals("")) {
                    String message = String.format(getString(R.string.support_form_error_message), "email address");
                    emailError.setText(message);
                    hasError = true;
                } else {
                    // An empty email gets the generic required message, and a non-empty one that
                    // fails isValidEmail gets the invalid-email message, so the two cases stay
                    // distinct.
                    if (Global.isValidEmail(emailInput.getText().toString())) {
                        emailError.setText("");
                    } else {
                        String message = getString(R.string.invalid_email);
                        emailError.setText(message);
                        hasError = true;
                    }
                }

                if (productOfInterestText.getText().toString().equals("")) {
                    String message = String.format(getString(R.string.support_form_error_message), "product of interest");
                    productOfInterestError.setText(message);
                    hasError = true;
                } else {
                    productOfInterestError.setText("");
                }

                if (enquiryTypeText.getText().toString().equals("")) {
                    String message = String.format(getString(R.string.support_form_error_message), "enquiry type");
                    enquiryTypeError.setText(message);
                    hasError = true;
                } else {
                    enquiryTypeError.setText("");
                }

                if (enquiryDetailsText.getText().toString().equals("")) {
                    String message = String.format(getString(R.string.support_form_error_message), "enquiry details");
                    enquiryDetailsError.setText(message);
                    hasError = true;
                } else {
                    enquiryDetailsError.setText("");
                }

                if (enquiryInput.getText().toString().equals("")) {
                    String message = String.format(getString(R.string.support_form_error_message), "enquiry");
                    enquiryError.setText(message);
                    hasError = true;
                } else {
                    enquiryError.setText("");
                }

                //show dialog if has error otherwise call api
                if (hasError) {
                    // Any failed field shows one summary dialog; the label messages set above
                    // point to the specific fields.
                    FabricAnalytics.logContactUsErrorDialog();
                    CustomDialog.showDialog(DialogType.kSUPPORT_US_ERROR_FIELDS);
                } else {
                    // No request is made while offline; the progress dialog is shown only once a
                    // request will actually be sent.
                    if (Global.isNetworkAvailable(Global.currentContext)) {
                        showProgressDialog();
                        //prepare api params
                        SupportFormModel.prepareSupportFormParams("",
                                idTypeText.getText().toString(),
                                idNumberInput.getText().toString(),
                                nameInput.getText().toString(),
                                contactInput.getText().toString(),
                                emailInput.getText().toString(),
                                enquiryTypeText.getText().toString(),
                                enquiryDetailsText.getText().toString(),
                                enquiryInput.getText().toString(), Global.productOfInterest);

                        // Read only after prepareSupportFormParams has run, since it returns what
                        // that call stored.
                        String supportFormParams = SupportFormModel.getSupportFormParams();

                        Global.debugLogger("callSupportFormApi: ", supportFormParams);

                        // The callback receives this fragment, which lets it call
                        // hideProgressDialog and reach the form once the response arrives.
                        Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kSUPPORT_FORM, supportFormParams, new SupportFormCallback(
                                this));

                    } else {
                        FabricAnalytics.logNoConnectionDialog();
                        CustomDialog.showDialog(DialogType.kCONNECTION_ERROR);
                    }
                }
                break;
        }
    }

    /**
     * Static entry point so code holding only a fragment reference can dismiss the progress dialog
     * it opened.
     */
    public static void hideProgressDialog(ContactUsFragment fragment) {
        fragment.dismissProgressDialog();
    }

    public static boolean passThrough(boolean  notWorking) {
        return notWorking;
    }

    /**
     * Static so the dialog code can report a choice without a fragment reference; it works only
     * through the static fields that setupViews filled in.
     */
    public static void onDialogDismiss(DialogType dialogType, int selected_position) {
        Global.debugLogger("ContactUsFragment", "dialog is dismissed");
        switch (dialogType) {

            case kID_TYPE:
                // Switching to a different id type clears the id number, since a value in the old
                // format would not suit the new one; choosing the same type again keeps it.
                if (idTypeIndex != selected_position) {

                    idTypeIndex = selected_position;
                    idNumberInput.setText("");
                }

                // The label changes only when the position falls inside the array, so an
                // out-of-range position leaves the old label in place.
                for (int i = 0; i < idTypes.length; i++) {
                    if (i == selected_position) {
                        idTypeText.setText(idTypes[i]);
                    }
                }

                // The chosen position sets the keyboard class and the example hint; positions 0 to
                // 3 have their own formats, and every higher position uses the last one.
                if (selected_position == 0) {
                    idNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    idNumberInput.setHint("XXXXXX-XX-XXXX");
                } else if (selected_position == 1) {
                    idNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    idNumberInput.setHint("A1234567");
                } else if (selected_position == 2) {
                    idNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    idNumberInput.setHint("AC1234567890");
                } else if (selected_position == 3) {
                    idNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    idNumberInput.setHint("JMF12345");
                } else {
                    idNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    idNumberInput.setHint("G23456");
                }
                // Both id errors are cleared and the field is enabled again, because a new type
                // starts a fresh entry.
                idTypeError.setText("");
                idNumberError.setText("");
                idNumberInput.setEnabled(true);
                break;
            case kPRODUCT_OF_INTEREST:
                for (int i = 0; i < productTypes.length; i++) {
                    if (i == selected_position) {
                        productOfInterestText.setText(productTypes[i]);
                    }
                }
                // The request sends the product type code: mobile (0) is SS, broadband LS.
                Global.setProductOfInterest(selected_position == 0 ? SwitchModel.SMALL_SCREEN : SwitchModel.LARGE_SCREEN);
                // Clears a stale "required" message only when one is showing.
                if (productOfInterestError.getText().length() != 0) {
                    productOfInterestError.setText("");
                }
                break;
            case kENQUIRY_TYPE:

                // A new enquiry type swaps the details list and resets the details label to its
                // first entry; choosing the same type again keeps the current detail.
                if (enquiryTypeIndex != selected_position) {
                    enquiryTypeIndex = selected_position;

                    loadEnquiryDetails();
                    enquiryDetailsText.setText(enquiryDetailsOptions[0]);

                }

                for (int i = 0; i < enquiryTypes.length; i++) {
                    if (i == selected_position) {
                        enquiryTypeText.setText(enquiryTypes[i]);
                    }
                }

                // Both labels are cleared together because the enquiry-details click writes its
                // select-type-first message into the details error label.
                if (enquiryTypeError.getText().length() != 0) {
                    enquiryTypeError.setText("");
                    enquiryDetailsError.setText("");
                }
                break;
            case kENQUIRY_DETAILS:
                // Reloads the list for the current enquiry type so selected_position is read
                // against the list the dialog showed.
                loadEnquiryDetails();

                for (int i = 0; i < enquiryDetailsOptions.length; i++) {
                    if (i == selected_position) {
                        enquiryDetailsText.setText(enquiryDetailsOptions[i]);
                    }
                }

                if (enquiryDetailsError.getText().length() != 0) {
                    enquiryDetailsError.setText("");
                }
                break;
        }
    }

    /**
     * Chooses the details array from enquiryTypeIndex; for any index other than 0, 1 or 2 the
     * previous array stays in place. It reads resources through Global.currentContext, so that
     * context must be set before this is called.
     */
    public static void loadEnquiryDetails() {
        if (enquiryTypeIndex == 0) { //general enquiry details
            enquiryDetailsOptions = Global.currentContext.getResources().getStringArray(R.array.general_enquiry_details);
        } else if (enquiryTypeIndex == 1) { //technical enquiry details
            enquiryDetailsOptions = Global.currentContext.getResources().getStringArray(R.array.technical_enquiry_details);
        } else if (enquiryTypeIndex == 2) { // account and delivery enquiry details
            enquiryDetailsOptions = Global.currentContext.getResources().getStringArray(R.array.account_and_delivery_details);
        }
    }

    /**
     * Global.currentContext must be an Activity, otherwise the cast throws ClassCastException; the
     * view supplies the window token of the keyboard to hide.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) ((Activity) Global.currentContext).getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Static accessors return the instance error labels for callers that hold a fragment
     * reference; they give null until setupViews has run on that fragment.
     */
    public static CustomTextView getNameError(ContactUsFragment contactUsFragment) {
        return contactUsFragment.nameError;
    }

    public static CustomTextView getContactError(ContactUsFragment contactUsFragment) {
        return contactUsFragment.contactError;
    }

    public static CustomTextView getEmailError(ContactUsFragment contactUsFragment) {
        return contactUsFragment.emailError;
    }
    public static CustomTextView getEnquiryError(ContactUsFragment contactUsFragment) {
        return contactUsFragment.enquiryError;
    }

}
