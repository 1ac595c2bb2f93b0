/*
 * Collects a two-wheeler inspection form on one screen, sends it to the server and then hands off
 * to ImageUpload. On start it loads manufacturers and, only after that request answers, insurers;
 * it loads models each time a manufacturer is picked. When launched with a trans_id extra it
 * prefills fields from the passed case and preselects spinners by id or name; otherwise it fetches
 * a fresh reference number. Part-condition fields are tapped TextViews filled from small choice
 * dialogs, and the spinner selections live in shared string fields that validate and submitData
 * read. Two horizontal strips hold picked image URIs ahead of a trailing placeholder entry.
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
import com.app.emspl.Class.MenuFactureBean;
import com.app.emspl.Class.ModelBean;
import com.app.emspl.Class.NewCasesBean;
import com.app.emspl.Class.TwoWheelerBean;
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

public class TwoWheeler extends AppCompatActivity implements View.OnClickListener{
    /**
     * Free-text and date/time inputs; validate requires most of them, while fairing and
     * tyres_front_rear are read by submitData but never checked.
     */
    EditText ref_no,proposer,agent_name,tel_no,request_date,time,ins_date,ins_time,ins_place,chassis_no,engine_no,model,
            odometer,rcverified,fairing,tyres_front_rear,remark,year_of_manu;
    /**
     * Spinners whose selections are copied into manufacture_s, vehicle_no_s and company_id by
     * listeners, rather than read directly at submit time.
     */
    Spinner manufacture,vehicle_no,insurer;

    /**
     * Tap-to-choose fields: each shows a value written by chooseOption, rcverifird or
     * chooseInspection, and an empty text means nothing was chosen.
     */
    TextView inspection, head_lamp,front_lil,front_ril,front_mudgaurd,speedometer,handle,head_break,front_hub,front_wheel_rim,front_shock_absorber,leg_guard,
            left_cover_shield,right_cover_shield,chassis,crank_cylinder, rear_wheel_rim,rear_shock_absorber,read_drum_disc,tail_lamp,rear_left_ind,rear_right_ind,
            chain_cover,seats,rear_mirror_lt,rear_mirror_rt,fork,kick_pedal,rear_cowl,leg_shield_l,leg_shield_r,fuel_tank,silencer,read_mudguard,saree_mudguard,
            wisor,stepent,stepeny_bracket,rear_foor_rest,helment_box,luggage_carrier,submit;

    /**
     * camera and back are plain buttons routed through the activity's own onClick switch.
     */
    ImageView back,camera;
    /**
     * Scratch fields set by DatePicker to today's date, which becomes the dialog's initial
     * selection.
     */
    int mYear;
    int mMonth;
    int mDay;

    /**
     * Set to true only when the launching intent carries a trans_id extra.
     */
    boolean isFromAdmin=false;
    /**
     * Replaced by a fresh TwoWheelerBean on each submitData call, so values from an earlier failed
     * attempt do not carry over.
     */
    TwoWheelerBean bean=new TwoWheelerBean();
    /**
     * Position 0 is always a "Select Manufacture" placeholder, so spinner position i maps straight
     * to index i here and the listener skips position 0.
     */
    List<MenuFactureBean> menuFacturelist=new ArrayList<>();
    /**
     * Starts with the placeholder from Initialization and is cleared and refilled by getVehicle;
     * ModelAdapter holds this same list object.
     */
    List<ModelBean> modellist=new ArrayList<>();
    /**
     * Rebuilt by getCompany with a "Select Company" placeholder at index 0, matching insurer
     * spinner positions.
     */
    List<CompanyBean> companylist=new ArrayList<>();
    /**
     * Selection state shared between the spinner listeners and validate/submitData: an empty
     * string means "not selected" and makes validate fail. vehicle_type is always sent as "1".
     * admin_manufacture and admin_model are ids, and company_name is a display name, all taken
     * from the incoming case for preselection.
     */
    String manufacture_s="",vehicle_no_s="",transaction_id="",index_id="",vehicle_type="1",company_id="",admin_manufacture,admin_model,company_name="";
    /**
     * The first strip lists general images; the second lists chassis images and fires picker
     * request code 700 instead of 500.
     */
    RecyclerView recycler_view,recycler_view_chassis;
    /**
     * Both adapters are replaced with new instances whenever their lists change, instead of being
     * notified.
     */
    ImgAdapter adapter;
    ImgAdapterChassis adapter_chassis;
    RecyclerView.LayoutManager mLayoutManager,mLayoutManager_chassis;

    /**
     * Each list holds picked image URI strings followed by one trailing placeholder entry, which
     * the adapters draw as the add button.
     */
    private List<String> paths,paths_chassis;

    /**
     * Returns true when the field has at least one character. Otherwise it marks the field with an
     * error, moves focus to it and shows the message as a toast. Whitespace-only text counts as
     * filled.
     */
    public boolean filled(EditText s,String msg) {
        boolean ret = false;
        if ((s.getText().toString() != null)
                && (s.getText().toString().length() > 0))
            ret = true;
        else {
            s.setError(msg);
            s.requestFocus();
            Toast.makeText(TwoWheeler.this, msg, Toast.LENGTH_SHORT).show();
        }
        return ret;
    }

    /**
     * String variant for spinner-backed values: only a toast is shown, since there is no view to
     * mark. Both null and "" fail.
     */
    public boolean filled(String s,String msg) {
        boolean ret = false;
        if ((s != null)
                && ( s.length() > 0))
            ret = true;
        else
            Toast.makeText(TwoWheeler.this, msg, Toast.LENGTH_SHORT).show();
        return ret;
    }

    /**
     * Because the && chain short-circuits, checking stops at the first empty field, so the user
     * sees one message at a time in this order. The inspection status is not checked here;
     * submitData checks it separately after building the bean.
     */
    private boolean validate() {
        if (filled(ref_no,"Please enter referance no") &&
                filled(proposer,"Please enter proposer name") &&
                filled(agent_name,"Please enter agent name") &&
                filled(tel_no,"Please enter telephone no") &&
                filled(request_date,"Please enter request date") &&
                filled(time,"Please enter request time") &&
                filled(ins_place,"Please enter place name") &&
                filled(manufacture_s,"Please Select menufacture") &&
                filled(vehicle_no_s,"Please selct model no") &&
                filled(company_id,"Please select company name") &&
                filled(chassis_no,"Please enter chassis no ") &&
                filled(engine_no,"Please enter engine no") &&
                filled(model,"Please enter vehicle no ") &&
                filled(year_of_manu,"Please enter year of manufacture ") &&
                filled(odometer,"Please enter odometer reading") &&
                filled(rcverified,"Please enter R.C. Verified") &&
                filled(remark,"Please enter remark"))
        {
            return true;
        } else
            return false;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before Initialization, because Initialization looks up every view
        // by id and would get null otherwise.
        setContentView(R.layout.fragment_two_wheeler);
        Initialization();
        // Inspection date and time default to values from AppConstants, but tapping either field
        // opens a picker that overwrites them.
        ins_date.setText(AppConstants.date());

        ins_time.setText(AppConstants.time());
        // Date fields open DatePicker and time fields open openTimeFragment. Both write formatted
        // text back into the tapped EditText.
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
        // Called before the intent is read. The response is handled only after onCreate returns,
        // so admin_manufacture and company_name are already set by the time the lists are matched
        // for preselection.
        getMenuFacture();
        Intent i=getIntent();
        // A trans_id extra means an existing case is being completed. Its fields are prefilled
        // from the serialized bean, and no new reference number is fetched.
        if (i.hasExtra("trans_id"))
        {
            isFromAdmin=true;
            transaction_id=i.getStringExtra("trans_id");
            // This local bean shadows the TwoWheelerBean field, so only the incoming case is read
            // here.
            NewCasesBean bean=(NewCasesBean) i.getSerializableExtra("bean");
            ins_place.setText(bean.inspection_address);
            ref_no.setText(bean.customer_ref_no);
            // Kept as text; getCompany later selects the insurer whose company_name equals it
            // exactly.
            company_name=bean.company_name;
            agent_name.setText(bean.agent_name);
            proposer.setText(bean.customer_name);
            tel_no.setText(bean.customer_contact_no);
            request_date.setText(bean.request_date);
            model.setText(bean.vehicle_number);
            // These are ids, compared against the id of each manufacturer and model in
            // getMenuFacture and getVehicle.
            admin_manufacture=bean.vehicle_manufacturer;
            admin_model=bean.vehicle_model;
            // The stored request time is reformatted through AppConstants before display.
            time.setText(AppConstants.formatTIme(bean.request_time));
        }
        else
        {
            // Only new cases get a server-issued reference number in ref_no.
            getCounter();
        }
        Random rand = new Random();
        // Picks a random value in 0..999999 and zero-pads it to six digits; for example, 42
        // becomes "000042". It is regenerated on every onCreate, sent as index_id with the add
        // request and passed on to ImageUpload as indexid.
        index_id=String.format("%06d", rand.nextInt(1000000));
        recycler_view=findViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(true);
        recycler_view_chassis=findViewById(R.id.recycler_view_chassis);
        recycler_view_chassis.setHasFixedSize(true);
        // Each strip needs its own LayoutManager instance, because a RecyclerView cannot share
        // one.
        mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recycler_view.setLayoutManager(mLayoutManager);
        mLayoutManager_chassis = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recycler_view_chassis.setLayoutManager(mLayoutManager_chassis);

        paths = new ArrayList<>();
        // Seeds the trailing placeholder, so an empty strip still shows one camera tile to tap.
        paths.add("defalut");

        paths_chassis = new ArrayList<>();
        paths_chassis.add("defalut");

        // The adapter holds the same list object as paths, so later insertions into paths are seen
        // once the adapter is rebuilt.
        adapter = new ImgAdapter(paths);
        recycler_view.setAdapter(adapter);

        adapter_chassis = new ImgAdapterChassis(paths_chassis);
        recycler_view_chassis.setAdapter(adapter_chassis);

        submit=findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("date1",request_date.getText().toString());
                Log.e("time1",time.getText().toString());
                Log.e("date2",ins_date.getText().toString());
                Log.e("time2",ins_time.getText().toString());

                // Nothing is sent unless every required field passes. submitData then applies its
                // own inspection-status check.
                if (validate())
                {
                    submitData();
                }
            }
        });

    }

    /**
     * Opens a 12-hour time picker starting at the current time and writes the choice back as text
     * like "02:05 PM". The parse and format are needed because the listener gives bare integers.
     */
    void openTimeFragment(final EditText edt)
    {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute =c.get(Calendar.MINUTE);
        // Launch Time Picker Dialog
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(TwoWheeler.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour,
                                  int selectedMinute) {
                // The minute is not zero-padded; for example, hour 14 and minute 5 give "14:5",
                // which the HH:mm parser still accepts.
                String time = selectedHour + ":" + selectedMinute;
                SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
                Date date = null;
                try {
                    date = fmt.parse(time);
                } catch (ParseException e) {

                    e.printStackTrace();
                }

                // Converts to 12-hour form; "14:5" parses to 14:05 and formats as "02:05 PM" in an
                // English locale.
                SimpleDateFormat fmtOut = new SimpleDateFormat("hh:mm aa");
                String formattedTime = fmtOut.format(date);

                edt.setText(formattedTime);
            }
        }, hour, minute, false);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();

    }
    /**
     * Shows a date picker set to today and writes the chosen date as year-month-day text into the
     * given field.
     */
    private void DatePicker(final EditText editText){
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        DatePickerDialog dpd = new DatePickerDialog(TwoWheeler.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence +1. Month and day are not zero-padded,
                        // so single-digit values appear as one digit.
                        String currentDateString = (year) + "-" + (monthOfYear+1) + "-" + dayOfMonth;
                        editText.setText(currentDateString);
                    }
                }, mYear, mMonth, mDay);
        dpd.show();
    }

    /**
     * Copies the form into a new bean, then sends it with a GET request only if an inspection
     * status was chosen. On success it moves to ImageUpload and closes this screen.
     */
    private void submitData()
    {
        DBHandler dbhelper = new DBHandler(TwoWheeler.this);
        // The user id comes from the locally stored user through DBHandler.
        String userid = dbhelper.getUser().user_id;
        // bean starts afresh on each submit attempt. Each value is written only when its view has
        // text, so a view left or cleared to "" sends the bean's default.
        bean=new TwoWheelerBean();
        bean.tran_id=transaction_id;
        bean.vehicle_type=vehicle_type;
        bean.userid=userid;
        // Each copy keeps the bean's default when the view is empty. This matters for dialog
        // fields, because their cancel option sets the text to "".
        if (ref_no.getText().toString()!=null && ref_no.getText().toString().length()>0)
            bean.ref_no=ref_no.getText().toString();
        if (proposer.getText().toString()!=null && proposer.getText().toString().length()>0)
            bean.proposer=proposer.getText().toString();
        if (agent_name.getText().toString()!=null && agent_name.getText().toString().length()>0)
            bean.agent_name=agent_name.getText().toString();
        if (tel_no.getText().toString()!=null && tel_no.getText().toString().length()>0)
            bean.tel_no=tel_no.getText().toString();
        if (request_date.getText().toString()!=null && request_date.getText().toString().length()>0)
            bean.request_date=request_date.getText().toString();
        if (time.getText().toString()!=null && time.getText().toString().length()>0)
            bean.time=time.getText().toString();
        if (ins_date.getText().toString()!=null && ins_date.getText().toString().length()>0)
            bean.ins_date=ins_date.getText().toString();
        if (ins_time.getText().toString()!=null && ins_time.getText().toString().length()>0)
            bean.ins_time=ins_time.getText().toString();
        if (ins_place.getText().toString()!=null && ins_place.getText().toString().length()>0)
            bean.ins_place=ins_place.getText().toString();
        if (head_lamp.getText().toString()!=null && head_lamp.getText().toString().length()>0)
            bean.head_lamp=head_lamp.getText().toString();
        if (front_lil.getText().toString()!=null && front_lil.getText().toString().length()>0)
            bean.front_lil=front_lil.getText().toString();
        if (front_ril.getText().toString()!=null && front_ril.getText().toString().length()>0)
            bean.front_ril=front_ril.getText().toString();
        if (front_mudgaurd.getText().toString()!=null && front_mudgaurd.getText().toString().length()>0)
            bean.front_mudgaurd=front_mudgaurd.getText().toString();
        if (speedometer.getText().toString()!=null && speedometer.getText().toString().length()>0)
            bean.speedometer=speedometer.getText().toString();
        if (handle.getText().toString()!=null && handle.getText().toString().length()>0)
            bean.handle=handle.getText().toString();
        if (head_break.getText().toString()!=null && head_break.getText().toString().length()>0)
            bean.head_break=head_break.getText().toString();
        if (front_hub.getText().toString()!=null && front_hub.getText().toString().length()>0)
            bean.front_hub=front_hub.getText().toString();
        if (front_wheel_rim.getText().toString()!=null && front_wheel_rim.getText().toString().length()>0)
            bean.front_wheel_rim=front_wheel_rim.getText().toString();
        if (front_shock_absorber.getText().toString()!=null && front_shock_absorber.getText().toString().length()>0)
            bean.front_shock_absorber=front_shock_absorber.getText().toString();
        if (leg_guard.getText().toString()!=null && leg_guard.getText().toString().length()>0)
            bean.leg_guard=leg_guard.getText().toString();
        if (left_cover_shield.getText().toString()!=null && left_cover_shield.getText().toString().length()>0)
            bean.left_cover_shield=left_cover_shield.getText().toString();
        if (right_cover_shield.getText().toString()!=null && right_cover_shield.getText().toString().length()>0)
            bean.right_cover_shield=right_cover_shield.getText().toString();
        if (chassis.getText().toString()!=null && chassis.getText().toString().length()>0)
            bean.chassis=chassis.getText().toString();
        if (crank_cylinder.getText().toString()!=null && crank_cylinder.getText().toString().length()>0)
            bean.crank_cylinder=crank_cylinder.getText().toString();
        if (rear_wheel_rim.getText().toString()!=null && rear_wheel_rim.getText().toString().length()>0)
            bean.rear_wheel_rim=rear_wheel_rim.getText().toString();
        if (rear_shock_absorber.getText().toString()!=null && rear_shock_absorber.getText().toString().length()>0)
            bean.rear_shock_absorber=rear_shock_absorber.getText().toString();
        if (read_drum_disc.getText().toString()!=null && read_drum_disc.getText().toString().length()>0)
            bean.read_drum_disc=read_drum_disc.getText().toString();
        if (tail_lamp.getText().toString()!=null && tail_lamp.getText().toString().length()>0)
            bean.tail_lamp=tail_lamp.getText().toString();
        if (rear_left_ind.getText().toString()!=null && rear_left_ind.getText().toString().length()>0)
            bean.rear_left_ind=rear_left_ind.getText().toString();
        if (rear_right_ind.getText().toString()!=null && rear_right_ind.getText().toString().length()>0)
            bean.rear_right_ind=rear_right_ind.getText().toString();
        if (chain_cover.getText().toString()!=null && chain_cover.getText().toString().length()>0)
            bean.chain_cover=chain_cover.getText().toString();
        if (seats.getText().toString()!=null && seats.getText().toString().length()>0)
            bean.seats=seats.getText().toString();
        if (rear_mirror_lt.getText().toString()!=null && rear_mirror_lt.getText().toString().length()>0)
            bean.rear_mirror_lt=rear_mirror_lt.getText().toString();
        if (rear_mirror_rt.getText().toString()!=null && rear_mirror_rt.getText().toString().length()>0)
            bean.rear_mirror_rt=rear_mirror_rt.getText().toString();
        if (fork.getText().toString()!=null && fork.getText().toString().length()>0)
            bean.fork=fork.getText().toString();
        if (kick_pedal.getText().toString()!=null && kick_pedal.getText().toString().length()>0)
            bean.kick_pedal=kick_pedal.getText().toString();
        if (rear_cowl.getText().toString()!=null && rear_cowl.getText().toString().length()>0)
            bean.rear_cowl=rear_cowl.getText().toString();
        if (leg_shield_l.getText().toString()!=null && leg_shield_l.getText().toString().length()>0)
            bean.leg_shield_l=leg_shield_l.getText().toString();
        if (leg_shield_r.getText().toString()!=null && leg_shield_r.getText().toString().length()>0)
            bean.leg_shield_r=leg_shield_r.getText().toString();
        // Spinner-backed values are copied unconditionally, since validate has already required
        // them to be non-empty.
        bean.vehicle_no=vehicle_no_s;
        if (chassis_no.getText().toString()!=null && chassis_no.getText().toString().length()>0)
            bean.chassis_no=chassis_no.getText().toString();
        if (engine_no.getText().toString()!=null && engine_no.getText().toString().length()>0)
            bean.engine_no=engine_no.getText().toString();
        if (model.getText().toString()!=null && model.getText().toString().length()>0)
            bean.model=model.getText().toString();
        bean.manufacture=manufacture_s;
        if (odometer.getText().toString()!=null && odometer.getText().toString().length()>0)
            bean.odometer=odometer.getText().toString();
        if (rcverified.getText().toString()!=null && rcverified.getText().toString().length()>0)
            bean.rcverified=rcverified.getText().toString();
        if (fairing.getText().toString()!=null && fairing.getText().toString().length()>0)
            bean.fairing=fairing.getText().toString();
        if (tyres_front_rear.getText().toString()!=null && tyres_front_rear.getText().toString().length()>0)
            bean.tyres_front_rear=tyres_front_rear.getText().toString();
        if (fuel_tank.getText().toString()!=null && fuel_tank.getText().toString().length()>0)
            bean.fuel_tank=fuel_tank.getText().toString();
        if (silencer.getText().toString()!=null && silencer.getText().toString().length()>0)
            bean.silencer=silencer.getText().toString();
        if (read_mudguard.getText().toString()!=null && read_mudguard.getText().toString().length()>0)
            bean.read_mudguard=read_mudguard.getText().toString();
        if (saree_mudguard.getText().toString()!=null && saree_mudguard.getText().toString().length()>0)
            bean.saree_mudguard=saree_mudguard.getText().toString();
        if (wisor.getText().toString()!=null && wisor.getText().toString().length()>0)
            bean.wisor=wisor.getText().toString();
        if (stepent.getText().toString()!=null && stepent.getText().toString().length()>0)
            bean.stepent=stepent.getText().toString();
        if (stepeny_bracket.getText().toString()!=null && stepeny_bracket.getText().toString().length()>0)
            bean.stepeny_bracket=stepeny_bracket.getText().toString();
        if (rear_foor_rest.getText().toString()!=null && rear_foor_rest.getText().toString().length()>0)
            bean.rear_foor_rest=rear_foor_rest.getText().toString();
        if (helment_box.getText().toString()!=null && helment_box.getText().toString().length()>0)
            bean.helment_box=helment_box.getText().toString();
        if (luggage_carrier.getText().toString()!=null && luggage_carrier.getText().toString().length()>0)
            bean.luggage_carrier=luggage_carrier.getText().toString();
        // inspection is copied like the others but is also the gate for sending below.
        if (inspection.getText().toString()!=null && inspection.getText().toString().length()>0)
            bean.inspection=inspection.getText().toString();
        if (remark.getText().toString()!=null && remark.getText().toString().length()>0)
            bean.remark=remark.getText().toString();

        // A missing status stops the send with a toast, even though validate passed; no request is
        // made.
        if (inspection.getText().toString()!=null && inspection.getText().length()>0)
        {
            // Progress dialog shown until one of the two callbacks dismisses it.
            final AlertDialog dialog=new SpotsDialog(TwoWheeler.this);
            dialog.show();
            // Every field travels as a query parameter. The vehicle_no parameter carries the text
            // of the model field, and the model parameter carries the selected model id. The
            // insurer parameter is company_id, and year_of_manufacture is read straight from its
            // view instead of from the bean.
            AndroidNetworking.get(AppConstants.baseUrl+"APIAddTwoWheeler.php")
                    .setTag("manufacture")
                    .addQueryParameter("index_id",index_id)
                    .addQueryParameter("tran_id",bean.tran_id)
                    .addQueryParameter("vehicle_type",bean.vehicle_type)
                    .addQueryParameter("userid",bean.userid)
                    .addQueryParameter("ref_no",bean.ref_no)
                    .addQueryParameter("insurer",company_id)
                    .addQueryParameter("proposer",bean.proposer)
                    .addQueryParameter("agent_name",bean.agent_name)
                    .addQueryParameter("tel_no",bean.tel_no)
                    .addQueryParameter("request_date",bean.request_date)
                    .addQueryParameter("time",bean.time)
                    .addQueryParameter("ins_date",bean.ins_date)
                    .addQueryParameter("ins_time",bean.ins_time)
                    .addQueryParameter("ins_place",bean.ins_place)
                    .addQueryParameter("head_lamp",bean.head_lamp)
                    .addQueryParameter("front_lil",bean.front_lil)
                    .addQueryParameter("front_ril",bean.front_ril)
                    .addQueryParameter("front_mudgaurd",bean.front_mudgaurd)
                    .addQueryParameter("speedometer",bean.speedometer)
                    .addQueryParameter("handle",bean.handle)
                    .addQueryParameter("head_break",bean.head_break)
                    .addQueryParameter("front_hub",bean.front_hub)
                    .addQueryParameter("front_wheel_rim",bean.front_wheel_rim)
                    .addQueryParameter("front_shock_absorber",bean.front_shock_absorber)
                    .addQueryParameter("leg_guard",bean.leg_guard)
                    .addQueryParameter("left_cover_shield",bean.left_cover_shield)
                    .addQueryParameter("right_cover_shield",bean.right_cover_shield)
                    .addQueryParameter("chassis",bean.chassis)
                    .addQueryParameter("crank_cylinder",bean.crank_cylinder)
                    .addQueryParameter("rear_wheel_rim",bean.rear_wheel_rim)
                    .addQueryParameter("rear_shock_absorber",bean.rear_shock_absorber)
                    .addQueryParameter("read_drum_disc",bean.read_drum_disc)
                    .addQueryParameter("tail_lamp",bean.tail_lamp)
                    .addQueryParameter("rear_left_ind",bean.rear_left_ind)
                    .addQueryParameter("rear_right_ind",bean.rear_right_ind)
                    .addQueryParameter("chain_cover",bean.chain_cover)
                    .addQueryParameter("seats",bean.seats)
                    .addQueryParameter("rear_mirror_lt",bean.rear_mirror_lt)
                    .addQueryParameter("rear_mirror_rt",bean.rear_mirror_rt)
                    .addQueryParameter("fork",bean.fork)
                    .addQueryParameter("kick_pedal",bean.kick_pedal)
                    .addQueryParameter("rear_cowl",bean.rear_cowl)
                    .addQueryParameter("leg_shield_l",bean.leg_shield_l)
                    .addQueryParameter("leg_shield_r",bean.leg_shield_r)
                    .addQueryParameter("vehicle_no",bean.model)
                    .addQueryParameter("chassis_no",bean.chassis_no)
                    .addQueryParameter("engine_no",bean.engine_no)
                    .addQueryParameter("model",bean.vehicle_no)
                    .addQueryParameter("manufacture",bean.manufacture)
                    .addQueryParameter("odometer",bean.odometer)
                    .addQueryParameter("rcverified",bean.rcverified)
                    .addQueryParameter("fairing",bean.fairing)
                    .addQueryParameter("tyres_front_rear",bean.tyres_front_rear)
                    .addQueryParameter("fuel_tank",bean.fuel_tank)
                    .addQueryParameter("silencer",bean.silencer)
                    .addQueryParameter("read_mudguard",bean.read_mudguard)
                    .addQueryParameter("saree_mudguard",bean.saree_mudguard)
                    .addQueryParameter("wisor",bean.wisor)
                    .addQueryParameter("stepent",bean.stepent)
                    .addQueryParameter("stepeny_bracket",bean.stepeny_bracket)
                    .addQueryParameter("rear_foor_rest",bean.rear_foor_rest)
                    .addQueryParameter("helment_box",bean.helment_box)
                    .addQueryParameter("luggage_carrier",bean.luggage_carrier)
                    .addQueryParameter("inspection",bean.inspection)
                    .addQueryParameter("remark",bean.remark)
                    .addQueryParameter("year_of_manufacture",year_of_manu.getText().toString())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onResponse(JSONObject response) {
                            // Dismissed first, so the dialog closes whether parsing succeeds or
                            // throws.
                            dialog.dismiss();
                            Log.e("response",response.toString());
                            try {
                                // responseData is itself a JSON string, so it is parsed a second
                                // time to reach result, message and transaction_id.
                                JSONObject object=new JSONObject(response.getString("responseData"));
                                // The comparison is exact, so any result other than "success" only
                                // shows the server message and keeps the form open for another
                                // try.
                                if (object.getString("result").equals("success"))
                                {
                                    // Resets the model list to a single placeholder before the
                                    // screen closes.
                                    modellist.clear();
                                    ModelBean bean=new ModelBean();
                                    bean.model_name="Select Vehicle No";
                                    modellist.add(bean);
                                    // transid is the incoming trans_id, which is empty for new
                                    // cases. finalid is the transaction id the server returns for
                                    // this submission.
                                    Intent i=new Intent(TwoWheeler.this,ImageUpload.class);
                                    i.putExtra("transid",transaction_id);
                                    i.putExtra("indexid",index_id);
                                    i.putExtra("finalid",object.getString("transaction_id"));
                                    startActivity(i);
                                    // The screen is finished right after starting ImageUpload, so
                                    // pressing back from there does not return to this form. The
                                    // toast below still shows after finish.
                                    finish();
                                    Toast.makeText(TwoWheeler.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                                else
                                    Toast.makeText(TwoWheeler.this, object.getString("message"), Toast.LENGTH_SHORT).show();

                            } catch (JSONException e) {
                                // A malformed body is only logged; the dialog is already gone and
                                // the user sees no message.
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onError(ANError error) {
                            // handle error
                            dialog.dismiss();
                            // Both error details are shown. Concatenating with "" turns a null
                            // body or response into the text "null" instead of throwing.
                            Toast.makeText(TwoWheeler.this, ""+error.getErrorBody(), Toast.LENGTH_SHORT).show();
                            Toast.makeText(TwoWheeler.this, ""+error.getResponse(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        else
        {
            Toast.makeText(TwoWheeler.this, "Please select inspection status", Toast.LENGTH_SHORT).show();
        }


        }
    /**
     * Loads the insurer list into the insurer spinner and preselects the case's company by name.
     * It runs only from getMenuFacture's response, never directly from onCreate.
     */
    private void getCompany()
    {
        final AlertDialog dialog=new SpotsDialog(TwoWheeler.this);
        dialog.show();
        AndroidNetworking.get(AppConstants.baseUrl+"APIGetCompany.php")
                .setTag("manufacture")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();
                        Log.e("response",response.toString());
                        try {
                            // Clearing first keeps a repeat call from stacking a second
                            // placeholder and duplicate companies.
                            companylist.clear();
                            CompanyBean bean=new CompanyBean();
                            bean.company_name="Select Company";
                            companylist.add(bean);
                            // Expects responseData to be a JSON string holding a "response" array
                            // of company objects with id, company_name, status and created_date.
                            JSONArray responselist=new JSONObject(response.getString("responseData")).getJSONArray("response");
                            // With an empty array the adapter is never set, so the spinner stays
                            // empty and only a toast appears.
                            if (responselist.length()>0)
                            {
                                for (int i=0;i<responselist.length();i++)
                                {
                                    JSONObject object=responselist.getJSONObject(i);
                                    CompanyBean bean1=new CompanyBean();
                                    bean1.id=object.getString("id");
                                    bean1.company_name=object.getString("company_name");
                                    bean1.status=object.getString("status");
                                    bean1.created_date=object.getString("created_date");
                                    companylist.add(bean1);
                                }
                                CompanyAdapter adapter=new CompanyAdapter(TwoWheeler.this,companylist);
                                insurer.setAdapter(adapter);
                                // Preselection applies only when a company name came with the
                                // case; new cases keep the placeholder.
                                if (company_name!=null && company_name.length()>0)
                                {
                                    for (int i=0;i<companylist.size();i++)
                                    {
                                        // The loop does not stop at a match, so if two companies
                                        // share a name the later index wins. Passing false to
                                        // setSelection skips the animation.
                                        if (company_name.equals(companylist.get(i).company_name))
                                            insurer.setSelection(i,false);
                                    }
                                }
                            }
                            else
                                Toast.makeText(TwoWheeler.this, "No new case available", Toast.LENGTH_SHORT).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ANError error) {
                        // handle error
                        dialog.dismiss();
                        Toast.makeText(TwoWheeler.this, ""+error.getErrorBody(), Toast.LENGTH_SHORT).show();
                        Toast.makeText(TwoWheeler.this, ""+error.getResponse(), Toast.LENGTH_SHORT).show();
                    }
                });
        // Registered once the request is queued; the response arrives later on the main thread, so
        // the listener is in place before the adapter is set.
        insurer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the placeholder, so selecting it clears company_id and makes
                // validate reject the form.
                if (position!=0)
                    company_id=companylist.get(position).id;
                else
                    company_id="";

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                company_id="";
            }
        });
    }
    /**
     * Fetches the next case counter and writes it into ref_no with an EMSPL prefix. It is used
     * only for new cases.
     */
    private void getCounter()
    {
        final AlertDialog dialog=new SpotsDialog(TwoWheeler.this);
        dialog.show();
        AndroidNetworking.get(AppConstants.baseUrl+"APICounter.php")
                .setTag("counter")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();
                        Log.e("response",response.toString());
                        try {
                           // responseData is parsed again as its own JSON object, as in the other
                           // requests.
                           JSONObject object=new JSONObject(response.getString("responseData"));
                           String result=object.getString("result");
                           // The null and length checks come before the equality test, although
                           // getString already fails on a missing key.
                           if (result!=null && result.length()>0 && result.equals("success"))
                           {
                                // For example, a response value of 105 yields "EMSPL105". If the
                                // request fails, ref_no stays as it was and validate will require
                                // it to be typed.
                                ref_no.setText("EMSPL"+object.getString("response"));
                           }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ANError error) {
                        // Failure is silent apart from closing the dialog.
                        dialog.dismiss();
                    }
                });
    }
    /**
     * Loads manufacturers into the manufacture spinner, preselects the case's manufacturer by id
     * and then chains to getCompany. Choosing a manufacturer triggers the model request.
     */
    private void getMenuFacture()
    {
        final AlertDialog dialog=new SpotsDialog(TwoWheeler.this);
        dialog.show();
        AndroidNetworking.get(AppConstants.baseUrl+"APIGetManufacture.php")
                .setTag("manufacture")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResponse(JSONObject response) {

                        dialog.dismiss();
                        Log.e("response",response.toString());
                        try {

                            // The placeholder is added without clearing the list first, so this
                            // method relies on running once per screen.
                            MenuFactureBean bean=new MenuFactureBean();
                            bean.vehicle_name="Select Manufacture";
                            menuFacturelist.add(bean);
                            // Same responseData structure as the other lists. Each item carries
                            // id, vehicle_category, vehicle_name, status and created_date.
                            JSONArray responselist=new JSONObject(response.getString("responseData")).getJSONArray("response");
                            if (responselist.length()>0)
                            {
                                for (int i=0;i<responselist.length();i++)
                                {
                                    JSONObject object=responselist.getJSONObject(i);
                                    MenuFactureBean bean1=new MenuFactureBean();
                                    bean1.id=object.getString("id");
                                    bean1.vehicle_category=object.getString("vehicle_category");
                                    bean1.vehicle_name=object.getString("vehicle_name");
                                    bean1.status=object.getString("status");
                                    bean1.created_date=object.getString("created_date");
                                    menuFacturelist.add(bean1);
                                }
                                MenuFactureAdapter adapter=new MenuFactureAdapter(TwoWheeler.this,menuFacturelist);
                                manufacture.setAdapter(adapter);
                                // Matches by id, not by name. Selecting the matching row fires the
                                // listener below, which loads that manufacturer's models.
                                if (admin_manufacture!=null && admin_manufacture.length()>0)
                                {
                                    for (int i=0;i<menuFacturelist.size();i++)
                                    {
                                        if (admin_manufacture.equals(menuFacturelist.get(i).id))
                                            manufacture.setSelection(i,false);
                                    }
                                }
                            }
                            else
                                Toast.makeText(TwoWheeler.this, "No new case available", Toast.LENGTH_SHORT).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Placed after the try/catch, so the insurer request runs even when this
                        // body fails to parse. It does not run when the manufacturer request
                        // itself fails.
                        getCompany();
                    }
                    @Override
                    public void onError(ANError error) {
                        // handle error
                        dialog.dismiss();
                        Toast.makeText(TwoWheeler.this, ""+error.getErrorBody(), Toast.LENGTH_SHORT).show();
                        Toast.makeText(TwoWheeler.this, ""+error.getResponse(), Toast.LENGTH_SHORT).show();
                    }
                });

        manufacture.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // A real selection stores its id and loads the models for it. Choosing the
                // placeholder only clears manufacture_s and keeps the models already loaded.
                if (position!=0)
                {
                    manufacture_s=menuFacturelist.get(position).id;
                    getVehicle(menuFacturelist.get(position).id);
                }
                else
                    manufacture_s="";

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Requests the models for one manufacturer id, rebuilds the model spinner and preselects the
     * case's model. It runs again each time a manufacturer is chosen.
     */
    private void getVehicle(String id)
    {
        final AlertDialog dialog=new SpotsDialog(TwoWheeler.this);
        dialog.show();
        AndroidNetworking.get(AppConstants.baseUrl+"APIGetModel.php")
                .addQueryParameter("manufacture_id",id)
                .setTag("manufacture")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResponse(JSONObject response) {

                        dialog.dismiss();
                        Log.e("response",response.toString());
                        try {
                            // modellist is emptied and refilled in place, so ModelAdapter, which
                            // holds this same list, sees the new rows.
                            modellist.clear();
                            ModelBean bean=new ModelBean();
                            bean.model_name="Select Vehicle Model";
                            modellist.add(bean);
                            JSONArray responselist=new JSONObject(response.getString("responseData")).getJSONArray("response");
                            if (responselist.length()>0)
                            {
                                for (int i=0;i<responselist.length();i++)
                                {
                                    JSONObject object=responselist.getJSONObject(i);
                                    ModelBean bean1=new ModelBean();
                                    bean1.id=object.getString("id");
                                    bean1.vehicle_manufacture_id=object.getString("vehicle_manufacture_id");
                                    bean1.model_name=object.getString("model_name");
                                    bean1.status=object.getString("status");
                                    bean1.created_date=object.getString("created_date");
                                    modellist.add(bean1);
                                }
                                // A new adapter is set on every load, which also redraws the
                                // spinner with the fresh rows.
                                ModelAdapter adapter=new ModelAdapter(TwoWheeler.this,modellist);
                                vehicle_no.setAdapter(adapter);
                                // admin_model is matched against model ids, so the case's model is
                                // selected only after its manufacturer has been loaded and chosen.
                                if (admin_model!=null && admin_model.length()>0)
                                {
                                    for (int i=0;i<modellist.size();i++)
                                    {
                                        if (admin_model.equals(modellist.get(i).id))
                                            vehicle_no.setSelection(i,false);
                                    }
                                }
                            }
                            else
                                Toast.makeText(TwoWheeler.this, "No new case available", Toast.LENGTH_SHORT).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ANError error) {
                        // handle error
                        dialog.dismiss();
                        Toast.makeText(TwoWheeler.this, ""+error.getErrorBody(), Toast.LENGTH_SHORT).show();
                        Toast.makeText(TwoWheeler.this, ""+error.getResponse(), Toast.LENGTH_SHORT).show();
                    }
                });
        // Each call replaces the previous listener on vehicle_no. Position 0 is the placeholder
        // and clears vehicle_no_s.
        vehicle_no.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position!=0)
                {
                    vehicle_no_s=modellist.get(position).id;
                }
                else
                    vehicle_no_s="";

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Binds every view to its field and sends the tap fields' clicks to onClick. It must run
     * before anything else touches those fields.
     */
    private void Initialization() {
        year_of_manu=findViewById(R.id.year_of_manu);
        submit=findViewById(R.id.submit);
        ref_no=findViewById(R.id.ref_no);
        insurer=findViewById(R.id.insurer);
        proposer=findViewById(R.id.proposer);
        agent_name=findViewById(R.id.agent_name);
        tel_no=findViewById(R.id.tel_no);
        request_date=findViewById(R.id.request_date);
        time=findViewById(R.id.time);
        ins_date=findViewById(R.id.ins_date);
        ins_time=findViewById(R.id.ins_time);
        ins_place=findViewById(R.id.ins_place);
        remark=findViewById(R.id.remark);
        vehicle_no=findViewById(R.id.vehicle_no);
        chassis_no=findViewById(R.id.chassis_no);
        engine_no=findViewById(R.id.engine_no);
        model=findViewById(R.id.model);
        manufacture=findViewById(R.id.manufacture);
        odometer=findViewById(R.id.odometer);
        rcverified=findViewById(R.id.rcverified);
        fairing=findViewById(R.id.fairing);
        tyres_front_rear=findViewById(R.id.tyres_front_rear);
        camera=findViewById(R.id.camera);
        back=findViewById(R.id.back);
        inspection=findViewById(R.id.inspection);
        head_lamp =findViewById(R.id.head_lamp);
        front_lil=findViewById(R.id.front_lil);
        front_ril=findViewById(R.id.front_ril);
        front_mudgaurd=findViewById(R.id.front_mudgaurd);
        speedometer=findViewById(R.id.speedometer);
        handle=findViewById(R.id.handle);
        head_break=findViewById(R.id.head_break);
        front_hub=findViewById(R.id.front_hub);
        front_wheel_rim=findViewById(R.id.front_wheel_rim);
        front_shock_absorber=findViewById(R.id.front_shock_absorber);
        leg_guard=findViewById(R.id.leg_guard);
        left_cover_shield=findViewById(R.id.left_cover_shield);
        right_cover_shield=findViewById(R.id.right_cover_shield);
        chassis=findViewById(R.id.chassis);
        crank_cylinder=findViewById(R.id.crank_cylinder);
        rear_wheel_rim=findViewById(R.id.rear_wheel_rim);
        rear_shock_absorber=findViewById(R.id.rear_shock_absorber);
        read_drum_disc=findViewById(R.id.read_drum_disc);
        tail_lamp=findViewById(R.id.tail_lamp);
        rear_left_ind=findViewById(R.id.rear_left_ind);
        rear_right_ind=findViewById(R.id.rear_right_ind);
        chain_cover=findViewById(R.id.chain_cover);
        seats=findViewById(R.id.seats);
        rear_mirror_lt=findViewById(R.id.rear_mirror_lt);
        rear_mirror_rt=findViewById(R.id.rear_mirror_rt);
        fork=findViewById(R.id.fork);
        kick_pedal=findViewById(R.id.kick_pedal);
        rear_cowl=findViewById(R.id.rear_cowl);
        leg_shield_l=findViewById(R.id.leg_shield_l);
        leg_shield_r=findViewById(R.id.leg_shield_r);
        fuel_tank=findViewById(R.id.fuel_tank);
        silencer=findViewById(R.id.silencer);
        read_mudguard=findViewById(R.id.read_mudguard);
        saree_mudguard=findViewById(R.id.saree_mudguard);
        wisor=findViewById(R.id.wisor);
        stepent=findViewById(R.id.stepent);
        stepeny_bracket=findViewById(R.id.stepeny_bracket);
        rear_foor_rest=findViewById(R.id.rear_foor_rest);
        helment_box=findViewById(R.id.helment_box);
        luggage_carrier=findViewById(R.id.luggage_carrier);

        // All these clicks go to the activity's own onClick, which chooses a dialog by view id.
        camera.setOnClickListener(this);
        back.setOnClickListener(this);
        inspection.setOnClickListener(this);
        head_lamp.setOnClickListener(this);
        front_lil.setOnClickListener(this);
        front_ril.setOnClickListener(this);
        front_mudgaurd.setOnClickListener(this);
        speedometer.setOnClickListener(this);
        handle.setOnClickListener(this);
        head_break.setOnClickListener(this);
        front_hub.setOnClickListener(this);
        front_wheel_rim.setOnClickListener(this);
        front_shock_absorber.setOnClickListener(this);
        leg_guard.setOnClickListener(this);
        left_cover_shield.setOnClickListener(this);
        right_cover_shield.setOnClickListener(this);
        chassis.setOnClickListener(this);
        crank_cylinder.setOnClickListener(this);
        rear_wheel_rim.setOnClickListener(this);
        rear_shock_absorber.setOnClickListener(this);
        read_drum_disc.setOnClickListener(this);
        tail_lamp.setOnClickListener(this);
        rear_left_ind.setOnClickListener(this);
        rear_right_ind.setOnClickListener(this);
        chain_cover.setOnClickListener(this);
        seats.setOnClickListener(this);
        rear_mirror_lt.setOnClickListener(this);
        rear_mirror_rt.setOnClickListener(this);
        fork.setOnClickListener(this);
        kick_pedal.setOnClickListener(this);
        rear_cowl.setOnClickListener(this);
        leg_shield_l.setOnClickListener(this);
        leg_shield_r.setOnClickListener(this);
        fuel_tank.setOnClickListener(this);
        silencer.setOnClickListener(this);
        read_mudguard.setOnClickListener(this);
        saree_mudguard.setOnClickListener(this);
        wisor.setOnClickListener(this);
        stepent.setOnClickListener(this);
        stepeny_bracket.setOnClickListener(this);
        rear_foor_rest.setOnClickListener(this);
        helment_box.setOnClickListener(this);
        luggage_carrier.setOnClickListener(this);
        // rcverified is an EditText, but it is also wired to the yes/no dialog.
        rcverified.setOnClickListener(this);

        // Gives the model spinner a placeholder row before any manufacturer is chosen, so it is
        // not empty at start.
        ModelBean bean=new ModelBean();
        bean.model_name="Select Vehicle Model";
        modellist.add(bean);
        ModelAdapter adapter=new ModelAdapter(TwoWheeler.this,modellist);
        vehicle_no.setAdapter(adapter);
    }

    /**
     * Sends each tapped view to the matching dialog. Most part fields use the condition dialog,
     * three use the yes/no dialog, and inspection uses the status dialog.
     */
    @Override
    public void onClick(View view) {
        int id=view.getId();
        switch (id)
        {
            case R.id.camera:
                try{
                    // Starts the still-image camera with no result expected, so photos taken here
                    // never reach the image strips. The catch covers devices with no app for this
                    // action.
                    Intent intent = new Intent("android.media.action.STILL_IMAGE_CAMERA");
                    startActivity(intent);
                } catch(Exception e) {
                    Toast.makeText(TwoWheeler.this, "Unable to launch camera", Toast.LENGTH_SHORT).show();
                }
                break;
            // Closes the form without saving.
            case R.id.back:
                finish();
                break;
            // Status values from this dialog feed the check at the end of submitData.
            case R.id.inspection:
                chooseInspection(inspection);
                break;
            case R.id.head_lamp:
                chooseOption(head_lamp);
                break;
            case R.id.front_lil:
                chooseOption(front_lil);
                break;
            case R.id.front_ril:
                chooseOption(front_ril);
                break;
            case R.id.front_mudgaurd:
                chooseOption(front_mudgaurd);
                break;
            case R.id.speedometer:
                chooseOption(speedometer);
                break;
            case R.id.handle:
                chooseOption(handle);
                break;
            case R.id.head_break:
                chooseOption(head_break);
                break;
            case R.id.front_hub:
                chooseOption(front_hub);
                break;
            case R.id.front_wheel_rim:
                chooseOption(front_wheel_rim);
                break;
            case R.id.front_shock_absorber:
                chooseOption(front_shock_absorber);
                break;
            case R.id.leg_guard:
                chooseOption(leg_guard);
                break;
            case R.id.left_cover_shield:
                chooseOption(left_cover_shield);
                break;
            case R.id.right_cover_shield:
                chooseOption(right_cover_shield);
                break;
            case R.id.chassis:
                chooseOption(chassis);
                break;
            case R.id.crank_cylinder:
                chooseOption(crank_cylinder);
                break;
            case R.id.rear_wheel_rim:
                chooseOption(rear_wheel_rim);
                break;
            case R.id.rear_shock_absorber:
                chooseOption(rear_shock_absorber);
                break;
            case R.id.read_drum_disc:
                chooseOption(read_drum_disc);
                break;
            case R.id.tail_lamp:
                chooseOption(tail_lamp);
                break;
            case R.id.rear_left_ind:
                chooseOption(rear_left_ind);
                break;
            case R.id.rear_right_ind:
                chooseOption(rear_right_ind);
                break;
            case R.id.chain_cover:
                chooseOption(chain_cover);
                break;
            case R.id.seats:
                chooseOption(seats);
                break;
            case R.id.rear_mirror_lt:
                chooseOption(rear_mirror_lt);
                break;
            case R.id.rear_mirror_rt:
                chooseOption(rear_mirror_rt);
                break;
            case R.id.fork:
                chooseOption(fork);
                break;
            case R.id.kick_pedal:
                chooseOption(kick_pedal);
                break;
            case R.id.rear_cowl:
                chooseOption(rear_cowl);
                break;
            case R.id.leg_shield_l:
                chooseOption(leg_shield_l);
                break;
            case R.id.leg_shield_r:
                chooseOption(leg_shield_r);
                break;
            case R.id.fuel_tank:
                chooseOption(fuel_tank);
                break;
            case R.id.silencer:
                chooseOption(silencer);
                break;
            case R.id.read_mudguard:
                chooseOption(read_mudguard);
                break;
            case R.id.saree_mudguard:
                chooseOption(saree_mudguard);
                break;
            case R.id.wisor:
                chooseOption(wisor);
                break;
            case R.id.stepent:
                chooseOption(stepent);
                break;
            case R.id.stepeny_bracket:
                chooseOption(stepeny_bracket);
                break;
            case R.id.rear_foor_rest:
                chooseOption(rear_foor_rest);
                break;
            // These two fields take YES/NO like rcverified, not a condition value.
            case R.id.helment_box:
                rcverifird(helment_box);
                break;
            case R.id.luggage_carrier:
                rcverifird(luggage_carrier);
                break;
            case R.id.rcverified:
                rcverifird(rcverified);
                break;
        }
    }

    /**
     * Shows a condition chooser and writes the picked label into tvs. The intact option writes
     * "SAFE", and cancel clears the field to "", which submitData treats as no value.
     */
    public void chooseOption(final TextView tvs)
    {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_options);
        // A fully transparent window background lets the layout's own shape show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setTitle("Title...");
        TextView view1 = dialog.findViewById(R.id.tital);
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
     * Yes/no chooser for the given field. Cancel empties the field, so submitData leaves that
     * value at the bean's default.
     */
    public void rcverifird(final TextView tvs)
    {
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
     * Sets the overall inspection status. Any choice except cancel fills the field and lets
     * submitData proceed, while cancel empties it and blocks the send.
     */
    public void chooseInspection(final TextView tvs)
    {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_inspection);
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
     * Spinner adapter over the shared modellist. BaseAdapter's dropdown view falls back to
     * getView, so rows and dropdown look the same.
     */
    public class ModelAdapter extends BaseAdapter
    {
        Activity context;
        LayoutInflater inflater;
        List<ModelBean> list=new ArrayList<>();
        TextView name;
        public ModelAdapter(Activity context,List<ModelBean> list)
        {
            this.context=context;
            this.inflater= LayoutInflater.from(context);
            // Stores the caller's list object rather than a copy, so clearing and refilling
            // modellist changes what this adapter shows.
            this.list=list;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Returns null and an id of 0 for every row; selection is resolved by position against
         * modellist in the listeners.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Inflates a new spinner_item row on each call and shows the model_name of row i.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = inflater.inflate(R.layout.spinner_item, viewGroup, false);
            name=view.findViewById(R.id.name);
            name.setText(list.get(i).model_name);

            return view;
        }
    }
    /**
     * Spinner adapter over menuFacturelist that shows vehicle_name; it works the same way as
     * ModelAdapter.
     */
    public class MenuFactureAdapter extends BaseAdapter
    {
        Activity context;
        LayoutInflater inflater;
        List<MenuFactureBean> list=new ArrayList<>();
        TextView name;
        public MenuFactureAdapter(Activity context,List<MenuFactureBean> list)
        {
            this.context=context;
            this.inflater= LayoutInflater.from(context);
            this.list=list;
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = inflater.inflate(R.layout.spinner_item, viewGroup, false);
            name=view.findViewById(R.id.name);
            name.setText(list.get(i).vehicle_name);

            return view;
        }
    }
    /**
     * Spinner adapter over companylist that shows company_name; row 0 is the "Select Company"
     * placeholder.
     */
    public class CompanyAdapter extends BaseAdapter
    {
        Activity context;
        LayoutInflater inflater;
        List<CompanyBean> list=new ArrayList<>();
        TextView name;
        public CompanyAdapter(Activity context,List<CompanyBean> list)
        {
            this.context=context;
            this.inflater= LayoutInflater.from(context);
            this.list=list;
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = inflater.inflate(R.layout.spinner_item, viewGroup, false);
            name=view.findViewById(R.id.name);
            name.setText(list.get(i).company_name);

            return view;
        }
    }
    /**
     * Horizontal strip of picked images plus a trailing camera tile. Tapping the tile opens a
     * multi-select image picker with request code 500.
     */
    public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.MyViewHolder>{

        /**
         * The same list object as the activity's paths field, because every ImgAdapter is built
         * from paths.
         */
        private List<String> list;

        /**
         * Holds the image and its remove button from recycler_item.
         */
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
        public ImgAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ImgAdapter.MyViewHolder holder, final int position) {


            // the last item is the "add picture" placeholder
            if (position ==list.size() -1) {
                holder.img.setImageResource(R.mipmap.camera);
                holder.cancel.setVisibility(View.GONE);
            } else {
                // Glide loads each URI string asynchronously into the tile.
                Glide.with(TwoWheeler.this).load(list.get(position)).into(holder.img);
                holder.cancel.setVisibility(View.VISIBLE);

            }

            // Wired for every row, but the button is hidden on the placeholder tile, so only real
            // images can be removed.
            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Removes by the position captured at bind time, then swaps in a new adapter
                    // so every row rebinds with fresh positions.
                    list.remove(position);
                    adapter=new ImgAdapter(list);
                    recycler_view.setAdapter(adapter);
                }
            });

            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the last tile, the placeholder, opens the picker; taps on real images
                    // do nothing.
                    if (position==list.size()-1)
                    {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // The result returns to onActivityResult, where code 500 selects paths.
                        TwoWheeler.this.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 500);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {

            // Counts the activity's paths field; this is the same list as the list field here.
            return paths.size();
        }
    }

    /**
     * Same structure as ImgAdapter but for chassis images: it backs paths_chassis and uses picker
     * request code 700.
     */
    public class ImgAdapterChassis extends RecyclerView.Adapter<ImgAdapterChassis.MyViewHolder>{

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
        public ImgAdapterChassis.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_item, parent, false);
            return new MyViewHolder(itemView);
        }

        /**
         * Binds like ImgAdapter, with real images before the trailing camera tile.
         */
        @Override
        public void onBindViewHolder(ImgAdapterChassis.MyViewHolder holder, final int position) {


            // the last item is the "add picture" placeholder
            if (position ==list_chassis.size() -1) {
                holder.img.setImageResource(R.mipmap.camera);
                holder.cancel.setVisibility(View.GONE);
            } else {
                Glide.with(TwoWheeler.this).load(list_chassis.get(position)).into(holder.img);
                holder.cancel.setVisibility(View.VISIBLE);

            }

            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Removes the bound position and rebuilds the chassis adapter so positions
                    // rebind.
                    list_chassis.remove(position);
                    adapter_chassis=new ImgAdapterChassis(list_chassis);
                    recycler_view_chassis.setAdapter(adapter_chassis);
                }
            });

            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the trailing placeholder tile opens the picker.
                    if (position==list_chassis.size()-1)
                    {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // Code 700 makes onActivityResult add to paths_chassis instead of paths.
                        TwoWheeler.this.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 700);
                    }
                }
            });

        }

        /**
         * Counts list_chassis, which is the same object as paths_chassis.
         */
        @Override
        public int getItemCount() {

            return list_chassis.size();
        }
    }

    /**
     * This appends picked image URIs to the list chosen by the request code and rebuilds that
     * list's adapter. Any exception is caught and reported with a toast.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // When an Image is picked
        try {
            // Request code 500 is the general strip. A cancelled picker or missing data goes to
            // the "You haven't picked Image" toast.
            if (requestCode == 500 && resultCode == Activity.RESULT_OK
                   && null != data  ) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Only multi-item results carried in ClipData are added. A result without ClipData
                // adds nothing, though the adapter is still rebuilt.
                if (data.getClipData() != null) {
                    ClipData mClipData = data.getClipData();
                    ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        ClipData.Item item = mClipData.getItemAt(i);
                        Uri uri = item.getUri();
                        mArrayUri.add(uri);
                        // Inserting at index 0 keeps the placeholder last. For example, picking A
                        // then B from ["defalut"] gives [A, defalut] and then [B, A, defalut].
                        paths.add(0,uri.toString());
                        Log.e("imagePaths",uri.getPath());
                    }
                }

                // A fresh adapter redraws the strip with the grown list.
                adapter = new ImgAdapter(paths);
                recycler_view.setAdapter(adapter);


            }
            else if (requestCode == 700 && resultCode == Activity.RESULT_OK
                    && null != data  ) {
                // Request code 700 handles the chassis strip in the same way.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                if (data.getClipData() != null) {
                    ClipData mClipData = data.getClipData();
                    ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        ClipData.Item item = mClipData.getItemAt(i);
                        Uri uri = item.getUri();
                        mArrayUri.add(uri);
                        // Same front insertion as the general list, so the chassis placeholder
                        // also stays last.
                        paths_chassis.add(0,uri.toString());
                        Log.e("imagePaths",uri.getPath());
                    }
                }

                // Rebuilding the adapter shows the added chassis images.
                adapter_chassis = new ImgAdapterChassis(paths_chassis);
                recycler_view_chassis.setAdapter(adapter_chassis);


            } else {
                // Any other request code, a non-OK result or null data lands here, including a
                // cancelled picker.
                Toast.makeText(this, "You haven't picked Image",
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // An exception while reading the picked items is logged and reported with a generic
            // toast; items added before it stay in the list.
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
        }

        // The superclass call comes after this handling and runs whether or not an exception was
        // caught.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
