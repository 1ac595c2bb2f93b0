/*
 * Tests the four-wheeler inspection form in the same way as the commercial form. It also checks
 * that a loaded case is resubmitted under its own id, and that both a server error and a refusal
 * leave the form open with its models kept.
 */
package com.app.emspl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FoourWheelerTest extends FormTestSupport {

    @Test
    public void aBlankFormIsSubmittedThenItsPhotosAsked() {
        serveCatalogue();
        // The transaction_id "56" in this reply is expected as the finalid extra of the photo
        // screen.
        reply("APIAddFourWheeler.php", "{'result':'success','message':'Inspection saved','transaction_id':'56'}");
        FoourWheeler form = openBlank(FoourWheeler.class);

        assertEquals("EMSPL1001", form.ref_no.getText().toString());
        choose(form, R.id.manufacture, 1);
        choose(form, R.id.vehicle_no, 2);
        choose(form, R.id.insurer, 2);
        fill(form, R.id.proposer, R.id.agent_name, R.id.tel_no, R.id.request_date, R.id.time, R.id.ins_place,
                R.id.chassis_no, R.id.engine_no, R.id.year_of_manu, R.id.color, R.id.odometer, R.id.remarks);
        form.model.setText("MH12CD5678");
        // The make is typed as free text, and the test expects the same text in the request.
        form.make.setText("2019");
        pick(form, R.id.rcverified, R.id.no);
        pick(form, R.id.fuel_used, R.id.cng);
        pick(form, R.id.tyres, R.id.good);
        pick(form, R.id.inspection, R.id.not_rec);
        form.submit.performClick();

        waitFor(form::isFinishing);
        HttpUrl sent = sent("APIAddFourWheeler.php").getRequestUrl();
        assertEquals("EMSPL1001", sent.queryParameter("ref_no"));
        assertEquals("7", sent.queryParameter("userid"));
        assertEquals("2", sent.queryParameter("vehicle_type"));
        assertEquals("2", sent.queryParameter("insurer"));
        assertEquals("1", sent.queryParameter("manufacture"));
        assertEquals("MH12CD5678", sent.queryParameter("vehicle_no"));
        assertEquals("12", sent.queryParameter("model"));
        assertEquals("2019", sent.queryParameter("make"));
        assertEquals("CNG/PETROL", sent.queryParameter("fuel_used"));
        assertEquals("GOOD", sent.queryParameter("tyres"));
        // Bonnet is never picked in this test, yet SAFE is expected in the request.
        assertEquals("SAFE", sent.queryParameter("bonnet"));
        assertEquals("NOT RECOMMENDED", sent.queryParameter("inspection_status"));
        Intent photos = shadowOf(form).getNextStartedActivity();
        assertEquals(ImageUpload.class.getName(), photos.getComponent().getClassName());
        assertEquals(sent.queryParameter("index_id"), photos.getStringExtra("indexid"));
        assertEquals("56", photos.getStringExtra("finalid"));
    }

    @Test
    public void aCaseOpensPrefilledAndIsSentUnderItsId() {
        serveCatalogue();
        reply("APIAddFourWheeler.php", "{'result':'success','message':'Inspection saved','transaction_id':'57'}");
        // A case is opened as in the commercial test, but this time it is submitted as well.
        FoourWheeler form = openCase(FoourWheeler.class, "2");
        waitFor(() -> "12".equals(form.vehicle_no_s) && "2".equals(form.company_id));

        assertEquals("REF-5001", form.ref_no.getText().toString());
        assertEquals("Sunil Patil", form.proposer.getText().toString());
        assertEquals("02:05 PM", form.time.getText().toString());
        assertEquals("2", form.manufacture_s);
        assertNull(sent("APICounter.php"));
        fill(form, R.id.chassis_no, R.id.engine_no, R.id.year_of_manu, R.id.color, R.id.odometer, R.id.remarks);
        pick(form, R.id.rcverified, R.id.yes);
        pick(form, R.id.fuel_used, R.id.petrol);
        pick(form, R.id.inspection, R.id.rec);
        form.submit.performClick();

        waitFor(form::isFinishing);
        // The case's transaction id 41 is sent as tran_id and passed on as the transid extra,
        // instead of the "" used for a new case.
        assertEquals("41", sent("APIAddFourWheeler.php").getRequestUrl().queryParameter("tran_id"));
        assertEquals("41", shadowOf(form).getNextStartedActivity().getStringExtra("transid"));
    }

    @Test
    public void eachRequiredFieldIsAskedForInOrderThenTheStatus() {
        serveCatalogue();
        // A 500 reply is used here, and the refusal check expects its raw body "server failed" to
        // be shown.
        reply("APIAddFourWheeler.php", new MockResponse().setResponseCode(500).setBody("server failed"));
        FoourWheeler form = openBlank(FoourWheeler.class);

        assertRequiredInOrder(form, R.id.chassis_no, "Please select chassis no", R.id.engine_no, "Please select engin no",
                R.id.model, "Please select vehicle no", R.id.year_of_manu, "Please enter year of manufacture ",
                R.id.color, "Please enter color", R.id.odometer, "Please enter odometer reading",
                R.id.rcverified, "Please enter R. C. Verified", R.id.fuel_used, "Please enter fuel used",
                R.id.remarks, "Please enter remark");
        assertStatusRequiredThenRefusalShown(form, "APIAddFourWheeler.php", R.id.refer, "server failed");

        // The reply is replaced after the first refusal, so the second submit reads a failed
        // result from the server.
        reply("APIAddFourWheeler.php", "{'result':'failed','message':'Reference already used'}");
        form.submit.performClick();
        waitFor(() -> ShadowToast.showedToast("Reference already used"));
        // The form must still hold its loaded choices after two refusals in a row.
        assertModelsKept(form);
    }

    @Test
    public void theDialogsPickersAndPhotoStripsShowTheirChoice() {
        serveCatalogue();
        FoourWheeler form = openBlank(FoourWheeler.class);

        assertChoices(form, R.id.front_bumper, CONDITIONS);
        assertChoices(form, R.id.lf_glass, GLASS);
        assertChoices(form, R.id.tyres, TYRES);
        assertChoices(form, R.id.seat_cover, SEATS);
        assertChoices(form, R.id.fuel_used, FUEL);
        assertChoices(form, R.id.central_lock, YES_NO);
        assertChoices(form, R.id.inspection, INSPECTION);
        assertPickers(form);
        assertPickedPhotosShown(form);
    }
}
