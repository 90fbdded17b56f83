/*
 * Activity that only shows the activity_optional layout; it keeps no state and handles no input of
 * its own.
 */
package com.wellebex.module_optional.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.wellebex.module_optional.R;

public class OptionalActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optional);
    }
}
