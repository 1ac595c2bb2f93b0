package com.app.emspl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.app.emspl.Class.AppConstants;
import com.app.emspl.Class.DBHandler;
import com.app.emspl.Class.UserBean;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Points the app at a local server that answers each API with the reply a test gives it, and
 * records what the app sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    private MockWebServer server;
    /**
     * Keyed by the API path without its leading slash, for example "APIAddCommercial.php". A
     * second reply for the same API replaces the first.
     */
    private final Map<String, MockResponse> replies = new ConcurrentHashMap<>();
    /**
     * The dispatcher runs on the server's thread while the test reads from the main thread, so
     * both collections are concurrent types.
     */
    private final List<RecordedRequest> received = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                received.add(request);
                // substring(1) drops the leading "/" so the path matches the keys that reply()
                // stores. Any API without a reply gets a 404 whose body is "not found".
                MockResponse reply = replies.get(request.getRequestUrl().encodedPath().substring(1));
                return reply != null ? reply : new MockResponse().setResponseCode(404).setBody("not found");
            }
        });
        server.start();
        // server.url("/") ends in "/", as the app expects when it adds an API file name to
        // baseUrl.
        AppConstants.baseUrl = server.url("/").toString();
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /** Answers api with {"responseData": data}; data may quote with ' for readability. */
    protected void reply(String api, String data) {
        replies.put(api, new MockResponse().setBody(body(data)));
    }

    protected static String body(String data) {
        // Every single quote in data becomes a double quote, in the values as well as around the
        // keys, so a reply cannot contain a literal apostrophe.
        return "{\"responseData\":" + data.replace('\'', '"') + "}";
    }

    protected void reply(String api, MockResponse response) {
        replies.put(api, response);
    }

    /** The last request the app sent to api, or null. */
    protected RecordedRequest sent(String api) {
        // The requests are scanned in order and the last match is kept, so a form that submits
        // twice is checked on its second request.
        RecordedRequest last = null;
        for (RecordedRequest request : received) {
            if (request.getRequestUrl().encodedPath().equals("/" + api)) {
                last = request;
            }
        }
        return last;
    }

    /**
     * Writes a user with these id and name through DBHandler into the app's database. The
     * remaining fields get fixed sample values, and the e-mail is built from the name.
     */
    protected static void storeUser(String id, String name) {
        UserBean user = new UserBean();
        user.user_id = id;
        user.username = name;
        user.password = "secret";
        user.mobile_no = "9876500001";
        user.profile_pic = "";
        user.branch_name = "Pune";
        user.email = name + "@example.com";
        new DBHandler(RuntimeEnvironment.getApplication()).addUser(user);
    }

    /** A photo as a gallery hands it: a content URI whose stream gives these bytes. */
    protected static Uri galleryPhoto(String id, byte[] bytes) {
        Uri uri = Uri.parse("content://media/external/images/media/" + id);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    /** Taps the strip's add-picture tile and answers the picker with these photos. */
    protected static void pickPhotos(Activity screen, RecyclerView strip, Uri... photos) {
        // The last adapter position is the add-picture tile. Clicking its image starts the chooser
        // for a result, which the shadow activity records.
        strip.findViewHolderForAdapterPosition(strip.getAdapter().getItemCount() - 1)
                .itemView.findViewById(R.id.img).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The clip is built from photos[0], so calling this with no photos throws an
        // ArrayIndexOutOfBoundsException.
        ClipData clip = ClipData.newRawUri("photos", photos[0]);
        for (int i = 1; i < photos.length; i++) {
            clip.addItem(new ClipData.Item(photos[i]));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // The result goes back to the screen with the request code of the recorded chooser intent,
        // which reaches onActivityResult.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, picked);
    }

    /** Runs the main loop until condition holds, as replies arrive from the server's thread. */
    protected static void waitFor(BooleanSupplier condition) {
        // The loop runs at least once, so queued main-thread work is handled even when the
        // condition already holds. It fails after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        do {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each pass runs the main looper for 20 ms and then sleeps 5 ms, so the server's
            // thread can deliver its reply.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!condition.getAsBoolean());
    }
}
