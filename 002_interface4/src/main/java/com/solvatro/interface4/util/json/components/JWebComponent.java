/*
 * Subclass of JSONComponent that passes its third argument through as the function string, with no
 * other state.
 */
package com.solvatro.interface4.util.json.components;

public class JWebComponent extends JSONComponent{
	public JWebComponent(String display, String hover, String website) {
		super(display, hover, website);
	}
}
