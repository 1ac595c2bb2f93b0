/*
 * Tests New cases using the shared case template. The user's cases are fetched by userid and
 * listed with labelled details; tapping a row starts the form for its vehicle type, passing the
 * case id and the whole record, and closes the list. A case of an unknown type, or an empty reply,
 * shows a toast instead.
 */
package com.app.emspl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.emspl.Class.NewCasesBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewCasesTest extends FormTestSupport {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theUsersCasesAreListedAndOneOpensItsForm() {
        // Two cases, of types "2" and "9"; only the first row is tapped, and type "2" leads to
        // FoourWheeler below.
        NewCases screen = openNewCases(String.format(CASE, "2") + "," + String.format(CASE, "9"));

        assertEquals("7", sent("APIGetAllAdminCreatedTransaction.php").getRequestUrl().queryParameter("userid"));
        ListView list = screen.list_my_cases;
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Sunil Patil", text(row, R.id.cst_name));
        assertEquals("Reference Number : REF-5001", text(row, R.id.ref_no));
        assertEquals("Vehicle Number : MH12AB1234", text(row, R.id.vehicle));
        assertEquals("Insurance Company : United India", text(row, R.id.ins_co));
        assertEquals("Address : Kothrud, Pune", text(row, R.id.address));

        row.performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(FoourWheeler.class.getName(), form.getComponent().getClassName());
        assertEquals("41", form.getStringExtra("trans_id"));
        // The record travels as one Serializable extra, so fields the row does not show, such as
        // model "12" and agent "Anil", still reach the form.
        NewCasesBean bean = (NewCasesBean) form.getSerializableExtra("bean");
        assertEquals("12", bean.vehicle_model);
        assertEquals("Anil", bean.agent_name);
        // Starting the form also finishes the list screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCaseOfAnUnknownTypeOpensNothing() {
        NewCases screen = openNewCases(String.format(CASE, "9"));
        ListView list = screen.list_my_cases;

        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("Vehicle type not found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void noCaseIsSaid() {
        // An empty string leaves the response array empty, so no adapter is set and only the toast
        // appears.
        NewCases screen = openNewCases("");

        assertEquals("No new case available", ShadowToast.getTextOfLatestToast());
        assertNull(screen.list_my_cases.getAdapter());
    }
}
