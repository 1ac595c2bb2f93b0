/*
 * Taps each home entry in turn and checks that it starts the matching screen with no extras at
 * all, so the forms reached from here open blank rather than with a case.
 */
package com.app.emspl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryOpensItsScreenAndTheFormsOpenBlank() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // entries and screens are parallel arrays: index 3, R.id.four_wheeler, must start
        // FoourWheeler, the class at index 3 of screens.
        int[] entries = {R.id.new_cases, R.id.my_cases, R.id.two_wheeler, R.id.four_wheeler, R.id.commercial, R.id.profile};
        Class<?>[] screens = {NewCases.class, MyCases.class, TwoWheeler.class, FoourWheeler.class, Commercial.class, Profile.class};

        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertNull(started.getExtras());
        }
    }
}
