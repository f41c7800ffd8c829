package dev.bridavik;

public final class BridaVik {
	public static final String MOD_ID = "bridavik";
	public static final System.Logger LOGGER = System.getLogger(MOD_ID);

	private BridaVik() {
	}

	/**
	 * Called once from the platform entry point; only logs startup.
	 */
	public static void initialize() {
		LOGGER.log(System.Logger.Level.INFO, "Initializing Fragile Feast.");
	}
}
