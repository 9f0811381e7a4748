/*
 * Helpers for RSA public-key encryption and for turning bytes into text. rsaEncrypt parses an
 * X.509-encoded public key, sets up an RSA/ECB/PKCS1 cipher and hands the data to cryptBlocks,
 * which encrypts it chunk by chunk and joins the outputs. encodeUrlSafeBase64 and toUrlSafe make
 * bytes URL-friendly, and decodeHex turns hex text into bytes.
 */
package org.egret.launcher.versioncontroller;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

class RsaUtils {
    /**
     * NO_WRAP keeps the output on one line, and the '=' padding stays. Example: bytes 0xFB 0xFF
     * encode to "+/8=", which becomes "-_8=".
     */
    public static String encodeUrlSafeBase64(byte[] input) {
        if (input == null) {
            return null;
        }
        return toUrlSafe(Base64.encodeToString(input, Base64.NO_WRAP));
    }

    /**
     * Expects an even-length string, with each pair of hex digits forming one byte, high digit
     * first, so "0aFF" gives 0x0A, 0xFF; an odd length makes charAt(i + 1) throw.
     */
    public static byte[] decodeHex(String hex) {
        if (hex == null) {
            return null;
        }
        int len = hex.length();
        byte[] result = new byte[(len / 2)];
        for (int i = 0; i < len; i += 2) {
            result[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        return result;
    }

    /**
     * Each chunk of at most encryptBlockSize bytes goes through its own doFinal, so each chunk is
     * padded separately. Example: 300 bytes at size 117 run as chunks of 117, 117 and 66 starting
     * at 0, 117 and 234; empty input returns an empty array.
     */
    public static byte[] cryptBlocks(byte[] input, Cipher cipher, int encryptBlockSize) throws IOException, BadPaddingException, IllegalBlockSizeException {
        ByteArrayOutputStream resultBaos = new ByteArrayOutputStream();
        int j = 0;
        while (input.length - j > 0) {
            byte[] buffer;
            if (input.length - j > encryptBlockSize) {
                buffer = cipher.doFinal(input, j, encryptBlockSize);
            } else {
                buffer = cipher.doFinal(input, j, input.length - j);
            }
            resultBaos.write(buffer);
            j += encryptBlockSize;
        }
        return resultBaos.toByteArray();
    }

    public static byte[] rsaEncrypt(byte[] src, byte[] pemBytes) throws IOException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeySpecException {
        return rsaCrypt(src, pemBytes, Cipher.ENCRYPT_MODE);
    }

    private static byte[] rsaCrypt(byte[] src, byte[] pemBytes, int operMode) throws BadPaddingException, IllegalBlockSizeException, IOException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException {
        int blockSize;
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(pemBytes);
        RSAPublicKey pubKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
        cipher.init(operMode, pubKey);
        // 117 matches a 128-byte (1024-bit) modulus less the 11 bytes that PKCS#1 v1.5 padding
        // takes per block; the other mode works in whole 128-byte blocks.
        if (operMode == Cipher.ENCRYPT_MODE) {
            blockSize = 117;
        } else {
            blockSize = 128;
        }
        return cryptBlocks(src, cipher, blockSize);
    }

    public static String toUrlSafe(String srcStr) {
        return srcStr == null ? null : srcStr.replace('+', '-').replace('/', '_');
    }
}
