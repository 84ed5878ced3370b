/*
 * Tests that OperaSystemCheck.isWindows reads the os.name system property on each call, so its
 * answer follows changes to the property.
 */
package com.welriren.gui.base.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class OperaSystemCheckTest {

	@Test
	void isWindowsFollowsOsName() {
		String osName = System.getProperty("os.name");
		try {
			System.setProperty("os.name", "Windows 11");
			assertTrue(OperaSystemCheck.isWindows());
			System.setProperty("os.name", "Linux");
			assertFalse(OperaSystemCheck.isWindows());
		} finally {
			// Restores the real os.name even when an assertion fails, because other code in the
			// same JVM may read it.
			System.setProperty("os.name", osName);
		}
	}
}
