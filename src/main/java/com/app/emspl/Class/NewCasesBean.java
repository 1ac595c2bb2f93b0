/*
 * Holds one inspection case, with every field as a string. It is Serializable so the adapters can
 * put the whole object into an Intent extra under "bean".
 */
package com.app.emspl.Class;

import java.io.Serializable;

public class NewCasesBean implements Serializable {
    public String customer_ref_no;
    public String customer_name;
    public String agent_name;
    public String sureveyor_name;
    public String vehicle_manufacturer;
    public String customer_contact_no;
    public String customer_email;
    public String inspection_address;
    public String request_date;
    public String request_time;
    public String call_support_id;
    /**
     * The adapters compare this with "1", "2" and "3" to pick the form activity.
     */
    public String vehicle_type;
    public String company_name;
    public String id;
    public String vehicle_number;
    public String iscompany_ref_no;
    public String insurer_email;
    public String vehicle_model;
}
