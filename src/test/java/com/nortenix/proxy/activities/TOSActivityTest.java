/*
 * Tests the terms screen's WebView under Robolectric: the inline policy page, the progress bar
 * driven by the client's callbacks, links opening in the same view, and back and Up navigation.
 * Each test gets a fresh activity from the @Before method, and tests call the client callbacks
 * themselves.
 */
package com.nortenix.proxy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wikisoftt.supervpn.justoneclickvpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class TOSActivityTest {
  private static final String LINK = "https://www.google.com/policies/privacy/";

  private TOSActivity activity;
  private WebView webView;
  private ShadowWebView shadowWebView;
  private View progressBar;

  @Before
  public void startScreen() {
    activity = Robolectric.buildActivity(TOSActivity.class).setup().get();
    webView = activity.findViewById(R.id.webView);
    shadowWebView = shadowOf(webView);
    progressBar = activity.findViewById(R.id.progressBar);
  }

  @Test
  public void opensWithInlinePolicyAndHidesProgressOnceLoaded() {
    ShadowWebView.LoadData page = shadowWebView.getLastLoadData();
    assertEquals("text/html", page.mimeType);
    assertEquals("utf-8", page.encoding);
    assertTrue(page.data.contains("<title>Privacy Policy</title>"));
    assertFalse(webView.isHorizontalScrollBarEnabled());

    shadowWebView.getWebViewClient().onPageFinished(webView, null);
    assertEquals(View.GONE, progressBar.getVisibility());
  }

  @Test
  public void linkLoadsInSameWebViewAndShowsProgress() {
    WebViewClient client = shadowWebView.getWebViewClient();
    // Finishing first means the later VISIBLE can only come from onPageStarted, not from a bar
    // that was never hidden.
    client.onPageFinished(webView, null);

    // Returning true means the client handled the URL itself, and the last loaded URL shows it
    // went into this same view.
    assertTrue(client.shouldOverrideUrlLoading(webView, LINK));
    assertEquals(LINK, shadowWebView.getLastLoadedUrl());
    client.onPageStarted(webView, LINK, null);
    assertEquals(View.VISIBLE, progressBar.getVisibility());
  }

  @Test
  public void backStepsThroughLinksThenClosesAtPolicy() {
    // Two entries let the first press go back. The shadow's goBack drops one entry, so the second
    // press finds no history, skips goBack (the count stays 1) and finishes.
    shadowWebView.pushEntryToHistory("about:blank");
    shadowWebView.pushEntryToHistory(LINK);

    activity.onBackPressed();
    assertEquals(1, shadowWebView.getGoBackInvocations());
    assertFalse(activity.isFinishing());

    activity.onBackPressed();
    assertEquals(1, shadowWebView.getGoBackInvocations());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void upClosesAndOtherMenuItemsLeaveScreenOpen() {
    // R.id.webView is just an id other than home, standing in for any other menu item.
    shadowOf(activity).clickMenuItem(R.id.webView);
    assertFalse(activity.isFinishing());

    shadowOf(activity).clickMenuItem(android.R.id.home);
    assertTrue(activity.isFinishing());
  }
}
