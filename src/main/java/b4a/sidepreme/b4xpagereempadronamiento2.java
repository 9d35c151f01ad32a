/*
 * Shows an affiliate's registration data in a form: document type and number, specialty, CUIT,
 * email, and birth date with the computed age. The form stays read-only under a translucent cover
 * until the user taps Modificar. On appearing, the page loads the specialty and document-type
 * catalogs into main._soportes if they are empty, fills the combo lists from them, copies the
 * stored affiliate data into the fields and locks the form. The texts of btnModificar and
 * btnAnterior act as the page's mode: Modificar and Anterior... when locked, Aceptar and Cancelar
 * while editing. On Aceptar, after confirmation, each field that differs from main._datosafiliado
 * is queued in lCambiosAlPadron and posted to the server as JSON, one at a time, and the number of
 * changes accepted is reported.
 */
package b4a.sidepreme;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

public class b4xpagereempadronamiento2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub-name lookup table shared by all instances; innerInitialize fills it once, from the first
	 * instance, and later instances reuse it.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public anywheresoftware.b4a.objects.collections.List _ltiposdocumento = null;
	/**
	 * Display strings of the form "Name (Code)" for cmbEspecialidad; selcodespecialidad depends on
	 * this exact format to recover the name.
	 */
	public anywheresoftware.b4a.objects.collections.List _lespecialidades = null;
	/**
	 * Full-size panel created in code and laid over the form; while it is visible only the two
	 * buttons are raised above it, so the inputs cannot be touched.
	 */
	public anywheresoftware.b4a.objects.PanelWrapper _pncover = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _btnmodificar = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _btnanterior = null;
	/**
	 * Pending changes, each a field name and a new value; the list is cleared at the start of
	 * every send, so entries never carry over from one attempt to the next.
	 */
	public anywheresoftware.b4a.objects.collections.List _lcambiosalpadron = null;
	public b4a.sidepreme.b4xcombobox _cmbtipodocumento = null;
	public b4a.sidepreme.b4xfloattextfield _ftfnumerodocumento = null;
	public b4a.sidepreme.b4xcombobox _cmbespecialidad = null;
	public b4a.sidepreme.b4xfloattextfield _ftfcuit = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lbcodigodeafiliado = null;
	public b4a.sidepreme.b4xfloattextfield _ftfemail = null;
	public b4a.sidepreme.b4xfloattextfield _ftffechanacimiento = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnmailcuit = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pndocumento = null;
	public b4a.sidepreme.b4xfloattextfield _ftfedad = null;
	public b4a.sidepreme.b4xloadingindicator _b4xloadingindicator1 = null;
	public b4a.sidepreme.utilidades _utiles = null;
	public b4a.example.dateutils _dateutils = null;
	public b4a.sidepreme.main _main = null;
	public b4a.sidepreme.starter _starter = null;
	public b4a.sidepreme.b4xpages _b4xpages = null;
	public b4a.sidepreme.b4xcollections _b4xcollections = null;
	public b4a.sidepreme.httputils2service _httputils2service = null;
	public b4a.sidepreme.xuiviewsutils _xuiviewsutils = null;

private void innerInitialize(BA _ba) throws Exception{
// The BA context is built only on the first call, so repeated initialization keeps the same
// context.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "b4a.sidepreme.b4xpagereempadronamiento2");
// The sub table is read from the class only once and then reused through the static field.
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode class_globals is invoked by reflection; otherwise it is raised as an event. Either
// way every view and list wrapper exists before any other sub touches it.
if (BA.isShellModeRuntimeCheck(ba))
this.getClass().getMethod("_class_globals", b4a.sidepreme.b4xpagereempadronamiento2.class).invoke(this, new Object[] {null});
else
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Starts the appear sequence and returns as soon as the sequence reaches its first wait.
 */
public void  _b4xpage_appear() throws Exception{
ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
/**
 * State machine for the appear sequence. States 0 to 15 run in order, states 16 and 17 take the
 * results of the two catalog loads, and -1 ends it. Each WaitFor sets the resume state and leaves;
 * the framework later calls resume again with the awaited value in result[0].
 */
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
public ResumableSub_B4XPage_Appear(b4a.sidepreme.b4xpagereempadronamiento2 parent) {
this.parent = parent;
}
b4a.sidepreme.b4xpagereempadronamiento2 parent;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
break;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("312779523","Apers B4Xreempadronamiento2",0);
// The title combines the affiliate's form of address and name, separated by a space.
parent._b4xpages._settitle(ba,parent,parent._main._datosafiliado._tratamiento()+" "+parent._main._datosafiliado._nombre);
// Semi-transparent cover over the form while it is read-only
parent._pncover.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0)));
parent._pncover.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._pncover.BringToFront();
// The buttons are raised after the cover so they stay clickable while everything else is covered.
parent._btnmodificar.BringToFront();
parent._btnanterior.BringToFront();
continue;
case 1:
this.state = 8;
// The specialty catalog is fetched only when it is empty, so later appearances reuse the list
// already held in main._soportes.
if (parent._main._soportes._especialidades.getSize()==0) {
this.state = 3;
}
continue;
case 3:
this.state = 4;
parent._b4xloadingindicator1._show();
// Waits for the catalog load's complete event and resumes in state 16, which stores the result and
// hides the indicator before state 4 checks it.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._main._soportes._cargarespecialidades(parent._main._codafiliado)));
this.state = 16;
break;
case 4:
this.state = 7;
if (_result.equals("ok") == false) {
this.state = 6;
}
continue;
case 6:
this.state = 7;
parent._utiles._playinternalsound();
parent._utiles._mostrardialog("Error leyendo especialidades!");
// After the page closes, break leaves resume without arranging another resume, so the sequence
// stops and the form is never filled.
parent._btnset_click();
break;
case 7:
this.state = 8;
continue;
case 8:
this.state = 15;
// Same pattern for the document-type catalog, which is fetched only when it is empty and resumes
// through state 17.
if (parent._main._soportes._tiposdocumento.getSize()==0) {
this.state = 10;
}
continue;
case 10:
this.state = 11;
parent._b4xloadingindicator1._show();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._main._soportes._cargartiposdocumentos(parent._main._codafiliado)));
this.state = 17;
break;
case 11:
this.state = 14;
if (_result.equals("ok") == false) {
this.state = 13;
}
continue;
case 13:
this.state = 14;
parent._utiles._playinternalsound();
parent._utiles._mostrardialog("Error leyendo Tipos de documento!");
parent._btnset_click();
break;
case 14:
this.state = 15;
continue;
case 15:
this.state = -1;
parent._lbcodigodeafiliado.setText(BA.ObjectToCharSequence("Código SIDEPREME: "+parent._main._datosafiliado._codafiliadotxt));
// Order matters here. The combo lists must be built from the catalogs before
// inicializarformulariocondatosdelafiliado hands them to the combos, and locking comes last so the
// freshly filled inputs end up disabled.
parent._llenarlistaparacomboespecialidades();
parent._llenarlistaparacombotiposdocumento();
parent._inicializarformulariocondatosdelafiliado();
parent._ftfedad._hintlabelsmalloffsety = (int) (1);
parent._bloquearmodificaciones();
continue;
case 16:
this.state = 4;
// The awaited value is cast to String; anything other than "ok" is treated as a failure in state
// 4.
_result = (String) result[0];
parent._b4xloadingindicator1._hide();
continue;
case 17:
this.state = 11;
_result = (String) result[0];
parent._b4xloadingindicator1._hide();
continue;
default:
continue;
}
return;
}
}
}
/**
 * Builds the page once: it loads the layout, adds the Volver menu item, initializes the three
 * lists and the helper, and creates the cover at the root's size at this moment.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("Reempadronamiento2",ba);
_b4xpages._addmenuitem(ba,this,"Volver");
anywheresoftware.b4a.keywords.Common.LogImpl("312713993","Carga",0);
_lcambiosalpadron.Initialize();
_ltiposdocumento.Initialize();
_lespecialidades.Initialize();
_utiles._initialize(ba);
// The cover starts opaque black; B4XPage_Appear turns it half-transparent (alpha 128) each time
// the page appears.
_pncover.Initialize(ba,"pnCover");
_pncover.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_root.AddView((android.view.View)(_pncover.getObject()),(int) (0),(int) (0),_root.getWidth(),_root.getHeight());
// Sets the DateTime date format that DateParse uses in ftffechanacimiento_enterpressed, so a birth
// date must read like 05/03/1980.
DateTime.setDateFormat("dd/MM/yyyy");
return "";
}
public String  _b4xpage_menuclick(String _tag) throws Exception{
if (_tag.equals("Volver")) {
// Volver shows the page registered as "Page 2" and removes the previous pages from the stack.
_b4xpages._showpageandremovepreviouspages(ba,"Page 2");
}
return "";
}
public String  _b4xpage_resize(int _width,int _height) throws Exception{
return "";
}
/**
 * Returns the page to read-only mode. It resets btnModificar, fades the cover in over 300 ms,
 * raises both buttons above the cover, turns Cancelar back into Anterior... and disables every
 * input. Field contents are left untouched; callers that discard edits reload the data first.
 */
public String  _bloquearmodificaciones() throws Exception{
_btnmodificar.setText(BA.ObjectToCharSequence("Modificar"));
_pncover.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
_pncover.BringToFront();
_btnmodificar.BringToFront();
_btnanterior.BringToFront();
_botoncancelaraanterior();
_deshabilitarcontroles();
return "";
}
public String  _botonanterioracancelar() throws Exception{
// This exact text marks edit mode for btnanterior_click.
_btnanterior.setText(BA.ObjectToCharSequence("Cancelar"));
_btnanterior.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_btnanterior.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Only here are the inputs enabled, so edit mode always pairs the Cancelar label with enabled
// controls.
_habilitarcontroles();
return "";
}
public String  _botoncancelaraanterior() throws Exception{
// Only the look changes here; the controls are disabled separately by bloquearmodificaciones.
_btnanterior.setText(BA.ObjectToCharSequence("Anterior..."));
_btnanterior.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btnanterior.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
return "";
}
public String  _btnanterior_click() throws Exception{
// Dispatches on the button's current text: index 0 is Cancelar and index 1 is Anterior...; any
// other text matches neither case and nothing happens.
switch (BA.switchObjectToInt(_btnanterior.getText(),"Cancelar","Anterior...")) {
case 0: {
// Cancel reloads the stored data first, so the edits are discarded before the form locks again.
_inicializarformulariocondatosdelafiliado();
_bloquearmodificaciones();
 break; }
case 1: {
// In read-only mode the button navigates to the Reempadronamiento page.
_b4xpages._showpage(ba,"Reempadronamiento");
 break; }
}
;
return "";
}
public void  _btnmodificar_click() throws Exception{
ResumableSub_BtnModificar_Click rsub = new ResumableSub_BtnModificar_Click(this);
rsub.resume(ba, null);
}
/**
 * Two-mode handler keyed on btnModificar's text. Modificar unlocks the form at once. Aceptar opens
 * a confirmation dialog and resumes in state 13 with its result. The form is then locked whatever
 * the answer, and the send starts only when the answer is "ok".
 */
public static class ResumableSub_BtnModificar_Click extends BA.ResumableSub {
public ResumableSub_BtnModificar_Click(b4a.sidepreme.b4xpagereempadronamiento2 parent) {
this.parent = parent;
}
b4a.sidepreme.b4xpagereempadronamiento2 parent;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
break;
case 0:
this.state = 1;
continue;
case 1:
this.state = 12;
switch (BA.switchObjectToInt(parent._btnmodificar.getText(),"Modificar","Aceptar")) {
case 0:
this.state = 3;
continue;
case 1:
this.state = 5;
continue;
default:
continue;
}
case 3:
this.state = 12;
parent._pncover.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The new text makes the next click take the Aceptar path.
parent._btnmodificar.setText(BA.ObjectToCharSequence("Aceptar"));
parent._botonanterioracancelar();
continue;
case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._utiles._showdialog("Confirmación","Enviar las modificaciones? (pasarán por un proceso de revisión por parte del personal antes de incorporarlas al Padrón).",parent._root,anywheresoftware.b4a.keywords.Common.True)));
this.state = 13;
break;
case 6:
this.state = 11;
if (_result.equals("ok")) {
this.state = 8;
}
continue;
case 8:
this.state = 11;
parent._enviarmodificacionesalrest();
continue;
case 11:
this.state = 12;
continue;
case 12:
this.state = -1;
continue;
case 13:
this.state = 6;
_result = (String) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("313631498","Resultado:"+_result,0);
// Because the form is locked here, a declined confirmation leaves the edited values on screen but
// read-only, and the button shows Anterior... again instead of Cancelar.
parent._bloquearmodificaciones();
continue;
default:
continue;
}
return;
}
}
}
public String  _btnset_click() throws Exception{
// Closes this page; B4XPage_Appear calls it when a catalog fails to load.
_b4xpages._closepage(ba,b4xpagereempadronamiento2.this);
return "";
}
public String  _class_globals() throws Exception{
// Creates empty wrappers for every view, list and helper field. The lists still need Initialize,
// which b4xpage_created calls, and the cover needs its own Initialize there as well.
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_ltiposdocumento = new anywheresoftware.b4a.objects.collections.List();
_lespecialidades = new anywheresoftware.b4a.objects.collections.List();
_pncover = new anywheresoftware.b4a.objects.PanelWrapper();
_btnmodificar = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnanterior = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lcambiosalpadron = new anywheresoftware.b4a.objects.collections.List();
_cmbtipodocumento = new b4a.sidepreme.b4xcombobox();
_ftfnumerodocumento = new b4a.sidepreme.b4xfloattextfield();
_cmbespecialidad = new b4a.sidepreme.b4xcombobox();
_ftfcuit = new b4a.sidepreme.b4xfloattextfield();
_lbcodigodeafiliado = new anywheresoftware.b4a.objects.B4XViewWrapper();
_ftfemail = new b4a.sidepreme.b4xfloattextfield();
_ftffechanacimiento = new b4a.sidepreme.b4xfloattextfield();
_pnmailcuit = new anywheresoftware.b4a.objects.PanelWrapper();
_pndocumento = new anywheresoftware.b4a.objects.PanelWrapper();
_ftfedad = new b4a.sidepreme.b4xfloattextfield();
_b4xloadingindicator1 = new b4a.sidepreme.b4xloadingindicator();
_utiles = new b4a.sidepreme.utilidades();
return "";
}
public String  _clvanuncios_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("313565953","Clik:"+BA.NumberToString(_index),0);
return "";
}
public String  _cmbcodlocalidadparticular_selectedindexchanged(int _index) throws Exception{
return "";
}
public String  _deshabilitarcontroles() throws Exception{
// Disables every input, ftfEdad included; the two combos are disabled through their inner cmbBox.
_ftfnumerodocumento._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ftffechanacimiento._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ftfedad._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cmbespecialidad._cmbbox.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ftfemail._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ftfcuit._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cmbtipodocumento._cmbbox.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _encolarinformarcambio(String _campo,String _valor) throws Exception{
// Appends one change record. The field name given here is what enviarcambiosalpadron sends as
// campo. Duplicates are not checked, but each send clears the list before refilling it.
b4a.sidepreme.b4xpagereempadronamiento._tcambiosalpadron _cambio = null;
_cambio = new b4a.sidepreme.b4xpagereempadronamiento._tcambiosalpadron();
_cambio.campo = _campo;
_cambio.valor = _valor;
_lcambiosalpadron.Add((Object)(_cambio));
return "";
}
/**
 * Posts a single change and returns a wrapper the caller can wait on. Its complete value is "ok"
 * on success, or the response text on failure.
 */
public Common.ResumableSubWrapper  _enviarcambiosalpadron(b4a.sidepreme.b4xpagereempadronamiento._tcambiosalpadron _pcambio) throws Exception{
ResumableSub_enviarCambiosAlPadron rsub = new ResumableSub_enviarCambiosAlPadron(this,_pcambio);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine for one POST: state 0 builds and sends the request, 7 takes the finished job, 1
 * branches on _success, and 6 releases the job and returns the result.
 */
public static class ResumableSub_enviarCambiosAlPadron extends BA.ResumableSub {
public ResumableSub_enviarCambiosAlPadron(b4a.sidepreme.b4xpagereempadronamiento2 parent,b4a.sidepreme.b4xpagereempadronamiento._tcambiosalpadron _pcambio) {
this.parent = parent;
this._pcambio = _pcambio;
}
b4a.sidepreme.b4xpagereempadronamiento2 parent;
b4a.sidepreme.b4xpagereempadronamiento._tcambiosalpadron _pcambio;
b4a.sidepreme.httpjob _j = null;
String _resultado = "";
anywheresoftware.b4a.objects.collections.Map _parametros = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongenerator = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
break;
case 0:
this.state = 1;
_j = new b4a.sidepreme.httpjob();
_resultado = "";
_parametros = new Map();
_jsongenerator = new JSONParser.JSONGenerator();
_parametros.Initialize();
_parametros.Put("Usuario",parent._main._codafiliado);
_parametros.Put("campo",_pcambio.campo);
_parametros.Put("nuevoValor",_pcambio.valor);
_jsongenerator.Initialize(_parametros);
// The job is initialized with an empty name and this page as its target; the jobdone wait below is
// tied to this job object.
_j._initialize(ba,"",parent);
_j._poststring(parent._main._server+"/reempadronamiento",_jsongenerator.ToString());
// The content type is set on the request that PostString has just prepared, before the wait, so it
// goes out with the POST.
_j._getrequest().SetContentType("application/json");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
break;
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
anywheresoftware.b4a.keywords.Common.LogImpl("313959188",_j._getstring(),0);
_resultado = "ok";
continue;
case 5:
this.state = 6;
// On failure the server response is returned as the result
_resultado = _j._getstring();
continue;
case 6:
this.state = -1;
// The job is released on both the success and the failure path before its result is handed back.
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _resultado);
break;
case 7:
this.state = 1;
_j = (b4a.sidepreme.httpjob) result[0];
continue;
default:
continue;
}
return;
}
}
}
public void  _jobdone(b4a.sidepreme.httpjob _job) throws Exception{
}
public void  _enviarmodificacionesalrest() throws Exception{
ResumableSub_enviarModificacionesAlREST rsub = new ResumableSub_enviarModificacionesAlREST(this);
rsub.resume(ba, null);
}
/**
 * Compares each field with main._datosafiliado and queues one record per difference. It then sends
 * the records in queue order, waiting for each reply before the next, and counts the "ok" replies
 * in _i.
 */
public static class ResumableSub_enviarModificacionesAlREST extends BA.ResumableSub {
public ResumableSub_enviarModificacionesAlREST(b4a.sidepreme.b4xpagereempadronamiento2 parent) {
this.parent = parent;
}
b4a.sidepreme.b4xpagereempadronamiento2 parent;
BA.IterableList group19;
int groupLen19;
int index19;
int _i = 0;
b4a.sidepreme.b4xpagereempadronamiento._tcambiosalpadron _cambio = null;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
break;
case 0:
this.state = 1;
parent._lcambiosalpadron.Clear();
continue;
case 1:
this.state = 10;
// The document number is considered only when its text is numeric; a non-numeric entry is skipped
// rather than queued.
if (anywheresoftware.b4a.keywords.Common.IsNumber(parent._ftfnumerodocumento._gettext())) {
this.state = 3;
}
continue;
case 3:
this.state = 4;
continue;
case 4:
this.state = 9;
// The stored number is turned into text for the comparison, so a typed leading zero counts as a
// change, for example 012345 against 12345.
if ((parent._ftfnumerodocumento._gettext().equals(BA.NumberToString(parent._main._datosafiliado._nrodoc)) == false)) {
this.state = 6;
}
continue;
case 6:
this.state = 9;
parent._encolarinformarcambio("NroDoc",parent._ftfnumerodocumento._gettext());
continue;
case 9:
this.state = 10;
continue;
case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.LogImpl("313893640","Selected item:"+parent._cmbespecialidad._getselecteditem(),0);
continue;
case 11:
this.state = 14;
// A combo counts as a change when its selection differs from the one the form made from the
// stored value, so a stored value missing from the list sends nothing unless another is chosen.
if (parent._cmbespecialidad._getselectedindex()!=parent._seleccionarespecialidadafiliado(parent._main._datosafiliado._codespecialidad)) {
this.state = 13;
}
continue;
case 13:
this.state = 14;
// The specialty code is sent rather than the display text; selcodespecialidad strips the " (code)"
// suffix and looks the name up in the catalog.
parent._encolarinformarcambio("CodEspecialidad",parent._selcodespecialidad(parent._cmbespecialidad._getselecteditem()));
continue;
case 14:
this.state = 17;
if (parent._cmbtipodocumento._getselectedindex()!=parent._seleccionartipodocumentoafiliado(parent._main._datosafiliado._tipodoc)) {
this.state = 16;
}
continue;
case 16:
this.state = 17;
// The document type is sent as the selected text itself, because these combo items are plain
// catalog strings.
parent._encolarinformarcambio("TipoDoc",parent._cmbtipodocumento._getselecteditem());
continue;
case 17:
this.state = 22;
// CUIT, email and birth date use plain case-sensitive text comparisons against the stored values.
if ((parent._ftfcuit._gettext().equals(parent._main._datosafiliado._cuit) == false)) {
this.state = 19;
}
continue;
case 19:
this.state = 22;
parent._encolarinformarcambio("CUIT",parent._ftfcuit._gettext());
continue;
case 22:
this.state = 23;
continue;
case 23:
this.state = 28;
// An address that differs only in letter case counts as a change, because FTFeMail_EnterPressed
// lowercases the field but the stored value is compared as it is.
if ((parent._ftfemail._gettext().equals(parent._main._datosafiliado._email) == false)) {
this.state = 25;
}
continue;
case 25:
this.state = 28;
parent._encolarinformarcambio("eMail",parent._ftfemail._gettext());
continue;
case 28:
this.state = 29;
if ((parent._ftffechanacimiento._gettext().equals(parent._main._datosafiliado._fechanacimiento) == false)) {
parent._encolarinformarcambio("FechaNacimiento",parent._ftffechanacimiento._gettext());
}
continue;
case 29:
this.state = 32;
if (parent._lcambiosalpadron.getSize()==0) {
this.state = 31;
}
continue;
case 31:
this.state = 32;
parent._utiles._showdialog("Atención","No hay cambios que informar!",parent._root,anywheresoftware.b4a.keywords.Common.False);
// With nothing queued, break ends resume here, so the loading indicator is never shown and nothing
// is sent.
break;
case 32:
this.state = 33;
parent._b4xloadingindicator1._show();
_i = (int) (0);
continue;
case 33:
this.state = 42;
// The loop over the queue runs through states 49, 35, 51, 36, 38 or 41, and 50, back to 49; state
// 49 exits to state 42 once index19 reaches the list size.
this.group19 = parent._lcambiosalpadron;
this.index19 = 0;
this.groupLen19 = group19.getSize();
this.state = 49;
continue;
case 35:
this.state = 36;
// Each change is awaited before the next one, so requests go out one at a time in queue order;
// resume continues in state 51 with the returned string.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._enviarcambiosalpadron(_cambio)));
this.state = 51;
break;
case 36:
this.state = 41;
if (_result.equals("ok")) {
this.state = 38;
}
continue;
case 38:
this.state = 41;
// Only "ok" replies are counted; a failed change is neither retried nor reported on its own.
_i = (int) (_i+1);
continue;
case 41:
this.state = 50;
continue;
case 42:
this.state = 43;
parent._b4xloadingindicator1._hide();
continue;
case 43:
this.state = 48;
// Any success shows the count, so three queued changes with one failure report 2. The error dialog
// appears only when every send failed.
if (_i>0) {
this.state = 45;
continue;
}
this.state = 47;
continue;
case 45:
this.state = 48;
parent._utiles._showdialog("Cambios enviados","Se han enviado "+BA.NumberToString(_i)+" cambios para su revisión",parent._root,anywheresoftware.b4a.keywords.Common.False);
continue;
case 47:
this.state = 48;
parent._utiles._playinternalsound();
parent._utiles._showdialog("Atención","Se han producido errores, no se pudieron informar los cambios!",parent._root,anywheresoftware.b4a.keywords.Common.False);
continue;
case 48:
this.state = -1;
continue;
case 49:
this.state = 42;
if (index19 < groupLen19) {
this.state = 35;
_cambio = (b4a.sidepreme.b4xpagereempadronamiento._tcambiosalpadron) group19.Get(index19);
}
continue;
case 50:
this.state = 49;
index19++;
continue;
case 51:
this.state = 36;
_result = (String) result[0];
continue;
default:
continue;
}
return;
}
}
}
public String  _ftfedad_focuschanged(boolean _hasfocus) throws Exception{
// The age field is derived from the birth date, so giving it focus moves the focus and keyboard to
// the birth-date field instead.
if (_hasfocus) { 
_ftffechanacimiento._requestfocusandshowkeyboard();
 };
return "";
}
public void  _ftfemail_enterpressed() throws Exception{
ResumableSub_FTFeMail_EnterPressed rsub = new ResumableSub_FTFeMail_EnterPressed(this);
rsub.resume(ba, null);
}
/**
 * Lowercases the email field. When the stored address passes validate_email, it mails that address
 * a notice about the change request and waits for complete; a non-ok result plays a sound and
 * shows an error. Nothing is queued for the server here; that happens only through Aceptar.
 */
public static class ResumableSub_FTFeMail_EnterPressed extends BA.ResumableSub {
public ResumableSub_FTFeMail_EnterPressed(b4a.sidepreme.b4xpagereempadronamiento2 parent) {
this.parent = parent;
}
b4a.sidepreme.b4xpagereempadronamiento2 parent;
String _cuerpo = "";
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
break;
case 0:
this.state = 1;
_cuerpo = "";
// Paragraphs are separated by Chr(13) followed by Chr(10), a CR LF line break, with an extra break
// before the signature.
_cuerpo = "Estimado "+parent._main._datosafiliado._nombre+": Le informamos que se ha realizado un pedido de cambio de la direccion de correo electronico informada al SIDEPREME del Chaco."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+" El cambio se ha hecho desde la App Mobil. Si Ud. no ha realizado dicho pedido comuniquese con nuestras oficinas ya que su acceso al sistema puede haber sido comprometido. Si el cambio ha sido realizado por Ud. le pedimos que desestime este eMail."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Tenga en cuenta que los cambios de datos de los Afiiados no impactan directamente al Padron, sino que son revisados y aceptados por nuestro personal, durante nuesto horario de trabajo."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"SIDEPREME del Chaco";
parent._ftfemail._settext(parent._ftfemail._gettext().toLowerCase());
continue;
case 1:
this.state = 8;
// The notice goes to the address currently on file
if (parent._utiles._validate_email(parent._main._datosafiliado._email)) {
this.state = 3;
}
continue;
case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._main._soportes._enviaremail(parent._main._codafiliado,parent._main._datosafiliado._email,"Pedido de cambio de direccion de eMail",_cuerpo)));
this.state = 9;
break;
case 4:
this.state = 7;
if (_result.equals("ok")==false) {
this.state = 6;
}
continue;
case 6:
this.state = 7;
parent._utiles._playinternalsound();
parent._utiles._mostrardialog("Imposible enviar eMail de confirmación!");
continue;
case 7:
this.state = 8;
continue;
case 8:
this.state = -1;
continue;
case 9:
this.state = 4;
_result = (String) result[0];
continue;
default:
continue;
}
return;
}
}
}
public String  _ftfemail_textchanged(String _old,String _new) throws Exception{
return "";
}
public String  _ftffechanacimiento_enterpressed() throws Exception{
dateutils._period _p = null;

_p = new dateutils._period();
// A valid date gives the age in whole years from the parsed date to now. For example, 05/03/1980
// checked on 04/03/2020 gives 39, because the birthday has not yet come that year.
if (_utiles._validarfecha(_ftffechanacimiento._gettext())) { 
_p = _dateutils._periodbetween(ba,DateTime.DateParse(_ftffechanacimiento._gettext()),DateTime.getNow());
_ftfedad._settext(BA.NumberToString(_p.Years));
anywheresoftware.b4a.keywords.Common.LogImpl("314221319",BA.NumberToString(_p.Years)+" Years, "+BA.NumberToString(_p.Months)+" months, "+BA.NumberToString(_p.Days)+" days",0);
 }else {
// An invalid entry is replaced by the stored birth date, the age is cleared, and the user is sent
// back to the field.
_ftffechanacimiento._settext(_main._datosafiliado._fechanacimiento);
_ftfedad._settext("");
_utiles._playinternalsound();
_ftffechanacimiento._requestfocusandshowkeyboard();
 };
return "";
}
/**
 * Enables the editable inputs. ftfEdad is left out, so in edit mode it stays disabled and only
 * ever shows the computed age.
 */
public String  _habilitarcontroles() throws Exception{
_ftfnumerodocumento._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ftffechanacimiento._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.True);
_cmbespecialidad._cmbbox.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ftfemail._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ftfcuit._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.True);
_cmbtipodocumento._cmbbox.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Copies the stored affiliate data into every field; Cancelar reuses it to discard edits. It ends
 * by running the birth-date handler, which fills the age field, or restores the date and plays the
 * error sound if the stored date fails validation.
 */
public String  _inicializarformulariocondatosdelafiliado() throws Exception{
// Items are set before the selected index. The lists are built in catalog order, so an index found
// in the catalog points at the matching combo item.
_cmbespecialidad._setitems(_lespecialidades);
_cmbespecialidad._setselectedindex(_seleccionarespecialidadafiliado(_main._datosafiliado._codespecialidad));
_ftfemail._settext(_main._datosafiliado._email);
_ftfcuit._settext(_main._datosafiliado._cuit);
_cmbtipodocumento._setitems(_ltiposdocumento);
_cmbtipodocumento._setselectedindex(_seleccionartipodocumentoafiliado(_main._datosafiliado._tipodoc));
_ftfnumerodocumento._settext(BA.NumberToString(_main._datosafiliado._nrodoc));
_ftffechanacimiento._settext(_main._datosafiliado._fechanacimiento);
_ftffechanacimiento_enterpressed();
return "";
}
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;}
/**
 * Rebuilds lEspecialidades in catalog order, one "Name (Code)" string per specialty, so combo
 * index i always corresponds to catalog entry i.
 */
public String  _llenarlistaparacomboespecialidades() throws Exception{
_lespecialidades.Clear();
anywheresoftware.b4a.keywords.Common.LogImpl("313369346","Llenar lista esp",0);
b4a.sidepreme.soporte._tespecialidad _esp = null;
final BA.IterableList group4 = _main._soportes._especialidades;
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_esp = (b4a.sidepreme.soporte._tespecialidad)(group4.Get(index4));
_lespecialidades.Add((Object)(_esp.NombreEspecialidad+" ("+_esp.CodEspecialidad+")"));
 }
;
return "";
}
/**
 * Rebuilds lTiposDocumento as the catalog entries converted to strings, in catalog order.
 */
public String  _llenarlistaparacombotiposdocumento() throws Exception{
String _item = "";
_ltiposdocumento.Clear();
anywheresoftware.b4a.keywords.Common.LogImpl("313303810","Llenar lista Doc",0);
_item = "";
final BA.IterableList group4 = _main._soportes._tiposdocumento;
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_item = BA.ObjectToString(group4.Get(index4));
_ltiposdocumento.Add((Object)(_item));
 }
;
return "";
}
public String  _selcodespecialidad(String _pnombreesp) throws Exception{
int _pos = 0;
String _codespecialidad = "";
b4a.sidepreme.soporte._tespecialidad _esp = null;
anywheresoftware.b4a.keywords.Common.LogImpl("314090246","pNombreEsp:"+_pnombreesp,0);
_pos = _pnombreesp.lastIndexOf("(");
// Strip the " (code)" suffix added to the combo items
if (_pos>0) { 
// Subtracting one from pos also drops the space before the parenthesis: for "Cardiologia (07)" pos
// is 12, so substring(0, 11) gives "Cardiologia".
_pnombreesp = _pnombreesp.substring((int) (0),(int) (_pos-1));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("314090255","Nombre Esp:"+_pnombreesp+"*",0);
_codespecialidad = "";
final BA.IterableList group7 = _main._soportes._especialidades;
final int groupLen7 = group7.getSize()
;int index7 = 0;
;
for (; index7 < groupLen7;index7++){
_esp = (b4a.sidepreme.soporte._tespecialidad)(group7.Get(index7));
// The match is on the name alone and the first match wins. With no match the code stays empty, and
// that empty string is what gets returned and queued.
if (_esp.NombreEspecialidad.equals(_pnombreesp)) { 
_codespecialidad = _esp.CodEspecialidad;
if (true) break;
 };
 }
;
anywheresoftware.b4a.keywords.Common.LogImpl("314090263","Cod Especialidad:"+_codespecialidad,0);
if (true) return _codespecialidad;
return "";
}
/**
 * Returns the index of the specialty whose code equals pCodEspecialidad. With no match the loop
 * leaves i equal to the size, so it falls back to 0 and the first item is selected. An empty list
 * also gives 0.
 */
public int  _seleccionarespecialidadafiliado(String _pcodespecialidad) throws Exception{
b4a.sidepreme.soporte._tespecialidad _esp = null;
int _i = 0;
_esp = new b4a.sidepreme.soporte._tespecialidad();
_i = 0;
{
final int step4 = 1;
final int limit4 = (int) (_main._soportes._especialidades.getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_esp = (b4a.sidepreme.soporte._tespecialidad)(_main._soportes._especialidades.Get(_i));
anywheresoftware.b4a.keywords.Common.LogImpl("313434886",BA.NumberToString(_i)+", CodEspecialidad: "+_esp.CodEspecialidad+", Esp:"+_pcodespecialidad,0);
if (_esp.CodEspecialidad.equals(_pcodespecialidad)) { 
if (true) break;};
 }
};
if (_i>_main._soportes._especialidades.getSize()-1) { 
_i = (int) (0);};
anywheresoftware.b4a.keywords.Common.LogImpl("313434894","Cod especialiad seleccionada:"+BA.NumberToString(_i),0);
if (true) return _i;
return 0;
}
/**
 * Returns the index of the document type whose text equals pTipoDoc exactly. With three types and
 * no match, the loop ends with i at 3, which is above 2, so 0 is returned and the first type is
 * selected; an empty catalog also gives 0.
 */
public int  _seleccionartipodocumentoafiliado(String _ptipodoc) throws Exception{
int _i = 0;
String _txt = "";
_i = 0;
_txt = "";
{
final int step3 = 1;
final int limit3 = (int) (_main._soportes._tiposdocumento.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_txt = BA.ObjectToString(_main._soportes._tiposdocumento.Get(_i));
anywheresoftware.b4a.keywords.Common.LogImpl("313500422",BA.NumberToString(_i)+", TipoDoc: "+_txt+", Tipo af:"+_ptipodoc,0);
if (_txt.equals(_ptipodoc)) { 
if (true) break;};
 }
};
if (_i>_main._soportes._tiposdocumento.getSize()-1) { 
_i = (int) (0);};
if (true) return _i;
return 0;
}
/**
 * Only B4XPAGE_CREATED is dispatched directly here, after the sender is recorded; any other name
 * returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}

public void _complete(String s) throws Exception{}
}
