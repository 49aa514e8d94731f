/*
 * Static bounds check that throws IndexOutOfBoundsException unless 0 <= index < size. Any size of
 * 0 or less fails every index. Index 3 with size 3 gives "index (3) is out of bound of [0, 3)".
 */
package unnamed;

public abstract class IndexCheck {
   public static final Object LOCK = new Object();

   public static final void checkIndex(int index, int size) {
      boolean inBounds = true;
      if (0 > index || index >= size) {
         inBounds = false;
      }

      if (!inBounds) {
         StringBuilder message = new StringBuilder();
         message.append("index (");
         message.append(index);
         message.append(") is out of bound of [0, ");
         message.append(size);
         message.append(')');
         throw new IndexOutOfBoundsException(message.toString());
      }
   }
}
