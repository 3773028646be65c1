/*
 * Subclass of JSONComponent that passes its third constructor argument on as the function string.
 */
package com.solvatro.interface4.util.json.components;

public class JChatComponent extends JSONComponent{
	public JChatComponent(String display, String hover, String text) {
		super(display, hover, text);
	}
}
