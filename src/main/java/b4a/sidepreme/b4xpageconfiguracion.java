package b4a.sidepreme;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xpageconfiguracion extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances, so the sub table is loaded only by the first instance to
     * initialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.sidepreme.b4xpageconfiguracion");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection. Otherwise it is raised as an
        // event. Either way the fields below are created here.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4xpageconfiguracion.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.sidepreme.metroui_textview _sd_iconpassactual = null;
public b4a.sidepreme.metroui_textview _sd_iconnuevapass = null;
public b4a.sidepreme.metroui_textview _sd_iconnuevapass2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lberror = null;
public anywheresoftware.b4a.objects.PanelWrapper _pncover = null;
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
 * Only B4XPAGE_CREATED is dispatched directly here. Every other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Runs every time the page is shown. The title is rebuilt from the current member data, and any
 * running loading indicator is hidden.
 */
public String  _b4xpage_appear() throws Exception{
 //BA.debugLineNum = 38;BA.debugLine="Private Sub B4XPage_Appear";
 //BA.debugLineNum = 39;BA.debugLine="Log(\"Apers B4XPageconfiguracion\")";
anywheresoftware.b4a.keywords.Common.LogImpl("38847361","Apers B4XPageconfiguracion",0);
 //BA.debugLineNum = 42;BA.debugLine="B4XPages.SetTitle(Me,Main.DatosAfiliado.Tratamiento&\" \"&Main.DatosAfiliado.Nombre)";
_b4xpages._settitle(ba,this,_main._datosafiliado._tratamiento()+" "+_main._datosafiliado._nombre);
 //BA.debugLineNum = 43;BA.debugLine="B4XLoadingIndicator1.Hide";
_b4xloadingindicator1._hide();
 //BA.debugLineNum = 44;BA.debugLine="If Utiles.validate_email(Main.DatosAfiliado.eMail)=False Then";
if (_utiles._validate_email(_main._datosafiliado._email)==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 45;BA.debugLine="Utiles.setalpha(pncover,0.5)";
_utiles._setalpha((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_pncover.getObject()))),(float) (0.5));
 //BA.debugLineNum = 46;BA.debugLine="Root.AddView(pnCover,0,0,Root.Width,Root.Height)";
_root.AddView((android.view.View)(_pncover.getObject()),(int) (0),(int) (0),_root.getWidth(),_root.getHeight());
 //BA.debugLineNum = 47;BA.debugLine="pnCover.BringToFront";
_pncover.BringToFront();
 //BA.debugLineNum = 48;BA.debugLine="lbError.BringToFront";
_lberror.BringToFront();
 //BA.debugLineNum = 49;BA.debugLine="lbError.Text=\"Necesita una direccion de eMail vál";
_lberror.setText(BA.ObjectToCharSequence("Necesita una direccion de eMail válida!, cambie sus datos personales"));
 };
 //BA.debugLineNum = 54;BA.debugLine="SD_iconPassActual.mytextboxb4x.As(EditText).Reque";
_sd_iconpassactual._getnativeobject().RequestFocus();
 //BA.debugLineNum = 55;BA.debugLine="End Sub";
return "";
}
/**
 * The fields are switched to password mode only after LoadLayout has bound them to the layout's
 * views.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
 //BA.debugLineNum = 25;BA.debugLine="Private Sub B4XPage_Created (Root1 As B4XView)";
 //BA.debugLineNum = 26;BA.debugLine="Root = Root1";
_root = _root1;
 //BA.debugLineNum = 27;BA.debugLine="Root.LoadLayout(\"Configuracion\")";
_root.LoadLayout("Configuracion",ba);
// The "Volver" tag is the one matched in B4XPage_MenuClick.
_b4xpages._addmenuitem(ba,this,"Volver");
 //BA.debugLineNum = 28;BA.debugLine="B4XPages.SetTitle(Me,Main.DatosAfiliado.Tratamien";
_b4xpages._settitle(ba,this,_main._datosafiliado._tratamiento()+" "+_main._datosafiliado._nombre);
 //BA.debugLineNum = 30;BA.debugLine="SD_iconPassActual.mytextboxb4x.As(EditText).Passw";
_sd_iconpassactual._getnativeobject().setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 31;BA.debugLine="SD_iconNuevaPass.mytextboxb4x.As(EditText).Passwo";
_sd_iconnuevapass._getnativeobject().setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 32;BA.debugLine="SD_iconNuevaPass2.mytextboxb4x.As(EditText).Passw";
_sd_iconnuevapass2._getnativeobject().setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 34;BA.debugLine="End Sub";
return "";
}
public String  _b4xpage_menuclick(String _tag) throws Exception{
 //BA.debugLineNum = 127;BA.debugLine="Private Sub B4XPage_MenuClick (Tag As String)";
 //BA.debugLineNum = 128;BA.debugLine="Select Tag";
switch (BA.switchObjectToInt(_tag,"Volver")) {
// Index 0 is "Volver". Any other tag matches no case and does nothing.
case 0: {
 //BA.debugLineNum = 130;BA.debugLine="B4XPages.ShowPageAndRemovePreviousPages(\"Page 2\"";
_b4xpages._showpageandremovepreviouspages(ba,"Page 2");
 break; }
}
;
 //BA.debugLineNum = 132;BA.debugLine="End Sub";
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _cambiarpassword(int _pcodafiliado,String _ppassword) throws Exception{
ResumableSub_CambiarPassword rsub = new ResumableSub_CambiarPassword(this,_pcodafiliado,_ppassword);
// Runs synchronously up to the first Wait For, then returns. Callers get the wrapper so they can
// Wait For its "complete" event and receive the result string.
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine behind CambiarPassword. Locals live in fields so they survive the suspension at
 * the Wait For. State -1 ends the sub, and each case moves to its next state before leaving the
 * switch.
 */
public static class ResumableSub_CambiarPassword extends BA.ResumableSub {
public ResumableSub_CambiarPassword(b4a.sidepreme.b4xpageconfiguracion parent,int _pcodafiliado,String _ppassword) {
this.parent = parent;
this._pcodafiliado = _pcodafiliado;
this._ppassword = _ppassword;
}
b4a.sidepreme.b4xpageconfiguracion parent;
int _pcodafiliado;
String _ppassword;
anywheresoftware.b4a.objects.collections.Map _parametros = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongenerator = null;
b4a.sidepreme.httpjob _j = null;
String _resultado = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
//C
this.state = 1;
 //BA.debugLineNum = 178;BA.debugLine="Dim j As HttpJob";
_j = new b4a.sidepreme.httpjob();
 //BA.debugLineNum = 179;BA.debugLine="Dim Resultado As String=\"\"";
_resultado = "";
 //BA.debugLineNum = 180;BA.debugLine="Dim Parametros As Map";
_parametros = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 181;BA.debugLine="Dim jsonGenerator As JSONGenerator";
_jsongenerator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
 //BA.debugLineNum = 183;BA.debugLine="Parametros.Initialize";
_parametros.Initialize();
 //BA.debugLineNum = 184;BA.debugLine="Parametros.Put(\"Usuario\",pcodafiliado)";
_parametros.Put((Object)("Usuario"),(Object)(_pcodafiliado));
 //BA.debugLineNum = 185;BA.debugLine="Parametros.Put(\"Contrasena\",ppassword)";
_parametros.Put((Object)("Contrasena"),(Object)(_ppassword));
 //BA.debugLineNum = 187;BA.debugLine="jsonGenerator.Initialize(Parametros)";
_jsongenerator.Initialize(_parametros);
 //BA.debugLineNum = 188;BA.debugLine="j.Initialize(\"\",Me)";
_j._initialize(ba,"",parent);
 //BA.debugLineNum = 189;BA.debugLine="j.PutString(Main.Server&\"/cambiodepassword\",jso";
_j._putstring(parent._main._server+"/cambiodepassword",_jsongenerator.ToString());
 //BA.debugLineNum = 190;BA.debugLine="j.GetRequest.SetContentType(\"application/json\")";
_j._getrequest().SetContentType("application/json");
 //BA.debugLineNum = 191;BA.debugLine="Wait For (j) JobDone(j As HttpJob)";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
//C
this.state = 1;
// Resumed by the JobDone event; result[0] is the finished HttpJob, which replaces the local
// reference.
_j = (b4a.sidepreme.httpjob) result[0];
;
 //BA.debugLineNum = 192;BA.debugLine="If j.Success Then";
if (true) break;

case 1:
//if
this.state = 6;
// Callers compare the result against exactly "ok". On failure the server's response body is
// returned instead, so a caller can show it.
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
 //BA.debugLineNum = 193;BA.debugLine="Resultado=\"ok\"";
_resultado = "ok";
 if (true) break;

case 5:
//C
this.state = 6;
 //BA.debugLineNum = 195;BA.debugLine="Resultado=j.GetString";
_resultado = _j._getstring();
 if (true) break;

case 6:
//C
this.state = -1;
;
 //BA.debugLineNum = 197;BA.debugLine="j.Release";
_j._release();
 //BA.debugLineNum = 199;BA.debugLine="Return Resultado";
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_resultado));return;};
 //BA.debugLineNum = 202;BA.debugLine="End Sub";
if (true) break;
            }
        }
    }
}
public void  _jobdone(b4a.sidepreme.httpjob _j) throws Exception{
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 5;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 6;BA.debugLine="Private Root As B4XView";
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 7;BA.debugLine="Private xui As XUI";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLineNum = 8;BA.debugLine="Dim SD_iconPassActual As metroui_textview";
_sd_iconpassactual = new b4a.sidepreme.metroui_textview();
 //BA.debugLineNum = 9;BA.debugLine="Dim SD_iconNuevaPass As metroui_textview";
_sd_iconnuevapass = new b4a.sidepreme.metroui_textview();
 //BA.debugLineNum = 10;BA.debugLine="Dim SD_iconNuevaPass2 As metroui_textview";
_sd_iconnuevapass2 = new b4a.sidepreme.metroui_textview();
 //BA.debugLineNum = 11;BA.debugLine="Dim lbError As Label";
_lberror = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 12;BA.debugLine="Dim pnCover As Panel";
_pncover = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 13;BA.debugLine="Dim B4XLoadingIndicator1 As B4XLoadingIndicator";
_b4xloadingindicator1 = new b4a.sidepreme.b4xloadingindicator();
 //BA.debugLineNum = 14;BA.debugLine="Dim Utiles As utilidades";
_utiles = new b4a.sidepreme.utilidades();
 //BA.debugLineNum = 17;BA.debugLine="End Sub";
return "";
}
public void  _informarcambiodepassword() throws Exception{
ResumableSub_InformarCambioDePassword rsub = new ResumableSub_InformarCambioDePassword(this);
rsub.resume(ba, null);
}
/**
 * Sends a notice email about the password change. It is started without waiting, so it finishes on
 * its own.
 */
public static class ResumableSub_InformarCambioDePassword extends BA.ResumableSub {
public ResumableSub_InformarCambioDePassword(b4a.sidepreme.b4xpageconfiguracion parent) {
this.parent = parent;
}
b4a.sidepreme.b4xpageconfiguracion parent;
String _cuerpo = "";
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLineNum = 366;BA.debugLine="Dim Cuerpo As String=\"\"";
_cuerpo = "";
 //BA.debugLineNum = 367;BA.debugLine="Cuerpo = \"Estimado \"&Main.DatosAfiliado.Nombre&\":";
_cuerpo = "Estimado "+parent._main._datosafiliado._nombre+": Le informamos que se ha realizado el cambio de la contraseña de acceso a la App del Gremio Ejemplo."+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)))+" El cambio se ha hecho desde la App Mobil. Si Ud. no ha realizado dicho pedido comuniquese con nuestras oficinas ya que su acceso al sistema puede haber sido comprometido. Si el cambio ha sido realizado por Ud. le pedimos que desestime este eMail."+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)))+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)))+"Gremio Ejemplo";
 //BA.debugLineNum = 368;BA.debugLine="If Utiles.validate_email(Main.DatosAfiliado.eMail)";
if (true) break;

case 1:
//if
this.state = 8;
// If the stored address fails validation, the email is skipped silently and the sub goes straight
// to its end.
if (parent._utiles._validate_email(parent._main._datosafiliado._email)==parent.__c.True) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLineNum = 369;BA.debugLine="Wait For(Main.Soportes.EnviarEmail(Main.CodAfilia";
parent.__c.WaitFor("complete", ba, this, (Object)(parent._main._soportes._enviaremail(parent._main._codafiliado,parent._main._datosafiliado._email,"Cambio de contraseña de App Mobil",_cuerpo)));
this.state = 9;
return;
case 9:
//C
this.state = 4;
// The result string from EnviarEmail's "complete" event.
_result = (String) result[0];
;
 //BA.debugLineNum = 371;BA.debugLine="If result<>\"ok\" Then";
if (true) break;

case 4:
//if
this.state = 7;
// Any result other than exactly "ok" is reported to the user as a failed confirmation email.
if ((_result).equals("ok") == false) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLineNum = 372;BA.debugLine="Utiles.PlayInternalSound";
parent._utiles._playinternalsound();
 //BA.debugLineNum = 373;BA.debugLine="Utiles.MostrarDialog(\"Imposible enviar eMail de";
parent._utiles._mostrardialog("Imposible enviar eMail de confirmación!");
 if (true) break;

case 7:
//C
this.state = 8;
;
 if (true) break;

case 8:
//C
this.state = -1;
;
 //BA.debugLineNum = 375;BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
public void  _complete(String _result) throws Exception{
 //BA.debugLineNum = 189;BA.debugLine="Private Sub complete(Result As String)";
}
/**
 * innerInitialize must come first: it creates ba and runs class_globals, which creates Utiles.
 * Without it Utiles would still be null on the next line.
 */
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 19;BA.debugLine="Public Sub Initialize";
 //BA.debugLineNum = 21;BA.debugLine="Utiles.Initialize";
_utiles._initialize(ba);
 //BA.debugLineNum = 22;BA.debugLine="End Sub";
return this;
}
public String  _sd_iconnuevapass_doneclick() throws Exception{
 //BA.debugLineNum = 94;BA.debugLine="Private Sub SD_iconNuevaPass_DoneClick";
 //BA.debugLineNum = 95;BA.debugLine="SD_iconNuevaPass_EnterPressed";
_sd_iconnuevapass_enterpressed();
 //BA.debugLineNum = 96;BA.debugLine="End Sub";
return "";
}
/**
 * The new password needs at least 4 characters. On error, focus stays in this field.
 */
public String  _sd_iconnuevapass_enterpressed() throws Exception{
 //BA.debugLineNum = 90;BA.debugLine="Private Sub SD_iconNuevaPass_EnterPressed";
if (_sd_iconnuevapass._gettext().length()<4) { 
_lberror.setText(BA.ObjectToCharSequence("debe escribir al menos 4 caracteres!"));
_utiles._playinternalsound();
_sd_iconnuevapass._showerror("");
_sd_iconnuevapass._getnativeobject().RequestFocus();
// the tag marks the field as invalid so that losing focus sends it back here
_sd_iconnuevapass._tag = "Error";
 }else {
// Clearing the tag lets FocusChanged release focus again.
_sd_iconnuevapass._tag = "";
_lberror.setText(BA.ObjectToCharSequence(""));
_sd_iconnuevapass._clearerror();
// Moves on to the confirmation field and clears any earlier mismatch mark on it.
_sd_iconnuevapass2._getnativeobject().RequestFocus();
_sd_iconnuevapass2._clearerror();
 };
return "";
}
public String  _sd_iconnuevapass_focuschanged(boolean _hasfocus) throws Exception{
 //BA.debugLineNum = 84;BA.debugLine="Private Sub SD_iconNuevaPass_FocusChanged ( HasFoc";
 //BA.debugLineNum = 85;BA.debugLine="Log(\"Focus Changed\" & HasFocus)";
anywheresoftware.b4a.keywords.Common.LogImpl("39240577","Focus Changed"+BA.ObjectToString(_hasfocus),0);
 //BA.debugLineNum = 86;BA.debugLine="If HasFocus=False And SD_iconNuevaPass.Tag<>\"\" Th";
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False && (_sd_iconnuevapass._tag).equals("") == false) { 
// While the tag is non-empty, any loss of focus pulls focus back, so the user cannot leave an
// invalid new password.
_sd_iconnuevapass._mytextboxb4x.RequestFocus();
 };
 //BA.debugLineNum = 88;BA.debugLine="End Sub";
return "";
}
public String  _sd_iconnuevapass2_doneclick() throws Exception{
 //BA.debugLineNum = 143;BA.debugLine="Private Sub SD_iconNuevaPass2_DoneClick";
 //BA.debugLineNum = 144;BA.debugLine="SD_iconNuevaPass2_EnterPressed";
_sd_iconnuevapass2_enterpressed();
 //BA.debugLineNum = 145;BA.debugLine="End Sub";
return "";
}
public void  _sd_iconnuevapass2_enterpressed() throws Exception{
ResumableSub_SD_IconNuevaPass2_EnterPressed rsub = new ResumableSub_SD_IconNuevaPass2_EnterPressed(this);
rsub.resume(ba, null);
}
public static class ResumableSub_SD_IconNuevaPass2_EnterPressed extends BA.ResumableSub {
public ResumableSub_SD_IconNuevaPass2_EnterPressed(b4a.sidepreme.b4xpageconfiguracion parent) {
this.parent = parent;
}
b4a.sidepreme.b4xpageconfiguracion parent;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// The current password is checked again before anything else. If it differs, that field's handler
// shows the error and takes focus, and this sub ends without sending anything.
if ((parent._sd_iconpassactual._gettext()).equals(parent._main._password) == false) { 
parent._sd_iconpassactual_enterpressed();
return;
 };
 //BA.debugLineNum = 150;BA.debugLine="If SD_iconNuevaPass2.TextLength<4 Then";
if (true) break;

case 1:
//if
this.state = 4;
// The confirmation needs at least 4 characters: "abc" stops here, "abcd" goes on. Focus goes back
// to the first new-password field, not the confirmation.
if (parent._sd_iconnuevapass2._gettext().length()<4) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLineNum = 151;BA.debugLine="lbError.Text=\"debe escribir al menos 4 caracteres";
parent._lberror.setText(BA.ObjectToCharSequence("debe escribir al menos 4 caracteres!"));
 //BA.debugLineNum = 152;BA.debugLine="Utiles.PlayInternalSound";
parent._utiles._playinternalsound();
 //BA.debugLineNum = 153;BA.debugLine="SD_iconNuevaPass.mytextboxb4x.As(EditText).Reques";
parent._sd_iconnuevapass._getnativeobject().RequestFocus();
 //BA.debugLineNum = 154;BA.debugLine="SD_iconNuevaPass2.ShowError(\"\")";
parent._sd_iconnuevapass2._showerror("");
// Leaves the sub for good. Nothing waits on this void sub, so no completion is raised.
return;

case 4:
//if
this.state = 7;
 //BA.debugLineNum = 160;BA.debugLine="If SD_iconNuevaPass.Text<>SD_iconNuevaPass2.";
if ((parent._sd_iconnuevapass._gettext()).equals(parent._sd_iconnuevapass2._gettext()) == false) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLineNum = 161;BA.debugLine="lbError.Text=\"Las contraseñas no coinciden!\"";
parent._lberror.setText(BA.ObjectToCharSequence("Las contraseñas no coinciden!"));
 //BA.debugLineNum = 162;BA.debugLine="Utiles.PlayInternalSound";
parent._utiles._playinternalsound();
 //BA.debugLineNum = 163;BA.debugLine="SD_iconNuevaPass2.mytextboxb4x.As(EditText).Reque";
parent._sd_iconnuevapass2._getnativeobject().RequestFocus();
 //BA.debugLineNum = 164;BA.debugLine="SD_iconNuevaPass2.ShowError(\"\")";
parent._sd_iconnuevapass2._showerror("");
 //BA.debugLineNum = 165;BA.debugLine="SD_iconNuevaPass.ShowError(\"\")";
parent._sd_iconnuevapass._showerror("");
// Stops after marking both new-password fields. The user must correct them and press enter again.
return;

case 7:
//C
this.state = 8;
 //BA.debugLineNum = 168;BA.debugLine="SD_iconNuevaPass2.ClearError";
parent._sd_iconnuevapass2._clearerror();
 //BA.debugLineNum = 169;BA.debugLine="SD_iconNuevaPass.ClearError";
parent._sd_iconnuevapass._clearerror();
 //BA.debugLineNum = 170;BA.debugLine="lbError.Text=\"\"";
parent._lberror.setText(BA.ObjectToCharSequence(""));
 //BA.debugLineNum = 171;BA.debugLine="SD_iconNuevaPass2.ClearError";
parent._sd_iconnuevapass2._clearerror();
 //BA.debugLineNum = 172;BA.debugLine="B4XLoadingIndicator1.Show";
parent._b4xloadingindicator1._show();
 //BA.debugLineNum = 173;BA.debugLine="Wait For(CambiarPassword(Main.CodAfiliado,SD_icon";
parent.__c.WaitFor("complete", ba, this, (Object)(parent._cambiarpassword(parent._main._codafiliado,parent._sd_iconnuevapass._gettext())));
this.state = 14;
return;
case 14:
//C
this.state = 8;
// The string returned by CambiarPassword: "ok", or the server's body on failure.
_result = (String) result[0];
;
 //BA.debugLineNum = 176;BA.debugLine="B4XLoadingIndicator1.Hide";
parent._b4xloadingindicator1._hide();
 //BA.debugLineNum = 177;BA.debugLine="If result=\"ok\" Then";
if (true) break;

case 8:
//if
this.state = 13;
// Only the exact string "ok" counts as success. Anything else, including an empty body, goes to
// the error dialog.
if ((_result).equals("ok")) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
//C
this.state = 13;
 //BA.debugLineNum = 178;BA.debugLine="InformarCambioDePassword";
parent._informarcambiodepassword();
 //BA.debugLineNum = 179;BA.debugLine="Wait For (Utiles.ShowDialog(\"Cambio de Contraseñ";
parent.__c.WaitFor("complete", ba, this, (Object)(parent._utiles._showdialog("Cambio de Contraseña","Se ha cambiado su contraseña",parent._root,parent.__c.False)));
this.state = 15;
return;
case 15:
//C
this.state = 13;
_result = (String) result[0];
;
 //BA.debugLineNum = 180;BA.debugLine="B4XPages.ShowPageAndRemovePreviousPages(\"MainPage";
parent._b4xpages._showpageandremovepreviouspages(ba,"MainPage");
 if (true) break;

case 12:
//C
this.state = 13;
 //BA.debugLineNum = 183;BA.debugLine="Utiles.PlayInternalSound";
parent._utiles._playinternalsound();
 //BA.debugLineNum = 184;BA.debugLine="Log(result)";
parent.__c.LogImpl("39371680",_result,0);
 //BA.debugLineNum = 185;BA.debugLine="Utiles.MostrarDialog(\"Error cambiando contraseña";
parent._utiles._mostrardialog("Error cambiando contraseña!."+_result);
 if (true) break;

case 13:
//C
this.state = -1;
;
 //BA.debugLineNum = 187;BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
public String  _sd_iconpassactual_doneclick() throws Exception{
 //BA.debugLineNum = 66;BA.debugLine="Private Sub SD_iconPassActual_DoneClick";
 //BA.debugLineNum = 67;BA.debugLine="Log(\"Donne Click\")";
anywheresoftware.b4a.keywords.Common.LogImpl("38978433","Donne Click",0);
 //BA.debugLineNum = 68;BA.debugLine="SD_iconPassActual_EnterPressed";
_sd_iconpassactual_enterpressed();
 //BA.debugLineNum = 69;BA.debugLine="End Sub";
return "";
}
public String  _sd_iconpassactual_enterpressed() throws Exception{
 //BA.debugLineNum = 61;BA.debugLine="Private Sub SD_iconPassActual_EnterPressed";
 //BA.debugLineNum = 63;BA.debugLine="If SD_iconPassActual.Text<>Main.password Then";
if ((_sd_iconpassactual._gettext()).equals(_main._password) == false) { 
 //BA.debugLineNum = 64;BA.debugLine="lbError.Text=\"La contraseña no coincide con la a";
_lberror.setText(BA.ObjectToCharSequence("La contraseña no coincide con la actual!"));
 //BA.debugLineNum = 65;BA.debugLine="SD_iconPassActual.ShowError(\"\")";
_sd_iconpassactual._showerror("");
 //BA.debugLineNum = 66;BA.debugLine="Utiles.PlayInternalSound";
_utiles._playinternalsound();
 //BA.debugLineNum = 67;BA.debugLine="SD_iconPassActual.mytextboxb4x.As(EditText).Reque";
_sd_iconpassactual._getnativeobject().RequestFocus();
 }else {
 //BA.debugLineNum = 71;BA.debugLine="SD_iconPassActual.ClearError";
_sd_iconpassactual._clearerror();
 //BA.debugLineNum = 72;BA.debugLine="lbError.Text=\"\"";
_lberror.setText(BA.ObjectToCharSequence(""));
 //BA.debugLineNum = 74;BA.debugLine="SD_iconNuevaPass.mytextboxb4x.RequestFocus";
_sd_iconnuevapass._mytextboxb4x.RequestFocus();
 };
 //BA.debugLineNum = 79;BA.debugLine="End Sub";
return "";
}
/**
 * Keeps focus on the current-password field while the error label holds any text, whichever field
 * wrote it.
 */
public String  _sd_iconpassactual_focuschanged(boolean _hasfocus) throws Exception{
 //BA.debugLineNum = 56;BA.debugLine="Private Sub SD_iconPassActual_FocusChanged (HasFoc";
 //BA.debugLineNum = 57;BA.debugLine="Log(\"Focus Changed\" & HasFocus)";
anywheresoftware.b4a.keywords.Common.LogImpl("39043969","Focus Changed"+BA.ObjectToString(_hasfocus),0);
 //BA.debugLineNum = 58;BA.debugLine="If HasFocus=False And lbError.text.Length>0 Then";
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False && _lberror.getText().length()>0) { 
 //BA.debugLineNum = 59;BA.debugLine="SD_iconPassActual.mytextboxb4x.RequestFocus";
_sd_iconpassactual._mytextboxb4x.RequestFocus();
 };
 //BA.debugLineNum = 61;BA.debugLine="End Sub";
return "";
}
}
