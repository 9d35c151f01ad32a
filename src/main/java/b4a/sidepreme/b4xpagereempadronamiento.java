/*
 * Shows a member's stored contact details, kept read-only under a translucent cover, lets the user
 * unlock and edit them, and sends each edited field to the server as its own JSON request for
 * staff review. When the page is created it loads the layout and adds the cover panel on top. When
 * it appears it loads the locality list if it is empty, then fills the combos, copies the stored
 * data into the form and locks it. The text of the two buttons holds the page's mode:
 * "Modificar"/"Siguiente..." when locked, "Aceptar"/"Cancelar" while editing. On confirmation,
 * enviarModificacionesDePagina1 queues the changed fields in _lcambiosalpadron and sends them one
 * at a time through enviarCambiosAlPadron, counting the ones that succeed.
 */
package b4a.sidepreme;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpagereempadronamiento extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Shared by all instances; filled by loadHtSubs on the first initialize and reused afterwards,
	 * so the class is scanned for its subs only once.
	 */
	private static HashMap<String, Method> htSubs;

	/**
	 * Creates this instance's BA only once, then runs class_globals, by reflection in shell mode
	 * and by a raised event otherwise; this must run before any field created in class_globals is
	 * used.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "b4a.sidepreme.b4xpagereempadronamiento");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4a.sidepreme.b4xpagereempadronamiento.class).invoke(this, new Object[] {null});
		} else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * One pending change: campo is the field name the server receives and valor is the new value
	 * as text. encolarinformarcambio creates each one.
	 */
	public static class _tcambiosalpadron {
		public boolean IsInitialized;
		public String campo;
		public String valor;

		public void Initialize() {
			IsInitialized = true;
			campo = "";
			valor = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	/**
	 * Display strings built in the same order as main._soportes._localidades, so combo index i
	 * always matches locality i in that list; the index lookups rely on this.
	 */
	public List _llocalidades = null;
	public B4XViewWrapper _lbcodigodeafiliado = null;
	public b4xcombobox _cmbcodlocalidadparticular = null;
	public b4xfloattextfield _ftfdomicilioparticular = null;
	public b4xfloattextfield _ftftelefonoparticular = null;
	public b4xfloattextfield _ftfdomiciliolaboral = null;
	public PanelWrapper _pndomlaboral = null;
	public b4xfloattextfield _ftftelefonolaboral = null;
	public PanelWrapper _pndomparticular = null;
	public b4xcombobox _cmbcodlocalidadlaboral = null;
	/**
	 * Overlay created in code, not in the layout; it is shown over the form while it is locked and
	 * faded out when editing starts.
	 */
	public PanelWrapper _pncover = null;
	public b4xfloattextfield _ftfnombre = null;
	/**
	 * Its text, "Modificar" or "Aceptar", decides what a click does.
	 */
	public B4XViewWrapper _btnmodificar = null;
	/**
	 * Its text, "Siguiente..." or "Cancelar", decides what a click does.
	 */
	public B4XViewWrapper _btnsiguiente = null;
	/**
	 * Queue of _tcambiosalpadron built on each send attempt; cleared at the start of every
	 * attempt.
	 */
	public List _lcambiosalpadron = null;
	public b4xloadingindicator _b4xloadingindicator1 = null;
	public utilidades _utiles = null;
	/**
	 * Alpha animation from 1 to 0 with event prefix "pnl", so pnl_AnimationEnd runs when it
	 * finishes.
	 */
	public AnimationWrapper _fade = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Appear flow as a state machine: state 0 sets up the cover, state 1 checks whether localities
	 * are loaded, states 3 and 9 load them while the indicator shows, states 4 and 6 handle a
	 * failed load, and state 8 fills and locks the form.
	 */
	public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
		public ResumableSub_B4XPage_Appear(b4a.sidepreme.b4xpagereempadronamiento parent) {
			this.parent = parent;
		}

		b4a.sidepreme.b4xpagereempadronamiento parent;
		String _result = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					return;

				case 0:
					state = 1;
					Common.LogImpl("311141121", "Apers B4Xreempadronamiento", 0);
					// Title is the member's form of address, a space, and the name.
					parent._b4xpages._settitle(ba, parent, parent._main._datosafiliado._tratamiento() + " " + parent._main._datosafiliado._nombre);
					// ARGB(128,0,0,0) is black at half opacity.
					parent._pncover.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0)));
					parent._pncover.setVisible(anywheresoftware.b4a.keywords.Common.True);
					parent._pncover.BringToFront();
					parent._btnmodificar.BringToFront();
					parent._btnsiguiente.BringToFront();
					if (true) break;

				case 1:
					state = 8;
					// When localities are already loaded, the sub goes straight to state 8, and
					// the "ok" check in state 4 is skipped.
					if (parent._main._soportes._localidades.getSize()==0) { 
						state = 3;
					}if (true) break;

				case 3:
					state = 4;
					parent._b4xloadingindicator1._show();
					// Suspends until the resumable sub returned by _cargarlocalidades completes;
					// setting state 9 makes the next resume read its result, and the return hands
					// control back to the caller.
					anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._main._soportes._cargarlocalidades(parent._main._codafiliado)));
					this.state = 9;
					return;
				case 9:
					this.state = 4;
					// The loader reports "ok" on success; any other string counts as failure.
					_result = (String) result[0];
					parent._b4xloadingindicator1._hide();
					if (true) break;

				case 4:
					state = 7;
					if (_result.equals("ok") == false) { 
						state = 6;
					}if (true) break;

				case 6:
					state = 7;
					parent._utiles._playinternalsound();
					parent._utiles._mostrardialog("Error leyendo localidades!");
					// A failed load closes the page and returns without filling the form.
					parent._btnset_click();
					return;

				case 7:
					state = 8;
					if (true) break;

				case 8:
					state = -1;
					// Order matters: the list must be filled before the copy, because the copy
					// gives the combos _llocalidades and selects an index in it; locking comes
					// last so the page opens read-only.
					parent._lbcodigodeafiliado.setText(BA.ObjectToCharSequence("Código MUTUALIA: "+parent._main._datosafiliado._codafiliadotxt));
					parent._llenarlistaparacombolocalidadparticular();
					parent._copiardatosafiliadosobreformulario();
					parent._bloquearcambios();
					if (true) break;
				}
			}
		}
	}

	/**
	 * Click flow that depends on the button text: on "Modificar" it starts the fade and switches
	 * both buttons to edit mode; on "Aceptar" it asks for confirmation, re-locks the form and
	 * sends the changes only if the answer is "ok".
	 */
	public static class ResumableSub_BtnModificar_Click extends BA.ResumableSub {
		public ResumableSub_BtnModificar_Click(b4a.sidepreme.b4xpagereempadronamiento parent) {
			this.parent = parent;
		}

		b4a.sidepreme.b4xpagereempadronamiento parent;
		String _result = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					return;

				case 0:
					state = 1;
					if (true) break;

				case 1:
					this.state = 12;
					// Gives 0 for "Modificar", 1 for "Aceptar" and -1 for any other text; -1
					// leaves state 12, which ends the sub.
					switch (BA.switchObjectToInt(parent._btnmodificar.getText(),"Modificar","Aceptar")) {
					case 0: {
						this.state = 3;
						break;
					}
					case 1: {
						this.state = 5;
						break;
					}
					}
					if (true) break;

				case 3:
					state = 12;
					parent._pncover.setTag((Object)(parent._fade.getObject()));
					parent._fade.setDuration((long) (300));
					parent._fade.setRepeatCount((int) (0));
					parent._fade.setRepeatMode(android.view.animation.Animation.RESTART);
					// Fades the cover to transparent over 300 ms with no repeat; when it ends,
					// pnl_AnimationEnd hides the cover.
					parent._fade.Start((android.view.View)(parent._pncover.getObject()));
					parent._btnmodificar.setText(BA.ObjectToCharSequence("Aceptar"));
					// This also enables the input controls, so unlocking the form depends on this
					// call.
					parent._botonsiguienteacancelar();
					if (true) break;

				case 5:
					state = 6;
					// Waits for the dialog's "complete" result before going on.
					anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._utiles._showdialog("Confirmación","Enviar las modificaciones? (pasarán por un proceso de revisión por parte del personal antes de incorporarlas al Padrón).",parent._root,anywheresoftware.b4a.keywords.Common.True)));
					this.state = 13;
					return;
				case 13:
					this.state = 6;
					_result = (String) result[0];
					anywheresoftware.b4a.keywords.Common.LogImpl("311927570","Resultado:"+_result,0);
					// The form is locked again whatever the answer was. The edited text stays in
					// the fields until _copiardatosafiliadosobreformulario runs again.
					parent._bloquearcambios();
					if (true) break;

				case 6:
					state = 11;
					if (_result.equals("ok")) { 
						state = 8;
					}if (true) break;

				case 8:
					state = 11;
					// Not awaited: the send runs on its own with its own progress indicator, and
					// this sub ends.
					parent._enviarmodificacionesdepagina1();
					if (true) break;

				case 11:
					state = 12;
					if (true) break;

				case 12:
					state = -1;
					if (true) break;
				}
			}
		}
	}

	/**
	 * Posts one change and returns "ok" on success, or the response text on failure, to whoever
	 * waits on "complete". Example body: {"Usuario": codafiliado, "campo": "TEParticular",
	 * "nuevoValor": "555"}.
	 */
	public static class ResumableSub_enviarCambiosAlPadron extends BA.ResumableSub {
		public ResumableSub_enviarCambiosAlPadron(b4a.sidepreme.b4xpagereempadronamiento parent,b4a.sidepreme.b4xpagereempadronamiento._tcambiosalpadron _pcambio) {
			this.parent = parent;
			this._pcambio = _pcambio;
		}

		b4a.sidepreme.b4xpagereempadronamiento parent;
		b4a.sidepreme.b4xpagereempadronamiento._tcambiosalpadron _pcambio;
		httpjob _j = null;
		String _resultado = "";
		Map _parametros = null;
		JSONParser.JSONGenerator _jsongenerator = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

				case 0:
					state = 1;
					_j = new httpjob();
					_resultado = "";
					_parametros = new Map();
					_jsongenerator = new JSONParser.JSONGenerator();
					_parametros.Initialize();
					_parametros.Put((Object)("Usuario"),(Object)(parent._main._codafiliado));
					_parametros.Put((Object)("campo"),(Object)(_pcambio.campo));
					_parametros.Put((Object)("nuevoValor"),(Object)(_pcambio.valor));
					_jsongenerator.Initialize(_parametros);
					// The page is the job's target, so its completion arrives as the "jobdone"
					// event awaited below for this specific job.
					_j._initialize(ba,"",parent);
					_j._poststring(parent._main._server+"/reempadronamiento",_jsongenerator.ToString());
					// Must follow _poststring, because the request returned by _getrequest is the
					// one _poststring built.
					_j._getrequest().SetContentType("application/json");
					anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
					this.state = 7;
					return;
				case 7:
					this.state = 1;
					_j = (httpjob) result[0];
					if (true) break;

				case 1:
					this.state = 6;
					if (_j._success) { 
						this.state = 3;
					}else {
						this.state = 5;
					}if (true) break;

				case 3:
					this.state = 6;
					// On success the response body is only logged; the result is "ok" whatever the
					// body says.
					anywheresoftware.b4a.keywords.Common.LogImpl("312320788",_j._getstring(),0);
					_resultado = "ok";
					if (true) break;

				case 5:
					this.state = 6;
					// On failure the response text becomes the result, so the caller treats it as
					// not "ok".
					_resultado = _j._getstring();
					if (true) break;

				case 6:
					this.state = -1;
					// The job is released on both paths before the result is returned.
					_j._release();
					anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_resultado);return;
				}
			}
		}
	}

	/**
	 * Compares each form field with the stored data and queues the ones that differ, in this
	 * order: Nombre, NroLocalParticular, NroLocalTrabajo, DomicParticular, TEParticular,
	 * DomicTrabajo, TETrabajo. It then sends them one after another and counts the successes in
	 * _i.
	 */
	public static class ResumableSub_enviarModificacionesDePagina1 extends BA.ResumableSub {
		public ResumableSub_enviarModificacionesDePagina1(b4a.sidepreme.b4xpagereempadronamiento parent) {
			this.parent = parent;
		}

		b4a.sidepreme.b4xpagereempadronamiento parent;
		int _i = 0;
		b4a.sidepreme.b4xpagereempadronamiento._tcambiosalpadron _cambio = null;
		String _result = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
				case -1:
					return;

				case 0:
					state = 1;
					// Without this, changes queued on an earlier attempt would be sent again.
					parent._lcambiosalpadron.Clear();
					if (true) break;

				case 1:
					state = 6;
					// Exact string comparison, so a change in spacing or case counts as a change.
					if ((parent._ftfnombre._gettext()).equals(parent._main._datosafiliado._nombre) == false) { 
						state = 3;
					}if (true) break;

				case 3:
					state = 6;
					parent._encolarinformarcambio("Nombre",parent._ftfnombre._gettext());
					if (true) break;

				case 6:
					state = 7;
					if (true) break;

				case 7:
					state = 10;
					// A locality counts as a change when the selection differs from the one the
					// form made from the stored code, so a stored code missing from the list (the
					// form then shows the first entry) sends nothing unless another is chosen.
					if (parent._cmbcodlocalidadparticular._getselectedindex()!=parent._seleccionarlocalidadparticularafiliado(parent._main._datosafiliado._codlocalidaddomparticular)) { 
						state = 9;
					}if (true) break;

				case 9:
					state = 10;
					// The server gets the locality code, not the display text. For example, an
					// item "Centro (5000)" becomes "Centro", and the code of the first locality
					// with that name is sent as a decimal string, or "0" when no name matches.
					parent._encolarinformarcambio("NroLocalParticular",BA.NumberToString(parent._selcodlocalidad(parent._cmbcodlocalidadparticular._getselecteditem())));
					if (true) break;

				case 10:
					state = 13;
					// The same index lookup serves the work locality, passing the stored work
					// code.
					if (parent._cmbcodlocalidadlaboral._getselectedindex()!=parent._seleccionarlocalidadparticularafiliado(parent._main._datosafiliado._codlocalidaddomlaboral)) { 
						state = 12;
					}if (true) break;

				case 12:
					state = 13;
					parent._encolarinformarcambio("NroLocalTrabajo",BA.NumberToString(parent._selcodlocalidad(parent._cmbcodlocalidadlaboral._getselecteditem())));
					if (true) break;

				case 13:
					state = 18;
					if ((parent._ftfdomicilioparticular._gettext()).equals(parent._main._datosafiliado._domicparticular) == false) { 
						state = 15;
					}if (true) break;

				case 15:
					state = 18;
					parent._encolarinformarcambio("DomicParticular",parent._ftfdomicilioparticular._gettext());
					if (true) break;

				case 18:
					state = 19;
					if (true) break;

				case 19:
					state = 24;
					if ((parent._ftftelefonoparticular._gettext()).equals(parent._main._datosafiliado._teparticular) == false) { 
						state = 21;
					}if (true) break;

				case 21:
					state = 24;
					parent._encolarinformarcambio("TEParticular",parent._ftftelefonoparticular._gettext());
					if (true) break;

				case 24:
					state = 25;
					if (true) break;

				case 25:
					state = 30;
					if ((parent._ftfdomiciliolaboral._gettext()).equals(parent._main._datosafiliado._domiclaboral) == false) { 
						state = 27;
					}if (true) break;

				case 27:
					state = 30;
					parent._encolarinformarcambio("DomicTrabajo",parent._ftfdomiciliolaboral._gettext());
					if (true) break;

				case 30:
					state = 31;
					if (true) break;

				case 31:
					state = 36;
					if ((parent._ftftelefonolaboral._gettext()).equals(parent._main._datosafiliado._telaboral) == false) { 
						state = 33;
					}if (true) break;

				case 33:
					state = 36;
					parent._encolarinformarcambio("TETrabajo",parent._ftftelefonolaboral._gettext());
					if (true) break;

				case 36:
					state = 37;
					if (true) break;

				case 37:
					state = 40;
					// With nothing queued, a notice is shown and the sub returns before the
					// indicator appears; the dialog is not awaited.
					if (parent._lcambiosalpadron.getSize()==0) { 
						state = 39;
					}if (true) break;

				case 39:
					state = 40;
					parent._utiles._showdialog("Atención","No hay cambios que informar!",parent._root,anywheresoftware.b4a.keywords.Common.False);
					if (true) return;

				case 40:
					state = 41;
					parent._b4xloadingindicator1._show();
					_i = (int) (0);
					if (true) break;

				case 41:
					// send each queued change and count the successful ones
					state = 50;
					group52 = parent._lcambiosalpadron;
					index52 = 0;
					groupLen52 = group52.getSize();
					this.state = 57;
					if (true) break;

				case 43:
					state = 44;
					// Each send is awaited before the next one starts, so the requests never
					// overlap.
					anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._enviarcambiosalpadron(_cambio)));
					this.state = 59;
					return;
				case 59:
					this.state = 44;
					_result = (String) result[0];
					if (true) break;

				case 44:
					state = 49;
					if (_result.equals("ok")) { 
						state = 46;
					}if (true) break;

				case 46:
					state = 49;
					_i = (int) (_i+1);
					if (true) break;

				case 49:
					state = 58;
					if (true) break;

				case 57:
					state = 50;
					// Walks the queue by index up to the size read in state 41; _cambio holds the
					// current entry across the wait.
					if (index52 < groupLen52) {
						state = 43;
						_cambio = (b4a.sidepreme.b4xpagereempadronamiento._tcambiosalpadron) (group52.Get(index52));}
					if (true) break;

				case 58:
					this.state = 57;
					index52++;
					if (true) break;

				case 50:
					state = 51;
					parent._b4xloadingindicator1._hide();
					if (true) break;

				case 51:
					state = 56;
					// Any success leads to the summary. For example, 3 queued with 2 "ok" gives
					// "Se han enviado 2 cambios"; the error dialog appears only when none
					// succeeded.
					if (_i>0) { 
						state = 53;
					}else {
						state = 55;
					}if (true) break;

				case 53:
					state = 56;
					parent._utiles._showdialog("Cambios enviados","Se han enviado "+BA.NumberToString(_i)+" cambios para su revisión",parent._root,anywheresoftware.b4a.keywords.Common.False);
					if (true) break;

				case 55:
					state = 56;
					parent._utiles._playinternalsound();
					parent._utiles._showdialog("Atención","Se han producido errores, no se pudieron informar los cambios!",parent._root,anywheresoftware.b4a.keywords.Common.False);
					if (true) break;

				case 56:
					state = -1;
					if (true) break;
				}
			}
		}
		/**
		 * Loop state is kept in fields so it survives each suspension and resume.
		 */
		BA.IterableList group52;
		int index52;
		int groupLen52;
	}

	/**
	 * Runs the appear flow until its first wait, then returns; the rest resumes when the awaited
	 * event arrives.
	 */
	public void _b4xpage_appear() throws Exception {
		ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
		rsub.resume(ba, null);

	}

	public void  _complete(String _text) throws Exception{
	}

	/**
	 * The cover is created in code and added after the layout, so it sits above every layout view
	 * and starts at the root's full size. Its fade uses event prefix "pnl".
	 */
	public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("Reempadronamiento",ba);
_b4xpages._addmenuitem(ba,this,"Volver");
anywheresoftware.b4a.keywords.Common.LogImpl("311075594","Carga",0);
_lcambiosalpadron.Initialize();
_llocalidades.Initialize();
_fade.InitializeAlpha(ba,"pnl",(float) (1),(float) (0));
_pncover.Initialize(ba,"pnCover");
_root.AddView((android.view.View)(_pncover.getObject()),(int) (0),(int) (0),_root.getWidth(),_root.getHeight());
return "";
}
/**
 * A keyboard height of 0 means the keyboard was hidden.
 */
public String  _b4xpage_keyboardstatechanged(float _keyboardheight) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("311599875","KeyBorad:"+BA.NumberToString(_keyboardheight),0);
if (_keyboardheight==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("311599879","Teclado fuera?",0);
// keyboard hidden: put the work address panel back below the home address panel
if (_pndomlaboral.getTop()<(_pndomparticular.getTop()+_pndomparticular.getHeight())) { 
_pncover.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
_pncover.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pndomlaboral.SetLayoutAnimated((int) (300),_pndomlaboral.getLeft(),(int) (_pndomparticular.getTop()+_pndomparticular.getHeight()+5),_pndomlaboral.getWidth(),_pndomlaboral.getHeight());
 };
 }else { 
// keyboard shown while editing work fields: lift that panel above the keyboard
if((_ftfdomiciliolaboral._focused)==(anywheresoftware.b4a.keywords.Common.True) || (_ftftelefonolaboral._focused)==(anywheresoftware.b4a.keywords.Common.True)) { 
_pncover.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Dims the cover to half alpha so the lifted panel stands out over the form.
_utiles._setalpha((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(_pncover.getObject()))),(float) (0.5));
_pncover.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
_pndomlaboral.BringToFront();
// New top = top − keyboard height − 10. For example, top 600 with a 400 keyboard gives 190.
_pndomlaboral.SetLayoutAnimated((int) (300),_pndomlaboral.getLeft(),(int) (_pndomlaboral.getTop()-_keyboardheight+0-10),_pndomlaboral.getWidth(),_pndomlaboral.getHeight());
 };
anywheresoftware.b4a.keywords.Common.LogImpl("311599901","Dom Laboral:"+BA.NumberToString(_ftfdomiciliolaboral._mbase.getTop())+" Teclado:"+BA.NumberToString(_keyboardheight)+"Focus:"+BA.ObjectToString(_ftfdomiciliolaboral._focused),0);
anywheresoftware.b4a.keywords.Common.LogImpl("311599903","Change:"+BA.NumberToString(_keyboardheight),0);
 };
return "";
}
public String  _b4xpage_menuclick(String _item) throws Exception{
// The only menu item is "Volver", added in B4XPage_Created. It shows "Page 2" and removes the
// earlier pages.
switch (BA.switchObjectToInt(_item,"Volver")) {
case 0: {
_b4xpages._showpageandremovepreviouspages(ba,"Page 2");
 break; }
}
;
return "";
}
public String  _b4xpage_resize(int _width,int _height) throws Exception{
// Keeps the cover the full size of the page, with no animation.
_pncover.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_height);
return "";
}
/**
 * Locks the form: it shows the half-black cover and brings both buttons to the front after it, so
 * they stay above it. It then resets both button texts and disables every input.
 */
public String  _bloquearcambios() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("312058639","Panel visible:"+BA.ObjectToString(_pncover.getVisible()),0);
_pncover.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0)));
_pncover.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
_pncover.BringToFront();
_btnmodificar.BringToFront();
_btnsiguiente.BringToFront();
_btnmodificar.setText(BA.ObjectToCharSequence("Modificar"));
_botoncancelarasiguiente();
_deshabilitarcontroles();
return "";
}
public String  _botoncancelarasiguiente() throws Exception{
// Unlike _botonsiguienteacancelar, this does not change whether the controls are enabled;
// _bloquearcambios disables them itself.
_btnsiguiente.setText(BA.ObjectToCharSequence("Siguiente..."));
_btnsiguiente.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btnsiguiente.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
return "";
}
public String  _botonsiguienteacancelar() throws Exception{
_btnsiguiente.setText(BA.ObjectToCharSequence("Cancelar"));
_btnsiguiente.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_btnsiguiente.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_habilitarcontroles();
return "";
}
public void  _btnmodificar_click() throws Exception{
ResumableSub_BtnModificar_Click rsub = new ResumableSub_BtnModificar_Click(this);
rsub.resume(ba, null);
}
public String  _btnset_click() throws Exception{
_b4xpages._closepage(ba,this);
return "";
}
public String  _btnsiguiente_click() throws Exception{
// "Cancelar" throws away the edits by copying the stored data back and locking again;
// "Siguiente..." opens the "Reempadronamiento2" page.
switch (BA.switchObjectToInt(_btnsiguiente.getText(),"Cancelar","Siguiente...")) {
case 0: {
_copiardatosafiliadosobreformulario();
_bloquearcambios();
 break; }
case 1: {
_b4xpages._showpage(ba,"Reempadronamiento2");
 break; }
}
;
return "";
}
public String  _class_globals() throws Exception{
// Only creates empty wrappers; LoadLayout in B4XPage_Created binds the actual views to the view
// fields.
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_llocalidades = new List();
_lbcodigodeafiliado = new B4XViewWrapper();
_cmbcodlocalidadparticular = new b4a.sidepreme.b4xcombobox();
_ftfdomicilioparticular = new b4a.sidepreme.b4xfloattextfield();
_ftftelefonoparticular = new b4a.sidepreme.b4xfloattextfield();
_ftfdomiciliolaboral = new b4a.sidepreme.b4xfloattextfield();
_pndomlaboral = new PanelWrapper();
_ftftelefonolaboral = new b4a.sidepreme.b4xfloattextfield();
_pndomparticular = new PanelWrapper();
_cmbcodlocalidadlaboral = new b4a.sidepreme.b4xcombobox();
_pncover = new PanelWrapper();
_ftfnombre = new b4a.sidepreme.b4xfloattextfield();
_btnmodificar = new B4XViewWrapper();
_btnsiguiente = new B4XViewWrapper();
_lcambiosalpadron = new List();
_b4xloadingindicator1 = new b4a.sidepreme.b4xloadingindicator();
_utiles = new b4a.sidepreme.utilidades();
_fade = new AnimationWrapper();
return "";
}
public String  _clvanuncios_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("311862017","Clik:"+BA.NumberToString(_index),0);
return "";
}
public String  _cmbcodlocalidadparticular_selectedindexchanged(int _index) throws Exception{
return "";
}
public String  _copiardatosafiliadosobreformulario() throws Exception{
// Items must be set before the selected index. Both combos use the same _llocalidades list, and a
// stored code missing from it selects index 0.
_cmbcodlocalidadparticular._setitems(_llocalidades);
_cmbcodlocalidadparticular._setselectedindex(_seleccionarlocalidadparticularafiliado(_main._datosafiliado._codlocalidaddomparticular));
_ftfdomicilioparticular._settext(_main._datosafiliado._domicparticular);
_ftfnombre._settext(_main._datosafiliado._nombre);
_ftftelefonoparticular._settext(_main._datosafiliado._teparticular);
_ftfdomiciliolaboral._settext(_main._datosafiliado._domiclaboral);
_cmbcodlocalidadlaboral._setitems(_llocalidades);
_cmbcodlocalidadlaboral._setselectedindex(_seleccionarlocalidadparticularafiliado(_main._datosafiliado._codlocalidaddomlaboral));
_ftftelefonolaboral._settext(_main._datosafiliado._telaboral);
return "";
}
public String  _deshabilitarcontroles() throws Exception{
_ftfnombre._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ftftelefonoparticular._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The combos are disabled through their inner cmbbox; the text fields through their text field.
_cmbcodlocalidadlaboral._cmbbox.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ftftelefonolaboral._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ftfdomicilioparticular._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ftfdomiciliolaboral._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cmbcodlocalidadparticular._cmbbox.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Appends to the queue only; nothing is sent until the queue is processed.
 */
public String  _encolarinformarcambio(String _pcampo,String _pvalor) throws Exception{
b4a.sidepreme.b4xpagereempadronamiento._tcambiosalpadron _ncambio = null;
_ncambio = new b4a.sidepreme.b4xpagereempadronamiento._tcambiosalpadron();
_ncambio.campo = _pcampo;
_ncambio.valor = _pvalor;
_lcambiosalpadron.Add((Object)(_ncambio));
return "";
}
/**
 * Starts the send and wraps the running sub, so the caller can wait for its "complete" result.
 */
public Common.ResumableSubWrapper  _enviarcambiosalpadron(b4a.sidepreme.b4xpagereempadronamiento._tcambiosalpadron _pcambio) throws Exception{
ResumableSub_enviarCambiosAlPadron rsub = new ResumableSub_enviarCambiosAlPadron(this,_pcambio);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void  _jobdone(httpjob _j) throws Exception{
}
public void  _enviarmodificacionesdepagina1() throws Exception{
ResumableSub_enviarModificacionesDePagina1 rsub = new ResumableSub_enviarModificacionesDePagina1(this);
rsub.resume(ba, null);
}
public String  _habilitarcontroles() throws Exception{
_ftfnombre._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ftftelefonoparticular._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.True);
_cmbcodlocalidadlaboral._cmbbox.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ftftelefonolaboral._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ftfdomicilioparticular._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ftfdomiciliolaboral._gettextfield().setEnabled(anywheresoftware.b4a.keywords.Common.True);
_cmbcodlocalidadparticular._cmbbox.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Must come first, because class_globals, run from here, creates _utiles.
innerInitialize(_ba);
_utiles._initialize(ba);
return this;
}
public String  _llenarlistaparacombolocalidadparticular() throws Exception{
BA.IterableList group1;
int index1;
int groupLen1;
// Cleared first, so calling this again does not duplicate the entries.
_llocalidades.Clear();
anywheresoftware.b4a.keywords.Common.LogImpl("311730946","Llenar lista",0);
group1 = _main._soportes._localidades;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
soporte._tlocalidad _localidad = (soporte._tlocalidad)(group1.Get(index1));
// Display format "Name (PostalCode)". For example, "Centro" with 5000 gives "Centro (5000)";
// _selcodlocalidad undoes this.
_llocalidades.Add((Object)(_localidad.NombreLocalidad+" ("+BA.NumberToString(_localidad.CodPostal)+")"));
index1++;
}
;
return "";
}
public String  _pnl_animationend() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("312517377","Entro a fin animation",0);
// Hides the cover at once after the fade ends, so it is fully hidden while the form is being
// edited.
_pncover.SetVisibleAnimated((int) (0),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Reverses the combo display text to a locality code; returns 0 when no name matches, and the
 * first match when several localities share a name.
 */
public int  _selcodlocalidad(String _nombreloc) throws Exception{
int _codlocalidad = 0;
int _pos = 0;
BA.IterableList group1;
int index1;
int groupLen1;
_codlocalidad = (int) (0);
_pos = 0;
// strip the " (postal code)" suffix added to the combo items
_pos = _nombreloc.lastIndexOf("(");
if (_pos>0) { 
// substring to pos−1 also drops the space before "(". For example, "Centro (5000)" has "(" at 7
// and gives "Centro". Text with no "(", or with "(" at position 0, is left as it is.
_nombreloc = _nombreloc.substring((int) (0),(int) (_pos-1));};
anywheresoftware.b4a.keywords.Common.LogImpl("312451852","Nombre Loc:"+_nombreloc+"*",0);
group1 = _main._soportes._localidades;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
soporte._tlocalidad _localidad = (soporte._tlocalidad)(group1.Get(index1));
if ((_localidad.NombreLocalidad).equals(_nombreloc)) { 
_codlocalidad = _localidad.codLocalidad;
if (true) break;
 };
index1++;
 }
;
anywheresoftware.b4a.keywords.Common.LogImpl("312451860","Cod Localidad:"+BA.NumberToString(_codlocalidad),0);
if (true) return _codlocalidad;
return 0;
}
/**
 * Returns the list index of the locality whose code matches the argument, or 0 when none does. The
 * log line always prints the home locality code, even for a work lookup.
 */
public int  _seleccionarlocalidadparticularafiliado(int _codlocalidaddomparticular) throws Exception{
int _index = 0;
b4a.sidepreme.soporte._tlocalidad _localidad = null;
int limit5;
int step5;
_index = 0;
_localidad = new b4a.sidepreme.soporte._tlocalidad();
limit5 = (int) (_main._soportes._localidades.getSize()-1);
step5 = 1;
// Ends with _index equal to the list size when nothing matches; for an empty list the loop never
// runs and _index stays 0.
for (_index = (int) (0); (step5 > 0 && _index <= limit5) || (step5 < 0 && _index >= limit5); _index = ((int)(0 + _index + step5))) {
_localidad = (b4a.sidepreme.soporte._tlocalidad)(_main._soportes._localidades.Get(_index));
anywheresoftware.b4a.keywords.Common.LogImpl("311796486",BA.NumberToString(_index)+", CodLocalidad: "+BA.NumberToString(_localidad.codLocalidad)+", Afilido codLocalidad:"+BA.NumberToString(_main._datosafiliado._codlocalidaddomparticular),0);
if (_localidad.codLocalidad==_codlocalidaddomparticular) { 
if (true) break;
 };
 }
;
// not found: fall back to the first entry
if (_index>_main._soportes._localidades.getSize()-1) { 
_index = (int) (0);};
if (true) return _index;
return 0;
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
