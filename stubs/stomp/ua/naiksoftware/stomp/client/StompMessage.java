/*
 * Stand-in for ua.naiksoftware.stomp.client.StompMessage (StompProtocolAndroid 1.x): one STOMP
 * 1.1/1.2 frame, with the text form used on the WebSocket (command line, header lines, blank line,
 * body, NUL).
 */
package ua.naiksoftware.stomp.client;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ua.naiksoftware.stomp.StompHeader;

/**
 * Writes and reads STOMP frames as text. compile writes the command, the header lines (escaped
 * except on CONNECT), a blank line, the body and a NUL. parse skips leading line ends, unescapes
 * headers except on CONNECTED, and cuts the body either by the content-length header in bytes or
 * at the first NUL.
 */
public class StompMessage {
    private final String mCommand;
    private final List<StompHeader> mHeaders;
    private final String mPayload;

    StompMessage(String command, List<StompHeader> headers, String payload) {
        mCommand = command;
        mHeaders = headers;
        mPayload = payload;
    }

    /** The frame's body. */
    public String getPayload() {
        return mPayload;
    }

    String getCommand() {
        return mCommand;
    }

    /** The first header of that name (STOMP: a repeated header's first entry counts). */
    String findHeader(String key) {
        for (StompHeader header : mHeaders) {
            if (header.getKey().equals(key)) {
                return header.getValue();
            }
        }
        return null;
    }

    /** The frame as sent; CONNECT headers are not escaped (STOMP 1.2). */
    String compile() {
        boolean escape = !"CONNECT".equals(mCommand);
        StringBuilder out = new StringBuilder(mCommand).append('\n');
        for (StompHeader header : mHeaders) {
            out.append(escape ? escape(header.getKey()) : header.getKey()).append(':')
                    .append(escape ? escape(header.getValue()) : header.getValue()).append('\n');
        }
        out.append('\n');
        if (mPayload != null) {
            out.append(mPayload);
        }
        return out.append('\0').toString();
    }

    /** Reads one frame; null for a heart-beat (end-of-line only). */
    static StompMessage parse(String data) {
        int length = data.length();
        int pos = 0;
        while (pos < length && (data.charAt(pos) == '\n' || data.charAt(pos) == '\r')) {
            pos++;
        }
        if (pos >= length || data.charAt(pos) == '\0') {
            return null;
        }
        int eol = lineEnd(data, pos);
        String command = stripCr(data.substring(pos, eol));
        pos = eol + 1;
        boolean unescape = !"CONNECTED".equals(command);
        List<StompHeader> headers = new ArrayList<>();
        while (pos < length) {
            eol = lineEnd(data, pos);
            String line = stripCr(data.substring(pos, eol));
            pos = eol + 1;
            if (line.isEmpty()) {
                break;
            }
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = line.substring(0, colon);
            String value = line.substring(colon + 1);
            headers.add(unescape ? new StompHeader(unescape(key), unescape(value))
                    : new StompHeader(key, value));
        }
        String rest = pos < length ? data.substring(pos) : "";
        StompMessage frame = new StompMessage(command, headers, null);
        String contentLength = frame.findHeader("content-length");
        String body;
        if (contentLength != null) {
            byte[] bytes = rest.getBytes(StandardCharsets.UTF_8);
            // content-length counts UTF-8 bytes and is capped at what arrived. For example, a
            // length of 3 over "héllo" keeps h and the two bytes of é, which gives "hé". A value
            // that is not a number throws NumberFormatException.
            int n = Math.min(Integer.parseInt(contentLength.trim()), bytes.length);
            body = new String(bytes, 0, n, StandardCharsets.UTF_8);
        } else {
            int nul = rest.indexOf('\0');
            body = nul >= 0 ? rest.substring(0, nul) : rest;
        }
        return new StompMessage(command, headers, body);
    }

    private static int lineEnd(String data, int from) {
        int eol = data.indexOf('\n', from);
        return eol < 0 ? data.length() : eol;
    }

    private static String stripCr(String line) {
        return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String s) {
        if (s.indexOf('\\') < 0) {
            return s;
        }
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                out.append(n == 'n' ? '\n' : n == 'r' ? '\r' : n == 'c' ? ':' : n);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    @Override
    public String toString() {
        return "StompMessage{" + mCommand + ", " + mHeaders + ", " + mPayload + '}';
    }
}
