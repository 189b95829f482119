/*
 * Checks WorldViewActivity's three paths. With a network, it loads a start page into a configured
 * WebView behind a loading layout. Without one, it opens WorldGameActivity and finishes. A page
 * address can also trigger that hand-over. Page events are driven by calling the WebViewClient the
 * activity installed.
 */
package tra.vany.monkeyworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorldViewActivityTest {
    private static WorldViewActivity open() {
        return Robolectric.buildActivity(WorldViewActivity.class).setup().get();
    }

    private static void assertGameOpenedAndFinished(WorldViewActivity activity) {
        assertEquals(WorldGameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withANetworkTheStartPageShowsWhenLoadedAndBackGoesBackElseCloses() {
        WorldViewActivity activity = open();
        WebView web = activity.webView;
        WebSettings settings = web.getSettings();
        // JavaScript, DOM storage and script-opened windows must all be enabled.
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled() && settings.getJavaScriptCanOpenWindowsAutomatically());
        assertEquals("http://203.0.113.10/start", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.loadLayout.getVisibility());
        assertEquals(View.INVISIBLE, web.getVisibility());
        // Simulating the page finishing hides the loading layout and shows the web view.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, activity.loadLayout.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        shadowOf(web).setCanGoBack(true);
        // Back steps back inside the WebView while it has history, and closes the activity once it
        // has none.
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineOpensTheGame() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is how the activity sees being offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertGameOpenedAndFinished(open());
    }

    @Test
    public void theForumAddressOpensTheGameAndOtherAddressesStay() {
        WorldViewActivity activity = open();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // Both calls return false, so the WebView keeps loading; only the forum address also
        // starts the game and finishes the activity.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://example.org/news"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://goodgame.ru/forum/"));
        assertGameOpenedAndFinished(activity);
    }
}
