// Stand-in for the B4XComboBox custom view: a Spinner of text items; raises
// SelectedIndexChanged(index).
package b4a.sidepreme;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class b4xcombobox {
	public ConcreteViewWrapper _cmbbox = new ConcreteViewWrapper();
	private Spinner spinner;
	private BA ba;
	private String eventName;

	/**
	 * The callback is ignored here and events go through the passed BA to this object, while the
	 * library raises them on the callback object.
	 */
	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		BALayout panel = (BALayout) base;
		spinner = new Spinner(panel.getContext(), Spinner.MODE_DROPDOWN);
		panel.addView(spinner, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0));
		_cmbbox.setObject(spinner);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(b4xcombobox.this, eventName + "_selectedindexchanged", position);
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		return "";
	}

	public String _setitems(List items) {
		ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(spinner.getContext(), android.R.layout.simple_spinner_item, new java.util.ArrayList<Object>(items.getObject()));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		return "";
	}

	public String _setselectedindex(int index) {
		spinner.setSelection(index);
		return "";
	}

	public int _getselectedindex() {
		return spinner.getSelectedItemPosition();
	}

	public String _getselecteditem() {
		return spinner.getSelectedItem() == null ? "" : String.valueOf(spinner.getSelectedItem());
	}
}
