/*
 * Presets the client type to DevicePush.IPAD for an iOS push record.
 */
package com.meituan.service.mobile.common.push;

public class IPadPush extends IOSPush {

	private static final long serialVersionUID = -7448587936479040242L;

	public IPadPush() {
		this.setClientType(DevicePush.IPAD);
	}

}
