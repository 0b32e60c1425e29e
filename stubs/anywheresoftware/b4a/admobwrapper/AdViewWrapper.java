// Stand-in for the AdMob library: plain banner and full-screen placeholders; nothing is fetched and no ad service is reached.
package anywheresoftware.b4a.admobwrapper;

import android.app.Dialog;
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
		// This always raises ReceiveAd, unlike the AdMob library, which raises FailedToReceiveAd
		// when no ad loads.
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

		/** A plain full-screen placeholder, closed by the back key. */
		public void Show() {
			ready = false;
			TextView t = new TextView(ba.context);
			t.setText("Ad");
			t.setTextSize(40);
			t.setGravity(Gravity.CENTER);
			t.setTextColor(Color.WHITE);
			t.setBackgroundColor(Color.DKGRAY);
			Dialog d = new Dialog(ba.activityContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			d.setContentView(t);
			d.show();
		}
	}
}
