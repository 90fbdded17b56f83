/*
 * Only shows the activity_special layout; it keeps no state and handles no input.
 */
package com.wellebex.module_special.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.wellebex.module_special.R;

public class SpecialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
    }
}
