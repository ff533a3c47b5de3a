package com.meituan.service.mobile.common.push;

public interface IDevicePushService {

	/**
	 * Add device push info
	 */
	public boolean addIOSPush(DevicePush devicePush);

}
