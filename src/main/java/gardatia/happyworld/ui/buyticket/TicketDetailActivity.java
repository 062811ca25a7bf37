/*
 * setRootView sets the layout, and initData then loads the page into the WebView found in it.
 */
package gardatia.happyworld.ui.buyticket;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import gardatia.happyworld.R;
import gardatia.mylibrary.base.BaseActivity;

/**
 * Shows the ticket's detail page, the "url" extra, in a WebView.
 */
public class TicketDetailActivity extends BaseActivity {

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_ticket_detail);
        setImmerseLayout(this, findViewById(R.id.root));
    }

    @Override
    public void initData() {
        WebView webView = (WebView) findViewById(R.id.web_view);
        // With a WebViewClient set, tapped links load inside this WebView instead of going to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // getStringExtra returns null when no "url" extra was passed.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
