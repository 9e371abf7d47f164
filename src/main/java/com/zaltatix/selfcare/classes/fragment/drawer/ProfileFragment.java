package com.zaltatix.selfcare.classes.fragment.drawer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.AccountStatus;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.CustomAdapter.CARD_CELL;
import com.zaltatix.selfcare.classes.utility.CustomAdapter.PAGE;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.RoundedImageView;
import com.zaltatix.selfcare.classes.utility.database.model.CustomerDetails;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;


/**
 * Creates a ProfileFragment.
 * Displays the account status as well as some basic information tied to the user.
 */
public class ProfileFragment extends BaseFragment {

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // VARIABLES
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Holds the Type IDs of every item being displayed in the RecyclerView. These will be used to create specific CustomAdapter views.
   */
  public ArrayList<Integer> cells = new ArrayList<>();

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // ANDROID METHODS
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * ProfileFragment's onCreate() method.
   *
   * @param savedInstance Saved instance state.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstance) {
    super.onCreate(savedInstance);

    // Logged in onCreate, so the profile screen is counted once each time the fragment is created,
    // not on every resume.
    FabricAnalytics.logProfile();

    Global.disableToolbarTouch(getActivity());

    // Change the toolbar title.
    CustomTextView toolbarTitle = getActivity().findViewById(R.id.txt_toolbar_title);
    if (toolbarTitle != null) {
      // The host activity may not contain the title view, hence the null check. The title is shown
      // in lower case.
      toolbarTitle.setText(getResources().getString(R.string.profile).toLowerCase());
    }
  }

  /**
   * Displays components on the fragment, such as layouts and ImageView.
   *
   * @param rootView The container view for every UI component on the fragment.
   */
  @Override
  public void setupViews(View rootView) {
    // The list stores the enum ordinal, so reordering CARD_CELL changes the value stored here. The
    // entry is added before the adapter is built from this list below. The list is emptied first,
    // since a view made again on the same fragment runs this again.
    cells.clear();
    cells.add(CARD_CELL.kRECYCLERVIEW.ordinal());

    RoundedImageView profilePic = rootView.findViewById(R.id.img_profile_pic);
    CustomerDetails customerDetails = CustomerDetailsModel.customerDetails();
    // The profile picture name is appended to a fixed prefix. For example, a picture name of
    // "abc.jpg" gives the prefix followed by "abc.jpg".
    String profileUrl = new StringBuilder(Global.localUrl("https://www.portal.example/profile_pictures/"))
        .append(customerDetails.getProfilePicture()).toString();
    // fit() scales the image to the bounds of the ImageView. The same default icon is shown while
    // the image loads and again if the load fails.
    Picasso.get().load(profileUrl).fit().placeholder(R.mipmap.icon_profile).error(R.mipmap.icon_profile).into(profilePic);

    TextView profileName = rootView.findViewById(R.id.txt_profile_name);
    String fullName = CustomerDetailsModel.getFullName();
    profileName.setText(fullName);

    TextView profileAccountStatus = rootView.findViewById(R.id.txt_profile_acct_status);

    String selectedAcctNo = SwitchModel.getSelectedAccountNo();
    String accountStatus = CustomerDetailsModel.getAccountStatus(selectedAcctNo);
    // Capitalize the first letter.
    accountStatus = accountStatus.substring(0, 1).toUpperCase() + accountStatus.substring(1).toLowerCase();
    profileAccountStatus.setText(accountStatus);

    // The comparisons ignore case, so the capitalization above does not change the result. Any
    // status other than these four keeps the layout's default background.
    if (accountStatus.equalsIgnoreCase(String.valueOf(AccountStatus.SUSPENDED))) {
      // Change background.
      profileAccountStatus.setBackgroundResource(R.drawable.suspended_status_bg);
    } else if (accountStatus.equalsIgnoreCase(String.valueOf(AccountStatus.TERMINATED)) ||
        accountStatus.equalsIgnoreCase(String.valueOf(AccountStatus.INACTIVE))) {
      // Change background.
      profileAccountStatus.setBackgroundResource(R.drawable.terminated_status_bg);
    } else if (accountStatus.equalsIgnoreCase(String.valueOf(AccountStatus.PROCESSING))) {
      // Change background.
      profileAccountStatus.setBackgroundResource(R.drawable.processing_status_bg);
    }

    CustomAdapter customAdapter = new CustomAdapter(cells, PAGE.kPROFILE);

    RecyclerView recyclerView = rootView.findViewById(R.id.rv_profile);
    // This declares that adapter changes never change the size of the RecyclerView itself, so it
    // can skip a relayout.
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(customAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
  }

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // PUBLIC METHODS
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Returns fragment_profile.xml.
   *
   * @return fragment_profile.xml.
   */
  @Override
  public int getLayout() {
    return R.layout.fragment_profile;
  }
}
