/*
 * Holds a registry and a resolver together with the TargetType class object, which is the same for
 * every instance.
 */
package unnamed;

public final class LazyClassRef {
    public final TypeRegistry registry;
    public final TypeResolver resolver;
    public final Class type;

    public LazyClassRef(TypeRegistry registry, TypeResolver resolver) {
        this.registry = registry;
        this.resolver = resolver;
        this.type = TargetType.class;
    }
}
