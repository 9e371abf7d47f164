package com.zaltatix.selfcare.classes.fragment.drawer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.CustomAdapter.CARD_CELL;
import com.zaltatix.selfcare.classes.utility.CustomAdapter.PAGE;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.AccountNumber;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardCellUtils;

/**
 * Creates a SwitchAccountFragment.
 * Lists the accounts of the selected product type.
 */
public class SwitchAccountFragment extends BaseFragment {

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // VARIABLES
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * The product type chosen by the user.
   */
  public String productType;

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // ANDROID METHODS
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Save the passed in "selectedProductType" value to a variable. Otherwise, default to local model.
   *
   * @param savedInstanceState Bundle instance.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Get the data passed from the previous screen if available.
    // If it isn't available, use model data.
    Intent intent = getActivity().getIntent();
    // When there is no intent, productType stays null and is passed as null to
    // getAccountsByProductType below.
    if (intent != null) {
      Bundle bundleData = getActivity().getIntent().getExtras();
      // hasExtra being true means the extras exist, so bundleData is not null in that branch.
      // Without the extra, the product type selected in SwitchModel is used.
      productType = intent.hasExtra("selectedProductType") ? bundleData.getString("selectedProductType") : SwitchModel.getSelectedProductType();
    }

    Global.disableToolbarTouch(getActivity());

    CustomTextView toolbarTitle = getActivity().findViewById(R.id.txt_toolbar_title);
    if (toolbarTitle != null) {
      toolbarTitle.setText(R.string.switch_product);
    }
  }

  /**
   * Logs the screen to FabricAnalytics.
   */
  @Override
  public void onResume() {
    super.onResume();

    // Logged in onResume, so the screen is counted each time it returns to the foreground.
    FabricAnalytics.logSwitchAccount();
  }

  /**
   * Displays components on the fragment, such as layouts and ImageView.
   *
   * @param rootView The container view for every UI component on the fragment.
   */
  @Override
  public void setupViews(View rootView) {
    RecyclerView recyclerView = rootView.findViewById(R.id.rv_switch_account);
    recyclerView.setHasFixedSize(true);

    Global.debugLogger(TAG, "getSwitchAccountListUI()...");

    List<AccountNumber> accountNumberList = SwitchModel.getAccountsByProductType(productType);
    ArrayList<Integer> cells = new ArrayList<>();
    // The loop advances only through the value addCells returns, which must grow or the loop never
    // ends. The bound is the number of accounts for the product type.
    for (int index = 0; index < accountNumberList.size(); index = CardCellUtils.addCell(CARD_CELL.kSIMPLE, cells, index, 1));

    CustomAdapter customAdapter = new CustomAdapter(productType, cells, PAGE.kSWITCH_ACCOUNT);
    recyclerView.setAdapter(customAdapter);
    // Accounts are laid out in a two-column grid.
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

    // Flag whether the currently selected account belongs to this product type.
    List<AccountNumber> list = SwitchModel.getAccountsByProductType(productType);
    // The flag is reset before the search, so a value left from an earlier screen never survives.
    // An empty list leaves it false.
    Global.hasSelectedAccount = false;
    for (int index = 0; index <= list.size() - 1; index++) {
      // The search stops at the first account number equal to the selected one. An account with a
      // null number throws NullPointerException here.
      if (list.get(index).getAccountNo().equals(SwitchModel.getSelectedAccountNo())) {
        Global.hasSelectedAccount = true;
        break;
      }
    }
  }

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // PUBLIC METHODS
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Returns fragment_switch_account.xml.
   * @return fragment_switch_account.xml.
   */
  @Override
  public int getLayout() {
    return R.layout.fragment_switch_account;
  }
}
