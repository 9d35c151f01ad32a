/*
 * Shows one announcement's image full size. The caller stores the announcement in _anuncio and
 * then shows this page. On each appearance the page titles itself like Page 2 and shows that
 * announcement's title and bitmap.
 */
package b4a.sidepreme;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Shows the image and title of the announcement chosen on Page 2.
 */
public class b4xverimagen extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.sidepreme.b4xverimagen");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.sidepreme.b4xverimagen.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper _root = null;
public ImageViewWrapper _imgverimagen = null;
public LabelWrapper _lbtituloimagen = null;
/**
 * Starts as an empty announcement; the caller must replace it before showing the page.
 */
public b4xpage2._tanuncio _anuncio = null;
public b4a.sidepreme.main _main = null;
public b4a.sidepreme.b4xpages _b4xpages = null;
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_imgverimagen = new ImageViewWrapper();
_lbtituloimagen = new LabelWrapper();
_anuncio = new b4xpage2._tanuncio();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("VerImagen",ba);
return "";
}
/**
 * Reads _anuncio anew on each appearance, so a newly chosen announcement replaces the last one.
 */
public String  _b4xpage_appear() throws Exception{
_b4xpages._settitle(ba,this,_main._datosafiliado._tratamiento()+" "+_main._datosafiliado._nombre);
_lbtituloimagen.setText(BA.ObjectToCharSequence(_anuncio.Titulo));
_imgverimagen.setBitmap(_anuncio.Img.getObject());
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
