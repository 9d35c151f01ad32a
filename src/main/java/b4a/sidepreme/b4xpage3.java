/*
 * Displays an affiliate's capitalization total on a B4XPages page. When the page appears, it fills
 * in the title and update date from shared data in `main` and hides the capitalization button. It
 * then starts loading through a `capitalizacion` object and waits for that object's "complete"
 * event. The button text is set from the result, and the button fades in over four seconds. The
 * "<<" bar item hides the button and switches to "Page 2", removing earlier pages.
 */
package b4a.sidepreme;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpage3 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Static, so the sub table is loaded by reflection only for the first instance and then shared
     * by every later one.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The `BA` object is built only once per instance, but each call still reruns
        // `class_globals` below, which replaces all the view wrappers and the `capitalizacion`
        // object.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.sidepreme.b4xpage3");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Shell mode calls `_class_globals` by reflection, while normal runs raise it as an event;
        // both reach the same method.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.sidepreme.b4xpage3.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _panel1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbfechaactualizacion = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncapitalizacion = null;
public b4a.sidepreme.capitalizacion _capitalizacionafiliado = null;
public b4a.example.dateutils _dateutils = null;
public b4a.sidepreme.main _main = null;
public b4a.sidepreme.starter _starter = null;
public b4a.sidepreme.b4xpages _b4xpages = null;
public b4a.sidepreme.b4xcollections _b4xcollections = null;
public b4a.sidepreme.httputils2service _httputils2service = null;
public b4a.sidepreme.xuiviewsutils _xuiviewsutils = null;
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _animarcapitalizacion() throws Exception{
// hide the button first so it fades back in
_btncapitalizacion.setVisible(__c.False);
// Fades the button in over 4000 ms, so the amount appears gradually rather than at once.
_btncapitalizacion.SetVisibleAnimated((int) (4000),__c.True);
return "";
}
public void  _b4xpage_appear() throws Exception{
ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
// state machine for B4XPage_Appear; suspends at state 12 while the capitalization is loaded
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
public ResumableSub_B4XPage_Appear(b4a.sidepreme.b4xpage3 parent) {
this.parent = parent;
}
b4a.sidepreme.b4xpage3 parent;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("33538945","Apers B4X3",0);
parent._b4xpages._settitle(ba,parent,parent._main._datosafiliado._tratamiento()+" "+parent._main._datosafiliado._nombre);
parent._lbfechaactualizacion.setText(BA.ObjectToCharSequence("Fecha Actualización: "+parent._main._gfechacapitalizacion));
parent._btncapitalizacion.setVisible(parent.__c.False);
parent._capitalizacionafiliado._initialize(ba);
// Registers this resumable sub for the "complete" event from the object returned by
// `_cargarcapitalizacion`. The state is set to 12 and the method returns, so execution continues
// at case 12 when that event fires.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._capitalizacionafiliado._cargarcapitalizacion(parent._main._codafiliado)));
this.state = 12;
return;
case 12:
this.state = 1;
// The event's first argument is taken as the load outcome string.
_result = (String) result[0];
;
if (true) break;

case 1:
this.state = 6;
// Only the exact, case-sensitive text "ok" shows the amount; any other outcome leads to "No hay
// datos!".
if ((_result).equals("ok")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._btncapitalizacion.setText(BA.ObjectToCharSequence("$ "+parent._capitalizacionafiliado._totalcapitalizado));
 if (true) break;

case 5:
this.state = 6;
parent._btncapitalizacion.setText(BA.ObjectToCharSequence("No hay datos!"));
 if (true) break;

case 6:
this.state = 11;
// Skips the fade when the button is already visible, for example when a resize has already run the
// animation during the wait.
if (parent._btncapitalizacion.getVisible()==parent.__c.False) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 11;
parent._animarcapitalizacion();
 if (true) break;

case 11:
this.state = -1;
;
if (true) break;
}
}
}
}
public void  _complete(String _resultado) throws Exception{
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("Page3",ba);
// The "<<" text must match the comparison in `_b4xpage_menuclick` for the back action to fire.
_b4xpages._addmenuitem(ba,this,"<<").AddToBar = __c.True;
return "";
}
public String  _b4xpage_menuclick(String _text) throws Exception{
if ((_text).equals("<<")) { 
_btncapitalizacion.setVisible(__c.False);
// Goes to the page registered as "Page 2" and drops the pages before it from the stack.
_b4xpages._showpageandremovepreviouspages(ba,"Page 2");
 };
return "";
}
public String  _b4xpage_resize(int _width,int _height) throws Exception{
// Every resize reruns the fade, so the button can become visible before loading has finished and
// still show its old text.
_animarcapitalizacion();
return "";
}
public String  _btnset_click() throws Exception{
_b4xpages._closepage(ba,this);
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_panel1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbfechaactualizacion = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btncapitalizacion = new anywheresoftware.b4a.objects.ButtonWrapper();
_capitalizacionafiliado = new b4a.sidepreme.capitalizacion();
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only `B4XPAGE_CREATED` is dispatched directly here; any other name returns `SubNotFound`.
return BA.fastSubCompare(sub, "B4XPAGE_CREATED") ? _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]) : BA.SubDelegator.SubNotFound;
}
}
