package unnamed;

import android.content.Intent;
import android.view.View;

import com.zaltatix.selfcare.classes.activity.MainPageActivity;
import com.zaltatix.selfcare.classes.utility.CustomAdapter;
import com.zaltatix.selfcare.classes.utility.Global;
import com.zaltatix.selfcare.classes.utility.database.model.AccountNumber;
import com.zaltatix.selfcare.classes.webservice.model.CustomerDetailsModel;
import com.zaltatix.selfcare.classes.webservice.model.SwitchModel;

public final class AccountDetailClickListener implements View.OnClickListener
{
    public final CustomAdapter adapter;
    public final AccountNumber accountNumber;

    public AccountDetailClickListener(CustomAdapter adapter, AccountNumber accountNumber)
    {
        this.adapter = adapter;
        this.accountNumber = accountNumber;
    }

    @Override
    public void onClick(View view)
    {
        SwitchModel.saveSelectedProductType(adapter.productType);
        SwitchModel.saveSelectedAccountNo(accountNumber.getAccountNo());
        // What was fetched for the old account is fetched again for this one, from its overview
        // tab.
        Global.notifyTokenIsRefreshed(false, true);
        Global.setDashboardScrollingBlocked(true);
        Global.setMainPageCurrentPosition(0);
        CustomerDetailsModel.saveDefaultLineNumber(accountNumber.getAccountNo());
        // The main page builds its header and tabs when created, so it is created again; the
        // switch screens above it close.
        Intent intent = new Intent(Global.currentContext, MainPageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Global.currentContext.startActivity(intent);
    }
}
