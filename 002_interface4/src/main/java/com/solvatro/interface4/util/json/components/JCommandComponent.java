/*
 * Subclass of JSONComponent whose third argument becomes the function string; it adds nothing
 * else.
 */
package com.solvatro.interface4.util.json.components;

public class JCommandComponent extends JSONComponent{
	public JCommandComponent(String display, String hover, String command) {
		super(display, hover, command);
	}
}
