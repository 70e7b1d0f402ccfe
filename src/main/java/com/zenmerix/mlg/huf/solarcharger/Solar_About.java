/*
 * Shows an about screen whose next button leads to Solar_Start, while the back key closes it and
 * opens Solar_Exit.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Solar_About extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_about);
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP together with SINGLE_TOP brings an existing Solar_Start to the front
                // and finishes the activities above it, rather than stacking a second copy.
                startActivity(new Intent(getApplicationContext(),Solar_Start.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen first, so Solar_Exit replaces it instead of
        // opening above it.
        startActivity(new Intent(getApplicationContext(),Solar_Exit.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));    }
}
