/*
 * Lets a user ask the server to handle a forgotten password for an email address. The submit
 * handler reads the email field and refuses an empty value with a prompt. Otherwise it calls
 * ForgotPass, which shows a progress dialog and sends a GET request. The result in the JSON reply
 * decides the outcome: success closes the screen and shows the server's message, and any other
 * value only shows the message. The back button just closes the screen.
 */
package com.app.emspl;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.app.emspl.Class.AppConstants;

import dmax.dialog.SpotsDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPassword extends AppCompatActivity {



    EditText email;
    ImageView back;
    TextView submit;
    /**
     * Filled by the submit handler just before ForgotPass runs; ForgotPass sends this value rather
     * than reading the field again.
     */
    String email_s;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password);

        email = findViewById(R.id.email);
        back = findViewById(R.id.back);
        submit = findViewById(R.id.submit);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                email_s = email.getText().toString();

                // An empty field never reaches the network; the user gets a prompt and the cursor
                // goes back into the email box.
                if (email_s != null && email_s.length() > 0){
                    ForgotPass();
                }else {
                    Toast.makeText(ForgotPassword.this,"Please enter email id",Toast.LENGTH_SHORT).show();
                    email.requestFocus();
                }

            }
        });


    }

    private void ForgotPass() {
        Log.e("email",email_s);

        // Both callbacks dismiss the dialog first, so it closes whether the request succeeds,
        // fails or returns JSON that can't be parsed.
        final AlertDialog dialog = new SpotsDialog(this);
        dialog.show();

        AndroidNetworking.get(AppConstants.baseUrl+"APIForgotPassword.php")
                .addQueryParameter("email",email_s)
                .setTag("forgotpassword")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();
                        Log.e("response",response.toString());

                        try {
                            // The reply nests its payload under responseData; getString yields it
                            // as text, which is parsed again into an object holding result and
                            // message.
                            JSONObject responseData = new JSONObject(response.getString("responseData"));
                            String result = responseData.getString("result");
                            if (result != null && result.length() > 0){
                                if (result.equals("success")){
                                    finish();
                                    Toast.makeText(ForgotPassword.this,responseData.getString("message"),Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(ForgotPassword.this,responseData.getString("message"),Toast.LENGTH_SHORT).show();
                                }
                            }

                        } catch (JSONException e) {
                            // A missing key or a malformed payload ends here: the user sees
                            // nothing and the screen stays open.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // Both the error body and the response are shown; joining each with an
                        // empty string turns a null into the text null.
                        dialog.dismiss();
                        Toast.makeText(ForgotPassword.this,""+anError.getErrorBody(),Toast.LENGTH_SHORT).show();
                        Toast.makeText(ForgotPassword.this,""+anError.getResponse(),Toast.LENGTH_SHORT).show();

                    }

                });

    }


}
