/*
 * Robolectric, which supplies android.util.Base64, runs round trips through DES for strings and
 * for bytes in each transformation, plus null input and a partial block.
 */
package com.valleno.science.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import javax.crypto.IllegalBlockSizeException;

@RunWith(RobolectricTestRunner.class)
public class DESTest {

    @Test
    public void encryptsAStringToBase64ThatDecryptsBack() throws Exception {
        String clear = "A level ad was shown for the treasure game, three times over.";
        String encrypted = DES.encrypt(clear);
        // The 61-byte text pads to at least 64 bytes of ciphertext, at least 88 Base64 characters,
        // past the 76 at which Base64.DEFAULT wraps, so this holds only if the encoding turns
        // wrapping off.
        assertFalse(encrypted.contains("\n"));
        // A fresh instance decrypts, so each DES object must use the same key and IV.
        byte[] decrypted = new DES(DES.CIPHER_DES_CBC_PKCS5PADDING).decrypt(Base64.decode(encrypted, Base64.DEFAULT));
        assertEquals(clear, new String(decrypted, StandardCharsets.UTF_8));
    }

    @Test
    public void failedStringEncryptionGivesEmptyString() {
        assertEquals("", DES.encrypt((String) null));
    }

    @Test
    public void bytesRoundTripInEveryTransformation() throws Exception {
        // 16 bytes is two 8-byte DES blocks, so the unpadded mode accepts it as is.
        byte[] clear = "16 bytes exactly".getBytes(StandardCharsets.UTF_8);
        String[] transformations = {DES.CIPHER_DES_CBC_PKCS5PADDING, DES.CIPHER_DES_CBC_NOPADDING, DES.KEY_ALGORITHM_DES};
        for (String transformation : transformations) {
            byte[] encrypted = new DES(transformation).encrypt(clear);
            assertNotEquals(transformation, new String(clear, StandardCharsets.UTF_8), new String(encrypted, StandardCharsets.UTF_8));
            assertArrayEquals(transformation, clear, new DES(transformation).decrypt(encrypted));
        }
    }

    @Test(expected = IllegalBlockSizeException.class)
    public void noPaddingRejectsAPartialBlock() throws Exception {
        // 7 bytes is not a whole 8-byte block, and without padding the cipher cannot complete it.
        new DES(DES.CIPHER_DES_CBC_NOPADDING).encrypt(new byte[7]);
    }
}
