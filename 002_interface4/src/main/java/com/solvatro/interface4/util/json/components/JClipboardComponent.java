/*
 * Subclass of JSONComponent that stores its third argument as the function string and adds no
 * state.
 */
package com.solvatro.interface4.util.json.components;

public class JClipboardComponent extends JSONComponent{
	public JClipboardComponent(String display, String hover, String clipboard) {
		super(display, hover, clipboard);
	}
}
