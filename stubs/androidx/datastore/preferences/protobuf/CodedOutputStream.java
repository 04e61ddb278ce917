// Stand-in for datastore's shaded protobuf writer (datastore is not in this build).
package androidx.datastore.preferences.protobuf;

public class CodedOutputStream {
    // Varint size of a field tag: the field number shifted past the 3 wire-type bits.
    public static int l(int fieldNumber) {
        int tag = fieldNumber << 3;
        return (tag & ~0x7F) == 0 ? 1 : (tag & ~0x3FFF) == 0 ? 2 : (tag & ~0x1FFFFF) == 0 ? 3 : (tag & ~0xFFFFFFF) == 0 ? 4 : 5;
    }
}
