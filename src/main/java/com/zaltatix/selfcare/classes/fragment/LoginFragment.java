/*
 * Runs a two-step sign-in screen. A ViewFlipper moves between steps, and a pager of intro pages,
 * loaded from a JSON asset, sits above them. setupViews binds the layout's views to the public
 * fields and attaches listener objects, each built with this fragment, which call back in through
 * the static helpers. verifyUsername and authenticate post to the web service manager with a
 * callback that also holds the fragment, while showNextScreen, showPreviousScreen,
 * showErrorMessage and returnToSignIn change what is on screen. The view fields are assigned only
 * in setupViews, so every helper that touches them needs it to have run first.
 */
package com.zaltatix.selfcare.classes.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.BackButtonClickListener;
import unnamed.CancelButtonClickListener;
import unnamed.ContactUsClickListener;
import unnamed.EmailFocusListener;
import unnamed.EmailTextWatcher;
import unnamed.EmailTouchListener;
import unnamed.ForgotEmailClickListener;
import unnamed.ForgotPasswordClickListener;
import unnamed.LoginButtonClickListener;
import unnamed.LoginPagerAdapter;
import unnamed.LoginResponseHandler;
import unnamed.NextButtonClickListener;
import unnamed.PasswordFocusListener;
import unnamed.PasswordTextWatcher;
import unnamed.UsernameVerifyCallback;
import unnamed.ViewPagerPageChangeListener;
import unnamed.ViewPagerTouchListener;

public class LoginFragment extends BaseFragment {

    /**
     * Preference key that onCreate sets to true through Global.saveBoolean every time this
     * fragment is created.
     */
    public static final String CALL_PUSH_TOKEN = "shouldCallPushToken";

    /**
     * Stepped forward by showNextScreen and back by showPreviousScreen, each of which installs its
     * own slide animations before moving.
     */
    public ViewFlipper flipper;
    public Toolbar                 toolbar;
    /**
     * Re-enabled at the end of each username-check path shown here: no connection in
     * verifyUsername, success in showNextScreen and failure in showErrorMessage.
     */
    public RelativeLayout                 nextButton;

    /**
     * Shows the no-connection text or the resource passed to showErrorMessage, and is cleared just
     * before a username request is sent.
     */
    public CustomTextView               emailErrorText;
    public EditText emailEditText;
    public EditText passwordEditText;
    /**
     * Password-step counterpart of emailErrorText, written by authenticate.
     */
    public CustomTextView                 passwordErrorText;
    public RelativeLayout                 viewPagerLayout;
    public LinearLayout                    socialLoginLayout;
    public CustomTextView                 versionText;
    public RelativeLayout                 nextButtonLayout;
    public CustomTextView                 signInText;
    public View            emailToolbarShadow;
    public View            passwordToolbarShadow;
    public ViewPager                 viewPager;
    public TabLayout                 tabLayout;

    // Accessors used by the listener classes
    public static ViewPager getViewPager(LoginFragment fragment) {
        return fragment.viewPager;
    }

    public static TabLayout getTabLayout(LoginFragment fragment) {
        return fragment.tabLayout;
    }

    public static CustomTextView getEmailErrorText(LoginFragment fragment) {
        return fragment.emailErrorText;
    }

    public static RelativeLayout getNextButton(LoginFragment fragment) {
        return fragment.nextButton;
    }

    /**
     * Lets listener objects start the username check; it only forwards to the instance method.
     */
    public static void requestUsernameVerification(LoginFragment fragment) {
        fragment.verifyUsername();
    }

    public static CustomTextView getPasswordErrorText(LoginFragment fragment) {
        return fragment.passwordErrorText;
    }

    public static EditText getPasswordEditText(LoginFragment fragment) {
        return fragment.passwordEditText;
    }

    /**
     * Lets listener objects start sign-in; it only forwards to authenticate.
     */
    public static void requestAuthentication(LoginFragment fragment) {
        fragment.authenticate();
    }

    public static RelativeLayout getNextButtonLayout(LoginFragment fragment) {
        return fragment.nextButtonLayout;
    }

    public static CustomTextView getSignInText(LoginFragment fragment) {
        return fragment.signInText;
    }

    public static EditText getEmailEditText(LoginFragment fragment) {
        return fragment.emailEditText;
    }

    public static CustomTextView getVersionText(LoginFragment fragment) {
        return fragment.versionText;
    }

    public static LinearLayout getSocialLoginLayout(LoginFragment fragment) {
        return fragment.socialLoginLayout;
    }

    public static RelativeLayout getViewPagerLayout(LoginFragment fragment) {
        return fragment.viewPagerLayout;
    }

    public static void clearFragmentTextView(LoginFragment fragment, TextView textView) {
        fragment.clearTextView(textView);
    }

    public static void showViewWithToolbar(LoginFragment fragment, View view) {
        fragment.showViewAndToolbar(view);
    }

    public static void hideFragmentView(LoginFragment fragment, View view) {
        fragment.hideView(view);
    }

    public static void clearFragmentEditText(LoginFragment fragment, EditText editText) {
        fragment.clearEditText(editText);
    }

    @Override
    public int getLayout(){
        // Every id looked up in setupViews must exist in this layout, because findViewById returns
        // null for a missing id and the next call on that view would throw.
        return R.layout.fragment_login;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setupViews(View v){

        // Views the listeners need later go into fields, while views used only to attach a
        // listener stay local.
        flipper             = (ViewFlipper) v.findViewById(R.id.flipper);
        viewPagerLayout     = (RelativeLayout)v.findViewById(R.id.rl_view_pager);

        //Set pager adapter
        JSONArray json      = null;
        String jsonString  = null;
        try {
            // The asset is opened through Global.currentContext rather than this fragment's
            // context, so that context must already be set when setupViews runs.
            InputStream is      = Global.currentContext.getAssets().open("login_pager_data.json");

            int size            = is.available();
            byte[] buffer       = new byte[size];

            is.read(buffer);
            is.close();

            jsonString          = new String(buffer, Charset.forName("UTF-8"));
        }
        catch (IOException ex) {
            // A read failure is only logged, leaving jsonString null so the parse below is
            // skipped.
            ex.printStackTrace();
        }

        // Parsing runs only when the read succeeded; a malformed array is also only logged, so
        // json is null in both failure cases.
        if (jsonString != null) {
            try {
                json = new JSONArray(jsonString);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The adapter is built even when json is null.
        LoginPagerAdapter loginPagerAdapter = new LoginPagerAdapter(json);

        viewPager = (ViewPager) v.findViewById(R.id.view_pager_login);
        viewPager.setAdapter(loginPagerAdapter);

        // Both pager listeners receive the fragment, so they can reach the other views through the
        // static accessors above.
        viewPager.setOnTouchListener(new ViewPagerTouchListener(this));
        viewPager.addOnPageChangeListener(new ViewPagerPageChangeListener(this));

        //Set ContactUs listener
        LinearLayout contactUs          = (LinearLayout)v.findViewById(R.id.ll_contact_us);
        contactUs.setOnClickListener(new ContactUsClickListener(this));

        //Set tab layout
        tabLayout           = (TabLayout) v.findViewById(R.id.tab_layout_login);
        // Exactly four dots are added by hand. Their number is not taken from the adapter's
        // getCount, which the start page below is based on.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        // The pager opens on its last page rather than the first. The index comes from the
        // adapter's own count, so adding or removing entries in the asset moves the start page
        // with it. Set once the dots exist and follow the pager, so the page's dot is marked.
        viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);

        // The first child of a TabLayout is the strip that holds the tab views. Making each one
        // unclickable means the dots only mirror the pager and cannot be tapped to change pages.
        final LinearLayout tabStrip     = (LinearLayout)tabLayout.getChildAt(0);
        for(int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setClickable(false);
        }

        toolbar             = (Toolbar)v.findViewById(R.id.toolbar_login);
        emailToolbarShadow  = v.findViewById(R.id.email_toolbar_shadow);
        passwordToolbarShadow = v.findViewById(R.id.password_toolbar_shadow);
        ImageView cancelButton          = (ImageView)v.findViewById(R.id.img_cancel_login);
        signInText          = (CustomTextView)v.findViewById(R.id.txt_signin);

        emailEditText       = (EditText)v.findViewById(R.id.email);
        emailErrorText      = (CustomTextView)v.findViewById(R.id.txt_email_error_msg);
        socialLoginLayout   = (LinearLayout)v.findViewById(R.id.ll_social_login);
        nextButtonLayout    = (RelativeLayout)v.findViewById(R.id.view_nextButton);
        nextButton          = (RelativeLayout)v.findViewById(R.id.img_next_login);
        ImageView backButton            = (ImageView)v.findViewById(R.id.img_back_login);
        passwordEditText    = (EditText)v.findViewById(R.id.password);
        passwordErrorText   = (CustomTextView)v.findViewById(R.id.txt_password_error_msg);
        RelativeLayout loginButton          = (RelativeLayout)v.findViewById(R.id.img_login);
        versionText         = (CustomTextView)v.findViewById(R.id.txt_version);

        versionText.setText("v ".concat("4.11"));

        // The email field gets touch, focus and text-change listeners, each holding this fragment.
        emailEditText.setOnTouchListener(new EmailTouchListener(this));
        emailEditText.setOnFocusChangeListener(new EmailFocusListener(this));
        emailEditText.addTextChangedListener(new EmailTextWatcher(this));

        cancelButton.setOnClickListener(new CancelButtonClickListener(this));

        Button btnForgotEmail             = (Button)v.findViewById(R.id.btn_forgot_email);
        btnForgotEmail.setOnClickListener(new ForgotEmailClickListener(this));

        Button btnForgotPassword          = (Button)v.findViewById(R.id.btn_forgot_password);
        btnForgotPassword.setOnClickListener(new ForgotPasswordClickListener(this));

        nextButton.setOnClickListener(new NextButtonClickListener(this));

        // The password field gets only text-change and focus listeners, with no touch listener as
        // the email field has.
        passwordEditText.addTextChangedListener(new PasswordTextWatcher(this));
        passwordEditText.setOnFocusChangeListener(new PasswordFocusListener(this));

        loginButton.setOnClickListener(new LoginButtonClickListener(this));

        backButton.setOnClickListener(new BackButtonClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity is used directly, so this assumes the fragment is already attached when
        // onCreate runs.
        getActivity().setTitle(getString(R.string.login));

        Global.saveBoolean(CALL_PUSH_TOKEN, true);
        FabricAnalytics.logLoginPage();

        if(Build.VERSION.SDK_INT >= 23) //Marshmallow requires user approval.
            Global.checkWritePermission(getActivity());

        // The static no-connection flag on LoginModel is shared beyond this instance, and every
        // new login fragment starts it from false.
        LoginModel.hasNoConnection = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Contact us, opened from here, leaves its own screen in Global.drawerFragment, which the
        // container's back handling reads.
        Global.drawerFragment = FragmentContainerActivity.fragments.kLOGIN;
    }

    @Override
    public void onDestroy() {
            // Closes any progress dialog opened by verifyUsername or authenticate whose request
            // has not answered yet, so it does not outlive the fragment.
            dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Puts back the first sign-in layout: pager, version and social login become visible, the
     * toolbar, its shadow and the next-button row are hidden, and the email field is reset. v only
     * supplies the window token for hiding the keyboard.
     */
    public static void returnToSignIn(final LoginFragment fragment, View v){
        fragment.viewPagerLayout.setVisibility(View.VISIBLE);
        fragment.versionText.setVisibility(View.VISIBLE);

        fragment.toolbar.setVisibility(View.GONE);
        fragment.emailToolbarShadow.setVisibility(View.GONE);

        fragment.socialLoginLayout.setVisibility(View.VISIBLE);
        fragment.hideView(fragment.nextButtonLayout);
        fragment.signInText.setText(R.string.sign_in);

        fragment.emailEditText.setHint(R.string.email_address);
        fragment.clearEditText(fragment.emailEditText);
        // Needs the fragment attached, since getActivity is dereferenced without a check.
        InputMethodManager imm  = (InputMethodManager)fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * With no network it writes the error and re-enables the next button, then returns before any
     * dialog or request. Otherwise it clears the error, builds the parameters from the email text,
     * shows the progress dialog and posts the user-verify request, with a UsernameVerifyCallback
     * holding this fragment.
     */
    public final void verifyUsername() {
        if(!Global.isNetworkAvailable(Global.currentContext)){
            emailErrorText.setText(R.string.no_connection);
            nextButton.setEnabled(true);
            return;
        }

        emailErrorText.setText("");

        LoginModel.prepareValidateUsername(emailEditText.getText().toString());
        String paramString = LoginModel.getValidateUsernamePasswordParams();
        // The dialog goes up after the parameters are built and stays until the callback path
        // dismisses it or onDestroy does.
        this.showProgressDialog();
        Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kUSER_VERIFY, paramString, new UsernameVerifyCallback(this));
    }

    /**
     * Same shape as verifyUsername but with the password fields. The no-network branch leaves
     * nextButton alone, and the dialog is shown before the parameters are built, using both the
     * email and password text.
     */
    public final void authenticate() {
        if(!Global.isNetworkAvailable(Global.currentContext)){
            passwordErrorText.setText(R.string.no_connection);
            return;
        }

        passwordErrorText.setText("");

        this.showProgressDialog();
        LoginModel.prepareValidateUsernamePassword(emailEditText.getText().toString(), passwordEditText.getText().toString());
        String paramString = LoginModel.getValidateUsernamePasswordParams();
        // LoginResponseHandler is given the fragment, so it can use the static helpers once the
        // auth reply arrives.
        Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kRETRIEVE_AUTH, paramString, new LoginResponseHandler(this));
    }

    /**
     * The new child enters from x = 1.0 (one parent width to the right) to 0, and the old one
     * leaves from 0 to -1.0, both over 300 ms with acceleration. The animations are set again on
     * every call because showPreviousScreen puts opposite ones on the same flipper.
     */
    public static void showNextScreen(final LoginFragment fragment){
        // Set the "in" animation to slide in from the right.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        in.setDuration(300);
        in.setInterpolator(new AccelerateInterpolator());
        fragment.flipper.setInAnimation(in);

        // Set the "out" animation to slide out to the left.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        out.setDuration(300);
        out.setInterpolator(new AccelerateInterpolator());
        fragment.flipper.setOutAnimation(out);

        fragment.flipper.showNext();

        // Mirrors showViewAndToolbar, which shows the email shadow only below API 21. Here the
        // password shadow is hidden only from API 21 up.
        if (Build.VERSION.SDK_INT >= 21) {
            fragment.passwordToolbarShadow.setVisibility(View.GONE);
        }

        // Re-enabled here and in showErrorMessage, so the button can be pressed again whichever
        // way the username check ends.
        fragment.nextButton.setEnabled(true);
    }

    /**
     * resStringId must be a string resource id, since it goes to setText(int). The message always
     * lands in the email error text, whatever the cause.
     */
    public static void showErrorMessage(final LoginFragment fragment, int resStringId){
        fragment.emailErrorText.setText(resStringId);
        fragment.nextButton.setEnabled(true);
    }

    public final void hideView(View view){
        // GONE also removes the view from layout, unlike INVISIBLE, so the views around it take up
        // its space.
        view.setVisibility(View.GONE);
    }

    public final void showViewAndToolbar(View view){
        view.setVisibility(View.VISIBLE);
        // The toolbar is shown on every call, but the email shadow only below API 21.
        toolbar.setVisibility(View.VISIBLE);

        if(Build.VERSION.SDK_INT < 21) {
            emailToolbarShadow.setVisibility(View.VISIBLE);
        }
    }

    public final void clearTextView(TextView textView){
        textView.setText("");
    }

    public final void clearEditText(EditText editText){
        editText.setText("");
    }

    /**
     * Reverse of showNextScreen: the incoming child moves from -1.0 to 0 and the outgoing one from
     * 0 to 1.0, both over 300 ms. The email field takes focus before the flip, and neither
     * nextButton nor the password shadow is touched.
     */
    public static void showPreviousScreen(final LoginFragment fragment){
        fragment.versionText.setVisibility(View.VISIBLE);
        fragment.emailEditText.requestFocus();

        // Set the "in" animation to slide in from the left.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        in.setDuration(300);
        in.setInterpolator(new AccelerateInterpolator());
        fragment.flipper.setInAnimation(in);

        // Set the "out" animation to slide out to the right.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0f,Animation.RELATIVE_TO_PARENT, 0f);
        out.setDuration(300);
        out.setInterpolator(new AccelerateInterpolator());
        fragment.flipper.setOutAnimation(out);
        fragment.flipper.showPrevious();
    }

}
