package de.lorletec.ui.mainactivity;

import de.lorletec.common.utils.Empty;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.webview.WebViewFragment;

/**
 * Action that shows a page in WebViewActivity, keeping the url in the inherited tag field.
 */
public class WebViewTitleAction extends ShowFragmentAction {

    public WebViewTitleAction(String title) {
        this(title, null);
    }

    public WebViewTitleAction(String title, String url) {
        super(WebViewFragment.class, title);
        // With an empty url neither the tag nor the TAG_URL argument is set, so getUrl returns
        // null.
        if (!Empty.isEmpty(url)) {
            tag = url;
            addArgument("TAG_URL", url);
        }
    }

    /**
     * Opens the page in {@link WebViewActivity} instead of showing a fragment
     */
    @Override
    public void open(BaseMainActivity a) {
        // Fragment transactions are bypassed entirely; only the title, url and arguments are
        // passed on.
        WebViewActivity.startWebView(a, titleText, getUrl(), arguments);
    }

    public String getUrl() {
        // the url is stored as tag
        return tag;
    }
}
