// Stand-in for the B4A runtime's StringUtils: Base64 and the height of wrapped text.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

import java.util.Base64;

public class StringUtils {
	public String EncodeBase64(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	/** The height of the text wrapped to the label's width, in its font. */
	public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
		int width = label.getLayoutParams() != null && label.getLayoutParams().width > 0 ? label.getLayoutParams().width : label.getWidth();
		width = Math.max(1, width - label.getPaddingLeft() - label.getPaddingRight());
		return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width).build().getHeight();
	}
}
