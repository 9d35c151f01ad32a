/*
 * Fetches an affiliate's capitalization total from the server and keeps it on the instance. The
 * caller runs _initialize first, which builds the BA context and resets the globals. It then calls
 * _cargarcapitalizacion, which starts a resumable state machine and returns a wrapper the caller
 * can wait on. The state machine sends a JSON request and suspends until the job's jobdone event.
 * It then completes with "ok" or "error", writing the response body to _totalcapitalizado only on
 * success.
 */
package b4a.sidepreme;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class capitalizacion extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it: the sub table is loaded by the first instance to
     * initialize, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Repeated _initialize calls on one instance keep the first BA but still reset the globals
        // below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.sidepreme.capitalizacion");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, so every initialization sets _totalcapitalizado back
        // to "".
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.sidepreme.capitalizacion.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _totalcapitalizado = "";
public b4a.example.dateutils _dateutils = null;
public b4a.sidepreme.main _main = null;
public b4a.sidepreme.starter _starter = null;
public b4a.sidepreme.b4xpages _b4xpages = null;
public b4a.sidepreme.b4xcollections _b4xcollections = null;
public b4a.sidepreme.httputils2service _httputils2service = null;
public b4a.sidepreme.xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
_totalcapitalizado = "";
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded but no name is matched, so every call returns SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;}
/**
 * Returns before the request completes, because the first resume runs only state 0 up to the
 * WaitFor.
 */
public Common.ResumableSubWrapper  _cargarcapitalizacion(int _pcodafiliado) throws Exception{
ResumableSub_CargarCapitalizacion rsub = new ResumableSub_CargarCapitalizacion(this,_pcodafiliado);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Locals are held as fields so they survive between suspension and resumption.
 */
public static class ResumableSub_CargarCapitalizacion extends BA.ResumableSub {
public ResumableSub_CargarCapitalizacion(b4a.sidepreme.capitalizacion parent,int _pcodafiliado) {
this.parent = parent;
this._pcodafiliado = _pcodafiliado;
}
b4a.sidepreme.capitalizacion parent;
int _pcodafiliado;
anywheresoftware.b4a.objects.collections.Map _parametros = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongenerator = null;
String _resultado = "";
b4a.sidepreme.httpjob _j = null;

// State machine: 0 sends the request, 6 resumes after JobDone, 4 finishes
@Override
public void resume(BA _ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks to re-enter the switch; the loop returns only on
    // suspending or finishing.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_j = new b4a.sidepreme.httpjob();
_resultado = "";
_parametros = new anywheresoftware.b4a.objects.collections.Map();
_jsongenerator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_parametros.Initialize();
_parametros.Put((Object)("Usuario"),(Object)(_pcodafiliado));
_jsongenerator.Initialize(_parametros);
_j._initialize(_ba,"",parent);
// PutString makes this a PUT whose body is the JSON map, e.g. {"Usuario":123} for affiliate 123.
_j._putstring(b4a.sidepreme.main._server+"/capitalizacion",_jsongenerator.ToString());
_j._getrequest().SetContentType("application/json");
Common.WaitFor("jobdone", _ba, this, _j);
// The next resume, carrying the finished job in result[0], enters case 6.
this.state = 6;
return;
case 6:
this.state = 1;
_j = (b4a.sidepreme.httpjob) result[0];
if (true) break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 4;
// The body is stored unparsed; on failure the field keeps its previous value.
parent._totalcapitalizado = _j._getstring();
Common.LogImpl("315007763",_j._getstring(),0);
_resultado = "ok";
 if (true) break;

case 5:
this.state = 4;
_resultado = "error";
 if (true) break;

case 4:
this.state = -1;
// State 4 follows both outcomes, so the job is released on success and on error.
_j._release();
Common.ReturnFromResumableSub(this, _resultado);
return;

            }
        }
    
}
}
/**
 * Empty, so a jobdone event handled here leaves _totalcapitalizado unchanged.
 */
public void  _jobdone(b4a.sidepreme.httpjob _job) throws Exception{
}
}
