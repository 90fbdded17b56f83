/*
 * Checks the consent dialog that the login screen's agreement box opens. The dialog's WebView
 * loads a combined asset page, links() reads that page's hrefs from the assets, and follow() plays
 * the web engine's part for each link. After following a link, the dialog's title names the linked
 * page and a back image shows. Tapping back restores the combined title and hides the image.
 */
package com.wellebex.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The consent dialog, as the login screen opens it from its agreement box. */
public class WebDialogTest extends LoginScreens {

    /**
     * R.id.webView may be a container, so the loop descends through first children until it
     * reaches the WebView.
     */
    private static WebView webView(View dialog) {
        View v = dialog.findViewById(R.id.webView);
        while (!(v instanceof WebView)) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        return (WebView) v;
    }

    /** The links of an asset page, resolved against it. */
    private static List<String> links(String url) throws Exception {
        List<String> links = new ArrayList<>();
        try (InputStream in = app().getAssets().open(Uri.parse(url).getLastPathSegment())) {
            Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) {
                links.add(url.substring(0, url.lastIndexOf('/') + 1) + m.group(1));
            }
        }
        return links;
    }

    /** Plays the web engine's part for a tap on the link: asks the page's client, then loads it. */
    private static void follow(WebView web, String url) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        // The URL is recorded in the shadow's history and loaded only when the client does not
        // take it over.
        if (!client.shouldOverrideUrlLoading(web, request)) {
            shadowOf(web).pushEntryToHistory(url);
            web.loadUrl(url);
        }
    }

    @Test
    public void bothPagesAndTheirLinks() throws Exception {
        View v = root(open("/module_Login/login"));
        tap(v.findViewById(R.id.cbAgreen));
        View d = dialog();
        WebView web = webView(d);
        String both = shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/both.html", both);
        // The start page is recorded in history, the same way follow() records each page it loads.
        shadowOf(web).pushEntryToHistory(both);
        List<String> links = links(both);
        assertEquals(2, links.size());
        String[] titles = {"用户协议", "隐私政策"};
        for (int i = 0; i < 2; i++) {
            follow(web, links.get(i));
            assertEquals(titles[i], text(d, R.id.text_distance).getText().toString());
            assertEquals(View.VISIBLE, d.findViewById(R.id.imgBack).getVisibility());
            // The linked pages have no further links.
            assertTrue(links(links.get(i)).isEmpty());
            tap(d.findViewById(R.id.imgBack));
            assertEquals("《用户协议》及《隐私政策》", text(d, R.id.text_distance).getText().toString());
            assertEquals(View.GONE, d.findViewById(R.id.imgBack).getVisibility());
        }
    }
}
