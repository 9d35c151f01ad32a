/*
 * Page 2 appears after the login. On each appearance it sets its title from the member's form of
 * address and name, shows the unread count, and rebuilds the announcement list from
 * main._anuncios. Each row is a panel loaded from the ItemAnuncio layout, which binds the page's
 * label and image fields to that row's new views, so they are filled right after each load.
 * Clicking a row that has an image passes the announcement to VerImagen before showing it; each
 * button switches to a page by its id.
 */
package b4a.sidepreme;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The menu after the login: the member's announcements, the count of unread answers, and a button
 * for each of the member's pages.
 */
public class b4xpage2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.sidepreme.b4xpage2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.sidepreme.b4xpage2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * One announcement as the server gives it; Img is its downloaded image.
 */
public static class _tanuncio{
public boolean IsInitialized;
public String FechaPublicacion;
public String ResumenAMostrar;
public String Titulo;
public String URL;
public String Imagen;
public int IDAnuncio;
/**
 * The row and VerImagen show this bitmap; an announcement counts as having an image only when it
 * holds one.
 */
public CanvasWrapper.BitmapWrapper Img;
/**
 * Img starts as an empty wrapper with no bitmap, so _tieneimagen is false until a bitmap is
 * assigned.
 */
public void Initialize() {
IsInitialized = true;
FechaPublicacion = "";
ResumenAMostrar = "";
Titulo = "";
URL = "";
Imagen = "";
IDAnuncio = 0;
Img = new CanvasWrapper.BitmapWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
/**
 * Each item's value is its _tanuncio, which comes back as _value in _clvanuncios_itemclick.
 */
public customlistview _clvanuncios = null;
public LabelWrapper _lbmensajesnoleidos = null;
public LabelWrapper _lbtituloanuncio = null;
public LabelWrapper _lbfechaanuncio = null;
public LabelWrapper _lbresumenanuncio = null;
public ImageViewWrapper _imganuncio = null;
public b4a.sidepreme.main _main = null;
public b4a.sidepreme.b4xpages _b4xpages = null;
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_clvanuncios = new customlistview();
_lbmensajesnoleidos = new LabelWrapper();
_lbtituloanuncio = new LabelWrapper();
_lbfechaanuncio = new LabelWrapper();
_lbresumenanuncio = new LabelWrapper();
_imganuncio = new ImageViewWrapper();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Runs once, when the pages manager creates the page; loading "Page2" binds the list, the unread
 * label and the buttons.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
//BA.debugLine="Root = Root1";
_root = _root1;
//BA.debugLine="Root.LoadLayout(\"Page2\")";
_root.LoadLayout("Page2",ba);
return "";
}
public String  _b4xpage_appear() throws Exception{
// Runs on every appearance, so the title follows the latest member data; for example Sexo "M" and
// Nombre "Juan Pérez" give "Sr. Juan Pérez".
_b4xpages._settitle(ba,this,_main._datosafiliado._tratamiento()+" "+_main._datosafiliado._nombre);
_lbmensajesnoleidos.setText(BA.ObjectToCharSequence("Mensajes no leídos: "+BA.NumberToString(_main._datosafiliado._mensajesnoleidos)));
_mostraranuncios();
return "";
}
/**
 * One row per announcement: title, date, summary, and its image where it has one.
 */
public String  _mostraranuncios() throws Exception{
B4XViewWrapper _p = null;
_tanuncio _anuncio = null;
// Clearing first keeps repeated appearances from adding the same rows again.
_clvanuncios._clear();
final BA.IterableList group2 = _main._anuncios;
final int groupLen2 = group2.getSize();
for (int index2 = 0; index2 < groupLen2;index2++){
_anuncio = (_tanuncio)(group2.Get(index2));
_p = _xui.CreatePanel(ba,"");
// Each row is as wide as the list and 110 dip high.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clvanuncios._asview().getWidth(),Common.DipToCurrent((int) (110)));
// After this load the four view fields refer to this row's views, so they must be filled before
// the next iteration loads another row.
_p.LoadLayout("ItemAnuncio",ba);
_lbtituloanuncio.setText(BA.ObjectToCharSequence(_anuncio.Titulo));
_lbfechaanuncio.setText(BA.ObjectToCharSequence(_anuncio.FechaPublicacion));
_lbresumenanuncio.setText(BA.ObjectToCharSequence(_anuncio.ResumenAMostrar));
if (_tieneimagen(_anuncio)) { 
_imganuncio.setBitmap(_anuncio.Img.getObject());
 }else {
// Only this row's freshly loaded image view is hidden; rows with images keep theirs.
_imganuncio.setVisible(Common.False);
 };
_clvanuncios._add(_p,(Object)(_anuncio));
 }
;
return "";
}
public boolean  _tieneimagen(_tanuncio _anuncio) throws Exception{
// False when Img is null or an empty wrapper from Initialize().
return _anuncio.Img != null && _anuncio.Img.IsInitialized();
}
/**
 * An announcement with an image opens it on VerImagen.
 */
public String  _clvanuncios_itemclick(int _index,Object _value) throws Exception{
_tanuncio _anuncio = (_tanuncio) _value;
b4xverimagen _verimagen = null;
// A row without an image does nothing when clicked.
if (_tieneimagen(_anuncio)) { 
_verimagen = (b4xverimagen) _b4xpages._getpage(ba,"VerImagen");
// Set before showing the page, because VerImagen reads it when it appears.
_verimagen._anuncio = _anuncio;
_b4xpages._showpage(ba,"VerImagen");
 };
return "";
}
public String  _btnpage3_click() throws Exception{
_b4xpages._showpage(ba,"Page 3");
return "";
}
public String  _btnmensajes_click() throws Exception{
_b4xpages._showpage(ba,"Mensajes");
return "";
}
public String  _btnreempadronamiento_click() throws Exception{
_b4xpages._showpage(ba,"Reempadronamiento");
return "";
}
public String  _btnayudaeconomica_click() throws Exception{
_b4xpages._showpage(ba,"AyudaEconomica");
return "";
}
public String  _btncuotassocietarias_click() throws Exception{
_b4xpages._showpage(ba,"CuotasSocietarias");
return "";
}
public String  _btnconfiguracion_click() throws Exception{
_b4xpages._showpage(ba,"Configuracion");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is routed here; any other name gets SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
