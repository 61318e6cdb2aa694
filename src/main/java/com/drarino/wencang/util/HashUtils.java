/*
 * Static, stateless helpers for picking and displaying urls, looking up hosts, percent-encoding,
 * hex digests and lenient number parsing. The parsers map bad input to fixed fallback values
 * instead of throwing.
 */
package com.drarino.wencang.util;

import android.net.Uri;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers for urls, hashes and numbers.
 */
public final class HashUtils {
    // A url ends on a character that cannot be trailing punctuation, so "see http://a.b/c." gives
    // "http://a.b/c".
    private static final Pattern URL_PATTERN =
            Pattern.compile("https?://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");
    private static final Pattern SCHEME_PATTERN = Pattern.compile("^https?://", Pattern.CASE_INSENSITIVE);
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private HashUtils() {
    }

    /** The first http(s) url in the text, or null when there is none. */
    public static String extractUrl(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = URL_PATTERN.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }

    /** The url as shown to the user: without its scheme and trailing slash. */
    public static String prettifyUrl(String url) {
        if (url == null) {
            return "";
        }
        String pretty = SCHEME_PATTERN.matcher(url).replaceFirst("");
        return pretty.endsWith("/") ? pretty.substring(0, pretty.length() - 1) : pretty;
    }

    /** The host of the url, or "" when it has none. */
    public static String hostOf(String url) {
        // Text without a scheme, such as "a.b/c", parses with a null host and so yields "".
        String host = url == null ? null : Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /** The url with characters that are not allowed in a url percent-encoded. */
    public static String encode(String url) {
        return url == null ? null : Uri.encode(url, ":/?#[]@!$&'()*+,;=%-._~");
    }

    /** Lower-case hex digest of the input with the algorithm (e.g. "SHA-1"), or null. */
    public static String hash(String input, String algorithm) {
        try {
            // A null input throws NullPointerException, which is not caught here. An unknown
            // algorithm name returns null.
            byte[] digest = MessageDigest.getInstance(algorithm).digest(input.getBytes("UTF-8"));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // For byte 0xAB (-85), >> 4 sign-extends to -6, and & 0xf gives 10, which is 'a'.
                // The low nibble, 11, gives 'b'.
                out[i * 2] = HEX[(digest[i] >> 4) & 0xf];
                out[i * 2 + 1] = HEX[digest[i] & 0xf];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }

    /** "" for null, otherwise the text itself. */
    public static String normalize(String text) {
        return text == null ? "" : text;
    }

    /** The value between from (fraction 0) and to (fraction 1), rounded. */
    public static int interpolate(int from, int to, float fraction) {
        // From 10 to 20 at 0.25 gives 12.5, which rounds to 13. Fractions past 1 extrapolate, so
        // 1.5 gives 25.
        return Math.round(from + (to - from) * fraction);
    }

    /** 0 for null or empty text, -1 for text that is not a number, else its value. */
    public static int parseInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // " 42 " gives 42 after trim. Text such as "4.2", or a value that overflows int, gives
            // -1, the same result as the text "-1".
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The number in the text, or def when it is empty or not a number. */
    public static long parseLong(String text, long def) {
        if (TextUtils.isEmpty(text)) {
            return def;
        }
        try {
            // A value that overflows long also throws NumberFormatException here, so it returns
            // def.
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** 0 for null. */
    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }
}
