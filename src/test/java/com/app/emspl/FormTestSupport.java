package com.app.emspl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What the three inspection forms' tests share: the server's catalogue, a case opened from New
 * cases, and filling, choosing and picking as a user does.
 */
public abstract class FormTestSupport extends AppTestSupport {

    /** A case of the office: manufacturer "2", model "12", insurer "United India". */
    protected static final String CASE = "{'id':'41','call_support_id':'CS-1','customer_name':'Sunil Patil',"
            + "'company_name':'United India','request_date':'2026-12-16','request_time':'14:05:00','iscompany_ref_no':'UI-1',"
            + "'insurer_email':'u@example.com','sureveyor_name':'ravi','customer_contact_no':'9822000101','customer_ref_no':'REF-5001',"
            + "'customer_email':'s@example.com','vehicle_number':'MH12AB1234','vehicle_type':'%s','inspection_address':'Kothrud, Pune',"
            + "'agent_name':'Anil','vehicle_manufacturer':'2','vehicle_model':'12'}";
    protected static final String COMPANIES = "{'response':[{'id':'1','company_name':'National','status':'1','created_date':'d'},"
            + "{'id':'2','company_name':'United India','status':'1','created_date':'d'}]}";

    protected static final Object[] CONDITIONS = {R.id.intact, "SAFE", R.id.broken, "BROKEN", R.id.rusted, "RUSTED",
            R.id.scratch, "SCRATCH", R.id.dented, "DENTED", R.id.torn, "TORN", R.id.scar, "SCAR",
            R.id.notfitted, "NOT FITTED", R.id.missing, "MISSING"};
    protected static final Object[] YES_NO = {R.id.yes, "YES", R.id.no, "NO"};
    protected static final Object[] INSPECTION = {R.id.rec, "RECOMMENDED", R.id.not_rec, "NOT RECOMMENDED",
            R.id.refer, "REFER TO U/W", R.id.cancelled, "CANCELLED", R.id.done, "SURVEY DONE"};
    protected static final Object[] GLASS = {R.id.intact, "SAFE", R.id.broken, "BROKEN", R.id.scar, "SCAR", R.id.notfitted, "NOT FITTED"};
    protected static final Object[] TYRES = {R.id.good, "GOOD", R.id.poor, "POOR", R.id.average, "AVERAGE", R.id.notfitted, "NOT FITTED"};
    protected static final Object[] SEATS = {R.id.leather, "LEATHER", R.id.cloth, "CLOTH", R.id.notfitted, "NOT FITTED"};
    protected static final Object[] FUEL = {R.id.diesel, "DIESEL", R.id.petrol, "PETROL", R.id.cng, "CNG/PETROL",
            R.id.lpg, "LPG/PETROL", R.id.battery, "BATTERY"};

    protected void serveCatalogue() {
        reply("APICounter.php", "{'result':'success','response':'1001'}");
        reply("APIGetManufacture.php", "{'response':[{'id':'1','vehicle_category':'1','vehicle_name':'Hero','status':'1','created_date':'d'},"
                + "{'id':'2','vehicle_category':'1','vehicle_name':'Bajaj','status':'1','created_date':'d'}]}");
        reply("APIGetCompany.php", COMPANIES);
        reply("APIGetModel.php", "{'response':[{'id':'11','vehicle_manufacture_id':'2','model_name':'Pulsar','status':'1','created_date':'d'},"
                + "{'id':'12','vehicle_manufacture_id':'2','model_name':'Avenger','status':'1','created_date':'d'}]}");
    }

    protected <T extends Activity> T openBlank(Class<T> form) {
        storeUser("7", "ravi");
        T opened = Robolectric.buildActivity(form).setup().get();
        waitFor(() -> ((Spinner) opened.findViewById(R.id.insurer)).getCount() > 1);
        return opened;
    }

    /** Opens New cases for a logged-in user, the office having created these cases. */
    protected NewCases openNewCases(String cases) {
        storeUser("7", "ravi");
        reply("APIGetAllAdminCreatedTransaction.php", "{'response':[" + cases + "]}");
        NewCases screen = Robolectric.buildActivity(NewCases.class).setup().get();
        waitFor(() -> screen.list_my_cases.getAdapter() != null || ShadowToast.getLatestToast() != null);
        return screen;
    }

    /** Opens the case from New cases, as an inspector does, and waits for its spinners to fill. */
    protected <T extends Activity> T openCase(Class<T> form, String type) {
        NewCases cases = openNewCases(String.format(CASE, type));
        ListView list = cases.list_my_cases;
        list.getAdapter().getView(0, null, list).performClick();
        Intent intent = shadowOf(cases).getNextStartedActivity();
        T opened = Robolectric.buildActivity(form, intent).setup().get();
        waitFor(() -> ((Spinner) opened.findViewById(R.id.insurer)).getCount() > 1
                && ((Spinner) opened.findViewById(R.id.vehicle_no)).getCount() > 1);
        return opened;
    }

    protected static void choose(Activity form, int spinnerId, int position) {
        ((Spinner) form.findViewById(spinnerId)).setSelection(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        if (spinnerId == R.id.manufacture) {
            waitFor(() -> ((Spinner) form.findViewById(R.id.vehicle_no)).getCount() > 1);
        }
    }

    /** Fills each of these text fields that the form has. */
    protected static void fill(Activity form, int... ids) {
        for (int id : ids) {
            TextView field = form.findViewById(id);
            if (field != null) {
                field.setText("v" + id);
            }
        }
    }

    /** Taps field and, in the dialog it opens, option; returns what the field then shows. */
    protected static String pick(Activity form, int fieldId, int optionId) {
        TextView field = form.findViewById(fieldId);
        field.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(optionId).performClick();
        return field.getText().toString();
    }

    /** Each option of the dialog that field opens writes its label; Cancel writes "". */
    protected static void assertChoices(Activity form, int fieldId, Object... optionsAndLabels) {
        for (int i = 0; i < optionsAndLabels.length; i += 2) {
            assertEquals(optionsAndLabels[i + 1], pick(form, fieldId, (Integer) optionsAndLabels[i]));
        }
        assertEquals("", pick(form, fieldId, R.id.cancel));
    }

    /** The request date and time fields take their pickers' choice. */
    protected static void assertPickers(Activity form) {
        form.findViewById(R.id.request_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 2, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2026-3-7", ((TextView) form.findViewById(R.id.request_date)).getText().toString());
        form.findViewById(R.id.time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("02:05 PM", ((TextView) form.findViewById(R.id.time)).getText().toString());
    }

    /** A photo picked from the gallery into each strip shows there, ahead of the add-picture tile. */
    protected static void assertPickedPhotosShown(Activity form) {
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        for (int id : new int[]{R.id.recycler_view, R.id.recycler_view_chassis}) {
            RecyclerView strip = form.findViewById(id);
            pickPhotos(form, strip, galleryPhoto(String.valueOf(id), png.toByteArray()));
            waitFor(() -> {
                RecyclerView.ViewHolder photo = strip.findViewHolderForAdapterPosition(0);
                return photo != null && ((ImageView) photo.itemView.findViewById(R.id.img)).getDrawable() != null;
            });
            assertEquals(2, strip.getAdapter().getItemCount());
        }
    }

    /**
     * Submitting shows each required field's message in turn, on the field as well where it is
     * one, until that field is filled or chosen: first the case's fields, which every form asks
     * alike, then the form's own.
     */
    protected static void assertRequiredInOrder(Activity form, Object... formFieldsAndMessages) {
        Object[] caseFields = {R.id.ref_no, "Please enter referance no", R.id.proposer, "Please enter proposer name",
                R.id.agent_name, "Please enter agent name", R.id.tel_no, "Please enter telephone no",
                R.id.request_date, "Please enter request date", R.id.time, "Please enter request time",
                R.id.ins_place, "Please enter place name", R.id.manufacture, "Please Select menufacture",
                R.id.vehicle_no, "Please selct model no", R.id.insurer, "Please select company name"};
        ((TextView) form.findViewById(R.id.ref_no)).setText("");
        for (Object[] fields : new Object[][]{caseFields, formFieldsAndMessages}) {
            for (int i = 0; i < fields.length; i += 2) {
                int id = (Integer) fields[i];
                String message = (String) fields[i + 1];
                form.findViewById(R.id.submit).performClick();
                assertEquals(message, ShadowToast.getTextOfLatestToast());
                View field = form.findViewById(id);
                if (field instanceof Spinner) {
                    choose(form, id, 1);
                } else {
                    assertEquals(message, String.valueOf(((TextView) field).getError()));
                    ((TextView) field).setText("x");
                }
            }
        }
    }

    /**
     * With every field filled, the status is still asked for before anything is sent; once it is
     * chosen, the server's refusal is shown and the form stays, its chosen model and the models
     * to choose from as they were.
     */
    protected void assertStatusRequiredThenRefusalShown(Activity form, String api, int status, String refusal) {
        form.findViewById(R.id.submit).performClick();
        assertEquals("Please select inspection status", ShadowToast.getTextOfLatestToast());
        assertNull(sent(api));

        pick(form, R.id.inspection, status);
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowToast.showedToast(refusal));
        assertNull(shadowOf(form).getNextStartedActivity());
        assertModelsKept(form);
    }

    /** After a refused submit, a redraw of the models still shows the first one chosen of two. */
    protected static void assertModelsKept(Activity form) {
        Spinner models = form.findViewById(R.id.vehicle_no);
        models.requestLayout();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(3, models.getAdapter().getCount());
        assertEquals(1, models.getSelectedItemPosition());
    }
}
