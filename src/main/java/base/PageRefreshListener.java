package base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velmeria.webview.MainActivity;

/**
 * The pull-to-refresh listener of MainActivity: reloads the page. WebPageClient.onPageFinished
 * stops the refresh spinner.
 */
public final class PageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final int type;
    public final MainActivity activity;

    public PageRefreshListener(int type, MainActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.webView.reload();
    }
}
