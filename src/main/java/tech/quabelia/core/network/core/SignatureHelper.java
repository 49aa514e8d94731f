/*
 * Builds a lowercase-hex HMAC-SHA256 signature. generate joins the OS name, version and timestamp
 * with spaces and derives the key text from the timestamp alone. hashHMAC then hashes the UTF-8
 * bytes and hands the 32-byte digest to encodeHex, which turns it into 64 characters.
 */
package tech.quabelia.core.network.core;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

public final class SignatureHelper {
    public static final SignatureHelper INSTANCE = new SignatureHelper();
    private static char[] DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Writes two characters per byte, high nibble first; the masks keep each index in 0 to 15, so
     * byte -1 gives "ff".
     */
    private final char[] encodeHex(byte[] data) {
        int l = data.length;
        char[] out = new char[l << 1];
        int i = 0;
        for (int j = 0; i < l; i++) {
            out[j++] = DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS[0x0F & data[i]];
        }
        return out;
    }

    private final String hashHMAC(String str, String hmacKey) throws Exception {
        Mac sha256Hmac = Mac.getInstance("HmacSHA256");
        SecretKeySpec secretKey = new SecretKeySpec(hmacKey.getBytes(Charsets.UTF_8), "HmacSHA256");
        sha256Hmac.init(secretKey);
        byte[] digest = sha256Hmac.doFinal(str.getBytes(Charsets.UTF_8));
        return new String(encodeHex(digest));
    }

    public final String generate(String os, int version, long tm) {
        Intrinsics.checkNotNullParameter(os, "os");
        String message = os + " " + version + " " + tm;
        // HMAC key derived from the timestamp: low five digits shifted up, plus the remaining high part
        String key = String.valueOf((tm / 100000) + ((tm % 100000) * 100000));
        try {
            // Any failure in key setup or hashing is caught and returned as an empty string, never
            // thrown.
            return hashHMAC(message, key);
        } catch (Exception e) {
            return "";
        }
    }

    private SignatureHelper() {
    }
}
