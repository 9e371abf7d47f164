/*
 * Lists one line's add-ons and sends the requests that retrieve, subscribe, purchase and refresh
 * them. Most of the state is static (dialog, adapter, msisdn, the chosen add-on and the renewal
 * flag), so the static request methods can be called without a fragment instance. Every new
 * instance and every subscribe or purchase call overwrites that state. onCreate sets msisdn from
 * the intent and creates the dialog. setupViews builds the adapter from ServicesModel's stored
 * services, and each request method shows the dialog and then hands the response to its own
 * handler class. reloadEditAddOn uses the static adapter, so setupViews must have run first.
 */
package com.zaltatix.selfcare.classes.fragment.line;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.CustomItemDecorator;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.AddOnVasServices;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.ServicesModel;
import com.zaltatix.selfcare.classes.webservice.model.SubscribedAddOnBalanceModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardCellUtils;
import unnamed.EditAddonBalanceResponseHandler;
import unnamed.EditAddonResponseHandler;
import unnamed.PurchaseAddOnHandler;
import unnamed.SubscribeVasHandler;
import unnamed.SubscribeVasIrHandler;

public class EditAddonFragment extends BaseFragment {

   /**
    * Shared by all instances. Each onCreate creates it again for that fragment's activity, and
    * onDestroy dismisses it. The request methods show it only when it exists and is hidden.
    */
   public static Dialog loadingDialog;

   // static reference to the adapter
   public static CustomAdapter adapter;
   /**
    * Handed to the adapter in setupViews and holds one kDETAILED entry per add-on.
    */
   public ArrayList<Integer> cardCells = new ArrayList<>();
   /**
    * The line in use. It comes from the "selectedMsisdn" extra, or "" when that extra is missing,
    * and subscribeVas and purchaseSubscribe overwrite it. retrieveServices and loadAddOnBalance
    * read it.
    */
   public static String msisdn;
   /**
    * The add-on of the latest subscribeVas or purchaseSubscribe call.
    */
   public static AddOnVasServices addOnService;

   /**
    * Renewal flag of the latest subscribeVas call. It decides whether a VASIR add-on takes the IR
    * request or the plain one.
    */
   public static boolean isRenewal;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      FabricAnalytics.logEditAddon();

      /** static initialisations **/
      loadingDialog = Global.getProgressDialog(getActivity());
      Intent i = getActivity().getIntent();
      if(i!=null){

         Bundle extras = getActivity().getIntent().getExtras();

         // hasExtra is checked on the intent whose extras are read, so extras is non-null here.
         if(i.hasExtra("selectedMsisdn")){
            msisdn = extras.getString("selectedMsisdn");
         }else{
            msisdn = "";
         }
      }

      /** toolbar **/
      TextView textTitle = (TextView) getActivity().findViewById(R.id.txt_toolbar_title);
      if (textTitle != null){
         textTitle.setText(R.string.edit_addon);
      }

   }

   @Override
   public void onDestroy() {
      if (loadingDialog != null && loadingDialog.isShowing()) {
         loadingDialog.dismiss();
      }
      super.onDestroy();
   }

   @Override
   public int getLayout() {
      return R.layout.fragment_edit_addon;
   }

   @Override
   public void setupViews(View view) {

      List<AddOnVasServices> addOns = ServicesModel.getRetrieveServices();
      // One kDETAILED cell is added per add-on, to a list emptied first, since a view made again
      // on the same fragment runs this again. A null list adds no cells.
      cardCells.clear();
      if(addOns!=null){
         int cardCellCounter = 0;
         while (cardCellCounter<addOns.size()) {
            cardCellCounter = CardCellUtils.addCell(CustomAdapter.CARD_CELL.kDETAILED, cardCells, cardCellCounter, 1);
         }
      }

      // Stored statically so that reloadEditAddOn can refresh the rows after a response without
      // holding the fragment.
      adapter = new CustomAdapter(msisdn, cardCells, CustomAdapter.LIST.kEDIT_ADDON);

      // setup recycler view
      RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
      recyclerView.addItemDecoration(new CustomItemDecorator(0));
      recyclerView.setHasFixedSize(true);
      recyclerView.setAdapter(adapter);
      recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

   }

   /**
    * hitting the subscribe_vas or subscribe_vas_ir api
    */
   public static void subscribeVas(String msisdn, AddOnVasServices addOns, boolean isR) {

      // These writes replace the shared state before the request is sent, so a second call made
      // before a response arrives overwrites the first call's add-on.
      addOnService = addOns;
      EditAddonFragment.msisdn = msisdn;
      isRenewal = isR;
      String addOnType = addOnService.getServiceType();

      String addOnCode = addOnService.getCode();

      // When onCreate has never run, no dialog is shown, but the request below is still sent.
      if (loadingDialog != null && !loadingDialog.isShowing()) {
         loadingDialog.show();
      }

      // check which type of Add On(VAS) is user trying to add
      if(addOnType.equals("vas")){

         /** (2) Hitting the SUBSCRIBE_VAS_IR_API **/
         if (addOnCode.equals("VASIR") && !isRenewal) {

            /** prepare parameter **/
            String depositValue = addOns.getDepositValue();
            String serviceName = addOns.getName();
            // This comes to "1" when isR is true and "0" otherwise. This branch runs only when
            // isRenewal is false, so it always sends "0" here.
            String isAutoRenewal = String.valueOf(isR).equals("true") ? "1" : "0";

            // The parameters are stored in ServicesModel and read back by the getter on the next
            // line, so prepare must come before get.
            ServicesModel.prepareSubscribeVasIrParams(SwitchModel.getSelectedAccountNo(), msisdn, depositValue,
                  addOnCode, serviceName, isAutoRenewal);
            String urlParams = ServicesModel.getSubscribeVasIrParams();
            Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kSUBSCRIBE_VAS_IR,
                  urlParams, new SubscribeVasIrHandler(addOns));

         }

         /** (3) Hitting the SUBSCRIBE_VAS_API **/
         else {

            /** prepare parameters **/
            String serviceName =  addOns.getName();
            // Here a renewal sends "1". For example, renewing VASIR lands in this branch with isR
            // true and sends "1".
            String isAutoRenewal = String.valueOf(isR).equals("true") ? "1" : "0";

            ServicesModel.prepareSubscribeVasParams(SwitchModel.getSelectedAccountNo(), msisdn,
                  addOnCode, serviceName, isAutoRenewal);
            String urlParams =ServicesModel.getSubscribeVasParams();
            Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kSUBSCRIBE_VAS,
                  urlParams, new SubscribeVasHandler(addOns));

         }
      }

   }

   // (1) Hitting the PURCHASE_ADDON_API
   public static void purchaseSubscribe(String msisdn, AddOnVasServices addOns) {

      addOnService = addOns;
      EditAddonFragment.msisdn = msisdn;
      String addOnType = addOnService.getServiceType();

      String addOnCode = addOnService.getCode();

      if (loadingDialog != null && !loadingDialog.isShowing()) {
         loadingDialog.show();
      }

      // check which type of Add On(VAS) is user trying to add
      if(addOnType.equals("addon") || addOnType.equals("topup")) {

         // prepare parameters for api
         ServicesModel.preparePurchaseAddOnParams(SwitchModel.getSelectedAccountNo(),
               msisdn, addOnCode);
         // Read back from ServicesModel after preparePurchaseAddOnParams has stored the values.
         String urlParams =  ServicesModel.getPurchaseAddOnParams();
         Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kPURCHASE_ADDON,
               urlParams, new PurchaseAddOnHandler(addOns));

      }
   }

   // hitting the RetrieveServices_Api
   public static void retrieveServices() {

      String currentSelectedAccountNumber = SwitchModel.getSelectedAccountNo();

      // prepare parameters for API
      ServicesModel.acctCode = currentSelectedAccountNumber;
      // The static ServicesModel fields are set before the parameters are built. msisdn is
      // whichever line was stored last by onCreate, subscribeVas or purchaseSubscribe.
      ServicesModel.msisdn = msisdn;
      String urlParams = ServicesModel.getRetrieveServicesParams();
      Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kRETRIEVE_SERVICES,
            urlParams, new EditAddonResponseHandler());

   }

   /*** UTIL ***/

   // reloads the list so that the button properties are refreshed
   public static void reloadEditAddOn() {

      Global.debugLogger("EditAddonFragment", "reloading edit add on");
      // The adapter is null until some instance's setupViews has run, and calling this before then
      // throws NullPointerException.
      adapter.notifyDataSetChanged();

   }

   /** load the subscribed add-ons and their balance **/
   public static void loadAddOnBalance() {

      /** prepare parameters **/
      String acctCode = SwitchModel.getSelectedAccountNo();

      // The account and line are written into SubscribedAddOnBalanceModel before the parameter
      // string is built from it.
      SubscribedAddOnBalanceModel.acctCode = acctCode;
      SubscribedAddOnBalanceModel.msisdn = msisdn;

      String params = SubscribedAddOnBalanceModel.getSubscribedAddOnParams();

      Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kADD_ON_BALANCE, params, new EditAddonBalanceResponseHandler());

   }

}
