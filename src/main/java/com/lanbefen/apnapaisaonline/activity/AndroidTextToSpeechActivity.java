/*
 * Declares an empty AppCompat activity with no behavior of its own.
 */
package com.lanbefen.apnapaisaonline.activity;

import android.support.v7.app.AppCompatActivity;

public class AndroidTextToSpeechActivity extends AppCompatActivity
        {
}
