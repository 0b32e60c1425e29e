// Stand-in for the B4A runtime's ActivityWrapper: the activity's own panel.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String name) {
		AbsObjectWrapper.ConvertToWrapper(this, ba.vg);
		this.ba = ba;
	}

	public void Finish() {
		ba.activity.finish();
	}

	public void reinitializeForShell(BA ba, String name) {
	}
}
