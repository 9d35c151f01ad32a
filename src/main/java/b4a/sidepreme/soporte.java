/*
 * Loads reference lists from a server and sends email requests through it. Each of the three
 * loaders clears one shared list on the instance, sends a JSON body holding the member code to a
 * path under main._server, and waits for the HTTP job. It then fills the list from the returned
 * JSON array and resolves to "ok" or "error". The email sender posts recipient, subject and body,
 * and resolves to "ok" or to the server's reply text. _initialize must run before any loader,
 * because it creates and initializes the three lists they clear and append to.
 */
package b4a.sidepreme;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.JSONParser;

public class soporte extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance. The first instance to initialize fills it from
     * this class's methods, and each later BA receives it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context once per instance, then runs class_globals, which replaces the three
     * list fields with fresh wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.sidepreme.soporte");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode, class_globals is reached by reflection. Otherwise it is raised as an
        // event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.sidepreme.soporte.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Filled with _tlocalidad records by CargarLocalidades. It is emptied at the start of each call,
 * so it stays empty if the request fails.
 */
public anywheresoftware.b4a.objects.collections.List _localidades = null;
/**
 * Filled with _tespecialidad records by CargarEspecialidades. It is cleared at the start of each
 * call in the same way.
 */
public anywheresoftware.b4a.objects.collections.List _especialidades = null;
/**
 * Holds plain strings taken from the TipoDocumento key of each element returned by
 * cargarTiposDocumentos.
 */
public anywheresoftware.b4a.objects.collections.List _tiposdocumento = null;
public b4a.example.dateutils _dateutils = null;
public b4a.sidepreme.main _main = null;
public b4a.sidepreme.starter _starter = null;
public b4a.sidepreme.b4xpages _b4xpages = null;
public b4a.sidepreme.b4xcollections _b4xcollections = null;
public b4a.sidepreme.httputils2service _httputils2service = null;
public b4a.sidepreme.xuiviewsutils _xuiviewsutils = null;
/**
 * Record for one specialty read from the /especialidades reply. Initialize sets both text fields
 * to empty strings and marks the record initialized.
 */
public static class _tespecialidad{
public boolean IsInitialized;
public String CodEspecialidad;
public String NombreEspecialidad;
public void Initialize() {
IsInitialized = true;
CodEspecialidad = "";
NombreEspecialidad = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Record for one locality read from the /localidades reply. Both numeric fields are truncated to
 * int when they are read.
 */
public static class _tlocalidad{
public boolean IsInitialized;
public int CodPostal;
public String NombreLocalidad;
public String CodJurisdiccion;
public int codLocalidad;
public void Initialize() {
IsInitialized = true;
CodPostal = 0;
NombreLocalidad = "";
CodJurisdiccion = "";
codLocalidad = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

/**
 * Async loader for specialties. State runs 0 (send), 11 (job back), 1 (branch on success), 3
 * (parse), then 4/12/6/13 (loop over the array). It reaches 7 or 9 and ends in 10, which releases
 * the job and returns the result.
 */
public static class ResumableSub_CargarEspecialidades extends BA.ResumableSub {
public ResumableSub_CargarEspecialidades(b4a.sidepreme.soporte parent,int _pcodafiliado) {
this.parent = parent;
this._pcodafiliado = _pcodafiliado;
}
b4a.sidepreme.soporte parent;
int _pcodafiliado;
b4a.sidepreme.httpjob _j = null;
String _resultado = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _parametros = null;
JSONParser.JSONGenerator _jsongenerator = null;
anywheresoftware.b4a.objects.collections.List _raiz = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
b4a.sidepreme.soporte._tespecialidad _esp = null;
/**
 * Loop cursor over the parsed array, held as fields like every other local of this sub.
 */
BA.IterableList group11;
int index11;
int groupLen11;

// State machine: each call runs until the next wait for the HTTP job or until the sub returns.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
// Reached only if resumed after finishing, in which case null goes to the waiter.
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
// Emptied before the request is sent, so the list is empty while waiting and stays empty after a
// failure.
parent._especialidades.Clear();
// The body is a one-key JSON object: a member code of 42 gives {"Usuario":42}.
_parametros.Put((Object)("Usuario"),(Object)(_pcodafiliado));
_jsongenerator.Initialize(_parametros);
_j._initialize(ba,"",parent);
_j._putstring(parent._main._server+"/especialidades",_jsongenerator.ToString());
_j._getrequest().SetContentType("application/json");
// Suspends here. The jobdone event for this job resumes the sub at state 11, with the job in
// result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 11;
return;
case 11:
this.state = 1;
_j = (b4a.sidepreme.httpjob) result[0];
if (true) break;

case 1:
this.state = 10;
// Only a successful job is parsed. A failure goes to state 9 and yields "error" without adding
// anything to the list.
if (_j._success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
_parser.Initialize(_j._getstring());
parent.__c.LogImpl("36684694",_j._getstring(),0);
_raiz = new anywheresoftware.b4a.objects.collections.List();
// The reply must be a top-level JSON array. Each element is read as a map in the loop below.
_raiz = _parser.NextArray();
if (true) break;

case 4:
this.state = 7;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group11 = _raiz;
index11 = 0;
// Size is read once. An empty array goes straight from 12 to 7 and still yields "ok", leaving an
// empty list.
groupLen11 = group11.getSize();
this.state = 12;
if (true) break;

case 6:
this.state = 13;
_esp = new _tespecialidad();
_esp.Initialize();
// Values are converted to strings, so a numeric code such as 7 is stored as "7".
_esp.CodEspecialidad = BA.ObjectToString(_colroot.Get((Object)("CodEspecialidad")));
_esp.NombreEspecialidad = BA.ObjectToString(_colroot.Get((Object)("NombreEspecialidad")));
parent._especialidades.Add((Object)(_esp));
 if (true) break;

case 12:
this.state = 7;
if (index11 < groupLen11) {
this.state = 6;
// Wraps the raw map at the current index so its keys can be read through the Map wrapper.
_colroot = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) group11.Get(index11));
}
 if (true) break;

case 13:
this.state = 12;
// Advances the cursor after each record is added, then returns to the bound check in state 12.
index11++;
 if (true) break;

case 7:
this.state = 10;
_resultado = "ok";
 if (true) break;

case 9:
this.state = 10;
_resultado = "error";
 if (true) break;

case 10:
this.state = -1;
// The job is released on both the success and error paths, before the result is handed to the
// waiting caller.
_j._release();
parent.__c.ReturnFromResumableSub(this, _resultado);
return;
        }
    }
}
}
/**
 * Same flow as the specialty loader, but aimed at /localidades and building _tlocalidad records.
 */
public static class ResumableSub_CargarLocalidades extends BA.ResumableSub {
public ResumableSub_CargarLocalidades(b4a.sidepreme.soporte parent,int _pcodafiliado) {
this.parent = parent;
this._pcodafiliado = _pcodafiliado;
}
b4a.sidepreme.soporte parent;
int _pcodafiliado;
b4a.sidepreme.httpjob _j = null;
String _resultado = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _parametros = null;
JSONParser.JSONGenerator _jsongenerator = null;
anywheresoftware.b4a.objects.collections.List _raiz = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
b4a.sidepreme.soporte._tlocalidad _loc = null;
BA.IterableList group11;
int index11;
int groupLen11;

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
// Cleared before the request, so a failed call leaves no stale localities.
parent._localidades.Clear();
_parametros.Put((Object)("Usuario"),(Object)(_pcodafiliado));
_jsongenerator.Initialize(_parametros);
_j._initialize(ba,"",parent);
_j._putstring(parent._main._server+"/localidades",_jsongenerator.ToString());
_j._getrequest().SetContentType("application/json");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 11;
return;
case 11:
this.state = 1;
_j = (b4a.sidepreme.httpjob) result[0];
if (true) break;

case 1:
this.state = 10;
if (_j._success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
_parser.Initialize(_j._getstring());
parent.__c.LogImpl("36750230",_j._getstring(),0);
_raiz = new anywheresoftware.b4a.objects.collections.List();
_raiz = _parser.NextArray();
if (true) break;

case 4:
this.state = 7;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group11 = _raiz;
index11 = 0;
groupLen11 = group11.getSize();
this.state = 12;
if (true) break;

case 6:
this.state = 13;
_loc = new _tlocalidad();
_loc.Initialize();
// The number is cast to int, so 1234.9 would become 1234.
_loc.CodPostal = (int) (BA.ObjectToNumber(_colroot.Get((Object)("CodPostal"))));
_loc.NombreLocalidad = BA.ObjectToString(_colroot.Get((Object)("NombreLocalidad")));
_loc.CodJurisdiccion = BA.ObjectToString(_colroot.Get((Object)("CodJurisdiccion")));
// The JSON key is CodLocalidad, stored in the field codLocalidad.
_loc.codLocalidad = (int) (BA.ObjectToNumber(_colroot.Get((Object)("CodLocalidad"))));
parent._localidades.Add((Object)(_loc));
 if (true) break;

case 12:
this.state = 7;
if (index11 < groupLen11) {
this.state = 6;
_colroot = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) group11.Get(index11));
}
 if (true) break;

case 13:
this.state = 12;
index11++;
 if (true) break;

case 7:
this.state = 10;
_resultado = "ok";
 if (true) break;

case 9:
this.state = 10;
_resultado = "error";
 if (true) break;

case 10:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _resultado);
return;
        }
    }
}
}
/**
 * Same flow again against /tiposdocumento, except that each element contributes only its
 * TipoDocumento value as a string.
 */
public static class ResumableSub_cargarTiposDocumentos extends BA.ResumableSub {
public ResumableSub_cargarTiposDocumentos(b4a.sidepreme.soporte parent,int _pcodafiliado) {
this.parent = parent;
this._pcodafiliado = _pcodafiliado;
}
b4a.sidepreme.soporte parent;
int _pcodafiliado;
b4a.sidepreme.httpjob _j = null;
String _resultado = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _parametros = null;
JSONParser.JSONGenerator _jsongenerator = null;
anywheresoftware.b4a.objects.collections.List _raiz = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
String _tipodoc = "";
BA.IterableList group11;
int index11;
int groupLen11;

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
parent._tiposdocumento.Clear();
_parametros.Put((Object)("Usuario"),(Object)(_pcodafiliado));
_jsongenerator.Initialize(_parametros);
_j._initialize(ba,"",parent);
_j._putstring(parent._main._server+"/tiposdocumento",_jsongenerator.ToString());
_j._getrequest().SetContentType("application/json");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 11;
return;
case 11:
this.state = 1;
_j = (b4a.sidepreme.httpjob) result[0];
if (true) break;

case 1:
this.state = 10;
if (_j._success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
_parser.Initialize(_j._getstring());
parent.__c.LogImpl("36619158",_j._getstring(),0);
_raiz = new anywheresoftware.b4a.objects.collections.List();
_raiz = _parser.NextArray();
if (true) break;

case 4:
this.state = 7;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group11 = _raiz;
index11 = 0;
groupLen11 = group11.getSize();
this.state = 12;
if (true) break;

case 6:
this.state = 13;
_tipodoc = "";
// Each element adds one string. Duplicate values in the reply are all kept.
_tipodoc = BA.ObjectToString(_colroot.Get((Object)("TipoDocumento")));
parent._tiposdocumento.Add((Object)(_tipodoc));
 if (true) break;

case 12:
this.state = 7;
if (index11 < groupLen11) {
this.state = 6;
_colroot = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) group11.Get(index11));
}
 if (true) break;

case 13:
this.state = 12;
index11++;
 if (true) break;

case 7:
this.state = 10;
_resultado = "ok";
 if (true) break;

case 9:
this.state = 10;
_resultado = "error";
 if (true) break;

case 10:
this.state = -1;
_j._release();
parent.__c.ReturnFromResumableSub(this, _resultado);
return;
        }
    }
}
}
/**
 * Sends one email request. Unlike the loaders, it parses nothing and fills no list. State runs 0,
 * 7, 1, then 3 or 5, and ends in 6.
 */
public static class ResumableSub_enviarEmail extends BA.ResumableSub {
public ResumableSub_enviarEmail(b4a.sidepreme.soporte parent,int _pcodafiliado,String _aquien,String _asunto,String _cuerpo) {
this.parent = parent;
this._pcodafiliado = _pcodafiliado;
this._aquien = _aquien;
this._asunto = _asunto;
this._cuerpo = _cuerpo;
}
b4a.sidepreme.soporte parent;
int _pcodafiliado;
String _aquien;
String _asunto;
String _cuerpo;
b4a.sidepreme.httpjob _j = null;
String _resultado = "";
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
_parametros = new anywheresoftware.b4a.objects.collections.Map();
_jsongenerator = new JSONParser.JSONGenerator();
_parametros.Initialize();
// The body carries four keys (Usuario, To, Asunto and Cuerpo), taken directly from the arguments.
_parametros.Put((Object)("Usuario"),(Object)(_pcodafiliado));
_parametros.Put((Object)("To"),(Object)(_aquien));
_parametros.Put((Object)("Asunto"),(Object)(_asunto));
_parametros.Put((Object)("Cuerpo"),(Object)(_cuerpo));
_jsongenerator.Initialize(_parametros);
_j._initialize(ba,"",parent);
// Uses _poststring, where the loaders use _putstring.
_j._poststring(parent._main._server+"/enviarmail",_jsongenerator.ToString());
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
// On success the reply is only logged, and the caller receives the fixed string "ok".
parent.__c.LogImpl("36815765",_j._getstring(),0);
_resultado = "ok";
 if (true) break;

case 5:
this.state = 6;
// On failure the server response is returned as the result
_resultado = _j._getstring();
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

/**
 * Runs from innerInitialize and creates new list wrappers that are not yet initialized.
 * _initialize initializes them afterwards.
 */
public String  _class_globals() throws Exception{
_localidades = new anywheresoftware.b4a.objects.collections.List();
_especialidades = new anywheresoftware.b4a.objects.collections.List();
_tiposdocumento = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Runs the sub synchronously up to its first wait, then returns a wrapper the caller can wait on
 * for "ok" or "error".
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _cargarespecialidades(int _pcodafiliado) throws Exception{
ResumableSub_CargarEspecialidades rsub = new ResumableSub_CargarEspecialidades(this,_pcodafiliado);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public void  _jobdone(b4a.sidepreme.httpjob _j) throws Exception{
}
/**
 * Same pattern as the specialty loader: runs to the first wait, then hands back the resumable
 * wrapper.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _cargarlocalidades(int _pcodafiliado) throws Exception{
ResumableSub_CargarLocalidades rsub = new ResumableSub_CargarLocalidades(this,_pcodafiliado);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _cargartiposdocumentos(int _pcodafiliado) throws Exception{
ResumableSub_cargarTiposDocumentos rsub = new ResumableSub_cargarTiposDocumentos(this,_pcodafiliado);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Resolves to "ok" on success, or to the server's reply text on failure.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _enviaremail(int _pcodafiliado,String _aquien,String _asunto,String _cuerpo) throws Exception{
ResumableSub_enviarEmail rsub = new ResumableSub_enviarEmail(this,_pcodafiliado,_aquien,_asunto,_cuerpo);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Order matters here. innerInitialize first creates the list wrappers through class_globals, and
 * only after that can they be initialized.
 */
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
_localidades.Initialize();
_especialidades.Initialize();
_tiposdocumento.Initialize();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
