/*
 * Shows an affiliate's question-and-answer thread and lets them post new questions to the server
 * at main._server. When the page appears, it styles the floating text field and loads the thread
 * into _preguntas with a PUT to /preguntas. It then draws the thread in _clvmensajes, shows a
 * one-time notice, and POSTs to /preguntasleidas, zeroing the unread counter if that succeeds.
 * Pressing enter POSTs a new question, then reloads and redraws the thread. Keyboard and resize
 * handlers move the input field above the keyboard or to the page bottom, sharing the last page
 * height in _lastheigth. Each ResumableSub class is a state machine: every WaitFor returns from
 * resume, and a later resume call carries the awaited value in result[0].
 */
package b4a.sidepreme;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpagemensajes extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * One thread entry, built in ResumableSub_CargarPreguntas from JSON object keys with the same
	 * names; _mostrarmensajes colours entries whose PreguntaORespuesta is "P" differently from the
	 * rest.
	 */
	public static class _tpreguntas{
public boolean IsInitialized;
public int IdChat;
public String PreguntaORespuesta;
public String Fecha;
public String TextoPosteado;
public int IdEntrada;

/**
 * Resets every field to zero or empty and marks the record initialized; the loader overwrites the
 * fields straight after.
 */
public void Initialize() {
IsInitialized = true;
IdChat = 0;
PreguntaORespuesta = "";
Fecha = "";
TextoPosteado = "";
IdEntrada = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Static sub table shared by all instances of the page; only the first innerInitialize fills it,
 * and later instances reuse it.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _panel1 = null;
public b4xfloattextfield _ftfpregunta = null;
public customlistview _clvmensajes = null;
/**
 * Page height recorded by the last resize; the keyboard handler uses it as a fallback position for
 * the input field.
 */
public int _lastheigth = 0;
/**
 * Shared between the loader, which clears and refills it, and _mostrarmensajes, which only reads
 * it.
 */
public List _preguntas = null;
/**
 * These three views are used right after each LoadLayout("ItemPregunta"), so at that moment they
 * refer to the views of the item being built.
 */
public LabelWrapper _lbtitulopregunta = null;
public EditTextWrapper _txtitem = null;
/**
 * Set true once the notice dialog completes, so the notice appears at most once per page instance;
 * _class_globals resets it to false.
 */
public boolean _advertenciavista = false;
public utilidades _utiles = null;
public PanelWrapper _pnpregunta = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * Creates the BA on the first call only, then runs _class_globals, reflectively in shell mode and
 * otherwise through raiseEvent2; this resets every field, so it must run before _initialize sets
 * anything up.
 */
private void innerInitialize(BA ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "b4a.sidepreme.b4xpagemensajes");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", b4xpagemensajes.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Only starts the state machine; control returns to the caller at the first WaitFor.
 */
public void  _b4xpage_appear() throws Exception{
new ResumableSub_B4XPage_Appear(this).resume(ba, null);
}
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
public ResumableSub_B4XPage_Appear(b4xpagemensajes parent) {
this.parent = parent;
}
b4xpagemensajes parent;
Phone _t = null;
PanelWrapper _p = null;
ConcreteViewWrapper _v = null;
String _result = "";
BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
break;

case 0:
{
this.state = 1;
_t = new Phone();
Common.LogImpl("310289155","Apers B4XPageMensajes",0);
b4xpages._settitle(ba, this.parent, main._datosafiliado._tratamiento()+" "+main._datosafiliado._nombre);
_p = new PanelWrapper();
// Wraps the floating field's base view as a panel so its child views can be walked by the loop in
// states 31 and 32.
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) this.parent._ftfpregunta._mbase.getObject());
continue;
}
case 1:
// recorre las vistas del campo de texto
this.state = 10;
_v = new ConcreteViewWrapper();
group = _p;
index = 0;
groupLen = group.getSize();
this.state = 31;
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 9;
// Only EditText children get a transparent background, letting the light gray fill and border of
// the base view show through.
if (_v.getObjectOrNull() instanceof EditText) {
this.state = 6;
}
continue;

case 6:
this.state = 9;
_v.setColor(Colors.Transparent);
continue;

case 9:
this.state = 32;
continue;

case 10:
{
this.state = 11;
// Light gray fill with a 2dip light gray border and 10dip corner radius.
this.parent._ftfpregunta._mbase.SetColorAndBorder(Colors.LightGray,Common.DipToCurrent(2),Colors.LightGray,Common.DipToCurrent(10));
this.parent._ftfpregunta._setnextfield(this.parent._ftfpregunta);
this.parent._ftfpregunta._mbase.setColor(Colors.LightGray);
this.parent._ftfpregunta._mbase.setVisible(true);
this.parent._ftfpregunta._gettextfield().setVisible(true);
// Hides the keyboard before the load starts, so the field begins in its resize position.
_t.HideKeyboard((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) this.parent._root.getObject()));
Common.LogImpl("310289173","Cargando preguntas del afiliado",0);
// Suspends until the loader finishes; state 33 stores its string result and moves on to state 11.
Common.WaitFor("complete", ba, this, this.parent._cargarpreguntas(main._codafiliado));
this.state = 33;
break;
}
case 11:
this.state = 20;
// On "ok" the thread is drawn and the list jumps to the last entry. "No hay registros" is passed
// over silently, and any other text plays a sound and shows an error dialog.
if (!_result.equals("ok")) {
this.state = 13;
continue;
}
this.state = 19;
continue;

case 13:
this.state = 14;
continue;

case 14:
this.state = 17;
if (!_result.equals("No hay registros")) {
this.state = 16;
}
continue;

case 16:
this.state = 17;
this.parent._utiles._playinternalsound();
this.parent._utiles._mostrardialog("Error leyendo mensajes!");
continue;

case 17:
this.state = 20;
continue;

case 19:
this.state = 20;
this.parent._mostrarmensajes();
this.parent._clvmensajes._jumptoitem(this.parent._clvmensajes._getsize()-1);
continue;

case 20:
this.state = 21;
Common.LogImpl("310289185","Fin de carga mensajes afiliado",0);
continue;

case 21:
this.state = 24;
// The notice is shown only while _advertenciavista is false; state 34 sets the flag after the
// dialog completes.
if (!this.parent._advertenciavista) {
this.state = 23;
}
continue;

case 23:
{
this.state = 24;
Common.WaitFor("complete", ba, this, this.parent._utiles._showdialog("Atenci\u00f3n","Las preguntas se responden durante nuestro horario de atencion al publico.",this.parent._root,false));
this.state = 34;
break;
}
case 24:
{
this.state = 25;
// Marking messages read runs whatever the load result was, even after a load error.
Common.WaitFor("complete", ba, this, this.parent._marcarmensajesleidos(main._codafiliado));
this.state = 35;
break;
}
case 25:
this.state = 30;
if (_result.equals("ok")) {
this.state = 27;
}
continue;

case 27:
this.state = 30;
// The unread counter is cleared only when the server call returned "ok"; on failure it keeps its
// old value.
main._datosafiliado._mensajesnoleidos = 0;
continue;

case 30:
this.state = -1;
continue;

case 31:
this.state = 10;
// Loop header over the panel's children: it fetches the child at index, or leaves for state 10
// once index reaches groupLen.
if (index < groupLen) {
this.state = 3;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) group.Get(index));
}
continue;

case 32:
this.state = 31;
index++;
continue;

case 33:
this.state = 11;
_result = (String) result[0];
continue;

case 34:
this.state = 24;
_result = (String) result[0];
this.parent._advertenciavista = true;
continue;

case 35:
this.state = 25;
_result = (String) result[0];
continue;

default:
continue;
            }
            return;
        }
    }
}
/**
 * Returns a wrapper at once; a caller waiting on "complete" later gets "ok" or, on failure, the
 * response body.
 */
public Common.ResumableSubWrapper  _agregarpregunta(int _pcodafiliado,String _ptexto) throws Exception{
ResumableSub_AgregarPregunta rsub = new ResumableSub_AgregarPregunta(this,_pcodafiliado,_ptexto);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_AgregarPregunta extends BA.ResumableSub {
public ResumableSub_AgregarPregunta(b4xpagemensajes parent,int _pcodafiliado,String _ptexto) {
this.parent = parent;
this._pcodafiliado = _pcodafiliado;
this._ptexto = _ptexto;
}
b4xpagemensajes parent;
int _pcodafiliado;
String _ptexto;
Map _parametros = null;
JSONParser.JSONGenerator _jsongenerator = null;
httpjob _j = null;
String _resultado = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
break;

case 0:
{
this.state = 1;
_j = new httpjob();
_resultado = "";
_parametros = new Map();
_jsongenerator = new JSONParser.JSONGenerator();
_parametros.Initialize();
// The request body is a JSON object with "Usuario" and "Pregunta" keys.
_parametros.Put("Usuario",_pcodafiliado);
_parametros.Put("Pregunta",_ptexto);
_jsongenerator.Initialize(_parametros);
// The job is created with an empty name and this page as target; WaitFor "jobdone" resumes at
// state 7 with the finished job in result[0].
_j._initialize(ba,"",parent);
_j._poststring(main._server+"/preguntas",_jsongenerator.ToString());
_j._getrequest().SetContentType("application/json");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
break;
}
case 1:
this.state = 6;
if (_j._success) {
this.state = 3;
continue;
}
this.state = 5;
continue;

case 3:
this.state = 6;
Common.LogImpl("310747923",_j._getstring(),0);
_resultado = "ok";
continue;

case 5:
this.state = 6;
// On failure the response text becomes the result, and the enter handler appends it to its error
// dialog.
_resultado = _j._getstring();
continue;

case 6:
this.state = -1;
// The job is released on both the success and failure paths before the result is returned.
_j._release();
Common.ReturnFromResumableSub(this,_resultado);
break;

case 7:
this.state = 1;
_j = (httpjob) result[0];
continue;

default:
continue;
            }
            return;
        }
    }
}
/**
 * Empty because each job's completion is awaited inline with WaitFor "jobdone".
 */
public void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Loading the layout binds the views used elsewhere, such as _ftfpregunta and _clvmensajes; the
 * "Volver" menu item is handled in _b4xpage_menuclick.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("B4XPagesMensajes",ba);
b4xpages._addmenuitem(ba,this,"Volver");
return "";
}
public String  _b4xpage_keyboardstatechanged(float _height) throws Exception{
// A height of 0 means the keyboard closed, and then nothing moves; the resize handler places the
// field instead.
if (_height!=0.0F) { 
Common.LogImpl("310354691","Change:"+BA.NumberToString(_height),0);
_ftfpregunta._mbase.setVisible(false);
// The field normally moves up by the keyboard height plus 2, e.g. top 600 with height 300 gives
// 298. If that would go negative, e.g. top 200, it is placed at _lastheigth minus its own height
// minus 2.
if (_ftfpregunta._mbase.getTop()-_height-2.0F<0.0F) { 
_ftfpregunta._mbase.setTop(_lastheigth-_ftfpregunta._mbase.getHeight()-2);
 }else {
_ftfpregunta._mbase.setTop((int) (_ftfpregunta._mbase.getTop()-_height-2.0F));
 };
Common.LogImpl("310354703","FTFPregunta.mBase.Top:"+BA.NumberToString(_ftfpregunta._mbase.getTop())+", se da:"+BA.NumberToString(_lastheigth),0);
_ftfpregunta._mbase.SetVisibleAnimated(300,true);
// Checking the size first avoids jumping to item -1 when the list is empty.
if (_clvmensajes._getsize()>0) { 
_clvmensajes._jumptoitem(_clvmensajes._getsize()-1);};
 };
return "";
}
public String  _b4xpage_menuclick(String _tag) throws Exception{
if (_tag.equals("Volver")) {
// Goes to the page registered as "Page 2" and removes the earlier pages from the stack.
b4xpages._showpageandremovepreviouspages(ba,"Page 2");
}
return "";
}
public String  _b4xpage_resize(int _width,int _height) throws Exception{
Common.LogImpl("310551297","Resize:"+BA.NumberToString(_ftfpregunta._mbase.getHeight())+", Pos Y:"+BA.NumberToString(_ftfpregunta._mbase.getTop())+", Heigth:"+BA.NumberToString(_height),0);
_ftfpregunta._mbase.setVisible(false);
// Pins the field 2 px above the bottom: a page height of 800 and a field height of 60 give top
// 738.
_ftfpregunta._mbase.setTop(_height-_ftfpregunta._mbase.getHeight()-2);
_ftfpregunta._mbase.SetVisibleAnimated(300,true);
// Recorded for the keyboard handler's fallback when moving the field up would go past the top.
_lastheigth = _height;
if (_clvmensajes._getsize()>0) { 
_clvmensajes._jumptoitem(_clvmensajes._getsize()-1);};
return "";
}
/**
 * Returns a wrapper at once; waiting on "complete" yields "ok" once _preguntas is refilled, or the
 * job's error message.
 */
public Common.ResumableSubWrapper  _cargarpreguntas(int _pcodafiliado) throws Exception{
ResumableSub_CargarPreguntas rsub = new ResumableSub_CargarPreguntas(this,_pcodafiliado);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CargarPreguntas extends BA.ResumableSub {
public ResumableSub_CargarPreguntas(b4xpagemensajes parent,int _pcodafiliado) {
this.parent = parent;
this._pcodafiliado = _pcodafiliado;
}
b4xpagemensajes parent;
int _pcodafiliado;
Map _parametros = null;
JSONParser.JSONGenerator _jsongenerator = null;
httpjob _j = null;
String _resultado = "";
JSONParser _parser = null;
List _raiz = null;
Map _colroot = null;
_tpreguntas _p = null;
BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
break;

case 0:
{
this.state = 1;
_j = new httpjob();
_resultado = "";
_parametros = new Map();
_jsongenerator = new JSONParser.JSONGenerator();
// Cleared before the request, so a failed load leaves _preguntas empty while the list view keeps
// showing its last contents.
parent._preguntas.Clear();
_parametros.Initialize();
_parametros.Put("Usuario",_pcodafiliado);
_jsongenerator.Initialize(_parametros);
_j._initialize(ba,"",parent);
// The thread is fetched with a PUT whose JSON body carries only "Usuario".
_j._putstring(main._server+"/preguntas",_jsongenerator.ToString());
_j._getrequest().SetContentType("application/json");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 11;
break;
}
case 1:
this.state = 10;
if (_j._success) {
this.state = 3;
continue;
}
this.state = 9;
continue;

case 3:
this.state = 4;
Common.LogImpl("310813460",_j._getstring(),0);
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_raiz = new List();
// Expects a top-level JSON array whose elements are objects; each one becomes a _tpreguntas.
_raiz = _parser.NextArray();
continue;

case 4:
// recorre cada pregunta del arreglo JSON
this.state = 7;
_colroot = new Map();
group = _raiz;
index = 0;
groupLen = group.getSize();
this.state = 12;
continue;

case 6:
this.state = 13;
_p = new _tpreguntas();
_p.Initialize();
// Numeric JSON values go through ObjectToNumber and are then narrowed to int.
_p.IdChat = (int) BA.ObjectToNumber(_colroot.Get("IdChat"));
_p.PreguntaORespuesta = BA.ObjectToString(_colroot.Get("PreguntaORespuesta"));
_p.Fecha = BA.ObjectToString(_colroot.Get("Fecha"));
_p.TextoPosteado = BA.ObjectToString(_colroot.Get("TextoPosteado"));
_p.IdEntrada = (int) BA.ObjectToNumber(_colroot.Get("IdEntrada"));
parent._preguntas.Add(_p);
continue;

case 7:
this.state = 10;
Common.LogImpl("310813477",_j._getstring(),0);
_resultado = "ok";
continue;

case 9:
this.state = 10;
// Unlike the two POST subs, failure here returns the job's error message, and that is the text the
// appear handler compares with "No hay registros".
_resultado = _j._errormessage;
continue;

case 10:
this.state = -1;
_j._release();
Common.ReturnFromResumableSub(this,_resultado);
break;

case 11:
this.state = 1;
_j = (httpjob) result[0];
continue;

case 12:
this.state = 7;
if (index < groupLen) {
this.state = 6;
_colroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) group.Get(index));
}
continue;

case 13:
this.state = 12;
index++;
continue;

default:
continue;
            }
            return;
        }
    }
}
/**
 * Builds fresh, uninitialized wrappers; _preguntas and _utiles are initialized afterwards in
 * _initialize.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_panel1 = new B4XViewWrapper();
_ftfpregunta = new b4xfloattextfield();
_clvmensajes = new customlistview();
_lastheigth = 0;
_preguntas = new List();
_lbtitulopregunta = new LabelWrapper();
_txtitem = new EditTextWrapper();
_advertenciavista = false;
_utiles = new utilidades();
_pnpregunta = new PanelWrapper();
return "";
}
/**
 * Empty target for WaitFor "complete"; the values arrive through result[0] in the state machines.
 */
public void  _complete(String _result) throws Exception{
}
public void  _ftfpregunta_enterpressed() throws Exception{
new ResumableSub_FTFPregunta_EnterPressed(this).resume(ba, null);
}
public static class ResumableSub_FTFPregunta_EnterPressed extends BA.ResumableSub {
public ResumableSub_FTFPregunta_EnterPressed(b4xpagemensajes parent) {
this.parent = parent;
}
b4xpagemensajes parent;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
break;

case 0:
this.state = 1;
Common.LogImpl("310485762","Enter:"+BA.NumberToString(Common.GetDeviceLayoutValues(ba).Height)+", Heith del control:"+BA.NumberToString(this.parent._ftfpregunta._mbase.getHeight()),0);
// The field is hidden for the whole send; state 16 fades it back in over 600 ms on every path,
// including empty text.
this.parent._ftfpregunta._mbase.setVisible(false);
continue;

case 1:
this.state = 4;
if (this.parent._ftfpregunta._gettext().trim().equals("")) {
this.state = 3;
}
continue;

case 3:
// texto vacio: termina sin enviar
this.state = 16;
continue;

case 4:
{
this.state = 5;
// Sends the text untrimmed; the trim applies only to the emptiness check.
Common.WaitFor("complete", ba, this, this.parent._agregarpregunta(main._codafiliado,this.parent._ftfpregunta._gettext()));
this.state = 17;
break;
}
case 5:
this.state = 16;
if (_result.equals("ok")) {
this.state = 7;
continue;
}
this.state = 15;
continue;

case 7:
{
this.state = 8;
// The field is cleared only after a successful send, so a failed send keeps the typed text.
this.parent._ftfpregunta._settext("");
Common.WaitFor("complete", ba, this, this.parent._cargarpreguntas(main._codafiliado));
this.state = 18;
break;
}
case 8:
this.state = 13;
if (!_result.equals("ok")) {
this.state = 10;
continue;
}
this.state = 12;
continue;

case 10:
this.state = 13;
this.parent._utiles._playinternalsound();
this.parent._utiles._mostrardialog("Error leyendo mensajes!");
continue;

case 12:
this.state = 13;
this.parent._mostrarmensajes();
// Brings the newest entry into view after the redraw.
this.parent._clvmensajes._scrolltoitem(this.parent._clvmensajes._getsize()-1);
continue;

case 13:
this.state = 16;
continue;

case 15:
this.state = 16;
this.parent._utiles._playinternalsound();
// The server's response text is appended directly after the fixed message.
this.parent._utiles._mostrardialog("Error enviando el mensaje!."+_result);
continue;

case 16:
this.state = -1;
this.parent._ftfpregunta._mbase.SetVisibleAnimated(600,true);
continue;

case 17:
this.state = 5;
_result = (String) result[0];
continue;

case 18:
this.state = 8;
_result = (String) result[0];
continue;

default:
continue;
            }
            return;
        }
    }
}
public String  _ftfpregunta_focuschanged(boolean _hasfocus) throws Exception{
Common.LogImpl("310420225","Focus Change, Heigth del control:"+BA.NumberToString(_ftfpregunta._mbase.getHeight()),0);
return "";
}
/**
 * innerInitialize must come first, because its _class_globals call would replace the _utiles and
 * _preguntas objects initialized here.
 */
public Object _initialize(BA ba) throws Exception {
innerInitialize(ba);
_utiles._initialize(this.ba);
_preguntas.Initialize();
return this;
}
/**
 * Returns a wrapper at once; waiting on "complete" yields "ok" or the response body.
 */
public Common.ResumableSubWrapper  _marcarmensajesleidos(int _pcodafiliado) throws Exception{
ResumableSub_marcarMensajesLeidos rsub = new ResumableSub_marcarMensajesLeidos(this,_pcodafiliado);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_marcarMensajesLeidos extends BA.ResumableSub {
public ResumableSub_marcarMensajesLeidos(b4xpagemensajes parent,int _pcodafiliado) {
this.parent = parent;
this._pcodafiliado = _pcodafiliado;
}
b4xpagemensajes parent;
int _pcodafiliado;
Map _parametros = null;
JSONParser.JSONGenerator _jsongenerator = null;
httpjob _j = null;
String _resultado = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
break;

case 0:
{
this.state = 1;
_j = new httpjob();
_resultado = "";
_parametros = new Map();
_jsongenerator = new JSONParser.JSONGenerator();
_parametros.Initialize();
_parametros.Put("Usuario",_pcodafiliado);
_jsongenerator.Initialize(_parametros);
_j._initialize(ba,"",parent);
// Reports the thread as read with a POST to /preguntasleidas carrying "Usuario".
_j._poststring(main._server+"/preguntasleidas",_jsongenerator.ToString());
_j._getrequest().SetContentType("application/json");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
break;
}
case 1:
this.state = 6;
if (_j._success) {
this.state = 3;
continue;
}
this.state = 5;
continue;

case 3:
this.state = 6;
Common.LogImpl("310682386",_j._getstring(),0);
_resultado = "ok";
continue;

case 5:
this.state = 6;
_resultado = _j._getstring();
continue;

case 6:
this.state = -1;
_j._release();
Common.ReturnFromResumableSub(this,_resultado);
break;

case 7:
this.state = 1;
_j = (httpjob) result[0];
continue;

default:
continue;
            }
            return;
        }
    }
}
/**
 * Clears the list view and rebuilds one panel per entry in _preguntas, in list order.
 */
public String  _mostrarmensajes() throws Exception{
B4XViewWrapper _pnl = null;
_tpreguntas _p = null;
StringUtils _su = null;
BA.IterableList group;
int index;
int groupLen;
int _r;
_su = new StringUtils();
_clvmensajes._clear();
group = _preguntas;
groupLen = group.getSize();
for (index = 0; index < groupLen;index++){
_p = (_tpreguntas) group.Get(index);
_pnl = new B4XViewWrapper();
_pnl = _xui.CreatePanel(ba,"");
// A provisional 180dip height gives the layout a width to load into; the panel is resized after
// the text is measured.
_pnl.SetLayoutAnimated(0,Common.DipToCurrent(0),Common.DipToCurrent(0),_clvmensajes._asview().getWidth(),Common.DipToCurrent(180));
_pnl.LoadLayout("ItemPregunta",ba);
_lbtitulopregunta.setText(BA.ObjectToCharSequence(" "+_p.Fecha+"   "));
_txtitem.setText(BA.ObjectToCharSequence(_p.TextoPosteado.trim()));
// alto del texto mas margen
_r = _su.MeasureMultilineTextHeight(_txtitem.getObject(),BA.ObjectToCharSequence(_txtitem.getText()));
// Example at a scale of 1: measured text 60 gives r = 100, and a 30-high title makes the item
// panel 30 + 100 + 20 = 150.
_r = _r+Common.DipToCurrent(40);
_pnpregunta.setHeight(_lbtitulopregunta.getHeight()+_r+Common.DipToCurrent(20));
_txtitem.setHeight(_r);
_pnl.SetLayoutAnimated(0,Common.DipToCurrent(0),Common.DipToCurrent(0),_clvmensajes._asview().getWidth(),_pnpregunta.getHeight());
Common.LogImpl("310878999","Texto POsteado:"+_p.TextoPosteado+", Heigth:"+BA.NumberToString(_r),0);
// Entries marked "P" get a fixed background colour; all others stay transparent and have their
// title centred vertically and aligned right.
if (_p.PreguntaORespuesta.equals("P")) { 
_lbtitulopregunta.setColor(-6751336);
_txtitem.setColor(-6751336);
 }else {
_lbtitulopregunta.setColor(Colors.Transparent);
_txtitem.setColor(Colors.Transparent);
_lbtitulopregunta.setGravity(Bit.Or(Gravity.CENTER,Gravity.RIGHT));
 };
// The panel object itself is stored as the item's value.
_clvmensajes._add(_pnl,_pnl.getObject());
 }
;
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
// Only B4XPAGE_CREATED is dispatched here directly; every other name returns SubNotFound.
return BA.fastSubCompare(_sub, "B4XPAGE_CREATED") ? _b4xpage_created((B4XViewWrapper) _args[0]) : BA.SubDelegator.SubNotFound;
}
}
