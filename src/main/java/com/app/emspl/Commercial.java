/*
 * Records a commercial-vehicle inspection on one Android screen: typed fields, part conditions
 * chosen from option dialogs, manufacturer, model and insurer spinners fed by server lists, and
 * two picture strips. onCreate binds views, prefills from the intent's NewCasesBean when
 * "trans_id" is present or else fetches a reference number, then requests manufacturers, whose
 * reply requests companies; choosing a manufacturer requests its models. Spinner choices live as
 * ids in manufacture_s, vehicle_no_s and company_id, with index 0 of each list a placeholder
 * meaning none. Submit runs validate, then submitData sends one GET and, on success, opens
 * ImageUpload and closes this screen.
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
import com.app.emspl.Class.CommercialBean;
import com.app.emspl.Class.CompanyBean;
import com.app.emspl.Class.DBHandler;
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
 * Implements View.OnClickListener so a single onClick handles taps from the camera icon, the
 * inspection label and every condition field, choosing the matching dialog by view id. The date,
 * time, back and submit views use their own anonymous listeners set in onCreate instead.
 */
public class Commercial extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to true only in onCreate, when the launching intent carries a "trans_id" extra.
     */
    boolean isFromAdmin = false;

    ImageView camera;
    TextView ind_light, ac, fans, chassis_frame, submit;
    RecyclerView.LayoutManager mLayoutManager, mLayoutManager_chassis;
    ImageView back;

    TextView inspection;
    EditText proposer, agent_name, tel_no, time, ins_place;

    /**
     * Condition fields filled only through the choice dialogs below. The uppercase label a dialog
     * writes, such as "SAFE" or "DENTED", is the exact text submitData copies into the bean and
     * sends; no separate code is kept for it.
     */
    TextView r_body, l_body, body, grill, cabin, stepeny, tyres, r_door, l_door, seats, fuel_tank, crane_hook, crane_bucket, front_excavator, rear_body, boom, hydrualic_sys, rear_vire_mirror;
    TextView cowl, dash_board, bonnet, bumper, head_light, ws_glass, lw_glass, rw_glass, ec_glass, cc_glass;

    EditText chassis_pro_no, make, model, kilometer, market_value, remarks;

    EditText ref_no, request_date, ins_date, ins_time;

    /**
     * vehicle_no shows modellist and is refilled whenever a manufacturer is picked in manufacture;
     * insurer, declared further down, shows companylist.
     */
    Spinner vehicle_no, manufacture;
    /**
     * Backing lists for the manufacturer and model spinners. Index 0 of each is a placeholder
     * bean, so a real choice sits at index 1 or later, and the item-selected listeners map index 0
     * to an empty id.
     */
    List<MenuFactureBean> menuFacturelist = new ArrayList<>();
    List<ModelBean> modellist = new ArrayList<>();
    /**
     * Manufacturer and model ids taken from the launching NewCasesBean. They are matched against
     * the fetched lists' id fields to preselect the spinners, and stay null when the intent has no
     * "trans_id" extra.
     */
    String admin_manufacture, admin_model;
    ImgAdapterChassis adapter_chassis;
    ImgAdapter adapter;

    /**
     * Ids of the chosen manufacturer and model, written by the spinner listeners, with "" meaning
     * nothing chosen. transaction_id stays "" for a new case, is sent as tran_id and is passed to
     * ImageUpload as transid.
     */
    String manufacture_s = "", vehicle_no_s = "", transaction_id = "";

    /**
     * Image URI strings for the two picture strips, each ending with the "defalut" tile entry. The
     * adapters hold these same list objects, so changes made here appear in the strips once a new
     * adapter is set.
     */
    private List<String> paths, paths_chassis;

    RecyclerView recycler_view, recycler_view_chassis;

    EditText rcverified, body_type, fuel_used, extra_fitting, year_of_manu;
    EditText chassis_no, engine_no, stereo_make;
    TextView b_glass;

    Spinner insurer;
    List<CompanyBean> companylist = new ArrayList<>();
    /**
     * company_id is the chosen insurer's id, sent as the insurer parameter. company_name comes
     * from the NewCasesBean and is matched by name, not by id, when the company list arrives.
     */
    String company_id = "", company_name = "";

    /**
     * Returns true when the field holds text. Otherwise it marks the field with msg as its error,
     * moves focus there and toasts msg, so the user lands on the missing field.
     */
    public boolean filled(EditText editText, String msg) {
        boolean issuccess = false;
        if (editText.getText().toString() != null && editText.getText().toString().length() > 0) {
            issuccess = true;
        } else {
            editText.setError(msg);
            editText.requestFocus();
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        return issuccess;
    }

    /**
     * Same check for a plain TextView. Java picks the EditText overload for EditText arguments;
     * both overloads behave alike.
     */
    public boolean filled(TextView editText, String msg) {
        boolean issuccess = false;
        if (editText.getText().toString() != null && editText.getText().toString().length() > 0) {
            issuccess = true;
        } else {
            editText.setError(msg);
            editText.requestFocus();
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        return issuccess;
    }

    /**
     * Checks a value held outside any view, such as a spinner id. A null or empty string only
     * toasts msg, since there is no view to mark.
     */
    public boolean filled(String editText, String msg) {
        boolean issuccess = false;
        if (editText != null && editText.length() > 0) {
            issuccess = true;
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        return issuccess;
    }

    /**
     * Checks required inputs in a fixed order and returns at the first failure, so one tap
     * produces one error and one toast. For example, with ref_no filled and proposer empty,
     * proposer gets the error and nothing after it is checked. The inspection status is checked
     * separately, in submitData.
     */
    private boolean validate() {
        if (!filled(ref_no, "Please enter referance no")) {
            return false;
        } else if (!filled(proposer, "Please enter proposer name")) {
            return false;
        } else if (!filled(agent_name, "Please enter agent name")) {
            return false;
        } else if (!filled(tel_no, "Please enter telephone no")) {
            return false;
        } else if (!filled(request_date, "Please enter request date")) {
            return false;
        } else if (!filled(time, "Please enter request time")) {
            return false;
        } else if (!filled(ins_place, "Please enter place name")) {
            return false;
        } else if (!filled(manufacture_s, "Please Select menufacture")) {
            return false;
        } else if (!filled(vehicle_no_s, "Please selct model no")) {
            return false;
        } else if (!filled(company_id, "Please select company name")) {
            return false;
        } else if (!filled(chassis_no, "Please enter chassis no ")) {
            return false;
        } else if (!filled(engine_no, "Please enter engine no")) {
            return false;
        } else if (!filled(chassis_pro_no, "Please enter chassis production no")) {
            return false;
        } else if (!filled(model, "Please enter vehicle no ")) {
            return false;
        } else if (!filled(year_of_manu, "Please enter year of manufacture ")) {
            return false;
        } else if (!filled(kilometer, "Please enter kilometer")) {
            return false;
        } else if (!filled(rcverified, "Please enter R. C. Verified")) {
            return false;
        } else if (!filled(body_type, "Please enter body type")) {
            return false;
        } else if (!filled(fuel_used, "Please enter fuel used")) {
            return false;
        } else if (!filled(stereo_make, "Please enter stereo make")) {
            return false;
        } else if (!filled(extra_fitting, "Please enter extra fitting")) {
            return false;
        } else if (!filled(market_value, "Please enter market value")) {
            return false;
        } else if (!filled(remarks, "Please enter remarks")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sent unchanged as the vehicle_type parameter of every submit.
     */
    String vehicle_type = "3";

    /**
     * Rewritten by DatePicker each time it opens, giving the dialog today as its starting date.
     */
    int mYear, mMonth, mDay;

    /**
     * The request of the latest submit attempt; submitData starts it afresh each time.
     */
    CommercialBean bean = new CommercialBean();

    /**
     * Six-digit id created once per screen in onCreate. The same value goes with every submit
     * attempt and is passed to ImageUpload as indexid.
     */
    String index_id = "";

    /**
     * Initialize must run first because the intent branch below writes into views that it binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_commercial);

        Initialize();

        Intent i = getIntent();
        // With a "trans_id" extra, the form is prefilled from the NewCasesBean in the "bean"
        // extra; without it, getCounter fetches a fresh reference number. The admin manufacturer
        // and model ids are stored before getMenuFacture starts, so its reply can preselect them.
        if (i.hasExtra("trans_id")) {
            isFromAdmin = true;
            transaction_id = i.getStringExtra("trans_id");

            NewCasesBean mbean = (NewCasesBean) i.getSerializableExtra("bean");

            ins_place.setText(mbean.inspection_address);
            ref_no.setText(mbean.customer_ref_no);

            company_name = mbean.company_name;

            agent_name.setText(mbean.agent_name);
            proposer.setText(mbean.customer_name);
            tel_no.setText(mbean.customer_contact_no);
            request_date.setText(mbean.request_date);
            model.setText(mbean.vehicle_number);
            time.setText(AppConstants.formatTIme(mbean.request_time));
            admin_manufacture = mbean.vehicle_manufacturer;
            admin_model = mbean.vehicle_model;

        } else {
            getCounter();
        }

        Random rand = new Random();
        // %06d pads rand.nextInt(1000000), which returns a value from 0 to 999999, to six digits;
        // a draw of 42 becomes "000042".
        index_id = String.format("%06d", rand.nextInt(1000000));

        // The inspection date and time start prefilled; the pickers set up below can replace
        // either value.
        ins_date.setText(AppConstants.date());
        ins_time.setText(AppConstants.time());

        // Starts the lookup chain. The manufacturer reply triggers getCompany, and models load
        // only when a manufacturer is selected.
        getMenuFacture();

        // Date and time fields open pickers on tap. Each picker writes its result back into the
        // field it was opened from.
        request_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePicker(request_date);
            }
        });

        ins_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePicker(ins_date);
            }
        });


        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTimeFragment(time);
            }
        });

        ins_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTimeFragment(ins_time);
            }
        });

        // Both strips scroll horizontally. setHasFixedSize tells RecyclerView that item changes do
        // not resize the list view itself.
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(true);


        recycler_view_chassis = findViewById(R.id.recycler_view_chassis);
        recycler_view_chassis.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_view.setLayoutManager(mLayoutManager);

        mLayoutManager_chassis = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_view_chassis.setLayoutManager(mLayoutManager_chassis);

        paths = new ArrayList<>();
        // This single "defalut" entry is the add-picture tile, not an image URI. It must stay the
        // last element: ImgAdapter checks position == size - 1 for it, and onActivityResult
        // inserts new paths in front of it.
        paths.add("defalut");

        // Follows the same trailing-tile rule as paths; picks returned under request code 700 are
        // inserted here.
        paths_chassis = new ArrayList<>();
        paths_chassis.add("defalut");

        // Each adapter receives the list object itself. Later inserts and removals reach the strip
        // when a new adapter is set, which is what onActivityResult and the remove buttons do.
        adapter = new ImgAdapter(paths);
        recycler_view.setAdapter(adapter);

        adapter_chassis = new ImgAdapterChassis(paths_chassis);
        recycler_view_chassis.setAdapter(adapter_chassis);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // validate stops at the first missing field. submitData then checks the inspection status
        // on its own before anything is sent.
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (validate()) {
                    submitData();
                }
            }
        });


    }

    /**
     * Opens a 12-hour time picker at the current hour and minute and writes the choice into edt as
     * hh:mm plus an AM/PM marker. The choice is first joined as unpadded text, parsed with HH:mm,
     * then reformatted; for example, hour 14 and minute 5 give "14:5", which is written as "02:05
     * PM" in an English locale.
     */
    void openTimeFragment(final EditText edt) {
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);

        int mMinute = c.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker = new TimePickerDialog(Commercial.this, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                String timeLocal = selectedHour + ":" + selectedMinute;
                SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
                Date date = null;
                try {
                    date = fmt.parse(timeLocal);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // SimpleDateFormat uses the device's default locale here, so the AM/PM text
                // follows that locale.
                SimpleDateFormat fmtOut = new SimpleDateFormat("hh:mm aa");
                String formattedTime = fmtOut.format(date);

                edt.setText(formattedTime);
            }
        }, mHour, mMinute, false);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();


    }

    /**
     * Opens a date picker preset to today and writes the choice as year-month-day with no zero
     * padding. DatePickerDialog numbers months from 0, hence the +1: monthOfYear 2 with dayOfMonth
     * 5 is written as "-3-5" after the year.
     */
    private void DatePicker(final EditText editText) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        editText.setText(year + "-"
                                + (monthOfYear + 1) + "-" + dayOfMonth);

                    }
                }, mYear, mMonth, mDay);
        dpd.show();
    }

    /**
     * Fetches a counter from APICounter.php. When the decoded responseData has result "success",
     * ref_no becomes "EMSPL" followed by the response value. Called only for new cases, since
     * prefilled cases keep the reference from the intent. A spinner dialog covers the request and
     * is dismissed on both reply and error. After an error, or any other result, ref_no stays
     * empty and validate asks the user for it.
     */
    private void getCounter() {
        final AlertDialog dialog = new SpotsDialog(Commercial.this);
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
                        Log.e("response", "" + response.toString());
                        try {
                            // responseData arrives as a string field holding JSON, so it is parsed
                            // a second time. Every request on this screen reads its reply in this
                            // same shape.
                            JSONObject responseData = new JSONObject(response.getString("responseData"));
                            String result = responseData.getString("result");
                            if (result != null && result.length() > 0 && result.equals("success")) {
                                ref_no.setText("EMSPL" + responseData.getString("response"));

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
     * Builds a fresh CommercialBean from the form, then sends it in one GET to
     * APIAddCommercial.php. userid comes from the user stored locally through DBHandler. The
     * request goes out only when the inspection label has text; otherwise the user gets a toast
     * and nothing is sent.
     */
    private void submitData() {

        DBHandler dbhelper = new DBHandler(Commercial.this);
        String userid = dbhelper.getUser().user_id;

        bean = new CommercialBean();
        bean.tran_id = transaction_id;
        bean.vehicle_type = vehicle_type;
        bean.userid = userid;

        // Each field is copied into bean only when it is non-empty. The bean starts afresh on each
        // attempt, so a picker field cleared after an earlier attempt sends the bean's default.
        if (ref_no.getText().toString() != null && ref_no.getText().toString().length() > 0)
            bean.ref_no = ref_no.getText().toString();

        if (proposer.getText().toString() != null && proposer.getText().toString().length() > 0)
            bean.proposer = proposer.getText().toString();

        if (agent_name.getText().toString() != null && agent_name.getText().toString().length() > 0)
            bean.agent_name = agent_name.getText().toString();

        if (tel_no.getText().toString() != null && tel_no.getText().toString().length() > 0)
            bean.tel_no = tel_no.getText().toString();

        if (request_date.getText().toString() != null && request_date.getText().toString().length() > 0)
            bean.request_date = request_date.getText().toString();

        if (time.getText().toString() != null && time.getText().toString().length() > 0)
            bean.time = time.getText().toString();

        if (ins_date.getText().toString() != null && ins_date.getText().toString().length() > 0)
            bean.ins_date = ins_date.getText().toString();

        if (ins_time.getText().toString() != null && ins_time.getText().toString().length() > 0)
            bean.ins_time = ins_time.getText().toString();

        if (ins_place.getText().toString() != null && ins_place.getText().toString().length() > 0)
            bean.ins_place = ins_place.getText().toString();

        if (cowl.getText().toString() != null && cowl.getText().toString().length() > 0)
            bean.cowl = cowl.getText().toString();

        if (dash_board.getText().toString() != null && dash_board.getText().toString().length() > 0)
            bean.dash_board = dash_board.getText().toString();

        if (bonnet.getText().toString() != null && bonnet.getText().toString().length() > 0)
            bean.bonnet = bonnet.getText().toString();

        if (grill.getText().toString() != null && grill.getText().toString().length() > 0)
            bean.grill = grill.getText().toString();

        if (bumper.getText().toString() != null && bumper.getText().toString().length() > 0)
            bean.bumper = bumper.getText().toString();

        if (cabin.getText().toString() != null && cabin.getText().toString().length() > 0)
            bean.cabin = cabin.getText().toString();

        if (body.getText().toString() != null && body.getText().toString().length() > 0)
            bean.body = body.getText().toString();

        if (l_body.getText().toString() != null && l_body.getText().toString().length() > 0)
            bean.l_body = l_body.getText().toString();

        if (r_body.getText().toString() != null && r_body.getText().toString().length() > 0)
            bean.r_body = r_body.getText().toString();


        if (rear_body.getText().toString() != null && rear_body.getText().toString().length() > 0)
            bean.rear_body = rear_body.getText().toString();


        if (head_light.getText().toString() != null && head_light.getText().toString().length() > 0)
            bean.head_light = head_light.getText().toString();

        if (ind_light.getText().toString() != null && ind_light.getText().toString().length() > 0)
            bean.ind_light = ind_light.getText().toString();

        if (ws_glass.getText().toString() != null && ws_glass.getText().toString().length() > 0)
            bean.ws_glass = ws_glass.getText().toString();

        if (lw_glass.getText().toString() != null && lw_glass.getText().toString().length() > 0)
            bean.lw_glass = lw_glass.getText().toString();

        if (rw_glass.getText().toString() != null && rw_glass.getText().toString().length() > 0)
            bean.rw_glass = rw_glass.getText().toString();

        if (b_glass.getText().toString() != null && b_glass.getText().toString().length() > 0)
            bean.b_glass = b_glass.getText().toString();


        if (rear_vire_mirror.getText().toString() != null && rear_vire_mirror.getText().toString().length() > 0)
            bean.rear_vire_mirror = rear_vire_mirror.getText().toString();

        if (ec_glass.getText().toString() != null && ec_glass.getText().toString().length() > 0)
            bean.ec_glass = ec_glass.getText().toString();

        if (cc_glass.getText().toString() != null && cc_glass.getText().toString().length() > 0)
            bean.cc_glass = cc_glass.getText().toString();

        if (front_excavator.getText().toString() != null && front_excavator.getText().toString().length() > 0)
            bean.front_excavator = front_excavator.getText().toString();

        if (crane_bucket.getText().toString() != null && crane_bucket.getText().toString().length() > 0)
            bean.crane_bucket = crane_bucket.getText().toString();

        if (crane_hook.getText().toString() != null && crane_hook.getText().toString().length() > 0)
            bean.crane_hook = crane_hook.getText().toString();

        if (boom.getText().toString() != null && boom.getText().toString().length() > 0)
            bean.boom = boom.getText().toString();

        if (ac.getText().toString() != null && ac.getText().toString().length() > 0)
            bean.ac = ac.getText().toString();

        if (fans.getText().toString() != null && fans.getText().toString().length() > 0)
            bean.fans = fans.getText().toString();

        if (hydrualic_sys.getText().toString() != null && hydrualic_sys.getText().toString().length() > 0)
            bean.hydrualic_sys = hydrualic_sys.getText().toString();

        if (chassis_frame.getText().toString() != null && chassis_frame.getText().toString().length() > 0)
            bean.chassis_frame = chassis_frame.getText().toString();

        if (fuel_tank.getText().toString() != null && fuel_tank.getText().toString().length() > 0)
            bean.fuel_tank = fuel_tank.getText().toString();

        if (seats.getText().toString() != null && seats.getText().toString().length() > 0)
            bean.seats = seats.getText().toString();

        if (tyres.getText().toString() != null && tyres.getText().toString().length() > 0)
            bean.tyres = tyres.getText().toString();

        if (stepeny.getText().toString() != null && stepeny.getText().toString().length() > 0)
            bean.stepeny = stepeny.getText().toString();

        if (l_door.getText().toString() != null && l_door.getText().toString().length() > 0)
            bean.l_door = l_door.getText().toString();

        if (r_door.getText().toString() != null && r_door.getText().toString().length() > 0)
            bean.r_door = r_door.getText().toString();

        // Spinner ids are copied even when empty, without the non-empty check. validate has
        // already required manufacture_s and vehicle_no_s.
        bean.vehicle_no = vehicle_no_s;

        if (chassis_no.getText().toString() != null && chassis_no.getText().toString().length() > 0)
            bean.chassis_no = chassis_no.getText().toString();

        if (engine_no.getText().toString() != null && engine_no.getText().toString().length() > 0)
            bean.engine_no = engine_no.getText().toString();

        if (chassis_pro_no.getText().toString() != null && chassis_pro_no.getText().toString().length() > 0)
            bean.chassis_pro_no = chassis_pro_no.getText().toString();

        if (make.getText().toString() != null && make.getText().toString().length() > 0)
            bean.make = make.getText().toString();

        if (model.getText().toString() != null && model.getText().toString().length() > 0)
            bean.model = model.getText().toString();

        bean.manufacture = manufacture_s;

        if (kilometer.getText().toString() != null && kilometer.getText().toString().length() > 0)
            bean.kilometer = kilometer.getText().toString();

        if (rcverified.getText().toString() != null && rcverified.getText().toString().length() > 0)
            bean.rcverified = rcverified.getText().toString();

        if (body_type.getText().toString() != null && body_type.getText().toString().length() > 0)
            bean.body_type = body_type.getText().toString();

        if (fuel_used.getText().toString() != null && fuel_used.getText().toString().length() > 0)
            bean.fuel_used = fuel_used.getText().toString();

        if (stereo_make.getText().toString() != null && stereo_make.getText().toString().length() > 0)
            bean.stereo_make = stereo_make.getText().toString();

        if (extra_fitting.getText().toString() != null && extra_fitting.getText().toString().length() > 0)
            bean.extra_fitting = extra_fitting.getText().toString();

        if (market_value.getText().toString() != null && market_value.getText().toString().length() > 0)
            bean.market_value = market_value.getText().toString();

        if (inspection.getText().toString() != null && inspection.getText().toString().length() > 0)
            bean.inspection_status = inspection.getText().toString();

        if (remarks.getText().toString() != null && remarks.getText().toString().length() > 0)
            bean.remarks = remarks.getText().toString();


        // validate does not check the inspection status, so this test alone decides whether the
        // request is sent.
        if (inspection.getText().toString() != null && inspection.getText().toString().length() > 0) {

            final AlertDialog dialog = new SpotsDialog(Commercial.this);
            dialog.show();

            // All values travel as query parameters of a GET. The insurer parameter takes
            // company_id, and year_of_manufacture is read straight from its field. The
            // "vehicle_no" parameter carries bean.model, the text of the model field. The "model"
            // parameter carries bean.vehicle_no, the model id chosen in the spinner.
            AndroidNetworking.get(AppConstants.baseUrl + "APIAddCommercial.php")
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
                    .addQueryParameter("cowl", bean.cowl)
                    .addQueryParameter("dash_board", bean.dash_board)
                    .addQueryParameter("bonnet", bean.bonnet)
                    .addQueryParameter("grill", bean.grill)
                    .addQueryParameter("bumper", bean.bumper)
                    .addQueryParameter("cabin", bean.cabin)
                    .addQueryParameter("body", bean.body)
                    .addQueryParameter("l_body", bean.l_body)
                    .addQueryParameter("r_body", bean.r_body)
                    .addQueryParameter("head_light", bean.head_light)
                    .addQueryParameter("ind_light", bean.ind_light)
                    .addQueryParameter("ws_glass", bean.ws_glass)
                    .addQueryParameter("lw_glass", bean.lw_glass)
                    .addQueryParameter("rw_glass", bean.rw_glass)

                    .addQueryParameter("b_glass", bean.b_glass)

                    .addQueryParameter("rear_vire_mirror", bean.rear_vire_mirror)
                    .addQueryParameter("ec_glass", bean.ec_glass)
                    .addQueryParameter("cc_glass", bean.cc_glass)
                    .addQueryParameter("front_excavator", bean.front_excavator)
                    .addQueryParameter("crane_bucket", bean.crane_bucket)
                    .addQueryParameter("crane_hook", bean.crane_hook)
                    .addQueryParameter("boom", bean.boom)
                    .addQueryParameter("ac", bean.ac)
                    .addQueryParameter("fans", bean.fans)
                    .addQueryParameter("hydrualic_sys", bean.hydrualic_sys)
                    .addQueryParameter("chassis_frame", bean.chassis_frame)
                    .addQueryParameter("fuel_tank", bean.fuel_tank)
                    .addQueryParameter("seats", bean.seats)
                    .addQueryParameter("tyres", bean.tyres)
                    .addQueryParameter("stepeny", bean.stepeny)
                    .addQueryParameter("l_door", bean.l_door)
                    .addQueryParameter("r_door", bean.r_door)
                    .addQueryParameter("vehicle_no", bean.model)
                    .addQueryParameter("chassis_no", bean.chassis_no)
                    .addQueryParameter("engine_no", bean.engine_no)
                    .addQueryParameter("chassis_pro_no", bean.chassis_pro_no)
                    .addQueryParameter("make", bean.make)
                    .addQueryParameter("model", bean.vehicle_no)
                    .addQueryParameter("manufacture", bean.manufacture)
                    .addQueryParameter("kilometer", bean.kilometer)
                    .addQueryParameter("rcverified", bean.rcverified)
                    .addQueryParameter("body_type", bean.body_type)
                    .addQueryParameter("fuel_used", bean.fuel_used)
                    .addQueryParameter("stereo_make", bean.stereo_make)
                    .addQueryParameter("extra_fitting", bean.extra_fitting)
                    .addQueryParameter("market_value", bean.market_value)
                    .addQueryParameter("inspection_status", bean.inspection_status)
                    .addQueryParameter("remarks", bean.remarks)
                    .addQueryParameter("rear_body", bean.rear_body)
                    .addQueryParameter("year_of_manufacture", year_of_manu.getText().toString())

                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onResponse(JSONObject response) {
                            // The spinner dialog is dismissed before parsing, so it closes even
                            // when the reply's JSON is malformed.
                            dialog.dismiss();
                            Log.e("response", "" + response.toString());
                            try {
                                JSONObject responseData = new JSONObject(response.getString("responseData"));

                                // On success, the model list is reset to its placeholder and the
                                // server's transaction_id goes to ImageUpload as finalid, along
                                // with transid and the indexid sent above. finish() then removes
                                // this form from the back stack.
                                if (responseData.getString("result").equals("success")) {
                                    modellist.clear();
                                    ModelBean bean = new ModelBean();
                                    bean.model_name = "Select Vehicle Model";
                                    modellist.add(bean);

                                    Intent i = new Intent(Commercial.this, ImageUpload.class);
                                    i.putExtra("transid", transaction_id);
                                    i.putExtra("indexid", index_id);
                                    i.putExtra("finalid", responseData.getString("transaction_id"));
                                    startActivity(i);
                                    finish();
                                    Toast.makeText(Commercial.this, "" + responseData.getString("message"), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(Commercial.this, "" + responseData.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // On a network or HTTP failure, both the error body and the raw
                            // response are toasted. The form stays filled, so the user can tap
                            // submit again and a new bean is built.
                            dialog.dismiss();
                            Toast.makeText(Commercial.this, "" + error.getErrorBody(), Toast.LENGTH_SHORT).show();
                            Toast.makeText(Commercial.this, "" + error.getResponse(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(Commercial.this, "Please select inspection status", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds every view by id, makes three text fields tap-only, routes taps to this activity's
     * onClick and gives the model spinner its placeholder list. Called once from onCreate, before
     * any other code touches the views.
     */
    private void Initialize() {

        year_of_manu = findViewById(R.id.year_of_manu);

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
        chassis_pro_no = findViewById(R.id.chassis_pro_no);
        make = findViewById(R.id.make);
        model = findViewById(R.id.model);
        manufacture = findViewById(R.id.manufacture);
        kilometer = findViewById(R.id.kilometer);
        rcverified = findViewById(R.id.rcverified);
        body_type = findViewById(R.id.body_type);
        // Clickable but not focusable, so a tap reaches onClick and opens a choice dialog instead
        // of bringing up the keyboard. fuel_used and stereo_make below are set up the same way.
        body_type.setClickable(true);
        body_type.setFocusable(false);

        fuel_used = findViewById(R.id.fuel_used);
        fuel_used.setClickable(true);
        fuel_used.setFocusable(false);
        stereo_make = findViewById(R.id.stereo_make);
        stereo_make.setClickable(true);
        stereo_make.setFocusable(false);
        extra_fitting = findViewById(R.id.extra_fitting);
        market_value = findViewById(R.id.market_value);
        remarks = findViewById(R.id.remarks);
        camera = findViewById(R.id.camera);
        inspection = findViewById(R.id.inspection);
        cowl = findViewById(R.id.cowl);
        dash_board = findViewById(R.id.dash_board);
        bonnet = findViewById(R.id.bonnet);
        grill = findViewById(R.id.grill);
        bumper = findViewById(R.id.bumper);
        cabin = findViewById(R.id.cabin);
        body = findViewById(R.id.body);
        l_body = findViewById(R.id.l_body);
        r_body = findViewById(R.id.r_body);
        rear_body = findViewById(R.id.rear_body);
        head_light = findViewById(R.id.head_light);
        ind_light = findViewById(R.id.ind_light);
        ws_glass = findViewById(R.id.ws_glass);
        lw_glass = findViewById(R.id.lw_glass);
        rw_glass = findViewById(R.id.rw_glass);
        b_glass = findViewById(R.id.b_glass);
        rear_vire_mirror = findViewById(R.id.rear_vire_mirror);
        ec_glass = findViewById(R.id.ec_glass);
        cc_glass = findViewById(R.id.cc_glass);
        front_excavator = findViewById(R.id.front_excavator);
        crane_bucket = findViewById(R.id.crane_bucket);
        crane_hook = findViewById(R.id.crane_hook);
        boom = findViewById(R.id.boom);
        ac = findViewById(R.id.ac);
        fans = findViewById(R.id.fans);
        hydrualic_sys = findViewById(R.id.hydrualic_sys);
        chassis_frame = findViewById(R.id.chassis_frame);
        fuel_tank = findViewById(R.id.fuel_tank);
        seats = findViewById(R.id.seats);
        tyres = findViewById(R.id.tyres);
        stepeny = findViewById(R.id.stepeny);
        l_door = findViewById(R.id.l_door);
        r_door = findViewById(R.id.r_door);


        // All of these views share this activity's onClick, which chooses the dialog by view id.
        fuel_used.setOnClickListener(this);
        body_type.setOnClickListener(this);
        stereo_make.setOnClickListener(this);
        camera.setOnClickListener(this);
        rcverified.setOnClickListener(this);
        inspection.setOnClickListener(this);

        cowl.setOnClickListener(this);
        dash_board.setOnClickListener(this);
        bonnet.setOnClickListener(this);
        grill.setOnClickListener(this);
        bumper.setOnClickListener(this);
        cabin.setOnClickListener(this);
        body.setOnClickListener(this);
        l_body.setOnClickListener(this);
        r_body.setOnClickListener(this);
        rear_body.setOnClickListener(this);
        head_light.setOnClickListener(this);
        ind_light.setOnClickListener(this);
        ws_glass.setOnClickListener(this);
        lw_glass.setOnClickListener(this);
        rw_glass.setOnClickListener(this);
        b_glass.setOnClickListener(this);
        rear_vire_mirror.setOnClickListener(this);
        ec_glass.setOnClickListener(this);
        cc_glass.setOnClickListener(this);
        front_excavator.setOnClickListener(this);
        crane_bucket.setOnClickListener(this);
        crane_hook.setOnClickListener(this);
        boom.setOnClickListener(this);
        ac.setOnClickListener(this);
        fans.setOnClickListener(this);
        hydrualic_sys.setOnClickListener(this);
        chassis_frame.setOnClickListener(this);
        fuel_tank.setOnClickListener(this);
        seats.setOnClickListener(this);
        tyres.setOnClickListener(this);
        stepeny.setOnClickListener(this);
        l_door.setOnClickListener(this);
        r_door.setOnClickListener(this);

        // Seeds modellist with the placeholder so the model spinner shows a prompt before any
        // manufacturer is chosen. getVehicle later clears and refills this same list object.
        ModelBean bean = new ModelBean();
        bean.model_name = "Select Vehicle Model";
        modellist.add(bean);

        ModelAdapter adapter = new ModelAdapter(Commercial.this, modellist);
        vehicle_no.setAdapter(adapter);

    }

    /**
     * Dispatches by view id. Most body, light, fitting and door fields use optionDialog. The glass
     * fields and the rear view mirror use dialogGlass. tyres and stepeny share dialogTyres.
     * stereo_make reuses the YES/NO dialog of rcverified. cowl, seats, hydrualic_sys, body_type,
     * fuel_used and inspection each have a dialog of their own.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.camera:
                try {
                    // Opens the still-image camera app without asking for a result, so the strips
                    // are filled only through the picture chooser. If no app can take the intent,
                    // the exception is caught and a toast is shown.
                    Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(Commercial.this, "Unable to launch camera", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.cowl:
                dialogCowl(cowl);
                break;


            case R.id.dash_board:
                optionDialog(dash_board);
                break;

            case R.id.bonnet:
                optionDialog(bonnet);
                break;

            case R.id.grill:
                optionDialog(grill);
                break;


            case R.id.bumper:
                optionDialog(bumper);
                break;


            case R.id.cabin:
                optionDialog(cabin);
                break;

            case R.id.body:
                optionDialog(body);
                break;

            case R.id.l_body:
                optionDialog(l_body);
                break;


            case R.id.r_body:
                optionDialog(r_body);
                break;


            case R.id.rear_body:
                optionDialog(rear_body);
                break;

            case R.id.head_light:
                optionDialog(head_light);
                break;


            case R.id.ind_light:
                optionDialog(ind_light);
                break;


            case R.id.ws_glass:
                dialogGlass(ws_glass);
                break;

            case R.id.lw_glass:
                dialogGlass(lw_glass);
                break;

            case R.id.rw_glass:
                dialogGlass(rw_glass);
                break;

            case R.id.b_glass:
                dialogGlass(b_glass);
                break;


            case R.id.rear_vire_mirror:
                dialogGlass(rear_vire_mirror);
                break;


            case R.id.ec_glass:
                dialogGlass(ec_glass);
                break;


            case R.id.cc_glass:
                dialogGlass(cc_glass);
                break;


            case R.id.front_excavator:
                optionDialog(front_excavator);
                break;


            case R.id.crane_bucket:
                optionDialog(crane_bucket);
                break;

            case R.id.crane_hook:
                optionDialog(crane_hook);
                break;

            case R.id.boom:
                optionDialog(boom);
                break;


            case R.id.ac:
                optionDialog(ac);
                break;


            case R.id.fans:
                optionDialog(fans);
                break;


            case R.id.hydrualic_sys:
                dialogHydralic(hydrualic_sys);
                break;

            case R.id.chassis_frame:
                optionDialog(chassis_frame);
                break;


            case R.id.fuel_tank:
                optionDialog(fuel_tank);
                break;


            case R.id.seats:
                seatCover(seats);
                break;


            case R.id.tyres:
                dialogTyres(tyres);
                break;

            case R.id.stepeny:
                dialogTyres(stepeny);
                break;


            case R.id.l_door:
                optionDialog(l_door);
                break;


            case R.id.r_door:
                optionDialog(r_door);
                break;


            case R.id.rcverified:
                rcverifird(rcverified);
                break;

            case R.id.body_type:
                dialogTypesOfBody(body_type);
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
        }
    }

    /**
     * Shows the inspection-status choices. Each choice writes a fixed uppercase label into tvs and
     * closes the dialog. Cancel clears tvs, and submitData then refuses to send until a status is
     * picked again.
     */
    public void chooseInspection(final TextView tvs) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_inspection);
        // #00000000 is fully transparent, so only the layout's own background shows. Every choice
        // dialog on this screen sets the same window background.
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
            public void onClick(View view) {
                tvs.setText("SURVEY DONE");
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("");
                dialog.dismiss();
            }
        });

        rec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("RECOMMENDED");
                dialog.dismiss();
            }
        });

        not_rec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("NOT RECOMMENDED");
                dialog.dismiss();
            }
        });

        refer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("REFER TO U/W");
                dialog.dismiss();
            }
        });

        cancelled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("CANCELLED");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Body-type choices for body_type. Cancel empties the field, which validate then reports as a
     * missing body type.
     */
    public void dialogTypesOfBody(final TextView tvs) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_typesofbody);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setTitle("Title...");

        TextView truck = dialog.findViewById(R.id.truck);
        TextView bus = dialog.findViewById(R.id.bus);
        TextView jcv = dialog.findViewById(R.id.jcv);
        TextView threewheeler = dialog.findViewById(R.id.threewheeler);
        TextView tractor = dialog.findViewById(R.id.tractor);
        TextView cancel = dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("");
                dialog.dismiss();
            }
        });

        truck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("TRUCK");
                dialog.dismiss();
            }
        });

        bus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("BUS");
                dialog.dismiss();
            }
        });

        jcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("JCV");
                dialog.dismiss();
            }
        });
        threewheeler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("THREE WHEELER");
                dialog.dismiss();
            }
        });
        tractor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("TRACTOR");
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Four condition labels for the hydraulic system. Cancel empties the field, so submitData does
     * not copy it into the bean.
     */
    public void dialogHydralic(final TextView tvs) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_hydralic);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setTitle("Title...");

        TextView leakage = dialog.findViewById(R.id.leakage);
        TextView safe = dialog.findViewById(R.id.safe);
        TextView notworking = dialog.findViewById(R.id.notworking);
        TextView broken = dialog.findViewById(R.id.broken);
        TextView cancel = dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("");
                dialog.dismiss();
            }
        });

        leakage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("LEAKAGE");
                dialog.dismiss();
            }
        });

        safe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("SAFE");
                dialog.dismiss();
            }
        });

        broken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("BROKEN");
                dialog.dismiss();
            }
        });
        notworking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("NOT WORKING");
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Shared by all glass fields and the rear view mirror. The intact choice writes "SAFE", the
     * same label optionDialog writes for intact, so the server receives one word for both.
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
            public void onClick(View view) {
                tvs.setText("");
                dialog.dismiss();
            }
        });

        intact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("SAFE");
                dialog.dismiss();
            }
        });
        broken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("BROKEN");
                dialog.dismiss();
            }
        });

        scar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("SCAR");
                dialog.dismiss();
            }
        });
        notfitted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("NOT FITTED");
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * General condition picker used by most body, light, fitting and door fields. It offers nine
     * labels plus cancel; each one writes into tvs and dismisses. Intact writes "SAFE", as in
     * dialogGlass.
     */
    public void optionDialog(final TextView tvs) {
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
            public void onClick(View view) {
                tvs.setText("");
                dialog.dismiss();
            }
        });

        intact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("SAFE");
                dialog.dismiss();
            }
        });
        broken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("BROKEN");
                dialog.dismiss();
            }
        });

        rusted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("RUSTED");
                dialog.dismiss();
            }
        });
        scratch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("SCRATCH");
                dialog.dismiss();
            }
        });
        dented.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("DENTED");
                dialog.dismiss();
            }
        });
        torn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("TORN");
                dialog.dismiss();
            }
        });
        scar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("SCAR");
                dialog.dismiss();
            }
        });
        notfitted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("NOT FITTED");
                dialog.dismiss();
            }
        });
        missing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("MISSING");
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Loads manufacturers into menuFacturelist behind a "Select Manufacture" placeholder, sets the
     * spinner adapter and preselects admin_manufacture by id. Any reply then starts getCompany,
     * whatever the JSON outcome. A network error does not, and the insurer spinner then stays
     * without a list.
     */
    private void getMenuFacture() {
        final AlertDialog dialog = new SpotsDialog(Commercial.this);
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
                        Log.e("response", "" + response.toString());
                        try {
                            MenuFactureBean bean = new MenuFactureBean();
                            bean.vehicle_name = "Select Manufacture";
                            // The placeholder is added without clearing the list first; onCreate
                            // runs this request once per screen.
                            menuFacturelist.add(bean);

                            JSONObject responseData = new JSONObject(response.getString("responseData"));
                            JSONArray responselist = responseData.getJSONArray("response");

                            if (responselist.length() > 0) {
                                for (int i = 0; i < responselist.length(); i++) {
                                    JSONObject object = responselist.getJSONObject(i);
                                    MenuFactureBean bean_ = new MenuFactureBean();
                                    bean_.id = object.getString("id");
                                    bean_.vehicle_category = object.getString("vehicle_category");
                                    bean_.vehicle_name = object.getString("vehicle_name");
                                    bean_.status = object.getString("status");
                                    bean_.created_date = object.getString("created_date");
                                    menuFacturelist.add(bean_);
                                }

                                MenuFactureAdapter adapter = new MenuFactureAdapter(Commercial.this, menuFacturelist);
                                manufacture.setAdapter(adapter);

                                // Only when prefilling: the index whose id matches is selected
                                // without animation. The item-selected listener below then reports
                                // that selection, which sets manufacture_s and loads that
                                // manufacturer's models.
                                if (admin_manufacture != null && admin_manufacture.length() > 0) {
                                    for (int i = 0; i < menuFacturelist.size(); i++) {
                                        if (admin_manufacture.equals(menuFacturelist.get(i).id)) {
                                            manufacture.setSelection(i, false);
                                        }
                                    }
                                }
                            } else {
                                // With an empty list, no adapter is set and the manufacturer
                                // spinner stays empty.
                                Toast.makeText(Commercial.this, "No new case available", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Placed outside the try, so the company list is requested even after a
                        // JSON parse failure.
                        getCompany();
                    }

                    @Override
                    public void onError(ANError error) {
                        dialog.dismiss();
                        Toast.makeText(Commercial.this, "" + error.getErrorBody(), Toast.LENGTH_SHORT).show();
                        Toast.makeText(Commercial.this, "" + error.getResponse(), Toast.LENGTH_SHORT).show();
                    }
                });

        // Registered as soon as the request is sent. Index 0, the placeholder, clears
        // manufacture_s. Any other index stores that bean's id and fetches its models; choosing
        // the row at index 2 sends menuFacturelist.get(2).id to getVehicle.
        manufacture.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    getVehicle(menuFacturelist.get(i).id);
                    manufacture_s = menuFacturelist.get(i).id;
                } else {
                    manufacture_s = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                manufacture_s = "";
            }
        });
    }

    /**
     * Fetches one manufacturer's models from APIGetModel.php and rebuilds the model spinner. It
     * runs on each manufacturer choice, so modellist is cleared and re-seeded with its placeholder
     * first. A reply with no models leaves only the placeholder and shows a toast. A prefilled
     * admin_model is then matched by id.
     */
    private void getVehicle(String id) {
        final AlertDialog dialog = new SpotsDialog(Commercial.this);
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
                        Log.e("response", "" + response.toString());
                        try {
                            modellist.clear();
                            ModelBean bean = new ModelBean();
                            bean.model_name = "Select Vehicle Model";
                            modellist.add(bean);

                            JSONObject responseData = new JSONObject(response.getString("responseData"));
                            JSONArray responselist = responseData.getJSONArray("response");

                            if (responselist.length() > 0) {
                                for (int i = 0; i < responselist.length(); i++) {
                                    JSONObject object = responselist.getJSONObject(i);
                                    ModelBean bean_ = new ModelBean();
                                    bean_.id = object.getString("id");
                                    bean_.vehicle_manufacture_id = object.getString("vehicle_manufacture_id");
                                    bean_.model_name = object.getString("model_name");
                                    bean_.status = object.getString("status");
                                    bean_.created_date = object.getString("created_date");
                                    modellist.add(bean_);
                                }

                                ModelAdapter adapter = new ModelAdapter(Commercial.this, modellist);
                                vehicle_no.setAdapter(adapter);

                                if (admin_model != null && admin_model.length() > 0) {
                                    for (int i = 0; i < modellist.size(); i++) {
                                        // Matching is by id here. getCompany matches by name
                                        // instead.
                                        if (admin_model.equals(modellist.get(i).id)) {
                                            vehicle_no.setSelection(i, false);
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(Commercial.this, "No new case available", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        dialog.dismiss();
                        Toast.makeText(Commercial.this, "" + error.getErrorBody(), Toast.LENGTH_SHORT).show();
                        Toast.makeText(Commercial.this, "" + error.getResponse(), Toast.LENGTH_SHORT).show();
                    }
                });

        // Set again on every call, each time replacing the previous listener. Index 0 clears
        // vehicle_no_s; any other index stores that model's id, which validate requires and
        // submitData sends as "model".
        vehicle_no.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    vehicle_no_s = modellist.get(i).id;
                } else {
                    vehicle_no_s = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                vehicle_no_s = "";
            }
        });
    }

    /**
     * Loads insurers once the manufacturer reply has been handled. companylist is cleared before
     * its "Select Company" placeholder is added, so a repeat call does not stack placeholders.
     * When prefilling, company_name is compared with each bean's company_name, not its id.
     */
    private void getCompany() {
        final AlertDialog dialog = new SpotsDialog(Commercial.this);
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
                        Log.e("response", "" + response.toString());
                        try {
                            companylist.clear();
                            CompanyBean bean = new CompanyBean();
                            bean.company_name = "Select Company";
                            companylist.add(bean);

                            JSONObject responseData = new JSONObject(response.getString("responseData"));
                            JSONArray responselist = responseData.getJSONArray("response");

                            if (responselist.length() > 0) {
                                for (int i = 0; i < responselist.length(); i++) {
                                    JSONObject object = responselist.getJSONObject(i);
                                    CompanyBean bean_ = new CompanyBean();
                                    bean_.id = object.getString("id");
                                    bean_.company_name = object.getString("company_name");
                                    bean_.status = object.getString("status");
                                    bean_.created_date = object.getString("created_date");
                                    companylist.add(bean_);
                                }

                                CompanyAdapter adapter = new CompanyAdapter(Commercial.this, companylist);
                                insurer.setAdapter(adapter);

                                if (company_name != null && company_name.length() > 0) {
                                    for (int i = 0; i < companylist.size(); i++) {
                                        if (company_name.equals(companylist.get(i).company_name)) {
                                            insurer.setSelection(i);
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(Commercial.this, "No new case available", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        dialog.dismiss();
                        Toast.makeText(Commercial.this, "" + error.getErrorBody(), Toast.LENGTH_SHORT).show();
                        Toast.makeText(Commercial.this, "" + error.getResponse(), Toast.LENGTH_SHORT).show();
                    }
                });

        // Index 0 clears company_id. Any other index stores that company's id, which validate
        // requires and submitData sends as insurer.
        insurer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    company_id = companylist.get(i).id;
                } else {
                    company_id = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                company_id = "";
            }
        });
    }

    /**
     * Spinner adapter over modellist that shows model_name. getItem returns null and getItemId
     * returns 0, so choices are read by index from the shared list, as the listeners above do. The
     * adapter holds the caller's list object itself, so clearing modellist also empties what this
     * adapter shows.
     */
    public class ModelAdapter extends BaseAdapter {

        Activity context;
        LayoutInflater inflater;
        TextView name;
        List<ModelBean> list = new ArrayList<>();

        public ModelAdapter(Activity activity, List<ModelBean> list) {
            this.context = activity;
            inflater = LayoutInflater.from(context);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            // A new row is inflated on every call; the passed-in view is not reused, and the name
            // field holds only the row built most recently.
            view = inflater.inflate(R.layout.spinner_item, parent, false);
            name = view.findViewById(R.id.name);
            name.setText(list.get(i).model_name);
            return view;
        }
    }

    /**
     * Same shape as ModelAdapter, showing company_name from companylist, with the "Select Company"
     * placeholder at index 0.
     */
    public class CompanyAdapter extends BaseAdapter {

        Activity context;
        LayoutInflater inflater;
        TextView name;
        List<CompanyBean> list = new ArrayList<>();

        public CompanyAdapter(Activity activity, List<CompanyBean> list) {
            this.context = activity;
            inflater = LayoutInflater.from(context);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            view = inflater.inflate(R.layout.spinner_item, parent, false);
            name = view.findViewById(R.id.name);
            name.setText(list.get(i).company_name);
            return view;
        }
    }

    /**
     * Same shape as ModelAdapter, showing vehicle_name, with the "Select Manufacture" placeholder
     * at index 0.
     */
    public class MenuFactureAdapter extends BaseAdapter {

        Activity context;
        LayoutInflater inflater;
        TextView name;
        List<MenuFactureBean> list = new ArrayList<>();

        public MenuFactureAdapter(Activity activity, List<MenuFactureBean> list) {
            this.context = activity;
            inflater = LayoutInflater.from(context);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            view = inflater.inflate(R.layout.spinner_item, parent, false);
            name = view.findViewById(R.id.name);
            name.setText(list.get(i).vehicle_name);
            return view;
        }
    }

    /**
     * Horizontal picture strip. Every entry is an image URI except the last, which is the
     * add-picture tile.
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
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_item, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // the last item is the "add picture" placeholder
            if (position == (list.size() - 1)) {
                holder.img.setImageResource(R.mipmap.camera);
                holder.cancel.setVisibility(View.GONE);
            } else {
                // Glide loads each URI string into its row; only picture rows show the remove
                // button.
                Glide.with(Commercial.this).load(list.get(position)).into(holder.img);
                holder.cancel.setVisibility(View.VISIBLE);
            }

            // Removes the row at the position captured when it was bound. Then, instead of
            // notifying the old adapter, a brand-new adapter is set, so every row is bound again
            // with fresh positions and listeners. The tile's remove button is hidden, so the tile
            // cannot be removed this way.
            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    list.remove(position);
                    adapter = new ImgAdapter(list);
                    recycler_view.setAdapter(adapter);
                }
            });

            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the trailing tile opens the chooser, which allows several images at
                    // once; tapping a picture does nothing. Results come back to onActivityResult
                    // under request code 500.
                    if (position == (list.size() - 1)) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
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
    }

    /**
     * Twin of ImgAdapter for the chassis strip over paths_chassis. On removal it resets
     * adapter_chassis, and its chooser uses request code 700, so picks land in the chassis list.
     */
    public class ImgAdapterChassis extends RecyclerView.Adapter<ImgAdapterChassis.MyViewHolder> {

        private List<String> list_chassis;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView cancel, img;

            public MyViewHolder(View view) {
                super(view);
                cancel = view.findViewById(R.id.cancel);
                img = view.findViewById(R.id.img);
            }
        }

        public ImgAdapterChassis(List<String> list) {
            this.list_chassis = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_item, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            if (position == (list_chassis.size() - 1)) {
                holder.img.setImageResource(R.mipmap.camera);
                holder.cancel.setVisibility(View.GONE);
            } else {
                Glide.with(Commercial.this).load(list_chassis.get(position)).into(holder.img);
                holder.cancel.setVisibility(View.VISIBLE);
            }

            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As in ImgAdapter, setting a new adapter rebinds every row, so each position
                    // captured here matches the shortened list.
                    list_chassis.remove(position);
                    adapter_chassis = new ImgAdapterChassis(list_chassis);
                    recycler_view_chassis.setAdapter(adapter_chassis);
                }
            });

            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Request code 700 routes the picked images to paths_chassis in
                    // onActivityResult.
                    if (position == (list_chassis.size() - 1)) {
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
    }

    /**
     * Routes picks by request code: 500 goes to paths and 700 to paths_chassis. Any other code, a
     * cancelled pick or missing data shows the not-picked toast. Exceptions inside are caught and
     * reported with a toast, and the superclass still receives the result.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 500 && resultCode == RESULT_OK && data != null) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // URIs are read from ClipData and each is inserted at index 0, so the tile stays
                // last. Picking A then B in one go turns [defalut] into [A, defalut] and then [B,
                // A, defalut]. When the result carries no ClipData, nothing is added, though the
                // adapter below is still reset.
                if (data.getClipData() != null) {
                    ClipData mClipData = data.getClipData();
                    ArrayList<Uri> mArrayUri = new ArrayList<>();
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        ClipData.Item item = mClipData.getItemAt(i);
                        Uri uri = item.getUri();
                        mArrayUri.add(uri);
                        paths.add(0, uri.toString());
                        Log.e("imagePaths", uri.getPath());
                    }
                }
                // A new adapter is set so the strip rebinds with the longer list.
                adapter = new ImgAdapter(paths);
                recycler_view.setAdapter(adapter);
            } else if (requestCode == 700 && resultCode == RESULT_OK && data != null) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                if (data.getClipData() != null) {
                    ClipData mClipData = data.getClipData();
                    ArrayList<Uri> mArrayUri = new ArrayList<>();
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        ClipData.Item item = mClipData.getItemAt(i);
                        Uri uri = item.getUri();
                        mArrayUri.add(uri);
                        // Same insert-at-front rule as the main strip, keeping the chassis tile
                        // last.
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
     * YES/NO picker used by rcverified and stereo_make. Cancel clears the field, which validate
     * then reports as missing.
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
            public void onClick(View view) {
                tvs.setText("");
                dialog.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("YES");
                dialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("NO");
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Tyre-condition picker shared by tyres and stepeny: good, poor, average, not fitted, plus
     * cancel, which clears the field.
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
            public void onClick(View view) {
                tvs.setText("");
                dialog.dismiss();
            }
        });

        good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("GOOD");
                dialog.dismiss();
            }
        });
        poor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("POOR");
                dialog.dismiss();
            }
        });

        average.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("AVERAGE");
                dialog.dismiss();
            }
        });
        notfitted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("NOT FITTED");
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Seat-cover picker for seats: leather, cloth or not fitted. Cancel clears the field, so
     * submitData leaves it out of the bean.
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
            public void onClick(View view) {
                tvs.setText("");
                dialog.dismiss();
            }
        });
        notfitted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("NOT FITTED");
                dialog.dismiss();
            }
        });
        cloth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("CLOTH");
                dialog.dismiss();
            }
        });
        leather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("LEATHER");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Writes COWL or FRONT PANEL into the cowl field. The local TextView named cowl here is the
     * dialog's option view and shadows the activity field of the same name inside this method.
     */
    public void dialogCowl(final TextView tvs) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_cowl);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setTitle("Title...");

        TextView cowl = dialog.findViewById(R.id.cowl);
        TextView fpanel = dialog.findViewById(R.id.fpanel);
        TextView cancel = dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("");
                dialog.dismiss();
            }
        });

        cowl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("COWL");
                dialog.dismiss();
            }
        });
        fpanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("FRONT PANEL");
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Fuel choices for fuel_used; the two mixed options write CNG/PETROL and LPG/PETROL. Cancel
     * clears the field, which validate then reports as missing fuel.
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
            public void onClick(View view) {
                tvs.setText("");
                dialog.dismiss();
            }
        });

        diesel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("DIESEL");
                dialog.dismiss();
            }
        });
        petrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("PETROL");
                dialog.dismiss();
            }
        });
        cng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("CNG/PETROL");
                dialog.dismiss();
            }
        });
        lpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("LPG/PETROL");
                dialog.dismiss();
            }
        });
        battery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvs.setText("BATTERY");
                dialog.dismiss();
            }
        });


        dialog.show();
    }
}
