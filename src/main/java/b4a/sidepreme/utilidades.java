/*
 * Turns text into a salted Base64 string, checks day/month/year dates and email addresses, and
 * keeps the saved login record in an encrypted key-value store. It also talks to the configured
 * server and shows a shared modal dialog. _initialize must run first: it builds the per-instance
 * tables (char codes and key rows) that Encriptar and getCharCode read. The server calls and
 * ShowDialog are resumable subs: each starts at once, suspends on WaitFor and resumes when its job
 * or dialog completes, returning a wrapper the caller can wait on. Server requests read and may
 * rewrite Main's server address.
 */
package b4a.sidepreme;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance owns its own char-code table, key rows and dialog, so the encoding and the dialog
 * depend on which instance is used.
 */
public class utilidades extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance to initialize fills this sub lookup table and
     * later instances reuse it instead of scanning the class again.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.sidepreme.utilidades");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs class_globals, either by reflection in shell mode or as an event, so the list
        // fields exist before _initialize fills them.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.sidepreme.utilidades.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Ordered char-to-code pairs filled by _addchar; getCharCode scans this list front to back.
 */
public anywheresoftware.b4a.objects.collections.List _charcodes = null;
/**
 * Next code to hand out; class_globals resets it to 77, so each initialization numbers chars from
 * 77 again.
 */
public int _psemillacodigo = 0;
/**
 * One short array per key row; Encriptar picks one row per call and steps through it with a
 * wrapping index.
 */
public anywheresoftware.b4a.objects.collections.List _hint = null;
/**
 * Row width used by Encriptar's index wrap. The index resets when it reaches lengthhint-1, so with
 * 10 it takes 0 through 8.
 */
public short _lengthhint = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Shared by every ShowDialog call on this instance, which reinitializes and restyles it each time.
 */
public b4a.sidepreme.b4xdialog _dialog = null;
public b4a.example.dateutils _dateutils = null;
public b4a.sidepreme.main _main = null;
public b4a.sidepreme.starter _starter = null;
public b4a.sidepreme.b4xpages _b4xpages = null;
public b4a.sidepreme.b4xcollections _b4xcollections = null;
public b4a.sidepreme.httputils2service _httputils2service = null;
public b4a.sidepreme.xuiviewsutils _xuiviewsutils = null;
/**
 * Appends the char with the current seed as its code, then bumps the seed. So the call order in
 * _initialize fixes each char's code: a is 77, Q is 78, and so on.
 */
public String  _addchar(char _ch) throws Exception{
b4a.sidepreme.utilidades._tcharcode _t1 = null;
_t1 = new b4a.sidepreme.utilidades._tcharcode();
_t1.caracter = _ch;
_t1.code = (short) (_psemillacodigo);
_psemillacodigo = (int) (_psemillacodigo+1);
_charcodes.Add((Object)(_t1));
return "";
}
/**
 * Runs before _initialize adds rows and chars, so it must create the lists and reset the seed
 * first.
 */
public String  _class_globals() throws Exception{
_charcodes = new anywheresoftware.b4a.objects.collections.List();
_psemillacodigo = (int) (77);
_hint = new anywheresoftware.b4a.objects.collections.List();
_lengthhint = (short) (10);
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_dialog = new b4a.sidepreme.b4xdialog();
return "";
}
/**
 * Codes each char of s, chaining through mat, and returns Base64 of the coded bytes followed by
 * Base64 of one marker byte. An empty s skips the loop and yields only the encoded marker.
 */
public String  _encriptar(String _s) throws Exception{
byte[] _b1 = null;
byte[] _b2 = null;
anywheresoftware.b4a.objects.StringUtils _su1 = null;
byte _selhint = (byte)0;
int _i = 0;
short _indicehint = 0;
short _mat = 0;
short _c = 0;
short _ascii = 0;
// One output byte per input char.
_b1 = new byte[_s.length()-0];
_b2 = new byte[(int) (1)];
_su1 = new anywheresoftware.b4a.objects.StringUtils();
// the chosen key row travels with the result as its last encoded byte
_selhint = (byte) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (7)));
// Log line only; with the table built in _initialize, 8 is the 60th char added, so its code is 77
// + 59 = 136.
anywheresoftware.b4a.keywords.Common.LogImpl("35701644","SelHint:"+BA.NumberToString(_selhint)+"CharCode de 8:"+BA.NumberToString(_getcharcode(BA.ObjectToChar("8"))),0);
{
final int step16 = 1;
final int limit16 = (int) (_s.length()-1);
for (_i = (int) (0) ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
// Wraps before the lookup, so the index never reaches the last slot of the row.
if (_indicehint>=_lengthhint-1) { 
_indicehint = (short) (0);};
// A char missing from the table gets code 0, so unlisted chars are not rejected.
_c = _getcharcode(_s.charAt(_i));
// XOR the char code with the key byte, then with the value carried from the previous char
_ascii = (short) (anywheresoftware.b4a.keywords.Common.Bit.Xor((int) (_c),(int) (((short[])_hint.Get((int) (_selhint)))[(int) (_indicehint)])));
_ascii = (short) (anywheresoftware.b4a.keywords.Common.Bit.Xor((int) (_ascii),(int) (_mat)));
// mat feeds into the next char, so each output byte depends on every earlier char.
_mat = (short) (_ascii+((short[])_hint.Get((int) (_selhint)))[(int) (_indicehint)]);
// Folds mat back into the range 0 to 255 by subtracting 255, not 256. For example, 200 + 100 = 300
// becomes 45.
while (_mat>255) {
_mat = (short) (_mat-255);
 }
;
// The cast keeps only the low 8 bits of the short.
_b1[_i] = (byte) (_ascii);
_indicehint = (short) (_indicehint+1);
 }
};
_b2[(int) (0)] = (byte) (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_selhint)));
// The two parts are encoded separately, so a decoder must split the string at the padded boundary
// of the first part.
_s = _su1.EncodeBase64(_b1)+_su1.EncodeBase64(_b2);
return _s;
}
/**
 * Linear search through the table, returning the first match. A char added twice would keep its
 * first code, and a char not found yields 0.
 */
public short  _getcharcode(char _ch) throws Exception{
int _i = 0;
b4a.sidepreme.utilidades._tcharcode _t1 = null;
{
final int step2 = 1;
final int limit2 = (int) (_charcodes.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_t1 = (b4a.sidepreme.utilidades._tcharcode)(_charcodes.Get(_i));
if (_t1.caracter==_ch) { 
return _t1.code;
 };
 }
};
return (short) (0);
}
/**
 * Starts the state machine, which runs until its first WaitFor, and hands back a wrapper that
 * completes with the server's /version body or "error".
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getserverversion() throws Exception{
ResumableSub_getServerVersion rsub = new ResumableSub_getServerVersion(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_getServerVersion extends BA.ResumableSub {
public ResumableSub_getServerVersion(b4a.sidepreme.utilidades parent) {
this.parent = parent;
}
b4a.sidepreme.utilidades parent;
b4a.sidepreme.httpjob _j = null;
String _resultado = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop. A return suspends the sub, and
    // the next resume call re-enters at the saved state.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_j = new b4a.sidepreme.httpjob();
_resultado = "";
if (true) break;

case 1:
// prefix the scheme when the configured server has none
this.state = 6;
// Matches http anywhere in the address, so an https address or a host containing that word is left
// as is.
if (parent._main._server.indexOf("http")==-1) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 6;
// Writes into Main, so the prefixed address persists for every later request.
parent._main._server = "http://"+parent._main._server;
if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("35767173",parent._main._server,0);
_j._initialize(ba,"",parent);
_j._download(parent._main._server+"/version");
// Suspends until the job raises jobdone; state 13 then reads the finished job from result.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 13;
return;
case 13:
this.state = 7;
_j = (b4a.sidepreme.httpjob) result[0];
;
if (true) break;

case 7:
this.state = 12;
if (_j._success) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// The body is returned exactly as received, without parsing.
_resultado = _j._getstring();
 if (true) break;

case 11:
this.state = 12;
_resultado = "error";
 if (true) break;

case 12:
this.state = -1;
;
// Release runs on both the success and failure paths before returning.
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_resultado));
return;

            }
        }
    }
}
/**
 * Has no body; the resumable subs here receive jobdone through WaitFor instead.
 */
public void  _jobdone(b4a.sidepreme.httpjob _j) throws Exception{
}
/**
 * Returns the saved login record, or an empty one (RecordarLogin 0, blank user and password) that
 * is also written back when the read throws.
 */
public b4a.sidepreme.main._myconfig  _inicializarconfig() throws Exception{
b4a.sidepreme.main._myconfig _config = null;
b4a.example3.keyvaluestore _ds = null;
_config = new b4a.sidepreme.main._myconfig();
_ds = new b4a.example3.keyvaluestore();
// Same store folder, file name and key as _recordarlogin, so this reads what that method saved.
_ds._initialize(ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore2");
_config.Initialize();
_config.RecordarLogin = (int) (0);
_config.Usuario = "";
_config.Clave = "";
anywheresoftware.b4a.keywords.Common.LogImpl("35963788","Primer Check:"+BA.NumberToString(_config.RecordarLogin)+", User:"+_config.Usuario+", Clave:"+_config.Clave,0);
// a missing or unreadable stored config falls back to an empty one, which is saved
try {
anywheresoftware.b4a.keywords.Common.LogImpl("35963792","Dentro del try:"+BA.NumberToString(_config.RecordarLogin)+", User:"+_config.Usuario+", Clave:"+_config.Clave,0);
// On success this replaces the defaults built above with the stored object.
_config = (b4a.sidepreme.main._myconfig) (_ds._getencrypted("Login","KVS_PASSWORD_PLACEHOLDER"));
anywheresoftware.b4a.keywords.Common.LogImpl("35963797","Falla aca?",0);
anywheresoftware.b4a.keywords.Common.LogImpl("35963798",BA.NumberToString(_config.RecordarLogin),0);
anywheresoftware.b4a.keywords.Common.LogImpl("35963799","no",0);
 } 
       catch (Exception e9) {
			// Any failure here, such as a missing or undecryptable record or a failed cast, leads
			// to the default record.
			ba.setLastException(e9);_config = new b4a.sidepreme.main._myconfig();
_config.Clave = "";
_config.Usuario = "";
_config.RecordarLogin = (int) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("35963807","En Catch Check:"+BA.NumberToString(_config.RecordarLogin)+", User:"+_config.Usuario+", Clave:"+_config.Clave,0);
_ds._putencrypted("Login",(Object)(_config),"KVS_PASSWORD_PLACEHOLDER");
anywheresoftware.b4a.keywords.Common.LogImpl("35963812","Hizo el catch",0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("35963815","Check:"+BA.NumberToString(_config.RecordarLogin)+", User:"+_config.Usuario,0);
return _config;
}
/**
 * innerInitialize must come first, because it creates the lists that are initialized and filled
 * below.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// key rows for Encriptar, ten entries each
_hint.Initialize();
// Eight rows; Encriptar selects one by the random index and reads its entries in order.
_hint.Add((Object)(new short[]{(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0)}));
_hint.Add((Object)(new short[]{(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0)}));
_hint.Add((Object)(new short[]{(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0)}));
_hint.Add((Object)(new short[]{(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0)}));
_hint.Add((Object)(new short[]{(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0)}));
_hint.Add((Object)(new short[]{(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0)}));
_hint.Add((Object)(new short[]{(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0)}));
_hint.Add((Object)(new short[]{(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0),(short) (0)}));
// each char gets the next code, starting at psemillacodigo
_charcodes.Initialize();
// Order matters: reordering, inserting or removing any line shifts the code of every char after
// it, so strings encoded before the change no longer match.
_addchar(BA.ObjectToChar("a"));
_addchar(BA.ObjectToChar("Q"));
_addchar(BA.ObjectToChar("b"));
_addchar(BA.ObjectToChar("A"));
_addchar(BA.ObjectToChar("c"));
_addchar(BA.ObjectToChar("Z"));
_addchar(BA.ObjectToChar("d"));
_addchar(BA.ObjectToChar("W"));
_addchar(BA.ObjectToChar("e"));
_addchar(BA.ObjectToChar("S"));
_addchar(BA.ObjectToChar("f"));
_addchar(BA.ObjectToChar("X"));
_addchar(BA.ObjectToChar("g"));
_addchar(BA.ObjectToChar("E"));
_addchar(BA.ObjectToChar("h"));
_addchar(BA.ObjectToChar("D"));
_addchar(BA.ObjectToChar("i"));
_addchar(BA.ObjectToChar("C"));
_addchar(BA.ObjectToChar("j"));
_addchar(BA.ObjectToChar("R"));
_addchar(BA.ObjectToChar("k"));
_addchar(BA.ObjectToChar("F"));
_addchar(BA.ObjectToChar("l"));
_addchar(BA.ObjectToChar("V"));
_addchar(BA.ObjectToChar("m"));
_addchar(BA.ObjectToChar("T"));
_addchar(BA.ObjectToChar("n"));
_addchar(BA.ObjectToChar("G"));
_addchar(BA.ObjectToChar("o"));
_addchar(BA.ObjectToChar("B"));
_addchar(BA.ObjectToChar("p"));
_addchar(BA.ObjectToChar("Y"));
_addchar(BA.ObjectToChar("q"));
_addchar(BA.ObjectToChar("H"));
_addchar(BA.ObjectToChar("r"));
_addchar(BA.ObjectToChar("N"));
_addchar(BA.ObjectToChar("s"));
_addchar(BA.ObjectToChar("U"));
_addchar(BA.ObjectToChar("t"));
_addchar(BA.ObjectToChar("J"));
_addchar(BA.ObjectToChar("v"));
_addchar(BA.ObjectToChar("M"));
_addchar(BA.ObjectToChar("u"));
_addchar(BA.ObjectToChar("I"));
_addchar(BA.ObjectToChar("x"));
_addchar(BA.ObjectToChar("K"));
_addchar(BA.ObjectToChar("y"));
_addchar(BA.ObjectToChar("O"));
_addchar(BA.ObjectToChar("z"));
_addchar(BA.ObjectToChar("L"));
_addchar(BA.ObjectToChar("w"));
_addchar(BA.ObjectToChar("P"));
_addchar(BA.ObjectToChar(" "));
_addchar(BA.ObjectToChar("1"));
_addchar(BA.ObjectToChar("3"));
_addchar(BA.ObjectToChar("7"));
_addchar(BA.ObjectToChar("5"));
_addchar(BA.ObjectToChar("2"));
_addchar(BA.ObjectToChar("4"));
_addchar(BA.ObjectToChar("8"));
_addchar(BA.ObjectToChar("0"));
_addchar(BA.ObjectToChar("9"));
_addchar(BA.ObjectToChar("6"));
_addchar(BA.ObjectToChar("="));
_addchar(BA.ObjectToChar("\\"));
_addchar(BA.ObjectToChar("/"));
_addchar(BA.ObjectToChar("+"));
_addchar(BA.ObjectToChar("-"));
_addchar(BA.ObjectToChar("!"));
_addchar(BA.ObjectToChar("?"));
_addchar(BA.ObjectToChar("@"));
_addchar(BA.ObjectToChar("#"));
_addchar(BA.ObjectToChar("$"));
_addchar(BA.ObjectToChar("%"));
_addchar(BA.ObjectToChar("^"));
_addchar(BA.ObjectToChar("&"));
_addchar(BA.ObjectToChar("*"));
_addchar(BA.ObjectToChar("("));
_addchar(BA.ObjectToChar(")"));
_addchar(BA.ObjectToChar("_"));
_addchar(BA.ObjectToChar("''"));
_addchar(BA.ObjectToChar("\""));
_addchar(BA.ObjectToChar(":"));
_addchar(BA.ObjectToChar(";"));
_addchar(BA.ObjectToChar(","));
_addchar(BA.ObjectToChar("."));
_addchar(BA.ObjectToChar("|"));
_addchar(BA.ObjectToChar("}"));
_addchar(BA.ObjectToChar("{"));
_addchar(BA.ObjectToChar("]"));
_addchar(BA.ObjectToChar("["));
_addchar(BA.ObjectToChar("\u00f1"));
_addchar(BA.ObjectToChar("\u00d1"));
return "";
}
/**
 * Shows a toast rather than a dialog; True asks for the long display duration.
 */
public String  _mostrardialog(String _mensaje) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mensaje),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _playinternalsound() throws Exception{
// Calls the Beep sub of the starter service twice in a row with the same two arguments.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,b4a.sidepreme.starter.getObject(),"Beep",(int) (50),(int) (200));
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,b4a.sidepreme.starter.getObject(),"Beep",(int) (50),(int) (200));
return "";
}
/**
 * Saves user, password and checkbox flag under the Login key, overwriting any earlier record, and
 * returns the same record.
 */
public b4a.sidepreme.main._myconfig  _recordarlogin(String _user,String _password,int _checkbox) throws Exception{
b4a.sidepreme.main._myconfig _config = null;
b4a.example3.keyvaluestore _ds = null;
_config = new b4a.sidepreme.main._myconfig();
_ds = new b4a.example3.keyvaluestore();
_config.Initialize();
_ds._initialize(ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore2");
_config.RecordarLogin = _checkbox;
_config.Usuario = _user;
_config.Clave = _password;
_ds._putencrypted("Login",(Object)(_config),"KVS_PASSWORD_PLACEHOLDER");
return _config;
}
/**
 * Checks the configured server with an 8 second timeout and returns "ok" after copying its dates
 * and version into Main, or "error".
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _serverswitcher() throws Exception{
ResumableSub_ServerSwitcher rsub = new ResumableSub_ServerSwitcher(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ServerSwitcher extends BA.ResumableSub {
public ResumableSub_ServerSwitcher(b4a.sidepreme.utilidades parent) {
this.parent = parent;
}
b4a.sidepreme.utilidades parent;
b4a.sidepreme.httpjob _j = null;
String _resultado = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _raiz = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_j = new b4a.sidepreme.httpjob();
_resultado = "";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
anywheresoftware.b4a.keywords.Common.LogImpl("36160389","testenando Internet en ServerSwitcher:"+parent._main._server,0);
_j._initialize(ba,"",parent);
_j._download(parent._main._server+"/version");
// Set after _download queues the request; the timeout applies to this request only.
_j._getrequest().setTimeout((int) (8000));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
// After resuming, control goes back to state 1, which branches on the job's success flag.
_j = (b4a.sidepreme.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
// store the server's sync dates and version in Main
this.state = 6;
_parser.Initialize(_j._getstring());
anywheresoftware.b4a.keywords.Common.LogImpl("36160398",_j._getstring(),0);
_raiz = new anywheresoftware.b4a.objects.collections.Map();
// Expects a JSON object at the top level; its three keys are copied into Main.
_raiz = _parser.NextObject();
parent._main._gfechasincronizacion = BA.ObjectToString(_raiz.Get((Object)("FechaSincronizacion")));
parent._main._gfechacapitalizacion = BA.ObjectToString(_raiz.Get((Object)("FechaCapitalizacion")));
// The version field is converted to a number and then to int.
parent._main._gserverversion = (int) (BA.ObjectToNumber(_raiz.Get((Object)("version"))));
_resultado = "ok";
 if (true) break;

case 5:
this.state = 6;
_resultado = "error";
 if (true) break;

case 6:
this.state = -1;
;
// Release runs on both paths before the result is logged and returned.
_j._release();
anywheresoftware.b4a.keywords.Common.LogImpl("36160411","Return Main ServerSwitcher:"+_resultado,0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_resultado));
return;

            }
        }
    }
}
/**
 * Calls the native view's setAlpha through reflection, so value follows that method's range.
 */
public String  _setalpha(anywheresoftware.b4a.objects.B4XViewWrapper _view,float _value) throws Exception{
anywheresoftware.b4j.object.JavaObject _jv = null;
_jv = new anywheresoftware.b4j.object.JavaObject();
// Wraps the view's native object so RunMethod can reach it.
_jv = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(_jv, _view.getObject());
_jv.RunMethod("setAlpha",new Object[]{(Object)(_value)});
return "";
}
/**
 * Shows the shared dialog over root and returns "ok" for Aceptar and "cancelar" for any other
 * response.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _showdialog(String _ptitulo,String _ptexto,anywheresoftware.b4a.objects.B4XViewWrapper _root,boolean _botoncancelar) throws Exception{
ResumableSub_ShowDialog rsub = new ResumableSub_ShowDialog(this,_ptitulo,_ptexto,_root,_botoncancelar);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ShowDialog extends BA.ResumableSub {
public ResumableSub_ShowDialog(b4a.sidepreme.utilidades parent,String _ptitulo,String _ptexto,anywheresoftware.b4a.objects.B4XViewWrapper _root,boolean _botoncancelar) {
this.parent = parent;
this._ptitulo = _ptitulo;
this._ptexto = _ptexto;
this._root = _root;
this._botoncancelar = _botoncancelar;
}
b4a.sidepreme.utilidades parent;
String _ptitulo;
String _ptexto;
anywheresoftware.b4a.objects.B4XViewWrapper _root;
boolean _botoncancelar;
String _resultado = "";
String _cancelar = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_resultado = "";
_cancelar = "";
if (true) break;

case 1:
// an empty caption hides the cancel button
this.state = 6;
// Compares against True, so only true shows the Cancelar button.
if (_botoncancelar==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_cancelar = "Cancelar";
 if (true) break;

case 5:
this.state = 6;
_cancelar = "";
 if (true) break;

case 6:
this.state = 7;
;
// Reinitializes the shared dialog each call, so the styling below is set again every time.
parent._dialog._initialize(ba,_root);
parent._dialog._title = _ptitulo;
parent._dialog._buttonsheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
parent._dialog._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
// Transparent overlay leaves the screen behind the dialog visible.
parent._dialog._overlaycolor = parent._xui.Color_Transparent;
parent._dialog._bordercolor = (int) (0xffaeaeae);
parent._dialog._bordercornersradius = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
parent._dialog._borderwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
parent._dialog._bodytextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
// The empty second caption leaves out the middle button, so only Aceptar and possibly Cancelar
// appear.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._dialog._show(_ptexto,"Aceptar","",_cancelar));
this.state = 13;
return;
case 13:
this.state = 7;
// The dialog result arrives as the first element of result.
_result = (Integer) result[0];
;
if (true) break;

case 7:
this.state = 12;
// Only a positive response counts as ok; closing the dialog any other way gives cancelar.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_resultado = "ok";
anywheresoftware.b4a.keywords.Common.LogImpl("35832726","Positivo",0);
 if (true) break;

case 11:
this.state = 12;
_resultado = "cancelar";
 if (true) break;

case 12:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_resultado));
return;

            }
        }
    }
}
/**
 * Has no body; ShowDialog receives the complete result through WaitFor.
 */
public void  _complete(int _result) throws Exception{
}
/**
 * Returns true only for d/m/yyyy with both slashes, numeric parts, a year from 1800 to 2200 and a
 * day within the month. For example, 29/2/2024 passes as a leap year and 31/4/2023 fails because
 * April has 30 days.
 */
public boolean  _validarfecha(String _sfecha) throws Exception{
int _d = 0;
int _m = 0;
int _y = 0;
int _j1 = 0;
int _j2 = 0;
int[] _mes = null;
String _linea = "";
boolean _bis = false;
// days per month; February is checked separately
_mes = new int[]{(int) (31),(int) (28),(int) (31),(int) (30),(int) (31),(int) (30),(int) (31),(int) (31),(int) (30),(int) (31),(int) (30),(int) (31)};
// expects d/m/yyyy
if (_sfecha.trim().length()>10 || _sfecha.trim().length()<8) { 
if (anywheresoftware.b4a.keywords.Common.True) return anywheresoftware.b4a.keywords.Common.False;};
// The length check above uses trimmed text, but the slash searches and substrings below use the
// untrimmed string.
_j1 = _sfecha.indexOf("/");
if (_j1<0) { 
if (anywheresoftware.b4a.keywords.Common.True) return anywheresoftware.b4a.keywords.Common.False;};
_j2 = _sfecha.indexOf("/",(int) (_j1+1));
if (_j2<0) { 
if (anywheresoftware.b4a.keywords.Common.True) return anywheresoftware.b4a.keywords.Common.False;};
_linea = _sfecha.substring((int) (_j1+1),_j2);
if (anywheresoftware.b4a.keywords.Common.IsNumber(_sfecha.substring((int) (0),_j1))==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.True) return anywheresoftware.b4a.keywords.Common.False;};
_d = (int) (Double.parseDouble(_sfecha.substring((int) (0),_j1)));
// From here linea holds month and year, such as 2/2024 from 29/2/2024.
_linea = _sfecha.substring((int) (_j1+1));
_j1 = _linea.indexOf("/");
if (_j1<0) { 
if (anywheresoftware.b4a.keywords.Common.True) return anywheresoftware.b4a.keywords.Common.False;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_linea.substring((int) (0),_j1))==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.True) return anywheresoftware.b4a.keywords.Common.False;};
_m = (int) (Double.parseDouble(_linea.substring((int) (0),_j1)));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_linea.substring((int) (_j1+1)))==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.True) return anywheresoftware.b4a.keywords.Common.False;};
_y = (int) (Double.parseDouble(_linea.substring((int) (_j1+1))));
// Day upper bounds are checked per month below, not here.
if (_d<1 || _m<1 || _m>12 || _y<1800 || _y>2200) { 
if (anywheresoftware.b4a.keywords.Common.True) return anywheresoftware.b4a.keywords.Common.False;};
if (_m==2) { 
// leap year
_bis = (_y%4==0 && (_y%100)>0) || (_y%400==0) || false;
if (_bis==anywheresoftware.b4a.keywords.Common.False) { 
if (_d>28) { 
if (anywheresoftware.b4a.keywords.Common.True) return anywheresoftware.b4a.keywords.Common.False;};
 }else {
if (_d>29) { 
if (anywheresoftware.b4a.keywords.Common.True) return anywheresoftware.b4a.keywords.Common.False;};
 };
 }else if(_d>_mes[(int) (_m-1)]) { 
if (anywheresoftware.b4a.keywords.Common.True) return anywheresoftware.b4a.keywords.Common.False;
 };
if (anywheresoftware.b4a.keywords.Common.True) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Posts user and encrypted password as JSON to /login. It returns the response body on success, or
 * the job's error message on failure.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _validarusuario(String _user,String _password) throws Exception{
ResumableSub_ValidarUsuario rsub = new ResumableSub_ValidarUsuario(this,_user,_password);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ValidarUsuario extends BA.ResumableSub {
public ResumableSub_ValidarUsuario(b4a.sidepreme.utilidades parent,String _user,String _password) {
this.parent = parent;
this._user = _user;
this._password = _password;
}
b4a.sidepreme.utilidades parent;
String _user;
String _password;
b4a.sidepreme.httpjob _j = null;
String _respuesta = "";
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongenerator = null;
anywheresoftware.b4a.objects.collections.Map _parametros = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_j = new b4a.sidepreme.httpjob();
_respuesta = "";
_jsongenerator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_parametros = new anywheresoftware.b4a.objects.collections.Map();
_parametros.Initialize();
_j._initialize(ba,"",parent);
// Encodes with this instance's tables, so _initialize must have run on this instance.
_password = parent._encriptar(_password);
_parametros.Put((Object)("Usuario"),(Object)(_user));
_parametros.Put((Object)("Password"),(Object)(_password));
// Sent as the string "true", not a JSON boolean.
_parametros.Put((Object)("Encriptado"),(Object)("true"));
_jsongenerator.Initialize(_parametros);
_j._putstring(parent._main._server+"/login",_jsongenerator.ToString());
// Set after the PUT is queued, on the same request object, so the server reads the body as JSON.
_j._getrequest().SetContentType("application/json");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (b4a.sidepreme.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_j._success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_respuesta = _j._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("36094874","Ingreso validado!",0);
 if (true) break;

case 5:
this.state = 6;
// On failure the error text goes back as the result, so callers must tell it apart from a real
// response body.
_respuesta = _j._errormessage;
 if (true) break;

case 6:
this.state = -1;
;
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_respuesta));
return;

            }
        }
    }
}
/**
 * Starts from true and returns false only when the anchored, case-insensitive pattern finds no
 * match.
 */
public boolean  _validate_email(String _str) throws Exception{
boolean _ret = false;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
_ret = anywheresoftware.b4a.keywords.Common.True;
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// Anchored at both ends, so Find must match the whole string. Letters are case-insensitive through
// the inline flag.
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("^(?i)[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])$",_str);
if (_m.Find()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("36291460",_m.getMatch(),0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("36291463","Oops, please double check your email address...",0);
_ret = anywheresoftware.b4a.keywords.Common.False;
 };
return _ret;
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Pairs a char with its numeric code for the table built in _initialize. Initialize resets both
 * fields and marks the pair initialized.
 */
public static class _tcharcode{
public boolean IsInitialized;
public char caracter;
public short code;
public void Initialize() {
IsInitialized = true;
caracter = '\0';
code = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
