/*
 * A growable array of non-null Encodable elements, with an explicit size. When capacity is
 * exceeded, or the grown flag is set, the add method copies the elements into a larger array. The
 * get method checks the index only against size.
 */
package unnamed;

public final class ElementList {
    public Encodable[] elements;
    public boolean grown;
    public static final Encodable[] EMPTY = new Encodable[0];
    public int size;

    public final Encodable get(int index) {
        if (index < this.size) {
            return this.elements[index];
        }
        throw new ArrayIndexOutOfBoundsException(index + " >= " + this.size);
    }

    public ElementList(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("'initialCapacity' must not be negative");
        } else {
            this.elements = initialCapacity == 0 ? EMPTY : new Encodable[initialCapacity];
            this.size = 0;
            this.grown = false;
        }
    }

    public ElementList() {
        this(10);
    }

    public final void add(Encodable element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        } else {
            // For example, adding to a full length-10 array gives size 11 and a new length of
            // max(10, 11 + 5) = 16. Starting from EMPTY gives max(0, 1 + 0) = 1.
            int size = this.size + 1;
            boolean full = size > this.elements.length;
            if (this.grown | full) {
                Encodable[] text = new Encodable[Math.max(this.elements.length, size + (size >> 1))];
                System.arraycopy(this.elements, 0, text, 0, this.size);
                this.elements = text;
                this.grown = false;
            }
            this.elements[this.size] = element;
            this.size = size;
        }
    }
}
