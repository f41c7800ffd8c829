/*
 * Runs Loader.start() and checks that the logger named by BridaVik.MOD_ID received the startup
 * message, captured in memory by a handler attached beforehand.
 */
package dev.bridavik;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.logging.*;

import org.junit.jupiter.api.Test;

import standin.Loader;

class FabricStartTest {
	@Test
	void loaderStartsTheModFromItsEntrypoint() throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		Handler handler = new StreamHandler(log, new SimpleFormatter());
		Logger.getLogger(BridaVik.MOD_ID).addHandler(handler);
		Loader.start();
		// StreamHandler buffers its output, so without this flush the message may not yet be in
		// the stream.
		handler.flush();
		assertTrue(log.toString().contains("Initializing Fragile Feast."), log.toString());
	}
}
