/*
 * Binds the inflated fragment_two_wheeler layout to typed view fields so that fragment code can
 * read and write the form's views without calling findViewById. The static table maps each view id
 * to a slot number. The constructor asks the data binding library to walk the view tree once, fill
 * an array by those slots, and cast each slot into its field. The layout has no binding variables
 * or expressions, so the dirty flag only records whether a rebind is still pending, and
 * executeBindings just clears it. Instances come from the static inflate and bind methods, and
 * bind accepts only a view carrying this layout's root tag.
 */
package com.app.emspl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.emspl.R;

/**
 * Every public field is final and set once in the constructor, so the set of reachable views is
 * fixed for the life of the binding.
 */
public class FragmentTwoWheelerBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts, so no nested bindings are
     * created.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are slots in the bindings array that the constructor
     * reads.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText agentName;
    public final ImageView back;
    public final ImageView camera;
    public final TextView chainCover;
    public final TextView chassis;
    public final EditText chassisNo;
    public final TextView crankCylinder;
    public final EditText engineNo;
    public final EditText fairing;
    public final TextView fork;
    public final TextView frontHub;
    public final TextView frontLil;
    public final TextView frontMudgaurd;
    public final TextView frontRil;
    public final TextView frontShockAbsorber;
    public final TextView frontWheelRim;
    public final TextView fuelTank;
    public final TextView handle;
    public final TextView headBreak;
    public final TextView headLamp;
    public final TextView helmentBox;
    public final EditText insDate;
    public final EditText insPlace;
    public final EditText insTime;
    public final TextView inspection;
    public final Spinner insurer;
    public final TextView kickPedal;
    public final TextView leftCoverShield;
    public final TextView legGuard;
    public final TextView legShieldL;
    public final TextView legShieldR;
    public final TextView luggageCarrier;
    public final Spinner manufacture;
    /**
     * Slot 0 is the layout's root, which gets no id entry in the table and is kept private.
     */
    private final LinearLayout mboundView0;
    public final EditText model;
    public final EditText odometer;
    public final EditText proposer;
    public final EditText rcverified;
    public final TextView readDrumDisc;
    public final TextView readMudguard;
    public final TextView rearCowl;
    public final TextView rearFoorRest;
    public final TextView rearLeftInd;
    public final TextView rearMirrorLt;
    public final TextView rearMirrorRt;
    public final TextView rearRightInd;
    public final TextView rearShockAbsorber;
    public final TextView rearWheelRim;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewChassis;
    public final EditText refNo;
    public final EditText remark;
    public final EditText requestDate;
    public final TextView rightCoverShield;
    public final TextView sareeMudguard;
    public final TextView seats;
    public final TextView silencer;
    public final TextView speedometer;
    public final TextView stepent;
    public final TextView stepenyBracket;
    public final TextView submit;
    public final TextView tailLamp;
    public final EditText telNo;
    public final EditText time;
    public final EditText tyresFrontRear;
    public final Spinner vehicleNo;
    public final TextView wisor;
    public final EditText yearOfManu;
    /**
     * Starting at -1 sets every bit, so a binding counts as pending from the moment it exists. The
     * constructor then narrows this to 1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots run without gaps from 1 to 67, with 0 reserved for the root. A new view needs the
        // next free slot, a larger array size in the constructor and a matching cast, or its field
        // stays null or reads the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.camera, 2);
        sViewsWithIds.put(R.id.ref_no, 3);
        sViewsWithIds.put(R.id.insurer, 4);
        sViewsWithIds.put(R.id.proposer, 5);
        sViewsWithIds.put(R.id.agent_name, 6);
        sViewsWithIds.put(R.id.tel_no, 7);
        sViewsWithIds.put(R.id.request_date, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(R.id.ins_date, 10);
        sViewsWithIds.put(R.id.ins_time, 11);
        sViewsWithIds.put(R.id.ins_place, 12);
        sViewsWithIds.put(R.id.head_lamp, 13);
        sViewsWithIds.put(R.id.front_lil, 14);
        sViewsWithIds.put(R.id.front_ril, 15);
        sViewsWithIds.put(R.id.front_mudgaurd, 16);
        sViewsWithIds.put(R.id.speedometer, 17);
        sViewsWithIds.put(R.id.handle, 18);
        sViewsWithIds.put(R.id.head_break, 19);
        sViewsWithIds.put(R.id.front_hub, 20);
        sViewsWithIds.put(R.id.front_wheel_rim, 21);
        sViewsWithIds.put(R.id.front_shock_absorber, 22);
        sViewsWithIds.put(R.id.leg_guard, 23);
        sViewsWithIds.put(R.id.left_cover_shield, 24);
        sViewsWithIds.put(R.id.right_cover_shield, 25);
        sViewsWithIds.put(R.id.chassis, 26);
        sViewsWithIds.put(R.id.crank_cylinder, 27);
        sViewsWithIds.put(R.id.rear_wheel_rim, 28);
        sViewsWithIds.put(R.id.rear_shock_absorber, 29);
        sViewsWithIds.put(R.id.read_drum_disc, 30);
        sViewsWithIds.put(R.id.tail_lamp, 31);
        sViewsWithIds.put(R.id.rear_left_ind, 32);
        sViewsWithIds.put(R.id.rear_right_ind, 33);
        sViewsWithIds.put(R.id.chain_cover, 34);
        sViewsWithIds.put(R.id.seats, 35);
        sViewsWithIds.put(R.id.rear_mirror_lt, 36);
        sViewsWithIds.put(R.id.rear_mirror_rt, 37);
        sViewsWithIds.put(R.id.fork, 38);
        sViewsWithIds.put(R.id.kick_pedal, 39);
        sViewsWithIds.put(R.id.rear_cowl, 40);
        sViewsWithIds.put(R.id.leg_shield_l, 41);
        sViewsWithIds.put(R.id.leg_shield_r, 42);
        sViewsWithIds.put(R.id.manufacture, 43);
        sViewsWithIds.put(R.id.vehicle_no, 44);
        sViewsWithIds.put(R.id.chassis_no, 45);
        sViewsWithIds.put(R.id.engine_no, 46);
        sViewsWithIds.put(R.id.model, 47);
        sViewsWithIds.put(R.id.year_of_manu, 48);
        sViewsWithIds.put(R.id.odometer, 49);
        sViewsWithIds.put(R.id.rcverified, 50);
        sViewsWithIds.put(R.id.fairing, 51);
        sViewsWithIds.put(R.id.tyres_front_rear, 52);
        sViewsWithIds.put(R.id.fuel_tank, 53);
        sViewsWithIds.put(R.id.silencer, 54);
        sViewsWithIds.put(R.id.read_mudguard, 55);
        sViewsWithIds.put(R.id.saree_mudguard, 56);
        sViewsWithIds.put(R.id.wisor, 57);
        sViewsWithIds.put(R.id.stepent, 58);
        sViewsWithIds.put(R.id.stepeny_bracket, 59);
        sViewsWithIds.put(R.id.rear_foor_rest, 60);
        sViewsWithIds.put(R.id.helment_box, 61);
        sViewsWithIds.put(R.id.luggage_carrier, 62);
        sViewsWithIds.put(R.id.inspection, 63);
        sViewsWithIds.put(R.id.remark, 64);
        sViewsWithIds.put(R.id.recycler_view_chassis, 65);
        sViewsWithIds.put(R.id.recycler_view, 66);
        sViewsWithIds.put(R.id.submit, 67);
    }

    public FragmentTwoWheelerBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable local fields this binding listens to, which matches
        // onFieldChange never reacting to anything.
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and stores each view whose id appears in
        // sViewsWithIds at its slot. The size 68 covers slot 0 plus slots 1 to 67.
        Object[] bindings = mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds);
        // Each cast must match the widget type the layout uses at that slot. A mismatch throws
        // ClassCastException here, during construction, and not later at the point of use.
        this.agentName = (EditText) bindings[6];
        this.back = (ImageView) bindings[1];
        this.camera = (ImageView) bindings[2];
        this.chainCover = (TextView) bindings[34];
        this.chassis = (TextView) bindings[26];
        this.chassisNo = (EditText) bindings[45];
        this.crankCylinder = (TextView) bindings[27];
        this.engineNo = (EditText) bindings[46];
        this.fairing = (EditText) bindings[51];
        this.fork = (TextView) bindings[38];
        this.frontHub = (TextView) bindings[20];
        this.frontLil = (TextView) bindings[14];
        this.frontMudgaurd = (TextView) bindings[16];
        this.frontRil = (TextView) bindings[15];
        this.frontShockAbsorber = (TextView) bindings[22];
        this.frontWheelRim = (TextView) bindings[21];
        this.fuelTank = (TextView) bindings[53];
        this.handle = (TextView) bindings[18];
        this.headBreak = (TextView) bindings[19];
        this.headLamp = (TextView) bindings[13];
        this.helmentBox = (TextView) bindings[61];
        this.insDate = (EditText) bindings[10];
        this.insPlace = (EditText) bindings[12];
        this.insTime = (EditText) bindings[11];
        this.inspection = (TextView) bindings[63];
        this.insurer = (Spinner) bindings[4];
        this.kickPedal = (TextView) bindings[39];
        this.leftCoverShield = (TextView) bindings[24];
        this.legGuard = (TextView) bindings[23];
        this.legShieldL = (TextView) bindings[41];
        this.legShieldR = (TextView) bindings[42];
        this.luggageCarrier = (TextView) bindings[62];
        this.manufacture = (Spinner) bindings[43];
        this.mboundView0 = (LinearLayout) bindings[0];
        // This root view is the one whose tag bind checked. Once the tag is cleared, a second bind
        // on the same view fails that check and throws.
        this.mboundView0.setTag(null);
        this.model = (EditText) bindings[47];
        this.odometer = (EditText) bindings[49];
        this.proposer = (EditText) bindings[5];
        this.rcverified = (EditText) bindings[50];
        this.readDrumDisc = (TextView) bindings[30];
        this.readMudguard = (TextView) bindings[55];
        this.rearCowl = (TextView) bindings[40];
        this.rearFoorRest = (TextView) bindings[60];
        this.rearLeftInd = (TextView) bindings[32];
        this.rearMirrorLt = (TextView) bindings[36];
        this.rearMirrorRt = (TextView) bindings[37];
        this.rearRightInd = (TextView) bindings[33];
        this.rearShockAbsorber = (TextView) bindings[29];
        this.rearWheelRim = (TextView) bindings[28];
        this.recyclerView = (RecyclerView) bindings[66];
        this.recyclerViewChassis = (RecyclerView) bindings[65];
        this.refNo = (EditText) bindings[3];
        this.remark = (EditText) bindings[64];
        this.requestDate = (EditText) bindings[8];
        this.rightCoverShield = (TextView) bindings[25];
        this.sareeMudguard = (TextView) bindings[56];
        this.seats = (TextView) bindings[35];
        this.silencer = (TextView) bindings[54];
        this.speedometer = (TextView) bindings[17];
        this.stepent = (TextView) bindings[58];
        this.stepenyBracket = (TextView) bindings[59];
        this.submit = (TextView) bindings[67];
        this.tailLamp = (TextView) bindings[31];
        this.telNo = (EditText) bindings[7];
        this.time = (EditText) bindings[9];
        this.tyresFrontRear = (EditText) bindings[52];
        this.vehicleNo = (Spinner) bindings[44];
        this.wisor = (TextView) bindings[57];
        this.yearOfManu = (EditText) bindings[48];
        // This links the root view to this binding so the library can later find the binding from
        // the view.
        setRootTag(root);
        // This must come after every field is assigned. It marks the binding dirty and schedules
        // executeBindings, which then clears the flag.
        invalidateAll();
    }

    /**
     * The lock guards mDirtyFlags, which executeBindings resets under the same lock. A
     * single bit is enough because the layout has no variables to track separately.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The flag is read under the same lock that invalidateAll and executeBindings write under.
     * Right after construction it is 1, so this returns true until the scheduled rebind has run.
     */
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
        }
        return pending;
    }

    /**
     * The layout declares no variables, so every id is rejected. A false result tells the caller
     * that the variable was not applied.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so no change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions there is nothing to write into the views. Clearing the flag is the whole
     * job, and it makes hasPendingBindings return false afterward.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * This uses the app-wide default binding component and passes root on for layout parameters,
     * attaching the view to it only when attachToRoot is true.
     */
    public static FragmentTwoWheelerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and builds the binding from the resulting root, so the
     * caller gets a ready binding or an exception if the layout does not match this class.
     */
    public static FragmentTwoWheelerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_two_wheeler, root, attachToRoot, bindingComponent);
    }

    /**
     * This inflates with no parent, so the root gets no layout parameters from a container until
     * it is added somewhere.
     */
    public static FragmentTwoWheelerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike the ViewGroup overloads, this inflates directly and routes through bind, so the root
     * tag check applies here too.
     */
    public static FragmentTwoWheelerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_two_wheeler, null, false), bindingComponent);
    }

    /**
     * This wraps a view that is already inflated, using the default binding component.
     */
    public static FragmentTwoWheelerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only the root of this layout carries this exact tag. Any other view, or a view whose tag was
     * already cleared by an earlier binding, ends in the RuntimeException, and its message
     * includes the tag that was found.
     */
    public static FragmentTwoWheelerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing NullPointerException, so a
        // null tag falls through to the descriptive exception instead.
        if ("layout/fragment_two_wheeler_0".equals(view.getTag())) {
            return new FragmentTwoWheelerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
