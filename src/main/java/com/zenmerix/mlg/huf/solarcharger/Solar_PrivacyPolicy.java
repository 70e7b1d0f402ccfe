/*
 * Displays the privacy policy page in a WebView; back returns to Solar_Start.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class Solar_PrivacyPolicy extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_privacypolicy);
        WebView webView = findViewById(R.id.webview);
        // Loads a fixed address with the WebView's default settings; no page or error callbacks
        // are attached.
        webView.loadUrl("https://privacy.example/policy");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The screen finishes first, then Solar_Start comes forward without a new copy.
        startActivity(new Intent(getApplicationContext(),Solar_Start.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
