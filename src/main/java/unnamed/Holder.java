/*
 * Holds two untyped slots, first and second, whose meaning is set by the constructor that builds
 * the object, with type recording which shape was chosen. Each instance method casts the slots to
 * the types its role needs, so a method works only on a holder built with the matching
 * constructor; otherwise the cast throws ClassCastException. The Context constructor, reached once
 * through getInstance, loads app manifest metadata into static configuration fields. Other shapes
 * serve as a bitmap pool keyed by size and config, an orientation reader, a pointer hit-path tree,
 * a stored keyset that is decrypted, validated and wrapped, campaign frequency-cap checks, per-key
 * lock release and hex hashing of cache keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.WindowInsetsAnimation;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared holder whose two slots {@link #first} and {@link #second} are interpreted according to {@link #type}.
 */
public final class Holder implements Operation, OrientationSource, BitmapStrategy, ResultEncoder, Component, InstanceProvider {
    /**
     * Set by every constructor. Only decodeStream (8 versus anything else) and toString (5, 10,
     * 18, 26) branch on it; the other methods assume the caller picked the right shape.
     */
    public int type;
    /**
     * Declared as Object, so each method casts it; the casts are the only check that the holder
     * has the expected shape.
     */
    public Object first;
    public Object second;
    /**
     * The Context constructor fills the static configuration fields. accountId, token, region,
     * both proxy domains, intentService and the two xiaomi fields are set only while still null,
     * so a value assigned before construction survives; the other fields are overwritten on each
     * construction.
     */
    public static String accountId;
    public static String token;
    public static String region;
    public static String proxyDomain;
    public static String spikyProxyDomain;
    public static String notificationIcon;
    public static String intentService;
    public static String fcmSenderId;
    /**
     * True only when the metadata text is exactly "1": an integer entry 1 gives "1" and counts,
     * while a boolean entry true gives "true" and reads as false.
     */
    public static boolean useGoogleAdId;
    public static boolean disableAppLaunched;
    public static String inAppExclude;
    public static boolean sslPinning;
    public static boolean backgroundSync;
    public static boolean useCustomId;
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    public static Holder instance;
    public static String appPackage;
    public static boolean beta;
    public static String xiaomiAppKey;
    public static String xiaomiAppId;
    /**
     * Holds only 0 or 1; the constructor forces every other value, and any value it cannot parse,
     * to 0.
     */
    public static int encryptionLevel;
    /**
     * Converts whatever the bundle stores through toString, so an integer entry 5 returns "5". A
     * missing key returns null, and any Throwable from the lookup, including a null bundle, is
     * swallowed and also returns null.
     */
    public static String getBundleString(Bundle bundle, String key) {
        try {
            Object value = bundle.get(key);
            return value != null ? value.toString() : null;
        } catch (Throwable ignore) {
            return null;
        }
    }
    /**
     * Decodes through ImageDecoder with a listener that receives the target size and options. The
     * result is accepted only when it is an AnimatedImageDrawable; any other drawable type becomes
     * an IOException that names the drawable.
     */
    public static DrawableResource decodeAnimatedDrawable(ImageDecoder.Source source, int targetWidth, int targetHeight, LoadOptions option) throws IOException {
        Drawable decoded = ImageDecoder.decodeDrawable(source, new SizeDecodeListener(targetWidth, targetHeight, option));
        if (decoded instanceof AnimatedImageDrawable) {
            return new DrawableResource((AnimatedImageDrawable) decoded, 2);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + decoded);
    }
    /**
     * For 100, 50 and ARGB_8888 this returns "[100x50], ARGB_8888". buildKey and keyOf both use
     * it, so a request and a stored bitmap with the same size and config describe themselves
     * identically.
     */
    public static String describe(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }
    /**
     * Type 0. If the package lookup fails or the app has no metadata, an empty Bundle is used
     * instead, so every lookup returns null, every flag is false and the encryption level falls
     * back to 0.
     */
    public Holder(Context context) {
        type = 0;
        Bundle bundle;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            bundle = applicationInfo.metaData;
        } catch (Throwable ignore) {
            bundle = null;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Filled only when unset, so a value assigned to the static field before the first
        // construction wins over the manifest.
        if (accountId == null) {
            accountId = getBundleString(bundle, "CLEVERTAP_ACCOUNT_ID");
        }
        if (token == null) {
            token = getBundleString(bundle, "CLEVERTAP_TOKEN");
        }
        if (region == null) {
            region = getBundleString(bundle, "CLEVERTAP_REGION");
        }
        if (proxyDomain == null) {
            proxyDomain = getBundleString(bundle, "CLEVERTAP_PROXY_DOMAIN");
        }
        if (spikyProxyDomain == null) {
            spikyProxyDomain = getBundleString(bundle, "CLEVERTAP_SPIKY_PROXY_DOMAIN");
        }
        // From here on the fields are reassigned on each construction, even to null when the key
        // is absent.
        notificationIcon = getBundleString(bundle, "CLEVERTAP_NOTIFICATION_ICON");
        useGoogleAdId = "1".equals(getBundleString(bundle, "CLEVERTAP_USE_GOOGLE_AD_ID"));
        disableAppLaunched = "1".equals(getBundleString(bundle, "CLEVERTAP_DISABLE_APP_LAUNCHED"));
        inAppExclude = getBundleString(bundle, "CLEVERTAP_INAPP_EXCLUDE");
        sslPinning = "1".equals(getBundleString(bundle, "CLEVERTAP_SSL_PINNING"));
        backgroundSync = "1".equals(getBundleString(bundle, "CLEVERTAP_BACKGROUND_SYNC"));
        useCustomId = "1".equals(getBundleString(bundle, "CLEVERTAP_USE_CUSTOM_ID"));
        fcmSenderId = getBundleString(bundle, "FCM_SENDER_ID");
        try {
            // A missing key gives parseInt(null), which throws NumberFormatException and lands in
            // the catch below. A value such as 2 parses but falls outside 0..1, so it becomes 0
            // with a log message.
            int encryptionValue = Integer.parseInt(getBundleString(bundle, "CLEVERTAP_ENCRYPTION_LEVEL"));
            if (encryptionValue >= 0 && encryptionValue <= 1) {
                encryptionLevel = encryptionValue;
            } else {
                encryptionLevel = 0;
                SdkLogger.log("Supported encryption levels are only 0 and 1. Setting it to 0 by default");
            }
        } catch (Throwable cause) {
            // Any parse failure, not only a malformed number, resets the level to 0.
            encryptionLevel = 0;
            SdkLogger.logCause("Unable to parse encryption level from the Manifest, Setting it to 0 by default", cause.getCause());
        }
        if (fcmSenderId != null) {
            // replace removes every occurrence of "id:", so "id:12345" becomes "12345".
            fcmSenderId = fcmSenderId.replace("id:", "");
        }
        appPackage = getBundleString(bundle, "CLEVERTAP_APP_PACKAGE");
        beta = "1".equals(getBundleString(bundle, "CLEVERTAP_BETA"));
        if (intentService == null) {
            intentService = getBundleString(bundle, "CLEVERTAP_INTENT_SERVICE");
        }
        if (xiaomiAppKey == null) {
            xiaomiAppKey = getBundleString(bundle, "CLEVERTAP_XIAOMI_APP_KEY");
        }
        if (xiaomiAppId == null) {
            xiaomiAppId = getBundleString(bundle, "CLEVERTAP_XIAOMI_APP_ID");
        }
        // first holds the default channel id text. second holds the identifiers split on commas
        // with no trimming, so "a, b" gives "a" and " b". A missing or empty value gives the
        // shared empty array instead of a one-element array holding "".
        first = getBundleString(bundle, "CLEVERTAP_DEFAULT_CHANNEL_ID");
        String ids = getBundleString(bundle, "CLEVERTAP_IDENTIFIER");
        second = TextUtils.isEmpty(ids) ? ArrayConstants.EMPTY_STRINGS : ids.split(",");
    }
    /**
     * Type 4 with two ints in first and matching stops 0 and 1 in second, the same paired-array
     * shape the list constructor builds.
     */
    public Holder(int w, int h) {
        this.type = 4;
        this.first = new int[]{w, h};
        this.second = new float[]{0.0F, 1.0F};
    }
    /**
     * Unboxes each element into the parallel arrays. positions must have at least colors.size()
     * entries, or get throws IndexOutOfBoundsException; a null or differently typed element throws
     * during the cast or unboxing.
     */
    public Holder(ArrayList colors, ArrayList positions) {
        this.type = 4;
        int length = colors.size();
        this.first = new int[length];
        this.second = new float[length];
        for (int index = 0; index < length; ++index) {
            int[] c = (int[]) this.first;
            c[index] = (Integer) colors.get(index);
            float[] p = (float[]) this.second;
            p[index] = (Float) positions.get(index);
        }
    }
    /**
     * Three ints, evenly spread over stops 0, 0.5 and 1.
     */
    public Holder(int x, int y, int z) {
        this.type = 4;
        this.first = new int[]{x, y, z};
        this.second = new float[]{0.0F, 0.5F, 1.0F};
    }
    /**
     * Type 18; toString renders head as the first element of queue's JSON text.
     */
    public Holder(JSONObject head, JSONArray queue) {
        this.type = 18;
        this.first = head;
        this.second = queue;
    }
    /**
     * Type 5: the platform bounds are converted to compat insets, lower into first and upper into
     * second, which toString prints.
     */
    public Holder(WindowInsetsAnimation.Bounds bounds) {
        this.type = 5;
        this.first = CompatInsets.fromPlatform(bounds.getLowerBound());
        this.second = CompatInsets.fromPlatform(bounds.getUpperBound());
    }
    /**
     * Type 17, the shape isWithinCap and allCapsAllow expect: first supplies impression history
     * and second per-campaign counts.
     */
    public Holder(ImpressionHistory messageDao, CampaignCounter messageStore) {
        this.type = 17;
        this.first = messageDao;
        this.second = messageStore;
    }
    /**
     * Type 27. prefName is the key read inside the "LinkStore" preferences, and readKeysetBytes
     * looks up that key. The application context is used, so the holder does not keep the caller's
     * context.
     */
    public Holder(Context context, String prefName) {
        this.type = 27;
        this.first = prefName;
        this.second = context.getApplicationContext().getSharedPreferences("LinkStore", Context.MODE_PRIVATE);
    }
    /**
     * Synchronized so that concurrent first calls create a single instance; once it exists, the
     * context argument of later calls is ignored.
     */
    public static synchronized Holder getInstance(Context context) {
        if (instance == null) {
            instance = new Holder(context);
        }
        return instance;
    }
    public static String getIntentService() {
        return intentService;
    }
    /**
     * reader must be a type 27 holder. The stored bytes are parsed as an encrypted keyset, the
     * ciphertext is decrypted with aead, and the result is parsed and returned as a type 26
     * holder. Empty ciphertext, a keyset with no keys and unparsable plaintext all become
     * GeneralSecurityException; failures from the reader and from aead.decrypt propagate as they
     * are.
     */
    public static final Holder fromKeyset(Holder reader, AeadPrimitive aead) throws CharConversionException, FileNotFoundException, GeneralSecurityException {
        // Decryption succeeds only if the data was encrypted with this same empty associated data.
        byte[] associatedData = new byte[]{};
        EncryptedKeysetProto encrypted = EncryptedKeysetProto.parseEncrypted(reader.readKeysetBytes(), ProtoRegistry.empty());
        KeysetProto keyset;
        if (encrypted.encryptedKeyset().size() == 0) {
            throw new GeneralSecurityException("empty keyset");
        } else {
            try {
                // Decrypts only when the ciphertext is non-empty; the branch above rejects size 0
                // first.
                byte[] decrypted = aead.decrypt(encrypted.encryptedKeyset().toByteArray(), associatedData);
                keyset = KeysetProto.parseFrom(decrypted, ProtoRegistry.empty());
                if (keyset.getKeyCount() > 0) {
                    return new Holder(keyset);
                } else {
                    throw new GeneralSecurityException("empty keyset");
                }
            } catch (InvalidProtoException invalid) {
                // A proto parse failure after decryption is reported as corrupted key material
                // rather than as a parse error.
                throw new GeneralSecurityException("invalid keyset, corrupted key material");
            }
        }
    }
    @Override
    public final void put(Bitmap bitmap) {
        // Type 10. A key taken from the pool in first is filled with the bitmap's width, height
        // and config, and the bitmap is stored under it in the map in second.
        BaseKeyPool pool = (AttributeKeyPool) this.first;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        AttributeKey key = (AttributeKey) pool.obtain();
        key.width = w;
        key.height = h;
        key.config = config;
        ((KeyedBitmapMap) this.second).put(key, bitmap);
    }
    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        AttributeKey key = (AttributeKey) ((AttributeKeyPool) this.first).obtain();
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap) ((KeyedBitmapMap) this.second).get(key);
    }
    @Override
    public final String buildKey(int width, int height, Bitmap.Config config) {
        return describe(width, height, config);
    }
    @Override
    public final int decodeStream(HeaderParser parser) throws IOException {
        switch (type) {
            case 8:
                try {
                    return parser.orientationFromBuffer((ByteBuffer) this.first, (ByteArrayPool) this.second);
                } finally {
                    // Rewinds in finally, so the buffer is back at its start for the next reader
                    // even when parsing throws.
                    ByteBuffers.rewind((ByteBuffer) this.first);
                }
            default:
                com.bumptech.glide.load.data.a rewinder = (com.bumptech.glide.load.data.a) this.first;
                BufferedStream stream = null;

                int orientation;
                try {
                    // The stream and the parser share the same array pool taken from second.
                    stream = new BufferedStream(new FileInputStream(rewinder.a().getFileDescriptor()), (ByteArrayPool) this.second);
                    orientation = parser.orientationFromStream(stream, (ByteArrayPool) this.second);
                } finally {
                    // stream stays null if opening it threw, so only a stream that was actually
                    // created is released.
                    if (stream != null) {
                        stream.release();
                    }
                    ((com.bumptech.glide.load.data.a) this.first).a();
                }
                return orientation;
        }
    }
    @Override
    public final int getSize(Bitmap bitmap) {
        return ImageUtil.bitmapByteSize(bitmap);
    }
    @Override
    public final String keyOf(Bitmap bitmap) {
        return describe(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }
    /**
     * The unchecked cast to the type variable is erased at runtime, so any Throwable, checked or
     * not, is rethrown unchanged from a method that does not declare it. The RuntimeException
     * return type lets callers write throw rethrow(x) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /**
     * Walks the nodes in order, starting from the tree root in second. While merging, each node is
     * looked up among the current parent's children; a match is marked, gains pointerId if it
     * lacks it, and becomes the parent. After the first miss, every remaining node gets a new
     * HitNode chained under the previous one. With an existing path A, B, the input A, B, C marks
     * A and B and adds C under B; the input A, D, B matches A and then creates D and a new B
     * beneath it.
     */
    public final void updatePointerInput(NodeList pointerInputNodes, long pointerId) {
        HitNodeParent parent = (HitNodeParent) this.second;
        int count = pointerInputNodes.count;
        boolean merging = true;

        for (int index = 0; index < count; ++index) {
            PointerInputNode node = (PointerInputNode) pointerInputNodes.items[index];
            if (merging) {
                ObjectVector children = parent.children;
                int size = children.size;
                Object found;
                // Linear search by identity of the modifier node; a parent with no children yields
                // null immediately.
                if (size > 0) {
                    Object[] content = children.content;
                    int childIndex = 0;

                    while (true) {
                        Object child = content[childIndex];
                        if (Intrinsics.areEqual(((HitNode) child).modifierNode, node)) {
                            found = child;
                            break;
                        }

                        ++childIndex;
                        if (childIndex >= size) {
                            found = null;
                            break;
                        }
                    }
                } else {
                    found = null;
                }

                HitNode existing = (HitNode) found;
                if (existing != null) {
                    existing.marked = true;
                    PointerId id = new PointerId(pointerId);
                    ObjectVector ids = existing.pointerIds;
                    // Checked first, so a pointer id is recorded at most once per node even when
                    // the same path is reported again.
                    if (!ids.contains(id)) {
                        ids.add(new PointerId(pointerId));
                    }

                    // Continue matching the path below the already known node.
                    parent = existing;
                    continue;
                }

                // A freshly created node has no children, so searching deeper would never match
                // and merging stops for the rest of the list.
                merging = false;
            }

            // Each new node starts with just this pointer id and becomes the parent of the next
            // node.
            HitNode created = new HitNode(node);
            PointerId id = new PointerId(pointerId);
            created.pointerIds.add(id);
            parent.children.add(created);
            parent = created;
        }
    }
    @Override
    public final boolean encode(Object data, File file, LoadOptions options) {
        ResourceRef resource = (ResourceRef) data;
        return ((ResultEncoder) this.second).encode(new BitmapResourceRef(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.first), file, options);
    }
    public final boolean dispatch(InternalPointerEvent event, boolean isInBounds) {
        // When buildCache returns false, neither pass runs and the result is false. Otherwise the
        // non-short-circuit | makes the final pass run even when the main pass returned true, and
        // the result is true if either pass is.
        return ((HitNodeParent) this.second).buildCache((Map) event.changes, (TimeSource) this.first, event, isInBounds) ? ((HitNodeParent) this.second).dispatchMainPass((Map) event.changes, (TimeSource) this.first, event, isInBounds) | ((HitNodeParent) this.second).dispatchFinalPass(event) : false;
    }
    @Override
    public final EncodingStrategy getTransformation(LoadOptions options) {
        // Delegates to the encoder in second.
        return ((ResultEncoder) this.second).getTransformation(options);
    }
    /**
     * Type 26. After the wrapper lookup, every ENABLED key must have key data and a known prefix,
     * and only one enabled key may carry the primary id. There must be at least one enabled key,
     * and a primary is required unless every enabled key is public asymmetric material. Each
     * enabled key is then turned into a primitive, flagged when it is the primary, collected once
     * with the annotations from second, and passed to the wrapper. Any failure is rethrown
     * unchanged.
     */
    public final Object getPrimitive(Class primitiveClass) {
        try {
            PrimitiveWrapper wrapper = (PrimitiveWrapper) PrimitiveRegistry.wrappers.get(primitiveClass);
            Class inputClass = wrapper == null ? null : wrapper.inputPrimitiveClass();
            if (inputClass == null) {
                throw new GeneralSecurityException("No wrapper found for " + primitiveClass.getName());
            } else {
                KeysetProto keyset = (KeysetProto) this.first;
                int initGuard = KeysetUtil.INIT_GUARD;
                int primaryKeyId = keyset.getPrimaryKeyId();
                boolean hasPrimary = false;
                boolean allPublic = true;
                int enabledCount = 0;

                int nextCount;
                // enabledCount advances in the loop update, and only when the current key is
                // ENABLED.
                for (Iterator keys = keyset.getKeyList().iterator(); keys.hasNext(); enabledCount = nextCount) {
                    KeyEntry key = (KeyEntry) keys.next();
                    if (key.getStatus() == KeyStatus.ENABLED) {
                        if (!key.hasKeyData()) {
                            throw new GeneralSecurityException(String.format("key %d has no key data", key.getKeyId()));
                        }

                        if (key.getOutputPrefixType() == PrefixType.UNKNOWN_PREFIX) {
                            throw new GeneralSecurityException(String.format("key %d has unknown prefix", key.getKeyId()));
                        }

                        if (key.getStatus() == KeyStatus.UNKNOWN_STATUS) {
                            throw new GeneralSecurityException(String.format("key %d has unknown status", key.getKeyId()));
                        }

                        if (key.getKeyId() == primaryKeyId) {
                            if (hasPrimary) {
                                throw new GeneralSecurityException("keyset contains multiple primary keys");
                            }

                            hasPrimary = true;
                        }

                        if (key.getKeyData().getKeyMaterialType() != KeyMaterialType.ASYMMETRIC_PUBLIC) {
                            allPublic = false;
                        }

                        nextCount = enabledCount + 1;
                    } else {
                        nextCount = enabledCount;
                    }
                }

                // With keys 1 ENABLED symmetric and 2 DISABLED and primary id 2, enabledCount is
                // 1, hasPrimary is false and allPublic is false, so the second check rejects the
                // keyset.
                if (enabledCount == 0) {
                    throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
                } else if (!hasPrimary && !allPublic) {
                    throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
                } else {
                    PrimitiveSetBuilder builder = new PrimitiveSetBuilder(inputClass);
                    Annotations annotations = (Annotations) this.second;
                    // A null map means the builder has already built; this builder was just
                    // created, so the check passes here.
                    if ((ConcurrentMap) builder.primitives == null) {
                        throw new IllegalStateException("setAnnotations cannot be called after build");
                    }
                    builder.annotations = annotations;
                    Iterator entries = ((KeysetProto) this.first).getKeyList().iterator();

                    while (entries.hasNext()) {
                        KeyEntry entry = (KeyEntry) entries.next();
                        if (entry.getStatus() == KeyStatus.ENABLED) {
                            KeyData keyData = entry.getKeyData();
                            Logger registryLogger = PrimitiveRegistry.logger;
                            Object primitive = PrimitiveRegistry.createPrimitive(keyData.getTypeUrl(), keyData.getValue(), inputClass);
                            if (entry.getKeyId() == ((KeysetProto) this.first).getPrimaryKeyId()) {
                                builder.addPrimitive(primitive, entry, true);
                            } else {
                                builder.addPrimitive(primitive, entry, false);
                            }
                        }
                    }

                    // Taking the map and then nulling it makes the builder single-use, so a second
                    // build hits the check above.
                    ConcurrentMap primitives = (ConcurrentMap) builder.primitives;
                    if (primitives == null) {
                        throw new IllegalStateException("build cannot be called twice");
                    }
                    PrimitiveSet primitiveSet = new PrimitiveSet(primitives, (PrimitiveEntry) builder.primary, (Annotations) builder.annotations, (Class) builder.primitiveClass);
                    builder.primitives = null;
                    // Looked up again, and the set's input class must equal the wrapper's expected
                    // input class before wrap is called.
                    PrimitiveWrapper outputWrapper = (PrimitiveWrapper) PrimitiveRegistry.wrappers.get(primitiveClass);
                    if (outputWrapper == null) {
                        throw new GeneralSecurityException("No wrapper found for " + ((Class) primitiveSet.inputClass).getName());
                    }
                    if (!outputWrapper.inputPrimitiveClass().equals((Class) primitiveSet.inputClass)) {
                        throw new GeneralSecurityException("Wrong input primitive class, expected " + outputWrapper.inputPrimitiveClass() + ", got "
                                + (Class) primitiveSet.inputClass);
                    }
                    return outputWrapper.wrap(primitiveSet);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    /**
     * Type 12. The cache in first is consulted under its own lock. On a miss, a digest holder is
     * borrowed from the pool in second, the key is hashed, and each byte becomes two hex
     * characters. A byte 0xA7 has value 167; 167 >>> 4 is 10 and 167 & 15 is 7, so HEX_CHARS[10]
     * and HEX_CHARS[7] are written.
     */
    public final String hashToHex(CacheKey key) {
        String safeKey;
        synchronized ((KeyCache) this.first) {
            safeKey = (String) ((KeyCache) this.first).get(key);
        }

        if (safeKey == null) {
            Object pooled = ((InstancePool) this.second).acquire();
            Checks.requireNonNull(pooled);
            DigestHolder holder = (DigestHolder) pooled;

            try {
                key.updateDigest(holder.digest);
                byte[] hash = holder.digest.digest();
                char[] chars = ImageUtil.HASH_CHARS;
                // HASH_CHARS is a single static buffer, so it is locked while filled; new String
                // copies it before the lock is released. The string spans the whole buffer, which
                // the loop fills at two chars per digest byte.
                synchronized (chars) {
                    byte[] bytes = hash;

                    for (int i = 0; i < bytes.length; ++i) {
                        int value = bytes[i] & 255;
                        int pos = i * 2;
                        char[] hexChars = ImageUtil.HEX_CHARS;
                        chars[pos] = hexChars[value >>> 4];
                        chars[pos + 1] = hexChars[value & 15];
                    }

                    safeKey = new String(chars);
                }
            } finally {
                ((InstancePool) this.second).release(holder);
            }
        }

        // Stores the result under the cache lock on both a hit and a miss.
        synchronized ((KeyCache) this.first) {
            ((KeyCache) this.first).put(key, safeKey);
        }

        return safeKey;
    }
    /**
     * Type 17. Returns true when the campaign may be shown under this cap. Ordinals 0 to 6 compare
     * an impression count with limit: 0 uses the lifetime store (a null store counts 0), 1 the
     * session map, and 2 to 6 windows of seconds, minutes, hours, calendar days and weeks.
     * Ordinals 7 and 8 test the counter in second. For ordinal 3 with period 30 at time 10,000 s,
     * impressions since 8,200 s are counted; one impression is fewer than a limit of 2, so the
     * result is true.
     */
    public final boolean isWithinCap(FrequencyCap cap, String campaignId) {
        CapType capType = cap.type;
        int ordinal = capType.ordinal();
        boolean result = false;
        int period = cap.period;
        int limit = cap.limit;
        switch (ordinal) {
            case 0: {
                ImpressionHistory history = (ImpressionHistory) this.first;
                ImpressionStore store = ((StoreProvider) history.storeProvider).impressionStore;
                List impressions;
                if (store != null) {
                    impressions = store.impressionsFor(campaignId);
                } else {
                    impressions = EmptyItems.INSTANCE;
                }

                if (impressions.size() < limit) {
                    result = true;
                }
                break;
            }
            case 1: {
                ImpressionHistory history = (ImpressionHistory) this.first;
                List sessionList = (List) ((Map) history.sessionImpressions).get(campaignId);
                int count;
                if (sessionList != null) {
                    count = sessionList.size();
                } else {
                    count = 0;
                }

                if (count < limit) {
                    result = true;
                }
                break;
            }
            case 2: {
                ImpressionHistory history = (ImpressionHistory) this.first;
                int count = history.countSince(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - (long) period, campaignId);
                if (count < limit) {
                    result = true;
                }
                break;
            }
            case 3: {
                ImpressionHistory history = (ImpressionHistory) this.first;
                int count = history.countSince(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - TimeUnit.MINUTES.toSeconds((long) period), campaignId);
                if (count < limit) {
                    result = true;
                }
                break;
            }
            case 4: {
                ImpressionHistory history = (ImpressionHistory) this.first;
                int count = history.countSince(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - TimeUnit.HOURS.toSeconds((long) period), campaignId);
                if (count < limit) {
                    result = true;
                }
                break;
            }
            case 5: {
                ImpressionHistory history = (ImpressionHistory) this.first;
                Calendar calendar = Calendar.getInstance((Locale) history.locale);
                calendar.setTime(new Date());
                // Calendar fields 11 to 14 are hour of day, minute, second and millisecond, so the
                // time is today's midnight. Field 6 is day of year, so period 0 starts at today's
                // midnight, and period 1 also takes in yesterday.
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                calendar.add(6, -period);
                Date time = calendar.getTime();
                long since = TimeUnit.MILLISECONDS.toSeconds(time.getTime());
                int count = history.countSince(since, campaignId);
                if (count < limit) {
                    result = true;
                }
                break;
            }
            case 6: {
                ImpressionHistory history = (ImpressionHistory) this.first;
                Calendar calendar = Calendar.getInstance((Locale) history.locale);
                calendar.setTime(new Date());
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                // With Sunday as first day (1) and today Wednesday (4), (4 - 1 + 7) % 7 is 3, so
                // the calendar moves back three days to Sunday.
                int firstDayOfWeek = calendar.getFirstDayOfWeek();
                // Move back to the first day of the current week.
                calendar.add(6, -((calendar.get(7) - firstDayOfWeek + 7) % 7));
                // Field 3 is WEEK_OF_YEAR. Periods 0 and 1 both mean the current week. A period of
                // 2 reaches back one more whole week.
                if (period > 1) {
                    calendar.add(3, -(period - 1));
                }

                long since = TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis());
                int count = history.countSince(since, campaignId);
                if (count < limit) {
                    result = true;
                }
                break;
            }
            case 7:
                // True whenever the count is a multiple of limit: with limit 3, counts 0, 3 and 6
                // pass and 4 does not.
                if (((CampaignCounter) this.second).countFor(campaignId) % limit == 0) {
                    result = true;
                }
                break;
            case 8:
                // True only when the count is exactly limit.
                if (((CampaignCounter) this.second).countFor(campaignId) == limit) {
                    result = true;
                }
                break;
            default:
                // Reached only for an ordinal outside 0..8.
                throw new NoBranchException(0);
        }

        return result;
    }
    @Override
    public final Bitmap removeLast() {
        // Delegates to the map in second.
        return (Bitmap) ((KeyedBitmapMap) this.second).removeLast();
    }
    /**
     * An empty list allows everything. Caps are checked in order, and the first that fails returns
     * false without evaluating the rest; elements must be FrequencyCap.
     */
    public final boolean allCapsAllow(String campaignId, ArrayList caps) {
        if (!caps.isEmpty()) {
            Iterator iterator = caps.iterator();

            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                Object element = iterator.next();
                if (!this.isWithinCap((FrequencyCap) element, campaignId)) {
                    return false;
                }
            } while (true);
        } else {
            return true;
        }
    }
    @Override
    public final String toString() {
        String str = "";
        switch (type) {
            case 5:
                return "Bounds{lower=" + ((CompatInsets) this.first) + " upper=" + ((CompatInsets) this.second) + "}";
            case 10:
                return "AttributeStrategy:\n  " + ((KeyedBitmapMap) this.second);
            case 18:
                if (first == null) {
                    str = ((JSONArray) second).toString();
                } else {
                    String head = String.valueOf((JSONObject) this.first);
                    String rest = ((JSONArray) this.second).toString();
                    rest = rest.substring(1);
                    str = "[" + head + "," + rest;
                }
                return str;
            case 26:
                return KeysetUtil.keysetInfo((KeysetProto) this.first).toString();
        }
        return super.toString();
    }
    /**
     * Type 27. A missing preference raises FileNotFoundException. A non-string value under the key
     * makes getString throw ClassCastException, and that or an IllegalArgumentException from
     * decoding is reported as CharConversionException naming the key.
     */
    public final byte[] readKeysetBytes() throws CharConversionException, FileNotFoundException {
        try {
            String hex = ((SharedPreferences) this.second).getString((String) this.first, null);
            if (hex == null) {
                throw new FileNotFoundException(String.format("can't read keyset; the pref value %s does not exist", this.first));
            }
            return HexCodec.decode(hex);
        } catch (ClassCastException | IllegalArgumentException invalid) {
            throw new CharConversionException(String.format("can't read keyset; the pref value %s is not a valid hex string", this.first));
        }
    }
    /**
     * Type 11: first maps safe keys to WriteLock entries and second pools spare entries. The entry
     * must exist. Under this holder's monitor, its interested count is decremented; at zero the
     * entry is removed and offered back to the pool while that holds fewer than 10. With two
     * interested threads, the first unlock leaves 1 and keeps the entry, and the second removes
     * it. A count below 1 throws IllegalStateException.
     */
    public final void unlock(String safeKey) {
        WriteLock held;
        synchronized (this) {
            WriteLock lock = (WriteLock) ((Map) this.first).get(safeKey);
            Checks.requireNonNull(lock);
            held = lock;
            if (lock.interestedThreads >= 1) {
                int remaining = lock.interestedThreads - 1;
                lock.interestedThreads = remaining;
                if (remaining == 0) {
                    WriteLock removed = (WriteLock) ((Map) this.first).remove(safeKey);
                    // Confirms the map still held this same entry before it is pooled for reuse.
                    if (!removed.equals(lock)) {
                        throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                    }

                    ObjectPool pool = (ObjectPool) this.second;
                    synchronized ((Queue) pool.queue) {
                        if (((Queue) pool.queue).size() < 10) {
                            ((Queue) pool.queue).offer(removed);
                        }
                    }
                }
            } else {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lock.interestedThreads);
            }
        }

        // Runs after the monitor is left and uses the entry captured in held, since the map may no
        // longer contain it.
        held.lock.unlock();
    }
    public Holder(KeysetProto keyset) {
        // Type 26 with empty annotations, the shape getPrimitive and toString expect.
        this.type = 26;
        this.first = keyset;
        this.second = Annotations.EMPTY;
    }
    /**
     * Type 7. Every state is posted to the live data in first. A success also completes the result
     * in second with that state, and a failure completes it with the failure's cause; any other
     * state only reaches the live data.
     */
    public final void postResult(OperationState state) {
        ((OperationLiveData) this.first).postValue(state);
        if (state instanceof OperationSuccess) {
            ((SettableResult) this.second).set((OperationSuccess) state);
        } else if (state instanceof OperationFailure) {
            OperationFailure failure = (OperationFailure) state;
            ((SettableResult) this.second).setException(failure.cause);
        }

    }
    public Holder(int size, Object marker) {
        // Builds the same type 28 buffer and writer as the one-argument constructor.
        this(size);
    }

    @Override
    public final Object provide() {
        Context context = ((ContextProvider) (InstanceProvider) this.first).source.context;
        if (context != null) {
            return new ProvidedService(context, (ServiceConfig) ((InstanceProvider) this.second).provide());
        } else {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Type 28. The writer in first wraps the very array kept in second, so bytes written through
     * it show up in second. A negative size throws NegativeArraySizeException.
     */
    public Holder(int size) {
        super();
        this.type = 28;
        byte[] buffer = new byte[size];
        this.second = buffer;
        this.first = new ByteWriter(buffer, size);
    }

    /**
     * Kind 7 posts IN_PROGRESS right away, so the live data starts with that state. Kind 11 builds
     * the lock map and pool used by unlock, and kind 12 the cache and thread-safe digest pool used
     * by hashToHex. Kinds 19 and 20 leave both slots null, and any unlisted kind gets a 16-slot
     * reference vector and a ReferenceQueue. Any Throwable is rethrown unchecked.
     */
    public Holder(int kind, ConstructorMarker marker) {
        super();
        this.type = kind;

        try {
            switch (kind) {
                case 7:
                    this.first = new OperationLiveData();
                    this.second = new SettableResult();
                    this.postResult(Operation.IN_PROGRESS);
                    break;
                case 10:
                    this.first = new AttributeKeyPool(0);
                    this.second = new KeyedBitmapMap(12, null);
                    break;
                case 11:
                    this.first = new HashMap();
                    this.second = new ObjectPool(0);
                    break;
                case 12:
                    this.first = new KeyCache(1000L);
                    this.second = PoolFactories.threadSafe(10, new ObjectPool(this, 1));
                    break;
                case 15:
                    this.first = new AtomicReference<>();
                    this.second = new ClassCacheMap();
                    break;
                case 16:
                    this.first = true;
                    this.second = new Object();
                    break;
                case 19:
                case 20:
                    break;
                case 21:
                    this.first = "";
                    this.second = new ArrayList();
                    break;
                case 22:
                    this.first = new Rect();
                    this.second = new Rect();
                    break;
                default:
                    this.first = new ObjectVector(new Reference[16]);
                    this.second = new ReferenceQueue();
                    break;
            }

        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    public Holder(int kind, Object firstValue, Object secondValue) {
        // Stores the arguments in the same order as the parameters.
        this.type = kind;
        this.first = firstValue;
        this.second = secondValue;
    }

    /**
     * Type 2. second starts as an empty hit tree that updatePointerInput grows.
     */
    public Holder(RootCoordinates rootCoordinates) {
        super();
        this.type = 2;
        this.first = rootCoordinates;
        this.second = new HitNodeParent();
    }

    public Holder(Object secondValue, Object firstValue, int kind) {
        // Takes second before first, the reverse of the three-argument constructor above, so
        // swapped arguments compile but fill the wrong slots.
        this.type = kind;
        this.second = secondValue;
        this.first = firstValue;
    }

    /**
     * Type 1. first wraps the binder in a Messenger for sending to it, and second keeps the bundle
     * passed in.
     */
    public Holder(IBinder serverBinder, Bundle timestampHint) {
        super();
        this.type = 1;
        this.first = new Messenger(serverBinder);
        this.second = timestampHint;
    }
}
