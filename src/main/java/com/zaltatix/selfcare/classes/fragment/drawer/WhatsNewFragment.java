package com.zaltatix.selfcare.classes.fragment.drawer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.CustomAdapter.CARD_CELL;
import com.zaltatix.selfcare.classes.utility.CustomAdapter.LIST;

import java.util.ArrayList;

import unnamed.CardCellUtils;

/**
 * Creates a WhatsNewFragment.
 */
public class WhatsNewFragment extends BaseFragment {

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // VARIABLES
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * The Type IDs of all cells to display on the screen.
   */
  public ArrayList<Integer> cells = new ArrayList<>();

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // ANDROID METHODS
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * WhatsNew's onCreate() method.
   *
   * @param savedInstance Saved instance state.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstance) {
    super.onCreate(savedInstance);

    // Change the toolbar title.
    TextView toolbarTitle = getActivity().findViewById(R.id.txt_toolbar_title);
    // The host activity must contain txt_toolbar_title, because a missing view throws
    // NullPointerException here.
    toolbarTitle.setText(R.string.whats_new);
  }

  /**
   * Displays components on the fragment, such as layouts and ImageView.
   *
   * @param rootView The container view for every UI component on the fragment.
   */
  @Override
  public void setupViews(View rootView) {
    // The same LIST key as SettingsFragment is used, so both screens select the same adapter
    // content.
    CustomAdapter customAdapter = new CustomAdapter(cells, LIST.kSETTINGS);

    RecyclerView recyclerView = rootView.findViewById(R.id.rv_whats_new);
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(customAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Cells are added only after the adapter and layout manager are attached. The loop advances
    // through the value addCells returns and stops once the index reaches 5. The list is emptied
    // first, since a view made again on the same fragment runs this again.
    cells.clear();
    for (int index = 0; index < 5; index = CardCellUtils.addCell(CARD_CELL.kDETAILED, cells, index, 1));
  }

  //////////////////////////////////////////////////////////////////////////////////////////////////
  // PUBLIC METHODS
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Returns fragment_whats_new.xml.
   *
   * @return fragment_whats_new.xml.
   */
  @Override
  public int getLayout() {
    return R.layout.fragment_whats_new;
  }
}
