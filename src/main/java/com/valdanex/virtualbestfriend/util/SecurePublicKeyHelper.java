package com.valdanex.virtualbestfriend.util;

public class SecurePublicKeyHelper {

	private String keySecure;
	private byte [] bytesS;

	/*
	 * create new public key from parts (hidden), swapping the case of every letter
	 */
	public SecurePublicKeyHelper() {
		// Parts join in order first, second, third; the case swap applies to the whole joined
		// string.
		keySecure = returnFirstPart() + returnSecondPart() + ThirdPartSecureHelper.returnThirdPart();
		
		// The per-byte swap relies on every character here being ASCII, one byte each.
		bytesS = keySecure.getBytes();
		
		for (int i = 0; i <  bytesS.length; i++) {
			if(bytesS[i] >= 'A' && bytesS[i] <= 'Z'){
				// Upper to lower by adding 32, e.g. 'Q' (81) becomes 'q' (113); digits, '+' and
				// '/' stay unchanged.
				bytesS[i] = (byte) (bytesS[i] - 65 + 97);
			} else if (bytesS[i] >= 'a' && bytesS[i] <= 'z'){
				bytesS[i]= (byte) (bytesS[i] - 97 + 65);
			}
		}
	}
	
	/*
	 * part of public key for Base64Encoded key (hidden)
	 */
	public String returnFirstPart() {
	return "miibiJanbGKQHKIg9W0baqefaaocaq8amiibcGkcaqea4EXr6GXG2k11HdgG8JrsdZ7nYbpDQfPVVkDd0tUQHPtCEX5k0zfCKRw/3tTkzYMNDieh5zEFNp0TN4ZrpfZjNwVtoUecZiMheeqVsnLMDDq"; 
	}
	
	/*
	 * part of public key for Base64Encoded key (hidden)
	 */
	public String returnSecondPart() {
	return "2qhpiW0KVtzOzeXjq/ME+ICLyttXQlFqsAEILX9jasPZoLML6jFyhw/zEKUij/pmAQNbLok+BPhISjX6Jzrfd/LS/G5KV9xFzbvzZ8L9Qn+dAS/y5mSsEhluXhFZrhBtjxz+AI1udOznko9fkVm4bhTQHd8"; 
	}
	
	/*
	 * get the full key
	 */
	public String returnSecurekey() {
		// Returns the case-swapped text, never the raw parts.
		return new String(bytesS);
	}
	
}
