/*
 * Holds the profile fields that DBHandler writes to and reads from the USER table.
 */
package com.app.emspl.Class;

public class UserBean {
    public String user_id;
    public String username;
    public String password;
    public String mobile_no;
    public String profile_pic;
    public String email;
    public String branch_name;
}
