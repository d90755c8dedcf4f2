/*
 * Stores and reads string values in one private SharedPreferences file, and holds a large set of
 * public string constants used elsewhere as keys or as display text. Values are written with
 * setSharedPreferenceString and read back with getSharedPreferenceString. Both open the file named
 * by PREF_FILE on each call, so every key shares one namespace. Keys are compared exactly, so case
 * and spaces inside a constant's value decide which stored entry it reaches.
 */
package com.apps.nybizz.Network;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtils {

    /**
     * Every read and write goes to this file name, so changing it leaves values already saved
     * under the old name unreadable through these methods.
     */
    static String PREF_FILE = "nbizzclone";

    public static String SelectedLanguage = "SelectedLanguage";
    public static String LanguageName="LanguageName";
    /**
     * ChangeLanguage111111 holds the same text, so both constants address one stored entry.
     */
    public static String ChangeLanguage="ChangeLanguage";
    public static String txt_document="Upload Kyc";
    public static String CART_COUNT = "CART_COUNT";
    public static String Best_Deal = "Best Deal";
    public static String Best_Quality = "Best Quality";
    public static String Quantity_Box = "Quantity In Box" ;
    public static String Quanity = "Quanity";
    public static String Tax_product = "Tax On this product ";
    public static String Process = "Process";
    public static String getAvailable_Stock = "getAvailable_Stock";
   public static String Must_be = "Must be one quantity needed for order this product";
    public static String Available_Stock = "Available Stock " ;
    public static String PersonalCare = "PersonalCare";
    public static String Refundable = "Refundable";
    public static String Delivery_Charges = "Delivery Charges ";
    public static String Secure_Transaction = "Secure Transaction";
    public static String Select_Size_Color = "Select Size/Color";
    public static String add_to_cart = "Add to cart";
    /**
     * The leading space is part of the value, so it does not match a plain "Payment" key.
     */
    public static String Payment=" Payment";
    public static String Shipping = "Shipping";
    public static String FootWare = "FootWare" ;
    public static String HealthFitness = "HealthFitness" ;
    public static String WatchesJew ="WatchesJew" ;
    public static String Electronics ="Electronics" ;
    public static String WomensLyfeStyle="WomensLyfeStyle" ;
    public static String MensLyfeStyle ="MensLyfeStyle" ;
    public static String MobileComputer ="MobileComputer" ;
    public static String HomeDecor ="HomeDecor" ;
    public static String Kitchen="Kitchen" ;
    public static String Toys = "Toys" ;
    public static String Product_Details = "Product Details";
    public static String Per_Piece_Price = "Per_Piece_Price";
    public static String one_Box_Price = "one_Box_Price";
    public static String Place_Order = "Place Order";
    public static String Buy = "Buy";
    /** navigation **/
    public static String Shopping_bag = "Shopping bag";
    public static String Bag = "Bag";
    public static String Work = "Work";
    public static String Signup = "Signup";
    public static String Setting = "Setting";
    public static String name = "name";
    public static String Email = "Email";
    public static String Password = "Password";
    public static String About = "About";
    public static String mobile_number = "mobile_number";
    public static String Terms = "Terms";
    public static String country = "country";
    public static String Contac = "Contac";
    public static String Notification = "Notification";
    public static String LegalDisclaimer = "LegalDisclaimer";
    public static String state = "state";
    public static String Privacy_policy = "Privacy_policy";
    public static String city = "city";
    public static String address = "address";
    public static String logout = "logout";
    public static String Pincode = "Pincode";
    public static String personalinfobtn = "personalinfobtn";

    /** store **/
    public static String home = "home";
    /**
     * Keys are case-sensitive, so home and Home, like Pincode and PinCode, are separate entries.
     */
    public static String Home = "Home";
    public static String profile = "profile";
    public static String store = "store";
    public static String cart = "cart";

    public static String order = "order";

    public static String dummydata = "dummydata";
    public static String Brand = "Brand";
    public static String other="Other";
    public static String Others = "Others";


    /** edit_profile **/
    public static String Edit_Profile = "Edit_Profile";
    /**
     * The stored key is "birthdate", not the field name.
     */
    public static String bod = "birthdate";

    /** view **/
    public static String con_sh = "con_sh";
    public static String pay_now = "pay_now";
    public static String street_name = "street_name";
    public static String Intro = "Intro";
    public static String siginin = "siginin";
    public static String Save = "Save";
    /**
     * Same value as Notification, so using either as a key reads and writes one shared entry.
     */
    public static String image = "Notification";
    public static String apply_coupon = "apply_coupon";
    public static String PinCode ="PinCode";
    /**
     * The leading space makes this key differ from "order_placed_2"; all_order below carries a
     * leading space in the same way.
     */
    public static String order_placed_2 = " order_placed_2";
    public static String order_placed_1 = "order_placed_1";
    public static String help = "help";
    public static String need_help = "need_help";
    public static String letschat = "letschat";
    public static String help_center = "help_center";
    public static String ChangeLanguage111111 = "ChangeLanguage";
    public static String Landmark = "Landmark";


    /**
     * apply updates the in-memory values at once and writes to disk in the background without
     * reporting success or failure; a later write under the same key replaces the earlier value.
     */
    public static void setSharedPreferenceString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }
    /**
     * When the key was never stored this returns an empty string rather than null, so callers
     * cannot tell a missing entry from a stored empty one. If the key holds a non-string value,
     * SharedPreferences.getString throws ClassCastException.
     */
    public static String getSharedPreferenceString(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        String value = settings.getString(key, "");
        return value;
    }

    /**
     * These constants after the accessor methods belong to the same set as those above and can be
     * used with the same methods.
     */
    public static String Nouser = "Nouser";
    public static String no_copuon = "no_copuon";
    public static String ANDROID_ID = "ANDROID_ID";
    public static String video = "video";
    public static String whatp = "whatp";
    public static String add = "add";
    public static String apply = "apply";
    public static String order_confirm = "order_confirm";
    public static String lets = "lets";
    public static String watch_viode = "watch_viode";
    public static String Warranty = "Warranty";
    public static String selectaddress = "selectaddress";
    public static String edit_address = "edit_address";
    public static String change_address = "change_address";
    public static String Cancellation = "Cancellation";
    public static String all_order = " all_order";
    public static String Cancel_Order  = "Cancel_Order";
    public static String vendor_profile = "vendor_profile";
}
