/*
 * Holds one company record's id, name, status and creation date as strings.
 */
package com.app.emspl.Class;

public class CompanyBean {
    public String id;
    public String company_name;
    public String status;
    public String created_date;
}
