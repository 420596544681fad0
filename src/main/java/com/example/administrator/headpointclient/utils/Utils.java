/*
 * Static helpers used across screens: a two-button confirm dialog, date and duration text, one
 * shared wait dialog, an MD5 hex digest and two-decimal prices. showWaitDialog and dissDiaLog work
 * on the same static waitDialog. So at most one wait dialog is tracked at a time, and any caller
 * can close the one another caller opened.
 */
package com.example.administrator.headpointclient.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.example.administrator.headpointclient.listener.OnCommonDialogRightClick;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {
    /**
     * Holds at most one dialog, and keeps a reference to its context until dissDiaLog clears it.
     */
    private static ProgressDialog waitDialog;

    /** A dialog with a cancel button (left) and a confirm button (right) that calls the listener. */
    public static void showCommonDialog(Activity activity, String title, String content, String left, String right,
                                        final OnCommonDialogRightClick listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(left, null)
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick();
                    }
                })
                .show();
    }

    /** Unix seconds to "yyyy-MM-dd HH:mm". */
    public static String time(String unixSeconds) {
        // The value is multiplied by 1000 because Date takes milliseconds. Text that is not a
        // number throws NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(Long.parseLong(unixSeconds) * 1000));
    }

    /** Seconds to a duration text, e.g. "12分30秒" or "1小时2分3秒". */
    public static String timeForMat(int seconds) {
        int h = seconds / 3600;
        // For example, 3723 seconds gives h = 1 and a remainder of 123, so the result is
        // "1小时2分3秒". Values are not zero-padded, and under an hour the hours part is left out.
        String ms = (seconds % 3600) / 60 + "分" + seconds % 60 + "秒";
        return h > 0 ? h + "小时" + ms : ms;
    }

    public static void showWaitDialog(Context context, String text) {
        // Closes any earlier wait dialog first, so it is not left on screen with no reference to
        // it.
        dissDiaLog();
        waitDialog = new ProgressDialog(context);
        waitDialog.setMessage(text);
        waitDialog.setCancelable(false);
        waitDialog.show();
    }

    public static void dissDiaLog() {
        if (waitDialog != null) {
            try {
                if (waitDialog.isShowing()) waitDialog.dismiss();
            } catch (RuntimeException ignored) {
                // its activity is already gone
            }
            // Cleared even when dismiss threw, so the next call starts from no dialog.
            waitDialog = null;
        }
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Reads the digest as a positive number and pads it to 32 hex digits, so a digest with
            // a leading zero byte still has full width.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String priceFormat(double price) {
        // Locale.US keeps the decimal separator a dot on any device locale. For example, 3.456
        // becomes "3.46".
        return String.format(Locale.US, "%.2f", price);
    }
}
