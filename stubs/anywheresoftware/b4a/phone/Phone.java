// Stand-in for the B4A Phone library's members that the app calls: build fields, settings and the device id.
package anywheresoftware.b4a.phone;

import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {
	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getProduct() {
		return Build.PRODUCT;
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static String GetSettings(String name) {
		return Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
	}

	public static class PhoneId {
		public static String GetDeviceId() {
			return ((TelephonyManager) BA.applicationContext.getSystemService(android.content.Context.TELEPHONY_SERVICE)).getDeviceId();
		}
	}
}
