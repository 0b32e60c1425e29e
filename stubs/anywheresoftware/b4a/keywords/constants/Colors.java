// Stand-in for the B4A runtime's Colors constants.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	public static final int Black = Color.BLACK, White = Color.WHITE, Red = Color.RED, Yellow = Color.YELLOW;

	public static int ARGB(int a, int r, int g, int b) {
		return Color.argb(a, r, g, b);
	}

	public static int RGB(int r, int g, int b) {
		return Color.rgb(r, g, b);
	}
}
