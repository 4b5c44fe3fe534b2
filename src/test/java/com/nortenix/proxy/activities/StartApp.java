/*
 * Drives the terms screen through its lifecycle, replays a page load through its WebViewClient,
 * and prints the inline page and the progress bar state. It asserts nothing, so it passes whatever
 * the screen shows.
 */
package com.nortenix.proxy.activities;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wikisoftt.supervpn.justoneclickvpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Starts TOSActivity under Robolectric, its Android host, and prints what the screen holds. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() {
    TOSActivity activity = Robolectric.buildActivity(TOSActivity.class).setup().get();
    WebView webView = activity.findViewById(R.id.webView);
    ShadowWebView shadow = shadowOf(webView);
    // Robolectric's WebView loads nothing itself: report the page load as a device would.
    WebViewClient client = shadow.getWebViewClient();
    // Start comes before finish, as in a real load, so the progress state printed below is the one
    // left after loading ends.
    client.onPageStarted(webView, null, null);
    client.onPageFinished(webView, null);

    // Only content given to loadData is recorded here, so this is the inline page and not any URL
    // load.
    ShadowWebView.LoadData page = shadow.getLastLoadData();
    System.out.println("mime type: " + page.mimeType + ", encoding: " + page.encoding);
    System.out.println(page.data);
    boolean shown = activity.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE;
    System.out.println("progress bar: " + (shown ? "shown" : "hidden"));
  }
}
