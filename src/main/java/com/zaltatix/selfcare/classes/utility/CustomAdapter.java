/*
 * Drives the app's card-based RecyclerView screens. Each row's type is a CARD_CELL ordinal taken
 * from cellTypes, and the pageType or listType given to the constructor picks what data that row
 * shows. onCreateViewHolder inflates one layout per cell type, and onBindViewHolder fills it from
 * static models such as MasterAPIModel, SwitchModel, HistoryModel and CustomerDetailsModel, keyed
 * by the selected account number. A kRECYCLERVIEW row builds a nested CustomAdapter with its own
 * cell list and listType, so one class serves both an outer page and its inner lists. The bind
 * helpers and reloadUnbilledUsage act on the detailedHolder field, which onBindViewHolder must
 * have set before they run. Click listeners receive this adapter, and requestCreditLimitList and
 * reloadUnbilledUsage fetch data through Global.webServiceMngr.
 */
package com.zaltatix.selfcare.classes.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltatix.selfcare.R;
import com.zaltatix.selfcare.classes.activity.FragmentContainerActivity;
import com.zaltatix.selfcare.classes.fragment.dashboard.DashboardFragment;
import com.zaltatix.selfcare.classes.utility.database.model.AccountNumber;
import com.zaltatix.selfcare.classes.utility.database.model.AddOnBalance;
import com.zaltatix.selfcare.classes.utility.database.model.AddOnVasServices;
import com.zaltatix.selfcare.classes.utility.database.model.AddonPurchaseHistory;
import com.zaltatix.selfcare.classes.utility.database.model.BillDetail;
import com.zaltatix.selfcare.classes.utility.database.model.CreditLimitInfo;
import com.zaltatix.selfcare.classes.utility.database.model.CreditUnbilledBalance;
import com.zaltatix.selfcare.classes.utility.database.model.DCBPurchaseHistory;
import com.zaltatix.selfcare.classes.utility.database.model.LineDetails;
import com.zaltatix.selfcare.classes.utility.database.model.TicketStatusEntity;
import com.zaltatix.selfcare.classes.utility.database.model.UnbilledLine;
import com.zaltatix.selfcare.classes.utility.database.model.UsageBalance;
import com.zaltatix.selfcare.classes.utility.dialog.CustomDialog;
import com.zaltatix.selfcare.classes.utility.dialog.DialogType;
import com.zaltatix.selfcare.classes.webservice.WebServiceManager;
import com.zaltatix.selfcare.classes.webservice.model.ChangePlanModel;
import com.zaltatix.selfcare.classes.webservice.model.CreditLimitListModel;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.HistoryModel;
import com.zaltatix.selfcare.classes.webservice.model.LoginModel;
import com.zaltatix.selfcare.classes.webservice.model.MasterAPIModel;
import com.zaltatix.selfcare.classes.webservice.model.ServicesModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountClickListener;
import unnamed.AccountDetailClickListener;
import unnamed.BannerClickListener;
import unnamed.BillDialogClickListener;
import unnamed.CardActionClickListener;
import unnamed.CreditLimitResponseCallback;
import unnamed.CustomerServiceClickListener;
import unnamed.EditAddOnClickListener;
import unnamed.LanguageClickListener;
import unnamed.LoadMoreClickListener;
import unnamed.MakePaymentClickListener;
import unnamed.PhoneSettingsClickListener;
import unnamed.ReceiptClickListener;
import unnamed.ThemeClickListener;
import unnamed.TicketDetailClickListener;
import unnamed.UnbilledResponseCallback;
import unnamed.VasPurchaseClickListener;
import unnamed.VasToggleListener;
import unnamed.ViewPagerAdapter;

/**
 * Row view types are CARD_CELL ordinals, so the order of the CARD_CELL values ties each int stored
 * in cellTypes to a layout. Reordering that enum changes which layout every stored value inflates.
 */
public class CustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Built once, when the adapter is created, from whatever Global.currentContext is at that
	 * moment. requestCreditLimitList and reloadUnbilledUsage show and dismiss it around their
	 * network requests.
	 */
	public Dialog progressDialog = Global.getProgressDialog(Global.currentContext);
	/**
	 * Chooses the bind branch for kSIMPLE, kTWOROWS and kRECYCLERVIEW rows of an outer page.
	 * Nested adapters are built without a page type, so their pageType stays null and the ==
	 * checks against it are false.
	 */
	public enum PAGE               { kDASHBOARD, kLINE, kSUPPORT, kHISTORY_BILL, kADDON_PURCHASE_HISTORY, kDCB_PURCHASE_HISTORY,
										kPROFILE, kSWITCH_PRODUCT, kSWITCH_ACCOUNT, kUNBILLED_USAGE, kCHARGES_BREAKDOWN, kTRACK }
	/**
	 * Chooses the content of a nested list's rows. The kRECYCLERVIEW branch derives it from
	 * pageType and row position before it builds the child adapter. kSETTINGS and kEDIT_ADDON are
	 * never assigned there, so they come only from a constructor.
	 */
	public enum LIST               { kCURRENT_ADDON, kPHONE_SETTINGS, kKNOWLEDGE_BASE, kOTHERS, kSETTINGS, kDCB_PURCHASE_HISTORY,
										kADDON_PURCHASE_HISTORY, kPROFILE, kEDIT_ADDON, kOVERDUE_CHARGES, kCURRENT_CHARGES, kTOTAL_CHARGES}
	/**
	 * Each value's ordinal is the int stored in cellTypes and passed in as viewType. kSOLOTEXT,
	 * kDETAILED and kSOLOBUTTON share one layout and one holder, and differ only in what
	 * onBindViewHolder shows or hides.
	 */
	public enum CARD_CELL          { kSIMPLE, kTWOROWS, kPAGE, kBANNER, kVIEWPAGER, kRECYCLERVIEW, kCELL, kSOLOTEXT, kDETAILED, kSOLOBUTTON }
	public enum CARD               { kCHARGES_BREAKDOWN, kCREDIT_LIMIT, kUNBILLED_USAGE, kDEFAULT;
		/**
		 * Maps a dashboard row position to the card shown there: 0 is the charges breakdown, 4 the
		 * credit limit and 5 unbilled usage. Every other position, for example 2, gets kDEFAULT,
		 * which binds an empty card.
		 */
		public static CARD fromPosition(int i) {
			switch (i) {
				case 0:
					return kCHARGES_BREAKDOWN;
				case 4:
					return kCREDIT_LIMIT;
				case 5:
					return kUNBILLED_USAGE;
				default:
					return kDEFAULT;
			}
		}
	}
	/**
	 * Rows that bindAppSettings can render. Each one has its own label, right-hand text and, for
	 * some, a listener on the right image.
	 */
	public enum APP_SETTINGS       { kAPP_LANGUAGE, kTHEME, kNEWSLETTER_PREFERENCE, kFINGERPRINT_AUTH, kAPP_VERSION }
	/**
	 * Each value maps to the DialogType that the phone settings row opens when it is tapped.
	 */
	public enum PHONE_SETTINGS     { kAPN_SETTINGS, kSIM_PUK, kSIM_PIN, kSMS_CENTER }
	/**
	 * Passed on to the nested current add-on and phone settings adapters and to the add-on
	 * ViewPagerAdapter. The bind code of this class reads it nowhere else.
	 */
	public String accountNumber;
	/**
	 * Product code whose accounts the account list shows. It is read only in the default kSIMPLE
	 * branch, when the drawer screen is not kSWITCH_PRODUCT.
	 */
	public String productType;
	/**
	 * One CARD_CELL ordinal per row. Its size is the item count and its entries are the view
	 * types, so it must be set and must not be null.
	 */
	public ArrayList<Integer> cellTypes;
	/**
	 * Set by a constructor for nested adapters. On an outer adapter, the kRECYCLERVIEW branch
	 * overwrites it on each bind before building the child.
	 */
	public LIST listType;
	public PAGE pageType;
	/**
	 * simpleHolder, twoRowsHolder and detailedHolder each keep the holder of their kind that was
	 * bound last. The bind helpers below read detailedHolder instead of taking a holder argument.
	 */
	public SimpleCardHolder simpleHolder;
	public TwoRowsHolder twoRowsHolder;
	public DetailedCardHolder detailedHolder;
	/**
	 * Navigation callbacks handed down to nested add-on adapters and the ViewPagerAdapter. The
	 * field stays null when a constructor that does not take one was used.
	 */
	public CustomAdapterInterface adapterInterface;

	/****** DATA ******/

	public List<AddOnVasServices> vasServices;
	/**
	 * Pages of the add-on ViewPager. Only the six-argument constructor sets this field, and the
	 * kVIEWPAGER bind reads its size.
	 */
	public List<AddOnBalance> addOnBalances;

	/**
	 * Implemented by the host screen so rows can open the edit add-on page for an account, or the
	 * switch product page for a product code.
	 */
	public interface CustomAdapterInterface {
		void goToEditAddOnPage(String accountNumber);
		void goToSwitchProductPage(String productType);
	}

	/**
	 * Used for account and product lists, where productType picks whose accounts are shown.
	 */
	public CustomAdapter(String productType, ArrayList<Integer> cellTypes, PAGE pageType) {
		this.productType = productType;
		this.cellTypes = cellTypes;
		this.pageType = pageType;
	}

	/**
	 * Add-on page constructor. It is the only constructor that sets addOnBalances, which any
	 * kVIEWPAGER row needs.
	 */
	public CustomAdapter(CustomAdapterInterface adapterInterface, String accountNumber, List<AddOnVasServices> vasServices, List<AddOnBalance> addOnBalances, ArrayList<Integer> cellTypes, PAGE pageType) {
		this.adapterInterface = adapterInterface;
		this.accountNumber = accountNumber;
		this.vasServices = vasServices;
		this.addOnBalances = addOnBalances;
		this.cellTypes = cellTypes;
		this.pageType = pageType;
	}

	/**
	 * Minimal nested-list constructor with no account, data lists or callbacks. Only list types
	 * that read static models can work with it.
	 */
	public CustomAdapter(ArrayList<Integer> cellTypes, LIST listType) {
		this.cellTypes = cellTypes;
		this.listType = listType;
	}

	public CustomAdapter(ArrayList<Integer> cellTypes, PAGE pageType) {
		this.cellTypes = cellTypes;
		this.pageType = pageType;
	}

	/**
	 * Used for the phone settings list, which receives the account number from its parent adapter.
	 */
	public CustomAdapter(String accountNumber, ArrayList<Integer> cellTypes, LIST listType) {
		this.accountNumber = accountNumber;
		this.cellTypes = cellTypes;
		this.listType = listType;
	}

	/**
	 * Page constructor with navigation callbacks but no data lists.
	 */
	public CustomAdapter(CustomAdapterInterface adapterInterface, ArrayList<Integer> cellTypes, PAGE pageType) {
		this.adapterInterface = adapterInterface;
		this.cellTypes = cellTypes;
		this.pageType = pageType;
	}

	/**
	 * Used for the current add-on list so its rows can read vasServices and its edit button can
	 * reach the callbacks.
	 */
	public CustomAdapter(CustomAdapterInterface adapterInterface, String accountNumber, List<AddOnVasServices> vasServices, ArrayList<Integer> cellTypes, LIST listType) {
		this.adapterInterface = adapterInterface;
		this.accountNumber = accountNumber;
		this.vasServices = vasServices;
		this.cellTypes = cellTypes;
		this.listType = listType;
	}

	/**
	 * Converts viewType back to a CARD_CELL by ordinal, so a value outside the enum's range throws
	 * ArrayIndexOutOfBoundsException. Every enum value has a case, so holder is set for any valid
	 * viewType. Inflating with attachToRoot false lets RecyclerView attach the view itself, while
	 * the parent still supplies its layout params.
	 */
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		LayoutInflater inflater;
		View itemView;

		CARD_CELL order = CARD_CELL.values()[viewType];
		switch (order) {
			case kSIMPLE: {
				inflater = LayoutInflater.from(parent.getContext());
				itemView = inflater.inflate(R.layout.card_custom_simple, parent, false);

				holder = new SimpleCardHolder(itemView);
			}
				break;

			case kTWOROWS: {
				inflater = LayoutInflater.from(parent.getContext());
				itemView = inflater.inflate(R.layout.card_custom_two_rows, parent, false);

				holder = new TwoRowsHolder(itemView);
			}
				break;

			case kPAGE: {
				inflater = LayoutInflater.from(parent.getContext());
				itemView = inflater.inflate(R.layout.card_custom_page, parent, false);

				holder = new PageHolder(itemView);
			}
				break;


			case kBANNER: {

				inflater = LayoutInflater.from(parent.getContext());
				itemView = inflater.inflate(R.layout.card_custom_banner, parent, false);

				DisplayMetrics metrics = new DisplayMetrics();
				int density;
				// Requires Global.currentContext to be an Activity. Any other Context makes this
				// cast throw ClassCastException.
				Activity activity = (Activity) Global.currentContext;
				activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
				density = metrics.densityDpi;
				// low and medium density screens get explicit card margins
				if (density == DisplayMetrics.DENSITY_HIGH || density == DisplayMetrics.DENSITY_MEDIUM || density == DisplayMetrics.DENSITY_LOW) {
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

					// getDimension already returns pixels, and the result is truncated to int:
					// 16dp on the left, top and right, and 8dp at the bottom. On any other density
					// the layout params from the XML stay in place.
					int cardMargin = (int) activity.getResources().getDimension(R.dimen.dp16);
					int margin = (int) activity.getResources().getDimension(R.dimen.dp8);
					layoutParams.setMargins(cardMargin, cardMargin, cardMargin, margin);

					itemView.setLayoutParams(layoutParams);
				}

				// BannerHolder attaches its own click listener in its constructor, so the kBANNER
				// bind step has nothing to set.
				holder = new BannerHolder(itemView);
			}
				break;

			case kVIEWPAGER: {

				inflater = LayoutInflater.from(parent.getContext());
				itemView = inflater.inflate(R.layout.card_custom_viewpager, parent, false);

				holder = new ViewPagerHolder(itemView);
			}
				break;

			case kRECYCLERVIEW: {

				inflater = LayoutInflater.from(parent.getContext());
				itemView = inflater.inflate(R.layout.card_custom_recyclerview, parent, false);

				holder = new RecyclerHolder(itemView);
			}
				break;

			case kCELL: {
				inflater = LayoutInflater.from(parent.getContext());
				itemView = inflater.inflate(R.layout.card_custom_cell, parent, false);

				holder = new TextCellHolder(itemView);
			}
				break;

			case kSOLOTEXT:
			case kDETAILED:
			case kSOLOBUTTON: {
				inflater = LayoutInflater.from(parent.getContext());
				itemView = inflater.inflate(R.layout.card_custom_detailed_cell, parent, false);

				holder = new DetailedCardHolder(itemView);
			}
				break;
		}
		return holder;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {
		String date;
		String interactId;
		String status;
		String enquiry;

		CARD_CELL order = CARD_CELL.values()[cellTypes.get(pos)];
		switch (order) {
			case kSIMPLE: {
				simpleHolder = (SimpleCardHolder) holder;

				// The kDASHBOARD branch derives the card from position. kHISTORY_BILL and kTRACK
				// index their lists by pos. Every other page falls to the account and product list
				// branch.
				switch (pageType) {
					case kDASHBOARD: {
						FragmentContainerActivity.fragments drawerFragment;
						DialogType dialogTitle;
						String header;
						String bodyUpper;
						String bodyCenter;
						String bodyLower;
						String lowerRight_Button;

						SimpleCardHolder.getLowerLeftButton(simpleHolder).setVisibility(View.GONE);
						// Holders are reused across the cards: each card starts from these and
						// hides or shows the parts it differs in.
						SimpleCardHolder.getUpperRightImage(simpleHolder).setVisibility(View.VISIBLE);
						SimpleCardHolder.getBodyUpper1(simpleHolder).setVisibility(View.GONE);
						SimpleCardHolder.getBodyCenter(simpleHolder).setVisibility(View.VISIBLE);
						SimpleCardHolder.getBodyLower(simpleHolder).setVisibility(View.VISIBLE);

						// A missing balance record is replaced by an empty one, so the credit
						// limit and unbilled usage cards can still call its getters.
						CreditUnbilledBalance unbilledBalance = MasterAPIModel.creditUnbilledBalance(SwitchModel.getSelectedAccountNo());
						if (unbilledBalance == null)
							unbilledBalance = new CreditUnbilledBalance();

						// The row position alone decides which dashboard card this is, through
						// CARD.fromPosition.
						switch (CARD.fromPosition(pos)) {
							case kCHARGES_BREAKDOWN:
								drawerFragment = FragmentContainerActivity.fragments.kCHARGES_BREAKDOWN;
								dialogTitle = DialogType.kDEFAULT;

								// mainBalance and latestBill are used without a null check, so the
								// charges card needs both records present for the selected
								// account.
								UsageBalance balance = MasterAPIModel.mainBalance(SwitchModel.getSelectedAccountNo());
								BillDetail detail = MasterAPIModel.latestBill(SwitchModel.getSelectedAccountNo());

								SimpleCardHolder.getUpperRightImage(simpleHolder).setVisibility(View.GONE);

								header = Global.currentContext.getString(R.string.total_outstanding);
								bodyUpper = (Global.formatAmount(balance.getLeftBalance(), true));

								// Dates arrive as yyyyMMdd and are shown as dd MMM yyyy. A null
								// date shows a dash after the label.
								bodyCenter = Global.currentContext.getString(R.string.bill_date) + " " + ((detail.getBillDate() != null) ? Global.formateDateFromstring("yyyyMMdd", "dd MMM yyyy", detail.getBillDate()) : "-");
								bodyLower = Global.currentContext.getString(R.string.pay_by) + " " + ((detail.getDueDate() != null) ? Global.formateDateFromstring("yyyyMMdd", "dd MMM yyyy", detail.getDueDate()) : "-");

								lowerRight_Button = Global.currentContext.getString(R.string.view_charges_breakdown);
								break;

							case kCREDIT_LIMIT:
								drawerFragment = FragmentContainerActivity.fragments.kDEFAULT;
								dialogTitle = DialogType.kTOOLTIP_CREDIT_LIMIT;

								// card set visibility
								simpleHolder.itemView.setLayoutParams(getLayoutParamsWithHeight(simpleHolder.itemView, !Global.getDashboardScrollingBlocked()));

								header = Global.currentContext.getString(R.string.credit_limit);

								bodyUpper = (Global.formatAmount(unbilledBalance.getTotalCreditLimit(), false));

								bodyCenter = Global.currentContext.getString(R.string.balance_left) + " " + Global.formatAmount(unbilledBalance.getCreditLimitLeft(), false);

								bodyLower = Global.currentContext.getString(R.string.current_deposit_paid) + " " + Global.formatAmount(unbilledBalance.getDepositValue(), false);

								lowerRight_Button = Global.currentContext.getString(R.string.edit_credit_limit);

								// card visibility
								if (Global.getDashboardScrollingBlocked())
									simpleHolder.itemView.setVisibility(View.GONE);
								else
									simpleHolder.itemView.setVisibility(View.VISIBLE);
								break;


							case kUNBILLED_USAGE:
								drawerFragment = FragmentContainerActivity.fragments.kUNBILLED_USAGE;
								dialogTitle = DialogType.kTOOLTIP_UNBILLED_USAGE;

								// card set visibility
								simpleHolder.itemView.setLayoutParams(getLayoutParamsWithHeight(simpleHolder.itemView, !Global.getDashboardScrollingBlocked()));

								// The number of unbilled lines chooses the label: more than one
								// picks R.string.lines, and zero or one picks R.string.line.
								List<UnbilledLine> data = MasterAPIModel.unbilledLines(SwitchModel.getSelectedAccountNo());

								header = Global.currentContext.getString(R.string.unbilled_usage);

								String line;
								if (data.size() > 1)
									line = Global.currentContext.getString(R.string.lines);
								else
									line = Global.currentContext.getString(R.string.line);
								bodyUpper = Global.formatUnbilledAmount(unbilledBalance.getTotalUnbilledAmount());

								// Builds the suffix shown beside the amount. For example, three
								// lines give " / 3 " followed by the plural label.
								String bodyUpper1 = " / ".concat(data.size() + " ").concat(line);
								SimpleCardHolder.getBodyUpper1(simpleHolder).setText(bodyUpper1);
								SimpleCardHolder.getBodyUpper1(simpleHolder).setTypeface(Typeface.createFromAsset(Global.currentContext.getAssets(), "font/Solitas-NorMed.otf"));
								SimpleCardHolder.getBodyUpper1(simpleHolder).setVisibility(View.VISIBLE);
								// The unbilled card shows only the amount and the line count, so
								// its center and lower body lines are hidden here and their texts
								// are set empty below.
								SimpleCardHolder.getBodyLower(simpleHolder).setVisibility(View.GONE);
								SimpleCardHolder.getBodyCenter(simpleHolder).setVisibility(View.GONE);

								lowerRight_Button = Global.currentContext.getString(R.string.view_unbilled_usage);

								// card visibility
								if (Global.getDashboardScrollingBlocked())
									simpleHolder.itemView.setVisibility(View.GONE);
								else {
									simpleHolder.itemView.setVisibility(View.VISIBLE);
									// These margins go on the inner CardView, not on itemView,
									// whose RecyclerView params carry the height set above. The
									// bottom margin is 80dp against 16dp on the other sides.
									FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
									params.setMargins(Global.convertDPtoInt(16), Global.convertDPtoInt(16), Global.convertDPtoInt(16), Global.convertDPtoInt(80));
									SimpleCardHolder.getCardView(simpleHolder).setLayoutParams(params);
								}

								bodyLower = "";
								bodyCenter = "";
								break;

							// Any other position that is a kSIMPLE cell gets empty texts and the
							// default dialog and fragment targets.
							default:
								drawerFragment = FragmentContainerActivity.fragments.kDEFAULT;
								dialogTitle = DialogType.kDEFAULT;

								header = "";
								bodyUpper = "";
								bodyCenter = "";
								bodyLower = "";
								lowerRight_Button = "";

								break;
						}

						// Listeners are set on every bind, replacing those of the card this holder
						// showed before. The lower right button receives pos and the drawer
						// fragment to open.
						SimpleCardHolder.getUpperRightImage(simpleHolder).setOnClickListener(new CardActionClickListener(this, dialogTitle));
						SimpleCardHolder.getLowerRightButton(simpleHolder).setOnClickListener(new BillDialogClickListener(this, pos, drawerFragment));
						SimpleCardHolder.getHeader(simpleHolder).setText(header);
						SimpleCardHolder.getBodyUpper(simpleHolder).setText(bodyUpper);
						SimpleCardHolder.getBodyCenter(simpleHolder).setText(bodyCenter);
						SimpleCardHolder.getBodyLower(simpleHolder).setText(bodyLower);
						SimpleCardHolder.getLowerRightButton(simpleHolder).setText(lowerRight_Button);
					}
						break;

					// pos indexes the bill history list directly, so cellTypes must hold one
					// kSIMPLE entry per bill.
					case kHISTORY_BILL: {
						SimpleCardHolder.getLowerLeftButton(simpleHolder).setVisibility(View.GONE);
						SimpleCardHolder.getUpperRightImage(simpleHolder).setVisibility(View.GONE);
						SimpleCardHolder.getBodyLower(simpleHolder).setVisibility(View.INVISIBLE);
						List<BillDetail> billRecord = HistoryModel.getBillHistoryResponse();

						date = Global.formateDateFromstring("yyyyMMdd", "dd MMM yyyy", billRecord.get(pos).getBillDate());
						String bodyUpper = Global.formatAmount(billRecord.get(pos).getCurrentChargeAmt(), false);
						String bodyCenter = Global.currentContext.getString(R.string.view_receipt);

						// Status "1" with payment details shows the paid-on label and, below it,
						// the second detail value formatted as a date. Status "1" without details
						// shows full paid and hides the lower line. Status "2" shows partially
						// paid and "3" not paid.
						if (billRecord.get(pos).getBillStatus().equalsIgnoreCase("1")) {
							if (HistoryModel.getLatestPaymentDetailValues(pos).size() > 0) {
								SimpleCardHolder.getBodyCenter(simpleHolder).setText(Global.currentContext.getString(R.string.full_paid_on));
								SimpleCardHolder.getBodyLower(simpleHolder).setVisibility(View.VISIBLE);
								SimpleCardHolder.getBodyLower(simpleHolder).setText(Global.formateDateFromstring("yyyyMMdd", "dd MMM yyyy", HistoryModel.getLatestPaymentDetailValues(pos).get(1)));
							} else {
								SimpleCardHolder.getBodyCenter(simpleHolder).setText(Global.currentContext.getString(R.string.full_paid));
								SimpleCardHolder.getBodyLower(simpleHolder).setVisibility(View.GONE);
							}
						} else if (billRecord.get(pos).getBillStatus().equalsIgnoreCase("2")) {
							SimpleCardHolder.getBodyCenter(simpleHolder).setText(Global.currentContext.getString(R.string.partially_paid));
						} else if (billRecord.get(pos).getBillStatus().equalsIgnoreCase("3")) {
							SimpleCardHolder.getBodyCenter(simpleHolder).setText(Global.currentContext.getString(R.string.not_paid));
						}

						SimpleCardHolder.getHeader(simpleHolder).setText(date);
						SimpleCardHolder.getBodyUpper(simpleHolder).setText(bodyUpper);
						SimpleCardHolder.getLowerRightButton(simpleHolder).setText(bodyCenter);
						SimpleCardHolder.getLowerRightButton(simpleHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.primaryColor));

						SimpleCardHolder.getLowerRightButton(simpleHolder).setOnClickListener(new ReceiptClickListener(this, pos));
					}
						break;

					case kTRACK: {
						SimpleCardHolder.getLowerLeftButton(simpleHolder).setVisibility(View.GONE);
						SimpleCardHolder.getUpperRightImage(simpleHolder).setVisibility(View.GONE);

						// The ticket list is indexed by adapter position.
						TicketStatusEntity ticketStatusEntity = ChangePlanModel.getTicketStatusList().get(pos);
						// Ticket dates use the full month name, unlike the bill dates above.
						date = Global.formateDateFromstring("yyyyMMdd", "dd MMMM yyyy", ticketStatusEntity.getCreatedOn());
						status = ticketStatusEntity.getCaseStatus();
						interactId = ticketStatusEntity.getInteractionId();
						enquiry = ticketStatusEntity.getEnquiry();

						SimpleCardHolder.getBodyLower(simpleHolder).setText("ID: ".concat(interactId));
						SimpleCardHolder.getHeader(simpleHolder).setText(date);
						SimpleCardHolder.getBodyUpper(simpleHolder).setText(status);
						SimpleCardHolder.getBodyCenter(simpleHolder).setText("Enquiry details: ".concat(enquiry));
						SimpleCardHolder.getLowerRightButton(simpleHolder).setText("view details");

						// A CLOSED status, compared without case, is drawn in the tertiary colour.
						// Every other status is drawn in the primary colour.
						if (ticketStatusEntity.getCaseStatus().equalsIgnoreCase("CLOSED")) {
							SimpleCardHolder.getBodyUpper(simpleHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.tertiaryColor));
						} else {
							SimpleCardHolder.getBodyUpper(simpleHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.primaryColor));
						}

						SimpleCardHolder.getLowerRightButton(simpleHolder).setOnClickListener(new TicketDetailClickListener(this, pos));
					}
						break;

					// Covers the switch account and switch product pages and any other page.
					// Global.drawerFragment, not pageType, chooses which list is shown.
					default: {
						SimpleCardHolder.getUpperRightImage(simpleHolder).setVisibility(View.GONE);
						SimpleCardHolder.getLowerLeftButton(simpleHolder).setVisibility(View.GONE);
						SimpleCardHolder.getLowerRightButton(simpleHolder).setVisibility(View.GONE);
						SimpleCardHolder.getBodyUpper(simpleHolder).setTextSize(20);

						// Without a current drawer fragment, the card keeps only the hiding done
						// above and gets no texts.
						FragmentContainerActivity.fragments currentFragment = Global.drawerFragment;
						if (currentFragment == null)
							break;

						String header;
						String bodyUpper = "";
						String bodyCenter;

						// the switch product screen lists product types, any other lists the accounts of a product type
						if (currentFragment != FragmentContainerActivity.fragments.kSWITCH_PRODUCT) {
							SimpleCardHolder.getBodyLower(simpleHolder).setVisibility(View.GONE);
							SimpleCardHolder.getButtonLayout(simpleHolder).setVisibility(View.GONE);

							// pos indexes the accounts of productType, so cellTypes must hold one
							// row for each such account.
							AccountNumber number = SwitchModel.getAccountsByProductType(productType).get(pos);

							SimpleCardHolder.getIndicatorLayout(simpleHolder).setVisibility(View.GONE);

							// Once an account has been chosen, the indicator marks that account.
							// Before then, the first row is marked.
							if (Global.hasSelectedAccount) {
								if (number.getAccountNo().equals(SwitchModel.getSelectedAccountNo()))
									SimpleCardHolder.getIndicatorLayout(simpleHolder).setVisibility(View.VISIBLE);
							} else {
								if (pos == 0)
									SimpleCardHolder.getIndicatorLayout(simpleHolder).setVisibility(View.VISIBLE);
							}

							header = Global.currentContext.getString(R.string.account_number);
							bodyUpper = number.getAccountNo();
							String accountStatus = CustomerDetailsModel.getAccountStatus(number.getAccountNo());
							// The status keeps only its first letter upper case. For example,
							// ACTIVE becomes Active after the status label.
							bodyCenter = Global.currentContext.getString(R.string.status) + " " + accountStatus.substring(0, 1).toUpperCase().concat(accountStatus.substring(1).toLowerCase());

							// main view click listener
							simpleHolder.itemView.setOnClickListener(new AccountDetailClickListener(this, number));
						} else {
							SimpleCardHolder.getBodyLower(simpleHolder).setVisibility(View.GONE);
							SimpleCardHolder.getHeader(simpleHolder).setVisibility(View.GONE);
							SimpleCardHolder.getButtonLayout(simpleHolder).setVisibility(View.GONE);
							SimpleCardHolder.getBodyUpper1(simpleHolder).setVisibility(View.VISIBLE);
							// pos indexes the product type list, so the rows follow the order of
							// SwitchModel.getProductTypes.
							List<String> productTypeList = SwitchModel.getProductTypes();
							List<?> accountNumberList = new ArrayList<>();
							String productType = productTypeList.get(pos);

							// Only the SS and LS codes get a label and an account count. Any other
							// code keeps an empty label and a count of 0 from the empty list.
							if (productType.equals("SS")) {
								bodyUpper = Global.currentContext.getString(R.string.switch_mobile);
								accountNumberList = SwitchModel.getAccountsByProductType("SS");
							} else if (productType.equals("LS")) {
								bodyUpper = Global.currentContext.getString(R.string.switch_mobile_broadband);
								accountNumberList = SwitchModel.getAccountsByProductType("LS");
							}

							// The indicator marks the product type currently selected in
							// SwitchModel.
							if (productType.equals(SwitchModel.getSelectedProductType()))
								SimpleCardHolder.getIndicatorLayout(simpleHolder).setVisibility(View.VISIBLE);
							else
								SimpleCardHolder.getIndicatorLayout(simpleHolder).setVisibility(View.GONE);

							bodyCenter = Global.currentContext.getString(R.string.account) + accountNumberList.size();

							// main view click listener
							simpleHolder.itemView.setOnClickListener(new AccountClickListener(this, productType));

							SimpleCardHolder.getBodyUpper1(simpleHolder).setTextSize(12);
							// The 9-pixel top padding is applied only from API 16 upward.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
								SimpleCardHolder.getBodyUpper1(simpleHolder).setPadding(0, 9, 0, 0);
							SimpleCardHolder.getBodyUpper(simpleHolder).setTypeface(Typeface.createFromAsset(Global.currentContext.getAssets(), "font/Solitas-NorLig.otf"));
							SimpleCardHolder.getBodyUpper(simpleHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.textColorSecondary));
							// The header was hidden at the start of this branch, so this text is
							// not displayed.
							header = "null";
						}

						SimpleCardHolder.getHeader(simpleHolder).setText(header);
						SimpleCardHolder.getBodyUpper(simpleHolder).setText(bodyUpper);
						SimpleCardHolder.getBodyCenter(simpleHolder).setText(bodyCenter);
						// bodyLower was hidden in both branches above, so this text does not show.
						SimpleCardHolder.getBodyLower(simpleHolder).setText("null");
					}
						break;
				}
			}
			break;

			case kTWOROWS: {
				// Only the unbilled usage page fills a two-row card. On every other page the
				// holder stays as it was inflated or last bound.
				twoRowsHolder = (TwoRowsHolder) holder;
				String header = "";
				String headerValue = "";
				String bodyTitle = "";
				String bodyValue = "";

				switch (pageType) {
					case kDASHBOARD:
						break;
					case kLINE:
						break;
					case kSUPPORT:
						break;
					case kHISTORY_BILL:
						break;
					case kADDON_PURCHASE_HISTORY:
						break;
					case kDCB_PURCHASE_HISTORY:
						break;
					case kPROFILE:
						break;
					case kSWITCH_PRODUCT:
						break;
					case kSWITCH_ACCOUNT:
						break;
					case kUNBILLED_USAGE: {
						// pos indexes the unbilled lines directly. An empty list leaves the card
						// untouched.
						List<UnbilledLine> data = MasterAPIModel.unbilledLines(SwitchModel.getSelectedAccountNo());

						if (data.size() > 0) {
							UnbilledLine line = data.get(pos);
							// The line's alias comes from customer details, looked up by account
							// and MSISDN. The MSISDN itself is shown formatted beside the alias.
							LineDetails lineDetails = CustomerDetailsModel.getLineDetails(SwitchModel.getSelectedAccountNo(), line.getMsisdn());
							// header
							header = lineDetails.getLineAlias();
							TwoRowsHolder.getHeader(twoRowsHolder).setText(header);
							// headerValue
							headerValue = line.getMsisdn();
							TwoRowsHolder.getHeaderValue(twoRowsHolder).setText(Global.formatMsisdn(headerValue));
							// bodyTitle
							bodyTitle = Global.currentContext.getString(R.string.unbilled_usage);
							TwoRowsHolder.getBodyTitle(twoRowsHolder).setText(bodyTitle);
							// bodyValue
							bodyValue = line.getUnbilledAmount();
							TwoRowsHolder.getBodyValue(twoRowsHolder).setText(Global.formatUnbilledAmount(bodyValue));
							// textcolor
							TwoRowsHolder.getHeader(twoRowsHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.textColorSecondary));
							TwoRowsHolder.getHeaderValue(twoRowsHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.textColorSecondary));
							TwoRowsHolder.getBodyTitle(twoRowsHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.textColorSecondary));
							TwoRowsHolder.getBodyValue(twoRowsHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.textColorSecondary));
						}
					}
						break;
					case kCHARGES_BREAKDOWN:
						break;
				}
			}
			break;

			case kPAGE: {
				// Fills the page card with fixed text, not model data.
				PageHolder pageHolder = (PageHolder) holder;

				PageHolder.getPrimaryText(pageHolder).setText("CARD CUSTOM STANDARD");
				PageHolder.getSecondaryText(pageHolder).setText("10");
			}
			break;

			case kBANNER:
				break;

			case kVIEWPAGER: {
				// A new ViewPagerAdapter is built on each bind from addOnBalances and
				// accountNumber, and the tabs are wired to the pager again each time.
				ViewPagerHolder viewPagerHolder = (ViewPagerHolder) holder;
				ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(adapterInterface, addOnBalances, accountNumber);

				ViewPagerHolder.getViewPager((viewPagerHolder)).setAdapter(viewPagerAdapter);
				ViewPagerHolder.getTabLayout((viewPagerHolder)).setupWithViewPager(ViewPagerHolder.getViewPager((viewPagerHolder)));

				// With no balances, both the pager and its tabs are hidden, so the card shows no
				// pages.
				if (addOnBalances.size() > 0) {
					ViewPagerHolder.getViewPager((viewPagerHolder)).setVisibility(View.VISIBLE);
					ViewPagerHolder.getTabLayout((viewPagerHolder)).setVisibility(View.VISIBLE);
				} else {
					ViewPagerHolder.getViewPager((viewPagerHolder)).setVisibility(View.GONE);
					ViewPagerHolder.getTabLayout((viewPagerHolder)).setVisibility(View.GONE);
				}
			}
			break;

			case kRECYCLERVIEW: {
				// Works out the nested list type from pageType and this row's position, builds
				// that list's cell sequence, and hands it to a fresh child CustomAdapter.
				// Assigning listType here changes this adapter's own field.
				RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
				RecyclerView.Adapter customAdapter;
				ArrayList<Integer> parentRecycler = new ArrayList<>();
				int child;

				switch (pageType) {
					// On the line page, row 1 holds the current add-ons and every other recycler
					// row holds the phone settings.
					case kLINE:
						if (pos == 1)
							listType = LIST.kCURRENT_ADDON;
						else
							listType = LIST.kPHONE_SETTINGS;
						break;
					// On the support page, row 0 holds the knowledge base and every other recycler
					// row holds the other support links.
					case kSUPPORT:
						if (pos == 0)
							listType = LIST.kKNOWLEDGE_BASE;
						else
							listType = LIST.kOTHERS;
						break;
					case kADDON_PURCHASE_HISTORY:
						listType = LIST.kADDON_PURCHASE_HISTORY;
						break;
					case kDCB_PURCHASE_HISTORY:
						listType = LIST.kDCB_PURCHASE_HISTORY;
						break;
					case kPROFILE:
						listType = LIST.kPROFILE;
						break;
					// On the charges breakdown page, rows 0, 1 and 2 are the overdue, current and
					// total charges.
					case kCHARGES_BREAKDOWN:
						switch (pos) {
							case 0:
								listType = LIST.kOVERDUE_CHARGES;
								break;
							case 1:
								listType = LIST.kCURRENT_CHARGES;
								break;
							case 2:
								listType = LIST.kTOTAL_CHARGES;
								break;
							default:
								listType = null;
								break;
						}
						break;
					default:
						listType = null;
						break;
				}

				// Each list starts with one kSOLOTEXT header row. The detailed rows after it are
				// later read with dataIndex = pos - 1.
				switch (listType) {
					// For example, two services give SOLOTEXT, DETAILED, DETAILED, SOLOBUTTON,
					// which is four rows. With no services, only the header and the edit button
					// remain.
					case kCURRENT_ADDON:
						parentRecycler.add(CARD_CELL.kSOLOTEXT.ordinal());
						if (vasServices.size() > 0) {
							for (child = 0; child < vasServices.size(); child++) {
								parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
							}
						}
						parentRecycler.add(CARD_CELL.kSOLOBUTTON.ordinal());
						break;

					// Four detailed rows, one for each PHONE_SETTINGS value.
					case kPHONE_SETTINGS:
						parentRecycler.add(CARD_CELL.kSOLOTEXT.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						break;

					// Five rows, read by the dataIndex switch in the kKNOWLEDGE_BASE bind branch.
					case kKNOWLEDGE_BASE:
						parentRecycler.add(CARD_CELL.kSOLOTEXT.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						break;

					// Five detailed rows. bindOthers labels dataIndex 1 as replace SIM and every
					// other index as troubleshoot device.
					case kOTHERS:
						parentRecycler.add(CARD_CELL.kSOLOTEXT.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						break;

					// A purchase history gets a header and one row per record only when there are
					// records. With none, the child list is empty.
					case kDCB_PURCHASE_HISTORY: {
						int size = HistoryModel.getDCBPurchaseHistoryResponse().size();

						if (size > 0) {
							parentRecycler.add(CARD_CELL.kSOLOTEXT.ordinal());
							for (child = 0; child < size; child++) {
								parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
							}
						}
					}
					break;

					case kADDON_PURCHASE_HISTORY: {
						int size = HistoryModel.getAddonPurchaseHistoryResponse().size();

						if (size > 0) {
							parentRecycler.add(CARD_CELL.kSOLOTEXT.ordinal());
							for (child = 0; child < size; child++) {
								parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
							}
						}
					}
					break;

					// Four profile rows, read by index from the profile key and value lists.
					case kPROFILE:
						parentRecycler.add(CARD_CELL.kSOLOTEXT.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						break;

					// Four rows, matching cases 0 to 3 of bindOverdueCharges.
					case kOVERDUE_CHARGES:
						parentRecycler.add(CARD_CELL.kSOLOTEXT.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						break;

					// Five rows, matching cases 0 to 4 of bindCurrentCharges.
					case kCURRENT_CHARGES:
						parentRecycler.add(CARD_CELL.kSOLOTEXT.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						break;

					// A single detailed row for the total.
					case kTOTAL_CHARGES:
						parentRecycler.add(CARD_CELL.kSOLOTEXT.ordinal());
						parentRecycler.add(CARD_CELL.kDETAILED.ordinal());
						break;

					default:
						break;
				}

				// Only the add-on and phone settings children get the data and account they read.
				// All other children read static models.
				if (listType == LIST.kCURRENT_ADDON) {
					customAdapter = new CustomAdapter(adapterInterface, accountNumber, vasServices, parentRecycler, listType);
				} else if (listType == LIST.kPHONE_SETTINGS) {
					customAdapter = new CustomAdapter(accountNumber, parentRecycler, listType);
				} else {
					customAdapter = new CustomAdapter(parentRecycler, listType);
				}

				// A reused holder keeps the divider it was given on its first bind.
				if (recyclerHolder.recyclerView.getItemDecorationCount() == 0) {
					recyclerHolder.recyclerView.addItemDecoration(new CustomItemDecorator(50));
				}
				recyclerHolder.recyclerView.setHasFixedSize(true);
				recyclerHolder.recyclerView.setAdapter(customAdapter);
				recyclerHolder.recyclerView.setLayoutManager(new LinearLayoutManager(Global.currentContext));
			}
			break;

			case kCELL: {
				// Text cells get a fixed string.
				TextCellHolder textCellHolder = (TextCellHolder) holder;
				TextCellHolder.getItemText(textCellHolder).setText("default");
			}
			break;

			case kSOLOTEXT:
			case kDETAILED:
			case kSOLOBUTTON: {
				// Also stored in the field, so the bind helpers called below, and
				// reloadUnbilledUsage later, act on this holder.
				detailedHolder = (DetailedCardHolder) holder;

				// Label for the solo button or solo text. It stays "null" when no branch assigns
				// one.
				String leftUpper = "null";
				int dataIndex;

				switch (order) {
					// The solo button's look depends on where it sits: dashboard positions 1 and
					// 3, and the current add-on list, each restyle it.
					case kSOLOBUTTON: {
						DetailedCardHolder.getSoloButton(detailedHolder).setVisibility(View.VISIBLE);

						int newGradientColor = ContextCompat.getColor(Global.currentContext, R.color.transparent);
						int startGradientColor = ContextCompat.getColor(Global.currentContext, R.color.transparent);

						if (pageType == PAGE.kDASHBOARD) {
							RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							DetailedCardHolder.getSoloButton(detailedHolder).setLayoutParams(layoutParams);
							DetailedCardHolder.getSoloButton(detailedHolder).setGravity(Gravity.CENTER);
							DetailedCardHolder.getSoloButton(detailedHolder).setPadding(0, 36, 0, 36);
							DetailedCardHolder.getCardDetailed(detailedHolder).setPadding((int) Global.currentContext.getResources().getDimension(R.dimen.dp16),
									(int) Global.currentContext.getResources().getDimension(R.dimen.dp8),
									(int) Global.currentContext.getResources().getDimension(R.dimen.dp16), 0);
							DetailedCardHolder.getLeftUpper(detailedHolder).setVisibility(View.INVISIBLE);
							DetailedCardHolder.getLeftUpper1(detailedHolder).setVisibility(View.INVISIBLE);
							DetailedCardHolder.getLeftLower(detailedHolder).setVisibility(View.INVISIBLE);
							DetailedCardHolder.getLeftCenter(detailedHolder).setVisibility(View.INVISIBLE);

							// Dashboard position 1 is the make payment button and position 3 is
							// load more. Other positions keep the shared layout and the "null"
							// label.
							switch (pos) {
								case 1:
									leftUpper = Global.currentContext.getString(R.string.make_payment);
									int mPayColor = ContextCompat.getColor(Global.currentContext, R.color.textColorPrimary);
									DetailedCardHolder.getSoloButton(detailedHolder).setTag("makepayment");
									DetailedCardHolder.getSoloButton(detailedHolder).setTextSize(16);
									DetailedCardHolder.getSoloButton(detailedHolder).setBackgroundResource(R.drawable.button_bg_orange);
									DetailedCardHolder.getSoloButton(detailedHolder).setTextColor(mPayColor);
									// layoutParams is the same object already set on the button,
									// so adding the 15dp bottom margin and setting it again
									// applies the change.
									layoutParams.setMargins(Global.convertDPtoInt(0), Global.convertDPtoInt(0), Global.convertDPtoInt(0), Global.convertDPtoInt(15));
									DetailedCardHolder.getSoloButton(detailedHolder).setLayoutParams(layoutParams);
									DetailedCardHolder.getSoloButton(detailedHolder).setOnClickListener(new MakePaymentClickListener(this));
									break;

								case 3:
									leftUpper = Global.currentContext.getString(R.string.load_more);
									int textColor = ContextCompat.getColor(Global.currentContext, R.color.textColorTertiary);
									// Passing the blocked flag directly gives the opposite of the
									// cards. The load more row has WRAP_CONTENT height only while
									// the dashboard is blocked, and height 0 once it is not.
									detailedHolder.itemView.setLayoutParams(getLayoutParamsWithHeight(detailedHolder.itemView, Global.getDashboardScrollingBlocked()));
									DetailedCardHolder.getSoloButton(detailedHolder).setTag("loadmore");
									DetailedCardHolder.getSoloButton(detailedHolder).setTextSize(16);
									DetailedCardHolder.getSoloButton(detailedHolder).setBackgroundColor(ContextCompat.getColor(Global.currentContext, R.color.transparent));
									DetailedCardHolder.getSoloButton(detailedHolder).setTextColor(textColor);
									DetailedCardHolder.getSoloButton(detailedHolder).setOnClickListener(new LoadMoreClickListener(this));
									break;
							}
						}

						// In the add-on list, the button opens edit add-on and uses the
						// solo_btn_bg background with a transparent fill. The cast requires that
						// background to be a GradientDrawable.
						if (listType == LIST.kCURRENT_ADDON) {
							leftUpper = Global.currentContext.getResources().getString(R.string.edit_addon);
							int secColor = ContextCompat.getColor(Global.currentContext, R.color.secondaryColor);
							DetailedCardHolder.getSoloButton(detailedHolder).setPadding(0, 12, 0, 12);
							DetailedCardHolder.getSoloButton(detailedHolder).setTextSize(14);
							DetailedCardHolder.getSoloButton(detailedHolder).setOnClickListener(new EditAddOnClickListener(this));
							DetailedCardHolder.getSoloButton(detailedHolder).setBackgroundResource(R.drawable.solo_btn_bg);
							((GradientDrawable) DetailedCardHolder.getSoloButton(detailedHolder).getBackground()).setColor(newGradientColor);
						}
						DetailedCardHolder.getSoloButton(detailedHolder).setText(leftUpper);
					}
						break;

					// Header rows show only the solo text, and the list type picks its string.
					case kSOLOTEXT:
						DetailedCardHolder.getSoloText(detailedHolder).setVisibility(View.VISIBLE);
						DetailedCardHolder.getFullDetails(detailedHolder).setVisibility(View.GONE);
						DetailedCardHolder.getSoloButton(detailedHolder).setVisibility(View.GONE);

						// A null list type leaves the solo text as the reused holder had it.
						if (listType == null)
							break;

						switch (listType) {
							case kCURRENT_ADDON:
								leftUpper = Global.currentContext.getResources().getString(R.string.current_add_on);
								break;

							case kPHONE_SETTINGS:
								leftUpper = Global.currentContext.getResources().getString(R.string.phone_settings);
								break;

							case kKNOWLEDGE_BASE:
								leftUpper = Global.currentContext.getResources().getString(R.string.knowledge_base);
								break;

							case kOTHERS:
								leftUpper = Global.currentContext.getResources().getString(R.string.others);
								break;

							case kDCB_PURCHASE_HISTORY:
								leftUpper = Global.currentContext.getResources().getString(R.string.dcb_purchase);
								break;

							case kADDON_PURCHASE_HISTORY:
								leftUpper = Global.currentContext.getResources().getString(R.string.addon_purchase);
								break;

							case kPROFILE:
								leftUpper = Global.currentContext.getResources().getString(R.string.profile_information);
								break;

							case kOVERDUE_CHARGES:
								leftUpper = Global.currentContext.getResources().getString(R.string.overdue_charges);
								break;

							case kCURRENT_CHARGES:
								leftUpper = Global.currentContext.getResources().getString(R.string.current_charges);
								break;

							case kTOTAL_CHARGES:
								leftUpper = Global.currentContext.getResources().getString(R.string.total_amount);
								break;

							default:
								break;
						}

						DetailedCardHolder.getSoloText(detailedHolder).setText(leftUpper);
						break;

					case kDETAILED:
						DetailedCardHolder.getFullDetails(detailedHolder).setVisibility(View.VISIBLE);

						// Row 0 is the header in every nested list built above, so detailed rows
						// use dataIndex = pos - 1: pos 1 reads item 0 and pos 3 reads item 2. A
						// pos of 0 is clamped to 0.
						if (pos == 0)
							dataIndex = 0;
						else dataIndex = pos - 1;

						switch (listType) {
							case kCURRENT_ADDON:
								// pos - 1 indexes vasServices, matching the one row per service
								// added in the kRECYCLERVIEW branch. The switch stays invisible
								// and the status is a fixed enabled label.
								if (vasServices.size() > 0) {
									AddOnVasServices addOnVas = vasServices.get(dataIndex);
									DetailedCardHolder.getLeftUpper(detailedHolder).setVisibility(View.VISIBLE);
									DetailedCardHolder.getLeftCenter(detailedHolder).setVisibility(View.VISIBLE);
									DetailedCardHolder.getRightCenter(detailedHolder).setVisibility(View.VISIBLE);
									DetailedCardHolder.getRightSwitch(detailedHolder).setVisibility(View.INVISIBLE);
									DetailedCardHolder.getLeftUpper(detailedHolder).setText(addOnVas.getName());
									DetailedCardHolder.getLeftCenter(detailedHolder).setText(addOnVas.getDescription());
									DetailedCardHolder.getRightCenter(detailedHolder).setAllCaps(true);
									DetailedCardHolder.getRightCenter(detailedHolder).setText(R.string.enabled);
									DetailedCardHolder.getRightCenter(detailedHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.primaryColor50));
									DetailedCardHolder.getRightCenter(detailedHolder).setTypeface(Typeface.createFromAsset(Global.currentContext.getAssets(), "font/Solitas-NorMed.otf"));
								}
								break;

							case kPHONE_SETTINGS: {
								DetailedCardHolder.getLeftCenter(detailedHolder).setVisibility(View.VISIBLE);
								DetailedCardHolder.getRightImage(detailedHolder).setVisibility(View.VISIBLE);
								DetailedCardHolder.getLeftCenter(detailedHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.textColorSecondary));

								DialogType dialogTitle;
								// dataIndex indexes PHONE_SETTINGS directly. The four kDETAILED rows
								// added for kPHONE_SETTINGS must match the enum's four values in
								// order. kSMS_CENTER is reached through the default branch.
								switch (PHONE_SETTINGS.values()[dataIndex]) {
									case kAPN_SETTINGS:
										DetailedCardHolder.getLeftCenter(detailedHolder).setText(R.string.apn_settings_header_title);
										dialogTitle = DialogType.kREQUEST_APN;
										detailedHolder.itemView.setTag(dialogTitle);
										break;

									case kSIM_PUK:
										DetailedCardHolder.getLeftCenter(detailedHolder).setText(R.string.sim_puk_header_title);
										dialogTitle = DialogType.kSIM_PUK;
										detailedHolder.itemView.setTag(dialogTitle);
										break;

									case kSIM_PIN:
										DetailedCardHolder.getLeftCenter(detailedHolder).setText(R.string.sim_pin_header_title);
										dialogTitle = DialogType.kSIM_PIN;
										detailedHolder.itemView.setTag(dialogTitle);
										break;

									default:
										DetailedCardHolder.getLeftCenter(detailedHolder).setText(R.string.sms_center_header_title);
										dialogTitle = DialogType.kSMS_CENTER;
										detailedHolder.itemView.setTag(dialogTitle);
										break;
								}

								// Each row's click listener gets the same DialogType that was
								// stored in its tag.
								detailedHolder.itemView.setOnClickListener(new PhoneSettingsClickListener(this, dialogTitle));
							}
								break;

							case kKNOWLEDGE_BASE:
								// Knowledge base rows show a single title line, and everything
								// else in the detailed layout is hidden.
								DetailedCardHolder.getLeftUpper(detailedHolder).setVisibility(View.VISIBLE);
								DetailedCardHolder.getLeftCenter(detailedHolder).setVisibility(View.GONE);
								DetailedCardHolder.getLeftLower(detailedHolder).setVisibility(View.GONE);
								DetailedCardHolder.getRightImage(detailedHolder).setVisibility(View.GONE);
								DetailedCardHolder.getRightLower(detailedHolder).setVisibility(View.GONE);
								DetailedCardHolder.getNonStaticObjects(detailedHolder).setVisibility(View.GONE);

								// dataIndex 0 falls to default and shows plans. Indexes 1-4 cover the
								// remaining four of the five knowledge base rows.
								switch (dataIndex) {
									case 1:
										leftUpper = Global.currentContext.getResources().getString(R.string.account_and_billing);
										break;
									case 2:
										leftUpper = Global.currentContext.getResources().getString(R.string.apps_and_services);
										break;
									case 3:
										leftUpper = Global.currentContext.getResources().getString(R.string.device_and_network);
										break;
									case 4:
										leftUpper = Global.currentContext.getResources().getString(R.string.eshop);
										break;
									default:
										leftUpper = Global.currentContext.getResources().getString(R.string.plans);
										break;
								}

								DetailedCardHolder.getLeftUpper(detailedHolder).setText(leftUpper);
								break;

							case kOTHERS:
								bindOthers(dataIndex);
								break;

							case kSETTINGS:
								// These two helpers receive the raw adapter position, not dataIndex,
								// unlike the other list types.
								bindAppSettings(pos);
								break;

							case kDCB_PURCHASE_HISTORY:
								bindDcbPurchaseHistory(dataIndex);
								break;

							case kADDON_PURCHASE_HISTORY:
								bindAddonPurchaseHistory(dataIndex);
								break;

							case kPROFILE:
								bindProfile(dataIndex);
								break;

							case kEDIT_ADDON:
								bindEditAddOn(pos);
								break;

							case kOVERDUE_CHARGES:
								bindOverdueCharges(dataIndex);
								break;

							case kCURRENT_CHARGES:
								bindCurrentCharges(dataIndex);
								break;

							case kTOTAL_CHARGES:
								bindTotalCharges();
								break;

							default:
								break;
						}
						break;
				}

				break;
			}
		}
	}

	/**
	 * Changes the height of the view's existing RecyclerView params and returns that same object.
	 * true gives WRAP_CONTENT, and false gives 0 so the row takes no space. The view must already
	 * carry RecyclerView.LayoutParams, or the cast throws.
	 */
	public final RecyclerView.LayoutParams getLayoutParamsWithHeight(View view, boolean byHeight) {
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
		if (byHeight)
			layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
		else
			layoutParams.height = 0;

		return layoutParams;
	}

	/**
	 * Fills detailedHolder as a settings row: a label on top, text under it and, for some
	 * settings, a right image with its own listener. The position argument is not read.
	 */
	public final void bindAppSettings(int position) {
		DetailedCardHolder.getLeftUpper(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getLeftCenter(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getRightCenterButton(detailedHolder).setVisibility(View.INVISIBLE);
		DetailedCardHolder.getRightSwitch(detailedHolder).setVisibility(View.INVISIBLE);

		String leftUpper;
		String rightCenter;
		// the settings row always shows the app version
		APP_SETTINGS setting = APP_SETTINGS.kAPP_VERSION;
		switch (setting) {
			case kAPP_LANGUAGE:
				leftUpper = Global.currentContext.getResources().getString(R.string.app_language);
				DetailedCardHolder.getRightImage(detailedHolder).setVisibility(View.VISIBLE);
				DetailedCardHolder.getRightImage(detailedHolder).setOnClickListener(new LanguageClickListener(this));
				rightCenter = "English";
				break;

			case kTHEME:
				leftUpper = Global.currentContext.getResources().getString(R.string.theme);
				DetailedCardHolder.getRightImage(detailedHolder).setVisibility(View.VISIBLE);
				DetailedCardHolder.getRightImage(detailedHolder).setOnClickListener(new ThemeClickListener(this));
				rightCenter = "light";
				break;

			case kNEWSLETTER_PREFERENCE:
				leftUpper = Global.currentContext.getResources().getString(R.string.news_letter_preference);
				rightCenter = Global.currentContext.getResources().getString(R.string.billing_customer_service);
				DetailedCardHolder.getRightImage(detailedHolder).setVisibility(View.VISIBLE);
				DetailedCardHolder.getRightImage(detailedHolder).setOnClickListener(new CustomerServiceClickListener(this));
				break;

			case kFINGERPRINT_AUTH:
				leftUpper = Global.currentContext.getResources().getString(R.string.fingerprint_authentication);
				DetailedCardHolder.getLeftCenter(detailedHolder).setVisibility(View.GONE);
				DetailedCardHolder.getRightSwitch(detailedHolder).setVisibility(View.VISIBLE);
				rightCenter = "null";
				break;

			default:
				leftUpper = Global.currentContext.getResources().getString(R.string.app_version);
				DetailedCardHolder.getRightImage(detailedHolder).setVisibility(View.GONE);
				// The version shown is this literal string.
				rightCenter = "4.11";
				break;
		}

		DetailedCardHolder.getLeftUpper(detailedHolder).setText(leftUpper);
		DetailedCardHolder.getLeftCenter(detailedHolder).setText(rightCenter);
	}

	/**
	 * Shows one line of the latest bill for each position from 0 to 4, and empty amount fields
	 * count as 0.00. Position 0 shows the current charge minus GST and rebate, so 106.00 charged
	 * with 6.00 GST and no rebate shows 100.00. Position 4 shows the full current charge with the
	 * due date, or a dash when there is none.
	 */
	public final void bindCurrentCharges(int position) {
		DetailedCardHolder.getLeftCenter(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getRightCenter(detailedHolder).setVisibility(View.VISIBLE);

		BillDetail latestBill = MasterAPIModel.latestBill(SwitchModel.getSelectedAccountNo());
		String dateStr = "";

		// Each non-empty field goes through Double.parseDouble, so a value that is not a number
		// throws NumberFormatException.
		double roundingAmount = latestBill.getRoundingAmount().equals("") ? 0.00 : Double.parseDouble(latestBill.getRoundingAmount());
		double currentChargeAmt = latestBill.getCurrentChargeAmt().equals("") ? 0.00 : Double.parseDouble(latestBill.getCurrentChargeAmt());
		double gstAmount = latestBill.getGstAmt().equals("") ? 0.00 : Double.parseDouble(latestBill.getGstAmt());
		double rebateAmount = latestBill.getRebateAmt().equals("") ? 0.00 : Double.parseDouble(latestBill.getRebateAmt());
		double currentChargesBeforeGST = currentChargeAmt - gstAmount - rebateAmount;

		String leftUpper;
		String rightCenter;
		switch (position) {
			case 0:
				leftUpper = Global.currentContext.getString(R.string.total_amount_excluding_GST);
				rightCenter = (Global.formatAmount(String.valueOf(currentChargesBeforeGST), false));
				break;
			case 1:
				leftUpper = Global.currentContext.getResources().getString(R.string.gst);
				rightCenter = (Global.formatAmount(String.valueOf(gstAmount), false));
				break;
			case 2:
				leftUpper = Global.currentContext.getString(R.string.rebate);
				rightCenter = (Global.formatAmount(String.valueOf(rebateAmount), false));
				break;
			case 3:
				leftUpper = Global.currentContext.getString(R.string.rounding_adjustment);
				rightCenter = (Global.formatAmount(String.valueOf(roundingAmount), false));
				break;
			case 4:
				if (latestBill.getDueDate() != null)
					dateStr = latestBill.getDueDate();
				String dueDate = dateStr != null && !dateStr.isEmpty() ? Global.formateDateFromstring("yyyyMMdd", "dd MMM yyyy", dateStr) : "-";
				leftUpper = Global.currentContext.getString(R.string.due) + " " + dueDate;
				rightCenter = (Global.formatAmount(String.valueOf(currentChargeAmt), false));
				break;

			// Positions past 4 get the fixed default label and amount.
			default:
				leftUpper = "default";
				rightCenter = "RM 0.00";
				break;
		}

		DetailedCardHolder.getLeftCenter(detailedHolder).setText(leftUpper);

		DetailedCardHolder.getRightCenter(detailedHolder).setText(rightCenter);
		DetailedCardHolder.getRightCenter(detailedHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.textColorSecondary));
	}

	/**
	 * position indexes the DCB history list. The MSISDN is shown with a leading plus sign and the
	 * charge date as stored.
	 */
	public final void bindDcbPurchaseHistory(int position) {
		DetailedCardHolder.getLeftUpper(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getLeftUpper1(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getLeftCenter(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getLeftLower(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getRightCenter(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getLeftUpper(detailedHolder).setMaxLines(1);
		DetailedCardHolder.getLeftUpper(detailedHolder).setMaxEms(40);
		DetailedCardHolder.getLeftUpper(detailedHolder).setEllipsize(TextUtils.TruncateAt.END);

		List<DCBPurchaseHistory> data = HistoryModel.getDCBPurchaseHistoryResponse();

		DetailedCardHolder.getLeftUpper(detailedHolder).setText(data.get(position).getChargeDescription());
		DetailedCardHolder.getLeftUpper1(detailedHolder).setText(data.get(position).getPurchaseChannel());
		DetailedCardHolder.getLeftCenter(detailedHolder).setText("+".concat(data.get(position).getMsisdn()));
		DetailedCardHolder.getLeftLower(detailedHolder).setText(data.get(position).getChargeDate());
		DetailedCardHolder.getRightCenter(detailedHolder).setText(Global.formatAmount(data.get(position).getChargeAmount(), false));

		// A minus sign anywhere in the formatted amount marks a refund. The label and a refunded
		// note are then drawn in the primary colour.
		if (DetailedCardHolder.getRightCenter(detailedHolder).getText().toString().contains("-")) {
			DetailedCardHolder.getRightLower(detailedHolder).setVisibility(View.VISIBLE);
			DetailedCardHolder.getLeftUpper(detailedHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.primaryColor));
			DetailedCardHolder.getRightLower(detailedHolder).setText(Global.currentContext.getResources().getString(R.string.refunded));
			DetailedCardHolder.getRightLower(detailedHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.primaryColor));
		}
	}

	/**
	 * Fills a row of the edit add-on list from ServicesModel's retrieved services. A VAS service
	 * gets a toggle. Any other service gets either an added label or a purchase button.
	 */
	public final void bindEditAddOn(int position) {
		DetailedCardHolder.getLeftUpper(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getLeftCenter(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getLeftLower(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getLeftLower(detailedHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.secondaryColor));
		DetailedCardHolder.getLeftLower(detailedHolder).setTextSize(14);

		// The services come from ServicesModel, not from vasServices, so this list type needs no
		// add-on constructor.
		List<AddOnVasServices> services = ServicesModel.getRetrieveServices();
		int size = services.size();
		// A position equal to the list size is moved back to the last item: with 3 services,
		// position 3 reads index 2.
		if (size == position)
			position = size - 1;

		AddOnVasServices addOnVas = services.get(position);
		// addOnPrice is called twice, and a null result shows a dash.
		String price = ServicesModel.addOnPrice(addOnVas) != null ? ServicesModel.addOnPrice(addOnVas) : "-";
		String buttonDisplay = addOnVas.getButtonDisplay();
		// Both flags mean true only for "1". Any other value, including an empty string, counts as
		// false.
		boolean activated = addOnVas.getIsActivated().equals("1");
		boolean keepDisplay = addOnVas.getKeepDisplay().equals("1");

		// The service type is compared without case, so vas and VAS both get the toggle.
		if (addOnVas.getServiceType().equalsIgnoreCase("vas")) {
			DetailedCardHolder.getRightSwitch(detailedHolder).setVisibility(View.VISIBLE);
			DetailedCardHolder.getRightCenter(detailedHolder).setVisibility(View.GONE);
			DetailedCardHolder.getRightCenterButton(detailedHolder).setVisibility(View.GONE);
			// The switch tag holds this service's index in the list.
			DetailedCardHolder.getRightSwitch(detailedHolder).setTag(position);
			if (activated) {
				// Removing the listener before setChecked stops the reused switch from firing the
				// previous row's listener for this programmatic change. The row's own listener is
				// attached afterwards.
				DetailedCardHolder.getRightSwitch(detailedHolder).setOnCheckedChangeListener(null);
				DetailedCardHolder.getRightSwitch(detailedHolder).setChecked(true);
			} else {
				DetailedCardHolder.getRightSwitch(detailedHolder).setOnCheckedChangeListener(null);
				DetailedCardHolder.getRightSwitch(detailedHolder).setChecked(false);
			}
			DetailedCardHolder.getRightSwitch(detailedHolder).setOnCheckedChangeListener(new VasToggleListener(this, addOnVas));
		} else if (activated && !keepDisplay) {
			// An activated service whose keep-display flag is not "1" shows a fixed added label.
			DetailedCardHolder.getRightCenter(detailedHolder).setVisibility(View.VISIBLE);
			// A reused row may still hold a BUY row's listener: an added one takes no tap.
			DetailedCardHolder.getRightCenter(detailedHolder).setOnClickListener(null);
			DetailedCardHolder.getRightCenter(detailedHolder).setClickable(false);
			DetailedCardHolder.getRightSwitch(detailedHolder).setVisibility(View.INVISIBLE);
			DetailedCardHolder.getRightCenter(detailedHolder).setText(R.string.btn_added);
			DetailedCardHolder.getRightCenter(detailedHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.primaryColor50));
		} else {
			// Every other service shows its buttonDisplay text upper-cased and opens a purchase
			// when tapped.
			DetailedCardHolder.getRightCenter(detailedHolder).setVisibility(View.VISIBLE);
			DetailedCardHolder.getRightSwitch(detailedHolder).setVisibility(View.INVISIBLE);
			DetailedCardHolder.getRightCenter(detailedHolder).setText(buttonDisplay.toUpperCase());
			DetailedCardHolder.getRightCenter(detailedHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.primaryColor));
			DetailedCardHolder.getRightCenter(detailedHolder).setOnClickListener(new VasPurchaseClickListener(this, addOnVas));
		}

		DetailedCardHolder.getLeftUpper(detailedHolder).setText(addOnVas.getName());
		DetailedCardHolder.getLeftCenter(detailedHolder).setText(addOnVas.getDescription());
		DetailedCardHolder.getLeftLower(detailedHolder).setText(price);
	}

	/**
	 * Shows one title per row: position 1 is replace SIM card, and every other position is
	 * troubleshoot device.
	 */
	public final void bindOthers(int position) {
		DetailedCardHolder.getLeftUpper(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getLeftCenter(detailedHolder).setVisibility(View.GONE);
		DetailedCardHolder.getLeftLower(detailedHolder).setVisibility(View.GONE);
		DetailedCardHolder.getRightImage(detailedHolder).setVisibility(View.GONE);
		DetailedCardHolder.getRightLower(detailedHolder).setVisibility(View.GONE);
		DetailedCardHolder.getNonStaticObjects(detailedHolder).setVisibility(View.GONE);

		String leftUpper;
		if (position != 1)
			leftUpper = Global.currentContext.getResources().getString(R.string.troubleshoot_device);
		else
			leftUpper = Global.currentContext.getResources().getString(R.string.replace_sim_card);
		DetailedCardHolder.getLeftUpper(detailedHolder).setText(leftUpper);
	}

	/**
	 * Shows one line of the latest bill for each position from 0 to 3, and empty amount fields
	 * show or count as 0.00. Position 3 adds previous balance, payment and adjustment with their
	 * stored signs, so 150.00, -100.00 and an empty field give 50.00, labelled with the bill date.
	 */
	public final void bindOverdueCharges(int position) {
		DetailedCardHolder.getLeftCenter(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getRightCenter(detailedHolder).setVisibility(View.VISIBLE);

		BillDetail latestBill = MasterAPIModel.latestBill(SwitchModel.getSelectedAccountNo());
		String zeroAmount = "0.00";

		String leftUpper;
		String rightCenter;
		switch (position) {
			case 0:
				leftUpper = Global.currentContext.getString(R.string.previous_balance);
				rightCenter = Global.formatAmount(!latestBill.getPreviousBalAmt().equals("") ? latestBill.getPreviousBalAmt() : zeroAmount, false);
				break;
			case 1:
				leftUpper = Global.currentContext.getString(R.string.payment_received);
				rightCenter = Global.formatAmount(!latestBill.getPaymentAmt().equals("") ? latestBill.getPaymentAmt() : zeroAmount, false);
				break;
			case 2:
				leftUpper = Global.currentContext.getString(R.string.adjustment);
				rightCenter = Global.formatAmount(!latestBill.getAdjustmentAmt().equals("") ? latestBill.getAdjustmentAmt() : zeroAmount, false);
				break;
			case 3:
				String billDate = latestBill.getBillDate() != null ? latestBill.getBillDate() : "";
				String overdueDate = billDate != null && !billDate.isEmpty() ? Global.formateDateFromstring("yyyyMMdd", "dd MMM yyyy", billDate) : "-";
				leftUpper = Global.currentContext.getString(R.string.overdue_since) + " " + overdueDate;
				double overdueAmount = (latestBill.getPreviousBalAmt().equals("") ? 0.0 : Double.parseDouble(latestBill.getPreviousBalAmt()))
						+ (latestBill.getPaymentAmt().equals("") ? 0.0 : Double.parseDouble(latestBill.getPaymentAmt()))
						+ (!latestBill.getAdjustmentAmt().equals("") ? Double.parseDouble(latestBill.getAdjustmentAmt()) : 0.0);
				rightCenter = Global.formatAmount(String.valueOf(overdueAmount), false);
				break;

			default:
				leftUpper = "default";
				rightCenter = "RM 0.00";
				break;
		}

		DetailedCardHolder.getLeftCenter(detailedHolder).setText(leftUpper);

		DetailedCardHolder.getRightCenter(detailedHolder).setText(rightCenter);
		DetailedCardHolder.getRightCenter(detailedHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.textColorSecondary));
	}

	/**
	 * Returns the stored CARD_CELL ordinal, which onCreateViewHolder turns back into the enum.
	 */
	@Override
	public int getItemViewType(int position) {
		return cellTypes.get(position);
	}

	/**
	 * The row count is the length of cellTypes, not of any data list, so cellTypes must be built
	 * to match the data.
	 */
	@Override
	public int getItemCount() {
		return cellTypes.size();
	}

	/**
	 * position indexes the profile key and value lists together, so both lists must share one
	 * order. Text sizes are applied in pixels taken from dimension resources.
	 */
	public final void bindProfile(int position) {
		DetailedCardHolder.getLeftUpper(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getLeftCenter(detailedHolder).setVisibility(View.VISIBLE);

		String leftUpperKey = CustomerDetailsModel.getProfileModelKeys().get(position);
		String rightCenterValue = CustomerDetailsModel.getProfileModelValues().get(position);

		int sidePadding = Global.convertDPtoInt(16);
		int topPadding = Global.convertDPtoInt(8);
		DetailedCardHolder.getCardDetailed(detailedHolder).setPadding(sidePadding, topPadding, sidePadding, topPadding);

		DetailedCardHolder.getLeftUpper(detailedHolder).setText(leftUpperKey);
		DetailedCardHolder.getLeftUpper(detailedHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.black34));
		DetailedCardHolder.getLeftUpper(detailedHolder).setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.currentContext.getResources().getDimensionPixelSize(R.dimen.dp12));

		DetailedCardHolder.getLeftCenter(detailedHolder).setText(rightCenterValue);
		DetailedCardHolder.getLeftCenter(detailedHolder).setMaxLines(1);
		DetailedCardHolder.getLeftCenter(detailedHolder).setEllipsize(TextUtils.TruncateAt.END);
		DetailedCardHolder.getLeftCenter(detailedHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.textColorSecondary));
		DetailedCardHolder.getLeftCenter(detailedHolder).setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.currentContext.getResources().getDimensionPixelSize(R.dimen.dp14));

		// A value whose key is exactly Password is masked with the password transformation.
		if (leftUpperKey.equals("Password"))
			DetailedCardHolder.getLeftCenter(detailedHolder).setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	/**
	 * The purchase time is parsed from dd/MM/yyyy, then three spaces and the last eight characters
	 * of the same string follow it. That string must be at least eight characters long.
	 */
	public final void bindAddonPurchaseHistory(int position) {
		DetailedCardHolder.getLeftUpper(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getLeftCenter(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getLeftLower(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getRightCenter(detailedHolder).setVisibility(View.VISIBLE);

		List<AddonPurchaseHistory> data = HistoryModel.getAddonPurchaseHistoryResponse();
		AddonPurchaseHistory history = data.get(position);

		String leftUpper = history.getIppName();
		String leftCenter = "+" + history.getMsisdn();
		String leftLower = Global.formateDateFromstring("dd/MM/yyyy", "dd MMM yyyy", history.getPurchaseDatetime()) + "   " + history.getPurchaseDatetime().substring(history.getPurchaseDatetime().length() - 8);
		String rightCenter = Global.formatAmount(history.getPrice(), false);

		DetailedCardHolder.getLeftUpper(detailedHolder).setText(leftUpper);
		DetailedCardHolder.getLeftCenter(detailedHolder).setText(leftCenter);
		DetailedCardHolder.getLeftLower(detailedHolder).setText(leftLower);
		DetailedCardHolder.getRightCenter(detailedHolder).setText(rightCenter);
	}

	/**
	 * When the login token is still valid and a cached credit limit list exists, the choice dialog
	 * opens at once. Otherwise the method shows the progress dialog and posts a kCREDIT_LIMIT
	 * request whose callback receives this adapter.
	 */
	public final void requestCreditLimitList() {
		// acctCode must be set before getCreditLimitListParams builds the request body from it.
		CreditLimitListModel.acctCode = SwitchModel.getSelectedAccountNo();
		String params = CreditLimitListModel.getCreditLimitListParams();
		List<CreditLimitInfo> creditLimitList = CreditLimitListModel.getCreditLimitList();
		// An expired token or a null cached list forces a fresh request.
		if (!LoginModel.isTokenExpired() && creditLimitList != null) {
			CustomDialog.showDialog(DialogType.kCHOOSE_CREDIT_LIMIT);
		} else {
			// The progress dialog is shown only when it is not already on screen.
			if (progressDialog != null && !progressDialog.isShowing()) {
				progressDialog.show();
			}
			Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kCREDIT_LIMIT, params, new CreditLimitResponseCallback(this));
		}
	}

	/**
	 * Takes the cached path only when the token is valid, a balance exists for the selected
	 * account, the master API token was refreshed and the reloadUnbilledUsage flag is false. That
	 * path dismisses progress, unblocks scrolling, gives the last bound detailed row full height
	 * and reloads the dashboard. Any other case shows progress and posts kCREDIT_UNBILLED.
	 */
	public final void reloadUnbilledUsage() {
		CreditUnbilledBalance unbilledBalance = MasterAPIModel.creditUnbilledBalance(SwitchModel.getSelectedAccountNo());
		if (!LoginModel.isTokenExpired() && unbilledBalance != null && Global.getIsMasterApiIITokenRefreshed()
				&& !Global.getBooleanValue("reloadUnbilledUsage")) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Scrolling is unblocked first, so the inverse flag passed next is true and the row
			// gets WRAP_CONTENT.
			Global.setDashboardScrollingBlocked(false);
			detailedHolder.itemView.setLayoutParams(getLayoutParamsWithHeight(detailedHolder.itemView, !Global.getDashboardScrollingBlocked()));
			// Called last, after the flag and the row height have been updated.
			DashboardFragment.reloadDashboard();
		} else {
			if (progressDialog != null && !progressDialog.isShowing()) {
				progressDialog.show();
			}
			// accountCode must be set before getMasterApiParams reads it to build the request body.
			MasterAPIModel.accountCode = SwitchModel.getSelectedAccountNo();
			String params = MasterAPIModel.getMasterApiParams();
			Global.webServiceMngr.makeRequest("POST", WebServiceManager.REQUEST.kCREDIT_UNBILLED, params, new UnbilledResponseCallback(this));
		}
	}

	/**
	 * Shows the latest bill's total. An empty total counts as 0.0 and reaches formatUnbilledAmount
	 * as the string from String.valueOf, here "0.0".
	 */
	public final void bindTotalCharges() {
		DetailedCardHolder.getLeftCenter(detailedHolder).setVisibility(View.VISIBLE);
		DetailedCardHolder.getRightCenter(detailedHolder).setVisibility(View.VISIBLE);

		BillDetail latestBill = MasterAPIModel.latestBill(SwitchModel.getSelectedAccountNo());
		double totalAmount = latestBill.getTotalAmt().equals("") ? 0.00 : Double.parseDouble(latestBill.getTotalAmt());

		String leftUpper = Global.currentContext.getString(R.string.total_amount);
		String rightCenter = Global.formatUnbilledAmount(String.valueOf(totalAmount));

		DetailedCardHolder.getLeftCenter(detailedHolder).setText(leftUpper);
		DetailedCardHolder.getRightCenter(detailedHolder).setText(rightCenter);
		DetailedCardHolder.getRightCenter(detailedHolder).setTextColor(ContextCompat.getColor(Global.currentContext, R.color.textColorSecondary));
	}

	/**
	 * Holds the views of the detailed cell layout, which the solo text, detailed and solo button
	 * cells share. The adapter reaches them through the static getters.
	 */
	public static class DetailedCardHolder extends RecyclerView.ViewHolder {
		public RelativeLayout cardDetailed;
		public TextView soloText;
		public RelativeLayout fullDetails;
		public RelativeLayout nonStaticObjects;
		public TextView leftUpper;
		public TextView leftUpper1;
		public TextView leftCenter;
		public TextView leftLower;
		public TextView rightCenter;
		public TextView rightLower;
		public ImageView rightCenterImage;
		public Button rightCenterButton;
		public SwitchCompat rightCenterSwitch;
		public Button soloButton;

		public DetailedCardHolder(View itemView) {
			super(itemView);

			cardDetailed = (RelativeLayout) itemView.findViewById(R.id.rl_card_detailed);
			soloText = (TextView) itemView.findViewById(R.id.txt_solo);
			fullDetails = (RelativeLayout) itemView.findViewById(R.id.rl_full_details);
			LinearLayout staticObjects = (LinearLayout) itemView.findViewById(R.id.ll_objects_static);
			RelativeLayout staticObjectsLayout = (RelativeLayout) itemView.findViewById(R.id.rl_objects_static);
			nonStaticObjects = (RelativeLayout) itemView.findViewById(R.id.rl_objects_non_static);
			leftUpper = (TextView) itemView.findViewById(R.id.txt_left_upper);
			leftUpper1 = (TextView) itemView.findViewById(R.id.txt_left_upper1);
			leftCenter = (TextView) itemView.findViewById(R.id.txt_left_center);
			leftLower = (TextView) itemView.findViewById(R.id.txt_left_lower);
			TextView rightUpper = (TextView) itemView.findViewById(R.id.txt_right_upper);
			rightCenter = (TextView) itemView.findViewById(R.id.txt_right_center);
			rightLower = (TextView) itemView.findViewById(R.id.txt_right_lower);
			rightCenterImage = (ImageView) itemView.findViewById(R.id.img_right_center);
			rightCenterButton = (Button) itemView.findViewById(R.id.btn_right_center);
			rightCenterSwitch = (SwitchCompat) itemView.findViewById(R.id.switch_right_center);
			soloButton = (Button) itemView.findViewById(R.id.btn_solo);
		}

		public static RelativeLayout getFullDetails(DetailedCardHolder detailedCardHolder) {
			return detailedCardHolder.fullDetails;
		}

		public static TextView getSoloText(DetailedCardHolder detailedCardHolder) {
			return detailedCardHolder.soloText;
		}

		public static Button getSoloButton(DetailedCardHolder detailedCardHolder) {
			return detailedCardHolder.soloButton;
		}

		public static TextView getLeftUpper(DetailedCardHolder detailedCardHolder) {
			return detailedCardHolder.leftUpper;
		}

		public static TextView getLeftCenter(DetailedCardHolder detailedCardHolder) {
			return detailedCardHolder.leftCenter;
		}

		public static TextView getRightCenter(DetailedCardHolder detailedCardHolder) {
			return detailedCardHolder.rightCenter;
		}

		public static SwitchCompat getRightSwitch(DetailedCardHolder detailedCardHolder) {
			return detailedCardHolder.rightCenterSwitch;
		}

		public static ImageView getRightImage(DetailedCardHolder detailedCardHolder) {
			return detailedCardHolder.rightCenterImage;
		}

		public static Button getRightCenterButton(DetailedCardHolder detailedCardHolder) {
			return detailedCardHolder.rightCenterButton;
		}

		public static TextView getLeftLower(DetailedCardHolder detailedCardHolder) {
			return detailedCardHolder.leftLower;
		}

		public static TextView getLeftUpper1(DetailedCardHolder detailedCardHolder) {
			return detailedCardHolder.leftUpper1;
		}

		public static TextView getRightLower(DetailedCardHolder detailedCardHolder) {
			return detailedCardHolder.rightLower;
		}

		public static RelativeLayout getCardDetailed(DetailedCardHolder detailedCardHolder) {
			return detailedCardHolder.cardDetailed;
		}

		public static RelativeLayout getNonStaticObjects(DetailedCardHolder detailedCardHolder) {
			return detailedCardHolder.nonStaticObjects;
		}
	}

	/**
	 * Views of the simple card layout, used by dashboard cards, bill history, tickets and the
	 * account and product lists.
	 */
	private static class SimpleCardHolder extends RecyclerView.ViewHolder {

		public CardView cardView;

		public ImageView upperRightImage;

		public TextView header;
		public TextView bodyUpper;
		public TextView bodyUpper1;
		public TextView bodyCenter;
		public TextView bodyLower;

		public ConstraintLayout buttonLayout;
		public Button lowerLeftButton;
		public Button lowerRightButton;

		/**
		 * Marks the selected account or product type, and is shown or hidden on each bind of those
		 * lists.
		 */
		public final LinearLayout indicatorLayout;

		public SimpleCardHolder(View itemView) {
			super(itemView);

			cardView = (CardView) itemView.findViewById(R.id.card_view);
			upperRightImage = (ImageView) itemView.findViewById(R.id.btn_upper_right);
			TextView upperRight = (TextView) itemView.findViewById(R.id.txt_upper_right);
			header = (TextView) itemView.findViewById(R.id.txt_header);
			bodyUpper = (TextView) itemView.findViewById(R.id.txt_body_upper);
			bodyUpper1 = (TextView) itemView.findViewById(R.id.txt_body_upper_1);
			bodyCenter = (TextView) itemView.findViewById(R.id.txt_body_center);
			bodyLower = (TextView) itemView.findViewById(R.id.txt_body_lower);
			buttonLayout = (ConstraintLayout) itemView.findViewById(R.id.rl_button_layout);
			lowerLeftButton = (Button) itemView.findViewById(R.id.btn_lower_left);
			lowerRightButton = (Button) itemView.findViewById(R.id.btn_lower_right);
			indicatorLayout = (LinearLayout) itemView.findViewById(R.id.cl_indicator);
		}

		public static ImageView getUpperRightImage(SimpleCardHolder simpleCardHolder) {
			return simpleCardHolder.upperRightImage;
		}

		public static Button getLowerLeftButton(SimpleCardHolder simpleCardHolder) {
			return simpleCardHolder.lowerLeftButton;
		}

		public static Button getLowerRightButton(SimpleCardHolder simpleCardHolder) {
			return simpleCardHolder.lowerRightButton;
		}

		public static TextView getBodyUpper(SimpleCardHolder simpleCardHolder) {
			return simpleCardHolder.bodyUpper;
		}

		public static TextView getBodyLower(SimpleCardHolder simpleCardHolder) {
			return simpleCardHolder.bodyLower;
		}

		public static TextView getHeader(SimpleCardHolder simpleCardHolder) {
			return simpleCardHolder.header;
		}

		public static ConstraintLayout getButtonLayout(SimpleCardHolder simpleCardHolder) {
			return simpleCardHolder.buttonLayout;
		}

		public static TextView getBodyUpper1(SimpleCardHolder simpleCardHolder) {
			return simpleCardHolder.bodyUpper1;
		}

		public static LinearLayout getIndicatorLayout(SimpleCardHolder simpleCardHolder) {
			return simpleCardHolder.indicatorLayout;
		}

		public static TextView getBodyCenter(SimpleCardHolder simpleCardHolder) {
			return simpleCardHolder.bodyCenter;
		}

		public static CardView getCardView(SimpleCardHolder simpleCardHolder) {
			return simpleCardHolder.cardView;
		}

	}

	/**
	 * Views of the two-row card, which only the unbilled usage page fills.
	 */
	private static class TwoRowsHolder extends RecyclerView.ViewHolder {

		public TextView header;
		public TextView headerValue;
		public TextView bodyTitle;
		public TextView bodyValue;

		public TwoRowsHolder(View itemView) {
			super(itemView);

			header = (TextView) itemView.findViewById(R.id.txt_header);
			headerValue = (TextView) itemView.findViewById(R.id.txt_header_value);
			bodyTitle = (TextView) itemView.findViewById(R.id.txt_body_title);
			bodyValue = (TextView) itemView.findViewById(R.id.txt_body_value);
		}

		public static TextView getHeader(TwoRowsHolder twoRowsHolder) {
			return twoRowsHolder.header;
		}

		public static TextView getHeaderValue(TwoRowsHolder twoRowsHolder) {
			return twoRowsHolder.headerValue;
		}

		public static TextView getBodyTitle(TwoRowsHolder twoRowsHolder) {
			return twoRowsHolder.bodyTitle;
		}

		public static TextView getBodyValue(TwoRowsHolder twoRowsHolder) {
			return twoRowsHolder.bodyValue;
		}
	}

	/**
	 * Only the first two text views are kept in fields, and kPAGE binding writes to those two.
	 */
	private static class PageHolder extends RecyclerView.ViewHolder {
		public TextView primaryText;
		public TextView secondaryText;

		public PageHolder(View itemView) {
			super(itemView);

			primaryText = (TextView) itemView.findViewById(R.id.txt_top_left_upper);
			secondaryText = (TextView) itemView.findViewById(R.id.txt_top_left_center);
			TextView thirdText = (TextView) itemView.findViewById(R.id.txt_top_left_lower);
			ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
			TextView cardProgressTop1 = (TextView) itemView.findViewById(R.id.txt_bottom_left_upper);
			TextView cardProgressTop2 = (TextView) itemView.findViewById(R.id.txt_bottom_left_center);
			TextView cardProgressTop3 = (TextView) itemView.findViewById(R.id.txt_bottom_left_lower);
		}

		public static TextView getPrimaryText(PageHolder page) {
			return page.primaryText;
		}

		public static TextView getSecondaryText(PageHolder page) {
			return page.secondaryText;
		}
	}

	/**
	 * An inner class rather than a static one, so its constructor can pass the enclosing adapter
	 * to BannerClickListener. The listener is set once per holder.
	 */
	public class BannerHolder extends RecyclerView.ViewHolder {

		public BannerHolder(View itemView) {
			super(itemView);

			itemView.setOnClickListener(new BannerClickListener(this, CustomAdapter.this));
		}
	}

	/**
	 * Pager and tab strip for the add-on balances card.
	 */
	private static class ViewPagerHolder extends RecyclerView.ViewHolder {

		public ViewPager viewPager;
		public TabLayout tabLayout;

		public ViewPagerHolder(View itemView) {
			super(itemView);

			viewPager = (ViewPager) itemView.findViewById(R.id.view_pager);
			tabLayout = (TabLayout) itemView.findViewById(R.id.tab_layout);
		}

		public static ViewPager getViewPager(ViewPagerHolder viewPagerHolder) {
			return viewPagerHolder.viewPager;
		}

		public static TabLayout getTabLayout(ViewPagerHolder viewPagerHolder) {
			return viewPagerHolder.tabLayout;
		}
	}

	/**
	 * Hosts the nested list whose adapter the kRECYCLERVIEW bind replaces on every bind.
	 */
	private static class RecyclerHolder extends RecyclerView.ViewHolder {
		public RecyclerView recyclerView;

		public RecyclerHolder(View itemView) {
			super(itemView);

			recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
		}
	}

	/**
	 * The single text view of the plain cell layout.
	 */
	private static class TextCellHolder extends RecyclerView.ViewHolder {

		public TextView itemText;

		public TextCellHolder(View itemView) {
			super(itemView);

			itemText = (TextView) itemView.findViewById(R.id.txt_item);
		}

		public static TextView getItemText(TextCellHolder textCellHolder) {
			return textCellHolder.itemText;
		}
	}
}
