/*
 * Holds three final references. The constructor's do1 and ug4 are stored as vh2 and Function11.
 */
package unnamed;

public final class TripleHolder {

   public final fh4 first;

   public final Function11 third;

   public final vh2 second;


   public TripleHolder(fh4 first, do1 second, ug4 third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
