package com.cynerix.noruler.ui.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the ui screens.
 */
public class BaseActivity extends AppCompatActivity {
}
