/*
 * Appends timestamped UTF-8 entries to one text file per role through a single lazily created
 * instance. log turns the content into bytes, and openStream either returns the role's cached
 * stream or creates a file named role_timestamp.txt under logDirectory and writes a device-info
 * header into it. writeEntry then prefixes each entry with the current time and ends it with CRLF.
 * Callers must set the public context and logDirectory before the first log for a role, and once a
 * role's stream is cached every later call reuses it.
 */
package com.cydedor.log;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class FileLogger {
    private static FileLogger instance;

    /**
     * One Date reused for every entry: it is reset to the current time before each write instead
     * of allocating a new Date.
     */
    private Date lastTime;
    private SimpleDateFormat dateFormat;

    public Context context;
    public String logDirectory;

    Map<String, OutputStream> streams;

    private FileLogger() {
        this.streams = new HashMap<String, java.io.OutputStream>(1);
        this.lastTime = new Date();
        // Prints date and time to the millisecond, then two spaces that separate the stamp from
        // the entry text.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS  ");
    }

    public static FileLogger getInstance() {
        if (instance == null) {
            instance = new FileLogger();
        }
        return instance;
    }

    // Returns the cached stream for the role, or opens a new log file headed with the device info.
    private OutputStream openStream(String role) {
        if (streams.containsKey(role)) {
            return streams.get(role);
        }

        // logDirectory is joined directly to the name, so it needs its own trailing separator;
        // role navi gives a file named navi_ followed by the DateUtils timestamp and .txt.
        String fileName = role + "_" + DateUtils.timestamp() + ".txt";
        File file = new File(logDirectory + fileName);
        if (!file.exists() && !file.isDirectory()) {
            boolean isCreated = false;
            try {
                // A false or failed creation returns null, which log turns into false.
                isCreated = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            if (!isCreated) {
                return null;
            }
        }

        OutputStream outputStream = null;
        try {
            // Append mode, so writing to an existing file keeps its earlier content.
            outputStream = new FileOutputStream(file, true);

            // The header needs context; if it is unset this throws, the stream is closed, nothing
            // is cached and log returns false.
            String deviceInfo = DeviceInfoUtils.getDeviceInfo(this.context);
            byte[] buffer = deviceInfo.getBytes("UTF-8");
            writeEntry(outputStream, buffer);
        } catch (Exception e) {
            e.printStackTrace();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            return null;
        }
        // Cached only after the header is written, so a failed open leaves no map entry and the
        // next log for that role tries again.
        streams.put(role, outputStream);
        return outputStream;
    }

    /**
     * Flushes after every entry so each line reaches the file at once; on an I/O error it returns
     * false and leaves the stream open and cached.
     */
    private boolean writeEntry(OutputStream outputStream, byte[] content) {
        try {
            lastTime.setTime(System.currentTimeMillis());
            outputStream.write(dateFormat.format(lastTime).getBytes("UTF-8"));
            outputStream.write(content);
            outputStream.write("\r\n".getBytes());
            outputStream.flush();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true only when the entry was written; open or write failures come back as false
     * rather than being thrown, but a null content throws NullPointerException from getBytes.
     */
    public final boolean log(String role, String content) {
        try {
            byte[] buffer = content.getBytes("UTF-8");
            OutputStream outputStream = openStream(role);
            if (outputStream == null) {
                return false;
            }
            return writeEntry(outputStream, buffer);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

}
