package com.obmedor.arecycle.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.obmedor.arecycle.model.PhoneTypeMatchRequestModel;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

/**
 * Facts about this device, read from Build, /proc and the system services.
 */
public class DeviceInfo {

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	/**
	 * Total RAM from the MemTotal line of /proc/meminfo, in MB; null when it cannot be read.
	 */
	public static String getRamSize() {
		String memTotal = readProcValue("/proc/meminfo", "MemTotal");
		if (memTotal == null) {
			return null;
		}
		long kb = Long.parseLong(memTotal.replaceAll("[^0-9]", ""));
		return kb / 1024 + "MB";
	}

	/**
	 * Total size of the data partition, in MB.
	 */
	public static String getStorageSize() {
		return DeviceUtils.getDataStorageInfo().total / 1024 / 1024 + "MB";
	}

	/**
	 * With useAndroidId the id is Settings.Secure.ANDROID_ID, otherwise the telephony device id
	 * (IMEI), which needs READ_PHONE_STATE.
	 */
	public static String getDeviceId(Context context, boolean useAndroidId) {
		if (useAndroidId) {
			return Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}
		TelephonyManager manager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return manager.getDeviceId();
	}

	/**
	 * The Hardware line of /proc/cpuinfo, else its first Processor or model name line; null when
	 * none can be read.
	 */
	public static String getCpuInfo() {
		String hardware = readProcValue("/proc/cpuinfo", "Hardware");
		if (hardware != null) {
			return hardware;
		}
		String processor = readProcValue("/proc/cpuinfo", "Processor");
		if (processor != null) {
			return processor;
		}
		return readProcValue("/proc/cpuinfo", "model name");
	}

	public static String getCountryCode() {
		return Locale.getDefault().getCountry();
	}

	/**
	 * Brand, model and device from Build, with the product name as the second key.
	 */
	public static PhoneTypeMatchRequestModel getPhoneTypeRequest() {
		return new PhoneTypeMatchRequestModel(Build.BRAND, Build.MODEL,
				Build.DEVICE, Build.PRODUCT);
	}

	/**
	 * Value after the colon of the first "name : value" line whose name is the given one.
	 */
	private static String readProcValue(String path, String name) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(path));
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				int colon = line.indexOf(':');
				if (colon > 0 && line.substring(0, colon).trim().equals(name)) {
					return line.substring(colon + 1).trim();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
}
