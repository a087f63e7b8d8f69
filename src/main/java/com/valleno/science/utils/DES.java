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
        SecretKeyFactory localSecretKeyFactory = SecretKeyFactory.getInstance(KEY_ALGORITHM_DES);
        DESKeySpec localDESKeySpec = new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes());
        localSecretKeyFactory.generateSecret(localDESKeySpec);
        this.secretKey = localSecretKeyFactory.generateSecret(localDESKeySpec);
        this.cipher = Cipher.getInstance(transformation);
        this.transformation = transformation;
    }

    public byte[] decrypt(byte[] crypticBytes) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        if (this.transformation.equals(CIPHER_DES_CBC_PKCS5PADDING) || this.transformation.equals(CIPHER_DES_CBC_NOPADDING)) {
            this.cipher.init(Cipher.DECRYPT_MODE, this.secretKey, new IvParameterSpec(new String(Base64.decode("OTAxMjM0NTY=", Base64.DEFAULT)).getBytes()));
        } else {
            this.cipher.init(Cipher.DECRYPT_MODE, this.secretKey);
        }
        byte[] clearBytes = this.cipher.doFinal(crypticBytes);
        return clearBytes;
    }

    public byte[] encrypt(byte[] clearBytes) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        if (this.transformation.equals(CIPHER_DES_CBC_PKCS5PADDING) || this.transformation.equals(CIPHER_DES_CBC_NOPADDING)) {
            this.cipher.init(Cipher.ENCRYPT_MODE, this.secretKey, new IvParameterSpec(new String(Base64.decode("OTAxMjM0NTY=", Base64.DEFAULT)).getBytes()));
        } else {
            this.cipher.init(Cipher.ENCRYPT_MODE, this.secretKey);
        }
        byte[] crypticBytes = this.cipher.doFinal(clearBytes);
        return crypticBytes;
    }

    public static String encrypt(String clearBytes) {
        String ret = "";
        DES des;
        byte[] crypticBytes;
        try {
            des = new DES(DES.CIPHER_DES_CBC_PKCS5PADDING);
            crypticBytes = des.encrypt(clearBytes.getBytes("utf-8"));
            ret = Base64.encodeToString(crypticBytes, Base64.DEFAULT).replaceAll("\n", "");
        } catch (Exception e) {
        }
        return ret;
    }

}
