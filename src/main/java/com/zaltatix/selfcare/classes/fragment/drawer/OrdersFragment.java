/*
 * Shows a fixed orders list. onCreate sets the activity's toolbar title, and setupViews fills
 * items with solo-button card entries through CardCellUtils.addCell until its returned index
 * reaches 20. It then shows them in a CustomAdapter using the kSETTINGS list type.
 */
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

import java.util.ArrayList;

import unnamed.CardCellUtils;

public class OrdersFragment extends BaseFragment {

    public ArrayList<Integer> items = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title view belongs to the activity's layout, so the activity must already have it
        // inflated when this fragment is created.
        TextView txtToolbarTitle = getActivity().findViewById(R.id.txt_toolbar_title);
        txtToolbarTitle.setText(R.string.orders);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_orders;
    }

    @Override
    public void setupViews(View view) {
        // Emptied first, since a view made again on the same fragment runs this again.
        items.clear();
        // addCell returns the next index
        for (int i = 0; i < 20; i = CardCellUtils.addCell(CustomAdapter.CARD_CELL.kSOLOBUTTON, items, i, 1)) {
        }

        CustomAdapter adapter = new CustomAdapter(items, CustomAdapter.LIST.kSETTINGS);
        // This layout's list id is rv_orders, not the generic recycler_view used by
        // NotificationsFragment.
        RecyclerView rvOrders = view.findViewById(R.id.rv_orders);

        rvOrders.setHasFixedSize(true);
        rvOrders.setAdapter(adapter);
        rvOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
