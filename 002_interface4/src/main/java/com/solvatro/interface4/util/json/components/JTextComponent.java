/*
 * Subclass of JSONComponent whose function string starts as null, so hasFunctionString is false
 * until setFunctionString is called.
 */
package com.solvatro.interface4.util.json.components;

public class JTextComponent extends JSONComponent{
	public JTextComponent(String display, String hover) {
		super(display, hover, null);
	}
}
