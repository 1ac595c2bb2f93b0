/*
 * Home screen that registers itself as the click listener of six tiles and maps each tile's view
 * id to one activity in a switch. Every launch uses a plain intent with no extras, so each screen
 * it opens starts without any case data. A click from any other view matches no case and does
 * nothing.
 */
package com.app.emspl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The home screen after login: opens each screen that nothing else opens. The forms open blank.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.new_cases).setOnClickListener(this);
        findViewById(R.id.my_cases).setOnClickListener(this);
        findViewById(R.id.two_wheeler).setOnClickListener(this);
        findViewById(R.id.four_wheeler).setOnClickListener(this);
        findViewById(R.id.commercial).setOnClickListener(this);
        findViewById(R.id.profile).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A view id that has no case here falls through the switch without starting anything.
        switch (view.getId()) {
            case R.id.new_cases:
                startActivity(new Intent(this, NewCases.class));
                break;
            case R.id.my_cases:
                startActivity(new Intent(this, MyCases.class));
                break;
            case R.id.two_wheeler:
                startActivity(new Intent(this, TwoWheeler.class));
                break;
            case R.id.four_wheeler:
                startActivity(new Intent(this, FoourWheeler.class));
                // Shared base for the screen tests. Before each test it starts a MockWebServer and
                // points AppConstants.baseUrl at it. The server's dispatcher records every request
                // and answers from a map keyed by API file name, so a test registers its replies
                // with reply() before it acts. Afterwards the test reads the recorded requests
                // with sent(). The base also writes a stored user, builds gallery photos the
                // content resolver can open, drives the image picker and pumps the main looper
                // while replies arrive.
                break;
            case R.id.commercial:
                startActivity(new Intent(this, Commercial.class));
                break;
            case R.id.profile:
                startActivity(new Intent(this, Profile.class));
                break;
        }
    }
}
