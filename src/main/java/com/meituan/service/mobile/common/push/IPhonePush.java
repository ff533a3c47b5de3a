/*
 * Presets the client type to DevicePush.IPHONE whenever an iOS push record is created.
 */
package com.meituan.service.mobile.common.push;

public class IPhonePush extends IOSPush {
	
	private static final long serialVersionUID = 3435254216986764774L;

	public IPhonePush() {
		this.setClientType(DevicePush.IPHONE);
	}
	
}
