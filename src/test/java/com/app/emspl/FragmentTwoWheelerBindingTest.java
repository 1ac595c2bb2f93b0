/*
 * Checks the generated binding class of the two-wheeler fragment layout. Inflated alone or into a
 * parent, its fields are that layout's own views, and binding a view from another layout throws.
 * The pending-bindings flag shows that the first run of the bindings is left to the main looper
 * rather than done inside inflate.
 */
package com.app.emspl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.app.emspl.databinding.FragmentTwoWheelerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FragmentTwoWheelerBindingTest {

    /**
     * Built on the Robolectric application context, which is enough for inflating, so no activity
     * is started in any test.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void eachFieldIsItsViewOfTheLayout() {
        FragmentTwoWheelerBinding binding = FragmentTwoWheelerBinding.inflate(inflater);

        assertEquals(R.id.ref_no, binding.refNo.getId());
        assertEquals(R.id.submit, binding.submit.getId());
        assertEquals(R.id.vehicle_no, binding.vehicleNo.getId());
        assertEquals(R.id.recycler_view_chassis, binding.recyclerViewChassis.getId());
        // True straight after inflate; idling the main looper runs the scheduled bindings, after
        // which nothing is pending.
        assertTrue(binding.hasPendingBindings());
        ShadowLooper.idleMainLooper();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void aLayoutInflatedIntoAParentIsBoundThroughTheRuntime() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        FragmentTwoWheelerBinding binding = FragmentTwoWheelerBinding.inflate(inflater, parent, true);

        // With attachToParent true, the inflated root becomes the parent's first child, and the
        // binding field is that very view instance, not a copy.
        assertSame(parent.getChildAt(0).findViewById(R.id.insurer), binding.insurer);
    }

    @Test
    public void aViewOfAnotherLayoutIsRefused() {
        try {
            // The login layout is not this binding's layout, so bind must throw; fail() throws an
            // AssertionError, which is not a RuntimeException, so a bind that returns normally
            // escapes the catch and fails the test.
            FragmentTwoWheelerBinding.bind(inflater.inflate(R.layout.login, null));
            fail();
        } catch (RuntimeException e) {
            assertEquals("view tag isn't correct on view:null", e.getMessage());
        }
    }
}
