/*
 * Tests the forgot-password screen. A known address is posted and the screen closes with the
 * server's message. An empty address is refused before any request is made, and a refused address
 * keeps the screen open.
 */
package com.app.emspl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ForgotPasswordTest extends AppTestSupport {

    /**
     * Builds a fresh screen for each call, types the address and taps submit. The screen is
     * returned so the test can check whether it is finishing.
     */
    private ForgotPassword send(String email) {
        ForgotPassword screen = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        screen.findViewById(R.id.submit).performClick();
        return screen;
    }

    @Test
    public void theMailIsSentAndTheScreenCloses() {
        reply("APIForgotPassword.php", "{'result':'success','message':'Your password has been sent to your e-mail'}");
        ForgotPassword screen = send("ravi@example.com");

        waitFor(screen::isFinishing);
        assertEquals("ravi@example.com", sent("APIForgotPassword.php").getRequestUrl().queryParameter("email"));
        assertEquals("Your password has been sent to your e-mail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyAddressIsRefusedAndAnUnknownOneStays() {
        // No reply is registered at this point, and sent() then proves that the empty address
        // never reached the server.
        send("");
        assertEquals("Please enter email id", ShadowToast.getTextOfLatestToast());
        assertNull(sent("APIForgotPassword.php"));

        reply("APIForgotPassword.php", "{'result':'failed','message':'This e-mail is not registered'}");
        ForgotPassword screen = send("nobody@example.com");
        waitFor(() -> ShadowToast.showedToast("This e-mail is not registered"));
        assertFalse(screen.isFinishing());
    }
}
