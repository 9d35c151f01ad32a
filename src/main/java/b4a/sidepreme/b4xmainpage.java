/*
 * Runs a login page: on creation it loads the "Login" layout, registers the app's other pages with
 * B4XPages and reads the saved configuration into main's shared config, which B4XPage_Appear then
 * uses to fill the user and password fields and, when remember-login is 1, to log in at once.
 * Login runs as two resumable state machines. ResumableSub_HayInternet tests the global server and
 * falls back to the local one. ResumableSub_Ingresar_Click chains connection, server version, user
 * validation, member data, unread messages and ads, and stops at the first failure with a message
 * in lberror. Shared state lives in main's fields (config, server, codafiliado, anuncios,
 * password), so _initialize must run before B4XPage_Created, and B4XPage_Created before
 * B4XPage_Appear.
 */
package b4a.sidepreme;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class whose event subs are found by name through the htSubs map; callSub dispatches only
 * B4XPage_Created directly.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub lookup map shared by every instance; it is filled from the class's methods by the first
	 * instance to initialize and reused by later ones.
	 */
	private static HashMap<String, Method> htSubs;

    /**
     * Creates this instance's BA only once, loads the shared sub map only if no earlier instance
     * loaded it, then runs class_globals so every field holds a fresh object before _initialize
     * touches _utiles and _anuncios.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.sidepreme.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode class_globals is called by reflection with a null BA argument; otherwise
        // it is raised as an event through the BA just created.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * State machine for HayInternet: it points main's server at the global server and waits for
     * ServerSwitcher, retries once against the local server only when the first answer is "error",
     * then completes with the last answer it got.
     */
    public static class ResumableSub_HayInternet
            extends BA.ResumableSub
    {
        public ResumableSub_HayInternet(b4xmainpage parent)
        {
            this.parent = parent;
        }
        b4xmainpage parent;
        /**
         * Helper created fresh for each run; both ServerSwitcher calls go through it.
         */
        utilidades _u = null;
        /**
         * Answer that decides the outcome; after a local retry it holds the retry's answer.
         */
        String _resultado = "";
        String _resultado2 = "";

        /**
         * Each call runs states until one starts a wait and returns; the framework calls it again
         * with the awaited value in result[0].
         */
        @Override
		public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                // Reached only if resumed after state 9 already completed, and then completes a
                // second time with null.
                case -1:
                    parent.__c.ReturnFromResumableSub(this,null);
                    return;
                // First step: the global server is tried before any local fallback, and lberror
                // shows progress while the wait is pending.
                case 0:
                    //C
                    this.state = 1;
                    //BA.debugLineNum = 120;BA.debugLine="Dim u As utilidades"[b4xmainpage/General script]
                    this._u = new utilidades();
                    //BA.debugLineNum = 121;BA.debugLine="u.Initialize"[b4xmainpage/General script]
                    _u._initialize(ba);
                    //BA.debugLineNum = 125;BA.debugLine="server = globalserver"[b4xmainpage/General script]
                    parent._main._server = parent._main._globalserver;
                    //BA.debugLineNum = 126;BA.debugLine="lberror.Text=\"Testeando Conexion a Intenet...\""[b4xmainpage/General script]
                    parent._lberror.setText(BA.ObjectToCharSequence("Testeando Conexion a Intenet..."));
                    //BA.debugLineNum = 127;BA.debugLine="Wait For (u.ServerSwitcher) Complete (Resultado A"[b4xmainpage/General script]
                    parent.__c.WaitFor("complete", ba, this, _u._serverswitcher());
                    // State 10 is set before returning so the next resume stores the awaited
                    // answer and then goes on to the "error" check in state 1.
                    this.state = 10;
                    return;
                case 1:
                    //if
                    this.state = 4;
                    // Only the exact answer "error" triggers the local retry; any other answer
                    // that is not "ok" goes straight to state 6 and shows no connection.
                    if ((_resultado).equals("error")) { 
                        this.state = 3;
                    }if (true) break;

                case 3:
                    //C
                    this.state = 4;
                    //BA.debugLineNum = 129;BA.debugLine="lberror.Text=\"Testeando Servidor interno...\""[b4xmainpage/General script]
                    parent._lberror.setText(BA.ObjectToCharSequence("Testeando Servidor interno..."));
                    //BA.debugLineNum = 130;BA.debugLine="server = localserver"[b4xmainpage/General script]
                    parent._main._server = parent._main._localserver;
                    //BA.debugLineNum = 131;BA.debugLine="Wait For (u.ServerSwitcher) Complete (Resultado2"[b4xmainpage/General script]
                    parent.__c.WaitFor("complete", ba, this, _u._serverswitcher());
                    // State 11 stores the retry answer and skips the retry check, so the local
                    // server is tried at most once.
                    this.state = 11;
                    return;
                case 4:
                    //if
                    this.state = 9;
                    // For example, global "error" followed by local "ok" clears lberror, while
                    // global "error" followed by local "error" shows the no-connection message.
                    if (!(_resultado).equals("ok")) { 
                        this.state = 6;
                    }
                    else {
                        this.state = 8;
                    }if (true) break;

                case 6:
                    //C
                    this.state = 9;
                    //BA.debugLineNum = 133;BA.debugLine="lberror.Text=\"No hay conexion con el servidor\""[b4xmainpage/General script]
                    parent._lberror.setText(BA.ObjectToCharSequence("No hay conexion con el servidor"));
                    if (true) break;

                case 8:
                    //C
                    this.state = 9;
                    //BA.debugLineNum = 135;BA.debugLine="lberror.Text=\"\""[b4xmainpage/General script]
                    parent._lberror.setText(BA.ObjectToCharSequence(""));
                    if (true) break;

                // Final step: the answer in _resultado becomes the Complete value for whoever
                // waits on HayInternet, such as the login flow in state 0.
                case 9:
                    //C
                    this.state = -1;
                    ;
                    //BA.debugLineNum = 137;BA.debugLine="Log(\"Sigue?\")"[b4xmainpage/General script]
                    parent.__c.LogImpl("31441819","Sigue?",0);
                    // Return Resultado
                    parent.__c.ReturnFromResumableSub(this,_resultado);
                    if (true) return;
                    if (true) break;
                // Result handler for the first wait; the value is cast to String.
                case 10:
                    this.state = 1;
                    _resultado = (String) result[0];
                    ;
                    if (true) break;
                case 11:
                    this.state = 4;
                    // Both fields take the retry answer so state 4 tests the local server's result
                    // and not the global one's.
                    _resultado = _resultado2 = (String) result[0];
                    ;
                    if (true) break;
                }
            }
        }
    }
    /**
     * Keyword helper used for WaitFor, logging, colors and booleans; class_globals does not create
     * it.
     */
    public Common __c = null;
    public B4XViewWrapper _root = null;
    /**
     * Created in class_globals.
     */
    public B4XViewWrapper.XUI _xui = null;
    /**
     * User-name field; its text is also the member code that the login flow parses as a number.
     */
    public metroui_textview _usuario = null;
    /**
     * Login button; the text-changed and enter handlers enable it only while both fields are
     * non-empty.
     */
    public B4XViewWrapper _ingresar = null;
    public b4xpage2 _page2 = null;
    public b4xpage3 _page3 = null;
    public b4xpagemensajes _pagemensajes = null;
    public b4xpagereempadronamiento _pagereempadronamiento = null;
    public b4xpagereempadronamiento2 _pagereempadronamiento2 = null;
    public b4xpageayudaeconomica _pageayudaeconomica = null;
    public b4xpagecuotassocietarias _pagecuotassocietarias = null;
    public b4xpageconfiguracion _pageconfiguracion = null;
    public b4xverimagen _pageverimagen = null;
    /**
     * Helper for config, alpha, sound and remember-login; initialized in _initialize, which must
     * run before either page event uses it.
     */
    public utilidades _utiles = null;
    public metroui_textview _password = null;
    public b4xloadingindicator _b4xloadingindicator1 = null;
    /**
     * Status label where every login step writes progress or the reason it stopped.
     */
    public LabelWrapper _lberror = null;
    public PanelWrapper _panellogin = null;
    /**
     * Remember-login switch; its value feeds the 0/1 flag stored at the end of a successful login.
     */
    public b4xswitch _chkrecordarlogin = null;
    public LabelWrapper _lbrecordar = null;
    /**
     * Ads helper; the login flow loads ads through it into main's anuncios.
     */
    public moduloanuncios _anuncios = null;
    public dateutils _dateutils = null;
    /**
     * Module whose fields hold the state shared with the rest of the app: config, server
     * addresses, server version, codafiliado, datosafiliado, anuncios and password.
     */
    public main _main = null;
    public starter _starter = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
/**
 * Runs each time the page appears and expects main's config to have been read by B4XPage_Created.
 * It fills both fields from config and enables the button only when both are non-empty. With
 * RecordarLogin equal to 1 it starts the login at once; ingresar_click returns at its first wait,
 * so this sub finishes before the login does. Otherwise it focuses the user field with the cursor
 * at the end of the stored name.
 */
public String  _b4xpage_appear() throws Exception{
        //BA.debugLineNum = 42;BA.debugLine="Private Sub B4XPage_Appear";
        //BA.debugLineNum = 43;BA.debugLine="utiles.SetAlpha(panellogin, 0.9)";
        _utiles._setalpha((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (_panellogin.getObject())),(float) (0.9));
        //BA.debugLineNum = 44;BA.debugLine="B4XPages.SetTitle(Me,\"\")";
        _b4xpages._settitle(ba,this,"");
        //BA.debugLineNum = 45;BA.debugLine="usuario.Text=config.Usuario";
        _usuario._settext(_main._config.Usuario);
        //BA.debugLineNum = 46;BA.debugLine="password.Text=config.Clave";
        _password._settext(_main._config.Clave);
        //BA.debugLineNum = 47;BA.debugLine="If password.Text <> \"\" AND usuario.Text<>\"\" Then";
        if (_password._gettext().equals("") == false && _usuario._gettext().equals("") == false) { 
            //BA.debugLineNum = 48;BA.debugLine="ingresar.Enabled=True";
            _ingresar.setEnabled(__c.True);
        };
        //BA.debugLineNum = 50;BA.debugLine="Log(\"Recordar Login:\" & config.RecordarLogin)";
        __c.LogImpl("31179672","Recordar Login:"+BA.NumberToString(_main._config.RecordarLogin),0);
        //BA.debugLineNum = 51;BA.debugLine="password.MyTextBoxb4x.HintColor=Colors.green";
        _password._mytextboxb4x.setHintColor(__c.Colors.Green);
        //BA.debugLineNum = 52;BA.debugLine="If config.RecordarLogin = 1 Then";
        if (_main._config.RecordarLogin==1) { 
            //BA.debugLineNum = 53;BA.debugLine="chkrecordarlogin.Value=True";
            _chkrecordarlogin._setvalue(__c.True);
            //BA.debugLineNum = 54;BA.debugLine="lbrecordar.SetTextColorAnimated(0,Colors.ARGB(25";
            _lbrecordar.SetTextColorAnimated(0,__c.Colors.ARGB(255,(int) (0),(int) (201),(int) (255)));
            //BA.debugLineNum = 55;BA.debugLine="ingresar_Click";
            _ingresar_click();
        }else {
            //BA.debugLineNum = 57;BA.debugLine="lbrecordar.SetTextColorAnimated(0,Colors.ARGB(25";
            _lbrecordar.SetTextColorAnimated(0,__c.Colors.ARGB(255,(int) (176),(int) (174),(int) (174)));
            //BA.debugLineNum = 58;BA.debugLine="chkrecordarlogin.Value=False";
            _chkrecordarlogin._setvalue(__c.False);
            //BA.debugLineNum = 59;BA.debugLine="usuario.BASE.RequestFocus";
            _usuario._getnativeobject().RequestFocus();
            //BA.debugLineNum = 60;BA.debugLine="usuario.MyTextBoxb4x.SelectionStart=config.Usuar";
            _usuario._mytextboxb4x.setSelectionStart((int) (_main._config.Usuario.length()));
        };
        //BA.debugLineNum = 88;BA.debugLine="End Sub";
        return "";
    }
/**
 * Runs once when B4XPages creates the root view. It loads the "Login" layout, then initializes and
 * registers nine pages under fixed ids, and the login flow later navigates by the "Page 2" id.
 * Last, it reads the stored config into main's config, which B4XPage_Appear and
 * chkrecordarlogin_ValueChanged both depend on. The result of the application-icon lookup is not
 * kept.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
// Local used only for the application-icon lookup.
PackageManagerWrapper _pm = null;
        //BA.debugLineNum = 18;BA.debugLine="Private Sub B4XPage_Created (Root1 As B4XView)";
        //BA.debugLineNum = 19;BA.debugLine="Root = Root1";
        _root = _root1;
        //BA.debugLineNum = 20;BA.debugLine="Root.LoadLayout(\"Login\")";
        _root.LoadLayout("Login",ba);
        //BA.debugLineNum = 23;BA.debugLine="page2.Initialize";
        _page2._initialize(ba);
        //BA.debugLineNum = 24;BA.debugLine="B4XPages.AddPage(\"Page 2\",page2)";
        _b4xpages._addpage(ba,"Page 2",(Object)(_page2));
        //BA.debugLineNum = 25;BA.debugLine="page3.Initialize";
        _page3._initialize(ba);
        //BA.debugLineNum = 26;BA.debugLine="B4XPages.AddPage(\"Page 3\",page3)";
        _b4xpages._addpage(ba,"Page 3",(Object)(_page3));
        //BA.debugLineNum = 27;BA.debugLine="pagemensajes.Initialize";
        _pagemensajes._initialize(ba);
        //BA.debugLineNum = 28;BA.debugLine="B4XPages.AddPage(\"Mensajes\",pagemensajes)";
        _b4xpages._addpage(ba,"Mensajes",(Object)(_pagemensajes));
        //BA.debugLineNum = 29;BA.debugLine="pagereempadronamiento.Initialize";
        _pagereempadronamiento._initialize(ba);
        //BA.debugLineNum = 30;BA.debugLine="B4XPages.AddPage(\"Reempadronamiento\",pagereempad";
        _b4xpages._addpage(ba,"Reempadronamiento",(Object)(_pagereempadronamiento));
        //BA.debugLineNum = 31;BA.debugLine="pagereempadronamiento2.Initialize";
        _pagereempadronamiento2._initialize(ba);
        //BA.debugLineNum = 32;BA.debugLine="B4XPages.AddPage(\"Reempadronamiento2\",pagereempa";
        _b4xpages._addpage(ba,"Reempadronamiento2",(Object)(_pagereempadronamiento2));
        //BA.debugLineNum = 33;BA.debugLine="pageayudaeconomica.Initialize";
        _pageayudaeconomica._initialize(ba);
        //BA.debugLineNum = 34;BA.debugLine="B4XPages.AddPage(\"AyudaEconomica\",pageayudaeconom";
        _b4xpages._addpage(ba,"AyudaEconomica",(Object)(_pageayudaeconomica));
        //BA.debugLineNum = 35;BA.debugLine="pagecuotassocietarias.Initialize";
        _pagecuotassocietarias._initialize(ba);
        //BA.debugLineNum = 36;BA.debugLine="B4XPages.AddPage(\"CuotasSocietarias\",pagecuotassc";
        _b4xpages._addpage(ba,"CuotasSocietarias",(Object)(_pagecuotassocietarias));
        //BA.debugLineNum = 37;BA.debugLine="pageconfiguracion.Initialize";
        _pageconfiguracion._initialize(ba);
        //BA.debugLineNum = 38;BA.debugLine="B4XPages.AddPage(\"Configuracion\",pageconfiguracio";
        _b4xpages._addpage(ba,"Configuracion",(Object)(_pageconfiguracion));
        //BA.debugLineNum = 39;BA.debugLine="pageverimagen.Initialize";
        _pageverimagen._initialize(ba);
        //BA.debugLineNum = 40;BA.debugLine="B4XPages.AddPage(\"VerImagen\",pageverimagen)";
        _b4xpages._addpage(ba,"VerImagen",(Object)(_pageverimagen));
        //BA.debugLineNum = 70;BA.debugLine="Dim pm As PackageManager";
        _pm = new PackageManagerWrapper();
        //BA.debugLineNum = 71;BA.debugLine="pm.GetApplicationIcon(Application.PackageName)";
        _pm.GetApplicationIcon(__c.Application.getPackageName());
        //BA.debugLineNum = 74;BA.debugLine="config=utiles.InicializarConfig'lee si hay algun";
        _main._config = _utiles._inicializarconfig();
        //BA.debugLineNum = 75;BA.debugLine="End Sub";
        return "";
    }
/**
 * Mirrors the switch into config.RecordarLogin, 1 when on and 0 when off, and recolors lbrecordar
 * to match. The login flow builds its own 0/1 flag from the switch value and passes it to
 * RecordarLogin when it stores the config.
 */
public String  _chkrecordarlogin_valuechanged(boolean _value) throws Exception{
        //BA.debugLineNum = 92;BA.debugLine="Private Sub chkrecordarlogin_ValueChanged (Value";
        //BA.debugLineNum = 93;BA.debugLine="If Value Then";
        if (_value) { 
            //BA.debugLineNum = 94;BA.debugLine="config.RecordarLogin=1";
            _main._config.RecordarLogin = (int) (1);
            //BA.debugLineNum = 95;BA.debugLine="chkrecordarlogin.Value=True";
            _chkrecordarlogin._setvalue(__c.True);
            //BA.debugLineNum = 96;BA.debugLine="lbrecordar.SetTextColorAnimated(0,Colors.ARGB(25";
            _lbrecordar.SetTextColorAnimated(0,__c.Colors.ARGB(255,(int) (6),(int) (125),(int) (193)));
        }else {
            //BA.debugLineNum = 98;BA.debugLine="config.RecordarLogin=0";
            _main._config.RecordarLogin = (int) (0);
            //BA.debugLineNum = 99;BA.debugLine="lbrecordar.SetTextColorAnimated(0,Colors.ARGB(25";
            _lbrecordar.SetTextColorAnimated(0,__c.Colors.ARGB(255,(int) (176),(int) (174),(int) (174)));
            //BA.debugLineNum = 100;BA.debugLine="chkrecordarlogin.Value=False";
            _chkrecordarlogin._setvalue(__c.False);
        };
        //BA.debugLineNum = 102;BA.debugLine="End Sub";
        return "";
    }
/**
 * Creates a fresh object for every field declared here; __c, _main and the other module fields are
 * not set by this sub. It runs inside innerInitialize, before _initialize initializes _utiles and
 * _anuncios; the page objects made here are initialized only in B4XPage_Created.
 */
public String  _class_globals() throws Exception{
        //BA.debugLineNum = 4;BA.debugLine="Public Root As B4XView";
        _root = new B4XViewWrapper();
        //BA.debugLineNum = 5;BA.debugLine="Dim xui As XUI";
        _xui = new B4XViewWrapper.XUI();
        //BA.debugLineNum = 7;BA.debugLine="Dim usuario As metroui_textview";
        _usuario = new metroui_textview();
        //BA.debugLineNum = 8;BA.debugLine="Dim ingresar As B4XView";
        _ingresar = new B4XViewWrapper();
        //BA.debugLineNum = 9;BA.debugLine="Dim page2 As b4xpage2";
        _page2 = new b4xpage2();
        //BA.debugLineNum = 10;BA.debugLine="Dim page3 As b4xpage3";
        _page3 = new b4xpage3();
        //BA.debugLineNum = 11;BA.debugLine="Dim pagemensajes As b4xpagemensajes";
        _pagemensajes = new b4xpagemensajes();
        //BA.debugLineNum = 12;BA.debugLine="Dim pagereempadronamiento As b4xpagereempadronami";
        _pagereempadronamiento = new b4xpagereempadronamiento();
        //BA.debugLineNum = 13;BA.debugLine="Dim pagereempadronamiento2 As b4xpagereempadronam";
        _pagereempadronamiento2 = new b4xpagereempadronamiento2();
        //BA.debugLineNum = 14;BA.debugLine="Dim pageayudaeconomica As b4xpageayudaeconomica";
        _pageayudaeconomica = new b4xpageayudaeconomica();
        //BA.debugLineNum = 15;BA.debugLine="Dim pagecuotassocietarias As b4xpagecuotassociet";
        _pagecuotassocietarias = new b4xpagecuotassocietarias();
        //BA.debugLineNum = 16;BA.debugLine="Dim pageconfiguracion As b4xpageconfiguracion";
        _pageconfiguracion = new b4xpageconfiguracion();
        //BA.debugLineNum = 17;BA.debugLine="Dim pageverimagen As b4xverimagen";
        _pageverimagen = new b4xverimagen();
        //BA.debugLineNum = 18;BA.debugLine="Dim utiles As utilidades";
        _utiles = new utilidades();
        //BA.debugLineNum = 20;BA.debugLine="Dim password As metroui_textview";
        _password = new metroui_textview();
        //BA.debugLineNum = 21;BA.debugLine="Dim b4xloadingindicator1 As b4xloadingindicator";
        _b4xloadingindicator1 = new b4xloadingindicator();
        //BA.debugLineNum = 22;BA.debugLine="Dim lberror As Label";
        _lberror = new LabelWrapper();
        //BA.debugLineNum = 23;BA.debugLine="Dim panellogin As Panel";
        _panellogin = new PanelWrapper();
        //BA.debugLineNum = 24;BA.debugLine="Dim chkrecordarlogin As b4xswitch";
        _chkrecordarlogin = new b4xswitch();
        //BA.debugLineNum = 25;BA.debugLine="Dim lbrecordar As Label";
        _lbrecordar = new LabelWrapper();
        //BA.debugLineNum = 28;BA.debugLine="Dim anuncios As moduloanuncios";
        _anuncios = new moduloanuncios();
        //BA.debugLineNum = 30;BA.debugLine="End Sub";
        return "";
    }
/**
 * Clears a field's error state and then resets the background colors inside it through
 * transparentmetroui; the login flow calls it on both fields before each attempt.
 */
public String  _clearerror(metroui_textview _mui) throws Exception{
        //BA.debugLineNum = 106;BA.debugLine="Sub clearerror(mui As metroui_textview)";
        //BA.debugLineNum = 107;BA.debugLine="mui.Clearerror()";
        _mui._clearerror();
        //BA.debugLineNum = 108;BA.debugLine="transparentmetroui(mui)";
        _transparentmetroui(_mui);
        //BA.debugLineNum = 109;BA.debugLine="End Sub";
        return "";
    }

/**
 * Builds a HayInternet state machine and runs its first step right away, up to the ServerSwitcher
 * wait. It returns a wrapper that callers wait on with "complete" to receive the server answer.
 */
public Common.ResumableSubWrapper  _hayinternet() throws Exception{
ResumableSub_HayInternet rsub = new ResumableSub_HayInternet(this);
// Passing null is fine here because state 0 does not read the result array.
rsub.resume(ba, null);
// The wrapper holds the state machine, which keeps running after this sub returns.
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _complete(String _resultado) throws Exception{
}
/**
 * Starts a login attempt and returns as soon as its first wait begins. Nothing is returned, so
 * callers such as B4XPage_Appear and password_enterpressed cannot wait for the login to end.
 */
public void  _ingresar_click() throws Exception{
ResumableSub_Ingresar_Click rsub = new ResumableSub_Ingresar_Click(this);
rsub.resume(ba, null);
}
/**
 * Login state machine with this order: connection test, server version check, user validation,
 * member data, unread-message count, ads and their images, remember-login, then navigation to
 * "Page 2". Each failure shows a message, plays the sound, hides the loading indicator and returns
 * without going further.
 */
public static class ResumableSub_Ingresar_Click
            extends BA.ResumableSub
    {
        public ResumableSub_Ingresar_Click(b4xmainpage parent)
        {
            this.parent = parent;
        }
        b4xmainpage parent;
        Phone _p = null;
        utilidades _u = null;
        /**
         * Value of 0 or 1 handed to RecordarLogin; it becomes 1 only when the switch is on at the
         * end of the flow.
         */
        int _recordarlogin = 0;
        /**
         * Reused for three answers in turn: the connection test, member data and the
         * unread-message count.
         */
        String _resultado = "";
        /**
         * Answer from ValidarUsuario; any text other than "ok" is shown to the user as the error.
         */
        String _result = "";
        /**
         * Answer from CargarAnuncios; it decides between the fallback ad and loading images.
         */
        String _resultanuncios = "";
        int _cantidadimagenescargadas = 0;

        @Override
		public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                // Reached only after state 35 has run; this flow returns no value to any caller.
                case -1:
                    return;
                // Clears old errors and status first so a retry does not show stale messages, then
                // shows the indicator for the whole flow.
                case 0:
                    //C
                    this.state = 1;
                    //BA.debugLineNum = 65;BA.debugLine="Sub ingresar_Click";
                    //BA.debugLineNum = 66;BA.debugLine="Dim p As Phone";
                    _p = new Phone();
                    //BA.debugLineNum = 67;BA.debugLine="Dim u As utilidades";
                    _u = new utilidades();
                    //BA.debugLineNum = 68;BA.debugLine="u.Initialize";
                    _u._initialize(ba);
                    //BA.debugLineNum = 69;BA.debugLine="Dim recordarlogin As Int : recordarlogin=0";
                    _recordarlogin = 0;
                    //BA.debugLineNum = 71;BA.debugLine="clearerror(usuario)";
                    parent._clearerror(parent._usuario);
                    //BA.debugLineNum = 72;BA.debugLine="clearerror(password)";
                    parent._clearerror(parent._password);
                    //BA.debugLineNum = 73;BA.debugLine="usuario.MyTextBoxb4x.Color=Colors.Transparent";
                    parent._usuario._mytextboxb4x.setColor(parent.__c.Colors.Transparent);
                    //BA.debugLineNum = 74;BA.debugLine="lberror.Text=\"\"";
                    parent._lberror.setText(BA.ObjectToCharSequence(""));
                    //BA.debugLineNum = 75;BA.debugLine="p.HideKeyboard(root)";
                    _p.HideKeyboard((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(parent._root.getObject())));
                    //BA.debugLineNum = 78;BA.debugLine="b4xloadingindicator1.show";
                    parent._b4xloadingindicator1._show();
                    //BA.debugLineNum = 79;BA.debugLine="Wait For (HayInternet)Complete (Resultado As Stri";
                    parent.__c.WaitFor("complete", ba, this, parent._hayinternet());
                    // State 36 stores the connection answer, logs, and moves to the "ok" check in
                    // state 1.
                    this.state = 36;
                    return;
                case 1:
                    //if
                    this.state = 4;
                    // Any connection answer other than "ok", including those that did not come
                    // from a failed retry, stops the login.
                    if (!(_resultado).equals("ok")) { 
                        this.state = 3;
                    }if (true) break;

                case 3:
                    //C
                    this.state = 4;
                    //BA.debugLineNum = 80;BA.debugLine="lberror.Text=\"No hay conexión a HayInternet\""[b4xmainpage/General script]
                    parent._lberror.setText(BA.ObjectToCharSequence("No hay conexión a HayInternet"));
                    //BA.debugLineNum = 82;BA.debugLine="utiles.PlayInternalSound";
                    parent._utiles._playinternalsound();
                    //BA.debugLineNum = 83;BA.debugLine="b4xloadingindicator1.hide";
                    parent._b4xloadingindicator1._hide();
                    // Ends this attempt; the indicator is hidden so the user can press the button
                    // again.
                    if (true) return;

                case 4:
                    //if
                    this.state = 7;
                    // Server versions above 2 block login, for example 3 shows the newer-app
                    // message while 2 or lower continues to validation.
                    if (parent._main._gserverversion>2) { 
                        this.state = 6;
                    }if (true) break;

                case 6:
                    //C
                    this.state = 7;
                    //BA.debugLineNum = 85;BA.debugLine="lberror.Text=\"Necesita una versión mas nueva de l";
                    parent._lberror.setText(BA.ObjectToCharSequence("Necesita una versión mas nueva de la App!"));
                    //BA.debugLineNum = 87;BA.debugLine="utiles.PlayInternalSound";
                    parent._utiles._playinternalsound();
                    //BA.debugLineNum = 88;BA.debugLine="b4xloadingindicator1.hide";
                    parent._b4xloadingindicator1._hide();
                    if (true) return;

                case 7:
                    //C
                    this.state = 8;
                    //BA.debugLineNum = 92;BA.debugLine="Wait For (u.ValidarUsuario(usuario.Text,password.";
                    parent.__c.WaitFor("complete", ba, this, _u._validarusuario(parent._usuario._gettext(),parent._password._gettext()));
                    // State 37 stores the validation answer in _result and leads to the check in
                    // state 8.
                    this.state = 37;
                    return;
                case 8:
                    //if
                    this.state = 11;
                    // When validation fails, both fields get error marks and the returned text
                    // itself is shown in lberror.
                    if (!(_result).equals("ok")) { 
                        this.state = 10;
                    }if (true) break;

                case 10:
                    //C
                    this.state = 11;
                    //BA.debugLineNum = 93;BA.debugLine="usuario.ShowError(\"\")";
                    parent._usuario._showerror("");
                    //BA.debugLineNum = 94;BA.debugLine="password.ShowError(\"\")";
                    parent._password._showerror("");
                    //BA.debugLineNum = 95;BA.debugLine="lberror.Text=result";
                    parent._lberror.setText(BA.ObjectToCharSequence(_result));
                    //BA.debugLineNum = 97;BA.debugLine="usuario.BASE.RequestFocus";
                    parent._usuario._getnativeobject().RequestFocus();
                    //BA.debugLineNum = 98;BA.debugLine="usuario.MyTextBoxb4x.SelectionStart=usuario.Text";
                    parent._usuario._mytextboxb4x.setSelectionStart((int) (parent._usuario._gettext().length()));
                    //BA.debugLineNum = 100;BA.debugLine="utiles.PlayInternalSound";
                    parent._utiles._playinternalsound();
                    //BA.debugLineNum = 101;BA.debugLine="b4xloadingindicator1.hide";
                    parent._b4xloadingindicator1._hide();
                    if (true) return;

                // The user text is parsed as a double and truncated to int, so "123" gives 123 and
                // "12.7" gives 12; text that is not numeric throws here. This step runs only after
                // validation returned "ok".
                case 11:
                    //C
                    this.state = 12;
                    //BA.debugLineNum = 158;BA.debugLine="codafiliado=usuario.Text";
                    parent._main._codafiliado = (int) (Double.parseDouble(parent._usuario._gettext()));
                    //BA.debugLineNum = 159;BA.debugLine="Log(\"Por leer afiliado:\" & usuario.Text)";
                    parent.__c.LogImpl("3917561","Por leer afiliado:"+parent._usuario._gettext(),0);
                    //BA.debugLineNum = 160;BA.debugLine="Wait For (datosafiliado.CargarDatosAfiliado(codaf";
                    parent.__c.WaitFor("complete", ba, this, parent._main._datosafiliado._cargardatosafiliado(parent._main._codafiliado));
                    this.state = 38;
                    return;
                case 12:
                    //if
                    this.state = 15;
                    // An "error" answer for the member data stops the login with a connection
                    // message.
                    if ((_resultado).equals("error")) { 
                        this.state = 14;
                    }if (true) break;

                case 14:
                    //C
                    this.state = 15;
                    //BA.debugLineNum = 163;BA.debugLine="lberror.Text=\"Error cargado datos, verifique su c";
                    parent._lberror.setText(BA.ObjectToCharSequence("Error cargado datos, verifique su conexion!"));
                    //BA.debugLineNum = 165;BA.debugLine="utiles.PlayInternalSound";
                    parent._utiles._playinternalsound();
                    //BA.debugLineNum = 166;BA.debugLine="b4xloadingindicator1.hide";
                    parent._b4xloadingindicator1._hide();
                    if (true) return;

                case 15:
                    //if
                    this.state = 22;
                    // Only "ok" loads the unread count; any other answer that is not "error" skips
                    // to the ads.
                    if ((_resultado).equals("ok")) { 
                        this.state = 17;
                    }if (true) break;

                case 17:
                    //C
                    this.state = 18;
                    //BA.debugLineNum = 169;BA.debugLine="Wait For (datosafiliado.CargarCantidaddeMensajesN";
                    parent.__c.WaitFor("complete", ba, this, parent._main._datosafiliado._cargarcantidaddemensajesnoleidos(parent._main._codafiliado));
                    this.state = 39;
                    return;
                case 18:
                    //if
                    this.state = 21;
                    // A failed unread-count load stops the login even though the member data was
                    // loaded.
                    if ((_resultado).equals("error")) { 
                        this.state = 20;
                    }if (true) break;

                case 20:
                    //C
                    this.state = 21;
                    //BA.debugLineNum = 172;BA.debugLine="lberror.Text=\"Error cargado cantidad de mensajes";
                    parent._lberror.setText(BA.ObjectToCharSequence("Error cargado cantidad de mensajes no leidos!"));
                    //BA.debugLineNum = 174;BA.debugLine="utiles.PlayInternalSound";
                    parent._utiles._playinternalsound();
                    //BA.debugLineNum = 175;BA.debugLine="b4xloadingindicator1.hide";
                    parent._b4xloadingindicator1._hide();
                    if (true) return;

                case 21:
                    //C
                    this.state = 22;
                    ;
                    if (true) break;

                // Ads are loaded for the same member code into main's anuncios list; this runs on
                // both the "ok" path and the skipped-count path.
                case 22:
                    //C
                    this.state = 23;
                    //BA.debugLineNum = 182;BA.debugLine="Wait For (anuncios.CargarAnuncios(codafiliado, sn";
                    parent.__c.WaitFor("complete", ba, this, parent._anuncios._cargaranuncios(parent._main._codafiliado,parent._main._anuncios));
                    this.state = 40;
                    return;
                case 23:
                    //if
                    this.state = 26;
                    // An "error" answer from the ads load does not stop the login; a fallback ad
                    // is made instead.
                    if ((_resultanuncios).equals("error")) { 
                        this.state = 25;
                    }if (true) break;

                case 25:
                    //C
                    this.state = 26;
                    //BA.debugLineNum = 184;BA.debugLine="anuncios.CrearAnuncioPorError(sn.anuncios)";
                    parent._anuncios._crearanuncioporerror(parent._main._anuncios);
                    if (true) break;

                case 26:
                    //if
                    this.state = 29;
                    // Images are loaded only after an "ok" ads answer; other answers go straight
                    // to state 29.
                    if ((_resultanuncios).equals("ok")) { 
                        this.state = 28;
                    }if (true) break;

                case 28:
                    //C
                    this.state = 29;
                    //BA.debugLineNum = 186;BA.debugLine="Wait For (anuncios.CargarImagenesAnuncios(sn.anun";
                    parent.__c.WaitFor("complete", ba, this, parent._anuncios._cargarimagenesanuncios(parent._main._anuncios));
                    this.state = 41;
                    return;
                // The indicator is hidden here, before the remember-login step and navigation.
                case 29:
                    //C
                    this.state = 30;
                    ;
                    //BA.debugLineNum = 190;BA.debugLine="b4xloadingindicator1.hide";
                    parent._b4xloadingindicator1._hide();
                    if (true) break;

                case 30:
                    //C
                    this.state = 35;
                    //BA.debugLineNum = 194;BA.debugLine="If chkrecordarlogin.Value = True Then";
                    if (parent.__c.True == parent._chkrecordarlogin._getvalue()) { 
                        this.state = 32;
                    }if (true) break;

                case 32:
                    //C
                    this.state = 35;
                    //BA.debugLineNum = 195;BA.debugLine="recordarlogin=1";
                    _recordarlogin = (int) (1);
                    if (true) break;

                // Final step: it replaces main's config with the one RecordarLogin returns for the
                // entered user, password and flag, and stores the password in main. It then shows
                // "Page 2" and removes earlier pages, so the login page leaves the stack.
                case 35:
                    //C
                    this.state = -1;
                    //BA.debugLineNum = 201;BA.debugLine="config=u.RecordarLogin(usuario.Text,password.Text";
                    parent._main._config = _u._recordarlogin(parent._usuario._gettext(),parent._password._gettext(),_recordarlogin);
                    //BA.debugLineNum = 202;BA.debugLine="sn.Password =password.Text";
                    parent._main._password = parent._password._gettext();
                    //BA.debugLineNum = 205;BA.debugLine="B4XPages.ShowPageandRemovePreviousPages(\"Page 2\"";
                    parent._b4xpages._showpageandremovepreviouspages(ba,"Page 2");
                    if (true) break;

                // Each of states 36 to 41 copies result[0] into its field and jumps to the state
                // that checks that answer.
                case 36:
                    //C
                    this.state = 1;
                    _resultado = (String) result[0];
                    ;
                    //BA.debugLine="Log(\"Volvio\")";
                    parent.__c.LogImpl("3917527","Volvio",0);
                    if (true) break;
                case 37:
                    this.state = 8;
                    _result = (String) result[0];
                    ;
                    if (true) break;
                case 38:
                    this.state = 12;
                    _resultado = (String) result[0];
                    ;
                    if (true) break;
                case 39:
                    this.state = 18;
                    _resultado = (String) result[0];
                    ;
                    if (true) break;
                case 40:
                    this.state = 23;
                    _resultanuncios = (String) result[0];
                    ;
                    if (true) break;
                case 41:
                    this.state = 29;
                    // The image wait completes with an Integer, unlike the other waits, which
                    // complete with strings.
                    _cantidadimagenescargadas = (Integer) result[0];
                    ;
                    if (true) break;
                }
            }
        }
    }
/**
 * innerInitialize has to run first because class_globals, which it triggers, creates _utiles and
 * _anuncios; initializing them before that would touch null fields.
 */
public String  _initialize(BA _ba) throws Exception{
        innerInitialize(_ba);
        //BA.debugLineNum = 7;BA.debugLine="utiles.Initialize";
        _utiles._initialize(ba);
        //BA.debugLineNum = 8;BA.debugLine="anuncios.Initialize";
        _anuncios._initialize(ba);
        //BA.debugLineNum = 9;BA.debugLine="End Sub";
        return "";
    }
/**
 * Keyboard Done on the password field behaves the same as pressing Enter.
 */
public String  _password_doneclick() throws Exception{
        //BA.debugLineNum = 38;BA.debugLine="Private Sub password_DoneClick";
        //BA.debugLineNum = 39;BA.debugLine="password_enterpressed";
        _password_enterpressed();
        //BA.debugLineNum = 40;BA.debugLine="End Sub";
        return "";
    }
/**
 * Enter starts the login only when the button is enabled. With an empty password it focuses the
 * password field with a warning; when the password is filled but the user field is empty, it only
 * logs.
 */
public String  _password_enterpressed() throws Exception{
        //BA.debugLineNum = 42;BA.debugLine="Private Sub password_enterpressed";
        //BA.debugLineNum = 43;BA.debugLine="If ingresar.Enabled=True Then";
        if (_ingresar.getEnabled()==__c.True) { 
            //BA.debugLineNum = 44;BA.debugLine="ingresar_Click";
            _ingresar_click();
        }else {
            //BA.debugLineNum = 45;BA.debugLine="Else if password.Text=\"\"  Then";
            if (_password._gettext().equals("")) { 
                //BA.debugLineNum = 46;BA.debugLine="password.BASE.RequestFocus";
                _password._getnativeobject().RequestFocus();
                //BA.debugLineNum = 47;BA.debugLine="password.MyTextBoxb4x.SelectionStart=password.Te";
                _password._mytextboxb4x.setSelectionStart((int) (_password._gettext().length()));
                //BA.debugLineNum = 48;BA.debugLine="password.ShowWarning(\"\")";
                _password._showwarning("");
            };
        };
        //BA.debugLineNum = 51;BA.debugLine="Log(\"Aca\")";
        __c.LogImpl("31310731","Aca",0);
        //BA.debugLineNum = 53;BA.debugLine="End Sub";
        return "";
    }
/**
 * Uses the new text instead of reading the password field, so the button state matches the text
 * being entered: enabled only when both fields are non-empty.
 */
public String  _password_textchanged(String _oldtext,String _newtext) throws Exception{
        //BA.debugLineNum = 34;BA.debugLine="Private Sub password_TextChanged (OldText As Strin";
        //BA.debugLineNum = 35;BA.debugLine="If usuario.Text.Length> 0 AND NewText.Length > 0";
        if (_usuario._gettext().length()>0 && _newtext.length()>0) { 
            //BA.debugLineNum = 36;BA.debugLine="ingresar.Enabled=True";
            _ingresar.setEnabled(__c.True);
        }else {
            //BA.debugLineNum = 38;BA.debugLine="ingresar.Enabled=False";
            _ingresar.setEnabled(__c.False);
        };
        //BA.debugLineNum = 41;BA.debugLine="End Sub";
        return "";
    }
/**
 * Walks the direct children of a field's base panel and sets a transparent background on each one
 * that is not a TextView. EditText and Button extend TextView, so those keep their colors. A panel
 * with no children leaves the loop limit at -1 and nothing runs.
 */
public String  _transparentmetroui(metroui_textview _mui) throws Exception{
PanelWrapper _pnl = null;
ConcreteViewWrapper _v = null;
int _cantidad = 0;
        //BA.debugLineNum = 111;BA.debugLine="Sub transparentmetroui(mui As metroui_textview)";
        //BA.debugLineNum = 112;BA.debugLine="Dim pnl As Panel : pnl = mui.Base";
        _pnl = new PanelWrapper();
        //BA.debugLineNum = 112;BA.debugLine="Dim pnl As Panel : pnl = mui.Base";
        _pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_mui._mbase.getObject()));
        //BA.debugLineNum = 114;BA.debugLine="Dim v As View";
        _v = new ConcreteViewWrapper();
        //BA.debugLineNum = 115;BA.debugLine="Dim cantidad As Int";
        _cantidad = 0;
        //BA.debugLineNum = 116;BA.debugLine="For cantidad=0 To pnl.NumberOfViews-1";
        {
            // The B4X For loop fixes its step and limit once before the first pass, so for three
            // children it visits 0, 1 and 2.
            final int step4 = 1;
            final int limit4 = (int) (_pnl.getSize()-1);
            _cantidad = (int) (0) ;
            for (;_cantidad <= limit4 ;_cantidad = _cantidad + step4 ) {
                //BA.debugLineNum = 117;BA.debugLine="v = pnl.GetView(cantidad)";
                _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_pnl.Get(_cantidad)));
                //BA.debugLineNum = 118;BA.debugLine="If v Is Label Then";
                if (_v.getObjectOrNull() instanceof TextView) {
                    //BA.debugLineNum = 119;BA.debugLine="Log(\"es label\")";
                    __c.LogImpl("31638408","es label",0);
                }else {
                    //BA.debugLineNum = 121;BA.debugLine="v.Color=Colors.Transparent";
                    _v.setColor(__c.Colors.Transparent);
                };
                //BA.debugLineNum = 123;BA.debugLine="Log(\"Metro:\" & cantidad)";
                __c.LogImpl("31638413","Metro:"+BA.NumberToString(_cantidad),0);
            }
        };
        //BA.debugLineNum = 125;BA.debugLine="End Sub";
        return "";
    }
/**
 * Keyboard Done on the user field behaves the same as pressing Enter.
 */
public String  _usuario_doneclick() throws Exception{
        //BA.debugLineNum = 26;BA.debugLine="Private Sub usuario_DoneClick";
        //BA.debugLineNum = 27;BA.debugLine="usuario_enterpressed";
        _usuario_enterpressed();
        //BA.debugLineNum = 28;BA.debugLine="End Sub";
        return "";
    }
/**
 * When both fields have text it enables the button and moves focus to the password field;
 * otherwise it disables the button and keeps focus where it was.
 */
public String  _usuario_enterpressed() throws Exception{
        //BA.debugLineNum = 30;BA.debugLine="Private Sub usuario_enterpressed";
        //BA.debugLineNum = 31;BA.debugLine="If usuario.Text.Length>0 And password.Text.Length";
        if (_usuario._gettext().length()>0 && _password._gettext().length()>0) { 
            //BA.debugLineNum = 32;BA.debugLine="ingresar.Enabled=True : password.MyTextBoxb4x.Re";
            _ingresar.setEnabled(__c.True);
            // Focus moves to the password field, and the following line puts the cursor after its
            // existing text, for example at 4 for a four-character password.
            _password._mytextboxb4x.RequestFocus();
            //BA.debugLineNum = 32;BA.debugLine="ingresar.Enabled=True : password.MyTextBoxb4x.Re";
            _password._mytextboxb4x.setSelectionStart((int) (_password._gettext().length()));
        }else {
            //BA.debugLineNum = 34;BA.debugLine="ingresar.Enabled=False";
            _ingresar.setEnabled(__c.False);
        };
        //BA.debugLineNum = 36;BA.debugLine="End Sub";
        return "";
    }
/**
 * Same rule as password_TextChanged, mirrored: the new user text and the current password must
 * both be non-empty.
 */
public String  _usuario_textchanged(String _oldtext,String _newtext) throws Exception{
        //BA.debugLineNum = 22;BA.debugLine="Private Sub usuario_TextChanged (OldText As String";
        //BA.debugLineNum = 23;BA.debugLine="If NewText.Length > 0 AND password.Text.Length>0";
        if (_newtext.length()>0 && _password._gettext().length()>0) { 
            //BA.debugLineNum = 24;BA.debugLine="ingresar.Enabled=True";
            _ingresar.setEnabled(__c.True);
        }else {
            //BA.debugLineNum = 26;BA.debugLine="ingresar.Enabled=False";
            _ingresar.setEnabled(__c.False);
        };
        //BA.debugLineNum = 29;BA.debugLine="End Sub";
        return "";
    }
    /**
     * Fast path for sub dispatch by name; only B4XPage_Created is matched here, and any other name
     * gets the SubNotFound marker.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// The sender is stored before dispatch so the called sub can read it as its event sender.
	BA.senderHolder.set(sender);
	if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
		return _b4xpage_created((B4XViewWrapper) args[0]);
	return BA.SubDelegator.SubNotFound;
    }
}
