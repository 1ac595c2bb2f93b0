/*
 * Holds one model name tied to vehicle_manufacture_id, plus status and date strings.
 */
package com.app.emspl.Class;

public class ModelBean {
    public String id;
    public String vehicle_manufacture_id;
    public String model_name;
    public String status;
    public String created_date;
}
