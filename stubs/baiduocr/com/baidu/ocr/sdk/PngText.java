/*
 * Part of the stand-in for the Baidu OCR SDK (Baidu OCR SDK, a local AAR that Maven Central does not serve):
 * reads the text chunks (tEXt, zTXt, iTXt) of a PNG file, which is where the stand-in's "printed"
 * fields are. Any other file has none.
 */
package com.baidu.ocr.sdk;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class PngText {
    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};

    private PngText() {
    }

    /** keyword -> text of every text chunk; empty for a file that is not a PNG. */
    public static Map<String, String> read(File file) throws IOException {
        Map<String, String> fields = new HashMap<>();
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] signature = new byte[8];
            try {
                in.readFully(signature);
            } catch (EOFException e) {
                return fields;
            }
            if (!Arrays.equals(signature, SIGNATURE)) {
                return fields;
            }
            while (true) {
                int length;
                try {
                    length = in.readInt();
                } catch (EOFException e) {
                    break;
                }
                byte[] type = new byte[4];
                in.readFully(type);
                String chunk = new String(type, StandardCharsets.US_ASCII);
                if (length < 0 || "IEND".equals(chunk)) {
                    break;
                }
                byte[] data = new byte[length];
                in.readFully(data);
                // The four-byte CRC that the PNG standard puts after each chunk's data is read
                // past and not checked, so a chunk whose CRC does not match is still parsed.
                in.readInt(); // CRC
                if ("tEXt".equals(chunk) || "zTXt".equals(chunk) || "iTXt".equals(chunk)) {
                    readChunk(chunk, data, fields);
                }
            }
        }
        return fields;
    }

    private static void readChunk(String chunk, byte[] data, Map<String, String> fields) throws IOException {
        int nul = indexOf(data, 0);
        if (nul <= 0) {
            return;
        }
        String keyword = new String(data, 0, nul, StandardCharsets.ISO_8859_1);
        byte[] text;
        boolean utf8 = false;
        if ("tEXt".equals(chunk)) {
            text = Arrays.copyOfRange(data, nul + 1, data.length);
        } else if ("zTXt".equals(chunk)) {
            // The zTXt compression-method byte after the keyword's NUL is skipped unchecked; the
            // PNG standard defines only method 0, zlib deflate, which is what inflate expects.
            text = inflate(Arrays.copyOfRange(data, nul + 2, data.length));
        } else {
            // iTXt: compression flag, method, language tag NUL, translated keyword NUL, text
            boolean compressed = data[nul + 1] == 1;
            int language = indexOf(data, nul + 3);
            int translated = language < 0 ? -1 : indexOf(data, language + 1);
            if (translated < 0) {
                return;
            }
            text = Arrays.copyOfRange(data, translated + 1, data.length);
            if (compressed) {
                text = inflate(text);
            }
            utf8 = true;
        }
        fields.put(keyword, new String(text, utf8 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1));
    }

    private static int indexOf(byte[] data, int from) {
        for (int i = from; i < data.length; i++) {
            if (data[i] == 0) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] inflate(byte[] compressed) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(compressed);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
