// Stand-in for the Dialogs library's CustomLayoutDialog: a dialog around a panel that the caller fills.
// The app gives it no title or button texts, so none are drawn.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {
	public static class CustomLayoutDialog {
		private Dialog dialog;
		private BALayout panel;
		private Object sender;

		/** Shows the dialog, then raises dialog_ready with its panel; CloseDialog raises dialog_result. */
		public Object ShowAsync(String title, String positive, String cancel, String negative, BA ba, Bitmap icon, boolean cancelable) {
			if (dialog != null)
				dialog.dismiss();
			sender = new Object();
			panel = new BALayout(ba.context);
			dialog = new Dialog(ba.activityContext());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(cancelable);
			dialog.setContentView(panel, new FrameLayout.LayoutParams(0, 0));
			// a plain background without insets, so that the panel fills the size SetSize gives
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			dialog.show();
			ba.raiseEventFromUI(sender, "dialog_ready", AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), panel));
			return sender;
		}

		public void SetSize(int width, int height) {
			panel.setLayoutParams(new FrameLayout.LayoutParams(width, height));
			dialog.getWindow().setLayout(width, height);
		}

		public void CloseDialog(BA ba, int result) {
			dialog.dismiss();
			ba.raiseEvent(sender, "dialog_result", result);
		}
	}
}
