/*
 * Seals and opens byte arrays through an AesGcmKey, putting the nonce in front of each sealed
 * result. The constructor picks the key variant from mode. encrypt and decrypt switch on the same
 * stored mode to choose the nonce length, so output is only readable by an instance built with the
 * same mode and key.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

// Mode 0 uses 12-byte nonces, any other mode 24-byte nonces; output is nonce followed by the sealed data.
public final class AesGcmCipher implements AeadPrimitive {
    public final int mode;
    public final AesGcmKey label;

    public AesGcmCipher(byte[] key, int mode) throws GeneralSecurityException {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.label = new AesGcmKey(key, 1);
                return;
            default:
                this.label = new AesGcmKey(key, 0);
                return;
        }
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        int i = this.mode;
        AesGcmKey aesGcmKey = this.label;
        switch (i) {
            case 0:
                // 28 is the 12-byte nonce plus the 16 bytes encrypt allocates beyond the
                // plaintext, so anything shorter cannot even hold an empty message.
                if (ciphertext.length < 28) {
                    throw new GeneralSecurityException("ciphertext too short");
                }
                byte[] nonce = Arrays.copyOf(ciphertext, 12);
                // The wrapped buffer starts right after the nonce and covers the rest, sharing the
                // input array rather than copying it.
                return aesGcmKey.decryptFrom(ByteBuffer.wrap(ciphertext, 12, ciphertext.length - 12), nonce, associatedData);
            default:
                // 40 is the 24-byte nonce plus the same 16 extra bytes.
                if (ciphertext.length < 40) {
                    throw new GeneralSecurityException("ciphertext too short");
                }
                byte[] nonce2 = Arrays.copyOf(ciphertext, 24);
                return aesGcmKey.decryptFrom(ByteBuffer.wrap(ciphertext, 24, ciphertext.length - 24), nonce2, associatedData);
        }
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        int i = this.mode;
        AesGcmKey aesGcmKey = this.label;
        switch (i) {
            case 0:
                // The output size is exact: a 5-byte plaintext gives 5 + 12 + 16 = 33 bytes, and
                // buffer.array() returns that whole array.
                int length = plaintext.length + 12 + 16;
                ByteBuffer buffer = ByteBuffer.allocate(length);
                byte[] nonce = RandomBytes.generate(12);
                // The nonce is written first, so encryptInto writes from position 12 onward.
                buffer.put(nonce);
                aesGcmKey.encryptInto(buffer, nonce, plaintext, associatedData);
                return buffer.array();
            default:
                // Same layout with the longer nonce: a 5-byte plaintext gives 5 + 24 + 16 = 45
                // bytes.
                int length2 = plaintext.length + 24 + 16;
                ByteBuffer buffer2 = ByteBuffer.allocate(length2);
                byte[] nonce2 = RandomBytes.generate(24);
                buffer2.put(nonce2);
                aesGcmKey.encryptInto(buffer2, nonce2, plaintext, associatedData);
                return buffer2.array();
        }
    }
}
