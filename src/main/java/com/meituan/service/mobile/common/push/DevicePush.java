/*
 * Holds one device's push registration as a serializable bean: identity fields, launch and
 * last-push times in seconds, and a pushSetting bitmask read through allowBadge, allowSound and
 * allowAlert. pushTime starts at DEFAULT_PUSH_TIME and the setter drops negative values. toString
 * turns the launch and last-push seconds into Dates for logging.
 */
package com.meituan.service.mobile.common.push;

import java.io.Serializable;
import java.util.Date;

public class DevicePush implements Serializable {

	private static final long serialVersionUID = 6972331673147777561L;

	/**
	 * Values for clientType; IPhonePush and IPadPush set theirs in their constructors.
	 */
	public static final String IPHONE = "iphone";

	public static final String IPAD = "ipad";

	public static final String ANDROID = "android";

	/**
	 * Every bit but the sign bit set, which enables BADGE, SOUND and ALERT together.
	 */
	public static final short SHORT_SET_ALL = Short.MAX_VALUE;

	/** 推送消息提醒 */
	public static final short BADGE = 0x00000001;

	/** 推送消息有声音 */
	public static final short SOUND = 0x00000002;

	/** 推送消息有内容 */
	public static final short ALERT = 0x00000004;

	/** 默认推送时间 */
	public static final short DEFAULT_PUSH_TIME = 9 * 60 + 30;

	private String deviceId;

	private String clientType;

	private String appName;

	private String appVersion;

	private String city;

	/**
	 * Printed raw by toString, unlike the launch and last-push fields.
	 */
	private long firstLaunchInSecs;

	/**
	 * Held in seconds: toString multiplies by 1000 before building a Date.
	 */
	private long launchInSecs;

	private long lastPushInSecs;

	private short pushType;

	/**
	 * Bitmask of BADGE (1), SOUND (2) and ALERT (4); for example 5 allows badge and alert but not
	 * sound, and the default 0 allows none.
	 */
	private short pushSetting;

	/**
	 * Starts at 9*60+30 = 570 and stays non-negative through setPushTime.
	 */
	private short pushTime = DEFAULT_PUSH_TIME;

	private int property;

	public final String getDeviceId() {
		return this.deviceId;
	}

	public final void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public final String getClientType() {
		return this.clientType;
	}

	public final void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public final String getAppName() {
		return this.appName;
	}

	public final void setAppName(String appName) {
		this.appName = appName;
	}

	public final String getAppVersion() {
		return this.appVersion;
	}

	public final void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public final String getCity() {
		return this.city;
	}

	public final void setCity(String city) {
		this.city = city;
	}

	public final long getFirstLaunchInSecs() {
		return this.firstLaunchInSecs;
	}

	public final void setFirstLaunchInSecs(long firstLaunchInSecs) {
		this.firstLaunchInSecs = firstLaunchInSecs;
	}

	public final long getLaunchInSecs() {
		return this.launchInSecs;
	}

	public final void setLaunchInSecs(long launchInSecs) {
		this.launchInSecs = launchInSecs;
	}

	public final long getLastPushInSecs() {
		return this.lastPushInSecs;
	}

	public final void setLastPushInSecs(long lastPushInSecs) {
		this.lastPushInSecs = lastPushInSecs;
	}

	/**
	 * Each bit is tested on its own, so SHORT_SET_ALL (0x7FFF) makes all three checks true.
	 */
	public final boolean allowBadge() {
		return (pushSetting & BADGE) == BADGE;
	}

	public final boolean allowSound() {
		return (pushSetting & SOUND) == SOUND;
	}

	public final boolean allowAlert() {
		return (pushSetting & ALERT) == ALERT;
	}
	
	public final short getPushType() {
		return this.pushType;
	}
	
	public final void setPushType(short pushType) {
		this.pushType = pushType;
	}
	
	/**
	 * Checks a raw setting value, not this device's field: true if any of the three bits is set,
	 * so 2 gives true and 8 gives false.
	 */
	public static final boolean allowPush(short pushSetting) {
		return (pushSetting & BADGE) == BADGE || (pushSetting & SOUND) == SOUND || (pushSetting & ALERT) == ALERT;
	}

	public final void setPushSetting(short pushSetting) {
		this.pushSetting = pushSetting;
	}

	public final short getPushTime() {
		// Falls back to DEFAULT_PUSH_TIME for a negative value that bypassed setPushTime, such as
		// a deserialized one.
		return pushTime < 0 ? DEFAULT_PUSH_TIME : pushTime;
	}

	public final void setPushTime(short pushTime) {
		// A negative argument is ignored, keeping the previous value; zero is accepted.
		if (pushTime >= 0)
			this.pushTime = pushTime;
	}

	public final int getProperty() {
		return property;
	}

	public final void setProperty(int property) {
		this.property = property;
	}

	/**
	 * Prints the pushTime field directly rather than through getPushTime.
	 */
	public String toString() {
		return 
				new StringBuilder().append("deviceId=").append(deviceId)
				.append(", clientType=").append(clientType)
				.append(", appName=").append(appName)
				.append(", appVersion=").append(appVersion)
				.append(", city=").append(city)
				.append(", firstLaunchInSecs=").append(firstLaunchInSecs)
				.append(", launchInSecs=").append(new Date(launchInSecs * 1000))
				.append(", lastPushInSecs=").append(new Date(lastPushInSecs * 1000))
				.append(", pushType=").append(pushType)
				.append(", pushSetting=").append(pushSetting)
				.append(", pushTime=").append(pushTime)
				.append(", property=").append(property)
				.toString();
	}
}
