package com.meituan.service.mobile.common.push;

/**
 * Push record of an iOS device; its subclasses preset the client type.
 */
public class IOSPush extends DevicePush {

	/**
	 * Kept fixed so records serialized before a class change can still be read.
	 */
	private static final long serialVersionUID = 1862736209430523318L;

}
