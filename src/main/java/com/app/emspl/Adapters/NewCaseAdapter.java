/*
 * Adapts NewCasesBean cases into display-only rows of item_my_cases_list, with the same layout and
 * labels as MyCasesAdapter. No click listener is set, so tapping a row starts nothing from this
 * adapter.
 */
package com.app.emspl.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.emspl.Class.NewCasesBean;
import com.app.emspl.R;

import java.util.ArrayList;
import java.util.List;

public class NewCaseAdapter extends BaseAdapter {
    Activity context;
    LayoutInflater inflater;
    /**
     * The constructor swaps in the caller's list, so getCount reflects that list's current size.
     */
    List<NewCasesBean> list = new ArrayList<NewCasesBean>();

    public NewCaseAdapter(Activity context, List<NewCasesBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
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

        // Each call inflates a new row rather than reusing convertView.
        final View view = inflater.inflate(R.layout.item_my_cases_list, parent, false);

        TextView cst_name = view.findViewById(R.id.cst_name);
        TextView ref_no = view.findViewById(R.id.ref_no);
        TextView vehicle = view.findViewById(R.id.vehicle);
        TextView reg_no = view.findViewById(R.id.reg_no);
        TextView ins_co = view.findViewById(R.id.ins_co);
        TextView contact = view.findViewById(R.id.contact);
        TextView address = view.findViewById(R.id.address);

        // The name is written only when it is non-empty, otherwise cst_name keeps its layout text.
        if (list.get(position).customer_name != null && list.get(position).customer_name.length() > 0) {
            cst_name.setText(list.get(position).customer_name);
        }

        ref_no.setText("Reference Number : " + list.get(position).customer_ref_no);
        vehicle.setText("Vehicle Number : " + list.get(position).vehicle_number);
        reg_no.setText("Reg No. : " + list.get(position).customer_ref_no);
        // The registration line is filled from customer_ref_no but hidden, which leaves the
        // reference number line as the only reference shown.
        reg_no.setVisibility(View.GONE);
        ins_co.setText("Insurance Company : " + list.get(position).company_name);
        contact.setText("Mobile No. : " + list.get(position).customer_contact_no);
        address.setText("Address : " + list.get(position).inspection_address);

        return view;
    }
}
