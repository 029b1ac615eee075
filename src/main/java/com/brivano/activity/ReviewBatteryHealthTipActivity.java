package com.brivano.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obbevan.chargelibrary.R;

/** Tips on keeping the battery healthy, opened from the battery health page. */
public class ReviewBatteryHealthTipActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_battery_health_tip);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
