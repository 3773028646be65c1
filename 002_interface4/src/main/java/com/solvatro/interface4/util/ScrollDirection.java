/*
 * Names the two directions a scroll can move: left or right.
 */
package com.solvatro.interface4.util;

public enum ScrollDirection {
	LEFT, RIGHT }
