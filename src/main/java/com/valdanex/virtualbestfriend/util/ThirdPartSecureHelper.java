package com.valdanex.virtualbestfriend.util;

public class ThirdPartSecureHelper {

	/*
	 * last part of public key for Base64Encoded key; the app's own part is not kept in this repository
	 */
	public static String returnThirdPart() {
	return "YOUR_PUBLIC_KEY_THIRD_PART";
	}

}
