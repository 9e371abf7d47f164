/*
 * Builds the settings screen. onCreate logs the visit to analytics, disables toolbar touch and
 * sets a lowercase toolbar title. setupViews then fills a RecyclerView with detailed cells and
 * hands them to a CustomAdapter in settings-list mode.
 */
package com.zaltatix.selfcare.classes.fragment.drawer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.CustomAdapter.CARD_CELL;
import com.zaltatix.selfcare.classes.utility.CustomAdapter.LIST;
import com.zaltatix.selfcare.classes.utility.CustomItemDecorator;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;

import java.util.ArrayList;

import unnamed.CardCellUtils;

/**
 * Creates a SettingsFragment.
 */
public class SettingsFragment extends BaseFragment {

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // ANDROID METHODS
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * SettingsFragment's onCreate() method.
   *
   * @param savedInstance Saved instance state.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstance) {
    super.onCreate(savedInstance);

    FabricAnalytics.logSettings();

    Global.disableToolbarTouch(getActivity());

    // Change the toolbar title.
    CustomTextView toolbarTitle = getActivity().findViewById(R.id.txt_toolbar_title);
    // The hosting activity may not contain this title view, so the lookup can return null; the
    // check skips the title change instead of crashing.
    if (toolbarTitle != null) {
      // The string resource is lowercased before display, so the toolbar shows the title in
      // lowercase whatever case it has in the resources.
      toolbarTitle.setText(getResources().getString(R.string.settings).toLowerCase());
    }
  }

  /**
   * Displays components on the fragment, such as layouts and ImageView.
   *
   * @param rootView The container view for every UI component on the fragment.
   */
  @Override
  public void setupViews(View rootView) {
    RecyclerView recyclerView = rootView.findViewById(R.id.rv_settings);
    // Tells the RecyclerView that its own size does not change when the adapter's content changes.
    recyclerView.setHasFixedSize(true);

    // A fresh list on each call, so rebuilding the view does not keep cells from an earlier pass.
    ArrayList<Integer> cells = new ArrayList<>();

    // The loop has no body: addCell appends a kDETAILED cell to cells, and its return value
    // becomes the next index, so the loop stops once that value reaches 1.
    for (int index = 0; index < 1; index = CardCellUtils.addCell(CARD_CELL.kDETAILED, cells, index, 1));

    CustomAdapter customAdapter = new CustomAdapter(cells, LIST.kSETTINGS);
    recyclerView.setAdapter(customAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.addItemDecoration(new CustomItemDecorator(0));
  }

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // PUBLIC METHODS
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Returns fragment_settings.xml.
   *
   * @return fragment_settings.xml.
   */
  @Override
  public int getLayout() {
    return R.layout.fragment_settings;
  }
}
