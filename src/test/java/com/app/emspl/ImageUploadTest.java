package com.app.emspl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ImageUploadTest extends AppTestSupport {

    private ImageUpload open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageUpload.class)
                .putExtra("transid", "41").putExtra("indexid", "004217").putExtra("finalid", "55");
        return Robolectric.buildActivity(ImageUpload.class, intent).setup().get();
    }

    /** Taps the add-picture tile and answers the picker with these files. */
    private static void pickPhotos(ImageUpload screen, File... files) {
        screen.recycler_view.findViewHolderForAdapterPosition(screen.adapter.getItemCount() - 1)
                .itemView.findViewById(R.id.img).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, picked);
    }

    @Test
    public void thePickedPhotosAreUploadedForTheInspection() throws Exception {
        reply("APIUploadImage.php", "{'result':'success','message':'2 image(s) uploaded'}");
        File front = File.createTempFile("front", ".jpg");
        File chassis = File.createTempFile("chassis", ".jpg");
        Files.write(front.toPath(), "front-bytes".getBytes());
        Files.write(chassis.toPath(), "chassis-bytes".getBytes());
        ImageUpload screen = open();

        pickPhotos(screen, front, chassis);
        assertEquals(3, screen.adapter.getItemCount());
        screen.submit.performClick();

        waitFor(screen::isFinishing);
        assertEquals("2 image(s) uploaded", ShadowToast.getTextOfLatestToast());
        String body = sent("APIUploadImage.php").getBody().readUtf8();
        assertTrue(body.contains("name=\"image\"; filename=\"" + front.getName() + "\""));
        assertTrue(body.contains("front-bytes"));
        assertTrue(body.contains("name=\"image\"; filename=\"" + chassis.getName() + "\""));
        assertTrue(body.contains("chassis-bytes"));
        assertTrue(body.contains("name=\"transaction_id\"\r\nContent-Length: 2\r\n\r\n55"));
        assertTrue(body.contains("name=\"tran_id\"\r\nContent-Length: 2\r\n\r\n41"));
        assertTrue(body.contains("name=\"index_id\"\r\nContent-Length: 6\r\n\r\n004217"));
    }

    @Test
    public void withoutAPhotoNothingIsSent() {
        ImageUpload screen = open();

        screen.submit.performClick();
        assertEquals("Please select at least one image", ShadowToast.getTextOfLatestToast());
        assertNull(sent("APIUploadImage.php"));
    }
}
