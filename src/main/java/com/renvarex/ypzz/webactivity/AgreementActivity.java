/*
 * Shows the agreement layout with the action bar hidden and its own back view, which finishes the
 * screen when tapped.
 */
package com.renvarex.ypzz.webactivity;

import android.os.Bundle;
import android.view.View;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;

/** The user agreement. */
public class AgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden before the layout is set, so only the layout's own header and
        // back_me view show.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_agreement);
        findViewById(R.id.back_me).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
