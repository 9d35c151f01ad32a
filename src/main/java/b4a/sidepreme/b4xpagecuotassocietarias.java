package b4a.sidepreme;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class b4xpagecuotassocietarias extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The sub table is loaded once per class into the static htSubs and shared by every later
     * instance.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.sidepreme.b4xpagecuotassocietarias");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4xpagecuotassocietarias.class).invoke(this, new Object[] {null});
        } else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.example3.customlistview _clvprestamos = null;
public anywheresoftware.b4a.objects.collections.List _lcuotassocietarias = null;
public b4a.sidepreme.b4xloadingindicator _b4xloadingindicator1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbperiodo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbformapago = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbvencimiento = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbnrocomprobante = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbfechapago = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbtotal = null;
public anywheresoftware.b4a.objects.PanelWrapper _pncuotasocietaria = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbtitulo = null;
public b4a.sidepreme.utilidades _utiles = null;
public b4a.example.dateutils _dateutils = null;
public b4a.sidepreme.main _main = null;
public b4a.sidepreme.starter _starter = null;
public b4a.sidepreme.b4xpages _b4xpages = null;
public b4a.sidepreme.b4xcollections _b4xcollections = null;
public b4a.sidepreme.httputils2service _httputils2service = null;
public b4a.sidepreme.xuiviewsutils _xuiviewsutils = null;

/**
 * One row of the member fee list as read from the server; NroComprobante is the only numeric
 * field, everything else is kept as text.
 */
public static class _tcuotassocietarias{
public boolean IsInitialized;
public String vencimiento;
public String PeriodoDesc;
public int NroComprobante;
public String Total;
public String FormaPago;
public String fechaPago;
/**
 * Initialize resets every field to "" or 0 so an unread field never stays null.
 */
public void Initialize() {
IsInitialized = true;
vencimiento = "";
PeriodoDesc = "";
NroComprobante = 0;
Total = "";
FormaPago = "";
fechaPago = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Runs each time the page is shown; it clears both the stored entries and the list view first so
 * returning to the page does not duplicate rows.
 */
public void  _b4xpage_appear() throws Exception{
ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
public ResumableSub_B4XPage_Appear(b4a.sidepreme.b4xpagecuotassocietarias parent) {
this.parent = parent;
}
b4a.sidepreme.b4xpagecuotassocietarias parent;
String _hayerror = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLineNum = 49;BA.debugLine="Private Sub B4XPage_Appear";
 //BA.debugLineNum = 50;BA.debugLine="Page 4.Title= Main.datosafiliado.Tratamiento & \"";
parent._b4xpages._settitle(ba,(Object)(parent),parent._main._datosafiliado._tratamiento()+" "+parent._main._datosafiliado._nombre);
// The title shows the last synchronisation date as held in Main; it is read on every appear, so a
// newer sync is reflected when the page is shown again.
parent._lbtitulo.setText(BA.ObjectToCharSequence("Cuotas Societarias al "+parent._main._gfechasincronizacion));
 //BA.debugLineNum = 53;BA.debugLine="lbTitulo.Color= Colors.RGB(126, 180, 250)";
parent._lbtitulo.setColor(parent.__c.Colors.RGB((int) (126),(int) (180),(int) (250)));
 //BA.debugLineNum = 54;BA.debugLine="lbTitulo.TextColor=Colors.White";
parent._lbtitulo.setTextColor(parent.__c.Colors.White);
 //BA.debugLineNum = 56;BA.debugLine="lcuotassocietarias.Clear";
parent._lcuotassocietarias.Clear();
 //BA.debugLineNum = 57;BA.debugLine="clvprestamos.Clear";
parent._clvprestamos._clear();
 //BA.debugLineNum = 59;BA.debugLine="b4xloadingindicator1.Show";
parent._b4xloadingindicator1._show();
 //BA.debugLineNum = 60;BA.debugLine="Wait For(cargarCuotasSocietarias) Complete(hayErr";
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cargarcuotassocietarias()));
// Execution pauses here until the "complete" event of the resumable sub fires; it resumes at state
// 11 with the returned string in result[0].
this.state = 11;
return;
case 11:
//C
this.state = 1;
// result[0] is the value passed to ReturnFromResumableSub in cargarCuotasSocietarias, always a
// String there.
_hayerror = (String) result[0];
;
 //BA.debugLineNum = 62;BA.debugLine="If hayError.Length>0 Then";
if (true) break;

case 1:
//if
this.state = 4;
// An empty string from cargarCuotasSocietarias means success; any other text is the HTTP error
// message, which is shown in a dialog instead of the list.
if (_hayerror.length()>0) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLineNum = 63;BA.debugLine="utiles.mostrarDialog(hayError)";
parent._utiles._mostrardialog(_hayerror);
 if (true) break;

case 4:
//C
this.state = 5;
;
 //BA.debugLineNum = 65;BA.debugLine="b4xloadingindicator1.Hide";
parent._b4xloadingindicator1._hide();
 //BA.debugLineNum = 67;BA.debugLine="If hayError.Length>0 Then";
if (true) break;

case 5:
//if
this.state = 10;
// The loading indicator is hidden on both paths before this check, so an error still leaves the
// page without the spinner.
if (_hayerror.length()>0) { 
this.state = 7;
}if (true) break;

// On error the resumable sub stops here and mostrarCuotasSocietarias is never reached, so the list
// view stays empty after the Clear above.
case 7:
//C
this.state = 10;
// on error the list is not shown
return;

case 10:
//C
this.state = -1;
;
 //BA.debugLineNum = 71;BA.debugLine="mostrarCuotasSocietarias";
parent._mostrarcuotassocietarias();
 //BA.debugLineNum = 75;BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * The list is initialized here, once, because the appear handler and the loader call Clear and Add
 * on it.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
 //BA.debugLineNum = 26;BA.debugLine="Private Sub B4XPage_Created (Root1 As B4XView)";
 //BA.debugLineNum = 27;BA.debugLine="root = Root1";
_root = _root1;
 //BA.debugLineNum = 28;BA.debugLine="root.LoadLayout(\"Prestamos\")";
_root.LoadLayout("Prestamos",ba);
 //BA.debugLineNum = 30;BA.debugLine="lcuotassocietarias.Initialize";
_lcuotassocietarias.Initialize();
_b4xpages._addmenuitem(ba,this,"Volver");
 //BA.debugLineNum = 33;BA.debugLine="End Sub";
return "";
}
/**
 * "Volver" returns to "Page 2" and removes the pages opened before it; other titles do nothing.
 */
public String  _b4xpage_menuclick(String _title) throws Exception{
 //BA.debugLineNum = 43;BA.debugLine="Private Sub B4XPage_MenuClick (Title As String)";
 //BA.debugLineNum = 44;BA.debugLine="If Title = \"Volver\" Then";
if ((_title).equals("Volver")) { 
 //BA.debugLineNum = 45;BA.debugLine="Main.b4xpages.ShowPageAndRemovePreviousPages(\"Pag";
_b4xpages._showpageandremovepreviouspages(ba,"Page 2");
 };
 //BA.debugLineNum = 47;BA.debugLine="End Sub";
return "";
}
/**
 * Starts the load and returns at once with a wrapper; the caller must Wait For its Complete event
 * to get the error text ("" when the request succeeded).
 */
public Common.ResumableSubWrapper  _cargarcuotassocietarias() throws Exception{
ResumableSub_cargarCuotasSocietarias rsub = new ResumableSub_cargarCuotasSocietarias(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_cargarCuotasSocietarias extends BA.ResumableSub {
public ResumableSub_cargarCuotasSocietarias(b4a.sidepreme.b4xpagecuotassocietarias parent) {
this.parent = parent;
}
b4a.sidepreme.b4xpagecuotassocietarias parent;
b4a.sidepreme.httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongenerator = null;
anywheresoftware.b4a.objects.collections.Map _parametros = null;
String _hayerror = "";
anywheresoftware.b4a.objects.collections.List _raiz = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
b4a.sidepreme.b4xpagecuotassocietarias._tcuotassocietarias _cuota = null;
anywheresoftware.b4a.BA.IterableList group8;
int index8;
int groupLen8;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
// The request body is a JSON object with the single key "Usuario" set to Main.codafiliado, sent by
// PUT to Main.server plus "/cuotasSocietarias".
_j = new b4a.sidepreme.httpjob();
 //BA.debugLineNum = 185;BA.debugLine="Dim parser As JSONParser";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
 //BA.debugLineNum = 186;BA.debugLine="Private JSONGenerator As JSONGenerator";
_jsongenerator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
 //BA.debugLineNum = 187;BA.debugLine="Private parametros As Map	: parametros.Initialize";
_parametros = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 188;BA.debugLine="Private hayError As String	=	\"\"";
_hayerror = "";
 //BA.debugLineNum = 191;BA.debugLine="lcuotassocietarias.Clear";
parent._lcuotassocietarias.Clear();
 //BA.debugLineNum = 194;BA.debugLine="parametros.Initialize";
_parametros.Initialize();
 //BA.debugLineNum = 195;BA.debugLine="parametros.Put(\"Usuario\",Main.codafiliado)";
_parametros.Put((Object)("Usuario"),(Object)(parent._main._codafiliado));
 //BA.debugLineNum = 196;BA.debugLine="JSONGenerator.Initialize(parametros)";
_jsongenerator.Initialize(_parametros);
 //BA.debugLineNum = 198;BA.debugLine="j.Initialize(\"\", Me)";
_j._initialize(ba,"",parent);
 //BA.debugLineNum = 199;BA.debugLine="j.PutString(Main.server & \"/cuotasSocietarias\",";
_j._putstring(parent._main._server+"/cuotasSocietarias",_jsongenerator.ToString());
 //BA.debugLineNum = 200;BA.debugLine="j.getRequest.SetContentType(\"application/json\")";
_j._getrequest().SetContentType("application/json");
 //BA.debugLineNum = 201;BA.debugLine="Wait For (j) JobDone(j As HttpJob)";
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
// Pauses until the HttpJob raises JobDone; resumes at state 11 with the finished job in result[0].
this.state = 11;
return;
case 11:
//C
this.state = 1;
_j = (b4a.sidepreme.httpjob) result[0];
;
 //BA.debugLineNum = 206;BA.debugLine="If j.Success Then";
if (true) break;

case 1:
//if
this.state = 10;
// Only a successful job is parsed; on failure the list stays empty (it was cleared above) and
// ErrorMessage becomes the return value.
if (_j._success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLineNum = 207;BA.debugLine="parser.Initialize(j.GetString)";
_parser.Initialize(_j._getstring());
 //BA.debugLineNum = 208;BA.debugLine="Dim raiz As List";
_raiz = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 209;BA.debugLine="raiz = parser.NextArray 'ignore";
_raiz = _parser.NextArray();
// The response must be a top-level JSON array; each element is read as a map in the loop below.
if (true) break;

case 4:
//for
this.state = 7;
// Loop setup: group8 is the parsed array, index8 walks it from 0 and groupLen8 is fixed at the
// size read here.
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group8 = _raiz;
index8 = 0;
groupLen8 = group8.getSize();
this.state = 12;
if (true) break;

// An empty array adds no entries, so the caller later renders nothing, not even the header row.
case 6:
//C
this.state = 13;
 //BA.debugLineNum = 211;BA.debugLine="Dim cuota As tcuotassocietarias";
_cuota = new b4a.sidepreme.b4xpagecuotassocietarias._tcuotassocietarias();
 //BA.debugLineNum = 213;BA.debugLine="cuota.vencimiento = colRoot.Get(\"vencimiento\")";
_cuota.vencimiento = BA.ObjectToString(_colroot.Get((Object)("vencimiento")));
 //BA.debugLineNum = 214;BA.debugLine="cuota.PeriodoDesc = colRoot.Get(\"PeriodoDesc\")";
_cuota.PeriodoDesc = BA.ObjectToString(_colroot.Get((Object)("PeriodoDesc")));
 //BA.debugLineNum = 215;BA.debugLine="cuota.NroComprobante = colRoot.Get(\"NroComproban";
_cuota.NroComprobante = (int)(BA.ObjectToNumber(_colroot.Get((Object)("NroComprobante"))));
 //BA.debugLineNum = 216;BA.debugLine="cuota.Total = colRoot.Get(\"Total\")";
_cuota.Total = BA.ObjectToString(_colroot.Get((Object)("Total")));
 //BA.debugLineNum = 217;BA.debugLine="cuota.FormaPago = colRoot.Get(\"FormaPago\")";
_cuota.FormaPago = BA.ObjectToString(_colroot.Get((Object)("FormaPago")));
 //BA.debugLineNum = 218;BA.debugLine="cuota.fechaPago = colRoot.Get(\"fechaPago\")";
_cuota.fechaPago = BA.ObjectToString(_colroot.Get((Object)("fechaPago")));
 //BA.debugLineNum = 220;BA.debugLine="lcuotassocietarias.Add(cuota)";
parent._lcuotassocietarias.Add((Object)(_cuota));
 if (true) break;

case 7:
//C
this.state = 10;
;
 if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLineNum = 228;BA.debugLine="hayError = j.ErrorMessage";
_hayerror = _j._errormessage;
 if (true) break;

// Both the success and failure paths pass through here, so the job is released exactly once before
// returning.
case 10:
//C
this.state = -1;
;
 //BA.debugLineNum = 230;BA.debugLine="j.Release";
_j._release();
 //BA.debugLineNum = 231;BA.debugLine="Return(hayError)";
parent.__c.ReturnFromResumableSub(this,(Object)(_hayerror));
return;

case 12:
//for
this.state = 7;
// Each array element is wrapped as a Map for the field reads in state 6; when index8 reaches
// groupLen8 the loop exits through state 7.
if (index8 < groupLen8) {
this.state = 6;
_colroot = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group8.Get(index8)));}
if (true) break;

case 13:
//C
this.state = 12;
// State 13 advances the index and goes back to the bound check in state 12.
index8++;
if (true) break;

            }
        }
    }
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 10;BA.debugLine="Private root As B4XView";
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Private xui As XUI";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLineNum = 12;BA.debugLine="Private clvprestamos As CustomListView";
_clvprestamos = new b4a.example3.customlistview();
 //BA.debugLineNum = 13;BA.debugLine="Private lcuotassocietarias As List";
_lcuotassocietarias = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 14;BA.debugLine="Dim b4xloadingindicator1 As B4XLoadingIndicator";
_b4xloadingindicator1 = new b4a.sidepreme.b4xloadingindicator();
 //BA.debugLineNum = 15;BA.debugLine="Private lbperiodo As Label";
_lbperiodo = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 16;BA.debugLine="Private lbformapago As Label";
_lbformapago = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 17;BA.debugLine="Private lbvencimiento As Label";
_lbvencimiento = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 18;BA.debugLine="Private lbnrocomprobante As Label";
_lbnrocomprobante = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 19;BA.debugLine="Private lbfechapago As Label";
_lbfechapago = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 20;BA.debugLine="Private lbtotal As Label";
_lbtotal = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 21;BA.debugLine="Private pncuotasocietaria As Panel";
_pncuotasocietaria = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 23;BA.debugLine="Private lbTitulo As Label";
_lbtitulo = new anywheresoftware.b4a.objects.LabelWrapper();
_utiles = new b4a.sidepreme.utilidades();
 //BA.debugLineNum = 24;BA.debugLine="End Sub";
return "";
}
/**
 * Builds one list row 70 dip high and as wide as the list view; pos 0 gives the column header, any
 * other pos gives a data row.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _createitemcuota(b4a.sidepreme.b4xpagecuotassocietarias._tcuotassocietarias _cuota,int _pos) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _css = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_css = new anywheresoftware.b4a.objects.CSBuilder();
 //BA.debugLineNum = 121;BA.debugLine="Private Sub CreateItemCuota(cuota As tcuotassociet";
 //BA.debugLineNum = 122;BA.debugLine="Dim p As B4XView = xui.CreatePanel(\"\")";
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
// LoadLayout below rebinds the label and panel fields of this page to the views of the new row, so
// they must be set right after loading and before the next row is built.
_p = _xui.CreatePanel(ba,"");
 //BA.debugLineNum = 123;BA.debugLine="p.SetLayoutAnimated(0, 0, 0, clvprestamos.AsView";
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvprestamos._asview().getWidth(),__c.DipToCurrent((int) (70)));
 //BA.debugLineNum = 124;BA.debugLine="p.LoadLayout(\"ItemCuotaSocietaria\")";
_p.LoadLayout("ItemCuotaSocietaria",ba);
 //BA.debugLineNum = 125;BA.debugLine="If pos=0 Then";
// position 0 is the header row with the column titles
if (_pos==0) { 
 //BA.debugLineNum = 127;BA.debugLine="pncuotasocietaria.Color=Colors.rgb(126, 180, 250)";
_pncuotasocietaria.setColor(__c.Colors.RGB((int) (126),(int) (180),(int) (250)));
 //BA.debugLineNum = 128;BA.debugLine="lbperiodo.Text = css1.Initialize.Color(Colors.Whi";
_lbperiodo.setText(BA.ObjectToCharSequence(_css.Initialize().Color(__c.Colors.White).Bold().Size((float) (17)).Append(BA.ObjectToCharSequence("PERIODO")).PopAll().getObject()));
 //BA.debugLineNum = 129;BA.debugLine="lbformapago.Text = css1.Initialize.Color(Colors.W";
_lbformapago.setText(BA.ObjectToCharSequence(_css.Initialize().Color(__c.Colors.White).Bold().Size((float) (17)).Append(BA.ObjectToCharSequence("FORMA PAGO")).PopAll().getObject()));
 //BA.debugLineNum = 130;BA.debugLine="lbvencimiento.Text = css1.Initialize.Color(Colors";
_lbvencimiento.setText(BA.ObjectToCharSequence(_css.Initialize().Color(__c.Colors.White).Bold().Size((float) (17)).Append(BA.ObjectToCharSequence("VENCIMIENTO")).PopAll().getObject()));
 //BA.debugLineNum = 131;BA.debugLine="lbnrocomprobante.Text = css1.Initialize.Color(Col";
_lbnrocomprobante.setText(BA.ObjectToCharSequence(_css.Initialize().Color(__c.Colors.White).Bold().Size((float) (17)).Append(BA.ObjectToCharSequence("NRO.COMP.")).PopAll().getObject()));
 //BA.debugLineNum = 132;BA.debugLine="lbfechapago.Text = css1.Initialize.Color(Colors.W";
_lbfechapago.setText(BA.ObjectToCharSequence(_css.Initialize().Color(__c.Colors.White).Bold().Size((float) (17)).Append(BA.ObjectToCharSequence("FECHA PAGO")).PopAll().getObject()));
 //BA.debugLineNum = 133;BA.debugLine="lbtotal.Text = css1.Initialize.Color(Colors.White";
_lbtotal.setText(BA.ObjectToCharSequence(_css.Initialize().Color(__c.Colors.White).Bold().Size((float) (17)).Append(BA.ObjectToCharSequence("TOTAL")).PopAll().getObject()));
 //BA.debugLineNum = 135;BA.debugLine="lbperiodo.Gravity = Gravity.CENTER_HORIZONTAL";
_lbperiodo.setGravity(__c.Gravity.CENTER_HORIZONTAL);
 //BA.debugLineNum = 136;BA.debugLine="lbformapago.Gravity = Gravity.CENTER_HORIZONTAL";
_lbformapago.setGravity(__c.Gravity.CENTER_HORIZONTAL);
 //BA.debugLineNum = 137;BA.debugLine="lbvencimiento.Gravity = Gravity.CENTER_HORIZONTAL";
_lbvencimiento.setGravity(__c.Gravity.CENTER_HORIZONTAL);
 //BA.debugLineNum = 138;BA.debugLine="lbnrocomprobante.Gravity = Gravity.CENTER_HORIZONTAL";
_lbnrocomprobante.setGravity(__c.Gravity.CENTER_HORIZONTAL);
 //BA.debugLineNum = 139;BA.debugLine="lbfechapago.Gravity = Gravity.CENTER_HORIZONTAL";
_lbfechapago.setGravity(__c.Gravity.CENTER_HORIZONTAL);
 //BA.debugLineNum = 140;BA.debugLine="lbtotal.Gravity = Gravity.CENTER_HORIZONTAL";
_lbtotal.setGravity(__c.Gravity.CENTER_HORIZONTAL);
 }else {
// alternating row colors
if (_pos % 2 == 0) { 
_pncuotasocietaria.setColor(__c.Colors.White);
 }else {
_pncuotasocietaria.setColor(__c.Colors.LightGray);
 };
 //BA.debugLineNum = 156;BA.debugLine="lbperiodo.Text = csp.Initialize.Color(Colors.Blac";
_lbperiodo.setText(BA.ObjectToCharSequence(_css.Initialize().Color(__c.Colors.Black).Bold().Size((float) (17)).Append(BA.ObjectToCharSequence(_cuota.PeriodoDesc)).PopAll().getObject()));
 //BA.debugLineNum = 159;BA.debugLine="lbformapago.Text = cuota.formapago";
_lbformapago.setText(BA.ObjectToCharSequence(_cuota.FormaPago));
 //BA.debugLineNum = 161;BA.debugLine="lbvencimiento.Text =  cuota.vencimiento";
_lbvencimiento.setText(BA.ObjectToCharSequence(_cuota.vencimiento));
 //BA.debugLineNum = 162;BA.debugLine="lbnrocomprobante.Text = cuota.NroComprobante";
_lbnrocomprobante.setText(BA.ObjectToCharSequence(_cuota.NroComprobante));
 //BA.debugLineNum = 163;BA.debugLine="lbfechapago.Text = cuota.fechaPago";
_lbfechapago.setText(BA.ObjectToCharSequence(_cuota.fechaPago));
 //BA.debugLineNum = 165;BA.debugLine="lbtotal.Text = cstotal.Initialize.Color(Colors.Bl";
_lbtotal.setText(BA.ObjectToCharSequence(_css.Initialize().Color(__c.Colors.Black).Bold().Size((float) (20)).Append(BA.ObjectToCharSequence("$ "+_cuota.Total)).PopAll().getObject()));
 };
 //BA.debugLineNum = 176;BA.debugLine="Return p";
return _p;
}
/**
 * Class globals run first so utiles exists before it is initialized with this page's BA.
 */
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
 //BA.debugLineNum = 6;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 8;BA.debugLine="Public utiles As utilidades";
_utiles._initialize(this.ba);
 //BA.debugLineNum = 9;BA.debugLine="End Sub";
return this;
}
public String  _mostrarcuotassocietarias() throws Exception{
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
// index is the list position of the row being added; position 0 is reserved for the header.
int index = 0;
b4a.sidepreme.b4xpagecuotassocietarias._tcuotassocietarias _cuota = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
 //BA.debugLineNum = 77;BA.debugLine="Sub mostrarCuotasSocietarias";
 //BA.debugLineNum = 78;BA.debugLine="Private index As Int = 0";
index = (int) (0);
 //BA.debugLineNum = 81;BA.debugLine="For Each cuota As tcuotassocietarias In lcuotassoc";
group2 = _lcuotassocietarias;
index2 = 0;
groupLen2 = group2.getSize();
for (index2 = 0;index2 < groupLen2;index2++){
_cuota = (b4a.sidepreme.b4xpagecuotassocietarias._tcuotassocietarias)(group2.Get(index2));
 //BA.debugLineNum = 82;BA.debugLine="If index = 0 Then";
// the first entry also adds the header row
if (index==0) { 
 //BA.debugLineNum = 84;BA.debugLine="Dim p As B4XView = CreateItemCuota(cuota,index)";
_p = _createitemcuota(_cuota,index);
 //BA.debugLineNum = 86;BA.debugLine="clvprestamos.Add(p,index)";
_clvprestamos._add(_p,index);
 };
 //BA.debugLineNum = 89;BA.debugLine="index=index+1";
index = (int) (index+1);
 //BA.debugLineNum = 91;BA.debugLine="Dim p As B4XView = CreateItemCuota(cuota,index)";
_p = _createitemcuota(_cuota,index);
 //BA.debugLineNum = 92;BA.debugLine="clvprestamos.Add(p,index)";
_clvprestamos._add(_p,index);
 //BA.debugLineNum = 95;BA.debugLine="Next";
}
 //BA.debugLineNum = 98;BA.debugLine="End Sub";
return "";
}
/**
 * Empty handlers that name the "complete" and "jobdone" events used by the Wait For calls above.
 */
public void  _complete(String _s) throws Exception{
}
public void  _jobdone(b4a.sidepreme.httpjob _job) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only B4XPAGE_CREATED is dispatched directly; any other name returns SubNotFound here.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
