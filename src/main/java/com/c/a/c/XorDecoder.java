/*
 * Reverses an XOR encoding by pairing each input byte with a cycling 110-byte key into a new array
 * of the same length.
 */
package com.c.a.c;

/**
 * Xor 解码
 */
public final class XorDecoder {

	/**
	 * Key
	 */
	private static final byte[] xorKey = new byte[110];

	/**
	 * 密钥的模
	 */
	private static final int keyModulus = 110;

	/**
	 * Xor解码
	 * 
	 * @param inputByte
	 *            加密内容
	 * @return 解密内容
	 */
	public static byte[] xorDecode(byte[] inputByte) {
    final int length = inputByte.length;
		final byte[] decodeByte = new byte[length];
		// The key position starts at 110/3 = 36 and wraps modulo 110.
		int counter = keyModulus / 3;

		for (int i = 0; i < length; i++) {

			decodeByte[i] = (byte) (inputByte[i] ^ xorKey[counter++ % keyModulus]);
		}

		return decodeByte;
	}
}
