/*
 * Holds one vehicle name with its category, status and creation date as strings.
 */
package com.app.emspl.Class;

public class MenuFactureBean {
    public String id;
    public String vehicle_category;
    public String vehicle_name;
    public String status;
    public String created_date;
}
