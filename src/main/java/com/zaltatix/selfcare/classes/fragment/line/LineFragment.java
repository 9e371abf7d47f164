/*
 * Shows one customer line per page. newInstance stores the page position in the arguments, and the
 * line shown is index position - 1 in CustomerDetailsModel. setupViews, onResume and
 * setUserVisibleHint each reload that line, then refreshData or populateAdapter fill the header,
 * contract fields and add-on list. refreshData draws from the cached subscribed add-on balance
 * when the token and the cache allow it. Otherwise it sends a kADD_ON_BALANCE request whose
 * handler gets this fragment. The static msisdn is shared by every page and holds the line loaded
 * last, and each request writes its account and line into the static request model fields before
 * building parameters.
 */
package com.zaltatix.selfcare.classes.fragment.line;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.AddOnBalance;
import com.zaltatix.selfcare.classes.utility.database.model.AddOnVasServices;
import com.zaltatix.selfcare.classes.utility.database.model.LineDetails;
import com.zaltatix.selfcare.classes.utility.database.model.SubscribedAddOnBalance;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;
import com.zaltatix.selfcare.classes.webservice.model.ServicesModel;
import com.zaltatix.selfcare.classes.webservice.model.SubscribedAddOnBalanceModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardCellUtils;
import unnamed.LineAdapterListener;
import unnamed.LineAddOnBalanceHandler;
import unnamed.LineEditClickListener;
import unnamed.LineRetrieveServicesHandler;

public class LineFragment extends BaseFragment {

   // references
   public View rootView;
   /**
    * The line this page shows. loadLineDetails reloads it from position - 1 on every refresh path.
    */
   public LineDetails lineDetails;
   /**
    * Per-page dialog created in onCreate. It is shown while a request runs and dismissed on the
    * offline and cached paths of refreshData and in onDestroy.
    */
   public Dialog loadingDialog;
   /**
    * This page's main page position, kept in the arguments that newInstance sets, so each page
    * reads its own.
    */
   public int position;

   // static
   public static String msisdn;

   // card cells
   public ArrayList<Integer> cardCells = new ArrayList<>();

   // accessors used by the listeners and response handlers
   public static void accessRetrieveServices(LineFragment fragment) {
      // Lets code that holds only a LineFragment reference start the services request for that
      // page.
      fragment.retrieveServices();
   }

   public static Dialog accessProgressDialog(LineFragment fragment) {
      return fragment.loadingDialog;
   }

   public static void accessPopulateAdapter(LineFragment fragment) {
      fragment.populateAdapter();
   }

   // adapter
   public final void populateAdapter() {
      Global.debugLogger("LineFragment", "populateAdapter()");

      // This page's own line, not the static msisdn, which is shared by every LineFragment and
      // holds whichever line was loaded last by onCreate or loadLineDetails.
      List<AddOnVasServices> subscribedAdd0ns = SubscribedAddOnBalanceModel.getSubscribedAddOns(lineDetails.getMsisdn());
      List<AddOnBalance> addOnBalances = SubscribedAddOnBalanceModel.getAddOnBalanceList(lineDetails.getMsisdn());

      // prepare the adapter
      CustomAdapter subAddOnAdapter = new CustomAdapter(adapterListener, lineDetails.getMsisdn(), subscribedAdd0ns, addOnBalances, cardCells, CustomAdapter.PAGE.kLINE);

      // rootView is set only in setupViews. Calls from onResume or refreshData before the view
      // exists stop here after reading lineDetails.
      if(rootView==null){
         return;
      }

      CustomTextView nicknameText = (CustomTextView) rootView.findViewById(R.id.txt_nickname);
      nicknameText.setText(lineDetails.getProductName());
      CustomTextView lineNumberText = (CustomTextView) rootView.findViewById(R.id.txt_line_number);
      lineNumberText.setText(Global.formatMsisdn(lineDetails.getMsisdn()));

      ImageView sim = (ImageView) rootView.findViewById(R.id.btn_edit);

      sim.setOnClickListener(new LineEditClickListener(this));

      /** data **/
      LinearLayout contractLayout = (LinearLayout) rootView.findViewById(R.id.contract_layout);

      CustomTextView contractStart = (CustomTextView) rootView.findViewById(R.id.contract_start);
      CustomTextView contractEnd   = (CustomTextView) rootView.findViewById(R.id.contract_end);
      CustomTextView contractTenure= (CustomTextView) rootView.findViewById(R.id.contract_tenure);

      // The contract block is made visible only when both start and end are non-empty. Nothing
      // here hides it again, and null contract strings would throw at length().
      if ((lineDetails.getContractStart().length() > 0) && ((lineDetails.getContractEnd().length()) > 0)) {
         contractLayout.setVisibility(View.VISIBLE);
      }

      if (lineDetails.getContractStart().length() > 0) {
         contractStart.setText("Contract Start: " + lineDetails.getContractStart());
      }

      if (lineDetails.getContractEnd().length() > 0) {
         contractEnd.setText("Contract End: " + lineDetails.getContractEnd());
      }

      // Tenure text is set on its own check, independent of start and end.
      if(lineDetails.getContractTenure().length()>0 ) {
          contractTenure.setText("Contract Tenure: "+ lineDetails.getContractTenure()  );
      }

      Global.debugLogger("LINE FRAGMENT ", lineDetails.getContractStart() + " " + lineDetails.getContractEnd());

      // setup recycler view
      final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      recyclerView.setHasFixedSize(true);
      recyclerView.setAdapter(subAddOnAdapter);
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

      // CardCells: the adapter above holds this same list, so it is emptied and filled here
      cardCells.clear();
      // The cells end up in the order kVIEWPAGER, kRECYCLERVIEW, kRECYCLERVIEW. These calls use
      // the two-argument addCell and take no counter.
      CardCellUtils.addCell(CustomAdapter.CARD_CELL.kVIEWPAGER,   cardCells);
      CardCellUtils.addCell(CustomAdapter.CARD_CELL.kRECYCLERVIEW,cardCells);
      CardCellUtils.addCell(CustomAdapter.CARD_CELL.kRECYCLERVIEW, cardCells);
   }

   // line details
   public final void loadLineDetails() {
      // This page's own line, not the selected tab's: page 1 shows line index 0, page 3 index 2.
      lineDetails = CustomerDetailsModel.getLineDetails(position - 1);
      // Updates the shared msisdn, so that refreshData and retrieveServices after this call work
      // on this page's line.
      msisdn = lineDetails.getMsisdn();
   }

   /**
    * A field initializer, so the listener is created with this instance when the fragment is
    * constructed, before onCreate or any view exists.
    */
   public final CustomAdapter.CustomAdapterInterface adapterListener = new LineAdapterListener(this);

   /** current balance **/
   public final void refreshData() {

      // Offline: no request is sent. The page is redrawn from the lineDetails already loaded,
      // which is why every caller runs loadLineDetails first.
      if (!Global.isNetworkAvailable(Global.currentContext)) {

         if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
         }

         populateAdapter();

      } else {

         // Cache lookup for the shared msisdn, which the callers have just set to this page's
         // line.
         SubscribedAddOnBalance subscribedAddOnBalance = SubscribedAddOnBalanceModel.getSubscribedAddOnBalance(msisdn);

         /** use the local cache only while the token is valid, the balance is cached
          * and the line api token has been refreshed **/

         Global.saveString("currentMsisdn", msisdn);
         // All three must hold to use the cache. For example, a valid token and a cached balance
         // still send a request when the line api token for this msisdn is not refreshed.
         if ((!LoginModel.isTokenExpired()) && (subscribedAddOnBalance != null) && Global.getIsLineApiTokenRefreshed(msisdn)) {

            /** load local cache **/
            loadLineDetails();
            populateAdapter();

            if (loadingDialog != null && loadingDialog.isShowing()){
               loadingDialog.dismiss();
            }

         } else {

            if (loadingDialog != null && !loadingDialog.isShowing()){
               loadingDialog.show();
            }

            String acctCode = SwitchModel.getSelectedAccountNo();
            // The account and line are written into the shared model before the parameter string
            // is built.
            SubscribedAddOnBalanceModel.acctCode = acctCode;
            SubscribedAddOnBalanceModel.msisdn = msisdn;

            // get subscribed add-on and its balance
            String params = SubscribedAddOnBalanceModel.getSubscribedAddOnParams();
            // The handler is given this fragment, so it can reach the dialog and populateAdapter
            // through the static accessors.
            Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kADD_ON_BALANCE,
                  params, new LineAddOnBalanceHandler(this));

         }
      }

   }

   public static LineFragment newInstance(int pos) {

      LineFragment fragment = new LineFragment();
      Bundle arguments = new Bundle();
      arguments.putInt("position", pos);
      // Arguments are kept by the fragment framework, so position is restored in onCreate when the
      // fragment is created again.
      fragment.setArguments(arguments);
      return fragment;

   }

   // retrieve services
   public final void retrieveServices() {

      // get current account number
      String currAccNumber = SwitchModel.getSelectedAccountNo();

      // prepare parameters for api
      ServicesModel.acctCode = currAccNumber;
      // The shared msisdn is the last loaded line, which is this page's line when loadLineDetails
      // ran just before.
      ServicesModel.msisdn = msisdn;
      String params = ServicesModel.getRetrieveServicesParams();

      if (loadingDialog != null && !loadingDialog.isShowing()) {
         loadingDialog.show();
      }

      Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kRETRIEVE_SERVICES,
            params, new LineRetrieveServicesHandler(this));

   }

   @Override
   public int getLayout() {
      return R.layout.fragment_line;
   }

   @Override
   public void setupViews(View view) {

      // setup root view
      Global.debugLogger("LineFragment", "onCreateView called");
      rootView = view;

      // Only the page currently visible loads on view creation. Other pages load when
      // setUserVisibleHint(true) arrives later.
      if (getUserVisibleHint()) {

         // load line details
         loadLineDetails();
         refreshData();

      }
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      FabricAnalytics.logLinePage();

      loadingDialog = Global.getProgressDialog(getActivity());

      // load line details
      position = getArguments().getInt("position");
      // getArguments is null for a fragment not made through newInstance, and then this line
      // throws.
      lineDetails = CustomerDetailsModel.getLineDetails(position - 1);
      // Each creation overwrites the shared msisdn, so it holds the line of whichever page ran
      // onCreate last until loadLineDetails runs again.
      msisdn = lineDetails.getMsisdn();

      Global.debugLogger("LineFragment", "onCreate called ");
   }

   @Override
   public void onDestroy() {

      if (loadingDialog != null && loadingDialog.isShowing()){
         loadingDialog.dismiss();
      }

      super.onDestroy();
   }

   @Override
   public void onPause() {
      super.onPause();
      Global.debugLogger("LineFragment", "onPause called");
   }

   @Override
   public void onResume() {
      super.onResume();
      // Resume redraws from cached model data without calling refreshData, so no request is sent
      // here.
      loadLineDetails();
      populateAdapter();

      Global.debugLogger("LineFragment", "onResume called");
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);

      // Becoming visible reloads this page's line and may send the balance request. If the view
      // does not exist yet, populateAdapter returns at its rootView check.
      if (isVisibleToUser) {
         // load line details
         loadLineDetails();
         refreshData();

      }

   }

}
