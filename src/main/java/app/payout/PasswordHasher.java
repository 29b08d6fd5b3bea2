/*
 * hash and matches share derive, so a stored value verifies only while the algorithm, the 10000
 * iterations and the 256-bit length stay as they are. Changing any of them makes every existing
 * hash fail to match.
 */
package app.payout;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/** Salted PBKDF2 hashes, so that no password is kept or compared as typed. */
public final class PasswordHasher {
    private PasswordHasher() {
    }

    /** The password's hash under a new random salt, as "salt:hash" in Base64. */
    public static String hash(String password) {
        // With 16 random bytes of salt, two hashes of the same password differ, and the salt
        // encodes to 24 Base64 characters.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(derive(password, salt), Base64.NO_WRAP);
    }

    /** Whether the password is the one whose "salt:hash" is stored. */
    public static boolean matches(String password, String stored) {
        // Base64 output never contains ':', so a value made by hash splits into exactly salt and
        // hash; a value without ':' throws ArrayIndexOutOfBoundsException at parts[1].
        String[] parts = stored.split(":");
        // MessageDigest.isEqual takes the same time wherever the bytes first differ.
        return MessageDigest.isEqual(derive(password, Base64.decode(parts[0], Base64.NO_WRAP)), Base64.decode(parts[1], Base64.NO_WRAP));
    }

    private static byte[] derive(String password, byte[] salt) {
        try {
            // 256 bits gives a 32-byte key, which encodes to 44 Base64 characters.
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
