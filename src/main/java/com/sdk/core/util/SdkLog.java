/*
 * Writes debug messages to the Android log and appends each one, with a time stamp in front, to a
 * file named by date under LOG_DIR on external storage. Everything depends on the static enabled
 * flag, which starts false; while it stays false, log and writeToFile both return at once.
 */
package com.sdk.core.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class SdkLog {

    public static final String LOG_DIR = Environment.getExternalStorageDirectory() + "/samplecorp/SampleSDKLog";
    private static boolean enabled = false;

    public static void log(Object log) {
        if (!enabled) return;
        // A null argument throws NullPointerException here.
        final String logText = log.toString();
        Log.i("SampleSdk", logText);
        // The name comes from StringUtils.fileNameFormat applied to now, so messages with the same
        // formatted date go into one file.
        String fileName = StringUtils.fileNameFormat.format(new Date()) + ".log";
        writeToFile(fileName, logText);
    }

    private static boolean writeToFile(String fileName, String content) {
        if (!enabled) return false;
        try {
            File logDir = new File(LOG_DIR);
            // If the directory is missing and cannot be created, the write gives up and returns
            // false.
            if (!logDir.exists() && !logDir.mkdirs()) return false;
            File logFile = new File(logDir, fileName);
            // true opens the file in append mode, so earlier entries stay, and each entry ends
            // with CRLF.
            FileOutputStream fos = new FileOutputStream(logFile, true);
            try {
                String time = StringUtils.timeFormat.format(new Date());
                fos.write((time + " | " + content).getBytes());
                fos.write(("\r\n").getBytes());
                fos.flush();
            } finally {
                fos.close();
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
