/*
 * Holds the logged-in member's profile and unread-answer count, which two asynchronous loads fill
 * from the server. Each load posts {"Usuario": code} as JSON to main._server plus "/afiliado" or
 * "/mensajesnoleidos". It returns a wrapper at once, resumes when its httpjob finishes, copies the
 * answer into this object's public fields, releases the job and ends with "ok" or "error". The
 * pages read the fields directly, for example Page 2's title from _tratamiento() and _nombre. They
 * see the values of the last load that ended with "ok"; until one does, they see the defaults from
 * _class_globals.
 */
package b4a.sidepreme;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.JSONParser;

/**
 * The member's data, read from the server after the login, and the count of unread answers.
 */
public class afiliado extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first initialize fills it by reflection on the class, and later
     * instances reuse it instead of loading it again.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is made once per instance, but a second _initialize still reruns class_globals
        // below, which resets every loaded field to its default.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.sidepreme.afiliado");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // The class_globals reset runs in both branches: by reflection in shell mode, otherwise as
        // a raised event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.sidepreme.afiliado.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _nombre = "";
public String _sexo = "";
public String _email = "";
public String _codafiliadotxt = "";
/**
 * Set by the unread-count load; Page 2 shows it as "Mensajes no leídos: n".
 */
public int _mensajesnoleidos = 0;
public int _codlocalidaddomparticular = 0;
public int _codlocalidaddomlaboral = 0;
public String _domicparticular = "";
public String _teparticular = "";
public String _domiclaboral = "";
public String _telaboral = "";
public int _nrodoc = 0;
public String _codespecialidad = "";
public String _tipodoc = "";
public String _cuit = "";
public String _fechanacimiento = "";
/**
 * Never assigned here. The code reads only main's static fields through it, and Java resolves
 * those by type, so the null reference does not throw.
 */
public b4a.sidepreme.main _main = null;

/**
 * Runs on every _initialize, so initializing again wipes data from earlier loads.
 */
public String  _class_globals() throws Exception{
_nombre = "";
_sexo = "";
_email = "";
_codafiliadotxt = "";
_mensajesnoleidos = 0;
_codlocalidaddomparticular = 0;
_codlocalidaddomlaboral = 0;
_domicparticular = "";
_teparticular = "";
_domiclaboral = "";
_telaboral = "";
_nrodoc = 0;
_codespecialidad = "";
_tipodoc = "";
_cuit = "";
_fechanacimiento = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * "Sr." or "Sra." by the member's Sexo.
 */
public String  _tratamiento() throws Exception{
// Only the exact, case-sensitive "F" gives "Sra."; "f", "" or any other value falls through to
// "Sr.".
if ((_sexo).equals("F")) { 
if (true) return "Sra.";
 };
if (true) return "Sr.";
return "";
}
/**
 * Calling resume here runs state 0 synchronously up to the WaitFor, then hands the caller a
 * wrapper to wait on for "ok" or "error".
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _cargardatosafiliado(int _pcodafiliado) throws Exception{
ResumableSub_CargarDatosAfiliado rsub = new ResumableSub_CargarDatosAfiliado(this,_pcodafiliado);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Steps through states: 0 sends the request, 7 takes the finished job, 1 branches on success, 3
 * copies the fields, 5 marks the error, and 6 releases the job and returns.
 */
public static class ResumableSub_CargarDatosAfiliado extends BA.ResumableSub {
public ResumableSub_CargarDatosAfiliado(b4a.sidepreme.afiliado parent,int _pcodafiliado) {
this.parent = parent;
this._pcodafiliado = _pcodafiliado;
}
b4a.sidepreme.afiliado parent;
int _pcodafiliado;
b4a.sidepreme.httpjob _j = null;
String _resultado = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _parametros = null;
JSONParser.JSONGenerator _jsongenerator = null;
anywheresoftware.b4a.objects.collections.Map _raiz = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_j = new b4a.sidepreme.httpjob();
_resultado = "";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parametros = new anywheresoftware.b4a.objects.collections.Map();
_jsongenerator = new JSONParser.JSONGenerator();
_parametros.Initialize();
// The member code goes under Usuario; for example 1001 gives the body {"Usuario":1001}.
_parametros.Put((Object)("Usuario"),(Object)(_pcodafiliado));
_jsongenerator.Initialize(_parametros);
_j._initialize(ba,"",parent);
// With _server still empty the URL would be just "/afiliado", so main must set the server before
// this runs.
_j._putstring(parent._main._server+"/afiliado",_jsongenerator.ToString());
_j._getrequest().SetContentType("application/json");
// Returning here ends this call. The next resume gets the finished job in result[0] and continues
// at state 7.
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (b4a.sidepreme.httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
// A failed job leaves every field as it was and yields "error".
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_parser.Initialize(_j._getstring());
parent.__c.LogImpl("36422534",_j._getstring(),0);
// The answer must be a JSON object at its top level, since NextObject reads it as a map.
_raiz = _parser.NextObject();
parent._nombre = BA.ObjectToString(_raiz.Get((Object)("Nombre")));
parent._sexo = BA.ObjectToString(_raiz.Get((Object)("Sexo")));
parent._email = BA.ObjectToString(_raiz.Get((Object)("eMail")));
parent._codafiliadotxt = BA.ObjectToString(_raiz.Get((Object)("CodAfiliadoTxt")));
// Numbers arrive as JSON numbers and are truncated to int; for example 12.0 becomes 12.
parent._codlocalidaddomparticular = (int) (BA.ObjectToNumber(_raiz.Get((Object)("CodLocalidadDomParticular"))));
parent._codlocalidaddomlaboral = (int) (BA.ObjectToNumber(_raiz.Get((Object)("CodLocalidadDomLaboral"))));
parent._domicparticular = BA.ObjectToString(_raiz.Get((Object)("DomicParticular")));
parent._teparticular = BA.ObjectToString(_raiz.Get((Object)("TEParticular")));
parent._domiclaboral = BA.ObjectToString(_raiz.Get((Object)("DomicLaboral")));
parent._telaboral = BA.ObjectToString(_raiz.Get((Object)("TELaboral")));
parent._nrodoc = (int) (BA.ObjectToNumber(_raiz.Get((Object)("NroDoc"))));
parent._codespecialidad = BA.ObjectToString(_raiz.Get((Object)("CodEspecialidad")));
parent._tipodoc = BA.ObjectToString(_raiz.Get((Object)("TipoDoc")));
parent._cuit = BA.ObjectToString(_raiz.Get((Object)("CUIT")));
parent._fechanacimiento = BA.ObjectToString(_raiz.Get((Object)("FechaNacimiento")));
// Reached only after every field above has been copied.
_resultado = "ok";
 if (true) break;

case 5:
this.state = 6;
_resultado = "error";
 if (true) break;

case 6:
this.state = -1;
// Both the success and the error path pass through here, so the job is released before the result
// goes back.
_j._release();
parent.__c.ReturnFromResumableSub(this, _resultado);
return;
        }
    }
}
}
/**
 * Same request pattern as _cargardatosafiliado, but it fills only _mensajesnoleidos.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _cargarcantidaddemensajesnoleidos(int _pcodafiliado) throws Exception{
ResumableSub_CargarCantidaddeMensajesNoLeidos rsub = new ResumableSub_CargarCantidaddeMensajesNoLeidos(this,_pcodafiliado);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CargarCantidaddeMensajesNoLeidos extends BA.ResumableSub {
public ResumableSub_CargarCantidaddeMensajesNoLeidos(b4a.sidepreme.afiliado parent,int _pcodafiliado) {
this.parent = parent;
this._pcodafiliado = _pcodafiliado;
}
b4a.sidepreme.afiliado parent;
int _pcodafiliado;
b4a.sidepreme.httpjob _j = null;
String _resultado = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _parametros = null;
JSONParser.JSONGenerator _jsongenerator = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_j = new b4a.sidepreme.httpjob();
_resultado = "";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parametros = new anywheresoftware.b4a.objects.collections.Map();
_jsongenerator = new JSONParser.JSONGenerator();
_parametros.Initialize();
_parametros.Put((Object)("Usuario"),(Object)(_pcodafiliado));
_jsongenerator.Initialize(_parametros);
_j._initialize(ba,"",parent);
_j._putstring(parent._main._server+"/mensajesnoleidos",_jsongenerator.ToString());
_j._getrequest().SetContentType("application/json");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (b4a.sidepreme.httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_parser.Initialize(_j._getstring());
// For example {"MensajesNoLeidos":1} sets 1, which Page 2 shows as "Mensajes no leídos: 1".
parent._mensajesnoleidos = (int) (BA.ObjectToNumber(_parser.NextObject().Get((Object)("MensajesNoLeidos"))));
_resultado = "ok";
 if (true) break;

case 5:
this.state = 6;
_resultado = "error";
 if (true) break;

case 6:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _resultado);
return;
        }
    }
}
}
public void  _jobdone(b4a.sidepreme.httpjob _j) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
