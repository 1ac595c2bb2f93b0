package com.app.emspl.Class;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppConstants {

    /**
     * The API's base URL, ending in "/". It points at the API stand-in on this machine
     * (stubs/server); a run or a test may point it elsewhere.
     */
    public static String baseUrl = "http://localhost:8089/";

    /**
     * Today's date as year-month-day, for example "2026-12-17".
     */
    public static String date() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * The time now in the form the time pickers write, for example "03:05 PM".
     */
    public static String time() {
        return new SimpleDateFormat("hh:mm aa").format(new Date());
    }

    /**
     * Turns a 24-hour "HH:mm:ss" or "HH:mm" time from the server into "hh:mm aa"; "14:05:00"
     * becomes "02:05 PM". Text that cannot be read comes back as it was.
     */
    public static String formatTIme(String time) {
        try {
            return new SimpleDateFormat("hh:mm aa").format(new SimpleDateFormat("HH:mm").parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
