/*
 * Tests the two-wheeler form against the scripted catalogue. A blank form is filled, submitted as
 * query parameters and followed by the photo upload screen with the new ids; a case opened from
 * New cases arrives prefilled and keeps its model when the insurer list arrives last; required
 * fields are asked for in order; and the option dialogs, date and time pickers and photo strips
 * show what is chosen.
 */
package com.app.emspl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.emspl.Class.AppConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;

public class TwoWheelerTest extends FormTestSupport {

    @Test
    public void aBlankFormIsSubmittedThenItsPhotosAsked() {
        serveCatalogue();
        reply("APIAddTwoWheeler.php", "{'result':'success','message':'Inspection saved','transaction_id':'55'}");
        TwoWheeler form = openBlank(TwoWheeler.class);

        // The counter's reply "1001" becomes the reference EMSPL1001; a blank form also shows
        // today's date and the current time.
        assertEquals("EMSPL1001", form.ref_no.getText().toString());
        assertEquals(AppConstants.date(), form.ins_date.getText().toString());
        assertTrue(form.ins_time.getText().toString().matches("\\d\\d:\\d\\d [AP]M"));
        // Each spinner has an extra first entry, so position 2 is Bajaj, id "2", sent as
        // manufacture; choosing it loads that maker's models, and choose waits for them. Model
        // position 1 is Pulsar, id "11", and insurer position 1 is National, id "1".
        choose(form, R.id.manufacture, 2);
        choose(form, R.id.vehicle_no, 1);
        choose(form, R.id.insurer, 1);
        fill(form, R.id.proposer, R.id.agent_name, R.id.tel_no, R.id.request_date, R.id.time, R.id.ins_place,
                R.id.chassis_no, R.id.engine_no, R.id.year_of_manu, R.id.odometer, R.id.remark);
        form.model.setText("MH12AB1234");
        pick(form, R.id.rcverified, R.id.yes);
        pick(form, R.id.head_lamp, R.id.broken);
        pick(form, R.id.inspection, R.id.rec);
        form.submit.performClick();

        waitFor(form::isFinishing);
        HttpUrl sent = sent("APIAddTwoWheeler.php").getRequestUrl();
        assertEquals("EMSPL1001", sent.queryParameter("ref_no"));
        assertEquals("7", sent.queryParameter("userid"));
        assertEquals("1", sent.queryParameter("vehicle_type"));
        // A blank form has no case, so tran_id goes empty and transid is empty below as well.
        assertEquals("", sent.queryParameter("tran_id"));
        assertEquals("1", sent.queryParameter("insurer"));
        assertEquals("2", sent.queryParameter("manufacture"));
        // the form sends the vehicle number as vehicle_no and the chosen model's id as model
        assertEquals("MH12AB1234", sent.queryParameter("vehicle_no"));
        assertEquals("11", sent.queryParameter("model"));
        assertEquals("YES", sent.queryParameter("rcverified"));
        assertEquals("BROKEN", sent.queryParameter("head_lamp"));
        // front_lil was never picked, yet it goes as SAFE.
        assertEquals("SAFE", sent.queryParameter("front_lil"));
        assertEquals("RECOMMENDED", sent.queryParameter("inspection"));
        Intent photos = shadowOf(form).getNextStartedActivity();
        assertEquals(ImageUpload.class.getName(), photos.getComponent().getClassName());
        assertEquals("", photos.getStringExtra("transid"));
        // The six-digit index id sent with the inspection is the one handed to the upload screen,
        // and finalid is the transaction_id of the reply, "55".
        assertTrue(photos.getStringExtra("indexid").matches("\\d{6}"));
        assertEquals(sent.queryParameter("index_id"), photos.getStringExtra("indexid"));
        assertEquals("55", photos.getStringExtra("finalid"));
    }

    @Test
    public void aCaseOpensPrefilledAndKeepsItsModelsWhenInsurersArriveLast() {
        serveCatalogue();
        // The company list is answered after a 500 ms delay, so the insurers arrive after the
        // models.
        reply("APIGetCompany.php", new MockResponse().setBody(body(COMPANIES)).setBodyDelay(500, TimeUnit.MILLISECONDS));
        TwoWheeler form = openCase(TwoWheeler.class, "1");
        // "12" is the case's model, and "2" is United India's id in the company list, matching the
        // case's insurer name.
        waitFor(() -> "12".equals(form.vehicle_no_s) && "2".equals(form.company_id));

        assertEquals("REF-5001", form.ref_no.getText().toString());
        // The case's request_time 14:05:00 is shown as 02:05 PM.
        assertEquals("02:05 PM", form.time.getText().toString());
        assertEquals("MH12AB1234", form.model.getText().toString());
        assertEquals("2", form.manufacture_s);
        assertEquals("2", sent("APIGetModel.php").getRequestUrl().queryParameter("manufacture_id"));
        // Avenger, id "12", is the second of two models, so with the extra first entry it sits at
        // position 2 of 3.
        assertEquals(2, form.vehicle_no.getSelectedItemPosition());
        assertEquals(3, form.vehicle_no.getAdapter().getCount());
        // No counter call is made: the case keeps its own reference, REF-5001.
        assertNull(sent("APICounter.php"));
        assertEquals("41", form.transaction_id);
    }

    @Test
    public void eachRequiredFieldIsAskedForInOrderThenTheStatus() {
        serveCatalogue();
        reply("APIAddTwoWheeler.php", "{'result':'failed','message':'Reference already used'}");
        TwoWheeler form = openBlank(TwoWheeler.class);

        // These follow the shared case fields; the messages must match exactly, trailing spaces
        // included.
        assertRequiredInOrder(form, R.id.chassis_no, "Please enter chassis no ", R.id.engine_no, "Please enter engine no",
                R.id.model, "Please enter vehicle no ", R.id.year_of_manu, "Please enter year of manufacture ",
                R.id.odometer, "Please enter odometer reading", R.id.rcverified, "Please enter R.C. Verified",
                R.id.remark, "Please enter remark");
        // R.id.done is the SURVEY DONE option of the status dialog.
        assertStatusRequiredThenRefusalShown(form, "APIAddTwoWheeler.php", R.id.done, "Reference already used");
    }

    @Test
    public void theDialogsPickersAndPhotoStripsShowTheirChoice() {
        serveCatalogue();
        TwoWheeler form = openBlank(TwoWheeler.class);

        // Each array pairs an option's id with the label it must write.
        assertChoices(form, R.id.head_lamp, CONDITIONS);
        assertChoices(form, R.id.helment_box, YES_NO);
        assertChoices(form, R.id.inspection, INSPECTION);
        assertPickers(form);
        assertPickedPhotosShown(form);
    }
}
