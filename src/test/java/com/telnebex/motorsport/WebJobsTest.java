/*
 * Drives WebActivity under Robolectric. page starts it with a url extra and asserts that the
 * WebView loaded exactly that URL. It then returns the object the activity registered as its
 * JavaScript bridge. Each test calls bridge methods directly, as page script would, and then
 * checks which screen or URL follows.
 */
package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.telnebex.base.http.ServiceFactory;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.custom_ui.home.shopping_car.ShoppingCarActivity;
import com.telnebex.motorsport.custom_ui.web.AndroidInterface;
import com.telnebex.motorsport.custom_ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** P2: in-app web pages and their JS bridge. */
public class WebJobsTest extends JobTest {

    private AndroidInterface page(String url) {
        device.start(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url));
        WebView web = (WebView) device.find(R.id.webView);
        // Fails before any bridge call if the activity rewrote or redirected the URL it was given.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        return (AndroidInterface) shadowOf(web).getJavascriptInterface(AndroidInterface.JAVAINTERFACE);
    }

    @Test
    public void p2_bridgeCallOpensItsScreen() {
        AndroidInterface android = page(FactoryInters.Commodity_details + "?id=1");
        // Pins the detail-page constant to H5_API plus its path, so changing that constant breaks
        // this test.
        assertEquals(ServiceFactory.H5_API + "Home/Commodity_details.html?id=1", FactoryInters.Commodity_details + "?id=1");
        android.toShoppingCart();
        device.waitFor("the cart", () -> device.current() instanceof ShoppingCarActivity);
    }

    @Test
    public void p2_toH5LoadsUnderTheOneSetting() throws InterruptedException {
        AndroidInterface android = page(FactoryInters.badge);
        // the page calls the bridge on a thread of its own
        Thread page = new Thread(() -> android.toH5("Badge.html"));
        page.start();
        // Joining first means the bridge call has returned before the device settles and the URL
        // is read.
        page.join();
        device.settle();
        assertEquals(FactoryInters.badge, shadowOf((WebView) device.find(R.id.webView)).getLastLoadedUrl());
    }
}
