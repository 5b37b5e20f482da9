package app.ui;

import android.util.Base64;

import com.torlanix.data.aes.CipherData;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request data for the web API: AES/CBC/PKCS5Padding under the SHA-256 of the key, with
 * the first 16 bytes of the SHA-256 of the iv; the Base64 cipher text is signed together with the
 * time stamp by HMAC-SHA256 under the salt.
 */
public class AesCipher {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final byte[] key;
    private final byte[] iv;
    private final byte[] salt;

    public AesCipher(byte[] key, byte[] iv, byte[] salt) {
        this.key = key;
        this.iv = iv;
        this.salt = salt;
    }

    public CipherData encrypt(String plainText) {
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // Hashing always gives a 32-byte key, so this is AES-256 whatever the key's length.
            SecretKeySpec keySpec = new SecretKeySpec(sha256.digest(key), "AES");
            // digest() resets sha256, so it can be reused here. CBC needs a 16-byte IV, so this
            // takes the first 16 of the 32 digest bytes.
            IvParameterSpec ivSpec = new IvParameterSpec(Arrays.copyOf(sha256.digest(iv), 16));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

            CipherData cipherData = new CipherData();
            // Milliseconds since the epoch as a decimal string. It is part of the signed text.
            cipherData.timeStamp = String.valueOf(System.currentTimeMillis());
            // NO_WRAP keeps the Base64 on one line, so the signed text has no line breaks.
            cipherData.cipherText = Base64.encodeToString(cipher.doFinal(plainText.getBytes(UTF8)), Base64.NO_WRAP);

            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(salt, "HmacSHA256"));
            // Signs the time stamp followed directly by the cipher text, with no separator, so the
            // receiver must join them the same way.
            byte[] signature = mac.doFinal((cipherData.timeStamp + cipherData.cipherText).getBytes(UTF8));
            StringBuilder hex = new StringBuilder();
            for (byte b : signature) {
                // Two lower-case hex digits per byte, so 64 characters for the 32-byte MAC.
                // Negative bytes print as two digits too.
                hex.append(String.format("%02x", b));
            }
            cipherData.signature = hex.toString();
            return cipherData;
        } catch (GeneralSecurityException e) {
            // Any security failure becomes unchecked, and no CipherData is returned.
            throw new IllegalStateException(e);
        }
    }
}
