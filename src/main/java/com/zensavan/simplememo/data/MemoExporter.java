package com.zensavan.simplememo.data;

import android.content.Context;
import android.os.Environment;

import com.zensavan.simplememo.adapter.MemoAdapter;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.util.AppPreferences;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A helper class for Export
 */
public class MemoExporter {

    private Context context;
    private File exportDir;

    MemoExporter(Context context) {
        this.context = context;

        // The export folder sits directly under external storage. mkdir creates only this last
        // directory and no missing parents.
        String path = Environment.getExternalStorageDirectory().getPath() + "/HayaMemo";

        exportDir = new File(path);
        if (!exportDir.exists()) {
            exportDir.mkdir();
        }
    }

    /**
     * Create MemoExporter
     *
     * @param context Context
     * @return MemoExporter
     */
    public static MemoExporter create(Context context){
        return new MemoExporter(context);
    }

    /**
     * Export checked memos (Async)
     * @param adapter MemoAdapter
     * @param callback ExportCallback
     */
    public static void exportAsync(MemoAdapter adapter, ExportCallback callback) {
        // The task's work is the adapter's exportChecked, which calls exportMemo. The callback is handed
        // to ExportTask, which calls onComplete once that work is done.
        CallbackTask
                .create()
                .start(new ExportTask(adapter, callback));
    }

    /**
     * Export the memo to the file.
     * @param memo Memo for export.
     */
    public void exportMemo(Memo memo){
        // The text_code preference indexes this array, so reordering it changes which charset a
        // stored setting selects. The default "0" selects UTF-8.
        String[] charsets = {
                "UTF-8",
                "UTF-16",
                "SJIS",
                "EUC_JP",
                "EUC_KR",
                "ASCII",
                "GBK",
                "Big5"
        };

        Date date = new Date(memo.date);
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        // The file name is the creation time to the second, as 14 digits. Two memos created in the
        // same second get the same file, and the later export replaces the earlier.
        String fileName = fmt.format(date);

        String filePath = exportDir.getAbsolutePath()+"/"+fileName+".txt";
        // A non-numeric preference throws NumberFormatException. A number outside 0–7 throws
        // ArrayIndexOutOfBoundsException.
        int charsetNo = Integer.valueOf(AppPreferences.getTextCode(context));

        try {
            File exportFile = new File(filePath);

            // The stream below opens in append mode, so without this delete a re-export would add
            // to the old file's content.
            if(exportFile.exists()){
                exportFile.delete();
            }

            FileOutputStream fos = new FileOutputStream(exportFile,true);
            OutputStreamWriter osw = new OutputStreamWriter(fos,charsets[charsetNo]);
            BufferedWriter bw = new BufferedWriter(osw);

            bw.write(memo.value);
            bw.flush();
            bw.close();
        }catch(IOException ignore){
            // IGNORE
        }
    }


}
