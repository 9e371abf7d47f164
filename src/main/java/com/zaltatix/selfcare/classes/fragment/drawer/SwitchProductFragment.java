package com.zaltatix.selfcare.classes.fragment.drawer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.CustomAdapter.CARD_CELL;
import com.zaltatix.selfcare.classes.utility.CustomAdapter.PAGE;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardCellUtils;
import unnamed.SwitchProductListener;

/**
 * Creates a SwitchProductFragment.
 * Lists the product types the user can switch to.
 */
public class SwitchProductFragment extends BaseFragment {

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // VARIABLES
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * CustomAdapterInterface instance.
   */
  public final CustomAdapter.CustomAdapterInterface productListener;

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // ANDROID METHODS
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Constructor.
   */
  public SwitchProductFragment() {
    // Listener handed to the CustomAdapter.
    productListener = new SwitchProductListener(this);
  }

  /**
   * SwitchProductFragment's onCreate() method.
   *
   * @param savedInstance Saved instance state.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstance) {
    super.onCreate(savedInstance);

    Global.disableToolbarTouch(getActivity());

    CustomTextView toolbarTitle = getActivity().findViewById(R.id.txt_toolbar_title);
    if (toolbarTitle != null) {
      // The same title string is used as in SwitchAccountFragment, and it is not lower-cased.
      toolbarTitle.setText(R.string.switch_product);
    }
  }

  /**
   * Logs the screen to FabricAnalytics and records it as the current drawer fragment.
   */
  @Override
  public void onResume() {
    super.onResume();

    FabricAnalytics.logSwitchProduct();

    // Set on every resume, so Global.drawerFragment always names the drawer screen that was
    // resumed most recently.
    Global.drawerFragment = FragmentContainerActivity.fragments.kSWITCH_PRODUCT;
  }

  /**
   * Displays components on the fragment, such as layouts and ImageView.
   *
   * @param rootView The container view for every UI component on the fragment.
   */
  @Override
  public void setupViews(View rootView) {
    RecyclerView recyclerView = rootView.findViewById(R.id.rv_switch_product);
    recyclerView.setHasFixedSize(true);

    Global.debugLogger(TAG, "getSwitchProductListUI()...");

    List<String> productList = SwitchModel.getProductTypes();
    ArrayList<Integer> cells = new ArrayList<>();
    // The loop advances only through the value addCells returns, which must grow or the loop never
    // ends. The bound is the number of product types from SwitchModel.
    for (int index = 0; index < productList.size(); index = CardCellUtils.addCell(CARD_CELL.kSIMPLE, cells, index, 1));
    // Only this adapter is given a listener, which SwitchProductListener provides for this
    // fragment.
    CustomAdapter customAdapter = new CustomAdapter(productListener, cells, PAGE.kSWITCH_PRODUCT);

    recyclerView.setAdapter(customAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
  }

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // PUBLIC METHODS
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Returns fragment_switch_product.xml.
   *
   * @return fragment_switch_product.xml.
   */
  @Override
  public int getLayout() {
    return R.layout.fragment_switch_product;
  }
}
