/*
 * Enumerates four navigation modes, MAIN, BACK, NONE and BACK_COMMIT, with no extra data.
 */
package com.obmedor.arecycle.view;

public enum NavigationMode {
	MAIN,BACK,NONE,BACK_COMMIT
}
