/*
 * Dashboard activity that builds the toolbar, a navigation drawer whose header comes from
 * CustomerDetailsModel and SwitchModel, a tabbed pager of the customer's main pages, and a
 * floating action menu. The drawer items and floating buttons set the shared Global.drawerFragment
 * and then start FragmentContainerActivity, which reads that value in its onCreate. onResume
 * handles one-shot intent extras (payment success, push prompt) and removes them so each shows
 * once. The open state of the floating menu lives in fabMenuOpen, which toggleFabMenu,
 * onBackPressed and onClick all read or change. Back closes the drawer first, then the floating
 * menu, and otherwise sends the task to the background.
 */
package com.zaltatix.selfcare.classes.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.LoginFragment;
import com.zaltatix.selfcare.classes.fragment.drawer.history.HistoryTabFragment;
import com.zaltatix.selfcare.classes.utility.AccountStatus;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.NavigationItemCustomTypeface;
import com.zaltatix.selfcare.classes.utility.QuickTipsDialog;
import com.zaltatix.selfcare.classes.utility.RoundedImageView;
import com.zaltatix.selfcare.classes.utility.database.model.CustomerDetails;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.utility.livechat.NetworkChangedReceiver;
import com.zaltatix.selfcare.classes.utility.pushnotification.NotificationOpenedHandler;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.MainPageFragmentPagerAdapter;

/**
 * Serves as the drawer's item listener and as the shared click listener for all three floating
 * buttons.
 */
public class MainPageActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public FloatingActionButton fab;
    public FloatingActionButton fabLiveChat;
    public FloatingActionButton fabMenu;

    public Animation fabOpenAnimation;
    public Animation fabCloseAnimation;
    public Animation fabRotateForwardAnimation;
    public Animation fabRotateBackwardAnimation;

    public View shadowView;
    /**
     * True while the two secondary buttons are shown and clickable. It starts false, matching the
     * layout's closed menu.
     */
    public Boolean fabMenuOpen = false;

    /**
     * Returns null if called before onCreate has run on that instance.
     */
    public static DrawerLayout getDrawerLayout (MainPageActivity mainPageActivity){
        return mainPageActivity.drawerLayout;
    }

    /**
     * Lets code that holds a reference to the dashboard open or close its floating menu.
     */
    public static void toggleFabMenuFor (MainPageActivity mainPageActivity){
        mainPageActivity.toggleFabMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);
        // Set early because the quick tips dialog and the tab typeface lookup below both use the
        // shared context.
        Global.currentContext = this;
        Global.languageChoice.updateLanguage();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        CustomTextView txtToolbarTitle = findViewById(R.id.txt_toolbar_title);
        txtToolbarTitle.setText(getString(R.string.dashboard));

        View gradientShadowView = findViewById(R.id.gradientShadow);
        // From API 21 (Lollipop) on, the gradient view is hidden; older versions keep it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            gradientShadowView.setVisibility(View.GONE);

        drawerLayout = findViewById(R.id.drawer_layout);
        // Opening the drawer first hides the soft keyboard, so it does not stay over the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                Global.hideInputSoftKey();
                super.onDrawerOpened(drawerView);
            }

        };

        drawerLayout.addDrawerListener(toggle);
        // Makes the toolbar toggle icon match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        Menu menu = navigationView.getMenu();
        // Each menu title is rewrapped in a span covering its full length, so the custom typeface
        // applies to the whole title.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem mi = menu.getItem(i);
            SpannableString spString = new SpannableString(mi.getTitle());
            spString.setSpan(new NavigationItemCustomTypeface(), 0, spString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mi.setTitle(spString);
        }

        View navigationHeaderView = navigationView.getHeaderView(0);

        RelativeLayout rl_switch = navigationHeaderView.findViewById(R.id.rl_switch);
        Button btn_switch = rl_switch.findViewById(R.id.btn_switch);
        // The switch row shows when there is more than one product type or more than one account
        // for the selected product. For example, 1 product type with 2 accounts shows it, while 1
        // type with 1 account hides it.
        if (SwitchModel.getProductTypes().size() > 1
                || SwitchModel.getAccountsByProductType(SwitchModel.getSelectedProductType()).size() > 1) {
            rl_switch.setVisibility(View.VISIBLE);
        } else {
            rl_switch.setVisibility(View.GONE);
        }
        btn_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target screen is stored before the start call because
                // FragmentContainerActivity reads it in its own onCreate.
                Global.drawerFragment = FragmentContainerActivity.fragments.kSWITCH_PRODUCT;
                startActivity(new Intent(Global.currentContext, FragmentContainerActivity.class));
            }
        });

        CustomTextView txtName = navigationHeaderView.findViewById(R.id.txt_name);
        txtName.setText(CustomerDetailsModel.getFullName());

        CustomTextView txtStatus = navigationHeaderView.findViewById(R.id.txt_status);
        // First letter upper case, rest lower case: "SUSPENDED" becomes "Suspended". An empty
        // status makes substring(0,1) throw StringIndexOutOfBoundsException.
        txtStatus.setText(CustomerDetailsModel.getAccountStatus(SwitchModel.getSelectedAccountNo()).substring(0,1).toUpperCase()
                .concat(CustomerDetailsModel.getAccountStatus(SwitchModel.getSelectedAccountNo()).substring(1).toLowerCase()));

        // The formatted text is compared without case to each AccountStatus constant's string
        // form. Statuses that match none of these keep the layout's default background.
        if (txtStatus.getText().toString().equalsIgnoreCase(String.valueOf(AccountStatus.SUSPENDED))) {
            txtStatus.setBackgroundResource(R.drawable.suspended_status_bg);
        } else if (txtStatus.getText().toString().equalsIgnoreCase(String.valueOf(AccountStatus.TERMINATED)) || txtStatus.getText().toString().equalsIgnoreCase(String.valueOf(AccountStatus.INACTIVE))) {
            txtStatus.setBackgroundResource(R.drawable.terminated_status_bg);
        } else if (txtStatus.getText().toString().equalsIgnoreCase(String.valueOf(AccountStatus.PROCESSING))) {
            txtStatus.setBackgroundResource(R.drawable.processing_status_bg);
        }

        final RoundedImageView profilePic = (RoundedImageView) navigationHeaderView.findViewById(R.id.img_profile_pic);
        CustomerDetails customerDetails = CustomerDetailsModel.customerDetails();
        // The picture URL is the asset base plus the customer's stored picture path. The same
        // profile icon is used while loading and on error, and fit() sizes the image to the view.
        final String url = Global.localUrl(Global.ASSET_URL + customerDetails.getProfilePicture());
        Picasso.get().load(url).fit().placeholder(R.mipmap.icon_profile).error(R.mipmap.icon_profile).into(profilePic);

        ViewPager viewPager = findViewById(R.id.pager);
        // Create an adapter that knows which fragment should be shown on each page
        List<String> mainPages = CustomerDetailsModel.getMainPages();
        // The pager gets one page per entry in the customer's main page list.
        MainPageFragmentPagerAdapter adapter = new MainPageFragmentPagerAdapter(getSupportFragmentManager(), mainPages);
        // Set the adapter onto the view pager
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager, because that call creates the tab views. It walks the tab
        // strip (the layout's first child) and each tab's children, setting the asset font on
        // every TextView it finds.
        ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for(int j=0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for(int i=0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if(tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(Global.currentContext.getAssets(), "font/Solitas-NorMed.otf"));
                }
            }
        }

        int tabCount = tabLayout.getTabCount();
        // More than three tabs scroll; three or fewer fill the width. For example, 4 tabs gives
        // MODE_SCROLLABLE and 3 gives MODE_FIXED with GRAVITY_FILL.
        if (tabCount > 3){
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }

        //floating button (start)
        fab = findViewById(R.id.fab);
        // All three floating buttons share onClick, which tells them apart by view id.
        fab.setOnClickListener(this);

        fabLiveChat = findViewById(R.id.fab1);
        fabLiveChat.setOnClickListener(this);
        fabMenu = findViewById(R.id.fab2);
        fabMenu.setOnClickListener(this);

        fabOpenAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        fabCloseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
        fabRotateForwardAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_rotate_forward);
        fabRotateBackwardAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_rotate_backward);

        shadowView = findViewById(R.id.shadowView);
        // The shadow is visible only while the menu is open, so tapping it closes the menu.
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFabMenu();
            }
        });
        //floating button (end)

        if (!Global.getBooleanValue("firstTimeLogin")) {
            QuickTipsDialog dialog = new QuickTipsDialog(Global.currentContext);
            dialog.show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        FabricAnalytics.logMainScreen();

        // Clears every network observer when the dashboard returns, so none registered by the chat
        // screen remain.
        NetworkChangedReceiver.getObservable().deleteObservers();

        // A null shared context ends this activity. Otherwise an open drawer is closed, so
        // returning from a drawer screen shows the dashboard, and the context is pointed back
        // here.
        if (Global.currentContext == null) finish();
        else {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START);
            Global.currentContext = this;
        }

        // The default of 0 means a missing extra is never read as success. Removing the extra
        // keeps later resumes of the same intent from showing the dialog again.
        if(getIntent().getIntExtra("resultCode", 0) == PaymentActivity.RESULT_OK) {
            CustomDialog.showDialog(DialogType.kSUCCESS_PAYMENT);
            getIntent().removeExtra("resultCode");
        }
        // Set by the launcher when the sign-in asked for push registration: asked once.
        if (getIntent().getBooleanExtra(LoginFragment.CALL_PUSH_TOKEN, false)) {
            CustomDialog.showDialog(DialogType.kPUSH_NOTIFICATION_ONESIGNAL);
            getIntent().removeExtra(LoginFragment.CALL_PUSH_TOKEN);
        }
        NotificationOpenedHandler.showOpenedNotification();
    }

    @Override
    public void onBackPressed() {
        // Back unwinds one layer at a time: drawer, then floating menu, then the task moves to the
        // background instead of finishing.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else if (fabMenuOpen) {
            // Matches the closing branch of toggleFabMenu, including turning off clicks on both
            // secondary buttons.
            fabMenuOpen = false;
            fab.startAnimation(fabRotateBackwardAnimation);
            fabLiveChat.startAnimation(fabCloseAnimation);
            fabMenu.startAnimation(fabCloseAnimation);
            shadowView.setVisibility(View.GONE);
            fabLiveChat.setClickable(false);
            fabMenu.setClickable(false);
        } else
            moveTaskToBack(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Global.debugLogger("MainPageActivity", "onDestroy...");
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_FAILED (-1) shows the failure dialog, -2 the general error and 1 success. Any other
        // code, e.g. RESULT_CANCELED (0), shows nothing.
        if (requestCode == PaymentActivity.PAY_BILL_REQUEST_CODE) {
            if (resultCode == PaymentActivity.RESULT_FAILED) {
                CustomDialog.showDialog(DialogType.kFAILED_PAYMENT);
            } else if (resultCode == PaymentActivity.RESULT_FAILED_GENERIC) {
                CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
            } else if (resultCode == PaymentActivity.RESULT_OK) {
                CustomDialog.showDialog(DialogType.kSUCCESS_PAYMENT);
            }
        }

        // Credit limit results use the same mapping as bill payment: failure, generic failure,
        // success, otherwise nothing.
        if (requestCode == PaymentActivity.UPDATE_CREDIT_LIMIT_REQUEST_CODE) {
            if (resultCode == PaymentActivity.RESULT_FAILED) {
                CustomDialog.showDialog(DialogType.kFAILED_CREDIT_LIMIT);
            } else if (resultCode == PaymentActivity.RESULT_FAILED_GENERIC) {
                CustomDialog.showDialog(DialogType.kGENERAL_ERROR);
            } else if (resultCode == PaymentActivity.RESULT_OK) {
                CustomDialog.showDialog(DialogType.kSUCCESS_CREDIT_LIMIT);
            }
        }

        // Relaunches the dashboard through a zero-delay post, which runs after finish() and this
        // callback have returned.
        if (requestCode == CustomDialog.NEW_VERSION) {
            finish();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    startActivity(new Intent(Global.currentContext, MainPageActivity.class));
                }
            }, 0);
        }
    }

    /**
     * Flips fabMenuOpen and plays the matching rotate and open or close animations. The shadow is
     * shown only when the menu is open. Clickability of the secondary buttons is set last from the
     * new flag, so closed buttons cannot be tapped.
     */
    public final void toggleFabMenu() {
        if (fabMenuOpen) {
            fabMenuOpen = false;
            fab.startAnimation(fabRotateBackwardAnimation);
            fabLiveChat.startAnimation(fabCloseAnimation);
            fabMenu.startAnimation(fabCloseAnimation);
            shadowView.setVisibility(View.GONE);
        } else {
            fabMenuOpen = true;
            fab.startAnimation(fabRotateForwardAnimation);
            fabLiveChat.startAnimation(fabOpenAnimation);
            fabMenu.startAnimation(fabOpenAnimation);
            shadowView.setVisibility(View.VISIBLE);
        }

        fabLiveChat.setClickable(fabMenuOpen);
        fabMenu.setClickable(fabMenuOpen);
    }

    @Override
    public void onClick(View view) {
        // Every floating button tap toggles the menu first. The main button only toggles. The two
        // secondary buttons are clickable only while the menu is open, so tapping either one
        // closes the menu before it acts.
        toggleFabMenu();

        switch (view.getId()) {
            case R.id.fab:
                break;
            case R.id.fab1:
                FabricAnalytics.logFABLiveChatTap();
                Global.drawerFragment = FragmentContainerActivity.fragments.kLIVE_CHAT;
                startActivity(new Intent(this, FragmentContainerActivity.class));
                break;
            case R.id.fab2:
                FabricAnalytics.logFABMenuTap();
                FabricAnalytics.logDrawerMenuOpened();
                // The menu button opens the navigation drawer instead of starting another screen.
                drawerLayout.openDrawer(GravityCompat.START);
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull final MenuItem menuItem) {
        // The drawer starts closing at once, and the chosen item runs 200 ms later through the
        // posted Runnable.
        drawerLayout.closeDrawer(GravityCompat.START);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int id = menuItem.getItemId();

                switch (id) {
                    case R.id.nav_pers_info:
                        FabricAnalytics.logDrawerMyProfileTap();
                        Global.drawerFragment = FragmentContainerActivity.fragments.kPROFILE;
                        startActivity(new Intent(Global.currentContext, FragmentContainerActivity.class));
                        break;
                    case R.id.nav_call_history:
                        FabricAnalytics.logDrawerCallHistoryTap();
                        Global.drawerFragment = FragmentContainerActivity.fragments.kHISTORY;
                        Bundle history = new Bundle();
                        // The four history items all open kHISTORY and differ only in the
                        // "FragmentType" extra that selects the history tab.
                        history.putSerializable("FragmentType", HistoryTabFragment.historyType.kCALL_H);
                        startActivity(new Intent(Global.currentContext, FragmentContainerActivity.class).putExtras(history));
                        break;
                    case R.id.nav_data_usage:
                        FabricAnalytics.logDrawerDataUsageTap();
                        Global.drawerFragment = FragmentContainerActivity.fragments.kHISTORY;
                        Bundle data = new Bundle();
                        data.putSerializable("FragmentType", HistoryTabFragment.historyType.kDATA);
                        startActivity(new Intent(Global.currentContext, FragmentContainerActivity.class).putExtras(data));
                        break;
                    case R.id.nav_sms_history:
                        FabricAnalytics.logDrawerSmsHistoryTap();
                        Global.drawerFragment = FragmentContainerActivity.fragments.kHISTORY;
                        Bundle sms = new Bundle();
                        sms.putSerializable("FragmentType", HistoryTabFragment.historyType.kSMS);
                        startActivity(new Intent(Global.currentContext, FragmentContainerActivity.class).putExtras(sms));
                        break;
                    case R.id.nav_summarized_charges:
                        FabricAnalytics.logDrawerSummarizedChargesTap();
                        Global.drawerFragment = FragmentContainerActivity.fragments.kHISTORY;
                        Bundle summary = new Bundle();
                        summary.putSerializable("FragmentType", HistoryTabFragment.historyType.kCHARGES);
                        startActivity(new Intent(Global.currentContext, FragmentContainerActivity.class).putExtras(summary));
                        break;
                    case R.id.nav_whats_new:
                        FabricAnalytics.logDrawerWhatsNewTap();
                        Global.drawerFragment = FragmentContainerActivity.fragments.kWHATS_NEW;
                        startActivity(new Intent(Global.currentContext, FragmentContainerActivity.class));
                        break;
                    case R.id.nav_support_ticket_status:
                        FabricAnalytics.logDrawerSupportTicketStatusTap();
                        Global.drawerFragment = FragmentContainerActivity.fragments.kSUPPORT;
                        startActivity(new Intent(Global.currentContext, FragmentContainerActivity.class));
                        break;
                    case R.id.nav_contact_us:
                        FabricAnalytics.logDrawerContactUsTap();
                        Global.drawerFragment = FragmentContainerActivity.fragments.kCONTACT_US;
                        startActivity(new Intent(Global.currentContext, FragmentContainerActivity.class));
                        break;
                    case R.id.nav_settings:
                        FabricAnalytics.logDrawerSettingsTap();
                        Global.drawerFragment = FragmentContainerActivity.fragments.kSETTINGS;
                        startActivity(new Intent(Global.currentContext, FragmentContainerActivity.class));
                        break;
                    case R.id.nav_live_chat:
                        FabricAnalytics.logDrawerLiveChatTap();
                        Global.drawerFragment = FragmentContainerActivity.fragments.kLIVE_CHAT;
                        startActivity(new Intent(Global.currentContext, FragmentContainerActivity.class));
                        break;
                    case R.id.nav_orders:
                        FabricAnalytics.logDrawerOrdersTap();
                        Global.drawerFragment = FragmentContainerActivity.fragments.kORDERS;
                        startActivity(new Intent(Global.currentContext, FragmentContainerActivity.class));
                        break;
                    case R.id.nav_logout:
                        FabricAnalytics.logDrawerLogOutTap();
                        // Yes in the confirmation goes on to CustomDialog.logout().
                        CustomDialog.showDialog(DialogType.kLOGOUT); //do not put log out logs after logout
                        break;
                }

            }
        }, 200);
        // Returning false leaves the tapped item unmarked as selected in the navigation view.
        return false;
    }
}
