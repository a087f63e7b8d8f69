/*
 * Encrypts and decrypts byte arrays with DES under a key built from a fixed string, using a fixed
 * IV when the transformation is one of the two CBC modes. Each instance holds one Cipher that
 * encrypt and decrypt re-initialize on every call, so the mode set by an earlier call never
 * carries over. The static encrypt wraps this for text and returns one-line Base64.
 */
package com.valleno.science.utils;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DES {

    public static final String KEY_ALGORITHM_DES = "DES";
    public static final String CIPHER_DES_CBC_PKCS5PADDING = "DES/CBC/PKCS5Padding";
    public static final String CIPHER_DES_CBC_NOPADDING = "DES/CBC/NoPadding";

    public Key secretKey;
    public Cipher cipher;
    public String transformation;

    public DES(String transformation) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(KEY_ALGORITHM_DES);
        // DESKeySpec uses only the first 8 bytes of the given array as the key.
        DESKeySpec keySpec = new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes());
        this.secretKey = keyFactory.generateSecret(keySpec);
        this.cipher = Cipher.getInstance(transformation);
        this.transformation = transformation;
    }

    public byte[] decrypt(byte[] crypticBytes) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // Only the two CBC transformations get an IV; any other, such as an ECB one, is
        // initialized without one.
        if (this.transformation.equals(CIPHER_DES_CBC_PKCS5PADDING) || this.transformation.equals(CIPHER_DES_CBC_NOPADDING)) {
            this.cipher.init(Cipher.DECRYPT_MODE, this.secretKey, new IvParameterSpec(new String(Base64.decode("OTAxMjM0NTY=", Base64.DEFAULT)).getBytes()));
        } else {
            this.cipher.init(Cipher.DECRYPT_MODE, this.secretKey);
        }
        // Under PKCS5Padding, doFinal throws BadPaddingException if the last block's padding is
        // invalid, as when the data was made with another key or IV.
        return this.cipher.doFinal(crypticBytes);
    }

    public byte[] encrypt(byte[] clearBytes) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        if (this.transformation.equals(CIPHER_DES_CBC_PKCS5PADDING) || this.transformation.equals(CIPHER_DES_CBC_NOPADDING)) {
            this.cipher.init(Cipher.ENCRYPT_MODE, this.secretKey, new IvParameterSpec(new String(Base64.decode("OTAxMjM0NTY=", Base64.DEFAULT)).getBytes()));
        } else {
            this.cipher.init(Cipher.ENCRYPT_MODE, this.secretKey);
        }
        // Under NoPadding the input length must be a multiple of 8, or doFinal throws
        // IllegalBlockSizeException.
        return this.cipher.doFinal(clearBytes);
    }

    /**
     * PKCS5 pads up to whole 8-byte blocks, so 5 UTF-8 bytes give 8 cipher bytes and 8 give 16,
     * which encode to 24 Base64 characters. Any exception is swallowed and the empty string is
     * returned.
     */
    public static String encrypt(String clearText) {
        String ret = "";
        try {
            DES des = new DES(CIPHER_DES_CBC_PKCS5PADDING);
            byte[] crypticBytes = des.encrypt(clearText.getBytes("utf-8"));
            // Base64.DEFAULT wraps long output and ends with a newline; removing every "\n" yields
            // a single line.
            ret = Base64.encodeToString(crypticBytes, Base64.DEFAULT).replaceAll("\n", "");
        } catch (Exception e) {
        }
        return ret;
    }

}
