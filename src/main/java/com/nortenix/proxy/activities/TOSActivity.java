/*
 * Shows a fixed privacy-policy page in a WebView, with a progress bar that tracks page loads.
 * onCreate inflates the layout, looks up both views, attaches the inner client and loads HTML
 * built in memory, so the first page needs no network fetch. The inner client shows the bar when a
 * navigation starts and hides it when it finishes. It also keeps followed links inside the same
 * WebView. Because links stay inside, the back button first walks the WebView's history and leaves
 * the screen only when no earlier page remains, while the Up button closes the screen at once.
 */
package com.nortenix.proxy.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.wikisoftt.supervpn.justoneclickvpn.R;

/**
 * Both fields are bound in onCreate and read afterwards by the back handler and the inner client,
 * which rely on them already being set.
 */
public class TOSActivity extends AppCompatActivity {
  /**
   * Shared with the inner client, which toggles its visibility from the page-load callbacks.
   */
  private ProgressBar progressBar;
  /**
   * Read by onBackPressed to choose between stepping back in page history and closing the screen.
   */
  private WebView webView;

  @Override
  public void onBackPressed() {
    // Example: after the user follows one link from the policy, canGoBack is true, so the first
    // press returns to the policy page. A second press finds no history left, falls through to the
    // default handling and closes the activity.
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Every step below depends on setContentView having run first, since the view lookups search the
   * inflated layout.
   */
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The layout must contain views with the ids progressBar and webView. Otherwise findViewById
    // returns null and the calls below throw a NullPointerException.
    setContentView(R.layout.activity_privacypolicy);

    progressBar = findViewById(R.id.progressBar);
    webView = findViewById(R.id.webView);

    // The client is installed before any load, so the start and finish callbacks of the very first
    // load reach it and drive the progress bar.
    webView.setWebViewClient(new PolicyWebViewClient());
    // The viewport meta tag in the page sets its width to the device width, so content is laid out
    // to fit without sideways scrolling.
    webView.setHorizontalScrollBarEnabled(false);
    // Gives the WebView input focus so key events go to it rather than to another view.
    webView.requestFocus();

    // A complete HTML document held in one string. Its meta charset matches the utf-8 passed to
    // loadData, and the inline style sets font and padding. Its anchors point to outside policy
    // pages, which open inside this WebView through the client's URL override.
    String privacyPolicy = "<!DOCTYPE html>\n" +
            "    <html>\n" +
            "    <head>\n" +
            "      <meta charset='utf-8'>\n" +
            "      <meta name='viewport' content='width=device-width'>\n" +
            "      <title>Privacy Policy</title>\n" +
            "      <style> body { font-family: 'Helvetica Neue', Helvetica, Arial, sans-serif; padding:1em; } </style>\n" +
            "    </head>\n" +
            "    <body>\n" +
            "    <h2>Privacy Policy</h2>" +
            " <p>\n                    ExampleApp Developers built the ExampleApp  app as\n                    an Ad Supported app. This SERVICE is provided by\n                    ExampleApp Developers at no cost and is intended for\n                    use as is.\n                  </p>" +
            " <p>\n                    This page is used to inform visitors regarding\n                    my policies with the collection, use, and\n                    disclosure of Personal Information if anyone decided to use\n                    my Service.\n                  </p>" +
            " <p>\n                    If you choose to use my Service, then you agree\n                    to the collection and use of information in relation to this\n                    policy. The Personal Information that I collect is\n                    used for providing and improving the Service.\n" +
            "                    I will not use or share your\n                    information with anyone except as described in this Privacy\n                    Policy.\n                  </p>" +
            " <p>\n                    The terms used in this Privacy Policy have the same meanings\n" +
            "                    as in our Terms and Conditions, which is accessible at\n" +
            "                    ExampleApp unless otherwise defined in this Privacy\n" +
            "                    Policy.\n                  </p>" +
            " <p><strong>Information Collection and Use</strong></p>" +
            " <p>\n                    For a better experience, while using our Service,\n" +
            "                    I may require you to provide us with certain\n                    personally identifiable information. The\n" +
            "                    information that I request will be\n                    retained on your device and is not collected by me in any way.\n                  </p>" +
            " <p>\n                    The app does use third party services that may collect\n                    information used to identify you.\n                  </p>" +
            " <div><p>\n                      Link to privacy policy of third party service providers\n                      used by the app\n                    </p>" +
            " <ul><li><a href=\"https://www.google.com/policies/privacy/\" target=\"_blank\">Google Play Services</a></li>" +
            "<li><a href=\"https://support.google.com/admob/answer/6128543?hl=en\" target=\"_blank\">AdMob</a></li><!----><!----><!----><!----><!----><!----><!----><!----><!----></ul></div>" +
            " <p><strong>Log Data</strong></p>" +
            " <p>\n                    I want to inform you that whenever\n                    you use my Service, in a case of an error in the\n                    app I collect data and information (through third\n                    party products) on your phone called Log Data. This Log Data\n                    may include information such as your device Internet\n                    Protocol (“IP”) address, device name, operating system\n                    version, the configuration of the app when utilizing\n                    my Service, the time and date of your use of the\n                    Service, and other statistics.\n                  </p>" +
            " <p><strong>Cookies</strong></p>" +
            " <p>\n                    Cookies are files with a small amount of data that are\n                    commonly used as anonymous unique identifiers. These are\n                    sent to your browser from the websites that you visit and\n                    are stored on your device's internal memory.\n                  </p>" +
            " <p>\n                    This Service does not use these “cookies” explicitly.\n                    However, the app may use third party code and libraries that\n                    use “cookies” to collect information and improve their\n                    services. You have the option to either accept or refuse\n                    these cookies and know when a cookie is being sent to your\n                    device. If you choose to refuse our cookies, you may not be\n                    able to use some portions of this Service.\n                  </p>" +
            " <p><strong>Service Providers</strong></p>" +
            " <p>\n                    I may employ third-party companies\n                    and individuals due to the following reasons:\n                  </p>" +
            " <ul><li>To facilitate our Service;</li>" +
            " <li>To provide the Service on our behalf;</li>" +
            " <li>To perform Service-related services; or</li>" +
            " <li>To assist us in analyzing how our Service is used.</li></ul>" +
            " <p>\n                    I want to inform users of this\n                    Service that these third parties have access to your\n                    Personal Information. The reason is to perform the tasks\n                    assigned to them on our behalf. However, they are obligated\n                    not to disclose or use the information for any other\n                    purpose.\n                  </p>" +
            " <p><strong>Security</strong></p>" +
            " <p>\n                    I value your trust in providing us\n                    your Personal Information, thus we are striving to use\n" +
            "                    commercially acceptable means of protecting it. But remember\n                    that no method of transmission over the internet, or method\n" +
            "                    of electronic storage is 100% secure and reliable, and\n" +
            "                    I cannot guarantee its absolute security.\n                  </p>" +
            " <p><strong>Links to Other Sites</strong></p>" +
            " <p>\n                    This Service may contain links to other sites. If you click\n                    on a third-party link, you will be directed to that site.\n                    Note that these external sites are not operated by\n" +
            "                    me. Therefore, I strongly advise you to\n                    review the Privacy Policy of these websites.\n                    I have no control over and assume no\n                    responsibility for the content, privacy policies, or\n                    practices of any third-party sites or services.\n                  </p>" +
            " <p><strong>Children’s Privacy</strong></p>" +
            " <p>\n                    These Services do not address anyone under the age of 13.\n                    I do not knowingly collect personally\n                    identifiable information from children under 13. In the case\n                    I discover that a child under 13 has provided\n                    me with personal information,\n                    I immediately delete this from our servers. If you\n                    are a parent or guardian and you are aware that your child\n                    has provided us with personal information, please contact\n                    me so that I will be able to do\n                    necessary actions.\n                  </p>" +
            " <p><strong>Changes to This Privacy Policy</strong></p>" +
            " <p>\n                    I may update our Privacy Policy from\n                    time to time. Thus, you are advised to review this page\n                    periodically for any changes. I will\n                    notify you of any changes by posting the new Privacy Policy\n                    on this page. These changes are effective immediately after\n                    they are posted on this page.\n                  </p>" +
            " <p><strong>Contact Us</strong></p>" +
            " <p>\n                    If you have any questions or suggestions about\n                    my Privacy Policy, do not hesitate to contact\n                    me at info@app.example.\n                  </p>" +
            "     </body>\n" +
            "    </html>\n" +
            "      ";
    // Loads the string as the initial page with no network request. This load still passes through
    // the client's callbacks like any other, and it becomes the first entry in the history that
    // onBackPressed walks.
    webView.loadData(privacyPolicy, "text/html", "utf-8");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    // android.R.id.home is the Up/Home button in the action bar. Pressing it closes this
    // screen outright rather than stepping back through WebView history.
    if (menuItem.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    // Any other menu item falls through to the default handling.
    return super.onOptionsItemSelected(menuItem);
  }

  /**
   * A non-static inner class, so its callbacks can reach the activity's progressBar field
   * directly.
   */
  private class PolicyWebViewClient extends WebViewClient {
    /**
     * Private constructor; the activity creates the only instance, in onCreate.
     */
    private PolicyWebViewClient() {
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
      super.onPageFinished(webView, url);
      // Together with onPageStarted, this keeps the bar visible only while a load is running,
      // whether that is the initial in-memory page or a followed link.
      progressBar.setVisibility(View.GONE);
    }

    /**
     * Runs at the start of each navigation, including the initial in-memory load and each link the
     * user follows.
     */
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
      super.onPageStarted(webView, url, bitmap);
      // The bar is shown again on each new navigation, because onPageFinished
      // hid it after the previous page.
      progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Called when the user follows a link on the page. Loading the URL in the same view here means
     * each followed page adds to the history that onBackPressed steps back through.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
      webView.loadUrl(url);
      // Returning true tells the WebView the navigation is handled, so it does not also start its
      // own load for the same URL.
      return true;
    }
  }
}
