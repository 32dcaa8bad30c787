package app.compat;

/**
 * Safe Android SDK_INT constant.
 */
public abstract class SdkVersion {

    /**
     * android.os.Build.VERSION.SDK_INT, read reflectively.
     * <p>
     * Null on any failure, or if the value read is not a positive
     * integer.
     */
    public static final Integer sdkInt;

    static {

        Integer value = null;
        String className = "android.os.Build$VERSION";
        String fieldName = "SDK_INT";

        try {
            Class clazz = Class.forName(className);

            // SDK_INT is a static field, so get takes a null receiver.
            Object fieldValue = clazz.getField(fieldName).get(null);
            if (fieldValue instanceof Integer)
                value = (Integer) fieldValue;
        } catch (Throwable e) {
            value = null;
        }
        // A zero or negative reading is treated as unknown and stored as null.
        sdkInt = ((value == null || value <= 0) ? null : value);
    }
}
