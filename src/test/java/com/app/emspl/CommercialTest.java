/*
 * Tests the commercial inspection form against canned API replies, using the helpers of
 * FormTestSupport and AppTestSupport. The tests cover a blank form that is submitted and then
 * hands off to ImageUpload, and a case that opens with its stored data. They also cover the order
 * of the required-field messages and the text each dialog, picker and photo strip shows after a
 * choice.
 */
package com.app.emspl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import okhttp3.HttpUrl;

import org.junit.Test;

public class CommercialTest extends FormTestSupport {

    @Test
    public void aBlankFormIsSubmittedThenItsPhotosAsked() {
        serveCatalogue();
        // The transaction_id in this reply must come back as the finalid extra of the photo
        // screen.
        reply("APIAddCommercial.php", "{'result':'success','message':'Inspection saved','transaction_id':'58'}");
        Commercial form = openBlank(Commercial.class);

        // The reference number is already shown before anything is entered.
        assertEquals("EMSPL1001", form.ref_no.getText().toString());
        choose(form, R.id.manufacture, 2);
        choose(form, R.id.vehicle_no, 1);
        choose(form, R.id.insurer, 1);
        fill(form, R.id.proposer, R.id.agent_name, R.id.tel_no, R.id.request_date, R.id.time, R.id.ins_place,
                R.id.chassis_no, R.id.engine_no, R.id.chassis_pro_no, R.id.year_of_manu, R.id.kilometer,
                R.id.extra_fitting, R.id.market_value, R.id.remarks);
        // The text of the model field is expected back as the vehicle_no parameter, while the
        // model parameter is expected to be "11".
        form.model.setText("MH14EF9012");
        pick(form, R.id.rcverified, R.id.yes);
        pick(form, R.id.body_type, R.id.truck);
        pick(form, R.id.fuel_used, R.id.diesel);
        pick(form, R.id.stereo_make, R.id.no);
        pick(form, R.id.cowl, R.id.fpanel);
        pick(form, R.id.hydrualic_sys, R.id.leakage);
        pick(form, R.id.inspection, R.id.done);
        form.submit.performClick();

        // The form finishes only after a success reply, so this waits for the server's answer.
        waitFor(form::isFinishing);
        HttpUrl sent = sent("APIAddCommercial.php").getRequestUrl();
        assertEquals("EMSPL1001", sent.queryParameter("ref_no"));
        assertEquals("7", sent.queryParameter("userid"));
        assertEquals("3", sent.queryParameter("vehicle_type"));
        assertEquals("1", sent.queryParameter("insurer"));
        assertEquals("2", sent.queryParameter("manufacture"));
        assertEquals("MH14EF9012", sent.queryParameter("vehicle_no"));
        assertEquals("11", sent.queryParameter("model"));
        assertEquals("TRUCK", sent.queryParameter("body_type"));
        assertEquals("FRONT PANEL", sent.queryParameter("cowl"));
        assertEquals("LEAKAGE", sent.queryParameter("hydrualic_sys"));
        // Seats is never picked in this test, yet LEATHER is expected in the request.
        assertEquals("LEATHER", sent.queryParameter("seats"));
        assertEquals("SURVEY DONE", sent.queryParameter("inspection_status"));
        Intent photos = shadowOf(form).getNextStartedActivity();
        assertEquals(ImageUpload.class.getName(), photos.getComponent().getClassName());
        // The index_id the form sent has to reach the photo screen unchanged, so the photos are
        // tied to the same submission.
        assertEquals(sent.queryParameter("index_id"), photos.getStringExtra("indexid"));
        assertEquals("58", photos.getStringExtra("finalid"));
    }

    @Test
    public void aCaseOpensPrefilled() {
        serveCatalogue();
        Commercial form = openCase(Commercial.class, "3");
        // The case loads asynchronously, so the assertions wait until both selected ids have been
        // filled in.
        waitFor(() -> "12".equals(form.vehicle_no_s) && "2".equals(form.company_id));

        assertEquals("REF-5001", form.ref_no.getText().toString());
        assertEquals("Kothrud, Pune", form.ins_place.getText().toString());
        assertEquals("02:05 PM", form.time.getText().toString());
        assertEquals("2", form.manufacture_s);
        assertEquals("41", form.transaction_id);
        // A case that already exists keeps its own reference, so no counter request is made.
        assertNull(sent("APICounter.php"));
    }

    @Test
    public void eachRequiredFieldIsAskedForInOrderThenTheStatus() {
        serveCatalogue();
        // A failed result is registered first, so the refusal check at the end can find its
        // message.
        reply("APIAddCommercial.php", "{'result':'failed','message':'Case already closed'}");
        Commercial form = openBlank(Commercial.class);

        assertRequiredInOrder(form, R.id.chassis_no, "Please enter chassis no ", R.id.engine_no, "Please enter engine no",
                R.id.chassis_pro_no, "Please enter chassis production no", R.id.model, "Please enter vehicle no ",
                R.id.year_of_manu, "Please enter year of manufacture ", R.id.kilometer, "Please enter kilometer",
                R.id.rcverified, "Please enter R. C. Verified", R.id.body_type, "Please enter body type",
                R.id.fuel_used, "Please enter fuel used", R.id.stereo_make, "Please enter stereo make",
                R.id.extra_fitting, "Please enter extra fitting", R.id.market_value, "Please enter market value",
                R.id.remarks, "Please enter remarks");
        assertStatusRequiredThenRefusalShown(form, "APIAddCommercial.php", R.id.cancelled, "Case already closed");
    }

    @Test
    public void theDialogsPickersAndPhotoStripsShowTheirChoice() {
        serveCatalogue();
        Commercial form = openBlank(Commercial.class);

        // For the cowl choices the cowl view itself is one of the expected pairs, with the label
        // "COWL".
        assertChoices(form, R.id.cowl, R.id.cowl, "COWL", R.id.fpanel, "FRONT PANEL");
        assertChoices(form, R.id.bonnet, CONDITIONS);
        assertChoices(form, R.id.ws_glass, GLASS);
        assertChoices(form, R.id.stepeny, TYRES);
        assertChoices(form, R.id.seats, SEATS);
        assertChoices(form, R.id.fuel_used, FUEL);
        assertChoices(form, R.id.stereo_make, YES_NO);
        assertChoices(form, R.id.body_type, R.id.truck, "TRUCK", R.id.bus, "BUS", R.id.jcv, "JCV",
                R.id.threewheeler, "THREE WHEELER", R.id.tractor, "TRACTOR");
        assertChoices(form, R.id.hydrualic_sys, R.id.leakage, "LEAKAGE", R.id.safe, "SAFE",
                R.id.notworking, "NOT WORKING", R.id.broken, "BROKEN");
        assertChoices(form, R.id.inspection, INSPECTION);
        assertPickers(form);
        assertPickedPhotosShown(form);
    }
}
