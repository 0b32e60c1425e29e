// Stand-in for the B4A Accessibility library's member that the app calls.
package anywheresoftware.b4a.objects;

import android.view.View;

public class Accessibility {
	public static void SetNextFocusDown(View view, View next) {
		view.setNextFocusDownId(next.getId());
	}
}
