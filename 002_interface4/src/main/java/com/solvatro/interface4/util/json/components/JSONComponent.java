/*
 * Mutable holder for three strings: the display text, an optional hover text and an optional
 * function string, where null means absent. The subclasses differ only in which constructor
 * arguments reach these fields. hasHover and hasFunctionString test only for null, so an empty
 * string still counts as present.
 */
package com.solvatro.interface4.util.json.components;

public class JSONComponent {
	private String display;
	private String hover;
	private String functionString;
	
	public JSONComponent(String display, String hover, String functionString) {
		this.display = display;
		this.hover = hover;
		this.functionString = functionString;
	}
	
	public boolean hasHover() {
		if(hover != null) {
			return true;
		}
		return false;
	}
	
	public boolean hasFunctionString() {
		if(functionString != null) {
			return true;
		}
		return false;
	}
	
	public void setDisplay(String display) {
		this.display = display;
	}
	
	public void setHover(String hover) {
		this.hover = hover;
	}
	
	public void setFunctionString(String functionString) {
		this.functionString = functionString;
	}
	
	public String getDisplay() {
		return display;
	}
	
	public String getHover() {
		return hover;
	}
	
	public String getFunctionString() {
		return functionString;
	}
}
