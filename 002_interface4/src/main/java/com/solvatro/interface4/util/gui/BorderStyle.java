/*
 * Lists the seven side combinations a border can cover.
 */
package com.solvatro.interface4.util.gui;

public enum BorderStyle {
	FULL, VERTICAL, TOP_ONLY, BOTTOM_ONLY, LEFT_ONLY, RIGHT_ONLY, HORIZONTAL }
