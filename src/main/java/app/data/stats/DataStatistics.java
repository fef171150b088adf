/*
 * Holds file helpers for statistics storage under the app's files directory. nextFileName finds
 * the first unused numbered .txt name, loadDayIndex and saveCount read and write the day counter
 * in a private file, and writeFile writes data into a temporary file and then renames it to its
 * final name. loadDayIndex gives back the stored index only for today's date, otherwise 1. I/O
 * failures are swallowed or logged, never thrown to the caller.
 */
package app.data.stats;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.CountBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.UUID;

public class DataStatistics {
    /**
     * Probes index.txt, then index+1 and so on inside the folder, returning only the bare name of
     * the first missing file; with 5.txt and 6.txt present and index 5, it returns "7.txt".
     */
    public static String nextFileName(String path, long index) {
        StringBuilder currentName = new StringBuilder();
        currentName.append(DataSDK.application.getFilesDir().getAbsolutePath()).append(File.separator).append(path).append(File.separator).append(index);
        while (true) {
            File file = new File(currentName.append(".txt").toString());
            if (!file.exists()) {
                return index + ".txt";
            }
            // A fresh builder is needed because ".txt" was already appended to the previous one.
            currentName = new StringBuilder();
            currentName.append(DataSDK.application.getFilesDir().getAbsolutePath()).append(File.separator).append(path).append(File.separator).append(++index);
        }
    }

    public static void ensureStatsDir(Context context) {
        File countDir = new File(context.getFilesDir(), "data_statistic");
        if (!countDir.exists()) {
            countDir.mkdirs();
        }
    }

    public static int loadDayIndex(Context context) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            // A missing file raises FileNotFoundException, an IOException, so the content simply
            // stays empty.
            FileInputStream fis = context.openFileInput("dIndexSaveFile");
            reader = new BufferedReader(new InputStreamReader(fis));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // ignore
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        String content = sb.toString();
        Gson gson = new Gson();
        // Gson returns null for an empty string, so a missing or empty file falls through to the
        // default of 1.
        CountBean bean = gson.fromJson(content, CountBean.class);
        // The saved date must be non-empty and equal DateUtils.getToday(), so a counter saved on
        // an earlier day restarts at 1.
        if (bean != null && !TextUtils.isEmpty(bean.getDate()) && DateUtils.getToday().equals(bean.getDate())) {
            return bean.getdIndex();
        }
        return 1;
    }

    public static void saveCount(Context context, CountBean countBean) {
        BufferedWriter writer = null;
        try {
            String data = countBean.toString();
            // MODE_PRIVATE truncates the file, so each save replaces the previous counter rather
            // than appending.
            FileOutputStream fos = context.openFileOutput("dIndexSaveFile", Context.MODE_PRIVATE);
            writer = new BufferedWriter(new OutputStreamWriter(fos));
            writer.write(TextUtils.isEmpty(data) ? "" : data);
        } catch (IOException e) {
            // ignore
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    public static void writeFile(String folderName, String fileName, String data) {
        StringBuilder pathName = new StringBuilder();
        pathName.append(DataSDK.application.getFilesDir().getAbsolutePath()).append(File.separator).append(folderName).append(File.separator);
        String filePath = pathName.toString() + fileName;
        // The temporary file gets a random UUID name in the same folder, so the later rename stays
        // within one directory.
        File tmpFile = new File(pathName + UUID.randomUUID().toString());
        File file = new File(filePath);
        FileWriter writer = null;
        try {
            if (tmpFile.exists() || tmpFile.createNewFile()) {
                writer = new FileWriter(tmpFile, true);
                writer.write(data);
                writer.flush();
                try {
                    writer.close();
                } catch (IOException e) {
                    Log.w("FileUtils", "writeFile: ", e);
                }
                // Clearing the writer keeps the finally block from closing it a second time.
                writer = null;
                // An existing target is left untouched and no rename is attempted; a failed rename
                // is only logged.
                if (!file.exists() && !tmpFile.renameTo(file)) {
                    Log.w("FileUtils", "writeFile: rename error, the file name is " + file.getName());
                }
            }
        } catch (IOException e) {
            Log.w("FileUtils", "writeFile: ", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    Log.w("FileUtils", "writeFile: ", e);
                }
            }
        }
    }
}
