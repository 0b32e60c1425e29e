// Stand-in for the AdMob library: a plain banner placeholder; nothing is fetched and no ad service is reached.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
	private BA ba;
	private String event;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul);
		TextView t = new TextView(ba.context);
		t.setText("Ad");
		t.setGravity(Gravity.CENTER);
		t.setBackgroundColor(Color.LTGRAY);
		setObject(t);
	}

	public void LoadAd() {
		ba.raiseEventFromUI(getObject(), event + "_receivead");
	}

	public static class InterstitialAdWrapper {
		private BA ba;
		private String event;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.event = eventName.toLowerCase(BA.cul);
		}

		public void LoadAd() {
			ready = true;
			ba.raiseEventFromUI(this, event + "_receivead");
		}

		public boolean getReady() {
			return ready;
		}

		public void Show() {
			ready = false;
		}
	}
}
