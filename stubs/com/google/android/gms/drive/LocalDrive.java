// Part of the stand-in for Google Play services' Drive, replacing the real service here: the
// "server". Each file lives in its own folder under the app's files folder,
// files/drive/<id>/contents with files/drive/<id>/metadata.properties holding its title,
// creation time (ms) and trashed flag. Ids are 1, 2, 3... in the order the files were made, and
// never given twice: files/drive.last_id keeps the last one, so files/drive holds only the files.
package com.google.android.gms.drive;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

final class LocalDrive {
    // The status codes the real service answers with.
    static final int SUCCESS = 0;
    static final int INTERNAL_ERROR = 8;
    static final int DRIVE_RESOURCE_NOT_AVAILABLE = 1502;

    private static final String CONTENTS = "contents";
    private static final String METADATA = "metadata.properties";
    private static final String LAST_ID = "drive.last_id";

    private LocalDrive() {
    }

    static File root(Context context) {
        return new File(context.getFilesDir(), "drive");
    }

    private static File folder(Context context, DriveId driveId) {
        return new File(root(context), driveId.id);
    }

    /**
     * Every file, trashed ones too, in the order they were made.
     */
    static List<Metadata> list(Context context) throws IOException {
        List<Metadata> all = new ArrayList<Metadata>();
        for (int id = 1; id <= lastId(context); id++) {
            Metadata metadata = read(context, new DriveId(String.valueOf(id)));
            if (metadata != null) {
                all.add(metadata);
            }
        }
        return all;
    }

    private static int lastId(Context context) throws IOException {
        byte[] stored = readBytes(new File(context.getFilesDir(), LAST_ID));
        return stored == null ? 0 : Integer.parseInt(new String(stored, "UTF-8").trim());
    }

    /**
     * The file's metadata, or null when it is gone.
     */
    private static Metadata read(Context context, DriveId driveId) throws IOException {
        File file = new File(folder(context, driveId), METADATA);
        if (!file.isFile()) {
            return null;
        }
        Properties properties = new Properties();
        InputStream in = new FileInputStream(file);
        try {
            properties.load(in);
        } finally {
            in.close();
        }
        return new Metadata(driveId,
                properties.getProperty("title", ""),
                new Date(Long.parseLong(properties.getProperty("createdDate", "0"))),
                Boolean.parseBoolean(properties.getProperty("trashed", "false")));
    }

    static DriveId create(Context context, String title, byte[] contents) throws IOException {
        DriveId driveId = new DriveId(String.valueOf(lastId(context) + 1));
        File folder = folder(context, driveId);
        if (!folder.mkdirs()) {
            throw new IOException("cannot make " + folder);
        }
        write(new File(context.getFilesDir(), LAST_ID), driveId.id.getBytes("UTF-8"));
        write(new File(folder, CONTENTS), contents);

        Properties properties = new Properties();
        properties.setProperty("title", title == null ? "" : title);
        properties.setProperty("createdDate", String.valueOf(System.currentTimeMillis()));
        properties.setProperty("trashed", "false");
        OutputStream out = new FileOutputStream(new File(folder, METADATA));
        try {
            properties.store(out, null);
        } finally {
            out.close();
        }
        return driveId;
    }

    /**
     * The file's contents, or null when it is gone.
     */
    static byte[] contents(Context context, DriveId driveId) throws IOException {
        return readBytes(new File(folder(context, driveId), CONTENTS));
    }

    private static byte[] readBytes(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return bytes.toByteArray();
    }

    /**
     * Removes the file for good; false when it was gone already.
     */
    static boolean delete(Context context, DriveId driveId) {
        File folder = folder(context, driveId);
        if (!new File(folder, METADATA).isFile()) {
            return false;
        }
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        return folder.delete();
    }

    private static void write(File file, byte[] bytes) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }
}
