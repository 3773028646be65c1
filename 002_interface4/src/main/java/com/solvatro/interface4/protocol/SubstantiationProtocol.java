package com.solvatro.interface4.protocol;

import com.solvatro.interface4.main.Interface4;
import com.solvatro.interface4.verification.PremiumProtect;

public class SubstantiationProtocol {

	/**
	 * Starts the licence check; nothing else starts it.
	 */
	public SubstantiationProtocol(Interface4 plugin) {
		new PremiumProtect(plugin);
	}
}
