/*
 * Runs a vehicle inspection form screen. Once started, it loads manufacturers, then insurer
 * companies, and then the models of whichever manufacturer is picked, each from a JSON endpoint
 * under AppConstants.baseUrl, into three spinners. Part and accessory conditions are set through
 * small option dialogs, each of which writes one fixed uppercase word into the tapped TextView.
 * When the launching intent carries "trans_id", the form is pre-filled from a NewCasesBean and the
 * spinners are preselected once their lists arrive; otherwise a server counter supplies the
 * reference number. Submit checks the required fields in a fixed order, copies the form into a
 * fresh FourWheelerBean, sends it as query parameters of one GET request, and on success opens
 * ImageUpload and closes. Two horizontal strips hold picked image URIs, and the last entry of each
 * strip is a placeholder drawn as a camera tile.
 */
package com.app.emspl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.app.emspl.Class.AppConstants;
import com.app.emspl.Class.CompanyBean;
import com.app.emspl.Class.DBHandler;
import com.app.emspl.Class.FourWheelerBean;
import com.app.emspl.Class.MenuFactureBean;
import com.app.emspl.Class.ModelBean;
import com.app.emspl.Class.NewCasesBean;
import com.bumptech.glide.Glide;

import dmax.dialog.SpotsDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that Initialize can register this activity on every
 * dialog-driven field, with one switch on view id deciding which option dialog opens.
 */
public class FoourWheeler extends AppCompatActivity implements View.OnClickListener {
    /**
     * Spinners filled by CompanyAdapter, ModelAdapter and MenuFactureAdapter. Position 0 of each
     * is a placeholder row, and the selection listeners treat it as "nothing chosen".
     */
    Spinner insurer, vehicle_no,manufacture;
    TextView submit;
    /**
     * Text inputs of the form. fuel_used and rcverified are EditTexts, but their value is set by
     * tapping them and choosing in a dialog. ins_date, ins_time, request_date and time are filled
     * from date and time pickers.
     */
    EditText
    color, fuel_used, year_of_manu, tel_no,
            proposer, agent_name, model, make, chassis_no, engine_no, other_e, other, ref_no,
            request_date, time, ins_date, ins_time, ins_place, remarks, rcverified, odometer;
    /**
     * Fields the user does not type into: each is registered with onClick and receives the single
     * word chosen in chooseOption, dialogGlass, dialogTyres, seatCover, rcverifird or
     * chooseInspection, or an empty string when that dialog's cancel is pressed.
     */
    TextView
            front_bumper, grill, hl_lt, hl_rt, il_lt, il_rt, fl_ltrt, front_panel,
            bonnet, l_apron, r_apron, lt_front_fender, lt_front_door, lt_rear_door, lt_piller_door_a, lt_piller_center_b,
            lt_piller_rear_c, lt_running_board, lt_qtr, dicky, rear_bumper, tail_lamp_lt, tail_lamp_rt, rt_qtr, rt_rear_door,
            rt_front_door, rt_piller_front_a, rt_center_piller_b, rt_piller_rare_c, rt_running_board, rt_front_fender, silencer, under_carriage,
            rear_viewm_lt, rear_viewm_rt, rim, stereo_make, cd_changer,
            seat_cover, central_lock, gear_locking, front_ws_glass, lf_glass, lr_glass,
            rf_glass, rr_glass, back_glass, tyres, inspection;

    ImageView back, camera;
    /**
     * Backing lists handed directly to the spinner adapters. The adapters keep these same list
     * objects, so clearing or refilling a list here changes what its spinner can show.
     */
    List<MenuFactureBean> menuFacturelist = new ArrayList<>();
    List<ModelBean> modellist = new ArrayList<>();
    List<CompanyBean> companylist = new ArrayList<>();

    /**
     * Set to true when the launching intent carries "trans_id".
     */
    boolean isFromAdmin = false;
    /**
     * Manufacturer and model ids taken from the incoming case. getMenuFacture and getVehicle
     * compare them with each loaded item's id to preselect the matching spinner row.
     */
    String admin_manufacture, admin_model;

    /**
     * Id of the chosen manufacturer, or empty while the manufacture spinner is on its placeholder.
     * It is checked by validate and sent as "manufacture".
     */
    String manufacture_s = "";
    /**
     * Id of the chosen model from the vehicle_no spinner, or empty on the placeholder.
     */
    String vehicle_no_s = "";
    /**
     * Case id from the intent, or empty for a case started here. It is sent as tran_id and passed
     * on to ImageUpload as "transid".
     */
    String transaction_id = "";
    /**
     * Six-digit random id built in onCreate. It is sent as index_id and passed to ImageUpload as
     * "indexid".
     */
    String index_id = "";
    /**
     * Constant sent unchanged as the vehicle_type query parameter.
     */
    String vehicle_type = "2";
    /**
     * Id of the insurer chosen in the insurer spinner, sent as the "insurer" parameter. It stays
     * empty until a non-placeholder row is selected.
     */
    String company_id = "";
    /**
     * Insurer name from the incoming case. getCompany uses it to preselect the insurer row whose
     * company_name is equal to it.
     */
    String company_name = "";
    RecyclerView recycler_view, recycler_view_chassis;
    /**
     * Image URI lists for the two strips. Each starts with one placeholder string, and the
     * adapters treat the last entry as the camera tile, not as an image.
     */
    private List<String> paths,paths_chassis;
    RecyclerView.LayoutManager mLayoutManager,mLayoutManager_chassis;
    ImgAdapter adapter;
    ImgAdapterChassis adapter_chassis;
    /**
     * Replaced by a new FourWheelerBean at the start of each submitData call, so nothing from an
     * earlier attempt is carried over.
     */
    FourWheelerBean bean = new FourWheelerBean();

    /**
     * Returns true when the field has text. On empty text it sets an error on the field, focuses
     * it and toasts msg.
     */
    public boolean filled(EditText editText, String msg) {
        boolean flag = false;
        if (editText.getText().toString() != null && editText.getText().toString().length() > 0) {
            flag = true;
        } else {
            editText.setError(msg);
            editText.requestFocus();
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    /**
     * Same check as the EditText overload but for a plain TextView, so dialog-filled fields can
     * also be marked with an error and focused.
     */
    public boolean filled(TextView editText, String msg) {
        boolean flag = false;
        if (editText.getText().toString() != null && editText.getText().toString().length() > 0) {
            flag = true;
        } else {
            editText.setError(msg);
            editText.requestFocus();
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    /**
     * Checks a held value, such as a spinner id, instead of a view. Because there is no field to
     * mark, an empty or null value only produces the toast.
     */
    public boolean filled(String editText, String msg) {
        boolean flag = false;
        if (editText != null && editText.length() > 0) {
            flag = true;
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    /**
     * The checks are chained with &&, so evaluation stops at the first empty one: only that field
     * is marked and only one toast appears. For example, with ref_no filled and proposer empty,
     * the proposer check returns false and agent_name onward are never looked at. The three String
     * checks read manufacture_s, vehicle_no_s and company_id, which are empty while their spinner
     * sits on position 0. The inspection status is not part of this chain; submitData checks it
     * separately.
     */
    private boolean validate() {
        return (filled(ref_no, "Please enter referance no") &&
                filled(proposer, "Please enter proposer name") &&
                filled(agent_name, "Please enter agent name") &&
                filled(tel_no, "Please enter telephone no") &&
                filled(request_date, "Please enter request date") &&
                filled(time, "Please enter request time") &&
                filled(ins_place, "Please enter place name") &&
                filled(manufacture_s,"Please Select menufacture") &&
                filled(vehicle_no_s, "Please selct model no") &&
                filled(company_id, "Please select company name") &&
                filled(chassis_no, "Please select chassis no") &&
                filled(engine_no, "Please select engin no") &&
                filled(model, "Please select vehicle no") &&
                filled(year_of_manu,"Please enter year of manufacture ")&&
                filled(color, "Please enter color") &&
                filled(odometer, "Please enter odometer reading") &&
                filled(rcverified, "Please enter R. C. Verified") &&
                filled(fuel_used,"Please enter fuel used") &&
                filled(remarks,"Please enter remark"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before Initialize, because Initialize looks every form view up in
        // it.
        setContentView(R.layout.fragment_four_wheeler);
        // Initialize binds the form views and seeds the model spinner, so it has to run before the
        // lines below write to ins_date or the other fields.
        Initialize();
        // The inspection date and time start at the values AppConstants gives for now. Tapping
        // either field opens a picker that overwrites it.
        ins_date.setText(AppConstants.date());
        ins_time.setText(AppConstants.time());
        // Starts the loading chain. The manufacturer response handler calls getCompany, and
        // choosing a manufacturer triggers getVehicle for its models.
        getMenuFacture();

        // Date fields open DatePicker and time fields open openTimeFragment. The chosen value is
        // written back into the same field.
        request_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePicker(request_date);
            }
        });
        ins_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePicker(ins_date);
            }
        });
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTimeFragment(time);
            }
        });
        ins_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTimeFragment(ins_time);
            }
        });

        // With "trans_id" present, the case details are copied from the NewCasesBean extra into
        // the form. Without it, a fresh reference number is fetched from the server instead.
        Intent i = getIntent();
        if(i.hasExtra("trans_id")){
            isFromAdmin = true;
            transaction_id = i.getStringExtra("trans_id");
            // This local NewCasesBean is a different object from the FourWheelerBean field named
            // bean.
            NewCasesBean bean = (NewCasesBean) i.getSerializableExtra("bean");
            ins_place.setText(bean.inspection_address);
            ref_no.setText(bean.customer_ref_no);
            // Kept only as text, because the insurer list has not loaded yet. getCompany later
            // selects the row with this name.
            company_name= bean.company_name;
            agent_name.setText(bean.agent_name);
            proposer.setText(bean.customer_name);
            tel_no.setText(bean.customer_contact_no);
            request_date.setText(bean.request_date);
            model.setText(bean.vehicle_number);
            // The stored request time is converted through AppConstants.formatTIme before it is
            // shown.
            time.setText(AppConstants.formatTIme(bean.request_time));
            // Stored now and applied later. The manufacturer and model spinners are filled
            // asynchronously, so these ids can only be matched once getMenuFacture and getVehicle
            // have their responses.
            admin_manufacture = bean.vehicle_manufacturer;
            admin_model = bean.vehicle_model;
        }else {
            // Only a case started here gets a counter-based reference number. An incoming case
            // keeps its customer_ref_no.
            getCounter();
        }

        Random rand = new Random();
        // nextInt(1000000) gives 0 to 999999, and %06d pads it to six digits: 4217 becomes
        // "004217".
        int rand_int1 = rand.nextInt(1000000);
        index_id = String.format("%06d", rand_int1);

        recycler_view = findViewById(R.id.recycler_view);
        // The item size does not depend on the content, so the RecyclerView can skip remeasuring
        // itself when the list changes.
        recycler_view.setHasFixedSize(true);

        recycler_view_chassis = findViewById(R.id.recycler_view_chassis);
        recycler_view_chassis.setHasFixedSize(true);
        // Both strips scroll horizontally with one tile per list entry.
        mLayoutManager_chassis = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_view_chassis.setLayoutManager(mLayoutManager_chassis);

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_view.setLayoutManager(mLayoutManager);

        paths = new ArrayList<>();
        // Seeds the strip with its single placeholder. ImgAdapter draws the last entry as the
        // camera tile that opens the picker, so the list must never be left empty.
        paths.add("defalut");

        paths_chassis = new ArrayList<>();
        paths_chassis.add("defalut");

        // The adapters hold these same list objects. onActivityResult adds picked URIs to paths
        // and paths_chassis and then sets a new adapter over them.
        adapter = new ImgAdapter(paths);
        recycler_view.setAdapter(adapter);
        adapter_chassis = new ImgAdapterChassis(paths_chassis);
        recycler_view_chassis.setAdapter(adapter_chassis);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the form without sending anything.
                finish();
            }
        });

        submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submitData runs only when every required field passes. submitData then also
                // requires an inspection status before it sends.
                if(validate())
                submitData();
            }
        });

    }

    /**
     * Opens a 12-hour time dialog preset to the current time. The pick is rebuilt as "H:m" text,
     * parsed with HH:mm and reformatted as hh:mm aa. For example, hour 14 and minute 5 give
     * "14:5", which is parsed and written as "02:05 PM" in an English locale.
     */
    void openTimeFragment(EditText edt) {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Launch Time Picker Dialog
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                String timeLocal = selectedHour + ":" + selectedMinute;
                // SimpleDateFormat without a locale uses the device default, so the AM/PM marker
                // written to the field follows the device language.
                SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
                Date date = null;
                try {
                    date = fmt.parse(timeLocal);
                } catch (ParseException e) {

                    e.printStackTrace();
                }

                SimpleDateFormat fmtOut = new SimpleDateFormat("hh:mm aa");
                String formattedTime = fmtOut.format(date);
                edt.setText(formattedTime);
            }
        }, hour, minute, false);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    /**
     * Opens a date dialog preset to today and writes the pick as year-month-day. The month from
     * the dialog is 0-based, hence the +1. There is no zero padding, so month index 8 with day 4
     * gives "...-9-4".
     */
    private void DatePicker(EditText editText) {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // These fields only seed the dialog's starting date; nothing else reads them.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = new DatePickerDialog(FoourWheeler.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        editText.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
        dpd.show();
    }

    /**
     * Today's year, 0-based month and day, written each time DatePicker opens.
     */
    int mYear, mMonth, mDay;

    /**
     * Asks the counter endpoint for the next number and, on a "success" result, fills ref_no with
     * "EMSPL" followed by that number. On any other result, a JSON error or a network error,
     * ref_no stays empty, and validate then stops submission at the reference-number check.
     */
    private void getCounter() {

        final SpotsDialog dialog = new SpotsDialog(this);
        // The spinner dialog blocks the screen until either callback dismisses it.
        dialog.show();
        AndroidNetworking.get(AppConstants.baseUrl + "APICounter.php")
                .setTag("counter")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();
                        Log.e("response", response.toString());

                        try {

                            // getString returns the value as text whether responseData is a nested
                            // object or a JSON string, so parsing it again yields the inner object
                            // in both cases.
                            JSONObject responseData = new JSONObject(response.getString("responseData"));
                            String result = responseData.getString("result");
                            if (result != null && result.length() > 0) {
                                if(result.equals("success")){
                                    // Prefixes the server counter value, so "response" 57 shows as
                                    // "EMSPL57".
                                    ref_no.setText("EMSPL"+responseData.getString("response"));
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        dialog.dismiss();

                    }
                });



    }

    /**
     * Builds the request from the form. bean starts afresh on each attempt, so any field left
     * empty here sends the bean's default.
     */
    private void submitData() {

        // The user id comes from the user record that DBHandler returns and is sent as the
        // "userid" parameter.
        DBHandler dbhelper = new DBHandler(this);
        String userid = dbhelper.getUser().user_id;

        // Built afresh on each submit. The blocks below assign a field only when its view has
        // text, so an empty optional field keeps the FourWheelerBean default.
        bean = new FourWheelerBean();
        bean.tran_id = transaction_id;
        bean.vehicle_type = vehicle_type;
        bean.userid = userid;
        // This block and those that follow copy a view's text into the bean only when it is
        // non-empty. Fields that validate already required always pass this check. The damage,
        // glass and accessory fields are optional and may stay at the default.
        if (ref_no.getText().toString() != null && ref_no.getText().toString().length() > 0) {
            bean.ref_no = ref_no.getText().toString();
        }

        if (proposer.getText().toString() != null && proposer.getText().toString().length() > 0) {
            bean.proposer = proposer.getText().toString();
        }
        if (agent_name.getText().toString() != null && agent_name.getText().toString().length() > 0) {
            bean.agent_name = agent_name.getText().toString();
        }
        if (tel_no.getText().toString() != null && tel_no.getText().toString().length() > 0) {
            bean.tel_no = tel_no.getText().toString();
        }
        if (request_date.getText().toString() != null && request_date.getText().toString().length() > 0) {
            bean.request_date = request_date.getText().toString();
        }
        if (time.getText().toString() != null && time.getText().toString().length() > 0) {
            bean.time = time.getText().toString();
        }
        if (ins_date.getText().toString() != null && ins_date.getText().toString().length() > 0) {
            bean.ins_date = ins_date.getText().toString();
        }
        if (ins_time.getText().toString() != null && ins_time.getText().toString().length() > 0) {
            bean.ins_time = ins_time.getText().toString();
        }
        if (ins_place.getText().toString() != null && ins_place.getText().toString().length() > 0) {
            bean.ins_place = ins_place.getText().toString();
        }
        if(front_bumper.getText().toString()!=null&&front_bumper.getText().toString().length()>0){
            bean.front_bumper=front_bumper.getText().toString();
        }
        if(grill.getText().toString()!=null&&grill.getText().toString().length()>0){
            bean.grill=grill.getText().toString();
        }
        if(hl_lt.getText().toString()!=null&&hl_lt.getText().toString().length()>0){
            bean.hl_lt=hl_lt.getText().toString();
        }
        if(hl_rt.getText().toString()!=null&&hl_rt.getText().toString().length()>0){
            bean.hl_rt=hl_rt.getText().toString();
        }
        if(il_lt.getText().toString()!=null&&il_lt.getText().toString().length()>0){
            bean.il_lt=il_lt.getText().toString();
        }
        if(il_rt.getText().toString()!=null&&il_rt.getText().toString().length()>0){
            bean.il_rt=il_rt.getText().toString();
        }
        if(fl_ltrt.getText().toString()!=null&&fl_ltrt.getText().toString().length()>0){
            bean.fl_ltrt=fl_ltrt.getText().toString();
        }
        if(front_panel.getText().toString()!=null&&front_panel.getText().toString().length()>0){
            bean.front_panel=front_panel.getText().toString();
        }
        if(bonnet.getText().toString()!=null&&bonnet.getText().toString().length()>0){
            bean.bonnet=bonnet.getText().toString();
        }
        if(l_apron.getText().toString()!=null&&l_apron.getText().toString().length()>0){
            bean.l_apron=l_apron.getText().toString();
        }
        if(r_apron.getText().toString()!=null&&r_apron.getText().toString().length()>0){
            bean.r_apron=r_apron.getText().toString();
        }
        if(lt_front_fender.getText().toString()!=null&&lt_front_fender.getText().toString().length()>0){
            bean.lt_front_fender=lt_front_fender.getText().toString();
        }
        if(lt_front_door.getText().toString()!=null&&lt_front_door.getText().toString().length()>0){
            bean.lt_front_door=lt_front_door.getText().toString();
        }
        if(lt_rear_door.getText().toString()!=null&&lt_rear_door.getText().toString().length()>0){
            bean.lt_rear_door=lt_rear_door.getText().toString();
        }
        if(lt_piller_door_a.getText().toString()!=null&&lt_piller_door_a.getText().toString().length()>0){
            bean.lt_piller_door_a=lt_piller_door_a.getText().toString();
        }
        if(lt_piller_center_b.getText().toString()!=null&&lt_piller_center_b.getText().toString().length()>0){
            bean.lt_piller_center_b=lt_piller_center_b.getText().toString();
        }
        if(lt_piller_rear_c.getText().toString()!=null&&lt_piller_rear_c.getText().toString().length()>0){
            bean.lt_piller_rear_c=lt_piller_rear_c.getText().toString();
        }
        if(lt_running_board.getText().toString()!=null&&lt_running_board.getText().toString().length()>0){
            bean.lt_running_board=lt_running_board.getText().toString();
        }
        if(lt_qtr.getText().toString()!=null&&lt_qtr.getText().toString().length()>0){
            bean.lt_qtr=lt_qtr.getText().toString();
        }
        if(dicky.getText().toString()!=null&&dicky.getText().toString().length()>0){
            bean.dicky=dicky.getText().toString();
        }
        if(rear_bumper.getText().toString()!=null&&rear_bumper.getText().toString().length()>0){
            bean.rear_bumper=rear_bumper.getText().toString();
        }
        if(tail_lamp_lt.getText().toString()!=null&&tail_lamp_lt.getText().toString().length()>0){
            bean.tail_lamp_lt=tail_lamp_lt.getText().toString();
        }
        if(tail_lamp_rt.getText().toString()!=null&&tail_lamp_rt.getText().toString().length()>0){
            bean.tail_lamp_rt=tail_lamp_rt.getText().toString();
        }
        if(rt_qtr.getText().toString()!=null&&rt_qtr.getText().toString().length()>0){
            bean.rt_qtr=rt_qtr.getText().toString();
        }
        if(rt_rear_door.getText().toString()!=null&&rt_rear_door.getText().toString().length()>0){
            bean.rt_rear_door=rt_rear_door.getText().toString();
        }
        if(rt_front_door.getText().toString()!=null&&rt_front_door.getText().toString().length()>0){
            bean.rt_front_door=rt_front_door.getText().toString();
        }
        if(rt_piller_front_a.getText().toString()!=null&&rt_piller_front_a.getText().toString().length()>0){
            bean.rt_piller_front_a=rt_piller_front_a.getText().toString();
        }
        if(rt_center_piller_b.getText().toString()!=null&&rt_center_piller_b.getText().toString().length()>0){
            bean.rt_center_piller_b=rt_center_piller_b.getText().toString();
        }
        if(rt_piller_rare_c.getText().toString()!=null&&rt_piller_rare_c.getText().toString().length()>0){
            bean.rt_piller_rare_c=rt_piller_rare_c.getText().toString();
        }
        if(rt_running_board.getText().toString()!=null&&rt_running_board.getText().toString().length()>0){
            bean.rt_running_board=rt_running_board.getText().toString();
        }
        if(rt_front_fender.getText().toString()!=null&&rt_front_fender.getText().toString().length()>0){
            bean.rt_front_fender=rt_front_fender.getText().toString();
        }
        if(silencer.getText().toString()!=null&&silencer.getText().toString().length()>0){
            bean.silencer=silencer.getText().toString();
        }
        if(under_carriage.getText().toString()!=null&&under_carriage.getText().toString().length()>0){
            bean.under_carriage=under_carriage.getText().toString();
        }
        if(rear_viewm_lt.getText().toString()!=null&&rear_viewm_lt.getText().toString().length()>0){
            bean.rear_viewm_lt=rear_viewm_lt.getText().toString();
        }
        if(rear_viewm_rt.getText().toString()!=null&&rear_viewm_rt.getText().toString().length()>0){
            bean.rear_viewm_rt=rear_viewm_rt.getText().toString();
        }
        if(rim.getText().toString()!=null&&rim.getText().toString().length()>0){
            bean.rim=rim.getText().toString();
        }
        // Copied without a check, since validate has already refused an empty model id.
        bean.vehicle_no = vehicle_no_s;
        if (chassis_no.getText().toString() != null && chassis_no.getText().toString().length() > 0) {
            bean.chassis_no = chassis_no.getText().toString();
        }
        if (engine_no.getText().toString() != null && engine_no.getText().toString().length() > 0) {
            bean.engine_no = engine_no.getText().toString();
        }
        if (make.getText().toString() != null && make.getText().toString().length() > 0) {
            bean.make = make.getText().toString();
        }
        if (model.getText().toString() != null && model.getText().toString().length() > 0) {
            bean.model = model.getText().toString();
        }
        if (color.getText().toString() != null && color.getText().toString().length() > 0) {
            bean.color = color.getText().toString();
        }
        // The manufacturer id from the spinner, which validate has already required to be
        // non-empty.
        bean.manufacture=manufacture_s;
        if (odometer.getText().toString() != null && odometer.getText().toString().length() > 0) {
            bean.odometer = odometer.getText().toString();
        }
        if (rcverified.getText().toString() != null && rcverified.getText().toString().length() > 0) {
            bean.rcverified = rcverified.getText().toString();
        }
        if (fuel_used.getText().toString() != null && fuel_used.getText().toString().length() > 0) {
            bean.fuel_used = fuel_used.getText().toString();
        }
        if (stereo_make.getText().toString() != null && stereo_make.getText().toString().length() > 0) {
            bean.stereo_make = stereo_make.getText().toString();
        }
        if (cd_changer.getText().toString() != null && cd_changer.getText().toString().length() > 0) {
            bean.cd_changer = cd_changer.getText().toString();
        }
        // The other_e text is stored as acc_ele_other, and the other text below is stored as
        // acc_other.
        if (other_e.getText().toString() != null && other_e.getText().toString().length() > 0) {
            bean.acc_ele_other = other_e.getText().toString();
        }
        if (seat_cover.getText().toString() != null && seat_cover.getText().toString().length() > 0) {
            bean.seat_cover = seat_cover.getText().toString();
        }
        if (central_lock.getText().toString() != null && central_lock.getText().toString().length() > 0) {
            bean.central_lock = central_lock.getText().toString();
        }
        if (gear_locking.getText().toString() != null && gear_locking.getText().toString().length() > 0) {
            bean.gear_locking = gear_locking.getText().toString();
        }
        if (other.getText().toString() != null && other.getText().toString().length() > 0) {
            bean.acc_other = other.getText().toString();
        }
        if (front_ws_glass.getText().toString() != null && front_ws_glass.getText().toString().length() > 0) {
            bean.front_ws_glass = front_ws_glass.getText().toString();
        }
        if (lf_glass.getText().toString() != null && lf_glass.getText().toString().length() > 0) {
            bean.lf_glass = lf_glass.getText().toString();
        }
        if (lr_glass.getText().toString() != null && lr_glass.getText().toString().length() > 0) {
            bean.lr_glass = lr_glass.getText().toString();
        }
        if (rf_glass.getText().toString() != null && rf_glass.getText().toString().length() > 0) {
            bean.rf_glass = rf_glass.getText().toString();
        }
        if (rr_glass.getText().toString() != null && rr_glass.getText().toString().length() > 0) {
            bean.rr_glass = rr_glass.getText().toString();
        }
        if (back_glass.getText().toString() != null && back_glass.getText().toString().length() > 0) {
            bean.back_glass = back_glass.getText().toString();
        }
        if (tyres.getText().toString() != null && tyres.getText().toString().length() > 0) {
            bean.tyres = tyres.getText().toString();
        }


        // inspection holds whichever word chooseInspection wrote, for example "RECOMMENDED" or
        // "SURVEY DONE".
        if (inspection.getText().toString() != null && inspection.getText().toString().length() > 0) {
            bean.inspection_status = inspection.getText().toString();
        }
        if (remarks.getText().toString() != null && remarks.getText().toString().length() > 0) {
            bean.remarks = remarks.getText().toString();
        }

        // Submission needs an inspection status even though validate does not ask for one. Without
        // it, only the toast in the else branch appears and no request is made.
        if(inspection.getText().toString()!=null&&inspection.getText().toString().length()>0) {
            final SpotsDialog dialog = new SpotsDialog(this);
            dialog.show();
            // Sends the whole form as query parameters of a single GET request. index_id and
            // company_id come from activity fields rather than the bean, and year_of_manufacture
            // is read straight from its EditText.
            AndroidNetworking.get(AppConstants.baseUrl + "APIAddFourWheeler.php")
                    .setTag("manufacture")
                    .addQueryParameter("index_id", index_id)
                    .addQueryParameter("tran_id", bean.tran_id)
                    .addQueryParameter("vehicle_type", bean.vehicle_type)
                    .addQueryParameter("userid", bean.userid)
                    .addQueryParameter("ref_no", bean.ref_no)
                    .addQueryParameter("insurer", company_id)
                    .addQueryParameter("proposer", bean.proposer)
                    .addQueryParameter("agent_name", bean.agent_name)
                    .addQueryParameter("tel_no", bean.tel_no)
                    .addQueryParameter("request_date", bean.request_date)
                    .addQueryParameter("time", bean.time)
                    .addQueryParameter("ins_date", bean.ins_date)
                    .addQueryParameter("ins_time", bean.ins_time)
                    .addQueryParameter("ins_place", bean.ins_place)
                    .addQueryParameter("front_bumper", bean.front_bumper)
                    .addQueryParameter("grill", bean.grill)
                    .addQueryParameter("hl_lt", bean.hl_lt)
                    .addQueryParameter("hl_rt", bean.hl_rt)
                    .addQueryParameter("il_lt", bean.il_lt)
                    .addQueryParameter("il_rt", bean.il_rt)
                    .addQueryParameter("fl_ltrt", bean.fl_ltrt)
                    .addQueryParameter("front_panel",bean.front_panel)
                    .addQueryParameter("bonnet",bean.bonnet)
                    .addQueryParameter("l_apron",bean.l_apron)
                    .addQueryParameter("r_apron",bean.r_apron)
                    .addQueryParameter("lt_front_fender",bean.lt_front_fender)
                    .addQueryParameter("lt_front_door",bean.lt_front_door)
                    .addQueryParameter("lt_rear_door",bean.lt_rear_door)
                    .addQueryParameter("lt_piller_door_a",bean.lt_piller_door_a)
                    .addQueryParameter("lt_piller_center_b",bean.lt_piller_center_b)
                    .addQueryParameter("lt_piller_rear_c",bean.lt_piller_rear_c)
                    .addQueryParameter("lt_running_board",bean.lt_running_board)
                    .addQueryParameter("lt_qtr",bean.lt_qtr)
                    .addQueryParameter("dicky",bean.dicky)
                    .addQueryParameter("rear_bumper",bean.rear_bumper)
                    .addQueryParameter("tail_lamp_lt",bean.tail_lamp_lt)
                    .addQueryParameter("tail_lamp_rt",bean.tail_lamp_rt)
                    .addQueryParameter("rt_qtr",bean.rt_qtr)
                    .addQueryParameter("rt_rear_door",bean.rt_rear_door)
                    .addQueryParameter("rt_front_door",bean.rt_front_door)
                    .addQueryParameter("rt_piller_front_a",bean.rt_piller_front_a)
                    .addQueryParameter("rt_center_piller_b",bean.rt_center_piller_b)
                    .addQueryParameter("rt_piller_rare_c",bean.rt_piller_rare_c)
                    .addQueryParameter("rt_running_board",bean.rt_running_board)
                    .addQueryParameter("rt_front_fender",bean.rt_front_fender)
                    .addQueryParameter("silencer",bean.silencer)
                    .addQueryParameter("under_carriage",bean.under_carriage)
                    .addQueryParameter("rear_viewm_lt",bean.rear_viewm_lt)
                    .addQueryParameter("rear_viewm_rt",bean.rear_viewm_rt)
                    .addQueryParameter("rim",bean.rim)
                    .addQueryParameter("vehicle_no", bean.model)
                    .addQueryParameter("chassis_no", bean.chassis_no)
                    .addQueryParameter("engine_no", bean.engine_no)
                    .addQueryParameter("make", bean.make)
                    .addQueryParameter("model", bean.vehicle_no)
                    .addQueryParameter("color", bean.color)
                    .addQueryParameter("manufacture", bean.manufacture)
                    .addQueryParameter("odometer", bean.odometer)
                    .addQueryParameter("rcverified", bean.rcverified)
                    .addQueryParameter("fuel_used", bean.fuel_used)
                    .addQueryParameter("stereo_make", bean.stereo_make)
                    .addQueryParameter("cd_changer", bean.cd_changer)
                    .addQueryParameter("acc_ele_other", bean.acc_ele_other)
                    .addQueryParameter("seat_cover", bean.seat_cover)
                    .addQueryParameter("central_lock", bean.central_lock)
                    .addQueryParameter("gear_locking", bean.gear_locking)
                    .addQueryParameter("acc_other", bean.acc_other)
                    .addQueryParameter("front_ws_glass", bean.front_ws_glass)
                    .addQueryParameter("lf_glass", bean.lf_glass)
                    .addQueryParameter("lr_glass", bean.lr_glass)
                    .addQueryParameter("rf_glass", bean.rf_glass)
                    .addQueryParameter("rr_glass", bean.rr_glass)
                    .addQueryParameter("back_glass", bean.back_glass)
                    .addQueryParameter("tyres", bean.tyres)
                    .addQueryParameter("inspection_status", bean.inspection_status)
                    .addQueryParameter("remarks", bean.remarks)
                    .addQueryParameter("year_of_manufacture", year_of_manu.getText().toString())

                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {

                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onResponse(JSONObject response) {
                            // The progress dialog is dismissed first, so it closes even when the
                            // JSON below fails to parse.
                            dialog.dismiss();
                            Log.e("response", response.toString());

                            try {
                                JSONObject responseData = new JSONObject(response.getString("responseData"));
                                // Only a result equal to "success" moves on to ImageUpload. Any
                                // other result just shows the server's message and leaves the form
                                // open for another attempt.
                                if(responseData.getString("result").equals("success")){
                                    // Resets modellist to a single placeholder. This list object
                                    // is also the one the vehicle_no adapter was given in getVehicle.
                                    modellist.clear();
                                    ModelBean bean = new ModelBean();
                                    bean.model_name = "Select Vehicle No";
                                    modellist.add(bean);

                                    // transid is the incoming case id (empty for a case started
                                    // here), indexid is the random six-digit id sent as index_id,
                                    // and finalid is the transaction_id the server returned for
                                    // the saved record.
                                    Intent i = new Intent(FoourWheeler.this, ImageUpload.class);
                                    i.putExtra("transid", transaction_id);
                                    i.putExtra("indexid", index_id);
                                    i.putExtra("finalid", responseData.getString("transaction_id"));
                                    startActivity(i);
                                    // Finishing after startActivity removes the form from the back
                                    // stack, so leaving ImageUpload does not return to a form that
                                    // was already submitted.
                                    finish();
                                    Toast.makeText(FoourWheeler.this, responseData.getString("message"), Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(FoourWheeler.this, responseData.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(ANError error) {
                            // Both error toasts prefix an empty string, so a null error body or
                            // response shows as the text "null" rather than throwing.
                            dialog.dismiss();
                            Toast.makeText(FoourWheeler.this, "" + error.getErrorBody(), Toast.LENGTH_SHORT).show();
                            Toast.makeText(FoourWheeler.this, "" + error.getResponse(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }else{
            Toast.makeText(this,"Please select inspection status",Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Binds every form view by id, registers this activity as click listener on the dialog-driven
     * fields, and puts a placeholder into the model spinner so it has a row before any
     * manufacturer is chosen.
     */
    private void Initialize() {
        year_of_manu=findViewById(R.id.year_of_manu);
        // submit is also looked up again in onCreate before its click listener is set. Both
        // lookups return the same view.
        submit = findViewById(R.id.submit);
        ref_no = findViewById(R.id.ref_no);
        insurer = findViewById(R.id.insurer);
        proposer = findViewById(R.id.proposer);
        agent_name = findViewById(R.id.agent_name);
        tel_no = findViewById(R.id.tel_no);
        request_date = findViewById(R.id.request_date);
        time = findViewById(R.id.time);
        ins_date = findViewById(R.id.ins_date);
        ins_time = findViewById(R.id.ins_time);
        ins_place = findViewById(R.id.ins_place);
        vehicle_no = findViewById(R.id.vehicle_no);
        chassis_no = findViewById(R.id.chassis_no);
        engine_no = findViewById(R.id.engine_no);
        make = findViewById(R.id.make);
        model = findViewById(R.id.model);
        color = findViewById(R.id.color);
        manufacture=findViewById(R.id.manufacture);
        odometer = findViewById(R.id.odometer);
        rcverified = findViewById(R.id.rcverified);
        fuel_used = findViewById(R.id.fuel_used);
        stereo_make = findViewById(R.id.stereo_make);
        cd_changer = findViewById(R.id.cd_changer);
        other_e = findViewById(R.id.other_e);
        seat_cover = findViewById(R.id.seat_cover);
        central_lock = findViewById(R.id.central_lock);
        gear_locking = findViewById(R.id.gear_locking);
        other = findViewById(R.id.other);
        front_ws_glass = findViewById(R.id.front_ws_glass);
        lf_glass = findViewById(R.id.lf_glass);
        lr_glass = findViewById(R.id.lr_glass);
        rf_glass = findViewById(R.id.rf_glass);
        rr_glass = findViewById(R.id.rr_glass);
        back_glass = findViewById(R.id.back_glass);
        tyres = findViewById(R.id.tyres);

        remarks = findViewById(R.id.remarks);
        camera = findViewById(R.id.camera);
////////////////////////////////////////////////////////////////////////////////////////////////
///// car details
////////////////////////////////////////////////////////////////////////////////////////////////
        inspection = findViewById(R.id.inspection);
        front_bumper = findViewById(R.id.front_bumper);
        grill = findViewById(R.id.grill);
        hl_lt = findViewById(R.id.hl_lt);
        hl_rt = findViewById(R.id.hl_rt);
        il_lt = findViewById(R.id.il_lt);
        il_rt = findViewById(R.id.il_rt);
        fl_ltrt = findViewById(R.id.fl_ltrt);
        front_panel = findViewById(R.id.front_panel);
        bonnet = findViewById(R.id.bonnet);
        l_apron = findViewById(R.id.l_apron);
        r_apron = findViewById(R.id.r_apron);
        lt_front_fender = findViewById(R.id.lt_front_fender);
        lt_front_door = findViewById(R.id.lt_front_door);
        lt_rear_door = findViewById(R.id.lt_rear_door);
        lt_piller_door_a = findViewById(R.id.lt_piller_door_a);
        lt_piller_center_b = findViewById(R.id.lt_piller_center_b);
        lt_piller_rear_c = findViewById(R.id.lt_piller_rear_c);
        lt_running_board = findViewById(R.id.lt_running_board);
        lt_qtr = findViewById(R.id.lt_qtr);
        dicky = findViewById(R.id.dicky);
        rear_bumper = findViewById(R.id.rear_bumper);
        tail_lamp_lt = findViewById(R.id.tail_lamp_lt);
        tail_lamp_rt = findViewById(R.id.tail_lamp_rt);
        rt_qtr = findViewById(R.id.rt_qtr);
        rt_rear_door = findViewById(R.id.rt_rear_door);
        rt_front_door = findViewById(R.id.rt_front_door);
        rt_piller_front_a = findViewById(R.id.rt_piller_front_a);
        rt_center_piller_b = findViewById(R.id.rt_center_piller_b);
        rt_piller_rare_c = findViewById(R.id.rt_piller_rare_c);
        rt_running_board = findViewById(R.id.rt_running_board);
        rt_front_fender = findViewById(R.id.rt_front_fender);
        silencer = findViewById(R.id.silencer);
        under_carriage = findViewById(R.id.under_carriage);
        rear_viewm_lt = findViewById(R.id.rear_viewm_lt);
        rear_viewm_rt = findViewById(R.id.rear_viewm_rt);

        rim = findViewById(R.id.rim);


////////////////////////////////////////////////////////////////////////////////////////////////
///// car details end
////////////////////////////////////////////////////////////////////////////////////////////////


        fuel_used.setOnClickListener(this);
        rcverified.setOnClickListener(this);
        camera.setOnClickListener(this);
        inspection.setOnClickListener(this);
        front_bumper.setOnClickListener(this);
        grill.setOnClickListener(this);
        hl_lt.setOnClickListener(this);
        hl_rt.setOnClickListener(this);
        il_lt.setOnClickListener(this);
        il_rt.setOnClickListener(this);
        fl_ltrt.setOnClickListener(this);
        front_panel.setOnClickListener(this);
        bonnet.setOnClickListener(this);
        l_apron.setOnClickListener(this);
        r_apron.setOnClickListener(this);
        lt_front_fender.setOnClickListener(this);
        lt_front_door.setOnClickListener(this);
        lt_rear_door.setOnClickListener(this);
        lt_piller_door_a.setOnClickListener(this);
        lt_piller_center_b.setOnClickListener(this);
        lt_piller_rear_c.setOnClickListener(this);
        lt_running_board.setOnClickListener(this);
        lt_qtr.setOnClickListener(this);
        dicky.setOnClickListener(this);
        rear_bumper.setOnClickListener(this);
        tail_lamp_lt.setOnClickListener(this);
        tail_lamp_rt.setOnClickListener(this);
        rt_qtr.setOnClickListener(this);
        rt_rear_door.setOnClickListener(this);
        rt_front_door.setOnClickListener(this);
        rt_piller_front_a.setOnClickListener(this);
        rt_center_piller_b.setOnClickListener(this);
        rt_piller_rare_c.setOnClickListener(this);
        rt_running_board.setOnClickListener(this);
        rt_front_fender.setOnClickListener(this);
        silencer.setOnClickListener(this);
        under_carriage.setOnClickListener(this);

        rear_viewm_lt.setOnClickListener(this);
        rear_viewm_rt.setOnClickListener(this);

        rim.setOnClickListener(this);
        stereo_make.setOnClickListener(this);
        cd_changer.setOnClickListener(this);
        seat_cover.setOnClickListener(this);
        central_lock.setOnClickListener(this);
        gear_locking.setOnClickListener(this);
        other.setOnClickListener(this);
        front_ws_glass.setOnClickListener(this);
        lf_glass.setOnClickListener(this);
        lr_glass.setOnClickListener(this);
        rf_glass.setOnClickListener(this);
        rr_glass.setOnClickListener(this);
        back_glass.setOnClickListener(this);
        tyres.setOnClickListener(this);

        // Position 0 placeholder. The vehicle_no listener set in getVehicle maps position 0 to an
        // empty id, and validate then refuses to submit.
        ModelBean bean = new ModelBean();
        bean.model_name = "Select Vehicle Model";
        modellist.add(bean);
        // This local ModelAdapter is separate from the ImgAdapter field named adapter. getVehicle
        // replaces it with a new ModelAdapter over the same modellist.
        ModelAdapter adapter = new ModelAdapter(this, modellist);
        vehicle_no.setAdapter(adapter);


    }

    @Override
    public void onClick(View v) {
        // Chooses the dialog by view id. Body panels use chooseOption, glass uses dialogGlass, and
        // the YES/NO dialog serves rcverified, stereo_make, cd_changer, central_lock and
        // gear_locking. Ids with no case do nothing.
        switch (v.getId()) {
            case R.id.camera:
                try {
                    // Launches the camera app in still-image mode without a request code, so the
                    // photo is not returned to this activity. If no app can handle the intent, the
                    // exception is caught and a toast is shown.
                    Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "Unable to launch camera", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.bonnet:
                chooseOption(bonnet);
                break;
            case R.id.grill:
                chooseOption(grill);
                break;
            case R.id.tyres:
                dialogTyres(tyres);
                break;
            case R.id.rcverified:
                rcverifird(rcverified);
                break;
            case R.id.fuel_used:
                fuelused(fuel_used);
                break;
            case R.id.stereo_make:
                rcverifird(stereo_make);
                break;
            case R.id.inspection:
                chooseInspection(inspection);
                break;
            case R.id.front_bumper:
                chooseOption(front_bumper);
                break;


            case R.id.hl_lt:
                chooseOption(hl_lt);
                break;
            case R.id.hl_rt:
                chooseOption(hl_rt);
                break;
            case R.id.il_lt:
                chooseOption(il_lt);
                break;
            case R.id.il_rt:
                chooseOption(il_rt);
                break;
            case R.id.fl_ltrt:
                chooseOption(fl_ltrt);
                break;
            case R.id.front_panel:
                chooseOption(front_panel);
                break;


            case R.id.l_apron:
                chooseOption(l_apron);
                break;
            case R.id.r_apron:
                chooseOption(r_apron);
                break;
            case R.id.lt_front_fender:
                chooseOption(lt_front_fender);
                break;
            case R.id.lt_front_door:
                chooseOption(lt_front_door);
                break;
            case R.id.lt_rear_door:
                chooseOption(lt_rear_door);
                break;
            case R.id.lt_piller_door_a:
                chooseOption(lt_piller_door_a);
                break;
            case R.id.lt_piller_center_b:
                chooseOption(lt_piller_center_b);
                break;
            case R.id.lt_piller_rear_c:
                chooseOption(lt_piller_rear_c);
                break;
            case R.id.lt_running_board:
                chooseOption(lt_running_board);
                break;

            case R.id.lt_qtr:
                chooseOption(lt_qtr);
                break;
            case R.id.dicky:
                chooseOption(dicky);
                break;
            case R.id.rear_bumper:
                chooseOption(rear_bumper);
                break;

            case R.id.tail_lamp_lt:
                chooseOption(tail_lamp_lt);
                break;
            case R.id.tail_lamp_rt:
                chooseOption(tail_lamp_rt);
                break;
            case R.id.rt_qtr:
                chooseOption(rt_qtr);
                break;
            case R.id.rt_rear_door:
                chooseOption(rt_rear_door);
                break;
            case R.id.rt_front_door:
                chooseOption(rt_front_door);
                break;
            case R.id.rt_piller_front_a:
                chooseOption(rt_piller_front_a);
                break;
            case R.id.rt_center_piller_b:
                chooseOption(rt_center_piller_b);
                break;
            case R.id.rt_piller_rare_c:
                chooseOption(rt_piller_rare_c);
                break;
            case R.id.rt_running_board:
                chooseOption(rt_running_board);
                break;
            case R.id.rt_front_fender:
                chooseOption(rt_front_fender);
                break;
            case R.id.silencer:
                chooseOption(silencer);
                break;
            case R.id.under_carriage:
                chooseOption(under_carriage);
                break;
            case R.id.rear_viewm_lt:
                chooseOption(rear_viewm_lt);
                break;
            case R.id.rear_viewm_rt:
                chooseOption(rear_viewm_rt);
                break;

            case R.id.rim:
                chooseOption(rim);
                break;


            case R.id.cd_changer:
                rcverifird(cd_changer);
                break;
            case R.id.seat_cover:
                seatCover(seat_cover);
                break;
            case R.id.central_lock:
                rcverifird(central_lock);
                break;
            case R.id.gear_locking:
                rcverifird(gear_locking);
                break;


            case R.id.front_ws_glass:
                dialogGlass(front_ws_glass);
                break;
            case R.id.lf_glass:
                dialogGlass(lf_glass);
                break;
            case R.id.lr_glass:
                dialogGlass(lr_glass);
                break;
            case R.id.rf_glass:
                dialogGlass(rf_glass);
                break;
            case R.id.rr_glass:
                dialogGlass(rr_glass);
                break;
            case R.id.back_glass:
                dialogGlass(back_glass);
                break;

        }
    }

    /**
     * Shows the inspection-status dialog. Each option writes one fixed word into tvs and closes
     * the dialog; cancel clears tvs, which makes submitData refuse to send.
     */
    public void chooseInspection(final TextView tvs) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_inspection);
        // A transparent window background lets only the dialog layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setTitle("Title...");

        TextView rec = dialog.findViewById(R.id.rec);

        TextView not_rec = dialog.findViewById(R.id.not_rec);
        TextView refer = dialog.findViewById(R.id.refer);
        TextView cancelled = dialog.findViewById(R.id.cancelled);


        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView done = dialog.findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("SURVEY DONE");
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("");
                dialog.dismiss();
            }
        });
        rec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("RECOMMENDED");
                dialog.dismiss();
            }
        });

        not_rec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("NOT RECOMMENDED");
                dialog.dismiss();
            }
        });
        refer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("REFER TO U/W");
                dialog.dismiss();
            }
        });
        cancelled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("CANCELLED");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fetches the insurer list, rebuilds companylist behind a "Select Company" placeholder,
     * attaches a new CompanyAdapter and, for an incoming case, selects the row whose name matches
     * company_name. It is called from the manufacturer response handler.
     */
    private void getCompany() {

        final SpotsDialog dialog = new SpotsDialog(this);
        dialog.show();
        AndroidNetworking.get(AppConstants.baseUrl + "APIGetCompany.php")
                .setTag("manufacture")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();
                        Log.e("response", response.toString());

                        try {
                            // Clearing first means a repeated call replaces the list instead of
                            // appending a second copy.
                            companylist.clear();
                            CompanyBean bean = new CompanyBean();
                            bean.company_name = "Select Company";
                            companylist.add(bean);

                            JSONObject responseData = new JSONObject(response.getString("responseData"));
                            JSONArray responselist = responseData.getJSONArray("response");
                            if (responselist.length() > 0) {
                                for (int i = 0; i < responselist.length(); i++) {
                                    JSONObject object = responselist.getJSONObject(i);
                                    CompanyBean bean1 = new CompanyBean();
                                    bean1.id = object.getString("id");
                                    bean1.company_name = object.getString("company_name");
                                    bean1.status = object.getString("status");
                                    bean1.created_date = object.getString("created_date");
                                    companylist.add(bean1);

                                }

                                // The adapter is attached only when the server returns at least
                                // one company. An empty array leaves the spinner as it was and
                                // shows a toast instead.
                                CompanyAdapter adapter = new CompanyAdapter(FoourWheeler.this, companylist);
                                insurer.setAdapter(adapter);

                                // Matching is by company name, not id, because the incoming case
                                // supplies only a name here. The loop does not stop at a match, so
                                // if names repeat, the last matching row is the one selected.
                                if(company_name!=null&&company_name.length()>0){
                                    for (int i = 0; i < companylist.size(); i++) {
                                        if (company_name.equals(companylist.get(i).company_name)) {
                                            insurer.setSelection(i);
                                        }
                                    }
                                }


                            } else {
                                Toast.makeText(FoourWheeler.this, "No new case available", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        dialog.dismiss();
                        Toast.makeText(FoourWheeler.this, "" + error.getErrorBody(), Toast.LENGTH_SHORT).show();
                        Toast.makeText(FoourWheeler.this, "" + error.getResponse(), Toast.LENGTH_SHORT).show();

                    }
                });
        // Registered as soon as the request is queued, before the response arrives. A placeholder
        // selection at position 0 sets company_id to empty, and any other position takes that
        // row's id.
        insurer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    company_id = companylist.get(position).id;
                } else {
                    company_id = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                company_id = "";
            }
        });

    }


    /**
     * Shows the glass condition dialog for the windscreen and window fields. "intact" writes
     * "SAFE", the other options write their own word, and cancel clears the field.
     */
    public void dialogGlass(final TextView tvs) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_glasses);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setTitle("Title...");


        TextView intact = dialog.findViewById(R.id.intact);
        TextView broken = dialog.findViewById(R.id.broken);
        TextView scar = dialog.findViewById(R.id.scar);
        TextView notfitted = dialog.findViewById(R.id.notfitted);

        TextView cancel = dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("");
                dialog.dismiss();
            }
        });
        intact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("SAFE");
                dialog.dismiss();
            }
        });

        broken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("BROKEN");
                dialog.dismiss();
            }
        });
        scar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("SCAR");
                dialog.dismiss();
            }
        });
        notfitted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("NOT FITTED");
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows the body-part condition dialog used by most panel, lamp, pillar, mirror and rim
     * fields. It has nine outcomes from SAFE to MISSING plus cancel, and each option writes its
     * word into tvs and closes.
     */
    public void chooseOption(final TextView tvs) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_options);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setTitle("Title...");

        TextView view = dialog.findViewById(R.id.tital);
        TextView intact = dialog.findViewById(R.id.intact);
        TextView broken = dialog.findViewById(R.id.broken);
        TextView rusted = dialog.findViewById(R.id.rusted);
        TextView scratch = dialog.findViewById(R.id.scratch);

        TextView dented = dialog.findViewById(R.id.dented);
        TextView torn = dialog.findViewById(R.id.torn);
        TextView scar = dialog.findViewById(R.id.scar);
        TextView notfitted = dialog.findViewById(R.id.notfitted);
        TextView missing = dialog.findViewById(R.id.missing);

        TextView cancel = dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("");
                dialog.dismiss();
            }
        });
        intact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("SAFE");
                dialog.dismiss();
            }
        });

        broken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("BROKEN");
                dialog.dismiss();
            }
        });
        rusted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("RUSTED");
                dialog.dismiss();
            }
        });
        scratch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("SCRATCH");
                dialog.dismiss();
            }
        });

        dented.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("DENTED");
                dialog.dismiss();
            }
        });
        torn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("TORN");
                dialog.dismiss();
            }
        });
        scar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("SCAR");
                dialog.dismiss();
            }
        });
        notfitted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("NOT FITTED");
                dialog.dismiss();
            }
        });
        missing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("MISSING");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fetches manufacturers into menuFacturelist behind a "Select Manufacture" placeholder,
     * attaches the adapter and, for an incoming case, selects the row whose id equals
     * admin_manufacture. The list is not cleared first, so this relies on being called once, from
     * onCreate.
     */
    private void getMenuFacture() {

        final SpotsDialog dialog = new SpotsDialog(this);
        dialog.show();
        AndroidNetworking.get(AppConstants.baseUrl + "APIGetManufacture.php")
                .setTag("manufacture")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();
                        Log.e("response", response.toString());

                        try {
                            MenuFactureBean bean = new MenuFactureBean();
                            bean.vehicle_name = "Select Manufacture";
                            menuFacturelist.add(bean);

                            JSONObject responseData = new JSONObject(response.getString("responseData"));
                            JSONArray responselist = responseData.getJSONArray("response");
                            if (responselist.length() > 0) {
                                for (int i = 0; i < responselist.length(); i++) {
                                    JSONObject object = responselist.getJSONObject(i);
                                    MenuFactureBean bean1 = new MenuFactureBean();
                                    bean1.id = object.getString("id");
                                    bean1.vehicle_category = object.getString("vehicle_category");
                                    bean1.vehicle_name = object.getString("vehicle_name");
                                    bean1.status = object.getString("status");
                                    bean1.created_date = object.getString("created_date");
                                    menuFacturelist.add(bean1);

                                }

                                MenuFactureAdapter adapter = new MenuFactureAdapter(FoourWheeler.this, menuFacturelist);
                                manufacture.setAdapter(adapter);

                                if(admin_manufacture!=null&&admin_manufacture.length()>0){
                                    for (int i = 0; i < menuFacturelist.size(); i++) {
                                        if (admin_manufacture.equals(menuFacturelist.get(i).id)) {
                                            // The selection change reaches the listener registered
                                            // below, which calls getVehicle for that manufacturer.
                                            // That call in turn preselects admin_model once the
                                            // models arrive.
                                            manufacture.setSelection(i,false);
                                        }
                                    }
                                }


                            } else {
                                // When the server returns no manufacturers, no adapter is attached
                                // and the manufacture spinner stays empty.
                                Toast.makeText(FoourWheeler.this, "No new case available", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Placed outside the try, so companies are fetched after any successful
                        // HTTP response, even one that failed to parse. A network error goes to
                        // onError and never loads the companies.
                        getCompany();
                    }

                    @Override
                    public void onError(ANError error) {
                        dialog.dismiss();
                        Toast.makeText(FoourWheeler.this, "" + error.getErrorBody(), Toast.LENGTH_SHORT).show();
                        Toast.makeText(FoourWheeler.this, "" + error.getResponse(), Toast.LENGTH_SHORT).show();

                    }
                });
        // Registered before the response arrives, so it also catches the preselection made for an
        // incoming case. Each non-placeholder pick starts a model request for that manufacturer.
        manufacture.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // getVehicle receives the same id that is then stored in manufacture_s.
                    // Picking position 0 clears the id but leaves the previous models in the model
                    // spinner.
                    getVehicle(menuFacturelist.get(position).id);
                    manufacture_s=menuFacturelist.get(position).id;
                } else {
                    manufacture_s="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                manufacture_s="";
            }
        });

    }

    /**
     * Loads the models of one manufacturer into modellist behind a "Select Vehicle Model"
     * placeholder, attaches a new ModelAdapter, applies the admin_model preselection and
     * re-registers the model listener. It runs once for each manufacturer selection.
     */
    private void getVehicle(String id) {

        final SpotsDialog dialog = new SpotsDialog(this);
        dialog.show();
        AndroidNetworking.get(AppConstants.baseUrl + "APIGetModel.php")
                .addQueryParameter("manufacture_id", id)
                .setTag("manufacture")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();
                        Log.e("response", response.toString());

                        try {
                            // Clearing before refilling keeps models of a previously chosen
                            // manufacturer out of the list.
                            modellist.clear();
                            ModelBean bean = new ModelBean();
                            bean.model_name = "Select Vehicle Model";
                            modellist.add(bean);

                            JSONObject responseData = new JSONObject(response.getString("responseData"));
                            JSONArray responselist = responseData.getJSONArray("response");
                            if (responselist.length() > 0) {
                                for (int i = 0; i < responselist.length(); i++) {
                                    JSONObject object = responselist.getJSONObject(i);
                                    ModelBean bean1 = new ModelBean();
                                    bean1.id = object.getString("id");
                                    bean1.vehicle_manufacture_id = object.getString("vehicle_manufacture_id");
                                    bean1.model_name = object.getString("model_name");
                                    bean1.status = object.getString("status");
                                    bean1.created_date = object.getString("created_date");
                                    modellist.add(bean1);

                                }

                                // A new adapter over the refilled list makes the spinner reload
                                // all rows and reset its selection.
                                ModelAdapter adapter = new ModelAdapter(FoourWheeler.this, modellist);
                                vehicle_no.setAdapter(adapter);

                                // Runs after every load, so whenever the loaded models contain the
                                // incoming case's model id, that row is selected. When they do
                                // not, the placeholder stays selected and vehicle_no_s stays
                                // empty.
                                if(admin_model!=null&&admin_model.length()>0){
                                    for (int i = 0; i < modellist.size(); i++) {
                                        if (admin_model.equals(modellist.get(i).id)) {
                                            vehicle_no.setSelection(i,false);
                                        }
                                    }
                                }


                            } else {
                                // With no models for this manufacturer, only the placeholder
                                // remains in modellist, and the spinner keeps the adapter it had
                                // before.
                                Toast.makeText(FoourWheeler.this, "No new case available", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        dialog.dismiss();
                        Toast.makeText(FoourWheeler.this, "" + error.getErrorBody(), Toast.LENGTH_SHORT).show();
                        Toast.makeText(FoourWheeler.this, "" + error.getResponse(), Toast.LENGTH_SHORT).show();

                    }
                });
        // Replaces any listener from an earlier call. Position 0 clears vehicle_no_s, and any
        // other position takes that model's id.
        vehicle_no.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    vehicle_no_s = modellist.get(position).id;
                } else {
                    vehicle_no_s = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                vehicle_no_s = "";
            }
        });

    }

    /**
     * Spinner adapter that shows model_name for each ModelBean in the list it was given. It works
     * on the caller's list object, so changes made to modellist show up in it.
     */
    public class ModelAdapter extends BaseAdapter {
        TextView name;
        List<ModelBean> list = new ArrayList<>();
        Activity context;
        LayoutInflater inflater;

        public ModelAdapter(Activity context, List<ModelBean> list) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return fixed values. The selection listeners read the chosen
            // item from the activity's own lists by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Inflates a fresh row on every call instead of reusing convertView. BaseAdapter's
            // default getDropDownView calls getView, so the dropdown rows look the same.
            View view = inflater.inflate(R.layout.spinner_item, parent, false);

            name = view.findViewById(R.id.name);
            name.setText(list.get(position).model_name);

            return view;

        }
    }

    /**
     * Same pattern as ModelAdapter, but it shows vehicle_name for the manufacture spinner.
     */
    public class MenuFactureAdapter extends BaseAdapter {
        TextView name;
        List<MenuFactureBean> list = new ArrayList<>();
        Activity context;
        LayoutInflater inflater;

        public MenuFactureAdapter(Activity context, List<MenuFactureBean> list) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view = inflater.inflate(R.layout.spinner_item, parent, false);

            name = view.findViewById(R.id.name);
            name.setText(list.get(position).vehicle_name);

            return view;

        }
    }


    /**
     * Same pattern as ModelAdapter, but it shows company_name for the insurer spinner.
     */
    public class CompanyAdapter extends BaseAdapter {
        TextView name;
        List<CompanyBean> list = new ArrayList<>();
        Activity context;
        LayoutInflater inflater;

        public CompanyAdapter(Activity context, List<CompanyBean> list) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view = inflater.inflate(R.layout.spinner_item, parent, false);

            name = view.findViewById(R.id.name);
            name.setText(list.get(position).company_name);

            return view;

        }
    }

    /**
     * Receives the gallery picks started by the two strips: request 500 comes from ImgAdapter and
     * 700 from ImgAdapterChassis. Only items carried in ClipData are added, each as its full URI
     * string.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 500 && resultCode == RESULT_OK && data != null) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                if (data.getClipData() != null) {
                    ClipData mClipData = data.getClipData();
                    ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        ClipData.Item item = mClipData.getItemAt(i);
                        Uri uri = item.getUri();
                        mArrayUri.add(uri);

                        // The whole Uri is kept. Each new item goes to index 0, so picks
                        // appear in reverse order ahead of the camera tile: picking a then b gives
                        // [b, a, placeholder].
                        paths.add(0, uri.toString());

                        Log.e("imagePaths", uri.getPath());
                    }
                }

                // A new adapter is set rather than notifying the old one, so every row is rebound,
                // including which position counts as the camera tile.
                adapter = new ImgAdapter(paths);
                recycler_view.setAdapter(adapter);

            } else if (requestCode == 700 && resultCode == RESULT_OK && data != null) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                if (data.getClipData() != null) {
                    ClipData mClipData = data.getClipData();
                    ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        ClipData.Item item = mClipData.getItemAt(i);
                        Uri uri = item.getUri();
                        mArrayUri.add(uri);

                        // Same reverse-order insert as the first strip: picking a then b gives [b,
                        // a, placeholder] in the chassis strip.
                        paths_chassis.add(0, uri.toString());

                        Log.e("imagePaths", uri.getPath());
                    }
                }

                adapter_chassis = new ImgAdapterChassis(paths_chassis);
                recycler_view_chassis.setAdapter(adapter_chassis);

            } else {
                Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adapter for the first image strip. Every entry before the last is loaded by Glide from its
     * URI string and shows a remove button; the last entry is the camera tile that opens a
     * multi-select gallery picker with request code 500.
     */
    public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.MyViewHolder> {

        private List<String> list;

        public ImgAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The last position is the placeholder from onCreate, so the strip always ends with a
            // camera tile and no remove button, whatever images come before it.
            if (position == list.size() - 1) {
                holder.img.setImageResource(R.mipmap.camera);
                holder.cancel.setVisibility(View.GONE);
            } else {
                // Glide loads the stored URI string straight into the tile.
                Glide.with(FoourWheeler.this).load(list.get(position)).into(holder.img);
                holder.cancel.setVisibility(View.VISIBLE);
            }

            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Removes the tapped image from the shared list that onActivityResult also
                    // adds to. A new adapter is set because each listener captured its position
                    // when bound, and rebinding every row makes those positions match the
                    // shortened list again.
                    list.remove(position);
                    adapter = new ImgAdapter(list);
                    recycler_view.setAdapter(adapter);


                }
            });
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the camera tile opens the picker. Tapping an image tile does nothing.
                    if (position == list.size() - 1) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        // EXTRA_ALLOW_MULTIPLE lets the picker return several images through
                        // ClipData, which is the only form onActivityResult reads.
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 500);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView cancel, img;

            public MyViewHolder(View view) {
                super(view);
                cancel = view.findViewById(R.id.cancel);
                img = view.findViewById(R.id.img);
            }
        }
    }
    /**
     * Adapter for the chassis image strip. It works like ImgAdapter over paths_chassis, with its
     * own recycler view and adapter field and picker request code 700.
     */
    public class ImgAdapterChassis extends RecyclerView.Adapter<ImgAdapterChassis.MyViewHolder> {

        private List<String> list_chassis;

        public ImgAdapterChassis(List<String> list) {
            this.list_chassis = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            if (position == list_chassis.size() - 1) {
                holder.img.setImageResource(R.mipmap.camera);
                holder.cancel.setVisibility(View.GONE);
            } else {
                Glide.with(FoourWheeler.this).load(list_chassis.get(position)).into(holder.img);
                holder.cancel.setVisibility(View.VISIBLE);
            }

            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Removes from paths_chassis and rebinds through a new adapter, for the same
                    // reason as in ImgAdapter.
                    list_chassis.remove(position);
                    adapter_chassis= new ImgAdapterChassis(list_chassis);
                    recycler_view_chassis.setAdapter(adapter_chassis);


                }
            });
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == list_chassis.size() - 1) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 700);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return list_chassis.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView cancel, img;

            public MyViewHolder(View view) {
                super(view);
                cancel = view.findViewById(R.id.cancel);
                img = view.findViewById(R.id.img);
            }
        }
    }


    /**
     * YES/NO dialog shared by rcverified, stereo_make, cd_changer, central_lock and gear_locking.
     * It writes "YES" or "NO" into tvs, and cancel clears it. For rcverified, clearing it makes
     * validate refuse the form.
     */
    public void rcverifird(final TextView tvs) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rcverified);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setTitle("Title...");


        TextView yes = dialog.findViewById(R.id.yes);
        TextView no = dialog.findViewById(R.id.no);
        TextView cancel = dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("");
                dialog.dismiss();
            }
        });

        yes.setOnClickListener(new
                                       View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               tvs.setText("YES");
                                               dialog.dismiss();
                                           }
                                       }
        );
        no.setOnClickListener(new
                                      View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              tvs.setText("NO");
                                              dialog.dismiss();
                                          }
                                      }
        );

        dialog.show();
    }


    /**
     * Tyre condition dialog that writes GOOD, POOR, AVERAGE or NOT FITTED into tvs. Cancel clears
     * the field, and then submitData leaves the bean's default for tyres.
     */
    public void dialogTyres(final TextView tvs) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_tyres);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setTitle("Title...");

        TextView good = dialog.findViewById(R.id.good);
        TextView poor = dialog.findViewById(R.id.poor);
        TextView average = dialog.findViewById(R.id.average);
        TextView notfitted = dialog.findViewById(R.id.notfitted);


        TextView cancel = dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("");
                dialog.dismiss();
            }
        });
        good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("GOOD");
                dialog.dismiss();
            }
        });

        poor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("POOR");
                dialog.dismiss();
            }
        });
        average.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("AVERAGE");
                dialog.dismiss();
            }
        });
        notfitted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("NOT FITTED");
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Seat cover dialog that writes LEATHER, CLOTH or NOT FITTED into tvs. Cancel clears the
     * field, which is optional at submit.
     */
    public void seatCover(final TextView tvs) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_seatcover);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setTitle("Title...");

        TextView leather = dialog.findViewById(R.id.leather);
        TextView cloth = dialog.findViewById(R.id.cloth);
        TextView notfitted = dialog.findViewById(R.id.notfitted);


        TextView cancel = dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("");
                dialog.dismiss();
            }
        });
        notfitted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("NOT FITTED");
                dialog.dismiss();
            }
        });

        cloth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("CLOTH");
                dialog.dismiss();
            }
        });
        leather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("LEATHER");
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Fuel dialog for fuel_used, with five fixed choices. The CNG and LPG options write combined
     * values such as "CNG/PETROL". Cancel clears the field, and validate then stops at the fuel
     * check.
     */
    public void fuelused(final TextView tvs) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_fuelused);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setTitle("Title...");

        TextView diesel = dialog.findViewById(R.id.diesel);
        TextView petrol = dialog.findViewById(R.id.petrol);
        TextView cng = dialog.findViewById(R.id.cng);
        TextView lpg = dialog.findViewById(R.id.lpg);
        TextView battery = dialog.findViewById(R.id.battery);
        TextView cancel = dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("");
                dialog.dismiss();
            }
        });

        diesel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("DIESEL");
                dialog.dismiss();
            }
        });
        petrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("PETROL");
                dialog.dismiss();
            }
        });

        cng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("CNG/PETROL");
                dialog.dismiss();
            }
        });
        lpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("LPG/PETROL");
                dialog.dismiss();
            }
        });

        battery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvs.setText("BATTERY");
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
