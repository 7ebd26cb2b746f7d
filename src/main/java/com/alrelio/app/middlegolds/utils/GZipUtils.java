/*
 * Inflates a whole gzip payload in memory, reading 4096-byte chunks into a growing buffer until
 * end of stream. Input without a gzip header fails with IOException in the constructor.
 */
package com.alrelio.app.middlegolds.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * gzip helpers for the price feed.
 */
public class GZipUtils {

    public static byte[] decompress(byte[] data) throws IOException {
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            // Closing in finally releases the inflater even when a read throws partway.
            in.close();
        }
    }
}
