package b4a.sidepreme;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * The Activity module and the program's start: holds the process globals that the pages share,
 * initializes them and starts the B4XPages manager, and hands the back key, the options menu and
 * soft keyboard changes to it.
 */
public class main extends android.app.Activity {
public BA activityBA;
/**
 * Keeps _process_globals from running again when the Activity is recreated. A second run would
 * reset the servers and the member data.
 */
private static boolean processGlobalsRun;
private int lastKeyboardHeight;
public static String _server = "";
public static String _globalserver = "";
public static String _localserver = "";
public static b4a.sidepreme.main._myconfig _config = null;
public static int _codafiliado = 0;
public static b4a.sidepreme.afiliado _datosafiliado = null;
public static b4a.sidepreme.soporte _soportes = null;
public static int _gserverversion = 0;
public static String _gfechasincronizacion = "";
public static String _gfechacapitalizacion = "";
public static String _password = "";
public static anywheresoftware.b4a.objects.collections.List _anuncios = null;
public static CanvasWrapper.BitmapWrapper _imageerror = null;
public b4a.sidepreme.b4xpagesmanager _pagesmanager = null;

public static class _myconfig{
public boolean IsInitialized;
public int RecordarLogin;
public String Usuario;
public String Clave;
public void Initialize() {
IsInitialized = true;
RecordarLogin = 0;
Usuario = "";
Clave = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

/**
 * Runs Process_Globals once per process, so values set before the first start (such as the
 * servers) stay.
 */
public static void initializeProcessGlobals() {
if (processGlobalsRun == false) {
processGlobalsRun = true;
try {
_process_globals();
// Starter's globals run after main's, in the same one-time pass.
starter._process_globals();
} catch (Exception e) {
throw BA.asRuntime(e);
}
}
}
public static String  _process_globals() throws Exception{
//BA.debugLine="Dim server As String = \"\"";
_server = "";
// both servers are on this machine: the public one and the internal one it falls back to
_globalserver = "http://localhost:8080";
_localserver = "http://localhost:8081";
_config = new b4a.sidepreme.main._myconfig();
_codafiliado = 0;
_datosafiliado = new b4a.sidepreme.afiliado();
_soportes = new b4a.sidepreme.soporte();
_gserverversion = 0;
_gfechasincronizacion = "";
_gfechacapitalizacion = "";
_password = "";
_anuncios = new anywheresoftware.b4a.objects.collections.List();
_imageerror = new CanvasWrapper.BitmapWrapper();
return "";
}
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// Made before the globals and _activity_create, which pass activityBA on to the modules they
// initialize.
activityBA = new BA(this, this, null, "b4a.sidepreme.main");
initializeProcessGlobals();
try {
_activity_create(true);
} catch (Exception e) {
throw BA.asRuntime(e);
}
}
/**
 * onCreate always passes true. Each creation starts a fresh announcement list and reinitializes
 * the member and support objects.
 */
public String  _activity_create(boolean _firsttime) throws Exception{
//BA.debugLine="anuncios.Initialize";
_anuncios.Initialize();
//BA.debugLine="datosafiliado.Initialize";
_datosafiliado._initialize(activityBA);
//BA.debugLine="soportes.Initialize";
_soportes._initialize(activityBA);
//BA.debugLine="ImageError = LoadBitmap(File.DirAssets, \"imagenerror.png\")";
_imageerror = Common.LoadBitmap(Common.File.getDirAssets(),"imagenerror.png");
//BA.debugLine="Dim PagesManager As B4XPagesManager";
_pagesmanager = new b4a.sidepreme.b4xpagesmanager();
//BA.debugLine="PagesManager.Initialize(Activity)";
_pagesmanager._initialize(activityBA);
// the keyboard's height reaches the pages through the window insets
getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
// WindowInsets.Type.ime() needs API level 30. The bottom inset is the keyboard's height in pixels,
// and 0 when it is hidden.
_activity_keyboardstatechanged(insets.getInsets(WindowInsets.Type.ime()).bottom);
// Passing the insets on keeps the view's own inset handling.
return v.onApplyWindowInsets(insets);
}
});
return "";
}
public void  _activity_keyboardstatechanged(int _height) {
// Insets are applied many times with the same height, so only real changes reach the manager. The
// first nonzero height counts as a change, since the field starts at 0.
if (_height != lastKeyboardHeight) {
lastKeyboardHeight = _height;
_pagesmanager.keyboardStateChanged((float) _height);
}
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
_pagesmanager.createMenu(menu);
// Returning true lets the menu the manager built be shown.
return true;
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
_pagesmanager.menuClick(item);
// Every item is reported as handled.
return true;
}
@SuppressWarnings("deprecation")
@Override
public void onBackPressed() {
// super.onBackPressed is not called, so the Activity closes only if the manager closes it.
_pagesmanager.back();
}
}
