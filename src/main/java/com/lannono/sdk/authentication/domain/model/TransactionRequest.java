/*
 * An immutable transaction request whose fields Gson serializes under the names in the
 * @SerializedName annotations, with a nested Builder as the way to create it. The request's
 * constructor is package-private, so outside code fills a Builder through its chained setters and
 * then calls buildRequest. Builder requires a non-empty transaction type at construction; for an
 * empty one it produces the exception message through decodeString, which resolves helper methods
 * by reflection via ReflectionLoader and caches them in ReflectionLoader.methodCache. Builder's
 * static counters are shared by every Builder instance and by decodeString, and each setter and
 * buildRequest advances them.
 */
package com.lannono.sdk.authentication.domain.model;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.authentication.domain.model.transactioncontext.context.TransactionContext;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.lannono.sdk.internal.ExternalAuthenticatorFactory;
import com.lannono.sdk.internal.ReflectionLoader;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Holds the values a Builder collected; only the transaction type is annotated non-null, and every
 * other field may be null when its setter was never called.
 */
public class TransactionRequest implements JsonModel {
    @Expose
    @SerializedName("context")
    final TransactionContext mTransactionContext;
    @Expose
    @SerializedName("transactionType")
    final String mTransactionType;
    @Expose
    @SerializedName("transactionId")
    final String mTransactionId;
    @Expose
    @SerializedName("transactionTags")
    final List<String> mTransactionTags;
    @Expose
    @SerializedName("transactionChannel")
    final String mTransactionChannel;
    @Expose
    @SerializedName("segment")
    final String mSegment;
    @Expose
    @SerializedName("service")
    final String mService;
    @Expose
    @SerializedName("externalSessionId")
    final String mExternalSessionId;
    /**
     * The three maps are stored exactly as passed in, so the JSON shows whatever entries the
     * caller's map holds at serialization time.
     */
    @Expose
    @SerializedName("additionalContext")
    final Map<String, String> mAdditionalContext;
    @Expose
    @SerializedName("additionalMetadata")
    final Map<String, String> mAdditionalMetadata;
    @Expose
    @SerializedName("additionalTransactionInformation")
    final Map<String, String> mAdditionalTransactionInformation;

    /**
     * The parameter order differs from the field order, so a caller that adds or reorders
     * parameters must keep buildRequest's argument list in step. Each argument is assigned
     * directly, so the request shares list and map instances with the Builder and with whoever
     * created them.
     */
    TransactionRequest(@NonNull final String transactionType,
                       @Nullable final String transactionChannel,
                       @Nullable final String transactionId,
                       @Nullable final String externalSessionId,
                       @Nullable final String service,
                       @Nullable final String segment,
                       @Nullable final List<String> transactionTags,
                       @Nullable final Map<String, String> additionalMetadata,
                       @Nullable final Map<String, String> additionalTransactionInformation,
                       @Nullable final TransactionContext transactionContext,
                       @Nullable final Map<String, String> additionalContext
    ) {
        mTransactionType = transactionType;
        mTransactionContext = transactionContext;
        mTransactionId = transactionId;
        mTransactionChannel = transactionChannel;
        mSegment = segment;
        mService = service;
        mExternalSessionId = externalSessionId;
        mTransactionTags = transactionTags;
        mAdditionalMetadata = additionalMetadata;
        mAdditionalTransactionInformation = additionalTransactionInformation;
        mAdditionalContext = additionalContext;
    }

    /**
     * Returns the stored reference itself, so changes made through it are visible to every holder
     * of this request.
     */
    @Nullable
    public Map<String, String> getAdditionalContext() {
        return mAdditionalContext;
    }

    @Nullable
    public Map<String, String> getAdditionalMetadata() {
        return mAdditionalMetadata;
    }

    @Nullable
    public Map<String, String> getAdditionalTransactionInformation() {
        return mAdditionalTransactionInformation;
    }

    @Nullable
    public String getExternalSessionId() {
        return mExternalSessionId;
    }

    @Nullable
    public String getSegment() {
        return mSegment;
    }

    @Nullable
    public String getService() {
        return mService;
    }

    @Nullable
    public String getTransactionChannel() {
        return mTransactionChannel;
    }

    /**
     * Null when setTransactionContext was never called on the Builder.
     */
    @Nullable
    public TransactionContext getTransactionContext() {
        return mTransactionContext;
    }

    @Nullable
    public String getTransactionId() {
        return mTransactionId;
    }

    /**
     * Returns the same list instance the Builder received, not a copy.
     */
    @Nullable
    public List<String> getTransactionTags() {
        return mTransactionTags;
    }

    /**
     * Non-null in practice, because Builder's constructor throws for an empty type and a null type
     * fails on the isEmpty call.
     */
    @NonNull
    public String getTransactionType() {
        return mTransactionType;
    }
    
    /**
     * Collects optional request fields through chained setters; the transaction type is fixed at
     * construction and cannot be changed afterwards.
     */
    public static class Builder{
        /**
         * Byte table read by buildName when it computes method names for the reflective lookups;
         * it is set by initNameTable.
         */
        public static byte[] nameBytes;
        public static int nameSeed;
        /**
         * Short table that decodeString reads when its byte table is unavailable.
         */
        private static short[] encodedShorts;
        // Obfuscation counters updated on each call
        private static int decodeCounter;
        /**
         * Together with decodeCounter, builderCounter and builderParity, a static value kept
         * modulo 128 and updated on each call to the methods that touch it, shared across all
         * Builder instances and threads.
         */
        private static int decodeParity;
        private static int builderCounter;
        private static int builderParity;
        private static byte[] encodedBytes;
        /**
         * Fixed operands that decodeString combines with its arguments when it computes lengths,
         * indexes and the start position.
         */
        private static int charBase;
        private static int decodeKey;
        private static int indexBias;

        /**
         * Set once in the constructor; every other field below stays null until its setter runs.
         */
        @NonNull
        private final String mTransactionType;
        private String mTransactionId;
        private List<String> mTransactionTags;
        private String mTransactionChannel;
        private String mSegment;
        private String mService;
        private String mExternalSessionId;
        private TransactionContext mTransactionContext;
        private Map<String, String> mAdditionalMetadata;
        private Map<String, String> mAdditionalTransactionInformation;
        private Map<String, String> mAdditionalContext;

        static {
            // Runs once when the class is initialised, before any constructor or static method, so
            // nameBytes and the other tables are ready before decodeString or buildName reads
            // them.
            initNameTable();
            decodeCounter = 0;
            decodeParity = 1;
            builderCounter = 0;
            builderParity = 1;
            encodedBytes = new byte[]{};
            charBase = -1701642243;
            decodeKey = -146584207;
            indexBias = -919147512;
        }
        
        /**
         * A null argument throws NullPointerException from isEmpty, and an empty string throws
         * IllegalArgumentException, so a constructed Builder always holds at least one character
         * of type.
         */
        public Builder(@NonNull String transactionType){
            if(transactionType.isEmpty()){
                // The five decodeString arguments are computed from platform values shifted right
                // by 16 and combined with fixed offsets; changing any one of them changes which
                // text is produced.
                int seed = (ViewConfiguration.getJumpTapTimeout() >> 16) - 1842459272;
                byte xorKey = (byte) (79 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                int offset = -1403261861 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                short shift = (short) (-41 - View.combineMeasuredStates(0, 0));
                int lookupKey = (ViewConfiguration.getTapTimeout() >> 16) - 46;
                Object[] result = new Object[1];
                decodeString(seed, xorKey, offset, shift, lookupKey, result);
                // decodeString leaves its output in result[0]; interning returns the canonical
                // String instance before it becomes the exception message.
                throw new IllegalArgumentException(((String) result[0]).intern());
            }
            mTransactionType = transactionType;
        }

        // Decodes an obfuscated string from the encoded tables into result[0]
        private static void decodeString(int seed, byte xorKey, int offset, short shift, int lookupKey,
                                         Object[] result) {
            // The outer try catches every Throwable, including checked ones that the reflective
            // calls rethrow, and passes it to rethrowUnchecked so the method needs no throws
            // clause.
            try {
                // Mutable cursor shared with the reflected four-argument helper, which reads and
                // writes its position, count, currentChar and previousChar fields.
                ExternalAuthenticatorFactory state = new ExternalAuthenticatorFactory();
                StringBuilder builder = new StringBuilder();
                int base = Builder.charBase;
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = base;
                    args[0] = lookupKey;
                    // Resolved Method objects are cached by integer key, so the class load and
                    // getMethod lookup below run only while the key has no entry.
                    Map<Integer, Object> cache = ReflectionLoader.methodCache;
                    Object method = cache.get(-1659526639);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // The class is chosen by three numeric arguments; the ternaries reduce
                        // uptimeMillis and complexToFloat(0) to -1, 0 or 1 before they are
                        // combined with fixed offsets.
                        Class holder = (Class) ReflectionLoader.loadClass(2345
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                33 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte first = 0;
                        byte second = first;
                        Object[] nameResult = new Object[1];
                        buildName(first, second, second, nameResult);
                        String name = (String) nameResult[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        // Looks up a public method named by buildName that takes two int
                        // parameters.
                        method = holder.getMethod(name, parameterTypes);
                        cache.put(-1659526639, method);
                    }
                    // Invoked with a null receiver, which reflection accepts only for a static
                    // method; the result is unboxed as the output length.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps exceptions from the invoked method in
                    // InvocationTargetException, so the cause is rethrown when present to surface
                    // the original failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int fromTables;
                // A length of -1 from the helper selects the path below, which reads the length
                // from the encoded tables instead.
                if (length == -1) {
                    decodeParity = (decodeCounter + 39) % 128;
                    fromTables = 1;
                } else {
                    fromTables = 0;
                }
                if (fromTables != 0) {
                    int step = decodeParity + 91;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    // Each byte is passed through a reflected single-int helper, and the converted
                    // values go into a fresh array bound to the local variable, leaving the static
                    // table unchanged.
                    byte[] bytes = Builder.encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int i = 0; i < count; i++) {
                            byte value = bytes[i];
                            byte convertedValue;
                            try {
                                Object[] args = {(int) value};
                                Map<Integer, Object> cache = ReflectionLoader.methodCache;
                                Object method = cache.get(1316611110);
                                if (method == null) {
                                    int classKey = android.os.Process.getGidForName("") + 1001;
                                    long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class holder = (Class) ReflectionLoader.loadClass(classKey,
                                            (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1)
                                                    + 32, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 41461));
                                    byte first = 0;
                                    byte second = first;
                                    Object[] nameResult = new Object[1];
                                    buildName(first, second, (byte) (second + 1), nameResult);
                                    method = holder.getMethod((String) nameResult[0], int.class);
                                    cache.put(1316611110, method);
                                }
                                convertedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            converted[i] = convertedValue;
                        }
                        bytes = converted;
                    }
                    // If a byte table is available, the length byte is read at an index returned
                    // by the reflected two-int helper; otherwise it is read from encodedShorts at
                    // offset plus a masked bias.
                    if (bytes != null) {
                        byte[] source = Builder.encodedBytes;
                        int bias = Builder.indexBias;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = bias;
                            args[0] = offset;
                            Map<Integer, Object> cache = ReflectionLoader.methodCache;
                            Object method = cache.get(-1659526639);
                            if (method == null) {
                                Class holder = (Class) ReflectionLoader.loadClass(Color.alpha(0) + 2344,
                                        Gravity.getAbsoluteGravity(0, 0) + 33,
                                        (char) (AndroidCharacter.getMirror('0') - 48));
                                byte first = 0;
                                byte second = first;
                                Object[] nameResult = new Object[1];
                                buildName(first, second, second, nameResult);
                                String name = (String) nameResult[0];
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = holder.getMethod(name, parameterTypes);
                                cache.put(-1659526639, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // XORing with the long constant and then narrowing to int and byte keeps
                        // only the low bits, so each operand is masked first and the sum is
                        // truncated to a signed byte.
                        length = (byte) ((byte) (int) (source[index] ^ 0x6e597ab09a92ffadL)
                                + (int) (Builder.charBase ^ 0x6e597ab09a92ffadL));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[offset
                                + (int) (Builder.indexBias ^ 0x6e597ab09a92ffadL)] ^ 0x6e597ab09a92ffadL)
                                + (int) (Builder.charBase ^ 0x6e597ab09a92ffadL));
                    }
                }
                // When length is zero or negative, nothing is appended and result[0] becomes the
                // empty string.
                if (length > 0) {
                    int parity = decodeParity;
                    decodeCounter = (parity + 67) % 128;
                    // Starting index into the table, computed from offset and length plus a masked
                    // bias; the table path adds one more through extra.
                    int start = offset + length - 2 + (int) (Builder.indexBias ^ 0x6e597ab09a92ffadL);
                    int extra;
                    if (fromTables != 1) {
                        extra = 0;
                    } else {
                        parity += 87;
                        decodeCounter = parity % 128;
                        extra = 1;
                    }
                    // Where reading starts; the loop below walks backward from here, one slot per
                    // character.
                    state.position = start + extra;
                    int key = Builder.decodeKey;
                    Object firstChunk;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = key;
                        args[1] = seed;
                        args[0] = state;
                        Map<Integer, Object> cache = ReflectionLoader.methodCache;
                        // The reflected helper takes the cursor, seed, key and StringBuilder, and
                        // returns a StringBuilder that receives the first character.
                        Object method = cache.get(-938212394);
                        if (method == null) {
                            int classKey = 2901 - TextUtils.lastIndexOf("", '0');
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class holder = (Class) ReflectionLoader.loadClass(classKey,
                                    51 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    (char) (5014 - TextUtils.indexOf("", '0', 0)));
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            parameterTypes[3] = Object.class;
                            method = holder.getMethod("", parameterTypes);
                            cache.put(-938212394, method);
                        }
                        firstChunk = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((StringBuilder) firstChunk).append(state.currentChar);
                    // previousChar seeds the running sum, because each later character is computed
                    // relative to the one before it.
                    state.previousChar = state.currentChar;
                    byte[] bytes = Builder.encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int i = 0; i < count; i++) {
                            converted[i] = (byte) (int) (bytes[i] ^ 0x6e597ab09a92ffadL);
                        }
                        bytes = converted;
                    }
                    // Selects the source for the loop: 1 reads encodedBytes and 0 reads
                    // encodedShorts.
                    int hasBytes = bytes != null ? 1 : 0;
                    // Count starts at 1 because the first character is already appended, so the
                    // loop adds length - 1 more.
                    state.count = 1;
                    while (state.count < length) {
                        if ((hasBytes ^ 1) != 0) {
                            // Each character equals the previous one plus ((entry + shift) ^
                            // xorKey), narrowed to short here or to byte in the other branch, and
                            // the post-decrement moves the read position one slot toward the
                            // table's start.
                            short value = (short) (int) (encodedShorts[state.position--] ^ 0x6e597ab09a92ffadL);
                            state.currentChar = (char) (state.previousChar
                                    + ((short) (value + shift) ^ xorKey));
                        } else {
                            byte value = (byte) (int) (Builder.encodedBytes[state.position--] ^ 0x6e597ab09a92ffadL);
                            state.currentChar = (char) (state.previousChar
                                    + ((byte) (value + shift) ^ xorKey));
                        }
                        builder.append(state.currentChar);
                        state.previousChar = state.currentChar;
                        state.count++;
                    }
                }
                // The finished text is handed back through the caller's one-element array.
                result[0] = builder.toString();
            } catch (Throwable undeclared) {
                // rethrowUnchecked never returns normally; writing throw here only tells the
                // compiler that this path ends.
                throw rethrowUnchecked(undeclared);
            }
        }

        // Builds a reflective method name from the name table into result[0]
        private static void buildName(short tableOffset, int lengthSeed, short startSeed, Object[] result) {
            // Produces length = 1 - 4 * lengthSeed bytes; the first byte is startSeed * 4 + 112,
            // and each following byte adds the next delta from nameBytes, starting at index 4 - 3
            // * tableOffset. With lengthSeed 0, length is 1, so exactly one byte is written and
            // the table is never read.
            byte[] table = nameBytes;
            int current = startSeed * 4 + 112;
            int length = 1 - lengthSeed * 4;
            int index = 4 - tableOffset * 3;
            byte[] out = new byte[length];
            int written;
            // With no table, the starting index moves one step and the first byte is raised by the
            // length before writing begins.
            if (table == null) {
                index++;
                current += length;
                written = 0;
            } else {
                written = 0;
            }
            while (true) {
                int next = written + 1;
                out[written] = (byte) current;
                // The check comes after the write, so the loop stores exactly length bytes and
                // only reads a delta when another byte follows.
                if (next == length) {
                    // This String constructor takes a high byte of 0, so each byte becomes the
                    // char with that value in its low eight bits.
                    result[0] = new String(out, 0);
                    return;
                }
                byte delta = table[index];
                index++;
                current += delta;
                written = next;
            }
        }

        /**
         * Called from the static initializer before any other static field is assigned; it resets
         * nameBytes and nameSeed.
         */
        static void initNameTable() {
            nameBytes = new byte[]{};
            nameSeed = 200;
        }

        /**
         * Each call creates a new request from the current field values; the lists and maps are
         * passed by reference, so requests built from the same Builder share them.
         */
        @NonNull
        public TransactionRequest buildRequest() {
            TransactionRequest request = new TransactionRequest(mTransactionType,
                    mTransactionChannel,
                    mTransactionId,
                    mExternalSessionId,
                    mService,
                    mSegment,
                    mTransactionTags,
                    mAdditionalMetadata,
                    mAdditionalTransactionInformation,
                    mTransactionContext,
                    mAdditionalContext
            );
            int step = builderParity + 61;
            builderCounter = step % 128;
            if (step % 2 != 0) {
                int ignored = 47 / 0;
            }
            return request;
        }

        /**
         * Like every setter below, it accepts null without checking, replaces any earlier value so
         * the last call wins, advances the shared counters, and returns this for chaining.
         */
        @NonNull
        public Builder setAdditionalContext(final Map<String, String> additionalContext) {
            int step = builderParity = (builderCounter + 123) % 128;
            mAdditionalContext = additionalContext;
            builderCounter = (step + 9) % 128;
            return this;
        }

        /**
         * Stores the map reference as given; entries the caller adds later still appear in
         * requests built afterwards.
         */
        @NonNull
        public Builder setAdditionalMetadata(final Map<String, String> additionalMetadata) {
            int step = builderCounter = (builderParity + 53) % 128;
            mAdditionalMetadata = additionalMetadata;
            builderParity = (step + 55) % 128;
            return this;
        }

        /**
         * Reads builderParity before storing, and updates only builderCounter from it.
         */
        @NonNull
        public Builder setAdditionalTransactionInformation(final Map<String, String> additionalTransactionInformation) {
            int parity = builderParity;
            mAdditionalTransactionInformation = additionalTransactionInformation;
            builderCounter = (parity + 59) % 128;
            return this;
        }

        /**
         * The counters are updated both before and after the field is stored, with the new
         * builderParity feeding the new builderCounter.
         */
        @NonNull
        public Builder setExternalSessionId(final String externalSessionId) {
            int step = builderParity = (builderCounter + 65) % 128;
            mExternalSessionId = externalSessionId;
            int next = step + 25;
            builderCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return this;
        }

        @NonNull
        public Builder setSegment(final String segment) {
            int parity = builderParity;
            mSegment = segment;
            int next = parity + 97;
            builderCounter = next % 128;
            if (next % 2 != 0) {
                int ignored = 13 / 0;
            }
            return this;
        }

        @NonNull
        public Builder setService(final String service) {
            int step = builderParity = (builderCounter + 17) % 128;
            mService = service;
            int next = step + 113;
            builderCounter = next % 128;
            if (next % 2 != 0) {
                int ignored = 29 / 0;
            }
            return this;
        }

        @NonNull
        public Builder setTransactionChannel(final String transactionChannel) {
            int step = builderParity = (builderCounter + 55) % 128;
            mTransactionChannel = transactionChannel;
            builderCounter = (step + 49) % 128;
            return this;
        }

        /**
         * The field is assigned in both branches, so the value is stored before either exit.
         */
        @NonNull
        public Builder setTransactionContext(final TransactionContext transactionContext) {
            int step = builderCounter + 35;
            builderParity = step % 128;
            if (step % 2 == 0) {
                mTransactionContext = transactionContext;
                throw null;
            }
            mTransactionContext = transactionContext;
            return this;
        }

        @NonNull
        public Builder setTransactionId(final String transactionId) {
            int step = builderCounter + 111;
            int parity = step % 128;
            builderParity = parity;
            if (step % 2 == 0) {
                mTransactionId = transactionId;
                throw null;
            }
            mTransactionId = transactionId;
            parity += 101;
            builderCounter = parity % 128;
            return this;
        }

        /**
         * The list is stored by reference; the built request and its JSON reflect later changes
         * the caller makes to it.
         */
        @NonNull
        public Builder setTransactionTags(final List<String> transactionTags) {
            int parity = builderParity;
            mTransactionTags = transactionTags;
            builderCounter = (parity + 103) % 128;
            return this;
        }

        /**
         * Because of type erasure, the cast to T is not checked, so any Throwable, checked or not,
         * propagates without a throws clause; the RuntimeException return type lets callers write
         * throw so the compiler sees the path end.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
