// Stand-in of the server API: the colour-code helpers of Bukkit's ChatColor.
package org.bukkit;

public final class ChatColor {
	public static final char COLOR_CHAR = '\u00A7';
	/** Colours 0-f first, then formats, reset and hex. */
	private static final String CODES = "0123456789abcdefklmnorx";

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && CODES.indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
				chars[i] = COLOR_CHAR;
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}

	/** The colour codes in force at the end of the text: the last colour or reset and the formats after it. */
	public static String getLastColors(String text) {
		String result = "";
		for (int i = text.length() - 2; i >= 0; i--) {
			int code = CODES.indexOf(text.charAt(i + 1));
			if (text.charAt(i) == COLOR_CHAR && code >= 0) {
				result = text.substring(i, i + 2) + result;
				if (code < 16 || text.charAt(i + 1) == 'r') break;
			}
		}
		return result;
	}
}
