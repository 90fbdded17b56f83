/*
 * A minimal screen that only sets the activity_personal layout in onCreate. It keeps no state and
 * handles no clicks.
 */
package com.wellebex.module_personal.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.wellebex.module_personal.R;

public class PersonalActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
    }
}
