/*
 * Hex codec over a 16-character alphabet. Encoding looks up each byte in a table built once in the
 * constructor and emits two characters per byte, high nibble first. Decoding turns each pair of
 * characters back into one byte through the alphabet.
 */
package unnamed;

import java.io.IOException;

public final class HexEncoder extends StandardEncoding {
    /**
     * 512 entries, made of two blocks of 256 indexed by byte value.
     */
    public final char[] hexChars = new char[512];

    public HexEncoder(EncodingAlphabet alphabet) {
        super(alphabet, (Character) null);
        char[] chars = alphabet.chars;
        int length = chars.length;
        Checks.checkArgument(length == 16);
        // first half holds the high nibble digit, second half the low nibble digit
        for (int i = 0; i < 256; i++) {
            char[] hexChars = this.hexChars;
            // Example: for i = 171, entry 171 gets the alphabet character at index 10 (171 >>> 4),
            // and entry 427 gets the one at index 11 (171 & 15).
            hexChars[i] = chars[i >>> 4];
            hexChars[i | 256] = chars[i & 15];
        }
    }

    @Override
    public final int decodeTo(byte[] target, CharSequence chars) throws DecodingException {
        // Odd lengths are rejected. An empty sequence writes nothing and returns 0, and target
        // needs room for half the character count.
        if (chars.length() % 2 == 1) {
            int length = chars.length();
            StringBuilder message = new StringBuilder(32);
            message.append("Invalid input length ");
            message.append(length);
            throw new DecodingException(message.toString());
        }
        int charIndex = 0;
        int byteIndex = 0;
        while (charIndex < chars.length()) {
            char charAt = chars.charAt(charIndex);
            EncodingAlphabet alphabet = this.alphabet;
            // The first character of each pair supplies the high four bits and the second the low
            // four bits.
            target[byteIndex] = (byte) ((alphabet.decode(charAt) << 4) | alphabet.decode(chars.charAt(charIndex + 1)));
            charIndex += 2;
            byteIndex++;
        }
        return byteIndex;
    }

    @Override
    public final StandardEncoding newInstance(EncodingAlphabet alphabet, Character paddingChar) {
        return new HexEncoder(alphabet);
    }

    @Override
    public final void encodeTo(StringBuilder target, byte[] bytes, int length) throws IOException {
        Checks.checkPositionIndexes(0, 0 + length, bytes.length);
        for (int i = 0; i < length; i++) {
            // Masking turns the signed byte into 0 to 255, so byte -1 indexes entry 255.
            int unsigned = bytes[i + 0] & 255;
            char[] hexChars = this.hexChars;
            target.append(hexChars[unsigned]);
            target.append(hexChars[unsigned | 256]);
        }
    }
}
