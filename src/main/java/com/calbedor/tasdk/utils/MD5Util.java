/*
 * Computes MD5 digests and renders them as 32-character lowercase hex, starting from a UTF-8
 * string, a byte array, an input stream or a file path; getRawDigest returns the 16 raw bytes
 * instead. The stream and path versions read in 1024-byte chunks and share toHexString. The
 * byte-array, stream and path versions return null rather than throwing when anything fails.
 */
package com.calbedor.tasdk.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

/**
 * 
 * 字符串的md5值（十六进制）
 * @param string
 */
public static String get(String string) {
		byte[] hash = null;
		try {
			hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	    StringBuilder hex = new StringBuilder(hash.length * 2); 
	    for (byte b : hash) { 
	    // Integer.toHexString drops leading zeros, so a byte below 0x10 gets a "0" first: 0x0a
	    // becomes "0a", not "a".
	    if ((b & 0xFF) < 0x10) hex.append("0"); 
	       hex.append(Integer.toHexString(b & 0xFF)); 
	    } 
	    return hex.toString(); 
	    } 
/**
 * 字节数组的md5值（十六进制），失败时返回null
 * @param buffer
 */
public static final String getMessageDigest(byte[] buffer) {
	//十六进制底数
	char[] hexDigits = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
	String s = null;
	try {
		MessageDigest mdTemp = MessageDigest.getInstance("MD5");
		//计算输入的字节数组的摘要
		mdTemp.update(buffer);
		//获取字节数组的摘要信息
		byte[] md = mdTemp.digest();
		int j = md.length;
		char str[] = new char[j * 2];
		int k = 0;
		//遍历摘要中的每一个字节
		//将每一个字节转换为十六进制形式的字符
		for(int i = 0; i < j; i++) { 
			byte digestByte = md[i]; 
			// The shift binds tighter than the mask, so this is (b >>> 4) & 0xf. For byte 0xAB,
			// the sign-extended int 0xFFFFFFAB shifts to 0x0FFFFFFA and masks to 0xA, giving 'a'.
			str[k++] = hexDigits[digestByte >>> 4 & 0xf];
			str[k++] = hexDigits[digestByte & 0xf];
		}
		//返回结果的字符串表现形式
		s = new String(str);
		
	} catch (Exception e) {
		
	}
	return s;
}
/**
 * 字节数组的原始md5摘要，失败时返回null
 * @param buffer
 */
public static final byte[] getRawDigest(byte[] buffer) {
	byte[] digest = null;
	try {
		MessageDigest mdTemp = MessageDigest.getInstance("MD5");
		//计算输入的字节数组的摘要
		mdTemp.update(buffer);
		//获取字节数组的摘要信息
		digest = mdTemp.digest();

	} catch (Exception e) {
	}
	return digest;
}

private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

/**
 * 获取输入流内容的MD5，读取后关闭流
 * 
 * @param inputStream
 */
public static String md5sum(InputStream inputStream) {
	try {
		byte[] b = new byte[1024];
		MessageDigest md = MessageDigest.getInstance("MD5");
		int read;
		// Only the first read bytes of each chunk are hashed, because the last read usually fills
		// the buffer only partly.
		while ((read = inputStream.read(b)) > 0) {
			md.update(b, 0, read);
		}
		// Closes the caller's stream; finally closes it again on both the success and the failure
		// path.
		inputStream.close();
		return toHexString(md.digest());
	} catch (Exception e) {
	} finally {
		try {
			inputStream.close();
		} catch (Exception e) {
		}
	}
	return null;
}

public static String md5sum(String absoluteFilePath) {
	InputStream inputStream = null;
	try {
		inputStream = new FileInputStream(absoluteFilePath);
		byte[] b = new byte[1024];
		MessageDigest md = MessageDigest.getInstance("MD5");
		int read;
		while ((read = inputStream.read(b)) > 0) {
			md.update(b, 0, read);
		}
		inputStream.close();
		return toHexString(md.digest());
	} catch (Exception e) {
		
	} finally {
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (Exception e) {
			}
		}
	}
	return null;
}

public static String toHexString(byte[] b) {
	StringBuilder sb = new StringBuilder(b.length * 2);
	for (int i = 0; i < b.length; i++) {
		// Masking with 0xf0 before the shift keeps sign extension out of the high nibble, so each
		// byte yields exactly two digits.
		sb.append(HEX_DIGITS[(b[i] & 0xf0) >> 4]);
		sb.append(HEX_DIGITS[b[i] & 0xf]);
	}
	return sb.toString();
}
}
