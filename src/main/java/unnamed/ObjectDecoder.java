/*
 * canHandle tests an object, and decode turns it into lh4 for a given width, height and fx4
 * option.
 */
package unnamed;

public interface ObjectDecoder {

   boolean canHandle(Object obj);

   lh4 decode(Object obj, int width, int height, fx4 option);
}
