/*
 * Logging front end that tags each message with the simple class name of the passed object and
 * sends it to the matching android.util.Log level: error, debug, verbose or info. The int, boolean
 * and float overloads turn the value into text by string concatenation. Every path goes through a
 * private print method, which drops the message when enable_log_print is false.
 */
package com.dorralio.naturaltreatment.utility;

import android.util.Log;

public class Print {

    /**
     * Public and mutable, so any code can switch all output from this class off or on at runtime.
     */
    public static boolean enable_log_print = true;

    /**
     * obj must be non-null, because its class gives the tag. Passing a Class object tags the
     * message "Class", not the name of the class it stands for.
     */
    public static void e (Object obj, String msg)
    {
        printE(pullOut(obj.getClass().getName()), msg);
    }

    public static void e (Object obj, int msg)
    {
        printE(pullOut(obj.getClass().getName()), "" + msg);
    }

    public static void e (Object obj, boolean msg)
    {
        printE(pullOut(obj.getClass().getName()), "" + msg);
    }

    public static void e (Object obj, float msg)
    {
        printE(pullOut(obj.getClass().getName()), "" + msg);
    }

    public static void d (Object obj, String msg)
    {
        printD(pullOut(obj.getClass().getName()), msg);
    }

    public static void d (Object obj, int msg)
    {
        printD(pullOut(obj.getClass().getName()), "" + msg);
    }

    public static void d (Object obj, boolean msg)
    {
        printD(pullOut(obj.getClass().getName()), "" + msg);
    }

    public static void d (Object obj, float msg)
    {
        printD(pullOut(obj.getClass().getName()), "" + msg);
    }

    public static void v (Object obj, String msg)
    {
        printV(pullOut(obj.getClass().getName()), msg);
    }

    public static void v (Object obj, int msg)
    {
        printV(pullOut(obj.getClass().getName()), "" + msg);
    }

    public static void v (Object obj, boolean msg)
    {
        printV(pullOut(obj.getClass().getName()), "" + msg);
    }

    public static void v (Object obj, float msg)
    {
        printV(pullOut(obj.getClass().getName()), "" + msg);
    }

    public static void i (Object obj, String msg)
    {
        printI(pullOut(obj.getClass().getName()), msg);
    }

    public static void i (Object obj, int msg)
    {
        printI(pullOut(obj.getClass().getName()), "" + msg);
    }

    public static void i (Object obj, boolean msg)
    {
        printI(pullOut(obj.getClass().getName()), "" + msg);
    }

    public static void i (Object obj, float msg)
    {
        printI(pullOut(obj.getClass().getName()), "" + msg);
    }

    private static void printE (String class_name, String msg)
    {
        if (enable_log_print)
            Log.e(class_name, msg);
    }

    private static void printD (String class_name, String msg)
    {
        if (enable_log_print)
            Log.d(class_name, msg);
    }

    private static void printV (String class_name, String msg)
    {
        if (enable_log_print)
            Log.v(class_name, msg);
    }

    private static void printI (String class_name, String msg)
    {
        if (enable_log_print)
            Log.i(class_name, msg);
    }

    /**
     * Keeps the text after the last dot: "com.dorralio.naturaltreatment.MainActivity" becomes
     * "MainActivity". Nested classes keep their $ part, as in "Outer$Inner", and a name with no
     * dot stays whole because lastIndexOf gives -1.
     */
    private static String pullOut(String class_name)
    {
        int mid = class_name.lastIndexOf('.') + 1;

        String name = class_name.substring(mid);

        return name;
    }
}
