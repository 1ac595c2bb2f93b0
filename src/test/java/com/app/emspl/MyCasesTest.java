/*
 * Checks the list of the user's own inspections. The stored user's id goes as the userid query
 * parameter, each row shows the name, reference and mobile under their labels, and an empty
 * response is reported by a toast.
 */
package com.app.emspl;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyCasesTest extends AppTestSupport {

    /**
     * One completed inspection; its name, reference and contact number are the values the first
     * row must show.
     */
    private static final String DONE = "{'id':'5','call_support_id':'CS-1','customer_name':'Priya Deshmukh',"
            + "'company_name':'National','request_date':'2026-12-16','request_time':'09:30 AM','iscompany_ref_no':'',"
            + "'insurer_email':'','sureveyor_name':'ravi','customer_contact_no':'9822000102','customer_ref_no':'EMSPL1001',"
            + "'customer_email':'','vehicle_number':'MH12CD5678','vehicle_type':'2','inspection_address':'Baner, Pune'}";

    @Test
    public void theUsersInspectionsAreListed() {
        storeUser("7", "ravi");
        reply("APIGetAllTransaction.php", "{'response':[" + DONE + "]}");
        MyCases screen = Robolectric.buildActivity(MyCases.class).setup().get();
        waitFor(() -> screen.list_my_cases.getAdapter() != null);

        assertEquals("7", sent("APIGetAllTransaction.php").getRequestUrl().queryParameter("userid"));
        ListView list = screen.list_my_cases;
        // getView with a null convertView builds a fresh row from the adapter, so the row can be
        // read without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Priya Deshmukh", ((TextView) row.findViewById(R.id.cst_name)).getText().toString());
        assertEquals("Reference Number : EMSPL1001", ((TextView) row.findViewById(R.id.ref_no)).getText().toString());
        assertEquals("Mobile No. : 9822000102", ((TextView) row.findViewById(R.id.contact)).getText().toString());
    }

    @Test
    public void noInspectionIsSaid() {
        storeUser("7", "ravi");
        reply("APIGetAllTransaction.php", "{'response':[]}");
        Robolectric.buildActivity(MyCases.class).setup();

        // The toast follows the server's reply, so the test waits for it rather than checking
        // right after setup.
        waitFor(() -> "No new case available".equals(ShadowToast.getTextOfLatestToast()));
    }
}
