/*
 * Walks every network interface, and every address on each, in the order the system lists them,
 * and stops at the first address that passes the IPv4 and non-loopback test.
 */
package com.cydarix.pocketdoc.json;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class IpHelper {

	/**
	 * The device's first non-loopback IPv4 address, or null when it has none.
	 */
	public static String getLocalIpAddress() {
		try {
			for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(nif.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address)
						return address.getHostAddress();
				}
			}
		} catch (SocketException e) {
			// A SocketException while listing is printed and treated as "no address", so the
			// method goes on to return null.
			e.printStackTrace();
		}
		return null;
	}
}
