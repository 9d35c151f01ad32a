/*
 * Shows the signed-in member's loans on a B4XPages page as an expandable list, each with its own
 * table of installments. When the page appears, _b4xpage_appear fetches all installments and then
 * all loans as JSON through two resumable subs. Each sub fills one shared list (_lcuotasprestamos
 * or _lprestamos) and returns an error string that is empty on success. Only after both succeed
 * does _mostrarprestamos build one item per loan, and _createitemprestamo picks that loan's
 * installments out of the shared list by loan number, so installments must be loaded before any
 * item is built. Tapping a loan toggles its expansion through clvexpandable.
 */
package b4a.sidepreme;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class whose event subs are reached by name through its BA instance; the nested static
 * classes hold the state of each asynchronous sub between resumptions.
 */
public class b4xpageayudaeconomica extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded by the first instance and reused by every later
     * one.
     */
    private static HashMap<String, Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public b4a.example3.customlistview _clvprestamos = null;
	/**
	 * Every installment of every loan for the member, in server order; items filter it by
	 * NroPrestamo.
	 */
	public anywheresoftware.b4a.objects.collections.List _lcuotasprestamos = null;
	/**
	 * Loans in server order; _mostrarprestamos numbers them from 1 when building the list.
	 */
	public anywheresoftware.b4a.objects.collections.List _lprestamos = null;
	public b4a.sidepreme.clvexpandable _expandable = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnlexpanded = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _pnltitle = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lnombrelineaptmo = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lbnroprestamo = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lbtotal = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lbmontoadeudado = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lbtotalprestamo = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lbfecha = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lbcuotas = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lbotorgado = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbadvertenciavencidos = null;
	public b4a.example3.customlistview _clvcuotasprestamo = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lbnrocuota = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lbfechavencimiento = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lbimportecuota = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pncuota = null;
	public b4a.sidepreme.b4xloadingindicator _b4xloadingindicator1 = null;
	public b4a.sidepreme.utilidades _utiles = null;
	public b4a.example.dateutils _dateutils = null;
	public b4a.sidepreme.main _main = null;
	public b4a.sidepreme.starter _starter = null;
	public b4a.sidepreme.b4xpages _b4xpages = null;
	public b4a.sidepreme.b4xcollections _b4xcollections = null;
	public b4a.sidepreme.httputils2service _httputils2service = null;
	public b4a.sidepreme.xuiviewsutils _xuiviewsutils = null;

	/**
	 * Creates the BA only once per instance, then resets all globals through class_globals:
	 * directly by reflection in shell mode, otherwise as a raised event.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "b4a.sidepreme.b4xpageayudaeconomica");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", b4a.sidepreme.b4xpageayudaeconomica.class).invoke(this, new Object[] {null});
        }
        else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

/**
 * Starts the load-and-show sequence; the caller returns at the first wait while the resumable sub
 * keeps running on later resumptions.
 */
public void  _b4xpage_appear() throws Exception{
ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
/**
 * State machine: each case is one step, a return after WaitFor suspends, and resume is called
 * again with the awaited sub's return value in result[0].
 */
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
public ResumableSub_B4XPage_Appear(b4a.sidepreme.b4xpageayudaeconomica parent) {
this.parent = parent;
}
b4a.sidepreme.b4xpageayudaeconomica parent;
String _hayerror = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("37798785","Apers B4X3",0);
parent._b4xpages._settitle(ba,parent,parent._main._datosafiliado._tratamiento()+" "+parent._main._datosafiliado._nombre);
// Clearing before the reload keeps a page that appears again from showing duplicate loans or
// installments.
parent._lprestamos.Clear();
parent._lcuotasprestamos.Clear();
parent._clvprestamos._clear();
parent._b4xloadingindicator1._show();
// Suspends until cargarCuotasPrestamos finishes; state 23 then reads its returned error string.
parent.__c.WaitFor("complete", ba, this, parent._cargarcuotasprestamos());
this.state = 23;
return;
case 23:
this.state = 1;
_hayerror = (String) result[0];
break;

case 1:
this.state = 4;
// A non-empty string means the request failed and holds its error message.
if (_hayerror.length()>0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._utiles._mostrardialog(_hayerror);
break;

// The indicator is hidden on both the success and the failure path.
case 4:
this.state = 5;
parent._b4xloadingindicator1._hide();
break;

case 5:
this.state = 10;
if (_hayerror.length()>0) { 
this.state = 7;
}
break;

// On failure the sequence ends here, so loans are never requested and the list stays empty after
// the earlier clear.
case 7:
this.state = 10;
return;

case 10:
this.state = 11;
parent._b4xloadingindicator1._show();
parent.__c.WaitFor("complete", ba, this, parent._cargarprestamos());
this.state = 24;
return;
case 24:
this.state = 11;
_hayerror = (String) result[0];
break;

case 11:
this.state = 14;
if (_hayerror.length()>0) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
parent._utiles._mostrardialog(_hayerror);
break;

case 14:
this.state = 15;
parent._b4xloadingindicator1._hide();
break;

case 15:
this.state = 20;
if (_hayerror.length()>0) { 
this.state = 17;
}
break;

case 17:
this.state = 20;
return;

// Reached only when both requests succeeded, so both shared lists are filled before items are
// built.
case 20:
this.state = -1;
parent._mostrarprestamos();
break;

            }
        }
    }
}
public void  _complete(String _hayerror) throws Exception{
}
/**
 * Loads the page layout, which supplies the list views, and initializes both lists so the later
 * Clear and Add calls act on initialized lists.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("Prestamos",ba);
_lprestamos.Initialize();
_lcuotasprestamos.Initialize();
_b4xpages._addmenuitem(ba,this,"Volver");
return "";
}
/**
 * The only handled tag is "Volver", which shows "Page 2" and drops the pages before it from the
 * stack.
 */
public String  _b4xpage_menuclick(String _tag) throws Exception{
switch (BA.switchObjectToInt(_tag,"Volver")) {
case 0:
_b4xpages._showpageandremovepreviouspages(ba,"Page 2");
 break;
}
return "";
}
public String  _b4xpage_resize(int _width,int _height) throws Exception{
return "";
}
public String  _btnset_click() throws Exception{
_b4xpages._closepage(ba,this);
return "";
}
/**
 * Returns a wrapper the caller can wait on; its completion value is the error string, empty when
 * the installments loaded.
 */
public Common.ResumableSubWrapper  _cargarcuotasprestamos() throws Exception{
ResumableSub_cargarCuotasPrestamos rsub = new ResumableSub_cargarCuotasPrestamos(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Each successful run replaces the whole contents of _lcuotasprestamos.
 */
public static class ResumableSub_cargarCuotasPrestamos extends BA.ResumableSub {
public ResumableSub_cargarCuotasPrestamos(b4a.sidepreme.b4xpageayudaeconomica parent) {
this.parent = parent;
}
b4a.sidepreme.b4xpageayudaeconomica parent;
b4a.sidepreme.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongenerator = null;
anywheresoftware.b4a.objects.collections.Map _parametros = null;
String _hayerror = "";
anywheresoftware.b4a.objects.collections.List _raiz = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
int index8;
int groupLen8;
b4a.sidepreme.b4xpageayudaeconomica._tcuotaprestamo _cuota = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_j = new b4a.sidepreme.httpjob();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsongenerator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_parametros = new anywheresoftware.b4a.objects.collections.Map();
_hayerror = "";
// Cleared up front so a failed request leaves the list empty rather than holding a previous
// result.
parent._lcuotasprestamos.Clear();
_parametros.Initialize();
_parametros.Put((Object)("Usuario"),(Object)(parent._main._codafiliado));
_jsongenerator.Initialize(_parametros);
_j._initialize(ba,"",parent);
// Sends the JSON body {"Usuario": <member code>} to the server's /cuotasPrestamos endpoint.
_j._putstring(parent._main._server+"/cuotasPrestamos",_jsongenerator.ToString());
_j._getrequest().SetContentType("application/json");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 11;
return;
case 11:
this.state = 1;
_j = (b4a.sidepreme.httpjob) result[0];
break;

case 1:
this.state = 10;
// On failure the loop is skipped and the job's error message becomes the return value.
if (_j._success) { 
this.state = 3;
}else {
this.state = 9;
}
break;

case 3:
this.state = 4;
// The response must be a top-level JSON array of objects; NextArray reads that array.
_parser.Initialize(_j._getstring());
_raiz = new anywheresoftware.b4a.objects.collections.List();
_raiz = _parser.NextArray();
_colroot = new anywheresoftware.b4a.objects.collections.Map();
break;

case 4:
this.state = 7;
index8 = 0;
groupLen8 = _raiz.getSize();
this.state = 12;
break;

case 12:
this.state = 7;
if (index8 < groupLen8) {
this.state = 6;
}
break;

case 6:
this.state = 13;
// Wraps the raw map at the current index so fields can be read by key.
_colroot = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_raiz.Get(index8))));
_cuota = new b4a.sidepreme.b4xpageayudaeconomica._tcuotaprestamo();
_cuota.FechaVto /*String*/  = BA.ObjectToString(_colroot.Get((Object)("FechaVto")));
_cuota.NroCuota /*String*/  = BA.ObjectToString(_colroot.Get((Object)("NroCuota")));
// NroPrestamo is converted to int because items later match installments to loans by comparing
// this number.
_cuota.NroPrestamo /*int*/  = (int)(BA.ObjectToNumber(_colroot.Get((Object)("NroPrestamo"))));
_cuota.ImporteTotal /*String*/  = BA.ObjectToString(_colroot.Get((Object)("ImporteTotal")));
parent._lcuotasprestamos.Add((Object)(_cuota));
break;

case 13:
this.state = 12;
index8++;
break;

case 7:
this.state = 10;
break;

case 9:
this.state = 10;
_hayerror = _j._errormessage;
break;

// Both outcomes end here, so the job is always released before the error string (empty on success)
// is returned.
case 10:
this.state = -1;
_j._release();
Common.ReturnFromResumableSub(this, _hayerror);
return;

            }
        }
    }
}
public void  _jobdone(b4a.sidepreme.httpjob _j) throws Exception{
}
/**
 * Same request and return pattern as _cargarcuotasprestamos, but against /Prestamos, filling
 * _lprestamos.
 */
public Common.ResumableSubWrapper  _cargarprestamos() throws Exception{
ResumableSub_cargarPrestamos rsub = new ResumableSub_cargarPrestamos(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_cargarPrestamos extends BA.ResumableSub {
public ResumableSub_cargarPrestamos(b4a.sidepreme.b4xpageayudaeconomica parent) {
this.parent = parent;
}
b4a.sidepreme.b4xpageayudaeconomica parent;
b4a.sidepreme.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongenerator = null;
anywheresoftware.b4a.objects.collections.Map _parametros = null;
String _hayerror = "";
anywheresoftware.b4a.objects.collections.List _raiz = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
b4a.sidepreme.b4xpageayudaeconomica._tprestamo _prestamo = null;
int index8;
int groupLen8;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_j = new b4a.sidepreme.httpjob();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsongenerator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_parametros = new anywheresoftware.b4a.objects.collections.Map();
_hayerror = "";
parent._lprestamos.Clear();
_parametros.Initialize();
_parametros.Put((Object)("Usuario"),(Object)(parent._main._codafiliado));
_jsongenerator.Initialize(_parametros);
_j._initialize(ba,"",parent);
// Same body as the installments request, {"Usuario": <member code>}, sent to the /Prestamos
// endpoint.
_j._putstring(parent._main._server+"/Prestamos",_jsongenerator.ToString());
_j._getrequest().SetContentType("application/json");
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 11;
return;
case 11:
this.state = 1;
_j = (b4a.sidepreme.httpjob) result[0];
break;

case 1:
this.state = 10;
if (_j._success) { 
this.state = 3;
}else {
this.state = 9;
}
break;

case 3:
this.state = 4;
_parser.Initialize(_j._getstring());
_raiz = new anywheresoftware.b4a.objects.collections.List();
_raiz = _parser.NextArray();
_colroot = new anywheresoftware.b4a.objects.collections.Map();
break;

case 4:
this.state = 7;
index8 = 0;
groupLen8 = _raiz.getSize();
this.state = 12;
break;

case 12:
this.state = 7;
if (index8 < groupLen8) {
this.state = 6;
}
break;

case 6:
this.state = 13;
_colroot = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_raiz.Get(index8))));
_prestamo = new b4a.sidepreme.b4xpageayudaeconomica._tprestamo();
// Cuotas and CuotasAdeudadas are converted to int so the item can show them as counts such as
// "Adeuda: 2 / 12".
_prestamo.Cuotas /*int*/  = (int)(BA.ObjectToNumber(_colroot.Get((Object)("Cuotas"))));
_prestamo.Fecha /*String*/  = BA.ObjectToString(_colroot.Get((Object)("Fecha")));
_prestamo.Importe /*String*/  = BA.ObjectToString(_colroot.Get((Object)("Importe")));
_prestamo.Saldo /*String*/  = BA.ObjectToString(_colroot.Get((Object)("Saldo")));
_prestamo.MontoTotal /*String*/  = BA.ObjectToString(_colroot.Get((Object)("MontoTotal")));
_prestamo.Titulo /*String*/  = BA.ObjectToString(_colroot.Get((Object)("Titulo")));
_prestamo.NroPrestamo /*int*/  = (int)(BA.ObjectToNumber(_colroot.Get((Object)("NroPrestamo"))));
_prestamo.Saldo /*String*/  = BA.ObjectToString(_colroot.Get((Object)("Saldo")));
_prestamo.CuotasAdeudadas /*int*/  = (int)(BA.ObjectToNumber(_colroot.Get((Object)("CuotasAdeudadas"))));
_prestamo.Estado /*String*/  = BA.ObjectToString(_colroot.Get((Object)("Estado")));
parent._lprestamos.Add((Object)(_prestamo));
break;

case 13:
this.state = 12;
index8++;
break;

case 7:
this.state = 10;
break;

case 9:
this.state = 10;
_hayerror = _j._errormessage;
break;

case 10:
this.state = -1;
_j._release();
Common.ReturnFromResumableSub(this, _hayerror);
return;

            }
        }
    }
}
/**
 * Replaces every view and helper global with a new, empty wrapper; runs from innerInitialize
 * before any page event.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_clvprestamos = new b4a.example3.customlistview();
_lcuotasprestamos = new anywheresoftware.b4a.objects.collections.List();
_lprestamos = new anywheresoftware.b4a.objects.collections.List();
_expandable = new b4a.sidepreme.clvexpandable();
_pnlexpanded = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnltitle = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lnombrelineaptmo = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbnroprestamo = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbtotal = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbmontoadeudado = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbtotalprestamo = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbfecha = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbcuotas = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbotorgado = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbadvertenciavencidos = new anywheresoftware.b4a.objects.LabelWrapper();
_clvcuotasprestamo = new b4a.example3.customlistview();
_lbnrocuota = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbfechavencimiento = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbimportecuota = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pncuota = new anywheresoftware.b4a.objects.PanelWrapper();
_b4xloadingindicator1 = new b4a.sidepreme.b4xloadingindicator();
_utiles = new b4a.sidepreme.utilidades();
return "";
}
/**
 * The clicked index is the loan's position in the list, and toggling it expands or collapses that
 * loan's panel.
 */
public String  _clvprestamos_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("38388609","presion:"+BA.NumberToString(_index),0);
_expandable._toggleitem(_index);
return "";
}
/**
 * Builds one 60 dip row of an installment table; index 0 yields the header row and ignores the
 * installment's values.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createitemcuota(b4a.sidepreme.b4xpageayudaeconomica._tcuotaprestamo _cuota,int _index) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
// Sized to the loans list width before loading the layout, so the row's views lay out against that
// width.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvprestamos._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_p.LoadLayout("ItemCuotaPrestamo",ba);
// index 0 is the header row of the installments list
if (_index==0) { 
_pncuota.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lbnrocuota.setText(BA.ObjectToCharSequence("Nro. Cuota"));
_lbfechavencimiento.setText(BA.ObjectToCharSequence("Fecha Vto."));
_lbimportecuota.setText(BA.ObjectToCharSequence("Importe"));
 }else {
// Data rows alternate colors by index: rows 1 and 3 are LightGray, rows 2 and 4 are White.
if (_index%2==0) { 
_pncuota.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_pncuota.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
_lbnrocuota.setText(BA.ObjectToCharSequence(_cuota.NroCuota /*String*/ ));
_lbfechavencimiento.setText(BA.ObjectToCharSequence(_cuota.FechaVto /*String*/ ));
_lbimportecuota.setText(BA.ObjectToCharSequence("$ "+_cuota.ImporteTotal /*String*/ ));
 };
return _p;
}
/**
 * Builds the panel for one loan; _index starts at 1 and sets the row color, while the installment
 * rows are added to the nested list.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createitemprestamo(b4a.sidepreme.b4xpageayudaeconomica._tprestamo _prestamo,int _index) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _c = 0;
int _fila = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
b4a.sidepreme.b4xpageayudaeconomica._tcuotaprestamo _cuota = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
// Loaded at 420 dip so the full layout fits, then shrunk to the height of its first child view,
// which is the height the item has when added.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvprestamos._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (420)));
_p.LoadLayout("ItemPrestamo",ba);
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_p.getWidth(),_p.GetView((int) (0)).getHeight());
// Odd indexes get light gray (235,235,235) and even ones white, so the first loan (index 1) is
// gray.
_c = (_index%2==1)?anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (235),(int) (235),(int) (235)):anywheresoftware.b4a.keywords.Common.Colors.White;
// Drops the first character of the title, so "XLoan" is shown as "Loan".
_lnombrelineaptmo.setText(BA.ObjectToCharSequence(_prestamo.Titulo /*String*/ .substring((int) (1))));
_lbnroprestamo.setText(BA.ObjectToCharSequence("Nro.:"+BA.NumberToString(_prestamo.NroPrestamo /*int*/ )));
_lbtotalprestamo.setText(BA.ObjectToCharSequence("$ "+_prestamo.MontoTotal /*String*/ ));
_lbmontoadeudado.setText(BA.ObjectToCharSequence("$ "+_prestamo.Saldo /*String*/ ));
_lbfecha.setText(BA.ObjectToCharSequence("Fecha: "+_prestamo.Fecha /*String*/ ));
_lbcuotas.setText(BA.ObjectToCharSequence("Adeuda: "+BA.NumberToString(_prestamo.CuotasAdeudadas /*int*/ )+" / "+BA.NumberToString(_prestamo.Cuotas /*int*/ )));
_lbotorgado.setText(BA.ObjectToCharSequence("$ "+_prestamo.Importe /*String*/ ));
// Only loans whose Estado is exactly "V" get the red notice that amounts are stated as of the
// grant date.
if ((_prestamo.Estado /*String*/ ).equals("V")) { 
_lbadvertenciavencidos.setText(BA.ObjectToCharSequence("Los valores estan expresados a fecha de otorgamiento"));
_lbadvertenciavencidos.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
_pnltitle.setColor(_c);
// The expanded area uses a darker shade of the title color, for example white 255 becomes 191 per
// channel.
_pnlexpanded.setColor(_shadecolor(_c));
{
// Walks every installment and keeps those whose NroPrestamo equals this loan's; _fila is local, so
// each loan's table restarts at 0.
final anywheresoftware.b4a.BA.IterableList group14 = _lcuotasprestamos;
final int groupLen14 = group14.getSize();
int index14 = 0;
for (; index14 < groupLen14;index14++){
_cuota = (b4a.sidepreme.b4xpageayudaeconomica._tcuotaprestamo)(group14.Get(index14));
if (_cuota.NroPrestamo /*int*/ ==_prestamo.NroPrestamo /*int*/ ) { 
// the first installment of the loan is preceded by the header row
if (_fila==0) {
_item = _createitemcuota(_cuota,_fila);
_clvcuotasprestamo._add(_item,_fila);
 };
_fila = (int) (_fila+1);
_item = _createitemcuota(_cuota,_fila);
_clvcuotasprestamo._add(_item,_fila);
 };
 }
};
return _p;
}
/**
 * Splits a packed color int into [alpha, red, green, blue], for example 0xFF336699 gives [255, 51,
 * 102, 153].
 */
public int[]  _getargb(int _clr) throws Exception{
int[] _argb = null;
_argb = new int[(int) (4)];
// The unsigned shift keeps the alpha byte from being sign-extended, so 0xFF gives 255 rather than
// -1.
_argb[(int) (0)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_clr,(int) (0xff000000)),(int) (24));
_argb[(int) (1)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_clr,(int) (0xff0000)),(int) (16));
_argb[(int) (2)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_clr,(int) (0xff00)),(int) (8));
_argb[(int) (3)] = anywheresoftware.b4a.keywords.Common.Bit.And(_clr,(int) (0xff));
return _argb;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_utiles._initialize(ba);
return "";
}
/**
 * Rebuilds the loans list from _lprestamos; it must run after both loaders, because each item
 * reads _lcuotasprestamos.
 */
public String  _mostrarprestamos() throws Exception{
int _c = 0;
b4a.sidepreme.b4xpageayudaeconomica._tprestamo _prestamo = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_clvprestamos._clear();
// Rebinding the expander to the cleared list discards the expansion state of the previous items.
_expandable._initialize(ba,_clvprestamos);
_c = 0;
{
final anywheresoftware.b4a.BA.IterableList group3 = _lprestamos;
final int groupLen3 = group3.getSize();
int index3 = 0;
for (; index3 < groupLen3;index3++){
_prestamo = (b4a.sidepreme.b4xpageayudaeconomica._tprestamo)(group3.Get(index3));
// Incremented before use, so the first loan gets index 1.
_c = (int) (_c+1);
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _createitemprestamo(_prestamo,_c);
// The value stored with each item is the expander's record of the panel, which _toggleitem uses
// when the item is tapped.
_clvprestamos._add(_p,_expandable._createvalue(_p,"1"));
 }
};
return "";
}
/**
 * Scales each color channel by 0.75 and truncates, for example 235 becomes 176; the result is
 * rebuilt with Color_RGB, so the input's alpha is not carried over.
 */
public int  _shadecolor(int _clr) throws Exception{
int[] _argb = null;
_argb = _getargb(_clr);
return _xui.Color_RGB((int) (_argb[(int) (1)]*0.75),(int) (_argb[(int) (2)]*0.75),(int) (_argb[(int) (3)]*0.75));
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "B4XPAGE_CREATED") ? _b4xpage_created((B4XViewWrapper) args[0]) : BA.SubDelegator.SubNotFound;
}
/**
 * One installment row as read from the server; NroPrestamo links it to its loan, and the other
 * fields stay text as received.
 */
public static class _tcuotaprestamo {
public String FechaVto;
public String ImporteTotal;
public boolean IsInitialized;
public String NroCuota;
public int NroPrestamo;

public void Initialize() {
IsInitialized = true;
FechaVto = "";
NroCuota = "";
NroPrestamo = 0;
ImporteTotal = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * One loan as read from the server; the amounts stay text and are shown with a "$ " prefix, while
 * the counts and loan number are ints.
 */
public static class _tprestamo {
public int Cuotas;
public int CuotasAdeudadas;
public String Estado;
public String Fecha;
public String Importe;
public boolean IsInitialized;
public String MontoTotal;
public int NroPrestamo;
public String Saldo;
public String Titulo;

public void Initialize() {
IsInitialized = true;
Cuotas = 0;
Fecha = "";
Importe = "";
MontoTotal = "";
Titulo = "";
NroPrestamo = 0;
Saldo = "";
Estado = "";
CuotasAdeudadas = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
}
