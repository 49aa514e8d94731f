/*
 * Builds a message-info registry that combines the generated source with a descriptor-based
 * factory found by reflection. When that factory cannot be loaded, an empty source takes its
 * place.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class ProtoRegistryHolder {
    public static final EmptyMessageInfoSource EMPTY_REGISTRY = new EmptyMessageInfoSource();
    public final MessageInfoSource registry;

    public ProtoRegistryHolder() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageInfoSource descriptorSource;
        MessageInfoSource[] sources = new MessageInfoSource[2];
        sources[0] = GeneratedMessageInfoSource.INSTANCE;
        try {
            // The factory is loaded by name and its static getInstance is called with no
            // arguments; a missing class, a missing method or a failed call all end in the catch.
            descriptorSource = (MessageInfoSource) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke((Object) null, new Object[0]);
        } catch (Exception e) {
            descriptorSource = EMPTY_REGISTRY;
        }
        sources[1] = descriptorSource;
        // The generated source is placed first in the composite, and the descriptor source or its
        // empty fallback second.
        CompositeMessageInfoSource composite = new CompositeMessageInfoSource(sources);
        Charset charset = ProtoInternal.UTF_8;
        this.registry = composite;
    }
}
