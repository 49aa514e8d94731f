/*
 * A shared base whose three untyped fields mean different things depending on which constructor
 * ran, with static helpers for maps, sets and styling. The Context constructor supports
 * wrapMenuItem, which keeps a wrapper cache in registry. The presenter constructor stores a
 * LayoutConfig that getBinding returns. The capacity constructor allocates parallel float and int
 * arrays. The class-and-factories constructor builds an unmodifiable map from primitive class to
 * factory, which createPrimitive reads to build ciphers and MACs from key protos. A method only
 * works after the matching constructor, because each one casts registry to the type that
 * constructor stored.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import java.lang.reflect.Array;
import java.security.GeneralSecurityException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.spec.SecretKeySpec;

public abstract class ComponentAdapter {
    /**
     * payload, registry and context have no fixed type. Each constructor fills them differently,
     * and the instance methods cast them back.
     */
    public Object payload;
    public Object registry;
    public Object context;

    public ComponentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Removes, through the key-set iterator, every map key that keysToRetain does not contain. It
     * reports whether the map shrank. For example, map {a, b, c} with keys to retain [a] ends as
     * {a} and returns true. An empty retain collection empties the map.
     */
    public static boolean retainKeys(Collection keysToRetain, Map map) {
        int presize = map.size();
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            if (!keysToRetain.contains(iterator.next())) {
                iterator.remove();
            }
        }
        // The result is decided by size alone. A map whose keys are all retained returns false.
        if (presize != map.size()) {
            return true;
        }
        return false;
    }

    /**
     * A null group or an empty or null color string is silently ignored.
     */
    public static void setBackgroundColorFromString(ViewGroup viewGroup, String backgroundColor) {
        try {
            if (viewGroup != null && !TextUtils.isEmpty(backgroundColor)) {
                viewGroup.setBackgroundColor(Color.parseColor(backgroundColor));
            }
        } catch (IllegalArgumentException e) {
            StringBuilder error = new StringBuilder();
            error.append("Error parsing background color: ");
            error.append(e.toString());
            error.append(" color: ");
            error.append(backgroundColor);
            AppLog.logError(error.toString());
        }
    }

    /**
     * Tints the button's existing background drawable, then sets the label text and its color from
     * the style model.
     */
    public static void applyButtonStyle(Button button, ButtonModel style) {
        String textColor = style.text.hexColor;
        String backgroundColor = style.backgroundHexColor;

        try {
            Drawable backgroundDrawable = button.getBackground();
            DrawableTinting.setTint(backgroundDrawable, Color.parseColor(backgroundColor));
            button.setBackground(backgroundDrawable);
        } catch (IllegalArgumentException e) {
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append("Error parsing background color: ");
            errorMessage.append(e.toString());
            AppLog.logError(errorMessage.toString());
        }

        button.setText(style.text.text);
        // This parse is outside any try, so a malformed text color throws IllegalArgumentException
        // to the caller after the text has already been set.
        button.setTextColor(Color.parseColor(textColor));
    }

    /**
     * Applies set-equality rules: identical references are equal, and a non-Set never is. Two sets
     * are equal when they have the same size and the first contains every element of the second.
     */
    public static boolean equalsSet(Set set, Object other) {
        if (set == other) {
            return true;
        } else if (other instanceof Set) {
            Set another = (Set) other;

            try {
                if (set.size() == another.size() && set.containsAll(another)) {
                    return true;
                }

                return false;
            } catch (NullPointerException ignored) {
                return false;
            } catch (ClassCastException ignored) {
                return false;
            }
        }

        return false;
    }

    public abstract void bindHolder(BindableItem holder);

    public abstract void onBindStart();

    public abstract void onCreateView();

    public abstract void onDetach();

    public abstract View getRootView();

    public abstract ImageView getImageView();

    public abstract String getTitle();

    public abstract ViewGroup getContainer();

    public abstract void onStart();

    public abstract void onStop();

    public abstract HeaderModel getHeader();

    public abstract FooterModel getFooter();

    public abstract ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(HashMap view, AccessibilityState accessibility);

    /**
     * Copies items into an array in the usual Collection.toArray way. The second argument is
     * passed unchanged to each getItemAt call.
     */
    public final Object[] toArray(int i2, Object[] array) {
        int count = getItemCount();
        Object[] array2 = array;
        if (array.length < count) {
            // An array that is too small is replaced by a new one of the same component type,
            // sized exactly to the item count.
            array2 = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int i = 0; i < count; i++) {
            array2[i] = getItemAt(i, i2);
        }
        // When the array has spare room, one null is written directly after the last item. For
        // example, with 3 items in a length-5 array, slots 0 to 2 get items, slot 3 gets null and
        // slot 4 is untouched.
        if (array2.length > count) {
            array2[count] = null;
        }
        return array2;
    }

    public abstract Object getItemAt(int i, int i2);

    public abstract int getItemCount();

    public abstract int indexOfItem(Object obj);

    public abstract int lastIndexOfItem(Object obj);

    public abstract void replaceItem(Object obj, Object obj2);

    public abstract void onRefresh();

    public abstract void removeItem(int i);

    public abstract ParsedMessage getSigner(ByteSequence bytes) throws ProtoParseException;

    public abstract LayoutInfo getLayoutInfo();

    public abstract Object insertItem(int i, Object obj);

    /**
     * Items that are not CompatMenuItem are returned as they are. Compat items get one
     * MenuItemWrapper each, and later calls return the same wrapper.
     */
    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof CompatMenuItem)) {
            return menuItem;
        }
        CompatMenuItem compatItem = (CompatMenuItem) menuItem;
        // The cache map is created on first use. This requires registry to be null or an
        // ArrayMapCompat, which holds after the Context constructor.
        if (((ArrayMapCompat) this.registry) == null) {
            this.registry = new ArrayMapCompat();
        }
        MenuItem menuItem2 = (MenuItem) ((ArrayMapCompat) this.registry).get(compatItem);
        // A cache miss builds the wrapper with the stored Context and records it, so later lookups
        // for the same item hit the cache.
        if (menuItem2 == null) {
            menuItem2 = new MenuItemWrapper((Context) this.context, compatItem);
            ((ArrayMapCompat) this.registry).put(compatItem, menuItem2);
        }
        return menuItem2;
    }

    /**
     * Only valid after the presenter constructor. Otherwise the cast fails or returns the cache
     * map's type mismatch as an exception.
     */
    public LayoutConfig getBinding() {
        return (LayoutConfig) this.registry;
    }

    /**
     * Subclasses override this. The base provides no listener.
     */
    public View.OnClickListener getClickListener() {
        return null;
    }

    /**
     * Two floats are allocated per slot and one int per slot. For example, capacity 4 gives
     * registry 8 floats and payload 4 ints.
     */
    public ComponentAdapter(int capacity) {
        this.registry = new float[capacity * 2];
        this.payload = new int[capacity];
    }

    public abstract void onConfigure(KeyProto key) throws GeneralSecurityException;

    public ComponentAdapter(LayoutConfig presenter, LayoutInflater layoutInflater, MessageData uiComponentsConfiguration) {
        this.registry = presenter;
        this.payload = layoutInflater;
        this.context = uiComponentsConfiguration;
    }

    /**
     * Looks up the factory registered for the requested primitive class, then builds that
     * primitive from the key proto according to the factory's kind. The key argument must be the
     * proto type that the kind expects, otherwise the cast throws.
     */
    public final Object createPrimitive(KeyProto primitiveParallelogramMethod, Class primitiveError) throws GeneralSecurityException {
        PrimitiveFactory preEllipse = (PrimitiveFactory) ((Map) this.registry).get(primitiveError);

        // Asking for a class that no factory was registered for fails at once with the class name
        // in the message.
        if (preEllipse == null) {
            throw new IllegalArgumentException("Requested primitive class " + primitiveError.getCanonicalName() + " not supported.");
        }

        switch (((IndexedPrimitiveFactory) preEllipse).kind) {
            case 0:
                CtrHmacAeadKeyProto response = (CtrHmacAeadKeyProto) primitiveParallelogramMethod;
                IndexedKeyManager error = new IndexedKeyManager(1);
                // Builds two sub-primitives from the same composite key: a CPA cipher from the CTR
                // part and a MAC from the HMAC part. The MAC's tag size is taken from the HMAC
                // parameters.
                return new EncryptThenMacAead((CpaCipher) error.getPrimitive(response.getCtrKey(), CpaCipher.class), (MacPrimitive) new IndexedKeyManager(11).getPrimitive(response.getHmacKey(), MacPrimitive.class), response.getHmacKey().getParams().getTagSize());
            case 1:
                EaxKeyProto eaxKey;
                eaxKey = (EaxKeyProto) primitiveParallelogramMethod;
                return new EaxAead(eaxKey.getKeyValue().toByteArray(), eaxKey.getParams().getIvSize());
            case 2:
                CtrKeyProto ctrKey;
                ctrKey = (CtrKeyProto) primitiveParallelogramMethod;
                return new CtrCipher(ctrKey.getKeyValue().toByteArray(), ctrKey.getParams().getIvSize());
            case 3:
                GcmKeyProto gcmKey;
                gcmKey = (GcmKeyProto) primitiveParallelogramMethod;
                return new GcmAead(gcmKey.getKeyValue().toByteArray());
            case 4:
                GcmSivKeyProto gcmSivKey;
                gcmSivKey = (GcmSivKeyProto) primitiveParallelogramMethod;
                return new GcmSivAead(gcmSivKey.getKeyValue().toByteArray());
            case 5:
                ChaChaKeyProto sign;
                sign = (ChaChaKeyProto) primitiveParallelogramMethod;
                return new ChaChaPolyAead(sign.getKeyValue().toByteArray(), 0);
            case 6:
                String keyUri;
                keyUri = ((KmsKeyProto) primitiveParallelogramMethod).getParams().getKeyUri();
                // The key URI both selects the KMS client from the registry and names the remote
                // key that the client wraps.
                return ((KmsClient) KmsClientRegistry.get(keyUri)).getAead(keyUri);
            case 7:
                EnvelopeKeyProto encrypt;
                String kekUri;
                encrypt = (EnvelopeKeyProto) primitiveParallelogramMethod;
                kekUri = encrypt.getParams().getKekUri();
                AeadPrimitive aead;
                aead = ((KmsClient) KmsClientRegistry.get(kekUri)).getAead(kekUri);
                // The KEK from the KMS client is combined with the key's DEK template, and this
                // envelope object uses that pair for each data key.
                return new EnvelopeAead(encrypt.getParams().getDekTemplate(), aead);
            case 8:
                XChaChaKeyProto verify;
                verify = (XChaChaKeyProto) primitiveParallelogramMethod;
                return new ChaChaPolyAead(verify.getKeyValue().toByteArray(), 1);
            case 9:
                SivKeyProto api;
                api = (SivKeyProto) primitiveParallelogramMethod;
                return new SivAead(api.getKeyValue().toByteArray());
            case 10:
                CmacKeyProto cmacKey;
                cmacKey = (CmacKeyProto) primitiveParallelogramMethod;
                return new PrfMac(new CmacPrf(cmacKey.getKeyValue().toByteArray()), cmacKey.getParams().getTagSize());
        }

        // Any factory kind other than 0 to 10 falls through to here and treats the key as an HMAC
        // key.
        HmacKeyProto hmacKey;
        SecretKeySpec secretKeySpec;
        HashAlgorithm item;
        int retain;

        hmacKey = (HmacKeyProto) primitiveParallelogramMethod;
        item = hmacKey.getParams().getHash();
        secretKeySpec = new SecretKeySpec(hmacKey.getKeyValue().toByteArray(), "HMAC");
        retain = hmacKey.getParams().getTagSize();

        Object hmacType;

        // The proto's hash choice selects the JCE algorithm name. Every supported hash produces a
        // PrfMac with the key's tag size.
        switch (item) {
            case SHA1:
                hmacType = new PrfMac(new HmacPrf("HMACSHA1", secretKeySpec), retain);
                break;
            case SHA224:
                hmacType = new PrfMac(new HmacPrf("HMACSHA224", secretKeySpec), retain);
                break;
            case SHA256:
                hmacType = new PrfMac(new HmacPrf("HMACSHA256", secretKeySpec), retain);
                break;
            case SHA384:
                hmacType = new PrfMac(new HmacPrf("HMACSHA384", secretKeySpec), retain);
                break;
            case SHA512:
                hmacType = new PrfMac(new HmacPrf("HMACSHA512", secretKeySpec), retain);
                break;
            default:
                // Any hash value not listed above, including an unset one, is rejected with a
                // checked exception.
                throw new GeneralSecurityException("unknown hash");
        }

        return hmacType;
    }

    /**
     * Indexes the factories by the primitive class each one produces, and records the requested
     * primitive class in context.
     */
    public ComponentAdapter(Class primitiveClass, PrimitiveFactory... factories) {
        this.context = primitiveClass;
        HashMap map = new HashMap();

        for (PrimitiveFactory factory : factories) {
            // Two factories for the same primitive class would make lookups ambiguous, so
            // construction fails instead of letting the later factory win.
            boolean containsKey = map.containsKey(factory.primitiveClass);
            Class factoryPrimitiveClass = factory.primitiveClass;
            if (containsKey) {
                throw new IllegalArgumentException(
                        "KeyTypeManager constructed with duplicate factories for primitive " + factoryPrimitiveClass.getCanonicalName());
            }

            map.put(factoryPrimitiveClass, factory);
        }

        // The first factory's class becomes the default primitive. With no factories, Void.class
        // marks that there is none.
        if (factories.length > 0) {
            this.payload = factories[0].primitiveClass;
        } else {
            this.payload = Void.class;
        }

        this.registry = Collections.unmodifiableMap(map);
    }
}
