/*
 * Forwards straight to LaunchActivity and closes itself. When the incoming action equals one
 * expected value, that same intent, with its data and extras, is retargeted; otherwise a blank
 * intent is sent.
 */
package com.quavafen.stepaward.module.lauch;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.stepaward.R;
import com.obraren.step_obraren.StringDecoder;

public class AliasMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(-1, -1);
        setContentView(R.layout.activity_alias_main);

        Intent data;
        // Any other action, or none, means the caller's extras are not passed on.
        if (StringDecoder.decode("").equals(getIntent().getAction())) {
            data = getIntent();
        } else {
            data = new Intent();
        }
        data.setClass(this, LaunchActivity.class);
        startActivity(data);
        finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
