package ir.landalin.midwife;

/**
 * The module that every activity reaches by reflection: it runs each module's process globals once
 * per process and holds the app's version.
 */
public class main {
	private static boolean processGlobalsRun = false;
	public static String _appversion = "";

	/**
	 * The flag is set before the calls, so a module that throws does not make later activities
	 * rerun the whole set.
	 */
	public static void initializeProcessGlobals() {
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				main._process_globals();
				mainact._process_globals();
				splashact._process_globals();
				bookact._process_globals();
				claculateact._process_globals();
				activationact._process_globals();
				priceact._process_globals();
				bookreaderact._process_globals();
				downloadservice._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
public static String  _process_globals() throws Exception{
_appversion = "V1.0.0";
return "";
}
}
