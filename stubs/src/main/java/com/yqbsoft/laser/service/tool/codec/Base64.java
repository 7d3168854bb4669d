/** Stand-in for the maker's laser library: Base64 encoding, handed on to java.util.Base64. */
package com.yqbsoft.laser.service.tool.codec;

public class Base64 {

    public static byte[] encodeBase64(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }
        return java.util.Base64.getEncoder().encode(binaryData);
    }
}
