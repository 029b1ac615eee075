package com.xm.ark.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The ad pages' base activity.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
