/*
 * Shows one ticket from ChangePlanModel's ticket status list. onCreate logs the screen, reads the
 * "position" extra from the hosting activity's intent (0 when it is missing) and sets the toolbar
 * title. setupViews then uses that position as the index into the list and fills five text views
 * from the chosen entry. Because setupViews reads position, it relies on onCreate having run on
 * this instance first. The done button gets a RemarksDoneClickListener that holds this fragment.
 */
package com.zaltatix.selfcare.classes.fragment.drawer.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.fragment.BaseFragment;
import com.zaltatix.selfcare.classes.utility.CustomTextView;
import com.zaltatix.selfcare.classes.utility.FabricAnalytics;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.TicketStatusEntity;
import com.zaltatix.selfcare.classes.webservice.model.ChangePlanModel;

import unnamed.RemarksDoneClickListener;

public class TicketDetailsFragment extends BaseFragment {

   public TextView dateCreatedText;
   public TextView enquiryText;
   public TextView ticketIdText;
   public TextView statusText;
   public TextView remarksText;

   /**
    * Index into ChangePlanModel.getTicketStatusList(), so it must be below that list's size when
    * setupViews runs.
    */
   public int position;

   @Override
   public int getLayout() {
      return R.layout.fragment_remarks;
   }

   @Override
   public void setupViews(View v) {

      // assign the Views
      dateCreatedText = (TextView) v.findViewById(R.id.date_created);
      enquiryText     = (TextView) v.findViewById(R.id.enquiry_details);
      ticketIdText    = (TextView) v.findViewById(R.id.ticket_id);
      statusText      = (TextView) v.findViewById(R.id.ticket_status);
      remarksText     = (TextView) v.findViewById(R.id.ticket_remarks);

      /** set fields here **/
      TicketStatusEntity ticketStatusEntity = ChangePlanModel.getTicketStatusList().get(position);
      // The creation date is passed on to Global.formateDateFromstring together with the two
      // patterns "yyyyMMdd" and "dd MMM yyyy", and its result is shown as it is.
      String entityDate = ticketStatusEntity.getCreatedOn();
      String formattedDate = Global.formateDateFromstring("yyyyMMdd", "dd MMM yyyy", entityDate);
      dateCreatedText.setText(formattedDate);
      enquiryText.setText(ticketStatusEntity.getEnquiry());
      ticketIdText.setText(ticketStatusEntity.getInteractionId());
      statusText.setText(ticketStatusEntity.getCaseStatus());
      remarksText.setText(ticketStatusEntity.getDescription());

      /** set click listeners **/
      Button doneBtn = (Button) v.findViewById(R.id.btn_remarks_done);
      // The listener is given this fragment, so it can act on the screen that the button belongs
      // to.
      doneBtn.setOnClickListener(new RemarksDoneClickListener(this));

   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      FabricAnalytics.logTicketDetails();

      /** get intent data **/
      Intent i = getActivity().getIntent();
      // getIntent may be null, and then position keeps its default of 0.
      if(i!=null){

         Bundle extras = getActivity().getIntent().getExtras();

         // hasExtra is checked on the same intent whose getExtras is read, so extras is non-null
         // when getInt is reached.
         if(i.hasExtra("position")){
            position = extras.getInt("position");
         }else{
            position = 0;
         }

      }

      /** toolbar **/
      Global.disableToolbarTouch(getActivity());
      // findViewById returns null when the activity's layout has no toolbar title, so the title is
      // set only when the view exists.
      TextView textTitle = (CustomTextView) getActivity().findViewById(R.id.txt_toolbar_title);
      if (textTitle != null){
         textTitle.setText("Enquiry details");
      }

   }

}
