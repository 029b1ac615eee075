package com.quavafen.wallpaper.realpage.home;

import androidx.appcompat.app.AppCompatActivity;

public class HomeContext {
    private AppCompatActivity activity;
    private int position;

    public HomeContext(AppCompatActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
