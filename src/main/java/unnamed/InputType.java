/*
 * Wraps an int input-type code with value equality, hashing and a readable name.
 */
package unnamed;

public final class InputType {

    public final int type;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InputType) {
            return this.type == ((InputType) obj).type;
        }
        return false;
    }

    public InputType(int type) {
        this.type = type;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public final String toString() {
        return typeName(this.type);
    }

    public static String typeName(int type) {
        // Codes 1 through 9 map to names in that order; anything else, including 0 and negatives,
        // prints as Invalid, so new InputType(7).toString() gives Password.
        return type == 1 ? "Text" : type == 2 ? "Ascii" : type == 3 ? "Number" : type == 4 ? "Phone" : type == 5 ? "Uri" : type == 6 ? "Email" : type == 7 ? "Password" : type == 8 ? "NumberPassword" : type == 9 ? "Decimal" : "Invalid";
    }
}
