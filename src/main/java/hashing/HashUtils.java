package hashing;

import java.util.Arrays;

public abstract class HashUtils {
    /**
     * Hash of the values in order, null allowed.
     */
    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
