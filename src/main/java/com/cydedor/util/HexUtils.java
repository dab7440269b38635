/*
 * Formats byte arrays as bracketed, comma-separated, uppercase two-digit hex for logging.
 */
package com.cydedor.util;

public final class HexUtils {

    private static String toHexByte(byte b) {
        // Integer.toHexString sign-extends negative bytes, so -1 gives FFFFFFFF and is cut to its
        // last two digits, FF, while 10 gives A and is padded to 0A.
        String hex = Integer.toHexString(b).toUpperCase();
        switch (hex.length()) {
            case 0:
                hex = "00";
                break;
            case 1:
                hex = "0" + hex;
                break;
            case 2:
                // Do nothing
                break;
            default:
                hex = hex.substring(hex.length() - 2);
                break;
        }
        return hex;
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        hexString.append("[");
        // Output looks like "[0A, FF]"; an empty array gives "[]".
        int lastIndex = bytes.length - 1;

        // Stops before the last element so that ", " falls only between items; a null array throws
        // at bytes.length.
        for (int i = 0; i < lastIndex; i++) {
            hexString.append(toHexByte(bytes[i]));
            hexString.append(", ");
        }
        if (lastIndex >= 0) {
            hexString.append(toHexByte(bytes[lastIndex]));
        }
        hexString.append("]");

        return hexString.toString();
    }
}
