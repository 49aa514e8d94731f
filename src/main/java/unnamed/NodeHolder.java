/*
 * Get and set access to one nj6 node. merge returns null unless an implementation overrides it.
 */
package unnamed;

public interface NodeHolder {

   nj6 getNode();

   void setNode(nj6 newNode);

   default nj6 merge(nj6 first, nj6 second, nj6 third) {
      return null;
   }
}
