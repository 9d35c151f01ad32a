/*
 * Fetches a list of announcements from a server and downloads their images. cargarAnuncios posts
 * the affiliate code as JSON to the server's "/anuncios" path and fills the caller's list with one
 * tAnuncio per element of the returned array. cargarImagenesAnuncios then walks that list and, for
 * each entry with an image name, waits on DownloadImage, which fetches "/static/<name>" and falls
 * back to Main's error image. CrearAnuncioPorError adds a placeholder entry when loading fails.
 * Each resumable sub is a state machine whose resume is re-entered when the awaited event fires;
 * _initialize must run first so that ba and utiles exist.
 */
package b4a.sidepreme;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class moduloanuncios extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance fills it through loadHtSubs, and later instances
     * reuse that map instead of scanning the class again.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A second _initialize call on the same instance keeps the existing BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.sidepreme.moduloanuncios");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4a.sidepreme.moduloanuncios.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public utilidades _utiles = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Read for its server base URL and its image-error bitmap; nothing in this class assigns it.
 */
public b4a.sidepreme.main _main = null;
public b4a.sidepreme.starter _starter = null;
public b4a.sidepreme.b4xpages _b4xpages = null;
public b4a.sidepreme.b4xcollections _b4xcollections = null;
public b4a.sidepreme.httputils2service _httputils2service = null;
public b4a.sidepreme.xuiviewsutils _xuiviewsutils = null;

public String _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_utiles._initialize(ba);
return "";
}
/**
 * Records the sender and returns SubNotFound for every name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * resume runs state 0 synchronously up to the JobDone wait, so the request is already sent when
 * the wrapper is returned for the caller to Wait For.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _cargaranuncios(int _pcodafiliado,anywheresoftware.b4a.objects.collections.List _panuncios) throws Exception{
ResumableSub_cargarAnuncios rsub = new ResumableSub_cargarAnuncios(this,_pcodafiliado,_panuncios);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Locals live as fields so they survive each suspension between resume calls.
 */
public static class ResumableSub_cargarAnuncios extends BA.ResumableSub {
public ResumableSub_cargarAnuncios(b4a.sidepreme.moduloanuncios parent,int _pcodafiliado,anywheresoftware.b4a.objects.collections.List _panuncios) {
this.parent = parent;
this._pcodafiliado = _pcodafiliado;
this._panuncios = _panuncios;
}
b4a.sidepreme.moduloanuncios parent;
int _pcodafiliado;
anywheresoftware.b4a.objects.collections.List _panuncios;
/**
 * Iterator state for the loop over the parsed array, kept across resumes like the other locals.
 */
BA.IterableList group18;
int groupLen18;
int index18;
httpjob _j = null;
String _resultado = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _parametros = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongenerator = null;
anywheresoftware.b4a.objects.collections.List _raiz = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
b4a.sidepreme.b4xpage2._tanuncio _anuncio = null;

    @Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks to dispatch it again; a return suspends the sub
    // until the framework calls resume.
    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = 1;
// The caller's list is cleared before the request, so on failure it is left empty, and on success
// it holds only this call's results.
_j = new httpjob();
 //BA.debugLine="Dim Resultado As String";
_resultado = "";
 //BA.debugLine="Dim Parser As JSONParser";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
 //BA.debugLine="Dim Parametros As Map";
_parametros = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="Dim JsonGenerator As JSONGenerator";
_jsongenerator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
 //BA.debugLine="Parametros.Initialize";
_parametros.Initialize();
 //BA.debugLine="PAnuncios.Clear";
_panuncios.Clear();
 //BA.debugLine="Parametros.Put(\"Usuario\",PCodAfiliado)";
_parametros.Put((Object)("Usuario"),(Object)(_pcodafiliado));
 //BA.debugLine="JsonGenerator.Initialize(Parametros)";
_jsongenerator.Initialize(_parametros);
 //BA.debugLine="j.Initialize(\"\",Me)";
_j._initialize(ba,"",parent);
 //BA.debugLine="j.PutString(Main.server & \"/anuncios\",JsonGenera";
_j._putstring(parent._main._server+"/anuncios",_jsongenerator.ToString());
 //BA.debugLine="j.GetRequest.SetContentType(\"application/json\")";
_j._getrequest().SetContentType("application/json");
 //BA.debugLine="Wait For JobDone(j As HttpJob)";
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
// State 17 is the resume point; result[0] is the HttpJob delivered with JobDone.
this.state = 17;
return;
case 17:
//C
this.state = 1;
_j = (httpjob) result[0];
;
 //BA.debugLine="If j.Success Then";
if (true) break;

case 1:
//if
this.state = 16;
// Success goes to parsing (3) and failure to state 15; both paths meet at 16, which releases the
// job.
if (_j._success) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="Parser.Initialize(j.GetString)";
_parser.Initialize(_j._getstring());
 //BA.debugLine="Log(j.GetString)";
parent.__c.LogImpl("37536661",_j._getstring(),0);
 //BA.debugLine="Dim raiz As List";
_raiz = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="raiz = Parser.NextArray";
_raiz = _parser.NextArray();
// The response body must start with a JSON array; each element is read as a map in the loop below.
if (true) break;

case 4:
//for
this.state = 13;
// Sets up the loop: index18 counts from 0 to the array size, and state 18 is the loop test.
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group18 = _raiz;
index18 = 0;
groupLen18 = group18.getSize();
this.state = 18;
if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="Dim Anuncio As tAnuncio";
_anuncio = new b4a.sidepreme.b4xpage2._tanuncio();
 //BA.debugLine="Anuncio.FechaPublicacion = colroot.Get(\"FechaPu";
_anuncio.FechaPublicacion = BA.ObjectToString(_colroot.Get((Object)("FechaPublicacion")));
 //BA.debugLine="Anuncio.ResumenAMostrar = colroot.Get(\"ResumenA";
_anuncio.ResumenAMostrar = BA.ObjectToString(_colroot.Get((Object)("ResumenAMostrar")));
 //BA.debugLine="Anuncio.Titulo = colroot.Get(\"Titulo\")";
_anuncio.Titulo = BA.ObjectToString(_colroot.Get((Object)("Titulo")));
 //BA.debugLine="Anuncio.URL = colroot.Get(\"URL\")";
_anuncio.URL = BA.ObjectToString(_colroot.Get((Object)("URL")));
 //BA.debugLine="Anuncio.Imagen = colroot.get(\"Imagen\")";
_anuncio.Imagen = BA.ObjectToString(_colroot.Get((Object)("Imagen")));
// An image value whose text is "null" is blanked, so the length check in cargarImagenesAnuncios
// skips its download.
if ((_anuncio.Imagen).equals("null")) { _anuncio.Imagen = "";};
 //BA.debugLine="If Anuncio.URL = \"null\" Then";
if (true) break;

case 7:
//if
this.state = 12;
// The same "null" text rule applies to URL, handled in state 9 before both paths join at state 12.
if ((_anuncio.URL).equals("null")) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 12;
 //BA.debugLine="Anuncio.URL = \"\"";
_anuncio.URL = "";
if (true) break;

// ObjectToNumber yields a double that the cast truncates: an IdAnuncio of 7.9 becomes 7. The
// record is then appended to the caller's list.
case 12:
//C
this.state = 19;
;
 //BA.debugLine="Anuncio.IDAnuncio = colroot.Get(\"IdAnuncio\")";
_anuncio.IDAnuncio = (int)(BA.ObjectToNumber(_colroot.Get((Object)("IdAnuncio"))));
 //BA.debugLine="PAnuncios.Add(Anuncio)";
_panuncios.Add((Object)(_anuncio));
if (true) break;

case 13:
//C
this.state = 16;
// Reached when the loop ends; an empty array still yields "ok" with an empty list.
_resultado = "ok";
if (true) break;

case 15:
//C
this.state = 16;
 //BA.debugLine="Resultado = \"error\"";
_resultado = "error";
if (true) break;

case 16:
//C
this.state = -1;
;
 //BA.debugLine="j.Release";
_j._release();
 //BA.debugLine="Return Resultado";
{
// Hands back "ok" or "error" to whoever waits on the wrapper.
parent.__c.ReturnFromResumableSub(this,_resultado);return;}

case 18:
//for
this.state = 13;
// With two elements: index 0 and index 1 each go to 6, then 19 increments; at index 2 the test
// fails and control moves to 13.
if (index18 < groupLen18) {
this.state = 6;
// Each element must be a JSON object, since it is cast to a map here.
_colroot = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group18.Get(index18)));}
if (true) break;

case 19:
//C
this.state = 18;
index18++;
if (true) break;
}
}
}
}
/**
 * Empty body: the waiting resumable subs receive JobDone through WaitFor, not through this method.
 */
public void  _jobdone(httpjob _job) throws Exception{
 //BA.debugLine="Sub JobDone(job As HttpJob)";
}
/**
 * Starts the image loop synchronously up to the first download wait, then returns a wrapper whose
 * completion value is the count.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _cargarimagenesanuncios(anywheresoftware.b4a.objects.collections.List _panuncios) throws Exception{
ResumableSub_cargarImagenesAnuncios rsub = new ResumableSub_cargarImagenesAnuncios(this,_panuncios);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_cargarImagenesAnuncios extends BA.ResumableSub {
public ResumableSub_cargarImagenesAnuncios(b4a.sidepreme.moduloanuncios parent,anywheresoftware.b4a.objects.collections.List _panuncios) {
this.parent = parent;
this._panuncios = _panuncios;
}
b4a.sidepreme.moduloanuncios parent;
anywheresoftware.b4a.objects.collections.List _panuncios;
BA.IterableList group2;
int groupLen2;
int index2;
/**
 * Counts entries with a non-empty Imagen whose download finished, including those that got the
 * error image: three entries, one with an empty Imagen, gives 2.
 */
int _i = 0;
b4a.sidepreme.b4xpage2._tanuncio _anuncio = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _result = null;

    @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = 1;
 //BA.debugLine="Dim i As Int=0";
_i = (int) (0);
 //BA.debugLine="For Each Anuncio As tAnuncio In PAnuncios";
if (true) break;

case 1:
//for
this.state = 8;
// Walks the caller's list in order; each download is awaited before the next begins, so only one
// runs at a time.
group2 = _panuncios;
index2 = 0;
groupLen2 = group2.getSize();
this.state = 9;
if (true) break;

case 3:
//C
this.state = 4;
if (true) break;

case 4:
//if
this.state = 7;
 //BA.debugLine="If Anuncio.Imagen.Length > 0 Then";
if (_anuncio.Imagen.length()>0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="Wait For (DownloadImage(Anuncio.Imagen)) Comple";
parent.__c.WaitFor("complete", ba, this, parent._downloadimage(_anuncio.Imagen));
// State 11 resumes with result[0], the bitmap that DownloadImage returned, which is stored on the
// entry.
this.state = 11;
return;
case 11:
//C
this.state = 7;
_result = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) result[0];
;
 //BA.debugLine="Anuncio.Img = Result";
_anuncio.Img = _result;
 //BA.debugLine="i = i + 1";
_i = (int) (_i+1);
if (true) break;

case 7:
//C
this.state = 10;
;
 if (true) break;

case 8:
//C
this.state = -1;
;
 //BA.debugLine="Log(\"Imagenes cargadas:\" & i)";
parent.__c.LogImpl("37405579","Imagenes cargadas:"+BA.NumberToString(_i),0);
 //BA.debugLine="Return i";
{
// Returns the count after the loop has visited every entry.
parent.__c.ReturnFromResumableSub(this,_i);return;}

case 9:
//for
this.state = 8;
// When index2 reaches the list size, the loop exits to state 8, which logs and returns the count.
if (index2 < groupLen2) {
this.state = 3;
_anuncio = (b4a.sidepreme.b4xpage2._tanuncio)(group2.Get(index2));}
if (true) break;

case 10:
//C
this.state = 9;
index2++;
if (true) break;
}
}
}
}
/**
 * Empty body; the bitmap reaches the waiting sub through WaitFor "complete".
 */
public void  _complete(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _result) throws Exception{
 //BA.debugLine="Sub complete(result As Bitmap)";
}
/**
 * Runs until the JobDone wait and returns a wrapper whose completion value is the bitmap.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _downloadimage(String _nombrearchivoimagen) throws Exception{
ResumableSub_DownloadImage rsub = new ResumableSub_DownloadImage(this,_nombrearchivoimagen);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_DownloadImage extends BA.ResumableSub {
public ResumableSub_DownloadImage(b4a.sidepreme.moduloanuncios parent,String _nombrearchivoimagen) {
this.parent = parent;
this._nombrearchivoimagen = _nombrearchivoimagen;
}
b4a.sidepreme.moduloanuncios parent;
String _nombrearchivoimagen;
httpjob _job = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _imagen = null;
String _resultado = "";
/**
 * The image name is trimmed before being appended, so surrounding spaces in the server value do
 * not reach the URL.
 */
String _link = "";

    @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = 1;
 //BA.debugLine="Dim Job As HttpJob";
_job = new httpjob();
 //BA.debugLine="Dim Imagen As Bitmap";
_imagen = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLine="Dim Resultado As String";
_resultado = "";
 //BA.debugLine="Dim Link As String = \"\"";
_link = "";
 //BA.debugLine="Link = Main.server & \"/static/\" & NombreArchivoIm";
_link = parent._main._server+"/static/"+_nombrearchivoimagen.trim();
 //BA.debugLine="Log(\"Entro a Download:\" & Link & \"*\")";
parent.__c.LogImpl("37471114","Entro a Download:"+_link+"*",0);
 //BA.debugLine="Job.Initialize(\"\", Me)";
_job._initialize(ba,"",parent);
 //BA.debugLine="Job.Download2(Link,Array As String(\"key1\", \"value";
_job._download2(_link,new String[]{"key1","value1","key2","value2"});
 //BA.debugLine="Wait For JobDone(Job As HttpJob)";
parent.__c.WaitFor("jobdone", ba, this, null);
this.state = 7;
return;
case 7:
//C
this.state = 1;
// result[0] is the finished HttpJob, read in place of the local created in state 0.
_job = (httpjob) result[0];
;
 //BA.debugLine="If Job.Success Then";
if (true) break;

case 1:
//if
this.state = 6;
// Success decodes the body as a bitmap; failure substitutes Main's error image, shows a dialog
// naming the file, and logs the response text.
if (_job._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
 //BA.debugLine="Imagen = Job.GetBitmap";
_imagen = _job._getbitmap();
 //BA.debugLine="Resultado = \"ok\" 'Creo que hay una buena imagen";
_resultado = "ok";
if (true) break;

case 5:
//C
this.state = 6;
 //BA.debugLine="Imagen = Main.ImageError";
_imagen = parent._main._imageerror;
 //BA.debugLine="utiles.MostrarDialog(\"Falta imagen \" & NombreAr";
parent._utiles._mostrardialog("Falta imagen "+_nombrearchivoimagen);
 //BA.debugLine="Resultado = Job.GetString";
_resultado = _job._getstring();
 //BA.debugLine="Log(\"Error cargando imagen \" & Resultado)";
parent.__c.LogImpl("37471126","Error cargando imagen "+_resultado,0);
if (true) break;

case 6:
//C
this.state = -1;
;
 //BA.debugLine="Job.Release";
_job._release();
 //BA.debugLine="Return Imagen";
{
// Returns a bitmap in both cases, so cargarImagenesAnuncios assigns Img without a check; Resultado
// is only logged, never returned.
parent.__c.ReturnFromResumableSub(this,_imagen);return;}
}
}
}
}
/**
 * Called during innerInitialize; creates the utilidades instance that _initialize and
 * DownloadImage's error path use.
 */
public String _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private utiles As utilidades";
_utiles = new b4a.sidepreme.utilidades();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Adds one entry with only date, title and summary set; the other fields keep their defaults.
 */
public String  _crearanuncioporerror(anywheresoftware.b4a.objects.collections.List _panuncios) throws Exception{
b4a.sidepreme.b4xpage2._tanuncio _anuncio = null;
 //BA.debugLine="Sub CrearAnuncioPorError(PAnuncios As List)";
 //BA.debugLine="Dim Anuncio As tAnuncio";
_anuncio = new b4a.sidepreme.b4xpage2._tanuncio();
 //BA.debugLine="Anuncio.FechaPublicacion = \"\"";
_anuncio.FechaPublicacion = "";
 //BA.debugLine="Anuncio.Titulo = \"Error leyendo anuncios!\"";
_anuncio.Titulo = "Error leyendo anuncios!";
 //BA.debugLine="Anuncio.ResumenAMostrar= \"Ocurrio un error al le";
_anuncio.ResumenAMostrar = "Ocurrio un error al leer las noticias desde el servidor!";
 //BA.debugLine="PAnuncios.Add(Anuncio)";
_panuncios.Add((Object)(_anuncio));
 //BA.debugLine="End Sub";
return "";
}
}
