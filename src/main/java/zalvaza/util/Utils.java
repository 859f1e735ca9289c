/*
 * Builds random strings from a shared SecureRandom, picking each character uniformly from CHARS'
 * 62 letters and digits.
 */
package zalvaza.util;

import java.security.SecureRandom;

public class Utils
{
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    /** A random string of length letters and digits. */
    public static String getRandomChar(int length)
    {
        // A length of 0 gives an empty string; a negative length makes this constructor throw
        // NegativeArraySizeException.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
