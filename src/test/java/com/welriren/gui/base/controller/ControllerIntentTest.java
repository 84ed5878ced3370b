/*
 * Tests that ControllerIntent.putData passes data to a BaseController's receiveData or
 * receiveDataAndKey exactly once, leaves nothing in the controller's properties, and drops null
 * values.
 */
package com.welriren.gui.base.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ControllerIntentTest {

	@Test
	void dataReachesReceiverOnceAndLeavesProperties() {
		List<Object> received = new ArrayList<>();
		BaseController controller = new BaseController() {
			@Override
			protected void receiveData(Object value) {
				received.add(value);
			}

			@Override
			protected void receiveDataAndKey(Object key, Object value) {
				received.add(key + "=" + value);
			}
		};
		ControllerIntent.putData(controller, "数据");
		ControllerIntent.putData(controller, "name", "值");
		assertEquals(List.of("数据", "name=值"), received);
		// Delivery leaves the node's properties map empty.
		assertTrue(controller.getProperties().isEmpty());

		ControllerIntent.putData(controller, null);
		ControllerIntent.putData(controller, "name", null);
		// Null values, with or without a key, reach neither receiver.
		assertEquals(2, received.size());
	}
}
