/*
 * Uploads the photos of an inspection whose form was just submitted, then closes once the server
 * accepts them. onCreate reads three ids from the launching intent. It shows a horizontal strip
 * over the list paths, which holds the picked photo URIs and always ends with a "defalut" entry
 * drawn as the add-picture tile. Tapping that tile opens a multi-select image chooser, and
 * onActivityResult puts the chosen URIs in front of the tile. Submit needs at least one photo: it
 * copies each photo into the cache and sends all of them with the ids in one multipart request.
 */
package com.app.emspl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.app.emspl.Class.AppConstants;
import com.bumptech.glide.Glide;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity uploads the photos of an inspection that a form has just submitted. It is opened
 * with "transid" (the case's id, "" for a new case), "indexid" (the id sent with the form) and
 * "finalid" (the server's transaction id for the form).
 */
public class ImageUpload extends AppCompatActivity {

    ImageView back;
    TextView submit;
    RecyclerView recycler_view;
    ImgAdapter adapter;
    /**
     * Set from the intent extras in onCreate and null when an extra is absent; they go out as the
     * multipart parameters transaction_id, tran_id and index_id.
     */
    String transid, indexid, finalid;

    /**
     * URI strings of the picked photos followed by the sentinel. The adapter is given this same
     * list object, so removals made by the adapter change paths too.
     */
    private List<String> paths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_upload);

        Intent i = getIntent();
        transid = i.getStringExtra("transid");
        indexid = i.getStringExtra("indexid");
        finalid = i.getStringExtra("finalid");

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // As in the forms, "defalut" stays last and is drawn as the add-picture tile.
        paths = new ArrayList<>();
        paths.add("defalut");
        // Every later adapter is also built over paths, so the strip and the upload always read
        // one list.
        adapter = new ImgAdapter(paths);
        recycler_view.setAdapter(adapter);

        submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sentinel always counts as one entry, so a size of 1 means no photo has been
                // picked.
                if (paths.size() > 1) {
                    uploadImages();
                } else {
                    Toast.makeText(ImageUpload.this, "Please select at least one image", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends every picked photo as a multipart file "image" with the three ids of the inspection.
     * The picker hands content URIs, so each photo is first copied to a file in the cache.
     */
    private void uploadImages() {
        // The spinner covers both the copying and the upload, and it is dismissed on each way out:
        // a copy failure, a response or a network error.
        final AlertDialog dialog = new SpotsDialog(ImageUpload.this);
        dialog.show();

        ANRequest.MultiPartBuilder request = AndroidNetworking.upload(AppConstants.baseUrl + "APIUploadImage.php");
        try {
            // subList leaves out the last entry, which is the sentinel. For [uriB, uriA,
            // "defalut"] only uriB and uriA are sent, each as a part named "image".
            for (String uri : paths.subList(0, paths.size() - 1)) {
                request.addMultipartFile("image", copyToCache(Uri.parse(uri)));
            }
        } catch (IOException e) {
            e.printStackTrace();
            dialog.dismiss();
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
            return;
        }
        request.addMultipartParameter("transaction_id", finalid)
                .addMultipartParameter("tran_id", transid)
                .addMultipartParameter("index_id", indexid)
                .setTag("upload")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();
                        try {
                            // responseData is read as text and parsed again, and message and
                            // result are taken from that inner object.
                            JSONObject responseData = new JSONObject(response.getString("responseData"));
                            Toast.makeText(ImageUpload.this, responseData.getString("message"), Toast.LENGTH_SHORT).show();
                            // Only "success" closes the screen; any other result keeps the picked
                            // photos so the user can submit again. A missing key lands in the
                            // catch with the dialog already dismissed.
                            if (responseData.getString("result").equals("success")) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        dialog.dismiss();
                        // Both the error body and the response are shown, each prefixed with "" so
                        // a null value shows as "null".
                        Toast.makeText(ImageUpload.this, "" + error.getErrorBody(), Toast.LENGTH_SHORT).show();
                        Toast.makeText(ImageUpload.this, "" + error.getResponse(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private File copyToCache(Uri uri) throws IOException {
        File file = new File(getCacheDir(), uri.getLastPathSegment());
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in chunks of up to 8192 bytes until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /**
     * The picked photos followed by the add-picture tile, as in the forms.
     */
    public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.MyViewHolder> {

        private List<String> list;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView cancel, img;

            public MyViewHolder(View view) {
                super(view);
                cancel = view.findViewById(R.id.cancel);
                img = view.findViewById(R.id.img);
            }
        }

        public ImgAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // The last position is always the sentinel, so it shows the camera icon and has no
            // cancel button. Every other row loads its URI string through Glide.
            if (position == list.size() - 1) {
                holder.img.setImageResource(R.mipmap.camera);
                holder.cancel.setVisibility(View.GONE);
            } else {
                Glide.with(ImageUpload.this).load(list.get(position)).into(holder.img);
                holder.cancel.setVisibility(View.VISIBLE);
            }

            // Removes the row at the bound position from the shared list. A fresh adapter is then
            // set so every row binds again against the shorter list.
            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.remove(position);
                    adapter = new ImgAdapter(list);
                    recycler_view.setAdapter(adapter);
                }
            });

            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the add-picture tile reacts to a tap; tapping a photo does nothing.
                    if (position == list.size() - 1) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // Request code 500 is the one onActivityResult checks for.
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 500);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result that carries ClipData is read. Any other result, including a
        // cancelled chooser, shows the not-picked toast.
        if (requestCode == 500 && resultCode == Activity.RESULT_OK && data != null && data.getClipData() != null) {
            ClipData mClipData = data.getClipData();
            for (int i = 0; i < mClipData.getItemCount(); i++) {
                Uri uri = mClipData.getItemAt(i).getUri();
                // Each URI is inserted at index 0, which keeps the sentinel last but reverses the
                // batch: picking A then B gives [B, A, …, "defalut"].
                paths.add(0, uri.toString());
            }
            // A new adapter makes the whole strip bind again with the added photos.
            adapter = new ImgAdapter(paths);
            recycler_view.setAdapter(adapter);
        } else {
            Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
