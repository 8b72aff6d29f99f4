/*
 * Static helpers for brief user feedback and small checks: snackbars and toasts, error logging
 * switched by a debug flag, a blocking progress dialog, date formatting and comparison, and email
 * validation. The methods share no state and need no call order; only PrintErrorLog reads the
 * DEBUG_STATUS flag.
 */
package com.selrevo.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Helper {

    /**
     * When false, PrintErrorLog writes nothing, so turning it off silences every error logged
     * through that method.
     */
    public static final Boolean DEBUG_STATUS=true;

    public Helper() {
    }

    public static void ShowSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }

    public static void ShowShortToast(Context view, String message) {
        Toast.makeText(view, message,Toast.LENGTH_SHORT).show();
    }

    public static void ShowShortToast(Activity view, String message) {
        Toast.makeText(view, message,Toast.LENGTH_SHORT).show();
    }

    public static void ShowLargeToast(Context view, String message) {
        Toast.makeText(view, message,Toast.LENGTH_LONG).show();
    }

    public static void PrintErrorLog(String TAG, String message)
    {
        if(DEBUG_STATUS)
            Log.e(TAG,message);
    }

    /**
     * Returns null for a null context; otherwise the dialog is already showing when returned and
     * cannot be closed by touching outside it or pressing back, so the caller must keep the
     * reference and dismiss it.
     */
    public static ProgressDialog buildProgressDialogue(Context context, String message) {
        ProgressDialog d = null;
        if (context == null)
            return d;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            d = new ProgressDialog(context);
        } else {
            d = new ProgressDialog(context);
        }
        d.setCanceledOnTouchOutside(false);
        d.setCancelable(false);
        d.setIndeterminate(true);
        d.setMessage(message);
        d.show();
        return d;
    }

    @SuppressLint("SimpleDateFormat")
    public static  String getCurrentDateTime(String dateFormatter){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(dateFormatter);
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

    // Method to compare two dates.
    @SuppressLint("SimpleDateFormat")
    public static boolean CheckDates(String startDate, String endDate, String dateFormatter) {
        // True when start is before or equal to end, compared as parsed instants. With "HH:mm",
        // "09:00" against "10:30" gives true and "11:00" against "10:30" gives false. If either
        // string fails to parse, the stack trace is printed and false is returned.
        boolean b = false;
        SimpleDateFormat dfDate = new SimpleDateFormat(dateFormatter);
        try {
            if (dfDate.parse(startDate).before(dfDate.parse(endDate))) {
                b = true;// If start date is before end date.
            } else if (dfDate.parse(startDate).equals(dfDate.parse(endDate))) {
                b = true;// If two dates are equal.
            } else {
                b = false; // If start date is after the end date.
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return b;
    }

    public static final boolean isValidEmail(CharSequence target) {
        // Null and empty input are rejected here before the whole sequence must match Android's
        // email pattern.
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
}
