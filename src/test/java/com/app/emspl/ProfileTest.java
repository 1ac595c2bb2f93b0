/*
 * Tests the profile screen. It shows the stored user, lets a picture be picked from the device's
 * image store, and sends that picture with the edited details as one multipart request whose
 * successful reply replaces the stored user. Each empty field is named by a toast before any
 * request, and a refused update leaves the stored user as it was. The image store is played by a
 * content provider registered under the MediaStore authority, answering every query with one row
 * that holds a temp file's path.
 */
package com.app.emspl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.app.emspl.Class.DBHandler;
import com.app.emspl.Class.UserBean;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTestSupport {

    /** The device's picture store, holding one picture. */
    public static class Pictures extends ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider; it is read again
         * on each query.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the DATA column is returned, whatever projection, selection or URI is asked
            // for, and its one row is the path the test set.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports a JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert, delete and update change nothing and report no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static String text(Profile screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void thePictureAndDetailsAreUploadedAndTheUserReplaced() throws Exception {
        storeUser("7", "ravi");
        reply("APIEditProfile.php", "{'result':'success','message':'Profile updated','user_id':'7','username':'ravi.k',"
                + "'password':'secret','mobile_no':'9000000001','profile_pic':'http://host/uploads/7.jpg','email':'ravi@example.com'}");
        // The file's bytes are the marker looked for in the multipart body, and its generated name
        // is the filename expected there.
        File picture = File.createTempFile("face", ".jpg");
        Files.write(picture.toPath(), "picture-bytes".getBytes());
        Pictures.path = picture.getPath();
        // Registering under MediaStore.AUTHORITY makes any content URI under MediaStore, such as
        // the picked one below, resolve to Pictures.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        Profile screen = Robolectric.buildActivity(Profile.class).setup().get();

        // These values come from the user that storeUser put in the local database.
        assertEquals("ravi", text(screen, R.id.username));
        assertEquals("9876500001", text(screen, R.id.mobile));
        waitFor(() -> screen.profile.getDrawable() != null);
        // The stored user's picture is shown as the avatar mipmap, checked through the resource
        // the drawable was created from.
        assertEquals(R.mipmap.avatar, shadowOf(screen.profile.getDrawable()).getCreatedFromResId());
        screen.profile.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // The picker's result is handed straight back as if a picture had been chosen; the row id
        // "1" is arbitrary, since the provider ignores the URI.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        ((EditText) screen.findViewById(R.id.username)).setText("ravi.k");
        ((EditText) screen.findViewById(R.id.mobile)).setText("9000000001");
        screen.update.performClick();

        waitFor(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        String body = sent("APIEditProfile.php").getBody().readUtf8();
        assertTrue(body.contains("name=\"profile_pic\"; filename=\"" + picture.getName() + "\""));
        assertTrue(body.contains("picture-bytes"));
        // Content-Length counts bytes: "7" is 1, "ravi.k" 6 and "9000000001" 10.
        assertTrue(body.contains("name=\"userid\"\r\nContent-Length: 1\r\n\r\n7"));
        assertTrue(body.contains("name=\"username\"\r\nContent-Length: 6\r\n\r\nravi.k"));
        assertTrue(body.contains("name=\"mobile_number\"\r\nContent-Length: 10\r\n\r\n9000000001"));
        UserBean stored = new DBHandler(screen).getUser();
        assertEquals("ravi.k", stored.username);
        // The stored user now carries the server's reply, including the picture URL it returns,
        // not the local file's path.
        assertEquals("http://host/uploads/7.jpg", stored.profile_pic);
    }

    @Test
    public void eachEmptyFieldIsAskedForAndARefusalKeepsTheUser() {
        storeUser("7", "ravi");
        reply("APIEditProfile.php", "{'result':'failed','message':'User not found'}");
        Profile screen = Robolectric.buildActivity(Profile.class).setup().get();
        int[] fields = {R.id.username, R.id.password, R.id.mobile, R.id.email};
        String[] messages = {"Please enter username", "Please enter password", "Please enter mobile number", "Please enter email address"};

        for (int i = 0; i < fields.length; i++) {
            EditText field = screen.findViewById(fields[i]);
            // Each field's value is put back after its check, so the next tap stops only at the
            // next emptied field, e.g. password after username.
            String kept = field.getText().toString();
            field.setText("");
            screen.update.performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            field.setText(kept);
        }
        // All four refusals came without any request.
        assertNull(sent("APIEditProfile.php"));
        screen.update.performClick();
        waitFor(() -> "User not found".equals(ShadowToast.getTextOfLatestToast()));
        // The failed reply leaves the stored user as it was.
        assertEquals("ravi", new DBHandler(screen).getUser().username);
    }
}
