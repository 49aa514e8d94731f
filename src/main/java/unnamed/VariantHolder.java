/*
 * A single mutable holder whose type code decides what payload holds and what size means. Each
 * method only fits certain variants: bitmap transcoding, a Float vector, a growable char buffer, a
 * digest, a list cursor, a bottom-sheet state and an attribute array. Constructors set the type
 * and payload together. Methods cast payload without checking type, so calling one on the wrong
 * variant throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class VariantHolder implements ResourceConverter, ViewAction {
    public int size;

    public int type;

    public Object payload;

    /**
     * Types 4, 6 and 9 get a preset payload; any other code is replaced by type 3 with JPEG format
     * and size 100, which transcode uses as the quality.
     */
    public VariantHolder(int i) {
        this.type = i;

        switch (this.type) {
            case 4:
                this.payload = Status.SUCCESS;
                break;
            case 6:
                this.payload = Mode.DEFAULT;
                break;
            case 9:
                // Starts with room for six attributes; mergeEntries adds six slots whenever it is
                // full.
                this.payload = new LinkedAttribute[6];
                break;
            default:
                this.size = 100;
                this.type = 3;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                this.payload = compressFormat;
                break;
        }
    }

    public static VariantHolder createDefault() {
        return new VariantHolder(6);
    }

    /**
     * Type 8 builds a char buffer in which size indexes the last stored char, starting at -1 for
     * empty. Type 10 wraps a buffer, and any other type builds a zero-filled Float vector of
     * length size.
     */
    public VariantHolder(int size, int type) {
        this.type = type;
        switch (this.type) {
            case 8:
                this.payload = new char[size];
                this.size = -1;
                break;
            case 10:
                this.size = size;
                this.payload = new VectorBuffer(this, BufferFactory.create(size, 4, 3, 1));
                break;
            default:
                this.size = size;
                Float[] values = new Float[size];
                for (int index = 0; index < size; index++) {
                    values[index] = (float) 0.0;
                }
                this.payload = values;
                break;
        }
    }

    public VariantHolder(int i, DigestSpec digestSpec) {
        // Type 12 pairs a digest with the output length in bytes that digest and computeMac rely
        // on.
        this.type = 12;
        if (digestSpec != null) {
            this.payload = DigestFactory.create(digestSpec);
            this.size = i;
        } else {
            throw new NullPointerException("digest == null");
        }
    }

    public VariantHolder(TreeNode node, int bcount) {
        this.type = 0;
        Intrinsics.checkNotNullParameter(node, "node");
        this.payload = node;
        this.size = bcount;
    }

    public VariantHolder(int size, int type, Object payload) {
        this.type = type;
        this.payload = payload;
        this.size = size;
    }

    public VariantHolder(ArrayList entries) {
        this.type = 11;
        this.payload = entries;
    }

    public VariantHolder(int size, int type, Object[] payload) {
        this.type = type;
        this.size = size;
        this.payload = payload;
    }

    /**
     * Valid only when payload is a Mode, as set by the single-int constructor with 6 or by
     * createDefault.
     */
    public final ModeSetting toResult() {
        return new ModeSetting(this.size, (Mode) this.payload);
    }

    public final byte[] computeMac(byte[] key, byte[] address) {
        // The key length must equal size and the address must be exactly 32 bytes; the digest is
        // then run with 3 as its first argument.
        if (key.length != this.size) {
            throw new IllegalArgumentException("wrong key length");
        }
        if (address.length != 32) {
            throw new IllegalArgumentException("wrong address length");
        }
        byte[] mac = digest(3, key, address);
        return mac;
    }

    @Override
    public final PooledResource transcode(PooledResource resource, TranscodeOptions options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.payload, this.size, byteArrayOutputStream);
        resource.recycle();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }

    public final boolean hasNext() {
        // For the list variant, size is the cursor; with 3 entries and size 2, one more call to
        // next succeeds.
        return this.size < ((List) this.payload).size();
    }

    @Override
    public final boolean onClick(View v) {
        ((BottomSheetBehavior) this.payload).setState(this.size);
        return true;
    }

    public final ListEntry next() {
        if (hasNext()) {
            // Returns the entry at the cursor and then advances it by one.
            return (ListEntry) ((List) this.payload).get(this.size++);
        }
        throw new NoSuchElementException();
    }

    public final float dot(VariantHolder a) {
        Intrinsics.checkNotNullParameter(a, "a");
        // Both vectors are read up to this holder's size, so the other must be at least as long;
        // [1,2] with [3,4] gives 3 + 8 = 11.
        int count = this.size;
        float f = 0.0F;
        for (int index = 0; index < count; index++) {
            f += ((Float[]) this.payload)[index] * ((Float[]) a.payload)[index];
        }
        return f;
    }

    public final void append(char c) {
        // size is advanced before writing, so it always indexes the last char. The array grows to
        // length*2+1 when the new index reaches its length: with length 4 and size 3, size becomes
        // 4, the array grows to 9 and the char goes to index 4.
        this.size++;
        if (((char[]) this.payload).length <= this.size) {
            char[] grown = new char[((char[]) this.payload).length * 2 + 1];
            System.arraycopy((char[]) this.payload, 0, grown, 0, ((char[]) this.payload).length);
            this.payload = grown;
        }
        ((char[]) this.payload)[this.size] = c;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 8:
                // The length is size + 1 because size indexes the last char, so an empty buffer
                // with size -1 gives an empty string.
                return new String((char[]) this.payload, 0, this.size + 1);
            default:
                return super.toString();
        }
    }

    public final byte[] digest(int i, byte[] key, byte[] address) {
        // Feeds a prefix from toPaddedBytes(size, i), then the key, then the address, in that
        // order; any other order gives different output.
        byte[] prefix = ByteUtils.toPaddedBytes(this.size, i);
        ((MessageDigester) this.payload).update(0, prefix.length, prefix);
        ((MessageDigester) this.payload).update(0, key.length, key);
        ((MessageDigester) this.payload).update(0, address.length, address);
        byte[] out = new byte[this.size];
        // Extendable-output digests call absorbBits if not yet squeezing, squeeze exactly size
        // bytes (size*8 bits) and are reinitialised for reuse; other digests finish into out.
        if (this.payload instanceof ExtendableOutput) {
            SpongeDigest sponge = (XofDigest) ((ExtendableOutput) this.payload);
            if (!sponge.squeezing) {
                sponge.absorbBits(15, 4);
            }
            sponge.squeeze(out, 0, this.size * 8L);
            sponge.initSponge(sponge.bitLength);
        } else {
            ((MessageDigester) this.payload).finish(0, out);
        }
        return out;
    }

    public final void mergeEntries(LinkedAttribute first) {
        LinkedAttribute attr = null;
        boolean found = false;

        // Appends each attribute in the chain whose name is not already among the first size
        // entries; appended entries are searched too, so repeats within the chain are skipped.
        for(attr = first; attr != null; attr = (LinkedAttribute)attr.next) {
            found = false;

            for(int i = 0; i < this.size; ++i) {
                if (((String) ((LinkedAttribute[])this.payload)[i].name).equals((String) attr.name)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                if (this.size >= ((LinkedAttribute[])this.payload).length) {
                    // Grows by six slots, copying only the used prefix.
                    LinkedAttribute[] newData = new LinkedAttribute[((LinkedAttribute[])this.payload).length + 6];
                    System.arraycopy(this.payload, 0, newData, 0, this.size);
                    this.payload = newData;
                }

                ((LinkedAttribute[])this.payload)[this.size++] = attr;
            }
        }

    }
}
