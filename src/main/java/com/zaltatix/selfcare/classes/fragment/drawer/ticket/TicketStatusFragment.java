package com.zaltatix.selfcare.classes.fragment.drawer.ticket;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.TicketStatusEntity;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.ChangePlanModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardCellUtils;
import unnamed.TicketStatusCallback;

/**
 * Lists ticket statuses as one simple card cell per ticket. A message is shown instead when the
 * list is empty.
 */
public class TicketStatusFragment extends BaseFragment {

   // Views
   public TextView  emptyText;

   /**
    * setupViews empties this list and fills it again, so a view made again on the same instance
    * lists each ticket once.
    */
   public ArrayList<Integer> cardCells = new ArrayList<>();

   @SuppressLint("SetTextI18n")
   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      FabricAnalytics.logTicketStatusScreen();

      // The selected account's tickets are fetched every time this fragment is created;
      // TicketStatusCallback stores them and builds the cards again.
      showProgressDialog();
      Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kTRACK_TICKET_STATUS,
              ChangePlanModel.getRetrieveTicketStatusRequest(), new TicketStatusCallback(this));

      /** update toolbar **/
      Global.disableToolbarTouch(getActivity());
      CustomTextView textTitle = (CustomTextView) getActivity().findViewById(R.id.txt_toolbar_title);
      if(textTitle!=null){
         textTitle.setText("Track");
      }
   }

   @Override
   public int getLayout() {
      return R.layout.fragment_track;
   }

   @Override
   public void setupViews(View view) {

      /** bind Views **/
      emptyText = (TextView) view.findViewById(R.id.txt_empty_track);

      /** setup the adapter of the recycler view **/
      CustomAdapter adapter = new CustomAdapter(cardCells, CustomAdapter.PAGE.kTRACK);

      /** setup recycler view **/
      RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_ticket_status);
      recyclerView.setHasFixedSize(true);
      // The adapter gets the same cardCells object that the loop below fills after this point.
      recyclerView.setAdapter(adapter);
      recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

      final List<TicketStatusEntity> items = ChangePlanModel.getTicketStatusList();
      cardCells.clear();
      if(items.size()>0){
         int cardCellCounter = 0;
         // The loop ends only once the returned counter reaches items.size(), so addCell
         // must move the counter forward by the step it is given.
         while (cardCellCounter<items.size()) {
            cardCellCounter = CardCellUtils.addCell(CustomAdapter.CARD_CELL.kSIMPLE, cardCells, cardCellCounter, 1);
         }
         emptyText.setVisibility(View.GONE);
      }else{
         emptyText.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      // This only logs when the page becomes visible. Nothing is reloaded.
      if(isVisibleToUser){
         Global.debugLogger(TAG, "setUserVisibleHint");
      }

   }

}
