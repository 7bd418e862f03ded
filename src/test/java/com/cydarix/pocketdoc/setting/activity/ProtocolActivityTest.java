/*
 * Opens the agreement from the registration screen and checks that ProtocolActivity shows its
 * title and points its WebView at the configured agreement URL. It then fetches that URL from the
 * server started for this test and expects the page body to equal the state's "agreement" text.
 */
package com.cydarix.pocketdoc.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.global.ServerConfig;
import com.cydarix.pocketdoc.login.activity.RegisteredActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The agreement, opened from the registration screen: its WebView loads the page the server serves. */
public class ProtocolActivityTest extends JobTest {

    @Test
    public void showsTheServersAgreement() throws Exception {
        RegisteredActivity registered = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        registered.findViewById(R.id.mRegisteredPlanTxt).performClick();
        ProtocolActivity protocol = next(ProtocolActivity.class);
        assertEquals("协议内容", text(protocol, R.id.mTitle));
        // Robolectric's WebView shadow records the URL given to it rather than rendering a page,
        // so the page content is checked by the direct fetch below.
        String url = shadowOf((WebView) protocol.findViewById(R.id.mProtocolWebV)).getLastLoadedUrl();
        assertEquals(ServerConfig.agreementUrl, url);

        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            // The body is decoded as UTF-8 and must match the stored text exactly.
            assertEquals(server.state().get("agreement").getAsString(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
