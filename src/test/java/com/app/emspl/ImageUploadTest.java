/*
 * Drives the photo upload screen, opened with a case's three ids as extras. Picked gallery photos
 * go out in one multipart request together with the ids, and the screen shows the server's message
 * and finishes; with no photo it asks for one and sends nothing.
 */
package com.app.emspl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ImageUploadTest extends AppTestSupport {

    private ImageUpload open() {
        // Each extra has a distinct value so each multipart part below can be traced back to it:
        // finalid "55" goes as transaction_id, transid "41" as tran_id and indexid "004217" as
        // index_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageUpload.class)
                .putExtra("transid", "41").putExtra("indexid", "004217").putExtra("finalid", "55");
        return Robolectric.buildActivity(ImageUpload.class, intent).setup().get();
    }

    @Test
    public void thePickedPhotosAreUploadedForTheInspection() throws Exception {
        reply("APIUploadImage.php", "{'result':'success','message':'2 image(s) uploaded'}");
        ImageUpload screen = open();

        pickPhotos(screen, screen.recycler_view, galleryPhoto("31", "front-bytes".getBytes()),
                galleryPhoto("32", "chassis-bytes".getBytes()));
        // Two picked photos plus the add-picture tile make 3 items.
        assertEquals(3, screen.adapter.getItemCount());
        screen.submit.performClick();

        waitFor(screen::isFinishing);
        assertEquals("2 image(s) uploaded", ShadowToast.getTextOfLatestToast());
        String body = sent("APIUploadImage.php").getBody().readUtf8();
        assertTrue(body.contains("name=\"image\"; filename=\"31\""));
        assertTrue(body.contains("front-bytes"));
        assertTrue(body.contains("name=\"image\"; filename=\"32\""));
        assertTrue(body.contains("chassis-bytes"));
        // Each text part is matched with its exact Content-Length: "55" is 2 bytes and "004217" is
        // 6, so the leading zeros must survive.
        assertTrue(body.contains("name=\"transaction_id\"\r\nContent-Length: 2\r\n\r\n55"));
        assertTrue(body.contains("name=\"tran_id\"\r\nContent-Length: 2\r\n\r\n41"));
        assertTrue(body.contains("name=\"index_id\"\r\nContent-Length: 6\r\n\r\n004217"));
    }

    @Test
    public void withoutAPhotoNothingIsSent() {
        ImageUpload screen = open();

        screen.submit.performClick();
        assertEquals("Please select at least one image", ShadowToast.getTextOfLatestToast());
        // A null here means the empty-strip check stopped the upload before any request was made.
        assertNull(sent("APIUploadImage.php"));
    }
}
