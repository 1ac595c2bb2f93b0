/*
 * Signs a user in against the server and keeps the returned profile on the device. The login
 * button first runs validate, which copies both fields into email_s and password_s and reports the
 * first empty one. Login posts those values only if validate returns true. On a success result the
 * reply's user fields go into a UserBean saved through DBHandler. MainActivity then opens, and
 * finishAffinity closes this screen and the ones under it in its task, so back does not return
 * here; the forgot link opens ForgotPassword.
 */
package com.app.emspl;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.app.emspl.Class.AppConstants;
import com.app.emspl.Class.DBHandler;
import com.app.emspl.Class.UserBean;

import dmax.dialog.SpotsDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends AppCompatActivity {

    TextView title, forgot,login;
    EditText email, password;

    /**
     * Set only by validate, and Login reads these fields, so validate must run before each Login
     * call.
     */
    String email_s,password_s;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        title = findViewById(R.id.title);
        forgot = findViewById(R.id.forgot);
        login = findViewById(R.id.login);

        email = findViewById(R.id.email);
        password = findViewById(R.id.password);

        // The font is loaded from the app's assets and applied only to the title.
        Typeface type = Typeface.createFromAsset(getAssets(),"KTF-Roadstar.ttf");

        title.setTypeface(type);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (validate()){
                    Login();
                }

            }
        });

        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Login.this,ForgotPassword.class));
            }
        });

    }

    private void Login() {

        final AlertDialog dialog = new SpotsDialog(this);
        dialog.show();

        AndroidNetworking.post(AppConstants.baseUrl+"APILogin.php")
                .addBodyParameter("username",email_s)
                .addBodyParameter("password",password_s)
                .setTag("forgotpassword")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();

                        try {
                            // responseData arrives as text and is parsed again; result and message
                            // come from that inner object.
                            JSONObject responseData = new JSONObject(response.getString("responseData"));
                            String result = responseData.getString("result");
                            if (result != null && result.length() > 0){
                                if (result.equals("success")){

                                    // Each user field is read with getString, so one absent key
                                    // throws before addUser runs, and nothing is saved or opened.
                                    UserBean bean = new UserBean();
                                    bean.user_id = responseData.getString("user_id");
                                    bean.username = responseData.getString("username");
                                    bean.password = responseData.getString("password");
                                    bean.mobile_no = responseData.getString("mobile_no");
                                    bean.branch_name = responseData.getString("branch_name");
                                    bean.profile_pic = responseData.getString("profile_pic");
                                    bean.email = responseData.getString("email");

                                    DBHandler dbHandler = new DBHandler(Login.this);
                                    // The user is saved before MainActivity starts; the case
                                    // screens later read user_id back through getUser.
                                    dbHandler.addUser(bean);


                                    Toast.makeText(Login.this,responseData.getString("message"),Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(Login.this,MainActivity.class));
                                    // finishAffinity removes this activity and those below it in
                                    // the task, so pressing back in MainActivity does not return
                                    // to the login form.
                                    finishAffinity();
                                }else {
                                    Toast.makeText(Login.this,responseData.getString("message"),Toast.LENGTH_SHORT).show();
                                }
                            }

                        } catch (JSONException e) {
                            // A JSON error is only printed; the dialog is already gone and the
                            // user stays on the login form.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        dialog.dismiss();
                        // Errors show two toasts, the error body and then the response, each
                        // turned into text so that a null prints as null.
                        Toast.makeText(Login.this,""+anError.getErrorBody(),Toast.LENGTH_SHORT).show();
                        Toast.makeText(Login.this,""+anError.getResponse(),Toast.LENGTH_SHORT).show();

                    }

                });
    }

    /**
     * Checks the username before the password, so when both are empty only the username prompt
     * appears. For example, a filled username with an empty password shows the password prompt and
     * returns false.
     */
    private boolean validate() {

        boolean valid = false;
        email_s = email.getText().toString();
        password_s = password.getText().toString();

        if (email_s != null && email_s.length() > 0){
            if (password_s != null && password_s.length() > 0){
                valid = true;
            }else {
                Toast.makeText(Login.this,"Please enter password",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(Login.this,"Please enter Username",Toast.LENGTH_SHORT).show();
        }

        return valid;
    }

}
