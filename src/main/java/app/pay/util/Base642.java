/*
 * Encodes bytes to Base64 text and decodes it back, using two lookup tables built once in the
 * static block. encode turns each 3 bytes into 4 characters and pads the last group with '='.
 * decode first removes spaces, tabs and line breaks, then checks that the remaining length is a
 * multiple of 4. It decodes the full groups and then checks the last group's padding, and
 * malformed input makes it return null.
 */
package app.pay.util;

public class Base642 {
    public static final int BASELENGTH = 128;
    public static final int LOOKUPLENGTH = 64;
    public static final int TWENTYFOURBITGROUP = 24;
    public static final int EIGHTBIT = 8;
    public static final int SIXTEENBIT = 16;
    public static final int FOURBYTE = 4;
    public static final int SIGN = -128;
    public static char PAD = '=';
    /**
     * Indexed by character code below 128, this table holds the 6-bit value of each Base64
     * character and -1 for every other character.
     */
    public static byte[] base64Alphabet;
    /**
     * Maps a 6-bit value from 0 to 63 back to its character.
     */
    public static char[] lookUpBase64Alphabet;

    static {
        base64Alphabet = new byte[128];
        lookUpBase64Alphabet = new char[64];
        for (int i = 0; i < 128; ++i) {
            base64Alphabet[i] = -1;
        }
        for (int i = 90; i >= 65; --i) {
            base64Alphabet[i] = (byte) (i - 65);
        }
        for (int i = 122; i >= 97; --i) {
            base64Alphabet[i] = (byte) (i - 97 + 26);
        }
        for (int i = 57; i >= 48; --i) {
            base64Alphabet[i] = (byte) (i - 48 + 52);
        }
        base64Alphabet[43] = 62;
        base64Alphabet[47] = 63;
        for (int i = 0; i <= 25; ++i) {
            lookUpBase64Alphabet[i] = (char) (65 + i);
        }
        int n = 26;
        int n2 = 0;
        while (n <= 51) {
            lookUpBase64Alphabet[n] = (char) (97 + n2);
            ++n;
            ++n2;
        }
        int n3 = 52;
        int n4 = 0;
        while (n3 <= 61) {
            lookUpBase64Alphabet[n3] = (char) (48 + n4);
            ++n3;
            ++n4;
        }
        lookUpBase64Alphabet[62] = 43;
        lookUpBase64Alphabet[63] = 47;
    }

    public static boolean isWhiteSpace(final char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    public static boolean isPad(final char c) {
        return c == Base642.PAD;
    }

    public static boolean isData(final char c) {
        // The range check comes first, so a character of 128 or above is rejected before it could
        // index past the 128-entry table.
        return c < '\u0080' && Base642.base64Alphabet[c] != -1;
    }

    public static String encode(final byte[] aBytes) {
        if (aBytes == null) {
            return null;
        }
        final int aBit = aBytes.length * 8;
        if (aBit == 0) {
            return "";
        }
        final int aRemainder = aBit % 24;
        final int aGroup = aBit / 24;
        // Groups are rounded up. For example, 4 input bytes are 32 bits: one full 24-bit group
        // plus 8 bits left over, which makes 2 groups and 8 output characters.
        final int aChar = (aRemainder != 0) ? (aGroup + 1) : aGroup;
        final char[] aBuffer = new char[aChar * 4];
        int aNextInput = 0;
        int aNextOutput = 0;
        for (int aIndex = 0; aIndex < aGroup; ++aIndex) {
            final byte aByte0 = aBytes[aNextInput++];
            final byte aByte2 = aBytes[aNextInput++];
            final byte aByte3 = aBytes[aNextInput++];
            final byte aByteSigned = (byte) (aByte2 & 0xF);
            final byte aByte4 = (byte) (aByte0 & 0x3);
            // 负数右移后清除符号扩展出的高位
            byte aByteUnsigned = (byte) ((aByte0 & 0xFFFFFF80) == 0x0 ? (aByte0 >> 2) : ((aByte0 >> 2) ^ 0xFFFFFFC0));
            // This uses the same sign fix as the line above. For example, byte 0xFF is -1, -1 >> 2
            // stays -1, and XOR with 0xFFFFFFC0 leaves 63; here the shift is 4 and 4 bits are
            // kept.
            byte aByteUnsigned2 = (byte) ((aByte2 & 0xFFFFFF80) == 0x0 ? (aByte2 >> 4) : ((aByte2 >> 4) ^ 0xFFFFFFF0));
            final byte aByteUnsigned3 = (byte) ((aByte3 & 0xFFFFFF80) == 0x0 ? (aByte3 >> 6) : ((aByte3 >> 6) ^ 0xFFFFFFFC));
            // The four characters take the top 6 bits of byte 0; then its low 2 bits with the top
            // 4 bits of byte 1; then byte 1's low 4 bits with byte 2's top 2 bits; and last, byte
            // 2's low 6 bits.
            aBuffer[aNextOutput++] = Base642.lookUpBase64Alphabet[aByteUnsigned];
            aBuffer[aNextOutput++] = Base642.lookUpBase64Alphabet[aByte4 << 4 | aByteUnsigned2];
            aBuffer[aNextOutput++] = Base642.lookUpBase64Alphabet[aByteSigned << 2 | aByteUnsigned3];
            aBuffer[aNextOutput++] = Base642.lookUpBase64Alphabet[aByte3 & 0x3F];
        }
        // One leftover byte gives two characters plus "==". For "A" (65), 65 >> 2 = 16 and (65 &
        // 3) << 4 = 16, both 'Q', so the result is "QQ==".
        if (aRemainder == 8) {
            final byte aByte5 = aBytes[aNextInput];
            final byte aByte6 = (byte) (aByte5 & 0x3);
            byte aByteUnsigned4 = (byte) ((aByte5 & 0xFFFFFF80) == 0x0 ? (aByte5 >> 2) : ((aByte5 >> 2) ^ 0xFFFFFFC0));
            aBuffer[aNextOutput++] = Base642.lookUpBase64Alphabet[aByteUnsigned4];
            aBuffer[aNextOutput++] = Base642.lookUpBase64Alphabet[aByte6 << 4];
            aBuffer[aNextOutput++] = (aBuffer[aNextOutput++] = Base642.PAD);
        } else if (aRemainder == 16) {
            final byte aByte5 = aBytes[aNextInput++];
            final byte aByte6 = aBytes[aNextInput];
            final byte aByteSigned2 = (byte) (aByte6 & 0xF);
            final byte aByte7 = (byte) (aByte5 & 0x3);
            byte aByteUnsigned5 = (byte) ((aByte5 & 0xFFFFFF80) == 0x0 ? (aByte5 >> 2) : ((aByte5 >> 2) ^ 0xFFFFFFC0));
            byte aByteUnsigned6 = (byte) ((aByte6 & 0xFFFFFF80) == 0x0 ? (aByte6 >> 4) : ((aByte6 >> 4) ^ 0xFFFFFFF0));
            aBuffer[aNextOutput++] = Base642.lookUpBase64Alphabet[aByteUnsigned5];
            aBuffer[aNextOutput++] = Base642.lookUpBase64Alphabet[aByte7 << 4 | aByteUnsigned6];
            aBuffer[aNextOutput++] = Base642.lookUpBase64Alphabet[aByteSigned2 << 2];
            aBuffer[aNextOutput++] = Base642.PAD;
        }
        return new String(aBuffer);
    }

    public static byte[] decode(final String aString) {
        if (aString == null) {
            return null;
        }
        final char[] aCharArray = aString.toCharArray();
        // Whitespace is removed in place, so only the first aCount entries of aCharArray hold
        // meaningful characters afterwards.
        final int aCount = stripNonDecodableChars(aCharArray);
        if (aCount % 4 != 0) {
            return null;
        }
        final int aGroup = aCount / 4;
        // Empty or all-whitespace input decodes to an empty array.
        if (aGroup == 0) {
            return new byte[0];
        }
        final byte[] aBuffer = new byte[aGroup * 3];
        int aIndex = 0;
        int aChar = 0;
        // Every group except the last is decoded here; the last group may carry padding and is
        // handled below.
        for (int aNextOutput = 0; aNextOutput < aGroup - 1; ++aNextOutput) {
            final char aChar2 = aCharArray[aIndex++];
            final char aChar3 = aCharArray[aIndex++];
            final char aChar4 = aCharArray[aIndex++];
            final char aChar5 = aCharArray[aIndex++];
            if (!isData(aChar2) || !isData(aChar3) || !isData(aChar4) || !isData(aChar5)) {
                return null;
            }
            final byte aByte0 = Base642.base64Alphabet[aChar2];
            final byte aByte2 = Base642.base64Alphabet[aChar3];
            final byte aByte3 = Base642.base64Alphabet[aChar4];
            final byte aByte4 = Base642.base64Alphabet[aChar5];
            // Each set of four 6-bit values a b c d becomes the bytes a<<2|b>>4, (b&15)<<4|c>>2
            // and c<<6|d.
            aBuffer[aChar++] = (byte) (aByte0 << 2 | aByte2 >> 4);
            aBuffer[aChar++] = (byte) ((aByte2 & 0xF) << 4 | (aByte3 >> 2 & 0xF));
            aBuffer[aChar++] = (byte) (aByte3 << 6 | aByte4);
        }
        final char aChar6 = aCharArray[aIndex++];
        final char aChar7 = aCharArray[aIndex++];
        if (!isData(aChar6) || !isData(aChar7)) {
            return null;
        }
        final byte aByte5 = Base642.base64Alphabet[aChar6];
        final byte aByte6 = Base642.base64Alphabet[aChar7];
        final char aChar8 = aCharArray[aIndex++];
        final char aChar9 = aCharArray[aIndex++];
        // A padded last group yields fewer bytes, and the bits that the padding leaves unused must
        // be zero or the input is rejected. For example, "QQ==" gives 16 and 16; the low 4 bits of
        // 16 are zero, and the single byte is 16<<2|16>>4 = 65.
        if (!isData(aChar8) || !isData(aChar9)) {
            // 最后一组带填充字符
            if (isPad(aChar8) && isPad(aChar9)) {
                if ((aByte6 & 0xF) != 0x0) {
                    return null;
                }
                final byte[] aBuff = new byte[(aGroup - 1) * 3 + 1];
                System.arraycopy(aBuffer, 0, aBuff, 0, (aGroup - 1) * 3);
                aBuff[aChar] = (byte) (aByte5 << 2 | aByte6 >> 4);
                return aBuff;
            } else {
                // Only the form data, data, data, '=' is accepted here; '=' followed by data is
                // rejected.
                if (isPad(aChar8) || !isPad(aChar9)) {
                    return null;
                }
                final byte aByte7 = Base642.base64Alphabet[aChar8];
                if ((aByte7 & 0x3) != 0x0) {
                    return null;
                }
                final byte[] aBuff = new byte[(aGroup - 1) * 3 + 2];
                System.arraycopy(aBuffer, 0, aBuff, 0, (aGroup - 1) * 3);
                aBuff[aChar++] = (byte) (aByte5 << 2 | aByte6 >> 4);
                aBuff[aChar] = (byte) ((aByte6 & 0xF) << 4 | (aByte7 >> 2 & 0xF));
                return aBuff;
            }
        } else {
            final byte aByte8 = Base642.base64Alphabet[aChar8];
            final byte aByte9 = Base642.base64Alphabet[aChar9];
            aBuffer[aChar++] = (byte) (aByte5 << 2 | aByte6 >> 4);
            aBuffer[aChar++] = (byte) ((aByte6 & 0xF) << 4 | (aByte8 >> 2 & 0xF));
            aBuffer[aChar++] = (byte) (aByte9 | aByte8 << 6);
            return aBuffer;
        }
    }

    // 去掉空白字符，返回剩余字符个数
    public static int stripNonDecodableChars(final char[] aBuffer) {
        if (aBuffer == null) {
            return 0;
        }
        int aIndex = 0;
        // aIndex is the write position and never passes the read position aIndex2, so no unread
        // character is overwritten.
        for (int aLength = aBuffer.length, aIndex2 = 0; aIndex2 < aLength; ++aIndex2) {
            if (!isWhiteSpace(aBuffer[aIndex2])) {
                aBuffer[aIndex++] = aBuffer[aIndex2];
            }
        }
        return aIndex;
    }
}
