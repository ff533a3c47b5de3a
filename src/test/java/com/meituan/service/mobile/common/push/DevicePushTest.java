/*
 * Checks the DevicePush records. Each iOS subclass presets its client type, the push setting bits
 * decide badge, sound and alert, and the push time starts at 9 * 60 + 30 and keeps its old value
 * when given a negative one.
 */
package com.meituan.service.mobile.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DevicePushTest {

	@Test
	public void iosRecordsCarryTheirClientType() {
		assertEquals(DevicePush.IPHONE, new IPhonePush().getClientType());
		assertEquals(DevicePush.IPAD, new IPadPush().getClientType());
	}

	@Test
	public void pushSettingBitsDecideWhatIsAllowed() {
		DevicePush push = new IPhonePush();
		push.setPushSetting((short) (DevicePush.BADGE | DevicePush.ALERT));
		assertTrue(push.allowBadge());
		assertFalse(push.allowSound());
		assertTrue(push.allowAlert());

		assertTrue(DevicePush.allowPush(DevicePush.SOUND));
		assertTrue(DevicePush.allowPush(DevicePush.SHORT_SET_ALL));
		assertFalse(DevicePush.allowPush((short) 0));
		// This value carries none of the bits that allowPush accepts, so like 0 it allows no push.
		assertFalse(DevicePush.allowPush((short) 0x0008));
	}

	@Test
	public void pushTimeDefaultsAndIgnoresNegatives() {
		DevicePush push = new IPadPush();
		// 9 * 60 + 30 = 570 is the starting value.
		assertEquals(9 * 60 + 30, push.getPushTime());
		push.setPushTime((short) 600);
		// The negative value is ignored, so the 600 set just before stays.
		push.setPushTime((short) -1);
		assertEquals(600, push.getPushTime());
	}
}
