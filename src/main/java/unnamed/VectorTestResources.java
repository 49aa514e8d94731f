/*
 * Holds the abc_vector_test identifier in a non-final static field, so reads are not inlined.
 */
package unnamed;

public abstract class VectorTestResources {

   public static int abc_vector_test = 2131230873;
}
