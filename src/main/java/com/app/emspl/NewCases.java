/*
 * Lists cases for the signed-in user from a separate server endpoint. onCreate looks up user_id
 * from the saved user, logs it, shows a progress dialog and requests the case list. Each element
 * of the reply's response array becomes a NewCasesBean, including the agent name and the vehicle
 * maker and model. The finished list is shown through a MyCasesAdapter. The rest of the flow
 * matches the MyCases screen: an empty array shows a notice and an error shows the server's
 * details.
 */
package com.app.emspl;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.app.emspl.Adapters.MyCasesAdapter;
import com.app.emspl.Class.AppConstants;
import com.app.emspl.Class.DBHandler;
import com.app.emspl.Class.NewCasesBean;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewCases extends AppCompatActivity {

    ListView list_my_cases;
    MyCasesAdapter adapter;
    /**
     * Gathers beans across the loop and is passed whole to the adapter; each new instance starts
     * it empty.
     */
    List<NewCasesBean> list = new ArrayList<>();
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_cases);

        list_my_cases = findViewById(R.id.list_my_cases);
        back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        DBHandler dbhelper = new DBHandler(this);
        // Needs a user row stored at login; its user_id is sent as the userid query parameter.
        String userid = dbhelper.getUser().user_id;

        final AlertDialog dialog = new SpotsDialog(this);
        dialog.show();

        // Joining with an empty string lets a null id be logged as the text null.
        Log.e("user_id",""+userid);

        AndroidNetworking.get(AppConstants.baseUrl+"APIGetAllAdminCreatedTransaction.php")
                .addQueryParameter("userid",userid)
                .setTag("newcase")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();
                        Log.e("response",response.toString());

                        try {

                            // responseData holds the payload as text, so it is parsed again to
                            // reach the response array.
                            JSONObject mainobject = new JSONObject(response.getString("responseData"));
                            JSONArray responselist = mainobject.getJSONArray("response");

                            if (responselist.length() > 0){

                                // Each element needs all eighteen keys read below. One absent key
                                // throws, the adapter is never set and the list stays blank.
                                for (int i=0; i<responselist.length(); i++){
                                    JSONObject object = responselist.getJSONObject(i);

                                    NewCasesBean bean = new NewCasesBean();
                                    bean.customer_name = object.getString("customer_name");
                                    bean.id = object.getString("id");
                                    bean.call_support_id = object.getString("call_support_id");
                                    bean.company_name = object.getString("company_name");
                                    bean.request_date = object.getString("request_date");
                                    bean.request_time = object.getString("request_time");
                                    bean.iscompany_ref_no = object.getString("iscompany_ref_no");
                                    bean.insurer_email = object.getString("insurer_email");
                                    bean.sureveyor_name = object.getString("sureveyor_name");
                                    bean.customer_contact_no = object.getString("customer_contact_no");
                                    bean.customer_ref_no = object.getString("customer_ref_no");
                                    bean.customer_email = object.getString("customer_email");
                                    bean.vehicle_number = object.getString("vehicle_number");
                                    bean.vehicle_type = object.getString("vehicle_type");
                                    bean.inspection_address = object.getString("inspection_address");
                                    // These three fields are read only on this screen, so the
                                    // endpoint's elements must carry them or parsing stops here.
                                    bean.agent_name = object.getString("agent_name");
                                    bean.vehicle_manufacturer = object.getString("vehicle_manufacturer");
                                    bean.vehicle_model = object.getString("vehicle_model");

                                    list.add(bean);

                                }

                                // Built after the loop, so the adapter receives every parsed case
                                // at once.
                                adapter = new MyCasesAdapter(NewCases.this,list);
                                list_my_cases.setAdapter(adapter);

                            }else {
                                // Shown only when the array is empty; a parse failure shows
                                // nothing.
                                Toast.makeText(NewCases.this,"No new case available",Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // The dialog was dismissed before parsing began, so a failure here
                            // leaves an empty list with no spinner.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {

                        // The spinner closes first, then the error body and the response appear as
                        // two toasts, with null values printed as null.
                        dialog.dismiss();
                        Toast.makeText(NewCases.this,""+anError.getErrorBody(),Toast.LENGTH_SHORT).show();
                        Toast.makeText(NewCases.this,""+anError.getResponse(),Toast.LENGTH_SHORT).show();

                    }

                });

    }
}
