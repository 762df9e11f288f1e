// A stand-in for Google Play services' DriveContents, replacing the real service here: a file's
// bytes held in memory, written through getOutputStream() before createFile stores them, or read
// through getInputStream() after DriveFile.open.
package com.google.android.gms.drive;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class DriveContents {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    DriveContents(byte[] initial) {
        bytes.write(initial, 0, initial.length);
    }

    public OutputStream getOutputStream() {
        return bytes;
    }

    public InputStream getInputStream() {
        return new ByteArrayInputStream(bytes.toByteArray());
    }

    final byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
