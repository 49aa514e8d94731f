/*
 * Declares a one-argument invoke on plain objects, extending BaseFunction.
 */
package unnamed;

public interface Function11 extends BaseFunction {
    Object invoke(Object value);
}
