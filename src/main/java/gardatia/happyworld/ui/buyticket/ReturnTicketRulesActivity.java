package gardatia.happyworld.ui.buyticket;

import gardatia.happyworld.R;
import gardatia.mylibrary.base.BaseActivity;

/**
 * Shows the ticket return rules (text from the layout).
 */
public class ReturnTicketRulesActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_return_ticket_rules);
        setImmerseLayout(this, findViewById(R.id.root));
    }
}
