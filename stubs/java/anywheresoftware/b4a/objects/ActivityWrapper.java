// Stand-in for the B4A runtime's Activity type: the panel that holds the activity's views.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
}
