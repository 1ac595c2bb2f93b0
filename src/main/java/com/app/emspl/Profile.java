/*
 * Lets the signed-in user edit their profile and upload a new picture. onCreate loads the saved
 * user, fills the four fields and shows the stored picture through Glide. Tapping the picture
 * opens the gallery, and onActivityResult turns the chosen image into a file path kept in
 * image_path. The update button runs Validate, which copies the fields into strings. UpdateProfile
 * then sends them with the image as a multipart request and, on success, saves the server's copy
 * of the user in place of the old one.
 */
package com.app.emspl;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.app.emspl.Class.AppConstants;
import com.app.emspl.Class.DBHandler;
import com.app.emspl.Class.UserBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dmax.dialog.SpotsDialog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile extends AppCompatActivity {

    TextView update;
    ImageView back,profile;
    EditText username, password, mobile, email;
    /**
     * Loaded once in onCreate. UpdateProfile takes user_id from it, and a successful update does
     * not refresh it.
     */
    UserBean bean;

    DBHandler dbHandler = new DBHandler(this);
    /**
     * image_path stays null until a gallery pick succeeds; Validate sets the other four strings
     * just before each upload.
     */
    String image_path,username_s,password_s,mobile_s,email_s;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile);

        update = findViewById(R.id.update);
        back = findViewById(R.id.back);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        mobile = findViewById(R.id.mobile);
        email = findViewById(R.id.email);
        profile = findViewById(R.id.profile);

        bean = dbHandler.getUser();

        username.setText(bean.username);
        password.setText(bean.password);
        mobile.setText(bean.mobile_no);
        email.setText(bean.email);

        RequestOptions option = new RequestOptions();
        // If the stored picture can't be loaded, the avatar image is shown instead.
        option.error(R.mipmap.avatar);

        Glide.with(this).load(bean.profile_pic)
                .apply(option).into(profile);

        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 700 is the value onActivityResult checks to recognize this pick.
                startActivityForResult(intent, 700);

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Validate()){
                    UpdateProfile();
                }

            }
        });



    }

    /**
     * Checks the fields in the order username, password, mobile, email and reports only the first
     * empty one. For example, a filled username with an empty password stops at the password
     * prompt even if mobile is empty too.
     */
    public boolean Validate() {

        boolean valid = false;

        username_s = username.getText().toString();
        password_s = password.getText().toString();
        mobile_s = mobile.getText().toString();
        email_s = email.getText().toString();

        if (username_s != null && username_s.length() > 0){

            if (password_s != null && password_s.length() > 0){

                if (mobile_s != null && mobile_s.length() > 0){
                    if (email_s != null && email_s.length() > 0){

                        valid = true;

                    }else {
                        Toast.makeText(Profile.this, "Please enter email address", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(Profile.this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
                }

            }else {
                Toast.makeText(Profile.this, "Please enter password", Toast.LENGTH_SHORT).show();
            }

        }else {
            Toast.makeText(Profile.this, "Please enter username", Toast.LENGTH_SHORT).show();
        }


        return valid;
    }

    private void UpdateProfile() {

        final AlertDialog dialog = new SpotsDialog(this);
        dialog.show();

        // Without a picked image the file stays null and is passed to the request as it is; the
        // text fields are sent either way.
        File file = null;

        if (image_path != null){
            file = new File(image_path);
        }

        // The userid part comes from the bean loaded at start, not from an editable field.
        AndroidNetworking.upload(AppConstants.baseUrl+"APIEditProfile.php")
                .addMultipartFile("profile_pic",file)
                .addMultipartParameter("userid",bean.user_id)
                .addMultipartParameter("username",username_s)
                .addMultipartParameter("email",email_s)
                .addMultipartParameter("password",password_s)
                .addMultipartParameter("mobile_number",mobile_s)
                .setTag("profile")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    // Progress callbacks arrive but are ignored; the spinner is the only feedback
                    // during upload.
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {

                    }

                })
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();

                        try {
                            // The payload is nested as text under responseData and parsed a second
                            // time.
                            JSONObject responseData = new JSONObject(response.getString("responseData"));
                            String result = responseData.getString("result");
                            if (result != null && result.length() > 0){
                                if (result.equals("success")){

                                    // This local bean shadows the field, so only the database copy
                                    // gets the server's values; a getString on an absent key
                                    // throws before the database is touched.
                                    UserBean bean = new UserBean();
                                    bean.user_id = responseData.getString("user_id");
                                    bean.username = responseData.getString("username");
                                    bean.password = responseData.getString("password");
                                    bean.mobile_no = responseData.getString("mobile_no");
                                    bean.profile_pic = responseData.getString("profile_pic");
                                    bean.email = responseData.getString("email");

                                    DBHandler dbHandler = new DBHandler(Profile.this);
                                    // The old record is deleted before the new bean is added, and
                                    // the screen stays open afterwards.
                                    dbHandler.deleteUser();
                                    dbHandler.addUser(bean);

                                    Toast.makeText(Profile.this, responseData.getString("message"), Toast.LENGTH_SHORT).show();
                                }else {

                                    Toast.makeText(Profile.this, responseData.getString("message"), Toast.LENGTH_SHORT).show();

                                }
                            }
                        } catch (JSONException e) {
                            // JSON errors are only printed; the dialog is already closed and the
                            // screen stays as it was.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {

                        // Only the error body is shown here, before the dialog is dismissed.
                        Toast.makeText(Profile.this,anError.getErrorBody(),Toast.LENGTH_SHORT).show();
                        dialog.dismiss();

                    }

                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return for code 700 that carries data is handled; a cancelled pick
        // leaves image_path unchanged.
        if (requestCode == 700 && resultCode == RESULT_OK
                && data != null) {

            Uri selectedImage = data.getData();

            // The media store's DATA column gives the image's file path for the chosen content
            // URI, read from the first row of the cursor.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver()
                    .query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            image_path = cursor.getString(columnIndex);
            cursor.close();

            Toast.makeText(this,""+image_path,Toast.LENGTH_SHORT).show();

            Glide.with(this).load("file://"+image_path).into(profile);

        }
    }



}
