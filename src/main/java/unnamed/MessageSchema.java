/*
 * Per-type operations on a message held as a plain Object: creating, comparing, hashing, sizing,
 * writing, merging, freezing, checking initialization, and parsing from a channel or from a byte
 * range.
 */
package unnamed;

public interface MessageSchema {
    boolean isEqual(Object message, Object other);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    int getSerializedSize(Object message);

    Object newInstance();

    int computeHash(Object message);

    void writeTo(Object message, FieldStream stream, ExtensionLookup extensions);

    void mergeFrom(Object message, Object other);

    void parseFrom(Object message, FieldChannel channel) throws SchemaException;

    void parseFromBytes(Object message, byte[] data, int position, int limit, ParseRegisters registers);
}
