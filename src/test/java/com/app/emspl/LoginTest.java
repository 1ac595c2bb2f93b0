/*
 * Covers the login screen against scripted server replies. A success stores the user in the local
 * database, shows the message and opens home; an empty field is refused before any request; a
 * refused login or an HTTP error shows its text and stays on the screen without storing anyone.
 */
package com.app.emspl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.app.emspl.Class.DBHandler;
import com.app.emspl.Class.UserBean;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestSupport {

    /**
     * Opens a fresh Login, types both fields and taps login; any request completes later, so
     * callers wait for its outcome before checking.
     */
    private Login open(String username, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void loginStoresTheUserAndOpensHome() throws Exception {
        reply("APILogin.php", "{'result':'success','message':'Login successful','user_id':'7','username':'ravi',"
                + "'password':'ravi@123','mobile_no':'9876500001','branch_name':'Pune','profile_pic':'','email':'ravi@example.com'}");
        Login login = open("ravi", "ravi@123");

        // Finishing marks that the reply has been handled, so the request, the next intent and the
        // stored user can all be checked after it.
        waitFor(() -> login.isFinishing());
        RecordedRequest request = sent("APILogin.php");
        // the credentials travel in the POST body, not in the address
        assertEquals("POST", request.getMethod());
        assertNull(request.getRequestUrl().query());
        // The body is form-encoded, so the @ in the password goes as %40.
        assertEquals("username=ravi&password=ravi%40123", request.getBody().readUtf8());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Login successful", ShadowToast.getTextOfLatestToast());
        UserBean stored = new DBHandler(login).getUser();
        assertEquals("7", stored.user_id);
        assertEquals("Pune", stored.branch_name);
        assertEquals("ravi@example.com", stored.email);
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyRequest() {
        // Each call builds a new screen, and the latest toast replaces the previous one, so each
        // message is checked right after its own tap.
        open("", "x");
        assertEquals("Please enter Username", ShadowToast.getTextOfLatestToast());
        open("ravi", "");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        assertNull(sent("APILogin.php"));
    }

    @Test
    public void aRefusedLoginShowsTheServersMessageAndStays() {
        reply("APILogin.php", "{'result':'failed','message':'Invalid username or password'}");
        Login login = open("ravi", "wrong");

        waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // getUser still returns a bean when no user was stored; its null id shows that the refusal
        // stored nothing.
        assertNull(new DBHandler(login).getUser().user_id);
    }

    @Test
    public void aServerErrorShowsItsBody() {
        reply("APILogin.php", new MockResponse().setResponseCode(500).setBody("database down"));
        Login login = open("ravi", "ravi@123");

        // showedToast looks through every toast shown, not only the latest, so the response body
        // is found even if another toast follows it.
        waitFor(() -> ShadowToast.showedToast("database down"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
