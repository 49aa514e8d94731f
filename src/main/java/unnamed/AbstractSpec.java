/*
 * Abstract subtype of Spec that adds no members or behavior of its own.
 */
package unnamed;

public abstract class AbstractSpec extends Spec {}
