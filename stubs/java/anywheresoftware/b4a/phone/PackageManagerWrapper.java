// Stand-in for the B4A runtime's PackageManager type.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class PackageManagerWrapper {
	public Drawable GetApplicationIcon(String packageName) throws PackageManager.NameNotFoundException {
		PackageManager pm = BA.applicationContext.getPackageManager();
		return pm.getApplicationIcon(pm.getApplicationInfo(packageName, 0));
	}
}
