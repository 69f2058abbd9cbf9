package com.lanbefen.apnapaisaonline.activity;

import android.app.Application;
import android.support.v7.app.AppCompatDelegate;

public class App extends Application {

    // Allow vector drawables to be loaded from resources
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

}
