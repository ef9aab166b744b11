package com.cynerix.noruler.app;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the newphase screens.
 */
public class BaseActivity extends AppCompatActivity {
}
