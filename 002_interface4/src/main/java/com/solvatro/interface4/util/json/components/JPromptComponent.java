/*
 * Subclass of JSONComponent that forwards its third argument as the function string and adds no
 * state.
 */
package com.solvatro.interface4.util.json.components;

public class JPromptComponent extends JSONComponent{
	public JPromptComponent(String display, String hover, String prompt) {
		super(display, hover, prompt);
	}
}
